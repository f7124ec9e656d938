/*
 * Builds the popup types with fixed size setups. The quick-action and grid popups wrap their
 * width, use the action height as the popup height, and set the per-action size through chained
 * setters. The plain popup takes a caller-given width, and the vertical popup wraps both
 * dimensions.
 */
package com.calnevio.base.view.pop

import android.content.Context
import android.view.ViewGroup

/**
 * pop工厂
 */
object Popups {
    /**
     * 创建direction类型popup
     *
     * @param context
     * @param actionWidth
     * @param actionHeight
     * @return
     */
    fun createQuickActionPopup(
            context: Context,
            actionWidth: Int, actionHeight: Int): QuickActionPopup {
        // actionWidth sizes each action, not the popup, which wraps its content horizontally.
        return QuickActionPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT, actionHeight)
                .actionWidth(actionWidth)
                .actionHeight(actionHeight)
    }

    /**
     * 创建grid类型popup
     *
     * @param context
     * @param actionWidth
     * @param actionHeight
     * @return
     */
    fun createGridActionPopup(
            context: Context,
            actionWidth: Int, actionHeight: Int): GridActionPopup {
        return GridActionPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT, actionHeight)
                .actionWidth(actionWidth)
                .actionHeight(actionHeight)
    }

    /**
     * 创建一般popup
     *
     * @param context
     * @param width
     * @return
     */
    fun createPopup(context: Context, width: Int): Popup {
        // The height wraps the content and only the width is fixed.
        return Popup(context, width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun createVerticalActionPopup(context: Context): VerticalActionPopup {
        return VerticalActionPopup(
                context,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
