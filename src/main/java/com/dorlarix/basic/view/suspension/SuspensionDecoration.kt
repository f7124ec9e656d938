package com.dorlarix.basic.view.suspension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the index-letter header ([BaseIndexBean.getSuspensionTag]) above the first item of each
 * group, and keeps the current group's header stuck at the top; the next header pushes it up.
 * With showTitle false nothing is drawn.
 */
class SuspensionDecoration(
    private val showTitle: Boolean,
    context: Context,
    private var data: List<BaseIndexBean>?
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val titleHeight = (30 * density).toInt()
    private val padding = 16 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * context.resources.displayMetrics.scaledDensity }

    fun setData(list: List<BaseIndexBean>?) {
        data = list
    }

    private fun tagAt(position: Int): String? =
        data?.getOrNull(position)?.takeIf { it.isShowSuspension }?.suspensionTag

    /** Whether the item at [position] starts a group, so it carries a header. */
    private fun startsGroup(position: Int): Boolean {
        val tag = tagAt(position) ?: return false
        return position == 0 || tag != tagAt(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        if (showTitle && startsGroup(position)) outRect.set(0, titleHeight, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!showTitle) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            if (startsGroup(position)) {
                drawTitle(c, parent, child.top - params.topMargin - titleHeight, tagAt(position)!!)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!showTitle) return
        val position = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val tag = tagAt(position) ?: return
        var top = parent.paddingTop
        val child = parent.findViewHolderForLayoutPosition(position)?.itemView
        if (child != null && startsGroup(position + 1) && child.bottom < parent.paddingTop + titleHeight) {
            top = child.bottom - titleHeight
        }
        drawTitle(c, parent, top, tag)
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        paint.color = 0xFFF2F2F2.toInt()
        c.drawRect(left, top.toFloat(), right, (top + titleHeight).toFloat(), paint)
        paint.color = 0xFF888888.toInt()
        val baseline = top + (titleHeight - paint.descent() - paint.ascent()) / 2
        c.drawText(tag, left + padding, baseline, paint)
    }
}
