/*
 * Handles touches on a TextView by finding the ClickableSpan under the finger. On ACTION_DOWN over
 * a span it schedules a long-click runnable after the system long-press timeout; on ACTION_UP over
 * a span it cancels that runnable and calls the first span's onClick. It returns true only for
 * down or up over a span, so other touches fall through to the view's own handling. The long-click
 * runnable climbs the parent chain until some view consumes performLongClick.
 */
package com.dorlarix.basic.view

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

class ClickMovementMethod private constructor() : View.OnTouchListener {

    private var longClickCallback: LongClickCallback? = null

    companion object {
        fun create(): ClickMovementMethod = ClickMovementMethod()
    }

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        // Built once, for the view of the first touch, and reused for every later touch.
        if (longClickCallback == null){
            longClickCallback = LongClickCallback(v)
        }
        val tv = v as TextView
        val text = tv.text
        val span = Spannable.Factory.getInstance().newSpannable(text)

        when(motionEvent.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                var x = motionEvent.x.toInt()
                var y = motionEvent.y.toInt()

                // Turns view coordinates into layout coordinates: e.g. touch x 120 with
                // totalPaddingLeft 20 and scrollX 0 gives 100.
                x -= tv.totalPaddingLeft
                y -= tv.totalPaddingTop

                x += tv.scrollX
                y += tv.scrollY

                val layout = tv.getLayout()
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val links = span.getSpans(off, off, ClickableSpan::class.java)
                if (links.isEmpty()){
                    v.removeCallbacks(longClickCallback)
                    // Leaving a span drops any pending long click, and returning false lets the
                    // TextView handle the touch.
                    return false
                }

                if (motionEvent.action == MotionEvent.ACTION_DOWN) {//手指按下事件
                    v.postDelayed(longClickCallback, ViewConfiguration.getLongPressTimeout().toLong())
                } else {//手指抬起事件

                    //将Runnable从消息队列中删除
                    v.removeCallbacks(longClickCallback)
                    links[0].onClick(tv)
                }
                return true
            }

            // A cancelled gesture must not fire a long click later.
            MotionEvent.ACTION_CANCEL ->  {
                v.removeCallbacks(longClickCallback)
            }
        }

        return false
    }

    private class LongClickCallback : Runnable {

        private val view: View

        constructor(view: View){
            this.view = view
        }

        /**
         * Stops at the first view whose performLongClick returns true, or when the parent is not a
         * View, as at the top of the hierarchy.
         */
        override fun run() {
            var currentView: View = view
            while (!currentView.performLongClick()){
                val parent = currentView.parent
                if (parent !is View){
                    return
                }
                currentView = parent
            }
        }

    }

}
