/*
 * Tells one listener, with no arguments, whenever the view's own scroll position changes.
 */
package com.calnevio.base.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ListenerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var scrollListener: OnScrollListener? = null

    interface OnScrollListener {
        fun onScrolled()
    }

    fun onInitialized() {}

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrolled()
    }

    /**
     * This overloads RecyclerView's setOnScrollListener by parameter type, and each call replaces
     * the one stored listener.
     */
    fun setOnScrollListener(scrollListener: OnScrollListener) {
        this.scrollListener = scrollListener
    }
}
