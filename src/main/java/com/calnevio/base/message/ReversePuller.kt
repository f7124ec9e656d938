/*
 * Pulls one conversation's offline messages backwards through a list of message-id ranges that is
 * stored in a LargeRangeTable row and compared by IdUtils.hash64 values. pullOfflineMessage either
 * resumes lastRange or starts from the end of the last stored range. findRange locates a range, or
 * creates one, for a given mid. startPull fetches a batch between a range's startPoint and
 * endPoint; a full batch moves endPoint forward, and a short or empty batch ends the range through
 * retryRange, which then merges it into its neighbour with loadRange. isPulling and lastRange
 * carry the pull state between these calls.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.LargeRangeTable
import com.calnevio.base.database.entity.LargeRangeTable.Range
import com.calnevio.base.database.entity.LargeRangeTable.Serialize
import com.calnevio.base.message.ILargeMessagePuller.LastRange
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.im.PbMsg

class ReversePuller(
    private val conversationId: Long,
    eventProcessor: EventProcessor,
    private val coroutineTask3: CoroutineTask) : ILargeMessagePuller(conversationId, eventProcessor, coroutineTask3) {
    override fun pullOfflineMessage(data: MutableLiveData<PullFlag>?) {
        // A set lastRange means an earlier pull did not finish, so that range is pulled again. The
        // property is re-read inside the lambda, which is why checkNotNull is needed.
        if (lastRange != null) {
            coroutineTask3.runIoThread {
                startPull(batchSize, checkNotNull(lastRange).range, data)
            }
        } else {
            coroutineTask3.runIoThread {
                // With no table for the conversation nothing is pulled; otherwise the table must
                // hold at least one range.
                val range = dao?.getRangeByGid(conversationId) ?: return@runIoThread
                val endMid = range.serialize.ranges.last().end
                pullByMid(endMid, data)
            }
        }
    }

    override fun findRange(mid: ByteArray): Range? {
        val rangeTable = dao?.getRangeByGid(conversationId)
        if (rangeTable == null) {
            // With no table yet, the first range runs from mid up to the current server time
            // encoded as a compact id, and it is stored in a new row.
            val bytes = IdUtils.toBytesCompact(ServerSync.getServerTime())
            val range = Range(mid, bytes)
            val table = LargeRangeTable(conversationId, Serialize(arrayListOf(range)))
            dao?.insert2(table)
            return range
        } else {
            val ranges = rangeTable.serialize.ranges
            if (ranges.isEmpty()) {
                val bytes = IdUtils.toBytesCompact(ServerSync.getServerTime())
                val range = Range(mid, bytes)
                ranges.add(range)
                dao?.update(rangeTable)
                return range
            } else {
                //find range by mid
                val localMid = IdUtils.hash64(mid)
                // Picks the first range whose start and end, by hash64, enclose mid; ranges with
                // an empty start or end never match.
                var existRange = ranges.firstOrNull { range ->
                    if (range.start.isNotEmpty() && range.end.isNotEmpty()) {
                        val startLocalMid = IdUtils.hash64(range.start)
                        val endLocalMid = IdUtils.hash64(range.end)
                        startLocalMid <= localMid && localMid <= endLocalMid
                    } else {
                        false
                    }
                }
                if (existRange != null) {
                    return existRange
                }
                // A single range that does not contain mid leaves no gap between neighbours, so
                // there is nothing to return.
                if (ranges.size == 1) {
                    return null
                }
                //find by gap, and insert new range
                for (i in ranges.indices.reversed()) {
                    val range = ranges[i]
                    val rangeStart = IdUtils.hash64(range.start)
                    if (rangeStart >= localMid && i > 0) {
                        val preRange = ranges[i - 1]
                        val preRangeEnd = IdUtils.hash64(preRange.end)
                        if (preRangeEnd < localMid && preRangeEnd < rangeStart) {
                            val newRange = Range(preRange.end, range.start)
                            ranges.add(i, newRange)
                            // The list is changed in place, so updating rangeTable persists the new
                            // range.
                            dao?.update(rangeTable)
                            return newRange
                        }
                    }
                }
            }
        }
        // Reached when mid lies beyond every range start or when no qualifying gap exists.
        return null
    }

    override fun loadRange(range: Range, table: LargeRangeTable?) {
        // A range that still has messages to fetch is not merged yet.
        if (range.hashNext) {
            return
        }
        var rangeTable = table
        if (rangeTable == null) {
            rangeTable = dao?.getRangeByGid(conversationId) ?: return
        }
        val ranges = rangeTable.serialize.ranges
        if (ranges.size < 1) {
            return
        }

        val rangeStart = IdUtils.hash64(range.start)
        val rangeEnd = IdUtils.hash64(range.end)
        for (i in ranges.indices.reversed()) {
            val item = ranges[i]
            val itemStart = IdUtils.hash64(item.start)
            val itemEnd = IdUtils.hash64(item.end)
            // Skips ranges that begin at or after this range's end.
            if (itemStart >= rangeEnd) {
                continue
            }
            // The range itself was found, so the previous range absorbs it. With [10..20],[20..40]
            // and the range [20..40], the list becomes [10..40]. The recursion then tries to merge
            // further and stops at index 0 or at a range with hashNext set.
            if (itemStart == rangeStart && itemEnd == rangeEnd) {
                if (i <= 0) {
                    return
                }
                val preRange = ranges[i - 1]
                preRange.end = range.end
                ranges.remove(item)
                dao?.update(rangeTable!!)
                loadRange(preRange, rangeTable)
                return
            } else if (itemEnd <= rangeStart) {
                item.end = range.end
                val index = indexOfRange(range, rangeTable!!)
                if (-1 != index) {
                    ranges.removeAt(index)
                }
                dao?.update(rangeTable!!)
                loadRange(item, rangeTable)
                return
            }
        }
    }

    override fun retryRange(range: Range, retryWithNext: Boolean) {
        // Marks the range as fully fetched before it is saved and merged.
        range.endPoint = range.startPoint
        range.hashNext = false
        updateRange(range)
        loadRange(range, null)
        if (!retryWithNext) {
            isPulling = false
            return
        }
        // load next range
        val nextRange = findRangeByMid(range.end)
        if (nextRange == null || !nextRange.hashNext) {
            isPulling = false
        } else {
            startPull(batchSize, nextRange)
        }
    }

    @WorkerThread
    override fun startPull(limit: Int, range: Range, data: MutableLiveData<PullFlag>?) {
        try {
            setFresh(false)
            isPulling = true
            var lastRange = lastRange
            // Counts attempts per range: a new range starts at 1, and the same range increments
            // retry.
            if (lastRange == null || lastRange.range != range) {
                lastRange = LastRange(range, 1)
                this.lastRange = lastRange
            } else {
                lastRange.retry += 1
            }
            val response = queryOfflineMessages(
                limit, range.startPoint, range.endPoint, true)
            if (!response.success()) {
                LogUtil.logInfo( "==> Reverse puller failure. code:" + response.code + ", msg:" + response.error)
                resumeLastPull(data)
                return
            }
            val code = response.code
            val body = response.body as PbMsg.MsgOfflineQueryResponse?
            LogUtil.logInfo("==> Reverse puller success. code:" + code + ", size:" + body?.msgsCount)
            // A null body throws here, and the catch block turns that into resumeLastPull.
            val msgList =
                (response.body ?: error("Required value was null.")) as PbMsg.MsgOfflineQueryResponse
            val messages = msgList.msgsList
            val size = msgList.msgsCount
            // An empty batch means the range is exhausted, so the puller moves on to the next
            // range.
            if (size == 0) {
                retryRange(range, true)
                return
            }
            if (messages.size < limit) {
                processMessage(messages) {
                    reportFeedback(messages, messages.size, data)
                    // This branch already requires messages.size < limit, so the value is true and
                    // retryRange moves on to the next range.
                    val hashNext = messages.size < limit
                    retryRange(range, hashNext)
                }
                return
            } else {
                // On a full batch, endPoint moves to the mid of the last message in the list. For
                // example, with limit 20 and 20 messages, the next query ends at messages[19].mid.
                // The change is saved so a later pull continues from there.
                val first = messages.last()
                range.endPoint = first.mid.toByteArray()
                range.hashNext = true
                updateRange(range)
            }
            processMessage(messages) {
                    isPulling = false
            }
            reportFeedback(messages, messages.size, data)
        } catch (e: Exception) {
            // Any exception, including the null-body case, falls back to resumeLastPull.
            LogUtil.logErrorThrowable(e)
            resumeLastPull(data)
        }
    }
}
