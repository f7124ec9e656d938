/*
 * Debounced click handler that collapses the fragment's content text. It forces tvContent into the
 * contracted state and then tells the fragment, through callApplyExpandState(false), to apply the
 * collapsed state.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.view.expandable.textview.ExpandableTextView
import com.calnevio.base.view.expandable.textview.StatusType
import com.calnevio.conversation.R

class ContractViewClickListener(private val target: View, private val interval: Long, private val fragment:CircleVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
            target.setLastClickTime(currentTime)
            fragment.apply {
                // The fragment must have a view at this point, or the view!! call throws. The
                // status is set before the fragment call below runs.
                view!!.findViewById<ExpandableTextView>(R.id.tvContent).currStatus= StatusType.STATUS_CONTRACT
                callApplyExpandState(false)
            }
        }
    }

}
