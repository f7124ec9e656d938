package com.calnevio.base.ifeatures

import androidx.annotation.MainThread
import com.calnevio.base.bean.RecordPayload
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid

interface RecordObserver {

    @MainThread
    fun onRecordReset()

    @MainThread
    fun onRecordStateChanged(mid: Qid, isSend: Boolean)

    @MainThread
    fun onAudioChunk(mid: Qid, data: ByteArray, sn: Int, isStop: Boolean)

    @MainThread
    fun onRecordData(mid: Qid, data: ByteArray, isPlay: Boolean)

    @MainThread
    fun onRecordPrepared(mid: Qid)

    @MainThread
    fun onRecordStopped()

    @MainThread
    fun onRecordFinished(mid: Qid)

    /**
     * mid defaults to null for callers that have no message id.
     */
    @MainThread
    fun onRecordSendResult(qid: Qid, ok: Boolean, duration: Long, mid: Mid? = null)

    /**
     * Default no-op so implementers need not handle it.
     */
    @MainThread
    fun onRecordSent(qid: Qid, sent: Boolean) {
        return
    }

    /** A chat-list row of qid changed (resetCount when its unread count was cleared); default no-op. */
    @MainThread
    fun onRecordUpdated(qid: Qid, resetCount: Boolean) {}

    /** The offline pull ended, with the conversations it brought (qidList); default no-op. */
    @MainThread
    fun onOfflinePullFinish(qidList: List<Qid>) {}

    @MainThread
    fun onRecordsDeleted2(qid: List<Qid>)
    @MainThread
    fun onRecordPayload(payload: com.calnevio.base.bean.RecordPayload)

}
