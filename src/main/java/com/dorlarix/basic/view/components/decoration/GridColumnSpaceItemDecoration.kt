/*
 * Adds vertical gaps between RecyclerView items and leaves left and right offsets at 0. For each
 * child, getItemOffsets first drops positions that are out of range. In edge mode it gives the
 * first row a top gap and every item a bottom gap. Otherwise it gives a bottom gap to every item
 * that isLastRowOrColumn does not flag as being at the end of the grid.
 */
package com.dorlarix.basic.view.components.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridColumnSpaceItemDecoration(spanCount: Int, space: Int, includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    private val spanCount: Int
    private val space: Int

    /**
     * 第一行设置top为space高，每一项都设置bottom为space
     */
    private val includeEdge: Boolean

    init {
        this.spanCount = spanCount
        this.space = space
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views with no adapter position (-1) or a position past itemCount keep the offsets that
        // super set.
        if (isInvalidPosition(parent, view)) return
        var top = 0
        var bottom = 0
        val targetPos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter == null) return
        val itemCount = adapter.itemCount
        if (includeEdge) {
            // Positions 0 until spanCount make up the first row of a vertical grid; with spanCount
            // 3, items 0, 1 and 2 get the top gap.
            if (targetPos < spanCount) {
                top = space
            }
            bottom = space
        } else {
            val isNotLast = !isLastRowOrColumn(parent, targetPos, spanCount, itemCount)
            //不是一列的最后一个，则设置bottom为space
            if (isNotLast) {
                bottom = space
            }
        }
        // Kotlin's indexed set maps to Rect.set(0, top, 0, bottom).
        outRect[0, top, 0] = bottom
    }

    private fun isLastRowOrColumn(
        parent: RecyclerView,
        pos: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {
        val params = parent.layoutManager
        if (params is GridLayoutManager) {
            val gridLayoutManager = params as GridLayoutManager
            val orientation = gridLayoutManager.orientation
            // A horizontal grid flags each position whose index plus one is a multiple of
            // spanCount, rather than a whole final row.
            if (orientation == GridLayoutManager.VERTICAL) {
                //如果它是最后一行
                var res = false
                // With 10 items and spanCount 3 the remainder is 1, so only position 9 counts as
                // last; with 9 items, positions 6 to 8 count.
                res = if (childCount % spanCount == 0)
                    pos >= childCount - spanCount
                else pos >= childCount - childCount % spanCount
                return res
            } else {
                // 如果它是最后一列
                return (pos + 1) % spanCount == 0
            }
        }
        // With any other layout manager, or none, no item counts as last, so every item gets the
        // bottom gap.
        return false
    }

    private fun isInvalidPosition(parent: RecyclerView, view: View): Boolean {
        val targetPos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // A missing adapter counts as valid here; getItemOffsets then stops at its own adapter
        // null check.
        if (adapter == null) return false
        val itemCount = adapter.itemCount
        return targetPos < 0 || targetPos >= itemCount
    }

}
