/*
 * Fans recording callbacks out to at most two observers held in slots 1 and 2, and chooses per Qid
 * which slot receives each event. A secret Qid goes to slot 2 when that slot is filled and to slot
 * 1 otherwise, so an empty slot 2 never swallows an event. Callbacks without a Qid go to both
 * slots or to slot 1 only. Event callbacks assert the main thread, while the slot setters and
 * getters do not.
 */
package com.calnevio.base.message

import androidx.annotation.MainThread
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.ifeatures.RecordObservable
import com.calnevio.base.ifeatures.RecordObserver
import com.calnevio.base.ifeatures.SecretRecordChannel
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid

internal class ConversationRecordObservable : RecordObservable {

    private var defaultObserver: RecordObserver? = null
    private var secretObserver: RecordObserver? = null
    private var secretRecordChannel: SecretRecordChannel? = null

    override var channel: SecretRecordChannel?
        get() = secretRecordChannel
        set(value) {
            secretRecordChannel = value
        }

    /**
     * Only Qids of type one are looked up in SecretFriends, and any other kind is never treated as
     * secret.
     */
    private fun isSecret(qid: Qid): Boolean {
        if (!qid.isTypeOne()) {
            return false
        }
        return SecretFriends.isSecretFriend(qid.id)
    }

    /**
     * For example, a secret friend's Qid with slot 2 empty falls through to slot 1, while with
     * slot 2 filled slot 1 gets nothing for it.
     */
    private fun selectObserver(qid: Qid): RecordObserver? {
        if (isSecret(qid)) {
            secretObserver?.let {
                return it
            }
        }
        return defaultObserver
    }

    override fun onRecordPrepared(qid: Qid) {
        ThreadUtils.instance.assertMainThread()
        selectObserver(qid)?.onRecordPrepared(qid)
    }

    /**
     * Stop carries no Qid, so both slots are told, slot 2 first.
     */
    override fun onRecordStopped() {
        ThreadUtils.instance.assertMainThread()
        secretObserver?.onRecordStopped()
        defaultObserver?.onRecordStopped()
    }

    override fun onRecordStateChanged(qid: Qid, state: Boolean) {
        ThreadUtils.instance.assertMainThread()
        selectObserver(qid)?.onRecordStateChanged(qid, state)
    }

    /**
     * Replaces whatever observer the slot held, and only types 1 and 2 are accepted.
     */
    override fun addObserver(type: Int, recordObserver: RecordObserver) {
        when (type) {
            1 -> {
                defaultObserver = recordObserver
            }

            2 -> {
                secretObserver = recordObserver
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Clears the slot addObserver fills; any type other than 1 or 2 throws.
     */
    override fun removeObserver(channelSn: Int) {
        when (channelSn) {
            1 -> defaultObserver = null
            2 -> secretObserver = null
            else -> throw IllegalArgumentException()
        }
    }

    override fun onRecordUpdated(qid: Qid, resetCount: Boolean) {
        ThreadUtils.instance.assertMainThread()
        selectObserver(qid)?.onRecordUpdated(qid, resetCount)
    }

    /**
     * Offline pull results go only to slot 1, whatever Qids the list holds.
     */
    override fun onOfflinePullFinish(qidList: List<Qid>) {
        ThreadUtils.instance.assertMainThread()
        defaultObserver?.onOfflinePullFinish(qidList)
    }

    override fun onAudioChunk(qid: Qid, data: ByteArray, length: Int, last: Boolean) {
        ThreadUtils.instance.assertMainThread()
        selectObserver(qid)?.onAudioChunk(qid, data, length, last)
    }

    override fun onRecordPayload(payload: RecordPayload) {
        ThreadUtils.instance.assertMainThread()
        // A payload without a qid is dropped, since no slot can be chosen for it.
        payload.qid?.let { selectObserver(it) }?.onRecordPayload(payload)
    }

    override fun getObserver(type: Int): RecordObserver? {
        return when (type) {
            1 -> {
                defaultObserver
            }

            2 -> {
                secretObserver
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun onRecordFinished(qid: Qid) {
        ThreadUtils.instance.assertMainThread()
        selectObserver(qid)?.onRecordFinished(qid)
    }

    override fun onRecordSendResult(qid: Qid, success: Boolean, sentTime: Long, mid: Mid?) {
        ThreadUtils.instance.assertMainThread()
        selectObserver(qid)?.onRecordSendResult(qid, success, sentTime, mid)
    }

    /**
     * Like stop, reset reaches both slots, slot 2 first.
     */
    override fun onRecordReset() {
        ThreadUtils.instance.assertMainThread()
        secretObserver?.onRecordReset()
        defaultObserver?.onRecordReset()
    }

    override fun onRecordsDeleted2(qidList: List<Qid>) {
        ThreadUtils.instance.assertMainThread()

        // Slot 2 receives only the secret Qids with duplicates removed and is skipped when none
        // remain, while slot 1 always gets the unfiltered list. For example, [a, s, s] with s
        // secret gives slot 2 [s] and slot 1 [a, s, s].
        secretObserver?.let { observer ->
            val list = qidList.filter { isSecret(it) }.distinct()
            if (list.isNotEmpty()) {
                observer.onRecordsDeleted2(list)
            }
        }
        // 无脑回调
        defaultObserver?.onRecordsDeleted2(qidList)
    }

    /**
     * Clears a slot the same way removeObserver does.
     */
    override fun onStateChanged(type: Int) {
        when (type) {
            1 -> {
                defaultObserver = null
            }

            2 -> {
                secretObserver = null
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Empties both slots and leaves the channel as it was.
     */
    override fun reset() {
        onStateChanged(1)
        onStateChanged(2)
    }

    override fun onRecordData(qid: Qid, data: ByteArray, last: Boolean) {
        ThreadUtils.instance.assertMainThread()
        selectObserver(qid)?.onRecordData(qid, data, last)
    }

    override fun isRecording(): Boolean {
        return defaultObserver == null && secretObserver == null
    }
}
