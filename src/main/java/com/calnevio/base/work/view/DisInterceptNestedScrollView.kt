/*
 * A NestedScrollView that stops its ancestors from taking over its touch gestures. It asks its
 * parent not to intercept on every dispatched event, and again on each move in its own touch
 * handling. It withdraws that request when a gesture ends with up or cancel.
 */
package com.calnevio.base.work.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class DisInterceptNestedScrollView : NestedScrollView {
    constructor(context: Context?) : super(context!!) {
        requestDisallowInterceptTouchEvent(true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        requestDisallowInterceptTouchEvent(true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        requestDisallowInterceptTouchEvent(true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // ViewGroup clears the disallow-intercept flag on each ACTION_DOWN, so asking again on
        // every event, before super runs, covers each new gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun release() {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> requestDisallowInterceptTouchEvent(true)
            // Withdrawing on up and cancel lets ancestors intercept between gestures, and the next
            // dispatched event sets the request again.
            MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
