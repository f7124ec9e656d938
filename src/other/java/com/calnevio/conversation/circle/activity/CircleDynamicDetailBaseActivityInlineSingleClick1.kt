/*
 * Throttles clicks on a target view and forwards each accepted click to the activity's
 * onLikeClick3.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime

class CircleDynamicDetailBaseActivityInlineSingleClick1(
    private val targetView: View,
    private val intervalMs: Long,
    private val activity: CircleDynamicDetailBaseActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // A click passes when more than intervalMs has passed since the time stored on targetView,
        // or always for Checkable views; with intervalMs 500, a stored 1000 and a click at 1300,
        // 300 is not over 500, so the click is dropped.
        if (currentTime - targetView.getLastClickTime() > intervalMs || targetView is Checkable) {
            targetView.setLastClickTime(currentTime)
            activity.onLikeClick3()
        }
    }
}
