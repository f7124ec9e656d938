package com.dorlarix.basic.view.stickyitem

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Lets the header rows (view type pinnedHeaderType) of a grid span its whole width.
 */
object FullSpanUtil {

    /** In a GridLayoutManager, header rows get the full span count. */
    fun onAttachedToRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, pinnedHeaderType: Int) {
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val old = manager.spanSizeLookup
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == pinnedHeaderType) manager.spanCount else old.getSpanSize(position)
        }
    }

    /** In a StaggeredGridLayoutManager, a header row is laid out full span. */
    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder, adapter: RecyclerView.Adapter<*>, pinnedHeaderType: Int) {
        val params = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (adapter.getItemViewType(holder.layoutPosition) == pinnedHeaderType) params.isFullSpan = true
    }
}
