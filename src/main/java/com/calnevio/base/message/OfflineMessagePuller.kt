/*
 * Runs one offline pull round across four lazily created sub-pullers (normal, large group count,
 * announcement and hit notify), which startPull launches together and which report back through
 * the listener callbacks. Each callback marks its part done, adds encoded conversation qids to
 * pendingQidList and calls checkAllFinished. Only when all four parts are done does
 * checkAllFinished decode the list and pass it to the processor's recordObservable on the UI
 * thread. Apart from the round, recordOfflineMid holds back the newest Mid until the normal pull
 * reports, and flushPendingMid then writes it to OfflineTable. A CONNECTED event resets the round
 * and makes mids buffer again.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.OfflineTable
import com.calnevio.base.ifeatures.IOfflineMessagePuller
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.TcpConnectListener
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid

class OfflineMessagePuller(iProcessor: ConversationMessageProcessor) : IOfflineMessagePuller, OnOfflineMessagePullListener, TcpConnectListener {
    private val messageProcessor: ConversationMessageProcessor = iProcessor

    private val normalPuller by lazy {
        NormalOfflineMessagePuller(this)
    }
    private val groupCountPuller by lazy {
        LargeGroupMessageCountPuller(this)
    }
    private val announcementPuller by lazy {
        AnnouncementOfflineMessagePuller(this)
    }

    private val hitPuller by lazy {
        HitNotifyOfflineMessagePuller(this)
    }

    /**
     * False after each CONNECTED event until the normal pull reports; while false,
     * recordOfflineMid buffers instead of writing.
     */
    @Volatile
    private var normalPulled = false
    /**
     * False only between startPull and the normal pull's callback or reset; the normal part's done
     * state is kept here rather than in its own flag.
     */
    @Volatile
    private var idle = true
    /**
     * Each done flag is true while no pull of that kind is outstanding; startPull sets all three
     * to false.
     */
    private var largeGroupDone = true
    private var announcementDone = true
    private var hitNotifyDone = true
    /**
     * Encoded qids gathered across the four callbacks of one round; cleared by startPull and
     * reset.
     */
    private val pendingQidList = ArrayList<Long>()
    private var pendingMid: Mid? = null

    init {
        ApiDelegate.addTcpConnectListener(this)
    }

    /**
     * Returns early until the normal pull is idle and every other flag is true, so only the last
     * callback to arrive forwards the list.
     */
    private fun checkAllFinished() {
        if (isPulling() || !largeGroupDone || !announcementDone || !hitNotifyDone) {
            return
        }
        LogUtil.logInfo("==> Pull all offline messages finished.")
        val qids = pendingQidList.map {
            Qid.CREATOR.fromEncoded(it)
        }
        val puller = this
        ThreadUtils.instance.runOnUiThread { queryNewQids(puller, qids) }
    }

    /**
     * With no last pulled mid, only a buffered mid is stored. Otherwise the higher hash of
     * buffered and pulled wins: a buffered hash of 120 against a pulled 100 stores the buffered
     * copy. With nothing buffered, the pulled mid is stored.
     */
    private fun flushPendingMid(mid: Mid?) {
        if (mid == null) {
            pendingMid?.also {
                saveLatestOffline(it.copy())
                pendingMid = null
            }
        } else {
            pendingMid?.also {
                saveLatestOffline(it.copy(), mid)
                pendingMid = null
            } ?: OfflineTable.update(mid.copy())
        }
    }

    @Synchronized
    private fun setIdle(value: Boolean) {
        idle = value
    }

    // Stores whichever of the two mids has the higher hash.
    private fun saveLatestOffline(mid: Mid, other: Mid? = null) {
        if (other == null) {
            OfflineTable.update(mid)
        } else {
            OfflineTable.update(if (mid.hash > other.hash) mid else other)
        }
    }

    override fun onPullStateChanged(hasOfflineMessage: Boolean) {
        announcementDone = true

        if (hasOfflineMessage) {
            // Qid of the announcement conversation
            pendingQidList.add(Qid(5, 15L).checksum)
        }
        LogUtil.logInfo("==> Announcement messages pull finished. has offline message:$hasOfflineMessage")
        checkAllFinished()
    }

    override fun onMessagesPulled(
        hasOfflineConversations: HashMap<Long, Int>,
        pulledMid: Mid?,
        lastPulledMid: Mid?
    ) {
        // The pending mid is flushed while isPulling is still true, before idle is restored.
        flushPendingMid(lastPulledMid)
        if (!normalPulled) {
            normalPulled = true
        }
        setIdle(true)
        val qids = messageProcessor.dispatchOfflineConversations(
            hasOfflineConversations,
            pulledMid?.original
        )
        pendingQidList.addAll(qids)
        LogUtil.logInfo("==> Normal offline messages pull finished. has offline message:${!qids.isEmpty()}")
        checkAllFinished()
    }

    override fun onPullCompleted(hasOfflineMessage: Boolean, qids: List<Long>?) {
        hitNotifyDone = true
        // A null or empty list adds nothing, even when offline messages are reported.
        if (hasOfflineMessage && !qids.isNullOrEmpty()) {
            pendingQidList.addAll(qids)
        }
        checkAllFinished()
    }

    @Synchronized
    override fun startPull() {
        // The call is ignored while any sub-puller still has pending messages or any part of the
        // last round is unfinished.
        if (hasPendingMessages() || isPulling() || !largeGroupDone || !announcementDone || !hitNotifyDone) {
            return
        }
        setIdle(false)
        // Flags are cleared before the sub-pullers start, so that their callbacks can mark each
        // part done.
        largeGroupDone = false
        announcementDone = false
        hitNotifyDone = false
        pendingQidList.clear()
        normalPuller.startPull()
        groupCountPuller.startPull()
        announcementPuller.startPull()
        hitPuller.startPull()
    }

    override fun onConnectStateChanged(state: ConnectSate, code: Int) {
        // Other connection states are ignored; normalPulled is cleared here because reset leaves
        // it unchanged.
        if (ConnectSate.CONNECTED == state) {
            normalPulled = false
            reset()
        }
    }

    override fun onMessagesRemoved(qidList: List<Long>) {
        pendingQidList.addAll(qidList)
        largeGroupDone = true
        LogUtil.logInfo("==> Large group offline messages pull finished. has offline message:${!qidList.isEmpty()}")
        checkAllFinished()
    }

    fun isLargeGroupPulling(): Boolean {
        return !largeGroupDone
    }

    fun reset() {
        pendingMid = null
        setIdle(true)
        largeGroupDone = true
        announcementDone = true
        hitNotifyDone = true
        pendingQidList.clear()
    }

    // While the normal pull is not done, only the newest mid is kept; it is stored once the pull finishes.
    fun recordOfflineMid(mid: Mid) {
        // Mids for which isGroupFromService is true are never recorded.
        if (ConversationHelper.isGroupFromService(mid)) {
            return
        }

        if (isPulling() || !normalPulled) {
            pendingMid?.also {
                // On equal hashes the mid already buffered is kept.
                if (it.hash < mid.hash) {
                    pendingMid = mid
                }
            } ?: run {
                pendingMid = mid
            }
        } else {
            // Once the normal pull has finished, each mid is written straight away and any
            // buffered mid is dropped.
            pendingMid = null
            OfflineTable.update(mid)
        }
    }

    private fun queryNewQids(puller: OfflineMessagePuller, qidList: List<Qid>) {
        puller.messageProcessor.recordObservable.onOfflinePullFinish(qidList)
    }

    /**
     * True if any one of the four sub-pullers reports pending messages.
     */
    override fun hasPendingMessages(): Boolean {
        return normalPuller.hasPendingMessages() || groupCountPuller.hasPendingMessages()
                || announcementPuller.hasPendingMessages() || hitPuller.hasPendingMessages()
    }

    fun unregisterListener() {
        ApiDelegate.removeTcpConnectListener(this)
    }

    @Synchronized
    fun isPulling(): Boolean {
        return !idle
    }

    /** True once the normal offline pull has finished at least once. */
    fun isFinished(): Boolean = normalPulled

}
