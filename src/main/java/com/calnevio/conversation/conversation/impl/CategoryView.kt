package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.message.Qid

interface CategoryView {
    /**
     * When operateCategory is left at its default of true, the call applies to the category too.
     */
    @MainThread
    fun addConversation(
        qid: Qid,
        payload: RecordPayload,
        operateCategory: Boolean = true
    )

    @MainThread
    fun addConversationList(
        qidPayloadList: List<Pair<Qid, RecordPayload>>,
        operateCategory: Boolean = true
    )

    @MainThread
    fun getConversationCount(): Int

    @MainThread
    fun getConversationPayload(
        qid: Qid
    ): RecordPayload?

    @MainThread
    fun clearConversations()

    @MainThread
    fun refreshConversationList(
        qidList: List<Qid>
    )

    @MainThread
    fun refreshUnreadCount()

    @MainThread
    fun removeConversation(
        qid: Qid,
        operateCategory: Boolean=true
    )

    @MainThread
    fun removeConversationList(
        qidList: List<Qid>,
        operateCategory: Boolean=true
    )

    /**
     * Empty default, so implementers override only when they need setup.
     */
    fun init() {
        // no implementation
    }

    /**
     * resetCount chooses whether this conversation's count is reset.
     */
    @MainThread
    fun resetConversationCount(
        qid: Qid,
        resetCount: Boolean
    )

    @MainThread
    fun updateConversations(
        qidList: List<Qid>
    )
}
