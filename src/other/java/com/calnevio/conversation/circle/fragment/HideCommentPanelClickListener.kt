/*
 * Debounced click handler that asks CircleVideoFragment to hide its comment panel.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime

class HideCommentPanelClickListener(private val target: View, private val interval: Long, private val fragment:CircleVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
            target.setLastClickTime(currentTime)
            (target as AppCompatImageView).apply {
                fragment.callHideCommentPanel()
            }
        }
    }

}
