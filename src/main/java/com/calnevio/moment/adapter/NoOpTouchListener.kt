/*
 * Consumes every touch by returning true, so no other view receives it.
 */
package com.calnevio.moment.adapter

import android.view.MotionEvent
import android.view.View

internal object NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
