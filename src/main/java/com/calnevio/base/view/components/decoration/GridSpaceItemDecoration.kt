/*
 * Spaces grid RecyclerView items so every column gets the same total horizontal offset and rows
 * are separated vertically. getItemOffsets skips views without a valid adapter position and
 * derives the column from the position. It then splits the spacing between each item's left and
 * right so that neighbours add up to one full gap. With includeEdge, the outer edges and the first
 * row are also padded; otherwise isLastRow removes the bottom gap on the final row.
 */
package com.calnevio.base.view.components.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

//网格间距装饰，左右间距按列均分
class GridSpaceItemDecoration(
    private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * 检查是否在最后一行（横向时为每列的最后一个位置）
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
                val offsetCount = adapterCount % spanCount
                return if (offsetCount == 0) {
                    currentPosition >= adapterCount - spanCount
                } else {
                    currentPosition >= adapterCount - offsetCount
                }
            } else {
                return (currentPosition + 1) % spanCount == 0
            }
        }
        return false
    }

    private fun isInvalidPosition(parent: RecyclerView, view: View): Boolean {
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
        // item position
        val position = parent.getChildAdapterPosition(view)
        // item column
        val column = position % spanCount
        //    position column (spanCount = 4)
        // eg  0        0
        //     1        1
        //     2        2
        //     3        3
        //     4        0
        //     5        1
        //     6        2
        //     7        3
        //
        parent.adapter?.apply {
            val left: Int
            val right: Int
            val top: Int
            val bottom: Int
            // The column comes from the position alone, so these offsets line up only when every
            // item occupies one span.
            if (includeEdge) {
                bottom = spacing
                // Example: spacing 12 and spanCount 3 give left/right offsets of 12/4, 8/8 and
                // 4/12 for columns 0 to 2. Each item therefore loses 16, and adjacent items meet
                // with a gap of 12.
                left = spacing - column * spacing / spanCount
                right = (column + 1) * spacing / spanCount
                //第一排包括头部
                top = if (position < spanCount) spacing else 0
            } else {
                // The same spacing without edges gives 0/8, 4/4 and 8/0, so the outer edges stay
                // flush and each item loses 8. Integer division can drop a remainder when spacing
                // is not divisible by spanCount.
                left = column * spacing / spanCount
                right = spacing - (column + 1) * spacing / spanCount
                top = 0
                //最后一排不包括尾部
                bottom = if (isLastRow(parent, position, spanCount, itemCount)) 0 else spacing
            }
            outRect.set(left, top, right, bottom)
        }
    }
}
