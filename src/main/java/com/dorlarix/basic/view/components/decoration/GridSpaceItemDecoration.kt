/*
 * Spreads one gap size across grid columns so that every column's content ends up the same width,
 * and adds vertical gaps. getItemOffsets finds the column from the adapter position and splits the
 * gap between the item's left and right with integer division. The right share of column c plus
 * the left share of column c+1 always adds up to space. Edge mode also pads the outer sides and
 * the first row's top. The other mode leaves the outer sides bare and drops the bottom gap for
 * items flagged by isLastRowOrColumn.
 */
package com.dorlarix.basic.view.components.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(spanCount: Int, space: Int, includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    private val spanCount: Int
    private val space: Int

    /**
     * 最左侧的有left margin
     */
    private val includeEdge: Boolean

    init {
        this.spanCount = spanCount
        this.space = space
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (isInvalidPosition(parent, view)) return
        // 当前子项索引
        val targetPos = parent.getChildAdapterPosition(view)
        // 列索引（从0开始）
        val column = targetPos % spanCount

        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        val adapter = parent.adapter
        if (adapter == null) return
        val itemCount = adapter.itemCount
        if (includeEdge) {
            // With spanCount 3 and space 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and
            // 10/30. Each item loses 40 px, and every gap, inner or outer, is 30.
            left = space - column * space / spanCount
            right = (column + 1) * space / spanCount
            top = if (targetPos < spanCount) space else 0
            bottom = space
        } else {
            // With the same numbers, columns get 0/20, 10/10 and 20/0. Inner gaps stay 30 (20+10),
            // the outer edges are 0, and each item loses 20.
            left = column * space / spanCount
            right = space - (column + 1) * space / spanCount
            val isNotLast = !isLastRowOrColumn(parent, targetPos, spanCount, itemCount)
            //不是一列的最后一个，则设置bottom为space
            if (isNotLast) {
                bottom = space
            }
        }
        // Maps to Rect.set(left, top, right, bottom).
        outRect[left, top, right] = bottom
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
            if (orientation == GridLayoutManager.VERTICAL) {
                //如果它是最后一行
                var res = false
                // 7 items in 3 spans leave a remainder of 1, so only position 6 is in the last
                // row.
                res = if (childCount % spanCount == 0)
                    pos >= childCount - spanCount
                else pos >= childCount - childCount % spanCount
                return res
            } else {
                // 如果它是最后一列
                return (pos + 1) % spanCount == 0
            }
        }
        // Layout managers that are not grids never count as last, so bottom gaps apply everywhere.
        return false
    }

    private fun isInvalidPosition(parent: RecyclerView, view: View): Boolean {
        val targetPos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // With no adapter this returns false, and the caller's own null check ends the work.
        if (adapter == null) return false
        val itemCount = adapter.itemCount
        return targetPos < 0 || targetPos >= itemCount
    }

}
