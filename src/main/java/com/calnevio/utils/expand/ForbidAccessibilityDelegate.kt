/*
 * Accessibility delegate that keeps the view's own details out of its accessibility node and
 * swallows click and long-click actions, while accessibility events pass through unchanged.
 */
package com.calnevio.utils.expand

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

class ForbidAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View?, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
    }

    override fun onInitializeAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(host, event)
    }


    /**
     * Skipping super leaves the node info without the view's own details.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfo?) {}

    // Click (16) and long-click (32) actions are swallowed
    override fun performAccessibilityAction(host: View?,  action: Int,  args: Bundle?): Boolean {
        return if (16 != action && 32 != action) {
            super.performAccessibilityAction(host, action, args)
        } else {
            // Reporting the action as handled stops the view from acting on it.
            true
        }
    }


}
