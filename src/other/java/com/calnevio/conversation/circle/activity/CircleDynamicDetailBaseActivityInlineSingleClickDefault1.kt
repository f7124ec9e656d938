/*
 * Throttles clicks on a target view and, for each accepted click, opens the topic content screen
 * for the activity's current detail bean through ArouterUtils.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.ArouterUtils

class CircleDynamicDetailBaseActivityInlineSingleClickDefault1(
    private val targetView: View,
    private val intervalMs: Long,
    private val activity: CircleDynamicDetailBaseActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - targetView.getLastClickTime() > intervalMs || targetView is Checkable) {
            targetView.setLastClickTime(currentTime)
            // A click that passes the throttle updates the stored time even when detailBean is
            // null, so a second click within intervalMs is dropped even though the first one
            // opened nothing.
            if (activity.detailViewModel.detailBean != null) {
                ArouterUtils.openTopicContentFromCircle(activity.detailViewModel.detailBean!!)
            }
        }
    }
}
