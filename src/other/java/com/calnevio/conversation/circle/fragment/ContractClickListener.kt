/*
 * Throttled click handler that collapses the post text. It sets binding.tvContent to
 * STATUS_CONTRACT and then calls applyContentExpanded(false) on the fragment, in that order, on
 * each accepted click.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.expandable.textview.StatusType

class ContractClickListener(
    private val view: View,
    private val delay: Long,
    private val fragment: CircleVideoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        if (currentTime - lastClickTime > delay || view is Checkable) {
            view.setLastClickTime(currentTime)
            fragment.binding.tvContent.setCurrStatus(StatusType.STATUS_CONTRACT)
            fragment.applyContentExpanded(false)
        }
    }
}
