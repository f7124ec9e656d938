package com.dorlarix.basic.view.floatview

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * The call's small floating window: a WindowManager overlay holding the view given to
 * [initFloatView], shown at a screen position.
 */
class FloatWindowManager private constructor() {

    private var floatView: AVCallFloatView? = null

    private var windowManager: WindowManager? = null

    private var showing = false

    /** Wraps [view] in the float frame; a later [showWindow] puts it on screen. */
    fun initFloatView(context: Context, view: View?) {
        dismissWindow()
        floatView = AVCallFloatView(context).apply { view?.let { addView(it) } }
    }

    fun getFloatView(): AVCallFloatView = floatView ?: error("initFloatView was not called")

    /** Whether the app may draw over other apps. */
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Adds the float view as an overlay with its top left at x, y. */
    fun showWindow(context: Context, x: Int, y: Int) {
        val view = floatView ?: return
        if (showing) return
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.START or Gravity.TOP
        params.x = x
        params.y = y
        val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.addView(view, params)
        windowManager = wm
        showing = true
    }

    fun isWindowShowing(): Boolean = showing

    /** Takes the window off screen; the view is kept for a later [showWindow]. */
    fun hideWindow() {
        if (!showing) return
        windowManager?.removeView(floatView)
        showing = false
    }

    /** Takes the window off screen and drops the view. */
    fun dismissWindow() {
        hideWindow()
        floatView?.removeAllViews()
        floatView = null
    }

    companion object {
        private val shared by lazy { FloatWindowManager() }

        @JvmStatic
        fun getInstance(): FloatWindowManager = shared
    }
}
