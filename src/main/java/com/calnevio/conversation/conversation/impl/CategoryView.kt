package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread
import com.calnevio.base.bean.RecordPayload
import com.dorlarix.basic.utils.Qid

/**
 * One category of the chat list; `move` defaults to true. A pair of [addConversationList] may
 * carry no payload when the category it came from held none.
 */
interface CategoryView {
    @MainThread
    fun addConversation(qid: Qid, record: RecordPayload, move: Boolean = true)

    @MainThread
    fun addConversationList(list: List<Pair<Qid, RecordPayload?>>, move: Boolean = true)

    @MainThread
    fun removeConversation(qid: Qid, move: Boolean = true)

    @MainThread
    fun removeConversationList(list: List<Qid>, move: Boolean = true)

    @MainThread
    fun getConversationCount(): Int

    @MainThread
    fun clearConversations()

    @MainThread
    fun refreshList()

    /**
     * Returns null when no record is held for the given qid.
     */
    @MainThread
    fun getRecordPayload(qid: Qid): RecordPayload?
}
