/*
 * A RecyclerView subclass with no behavior of its own.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Each constructor passes its arguments unchanged to the matching RecyclerView constructor, so the
 * view can be built in code or inflated from XML.
 */
class GpRecycleView  : RecyclerView {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun release() {

    }
}
