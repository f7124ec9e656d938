package com.dorlarix.basic.view.components.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid dividers: each cell gets a line of sizePx in color at its right and bottom edge.
 */
class DividerGridItemDecoration(@ColorInt color: Int, private val sizePx: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, sizePx, sizePx)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), bottom, right + sizePx, bottom + sizePx, paint)
            c.drawRect(right, child.top.toFloat(), right + sizePx, bottom, paint)
        }
    }
}
