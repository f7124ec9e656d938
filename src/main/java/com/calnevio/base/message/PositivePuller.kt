/*
 * Pulls forward offline messages for one puller id and keeps the spans already covered as an
 * ordered list of ranges stored in a LargeRangeTable row. pullOfflineMessage resumes lastRange or
 * starts from the first-login point via pullByMid on the IO thread. startPull fetches one batch
 * between range.startPoint and range.endPoint. A full batch advances startPoint and sets hashNext;
 * an empty or short batch goes to retryRange, which closes the range, merges neighbours through
 * loadRange and may continue with the next range. isPulling guards against re-entry, and lastRange
 * lets a failed pull be resumed.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.LargeRangeTable
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.basic.utils.IdUtils.hash64
import com.dorlarix.basic.utils.IdUtils.toBytesCompact
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbMsg.MsgOfflineQueryResponse

class PositivePuller(
    private val pullerId: Long,
    eventProcessor: EventProcessor,
    private val coroutineTask: CoroutineTask
) : ILargeMessagePuller(pullerId, eventProcessor, coroutineTask) {
    /**
     * 拉取正向离线消息
     */
    override fun pullOfflineMessage(data: MutableLiveData<PullFlag>?) {
        // Ignores the call while a pull is running; startPull sets isPulling, and it is cleared
        // when a batch finishes or no further range follows.
        if (isPulling) return
        // A null lastRange means no earlier pull is pending, so pulling begins at the first login
        // time; otherwise the recorded range is pulled again from its saved position.
        if (lastRange == null) {
            coroutineTask.runIoThread {
                pullByMid(mid = toBytesCompact(SpHoldHelper.firstLoginTime), feedback = data)
            }
        } else {
            //如果上次异常退出，继续上次的请求
            coroutineTask.runIoThread {
                startPull(limit = batchSize, range = checkNotNull(lastRange).range, data = data)
            }
        }
    }

    @WorkerThread
    override fun findRange(mid: ByteArray): LargeRangeTable.Range? {
        // With no row for this puller, the first range runs from mid to the current server time
        // and is stored as a new row.
        val rangeTable = dao?.getRangeByGid(pullerId)
        if (rangeTable == null) {
            val start = mid
            val end = toBytesCompact(ServerSync.getServerTime())
            val range = LargeRangeTable.Range(start, end)
            LargeRangeTable(pullerId, LargeRangeTable.Serialize(arrayListOf(range))).run {
                dao?.insert2(this)
            }
            return range
        } else {
            val ranges = rangeTable.serialize.ranges
            // An existing but empty list gets the same range from mid to the server time, and the
            // row is updated.
            if (ranges.isEmpty()) {
                val start = mid
                val end = toBytesCompact(ServerSync.getServerTime())
                val range = LargeRangeTable.Range(start, end)
                ranges.add(range)
                dao?.update(rangeTable)
                return range
            }
            val hash64 = hash64(mid)
            //检查是否在区间内
            val any = ranges.firstOrNull {
                it.start.isNotEmpty() && it.end.isNotEmpty() && hash64(it.start) <= hash64 && hash64 <= hash64(
                    it.end
                )
            }
            if (any != null) {
                return any
            }
            //当所有区段都不在区间内，返回空
            if (ranges.size == 1) return null
            ranges.forEachIndexed { index, range ->
                //不在当前区间内
                val hash64End = hash64(range.end)
                // Looks for the gap after a range that ends before mid. With hash64 bounds 10..20
                // and 40..50 and mid hashing to 30, a new range 20..40 is inserted between them
                // and saved. A pair is skipped if the ranges overlap or mid lies at or beyond the
                // next start.
                if (hash64End < hash64 && index < ranges.size - 1) {
                    //右区间
                    val sub = ranges[index + 1]
                    val subHashStart = hash64(sub.start)
                    //区间不匹配
                    if (hash64End >= subHashStart || hash64 >= subHashStart) return@forEachIndexed
                    //匹配
                    val end = LargeRangeTable.Range(range.end, sub.start)
                    //插入新区间
                    ranges.add(index + 1, end)
                    //更新表
                    dao?.update(rangeTable)
                    return end
                }
            }

            // Reached, for example, when mid lies before the first range or after the last one.
            return null
        }
    }

    @WorkerThread
    override fun loadRange(range: LargeRangeTable.Range, table: LargeRangeTable?) {
        // A range still marked hashNext has messages left to fetch, so it is not merged yet.
        if (range.hashNext) return
        // Recursive calls pass the table they loaded, so every step updates the same row object.
        val rangeTable = table ?: dao?.getRangeByGid(pullerId) ?: return
        val ranges = rangeTable.serialize.ranges
        if (ranges.size < 1) return
        val hashRangeStart = hash64(range.start)
        val hashRangeEnd = hash64(range.end);
        // Ranges that end at or before the target's start are skipped; the first later one decides
        // the merge.
        ranges.forEachIndexed { index, it ->
            val startHash = hash64(it.start)
            val hashEnd = hash64(it.end)
            // 跳过比目标小的区间
            if (hashEnd <= hashRangeStart) return@forEachIndexed
            //首次合并，此条件下只修改右边的属性，并删除当前
            if (startHash == hashRangeStart && hashEnd == hashRangeEnd) {
                //合并右侧区间开始=当前区间,当前区间是否是尾区间
                if (index >= ranges.size - 1) return
                // The entry has the same bounds as the target and is not the last one. The next
                // range is stretched back to the target start, the entry is removed, and merging
                // continues from the next range.
                val next = ranges[index + 1]
                next.start = range.start
                //删除当前区间 更新到db
                ranges.remove(it)
                dao?.update(rangeTable)
                loadRange(next, rangeTable);
                return
            } else if (startHash >= hashRangeEnd) {
                // An entry that starts at or after the target end absorbs the target. Its start
                // moves back, the target is removed if it is found in the list, and merging
                // continues from this entry.
                it.start = range.start
                //如果是区间头，直接删除
                val index = indexOfRange(range, rangeTable)
                if (-1 != index) ranges.removeAt(index)
                //更新
                dao?.update(rangeTable)
                loadRange(it, rangeTable)
                return
            }
        }
    }

    @WorkerThread
    override fun retryRange(range: LargeRangeTable.Range, pullNext: Boolean) {
        // Copying endPoint into startPoint marks the range as fully pulled before it is saved.
        range.startPoint = range.endPoint;
        range.hashNext = false
        updateRange(range)
        //合并相邻区间
        loadRange(range, null)
        if (!pullNext) {
            isPulling = false
            return
        }
        // Pulling goes on only if the range found at this range's end still has hashNext set.
        val nextRange = findRangeByMid(range.end)
        if (nextRange == null || !nextRange.hashNext) {
            isPulling = false
            return
        }
        startPull(limit = batchSize, range = nextRange);
        return
    }

    @WorkerThread
    override fun startPull(limit: Int, range: LargeRangeTable.Range, data: MutableLiveData<PullFlag>?) {
        try {
            setFresh(false)
            //区间存在，直接请求
            isPulling = true
            //更新上一次拉去记录
            lastRange.let {
                // A repeat pull of the same range increments retry; a different range restarts the
                // count at 1.
                if (null != it && it.range == range) {
                    it.retry += 1
                } else {
                    lastRange = ILargeMessagePuller.LastRange(range, 1)
                }
            }
            //5.1.拉去离线消息入口
            val response =
                queryOfflineMessages(
                    limit, range.startPoint, range.endPoint, false
                )
            if (!response.success()) {
                //5.2.1 请求失败
                LogUtil.logInfo("==> Positive puller failure. code:${response.code}, msg:${response.error}")
                resumeLastPull(data);
                return
            }
            LogUtil.logVerbose("==> Positive puller success. code:${response.code}, size:${(response.body as MsgOfflineQueryResponse?)?.msgsCount}, limit:$limit")
            // A null body throws here and is handled by the catch below.
            val body = checkNotNull(response.body) as MsgOfflineQueryResponse
            val messages = body.msgsList
            //5.2.2 当前没有消息，重试拉取标记成功：切割region&清空上次记录&结束拉取
            if (body.msgsCount == 0) return retryRange(
                range, true
            )
            //5.2.3 收取到部分消息，继续请求
            if (messages.size < limit) return processMessage(messages) {
                // Runs as the processMessage callback: it reports the batch, then closes the
                // range.
                reportFeedback(messages, messages.size, data)
                retryRange(range, messages.size < limit);
            }
            // 5.2.4 当收取消息=请求个数时，把该批次最新消息标记为startMid并缓存当前区间
            messages.last().mid.toByteArray().run {
                // A full batch means more may remain, so startPoint moves to the last message mid
                // and the range is flagged to resume from there.
                range.startPoint = this
                range.hashNext = true
                updateRange(range)
                processMessage(messages) { isPulling = false }
                reportFeedback(messages, messages.size, data)
            }
        } catch (throwable: Exception) {
            // Any exception, including the null-body check, rolls back through resumeLastPull.
            LogUtil.logDebugThrowable(throwable)
            //异常报错时，清除本次拉取，回退
            resumeLastPull(data);
        }
    }

}
