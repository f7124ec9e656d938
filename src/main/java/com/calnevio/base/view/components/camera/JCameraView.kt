package com.calnevio.base.view.components.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the camera view: no camera device is driven here. The settings are ignored, and no
 * picture or video is ever captured, so the listeners are never called.
 */
class JCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnCameraViewClickListener {
        fun onAlbumClick()
        fun onCloseClick()
    }

    fun setSaveVideoPath(path: String) {}

    fun setFeatures(state: Int) {}

    fun setTip(tip: String) {}

    fun setMediaQuality(quality: Int) {}

    fun setNeedIntoAlbum(need: Boolean) {}

    fun setMaxDuration(duration: Int) {}

    fun setMinDuration(duration: Int) {}

    fun setErrorListener(listener: ErrorListener?) {}

    fun setOnCameraViewClickListener(listener: OnCameraViewClickListener?) {}

    fun setJCameraListener(listener: JCameraListener?) {}

    fun onResume() {}

    fun onPause() {}
}
