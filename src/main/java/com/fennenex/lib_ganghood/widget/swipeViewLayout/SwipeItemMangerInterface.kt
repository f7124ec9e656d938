package com.fennenex.lib_ganghood.widget.swipeViewLayout

/**
 * Keeps at most one row of a list open.
 */
interface SwipeItemMangerInterface {
    /** Tracks the swipe layout shown at position. */
    fun bind(layout: CustomSwipeLayout, position: Int)
}
