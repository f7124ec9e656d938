/*
 * Blocks clicks on a view that come through accessibility: click and long-click actions are
 * swallowed, and the node info is left unfilled.
 */
package com.dorlarix.basic.imp

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * 用于屏蔽AccessibilityNodeInfoCompat点击事件
 */
class ForbidAccessibilityDelegate : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
    }

    /**
     * Not calling super leaves the node info without the view's own properties or actions.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // Returning true reports the click as handled without performing it, while other actions
        // get the default handling.
        return if (android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK == action || android.view.accessibility.AccessibilityNodeInfo.ACTION_LONG_CLICK == action) {
            true
        } else super.performAccessibilityAction(host, action, args)
    }

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
    }

}
