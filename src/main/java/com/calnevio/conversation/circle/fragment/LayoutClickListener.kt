/*
 * Click listener that, when the throttle lets a click through, only stores the click time on view
 * and does nothing else.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class LayoutClickListener(
    private val view: View,
    private val delay: Long,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        if (currentTime - lastClickTime > delay || view is Checkable) {
            view.setLastClickTime(currentTime)
        }
    }
}
