/*
 * Pulls one group's offline messages in stored ranges and posts pull progress to an optional
 * LiveData. pullByMid checks the socket and the isPulling flag, asks the subclass for a range and
 * loads it if it has no hashNext. It then hands the range to the subclass's startPull on an IO
 * coroutine, using a batch size that depends on Wi-Fi. The subclass fetches with
 * queryOfflineMessages, passes batches to processMessage, writes ranges back through updateRange
 * and recovers with resumeLastPull. isPulling, lastRange and fresh are the state these calls
 * share, and reset leaves them alone while a pull is running.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.dao.LargeRangeDao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.LargeRangeTable
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.ifeatures.IOfflineRangePuller
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.expand.emptyBytes
import com.blankj.utilcode.util.NetworkUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.ApiUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMsg

/**
 * targetId is the group id both for the range row lookup in LargeRangeDao and for the MOQT_ToGroup
 * offline query.
 */
abstract class ILargeMessagePuller(
    private val targetId: Long,
    private val eventProcessor: EventProcessor,
    private val coroutineTask: CoroutineTask
) : IOfflineRangePuller {
    companion object {
        /**
         * Computed on every read, so it follows the current network state: 200 when
         * NetworkUtils.isWifiConnected() is true, otherwise 150.
         */
        val batchSize: Int
            get() = if (NetworkUtils.isWifiConnected()) 200 else 150
    }

    /**
     * pullByMid reads this flag from the caller's thread while worker threads write it. While it
     * is true, pullByMid only posts PullFlag(mid) and reset does nothing. resumeLastPull clears
     * it.
     */
    @Volatile
    protected var isPulling: Boolean = false
    /**
     * This is the range being pulled plus its retry counter. resumeLastPull compares the counter
     * with 3 and then replaces the whole value with a fresh retry of 0.
     */
    protected var lastRange: LastRange? = null
    /**
     * reset sets this to true, and subclasses change it through setFresh.
     */
    private var fresh = true

    /**
     * The DAO is fetched again on every read and may be null, so each method that uses it returns
     * early without doing anything when it is null.
     */
    protected val dao: LargeRangeDao?
        get() = Dao.getLargeRangeDao()

    @WorkerThread
    private suspend fun processSystemMessage(
        msg: PbMsg.MsgMessageContent,
        mid: Mid,
        mt: Mt
    ) {
        // sysMt is read from mm only when mm is exactly 4 bytes long. Any other length leaves it
        // at 0, which sends the message to the log-and-return branch below.
        var sysMt = 0
        if (msg.mm.size() == 4) {
            val buffer = msg.mm.toByteArray()
            sysMt = IdUtils.readInt(buffer, 0, false)
        }
        // Only system messages with msgType 36 and a nonzero sysMt get past this check.
        if (36 != mt.msgType || sysMt == 0) {
            LogUtil.logError("==> Offline msg system event. but dose not handle")
            return
        }
        when (sysMt) {
            514 -> {
                val msgState =
                    PbMsg.MsgStatusReceiptQueryEvent.parseFrom(msg.mc) ?: return
                // A receipt event that lists no mids changes nothing.
                if (msgState.midsCount == 0) return
                // In single-mid mode only the first mid is used. An empty mid is skipped, and a
                // parse or receipt failure is swallowed.
                if (PbMsg.MsgReceiptMidTypes.MRMT_Mid == msgState.midt) {
                    val buffer = msgState.midsList.first().toByteArray()
                    if (buffer.isEmpty()) return
                    try {
                        MessageParser.onReceiptStatus(
                            mid.time,
                            Mid.parse(msgState.midsList.first().toByteArray()),
                            msgState.status, msgState.executor, metaFlags = msgState.ufs
                        )
                    } catch (e: Exception) {
                        // failures of a single receipt are ignored
                    }
                } else if (PbMsg.MsgReceiptMidTypes.MRMT_Mids == msgState.midt) {
                    // In multi-mid mode each non-empty mid gets its own receipt call with the same
                    // status, executor and ufs. tryLogOnly stops one bad mid from cancelling the
                    // rest.
                    msgState.midsList.asSequence().filter { it != null && !it.isEmpty }
                        .map { it.toByteArray() }
                        .forEach {
                            tryLogOnly {
                                MessageParser.onReceiptStatus(
                                    mid.time,
                                    Mid.parse(it),
                                    msgState.status,
                                    msgState.executor, metaFlags = msgState.ufs
                                )
                            }
                        }
                } else {
                    LogUtil.logError("==>Offline msg status event. but dose not handle.")
                }
            }
            517 -> {
                val recall = PbMsg.MsgBilateralRecallQueryEvent
                    .parseFrom(msg.mc) ?: return
                tryLogOnly {
                    MessageParser
                        .handleBilateralRecallQuery(msg.mid.toByteArray(), recall)
                }
            }
            else -> {
                // Any other sysMt goes to the event processor with the same arguments used for
                // group events in processMessage.
                eventProcessor.processMessage(
                    msg, 65522,
                    null, true
                )
            }
        }
    }

    /**
     * The PullFlag carries the first and last mids of msgList and the caller's count, not
     * msgList.size. With a non-null data an empty msgList throws NoSuchElementException from
     * first(). With a null data the list is never touched.
     */
    protected fun reportFeedback(
        msgList: List<PbMsg.MsgMessageContent>,
        count: Int, data: MutableLiveData<PullFlag>?
    ) {
        LogUtil.logVerbose("==> Feedback. count:$count, listener is NULL:${data == null}")
        if (data == null) return

        data.postLiveDataValue(
            PullFlag(
                msgList.first().mid.toByteArray(),
                msgList.last().mid.toByteArray(), count
            )
        )
    }

    /**
     * The mid and both range ends are read as longs, and the first stored range with start <= mid
     * <= end is returned. For example, with ranges 100..200 and 150..300, mid 200 returns the
     * first range because the bounds are inclusive and the earlier range wins.
     */
    @WorkerThread
    protected fun findRangeByMid(mid: ByteArray): LargeRangeTable.Range? {
        val dao = this.dao ?: return null
        val largeRange = dao.getRangeByGid(targetId) ?: return null
        val list = largeRange.serialize.ranges
        if (list.isEmpty()) return null
        val milli = IdUtils.readLong(mid)
        for (range in list) {
            val min = IdUtils.readLong(range.start)
            val max = IdUtils.readLong(range.end)
            if (min <= milli && milli <= max) {
                return range
            }
        }
        return null
    }

    /**
     * Ranges match by the long values of both ends, not by equals. The method returns -1 for an
     * empty list or when nothing matches.
     */
    @WorkerThread
    protected fun indexOfRange(range: LargeRangeTable.Range, db: LargeRangeTable): Int {
        val ranges = db.serialize.ranges
        if (ranges.isEmpty()) return -1
        val startMilli = IdUtils.readLong(range.start)
        val endMilli = IdUtils.readLong(range.end)
        for (index in 0 until ranges.size) {
            val r = ranges[index]
            val min = IdUtils.readLong(r.start)
            val max = IdUtils.readLong(r.end)
            if (startMilli == min && endMilli == max) {
                return index
            }
        }
        return -1
    }

    @WorkerThread
    protected fun resumeLastPull(feedback: MutableLiveData<PullFlag>?) {
        // isPulling is cleared first, so a new pullByMid can start even when the method returns
        // early below.
        isPulling = false
        val last = lastRange ?: return
        // The check only fires when retry is exactly 3. A counter already past 3 never reaches
        // retryRange from here.
        if (last.retry == 3) {
            retryRange(last.range, false)
        }
        // The stored range that contains the old end replaces lastRange with retry 0. If no stored
        // range contains it, lastRange keeps its old value and no feedback is posted.
        lastRange = LastRange(findRangeByMid(last.range.end) ?: return, 0)
        feedback?.postLiveDataValue(PullFlag(emptyBytes(), emptyBytes(), -1))
    }

    /**
     * Every early exit posts a PullFlag holding only the requested mid. The caller therefore
     * always gets a reply, whether or not a pull starts.
     */
    open fun pullByMid(mid: ByteArray, feedback: MutableLiveData<PullFlag>? = null) {
        if (!ApiDelegate.isSocketOpen()) {
            feedback?.postLiveDataValue(PullFlag(mid))
            return
        }
        if (isPulling) {
            feedback?.postLiveDataValue(PullFlag(mid))
            return
        }
        var range = findRange(mid)
        if (range == null) {
            feedback?.postLiveDataValue(PullFlag(mid))
            return
        }
        // A range without hashNext is loaded and then looked up again through findRangeByMid. The
        // check that follows then sees the stored copy after loadRange.
        if (!range.hashNext) {
            loadRange(range, null)
            range = findRangeByMid(mid)
        }
        if (range == null) {
            feedback?.postLiveDataValue(PullFlag(mid))
            return
        }
        if (!range.hashNext) {
            feedback?.postLiveDataValue(PullFlag(mid))
            return
        }
        // The range found above is captured in the closure, and startPull runs on the IO thread
        // with the current batchSize.
        coroutineTask.runIoThread {
            startPull(batchSize, range, feedback)
        }
    }

    @WorkerThread
    @Throws(Exception::class)
    protected fun queryOfflineMessages(
        cnt: Int, start: ByteArray, end: ByteArray,
        order: Boolean
    ): ApiResponse<PbMsg.MsgOfflineQueryResponse> {
        // order true maps to 1 and false to 0. start and end are copied into mida and midb.
        val request =
            PbMsg.MsgOfflineQuery.newBuilder().setQt(PbMsg.MsgOfflineQueryTypes.MOQT_ToGroup)
                .setId(targetId)
                .setOrder(if (order) 1 else 0)
                .setCnt(cnt).setMida(ByteString.copyFrom(start))
                .setMidb(ByteString.copyFrom(end)).build()
        // execute() blocks until the response arrives, and any network or parse exception reaches
        // the caller.
        val response = BatRetrofitClient.service.fetchOfflineMsg(request.toRequestBody())
                .execute()
        return ApiUtils.parseResponse(response)
    }

    fun reset() {
        // A running pull keeps its lastRange and fresh state, so it is not disturbed by a reset.
        if (isPulling) return
        fresh = true
        lastRange = null
    }

    /**
     * The stored range with the same start and end longs is replaced, and the whole
     * LargeRangeTable row is written back. When nothing matches, no write happens.
     */
    @WorkerThread
    protected fun updateRange(range: LargeRangeTable.Range) {
        val dao = this.dao ?: return
        val largeRange = dao.getRangeByGid(targetId) ?: return
        val ranges = largeRange.serialize.ranges
        if (ranges.isEmpty()) return
        val startMilli = IdUtils.readLong(range.start)
        val endMilli = IdUtils.readLong(range.end)
        for (index in 0 until ranges.size) {
            val r = ranges[index]
            val min = IdUtils.readLong(r.start)
            val max = IdUtils.readLong(r.end)
            if (startMilli == min && endMilli == max) {
                ranges[index] = range
                this.dao?.update(largeRange)
                return
            }
        }
    }

    /**
     * pullByMid uses this for the first lookup of the requested mid.
     */
    @WorkerThread
    protected abstract fun findRange(mid: ByteArray): LargeRangeTable.Range?

    @WorkerThread
    protected abstract fun loadRange(range: LargeRangeTable.Range, db: LargeRangeTable?)

    /**
     * resumeLastPull calls this with stop set to false once a range has reached 3 retries.
     */
    @WorkerThread
    protected abstract fun retryRange(range: LargeRangeTable.Range, stop: Boolean)

    @WorkerThread
    protected abstract fun startPull(
        cnt: Int, range: LargeRangeTable.Range,
        feedback: MutableLiveData<PullFlag>? = null
    )

    /**
     * Equality covers both range and retry. For example, equal ranges with retries 1 and 2 are
     * different keys, because the hash is range.hashCode() * 31 + retry.
     */
    class LastRange(val range: LargeRangeTable.Range, var retry: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastRange) return false

            if (range != other.range) return false
            if (retry != other.retry) return false

            return true
        }

        override fun hashCode(): Int {
            var result = range.hashCode()
            result = 31 * result + retry
            return result
        }

        override fun toString(): String {
            return "LastRange(range=$range, retry=$retry)"
        }
    }

    protected fun processMessage(msgList: List<PbMsg.MsgMessageContent>, finish: () -> Unit) {
        // The whole batch is handled on one IO coroutine, in list order.
        coroutineTask.runIoThread {
            val entities = mutableListOf<ConversationGroupTable>()
            val updateUser = mutableSetOf<Long>()
            msgList.forEach { msg ->
                val mid = Mid.parse(msg.mid.toByteArray())
                val mt = IdUtils.decodeMt(msg.mt)
                // Messages whose mid has sys 1 are system events. An exception there is logged so
                // the rest of the batch goes on.
                if (1L == mid.sys) {
                    try {
                        processSystemMessage(msg, mid, mt)
                    } catch (e: Exception) {
                        LogUtil.logErrorThrowable(e)
                    }
                } else {
                    // msgType 48 with a 4-byte mm is treated as a group event and kept out of the
                    // indexed list.
                    if (48 == mt.msgType &&
                        4 == msg.mm.size()
                    ) {
                        // Group events store their own notice rows, so they add nothing to the batch.
                        eventProcessor.processMessage(msg, 65522, null, true)
                    } else {
                        // A message that fails to parse is logged and left out of the index. The
                        // messages before and after it are still handled.
                        try {
                            val result = MessageParser
                                .parse(msg, false)
                            if (result.updateUser) {
                                updateUser.add(result.db.fromUid)
                            }
                            entities.add(result.db.toGroupTable())
                        } catch (e: Exception) {
                            LogUtil.logErrorThrowable(e)
                        }
                    }
                }
            }
            // Only ordinary parsed messages are indexed. finish runs afterwards on the IO thread,
            // and it runs even when msgList is empty.
            FtsHelper.indexMessages(entities)
            // the collected user ids are not used any further
            updateUser.isEmpty()
            finish()
        }
    }

    protected fun setFresh(fresh: Boolean) {
        this.fresh = fresh
    }
}
