/*
 * Throttled click handler that calls requestHideComment on the fragment once per accepted click.
 * Checkable views are never throttled.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class HideCommentClickListener(
    private val view: View,
    private val delay: Long,
    private val fragment: CircleVideoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        if (currentTime - lastClickTime > delay || view is Checkable) {
            view.setLastClickTime(currentTime)
            fragment.requestHideComment()
        }
    }
}
