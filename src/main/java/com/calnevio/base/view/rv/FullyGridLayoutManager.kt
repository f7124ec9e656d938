/*
 * Measures a grid RecyclerView so that it can wrap its content. onMeasure walks every adapter item
 * and asks measureItem to measure it through the Recycler. It reads each result back from the
 * shared measuredSize array, adds one item per row (or per column) along the scroll axis, and
 * takes the cross size from the first item. If measuring an item is skipped or throws, the array
 * still holds the previous item's numbers, and those are counted instead.
 */
package com.calnevio.base.view.rv

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullyGridLayoutManager : GridLayoutManager {

    /**
     * Scratch output for measureItem, reused for every item: index 0 holds the width plus left and
     * right margins, index 1 the height plus top and bottom margins.
     */
    private val measuredSize = IntArray(2)

    val state = RecyclerView.State()

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout)

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        var widthSize = View.MeasureSpec.getSize(widthSpec)
        var heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0

        var i = 0
        val itemCount = itemCount
        val spanCount = spanCount
        if (itemCount > 0) {
            while (true) {
                measureItem(
                    recycler,
                    i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSize
                )
                if (orientation == VERTICAL) {
                    // Only the first item of each row adds height, so each row counts as tall as
                    // its first item; with spanCount 3 and 7 items, the heights of items 0, 3 and
                    // 6 are summed.
                    if (i % spanCount == 0) {
                        height += measuredSize[1]
                    }
                    // The width comes from item 0 alone: one cell's width plus its margins, not
                    // the width of a full row.
                    if (i == 0) {
                        width = measuredSize[0]
                    }
                } else {
                    // Horizontal grids mirror this: the first item of each column adds width, and
                    // item 0 sets the height.
                    if (i % spanCount == 0) {
                        width += measuredSize[0]
                    }
                    if (i == 0) {
                        height = measuredSize[1]
                    }
                }
                ++i
                if (i >= itemCount) {
                    break
                }
            }
        } else {
            width = 0
            height = 0
        }

        // Any mode other than EXACTLY, AT_MOST included, replaces the spec size with the summed
        // content size.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            widthSize = width
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            heightSize = height
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    private fun measureItem(
        recycler: RecyclerView.Recycler,
        position: Int, widthSpec: Int, heightSpec: Int,
        measuredDimension: IntArray
    ) {
        try {
            // This checks the adapter's item count. When skipped,
            // the array keeps the values from the previous item.
            if (position < itemCount) {
                // The view comes from the Recycler and goes back through recycleView below once
                // its size has been read.
                val view: View = recycler.getViewForPosition(position)

                val params = view.layoutParams as RecyclerView.LayoutParams
                val widthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    paddingLeft + paddingRight,
                    params.width
                )
                val heightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    paddingTop + paddingBottom,
                    params.height
                )

                view.measure(widthSpec, heightSpec)
                measuredDimension[0] =
                    view.measuredWidth + params.leftMargin + params.rightMargin
                measuredDimension[1] =
                    view.measuredHeight + params.bottomMargin + params.topMargin

                recycler.recycleView(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
