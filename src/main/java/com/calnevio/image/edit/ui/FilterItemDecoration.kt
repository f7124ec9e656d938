package com.calnevio.image.edit.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space between list items; with includeEdge also before the first and after the last.
 */
class FilterItemDecoration(private val space: Int, private val includeEdge: Boolean, private val horizontal: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0 && includeEdge) space else 0
        val end = if (position == state.itemCount - 1 && !includeEdge) 0 else space
        if (horizontal) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
