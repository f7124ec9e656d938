package com.dorlarix.basic.view.wight

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The video player of the picture and video previews: the standard player with its cover image.
 */
class SampleCoverVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    /** A long press on the player is reported to listener. */
    fun setOnVideoLongClickedListener(listener: () -> Unit) {
        setOnLongClickListener {
            listener()
            true
        }
    }
}
