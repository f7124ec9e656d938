/*
 * LinearLayoutManager whose smoothScrollToPosition uses a scroller that aligns the target item to
 * the end edge, at a speed that depends on the RecyclerView's height.
 */
package com.calnevio.conversation.view.components.recyclerview

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager with a custom smooth scrolling speed.
 */
class SmoothScrollingLinearLayoutManager protected constructor() :
    LinearLayoutManager(null) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            var speedScale = 0f
            // Returns milliseconds per pixel, here the list height divided by densityDpi. A 2000
            // px tall list at 400 dpi gives 5 ms per pixel, so taller lists scroll more slowly per
            // pixel.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return speedScale / displayMetrics.densityDpi
            }

            // SNAP_TO_END lines the target view's bottom up with the list's bottom edge once it
            // comes into view.
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }
        }
        scroller.targetPosition = position
        scroller.speedScale = recyclerView.height.toFloat()
        startSmoothScroll(scroller)
    }
}
