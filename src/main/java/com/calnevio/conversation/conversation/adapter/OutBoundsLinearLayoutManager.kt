/*
 * A LinearLayoutManager that catches and logs any exception thrown while laying out children, so
 * that exception does not escape the layout pass. Smooth scrolls reuse one scroller that snaps the
 * target item to the start edge of the list.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.tryLogOnly

@Suppress("EXPERIMENTAL_API_USAGE")
class OutBoundsLinearLayoutManager(
    private val context: Context
) : LinearLayoutManager(context) {

    /**
     * A single instance is reused for every smooth scroll, and each call only retargets it.
     */
    private val startSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            LogUtil.logErrorThrowable(e)
        }
    }
    
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        tryLogOnly {
            // The recyclerView and state arguments are not used; only the target position is
            // passed on.
            startSmoothScroller.targetPosition = position
            startSmoothScroll(startSmoothScroller)
        }
    }
}
