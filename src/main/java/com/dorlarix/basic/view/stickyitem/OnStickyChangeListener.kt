package com.dorlarix.basic.view.stickyitem

/** Told by [StickyItemDecoration] which header should stick at the top of the list. */
interface OnStickyChangeListener {
    /** The header at [position] should show in the sticky container. */
    fun onStickyShow(position: Int)

    /** No header is above the first visible item: the sticky container should hide. */
    fun onStickyHide()
}
