/*
 * A RecyclerView that calls one stored callback after the base class has handled each
 * onScrollChanged.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class ListenerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var scrollListener: OnScrollListener? = null

    override fun onScrollChanged(horizStart: Int, vertiStart: Int, oldHorizStart: Int, oldVertiStart: Int) {
        super.onScrollChanged(horizStart, vertiStart, oldHorizStart, oldVertiStart)
        // Copied to a local so the null check and the call use the same reference; with no
        // listener set, nothing happens.
        val scroll = scrollListener
        if (scroll != null) {
            scroll.onScroll()
        }
    }

    /**
     * Keeps a single listener, replacing the previous one.
     */
    fun setOnScrollListener(listener: OnScrollListener) {
        this.scrollListener = listener
    }

    interface OnScrollListener {
        fun onScroll()
    }
}
