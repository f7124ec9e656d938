package com.dorlarix.basic.view.components.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of dividerSize px after every item but the last, for a list of the given orientation
 * (0 horizontal, 1 vertical). It is drawn in dividerColor, inset by margin px at both ends; a
 * colour of 0 leaves only the space.
 */
class ItemDecoration(
    private val orientation: Int,
    @ColorInt dividerColor: Int,
    private val dividerSize: Int,
    private val margin: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || position == (parent.adapter?.itemCount ?: 0) - 1) return
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = dividerSize
        } else {
            outRect.bottom = dividerSize
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == last) continue
            if (orientation == RecyclerView.HORIZONTAL) {
                val left = child.right.toFloat()
                c.drawRect(left, (child.top + margin).toFloat(), left + dividerSize, (child.bottom - margin).toFloat(), paint)
            } else {
                val top = child.bottom.toFloat()
                c.drawRect((child.left + margin).toFloat(), top, (child.right - margin).toFloat(), top + dividerSize, paint)
            }
        }
    }
}
