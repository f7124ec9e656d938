/*
 * Drops the first entry of the fragment's records and notifies the adapter of a removal at
 * position.
 */
package com.calnevio.conversation.conversation.frag

internal class RemoveItemAction(
    private val fragment: ConversationFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        fragment.records.removeAt(0)
        fragment.adapter.notifyItemRemoved(position)
    }

}
