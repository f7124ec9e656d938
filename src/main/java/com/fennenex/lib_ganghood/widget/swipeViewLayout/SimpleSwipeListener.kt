package com.fennenex.lib_ganghood.widget.swipeViewLayout

/**
 * Swipe events of a [CustomSwipeLayout]; override the ones needed.
 */
open class SimpleSwipeListener {
    /** The row starts to open. */
    open fun onStartOpen(layout: CustomSwipeLayout?) {}
}
