package com.calnevio.conversation.conversation.impl

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.ext.tryLogOnly

class RecyclerViewPreload {

  // Set once a preload is requested; cleared again by setHasMore
  private var loading = false
  private var enabled = true
  private var isUpward = true
  private var threshold = 10
  private var recyclerView: RecyclerView? = null
  private var layoutManager: LinearLayoutManager? = null
  private var listener: OnPreloadListener? = null
  private var items: List<Any> = listOf()

  fun bind(recyclerView: RecyclerView, items: List<Any>, isUpward: Boolean, threshold: Int) {
    this.recyclerView = recyclerView
    val lm = recyclerView.layoutManager
    // Binding stops here unless the layout manager is a vertical LinearLayoutManager; the view is
    // kept but no scroll listener is added, so no preload fires.
    if (lm !is LinearLayoutManager || lm.orientation != RecyclerView.VERTICAL) return
    layoutManager = lm
    this.items = items
    this.isUpward = isUpward
    // A threshold of zero or less keeps the previous value, 10 by default.
    if (threshold > 0) this.threshold = threshold
    // Removing first keeps a single registration when bind is called again.
    recyclerView.removeOnScrollListener(scrollListener)
    recyclerView.addOnScrollListener(scrollListener)
  }

  fun setOnReloadListener(onPreloadListener: OnPreloadListener) {
    this.listener = onPreloadListener
  }

  fun setHasMore(enabled: Boolean) {
    this.enabled = enabled
    this.loading = false
  }

  fun release() {
    tryLogOnly { recyclerView?.removeOnScrollListener(scrollListener) }
  }

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      if (dx > 0) return
      if (layoutManager == null) return
      // loading stays set until setHasMore runs, so at most one preload fires per setHasMore call.
      if (!enabled || loading) return
      // Request a preload when the first (upward) or last (downward) fully visible item comes within threshold of the loading end
      if (isUpward && dy < 0) {
        if (checkNotNull(layoutManager).findFirstCompletelyVisibleItemPosition() < threshold) {
          loading = true
          listener?.onPreload()
        }
      } else if (!isUpward && dy > 0) {
        val lastVisibleItem = checkNotNull(layoutManager).findLastCompletelyVisibleItemPosition()
        // With 100 items and a threshold of 10, this fires once the position passes 90.
        if (lastVisibleItem > items.size - threshold) {
          loading = true
          listener?.onPreload()
        }
      }
    }
  }

  fun interface OnPreloadListener { fun onPreload() }
}
