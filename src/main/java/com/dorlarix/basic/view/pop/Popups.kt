package com.dorlarix.basic.view.pop

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Shared popup factory helpers for the Android app.
 */
object Popups {

    /** This object, for callers that write `Popups.instance` (Java: `Popups.getInstance()`). */
    @JvmStatic
    val instance: Popups get() = this

    /**
     * Create a standard popup with wrap-content height.
     */
    fun createPopup(context: Context, popupLayout: Int): Popup {
        // Height is left to wrap its content, so the popup sizes to its layout's height.
        return Popup(context, popupLayout, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /** createPopup under the name other callers use. */
    fun popup(context: Context, popupLayout: Int): Popup = createPopup(context, popupLayout)

    /**
     * Create a vertical action popup with wrap-content size.
     */
    fun createVerticalActionPopup(context: Context): VerticalActionPopup {
        return VerticalActionPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Create a grid action popup with the given action width and height.
     */
    fun createGridActionPopup(context: Context, width: Int, height: Int): GridActionPopup {
        // The popup's width wraps its content, while height sets both the popup's height and each
        // action's height.
        return GridActionPopup(
            context,
            WindowManager.LayoutParams.WRAP_CONTENT,
            height
        ).setActionWidth(width).setActionHeight(height)
    }
}
