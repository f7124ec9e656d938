package com.dorlarix.basic.view.floatview

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame of the call's small floating window; a click on it is passed to the listener.
 */
class AVCallFloatView(context: Context) : FrameLayout(context) {

    fun setAVCallFloatViewClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
