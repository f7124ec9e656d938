/*
 * Debounces clicks on one view. A click passes when more than interval milliseconds have gone by
 * since the time last stored on the view, or at any time when the view is Checkable. An accepted
 * click records the new time and casts the view to ConstraintLayout.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime

class EmptyLayoutClickListener(private val target: View, private val interval: Long) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The test is strict: with interval 500 and a stored time of 1000, a click at 1500 is
        // ignored and one at 1501 passes.
        if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
            target.setLastClickTime(currentTime)
            (target as ConstraintLayout).apply {
            }
        }
    }

}
