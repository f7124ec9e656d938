/*
 * Redraws every row of the record list.
 */
package com.calnevio.conversation.conversation.frag

internal class RecordListCategorySortAction(
    private val fragment: RecordListFragment,
) : () -> Unit {
    override fun invoke() {
        // If the adapter is null, nothing happens.
        fragment.adapter?.notifyDataSetChanged()
    }
}
