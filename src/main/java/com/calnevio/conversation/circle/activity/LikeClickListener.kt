/*
 * Click listener that throttles repeated taps on the target view and forwards each accepted tap to
 * the activity's like handler.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class LikeClickListener(
    private val target: View,
    private val delayMillis: Long,
    private val activity: CircleDynamicDetailBaseActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A tap passes only after more than delayMillis since the last recorded click, so with
        // delay 500 a 300 ms gap is dropped; Checkable targets always pass.
        if (currentTimeMillis - target.getLastClickTime() > delayMillis
            || target is Checkable
        ) {
            target.setLastClickTime(currentTimeMillis)
            activity.onLike()
        }
    }
}
