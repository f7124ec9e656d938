/*
 * A LinearLayoutManager whose scroll methods defined or overridden here each run inside
 * tryLogOnly. It adds explicit smooth scrolls that bring a target item to the bottom or the top
 * edge of the list. Two LinearSmoothScroller instances are kept and reused, and each is given a
 * new target before it is started.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.ext.tryLogOnly

@Suppress("DuplicatedCode")
class ScrollLinearLayoutManager(
    private val context: Context, orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    private val endSmoothScroller = object : LinearSmoothScroller(context) {
        // Only the vertical snap preference is overridden, so horizontal lists keep the default
        // alignment.
        override fun getVerticalSnapPreference(): Int = SNAP_TO_END
    }
    private val startSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }

    fun smoothScrollToPositionEnd(position: Int) = tryLogOnly {
        endSmoothScroller.targetPosition = position
        startSmoothScroll(endSmoothScroller)
    }

    fun smoothScrollToPositionStart(position: Int) = tryLogOnly {
        startSmoothScroller.targetPosition = position
        startSmoothScroll(startSmoothScroller)
    }

    override fun scrollToPosition(position: Int) = tryLogOnly {
        super.scrollToPosition(position)
    }

    override fun scrollToPositionWithOffset(position: Int, offset: Int) = tryLogOnly {
        super.scrollToPositionWithOffset(position, offset)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?, position: Int
    ) = tryLogOnly {
        // The recyclerView and state arguments are ignored, so RecyclerView.smoothScrollToPosition
        // always aligns the target to the start here.
        startSmoothScroller.targetPosition = position
        startSmoothScroll(startSmoothScroller)
    }
}
