/*
 * On each click the throttle accepts, this handler puts binding.tvContent into STATUS_CONTRACT and
 * then reports the collapse through applyContentExpanded(false). Checkable views bypass the delay.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.expandable.textview.StatusType

class ContractTextClickListener(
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
