/*
 * Tells the adapter that newItems.size rows were inserted at the top of the list, starting at
 * position 0.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload

internal class NotifyItemsInsertedAction(
    private val fragment: ConversationFragment,
    private val newItems: List<MessagePayload>
) : () -> Unit {
    override fun invoke() {
        fragment.adapter.notifyItemRangeInserted(0, newItems.size)
    }
}
