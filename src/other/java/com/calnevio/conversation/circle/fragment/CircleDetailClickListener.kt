/*
 * Throttled click handler that passes the fragment view model's current circleBean2 to
 * requestCircleDetail. If that bean is null, the click time is still recorded but no request is
 * made.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class CircleDetailClickListener(
    private val view: View,
    private val delay: Long,
    private val fragment: CircleVideoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        if (currentTime - lastClickTime > delay || view is Checkable) {
            view.setLastClickTime(currentTime)
            val bean = fragment.vm.circleBean2
            bean?.apply {
                fragment.requestCircleDetail(this)
            }
        }
    }
}
