/*
 * Tells the adapter that items.size rows were inserted at the top, e.g. three items mark positions
 * 0 to 2 as new.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload

internal class NotifyInsertedAction(
    private val fragment: ConversationFragment,
    private val items: List<MessagePayload>
) : () -> Unit {

    override fun invoke() {
        fragment.adapter.notifyItemRangeInserted(0, items.size)
    }

}
