/*
 * Adds vertical gaps between the rows of a grid RecyclerView and leaves the left and right offsets
 * at zero. getItemOffsets first drops views that have no valid adapter position. It then picks the
 * top and bottom offsets from includeEdge, and calls isLastRow only when edges are excluded.
 */
package com.calnevio.base.view.components.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

//列间距装饰
class GridColumnSpaceItemDecoration(
    private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * 是否在最后一行（横向时为每列的最后一个位置）
     * @param currentPosition 当前处于第几个位置（下标从0开始）
     * @param spanCount 列数
     * @param adapterCount 数据数
     * @return true 是最后几个，false 不是最后几个
     */
    private fun isLastRow(
        parent: RecyclerView, currentPosition: Int, spanCount: Int, adapterCount: Int,
    ): Boolean {
        //1.区分GridLayoutManager是横向还是纵向滑动
        (parent.layoutManager as? GridLayoutManager)?.apply {
            //纵向 判断位置是否在最后一行
            //横向 判断位置是否是每列的最后一个
            //（最后一行有可能不满一整行，需要另外计算）
            if (orientation == RecyclerView.VERTICAL) {
                // Example: 10 items in 4 columns gives offsetCount 2, so positions 8 and 9 form
                // the partial last row. With 8 items, offsetCount is 0 and positions 4 to 7 count.
                val offsetCount = adapterCount % spanCount
                return if (offsetCount == 0) {
                    currentPosition >= adapterCount - spanCount
                } else {
                    currentPosition >= adapterCount - offsetCount
                }
            } else {
                // With 4 spans, positions 3, 7 and 11 end a column.
                return (currentPosition + 1) % spanCount == 0
            }
        }
        // Any other layout manager reports no last row, so every item keeps its bottom gap.
        return false
    }

    private fun isInvalidPosition(parent: RecyclerView, view: View): Boolean {
        // A negative position, meaning the view has no adapter position, is rejected below. With
        // no adapter, nothing is rejected here.
        val pos = parent.getChildAdapterPosition(view)
        parent.adapter?.let {
            val count = it.itemCount
            return pos < 0 || pos >= count
        }
        return false
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (isInvalidPosition(parent, view)) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        parent.adapter?.apply {
            val top: Int
            val bottom: Int
            if (includeEdge) {
                //第一排包括头部
                top = if (position < spanCount) spacing else 0
                bottom = spacing
            } else {
                //最后一排不包括尾部
                top = 0
                bottom = if (isLastRow(parent, position, spanCount, itemCount)) 0 else spacing
            }
            outRect.set(0, top, 0, bottom)
        }
    }
}
