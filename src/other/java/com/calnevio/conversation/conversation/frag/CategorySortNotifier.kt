/*
 * Asks the fragment's pager adapter, when present, to redraw its data.
 */
package com.calnevio.conversation.conversation.frag

class CategorySortNotifier(private val fragment: RecordListFragment) {
    operator fun invoke() {
        fragment.getPagerAdapter()?.notifyDataSetChanged()
    }
}
