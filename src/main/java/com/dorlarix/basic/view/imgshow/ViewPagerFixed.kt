/*
 * Keeps a ViewPager working when its own touch handling throws IllegalArgumentException. It prints
 * the error and reports the event as neither intercepted nor handled.
 */
package com.dorlarix.basic.view.imgshow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * viewPager里嵌套photoView缩放的时候
 * 触摸事件冲突
 */
class ViewPagerFixed : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun reset() {

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Returning false lets the event pass to the children instead of starting a swipe.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return false
    }

}
