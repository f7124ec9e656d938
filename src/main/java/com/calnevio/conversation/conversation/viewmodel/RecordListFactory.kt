package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import java.util.Collections

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.records
 * Function: Create a synchronized list of MessagePayload
 */
internal object RecordListFactory : Function0<MutableList<MessagePayload>> {
    override fun invoke(): MutableList<MessagePayload> {
        // Single calls are synchronized, but iteration still needs a manual lock on the list.
        return Collections.synchronizedList(mutableListOf<MessagePayload>())
    }
}
