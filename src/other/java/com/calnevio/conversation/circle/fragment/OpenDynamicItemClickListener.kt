/*
 * Debounced click handler on a TextView that opens the fragment's current post through
 * callOpenDynamicItem.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime

class OpenDynamicItemClickListener(private val target: View, private val interval: Long, private val fragment:CircleVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
            target.setLastClickTime(currentTime)
            (target as TextView).apply {
                fragment.apply {
                    // With no post loaded in the view model, the click still updates the debounce
                    // time but opens nothing.
                    if (vm.circleDynamic != null)
                       callOpenDynamicItem(vm.circleDynamic!!)
                }
            }
        }
    }

}
