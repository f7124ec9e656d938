package com.fennenex.lib_ganghood.widget.swipeViewLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A row that swipes left to show the menu under it. The first child is the menu, the last the
 * row's surface.
 */
class CustomSwipeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var showMode = ShowMode.PULLOUT

    private var swipeEnabled = true

    private val listeners = mutableListOf<SimpleSwipeListener>()

    private fun surface(): View? = if (childCount > 1) getChildAt(childCount - 1) else null

    private fun menuWidth(): Int = if (childCount > 1) getChildAt(0).width else 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = swipeEnabled && child === surface()

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(-menuWidth(), 0)

        override fun getViewHorizontalDragRange(child: View): Int = menuWidth()

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            if (capturedChild.left == 0) listeners.forEach { it.onStartOpen(this@CustomSwipeLayout) }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (showMode == ShowMode.PULLOUT && childCount > 1) {
                getChildAt(0).translationX = (menuWidth() + left).toFloat()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = releasedChild.left < -menuWidth() / 2
            dragHelper.settleCapturedViewAt(if (open) -menuWidth() else 0, releasedChild.top)
            invalidate()
        }
    })

    fun addSwipeListener(listener: SimpleSwipeListener) {
        listeners.add(listener)
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    /**
     * Whether the surface is moved aside, showing the menu.
     */
    fun isOpen(): Boolean = (surface()?.left ?: 0) < 0

    fun close() {
        surface()?.let {
            it.offsetLeftAndRight(-it.left)
            onLayoutClosed()
        }
    }

    private fun onLayoutClosed() {
        if (showMode == ShowMode.PULLOUT && childCount > 1) getChildAt(0).translationX = menuWidth().toFloat()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 1) {
            val menu = getChildAt(0)
            menu.layout(width - menu.measuredWidth, 0, width, menu.measuredHeight)
            onLayoutClosed()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
