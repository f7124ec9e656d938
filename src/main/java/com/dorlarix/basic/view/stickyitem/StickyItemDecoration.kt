package com.dorlarix.basic.view.stickyitem

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [container] showing the header (an item of view type [headerType]) of the section at the
 * top of the list, and tells the listener which one that is.
 */
class StickyItemDecoration(
    private val container: StickyHeadContainer,
    private val headerType: Int
) : RecyclerView.ItemDecoration() {

    private var listener: OnStickyChangeListener? = null

    fun setOnStickyChangeListener(listener: OnStickyChangeListener) {
        this.listener = listener
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val header = if (first == RecyclerView.NO_POSITION) null
        else (first downTo 0).firstOrNull { adapter.getItemViewType(it) == headerType }
        if (header == null) {
            listener?.onStickyHide()
            return
        }
        listener?.onStickyShow(header)
        // The next header pushes the container up once it reaches the container's bottom.
        var offset = 0
        for (i in 1 until parent.childCount) {
            val position = parent.getChildAdapterPosition(parent.getChildAt(i))
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == headerType) {
                offset = minOf(0, parent.getChildAt(i).top - container.height)
                break
            }
        }
        container.translationY = offset.toFloat()
    }
}
