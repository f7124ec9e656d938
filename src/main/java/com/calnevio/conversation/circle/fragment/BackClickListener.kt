/*
 * Throttled click handler that finishes the activity hosting the given CircleVideoFragment.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class BackClickListener(
    private val view: View,
    private val delay: Long,
    private val fragment: CircleVideoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // The time stamp is kept on the constructor's view, not on v, so the throttle follows that
        // view whatever view delivers the click.
        if (currentTime - lastClickTime > delay || view is Checkable) {
            view.setLastClickTime(currentTime)
            // requireActivity throws if the fragment is detached when the click arrives.
            fragment.requireActivity().finish()
        }
    }
}
