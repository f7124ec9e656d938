/*
 * Removes the first record, then tells the adapter that the row at position was removed.
 */
package com.calnevio.conversation.conversation.frag

internal class RemoveFirstItemAction(
    private val fragment: ConversationFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.records.removeAt(0)
        fragment.adapter.notifyItemRemoved(position)
    }
}
