/*
 * Keeps views out of reach of accessibility services: it fills in no node info and consumes click
 * and long-click actions, while other actions and events keep default behavior.
 */
package com.calnevio.base.imp

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * 禁止信息辅助功能访问代理
 *
 */
class ForbidAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(host, event)
    }

    override fun sendAccessibilityEvent(host: View?, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
    }

    override fun performAccessibilityAction(host: View?, action: Int, args: Bundle?): Boolean {
        // Returning true reports the action as handled, so the view's own click handling is not
        // triggered through accessibility.
        if (AccessibilityNodeInfo.ACTION_LONG_CLICK == action || AccessibilityNodeInfo.ACTION_CLICK == action) {
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }

    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfo?) {
        // 不填充节点信息
    }
}
