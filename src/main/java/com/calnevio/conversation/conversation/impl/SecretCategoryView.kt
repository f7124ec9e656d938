package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.message.Qid

interface SecretCategoryView {
    @MainThread
    fun onRecordReceived(qid: Qid, payload: RecordPayload)

    @MainThread
    fun onRecordRemoved(qid: Qid)

    @MainThread
    fun onClear()

    @MainThread
    fun updateCount(qid: Qid, resetCount: Boolean)

    @MainThread
    fun onRecordsRemoved(qidList: List<Qid>)

    @MainThread
    fun onRecordsDeleted2(qidList: List<Qid>)

    @MainThread
    fun getUnreadCount(): Int

    /**
     * Nullable: a qid may have no payload held here.
     */
    @MainThread
    fun getPayload(qid: Qid): RecordPayload?

    @MainThread
    fun onPayloadsLoaded(qidPayloadList: List<Pair<Qid, RecordPayload>>)

    @MainThread
    fun onRecordsRead(qidList: List<Qid>)
}
