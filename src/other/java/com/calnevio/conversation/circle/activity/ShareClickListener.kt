/*
 * Throttled click listener that opens topic sharing for the loaded dynamic detail.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class ShareClickListener(
    private val target: View,
    private val delayMillis: Long,
    private val activity: CircleDynamicDetailBaseActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.getLastClickTime() > delayMillis
            || target is Checkable
        ) {
            target.setLastClickTime(currentTimeMillis)
            // With no loaded detail the tap still records its time but does nothing;
            // getDynamicDetail() is read twice, so the !! depends on the second read also being
            // non-null.
            if (activity.viewModel.getDynamicDetail() != null) {
                ArouterUtils.shareCircleTopic(activity.viewModel.getDynamicDetail()!!)
            }
        }
    }
}
