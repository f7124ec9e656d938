package com.fennenex.lib_ganghood.widget.swipeViewLayout

/**
 * An adapter whose rows are [CustomSwipeLayout]s.
 */
interface SwipeAdapterInterface {
    /** Id of the swipe layout in the row at position. */
    fun getSwipeLayoutResourceId(position: Int): Int

    fun notifyDataChanged()
}
