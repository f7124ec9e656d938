package com.fennenex.lib_ganghood.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a list of the given orientation (0 horizontal, 1 vertical): start before the first
 * item, space between items and end after the last, all in px.
 */
class JItemDecoration(
    private val orientation: Int,
    private val start: Int,
    private val space: Int,
    private val end: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) start else space
        val after = if (last) end else 0
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = before
            outRect.right = after
        } else {
            outRect.top = before
            outRect.bottom = after
        }
    }
}
