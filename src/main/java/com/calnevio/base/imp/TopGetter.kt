/*
 * Keeps an in-memory cache of per-conversation pinned ("top") flags, backed by the
 * conversation-top table. loadTopAsync runs loadTopFromDb on an unbounded executor. The first time
 * for a uid, it copies pinned ids from the conversation list table into the top table and the
 * cache. Later runs reload every stored row through startUpdate. All reads and writes lock
 * topConfigList. setTop2 updates the cache at once and defers the database write to an IO
 * coroutine, while saveTop writes inline. A qid that is not cached reads as not pinned.
 */
package com.calnevio.base.imp

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationTopTable
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper

object TopGetter {

    /** The object itself, for callers that write TopGetter.instance. */
    @JvmField
    val instance: TopGetter = this

    private val topConfigList by lazy { mutableListOf<ConversationTopTable>() }

    private fun loadTopFromDb() {
        if (SpHoldHelper.instance.isTopTrans(SpUserHelper.instance.uid)) {
            startUpdate()
        } else {
            try {
                val valueList: List<Long> = Dao.conversationListDao?.getTopConversationIds() ?: mutableListOf()
                // The flag is written before the insert, so the copy runs once per uid even if a
                // later step throws.
                SpHoldHelper.instance.setTopTrans(SpUserHelper.instance.uid)
                if (valueList.isEmpty()) {
                    startUpdate()
                    return
                }
                val list = mutableListOf<ConversationTopTable>()
                valueList.forEach {
                    list.add(ConversationTopTable(it.toLong(), true))
                }
                Dao.conversationTopDao?.insertAll(list)
                // The cache is replaced only after the insert call, so it matches what was handed
                // to the top table.
                synchronized(topConfigList) {
                    topConfigList.clear()
                    topConfigList.addAll(list)
                }
            } catch (e: IllegalStateException) {}
        }

    }

    fun isTopById(qid: Long): Boolean {
        synchronized(topConfigList) {
            // The cache is keyed by the qid checksum. An id with no entry returns false.
            return topConfigList.find { it.qid == qid }?.isTop ?: false
        }
    }

    /** 置顶 **/
    @MainThread
    fun setTop2(qid: Qid, isTop: Boolean) {
        synchronized(topConfigList) {
            // The lookup and insertion share one lock, so the same checksum is never added twice.
            var db = topConfigList.find { it.qid == qid.checksum }
            if (null == db) {
                db = ConversationTopTable(qid.checksum, isTop)
                // The cache changes right away under the lock, so isTop sees the new value before
                // the background database write finishes.
                topConfigList.add(db)
                CoroutineTaskHelper.instance.runIoThread {
                    Dao.conversationTopDao?.insert2(db)
                }
            } else {
                db.isTop = isTop
                CoroutineTaskHelper.instance.runIoThread {
                    Dao.conversationTopDao?.updateTop(qid.checksum, isTop)
                }
            }
        }
    }

    @WorkerThread
    fun saveTop(qid: Qid, top: Boolean) {
        synchronized(topConfigList) {
            val exist = topConfigList.find { it.qid == qid.checksum }
            if (null == exist) {
                val item = ConversationTopTable(qid.checksum, top)
                topConfigList.add(item)
                // The database call runs while the lock is held, so readers on other threads wait
                // until it returns.
                Dao.conversationTopDao?.insert2(item)
            } else {
                exist.isTop = top
                Dao.conversationTopDao?.updateTop(qid.checksum, top)
            }
        }
    }

    fun isTop(qid: Qid): Boolean {
        return isTopById(qid.checksum)
    }

    @WorkerThread
    private fun startUpdate() {
        tryLogOrNull {
            val valueList: List<ConversationTopTable> = Dao.conversationTopDao?.allTops ?: mutableListOf()
            // An empty table leaves the current cache as it is, rather than clearing it.
            if (valueList.isEmpty()) return@tryLogOrNull
            synchronized(topConfigList) {
                topConfigList.clear()
                topConfigList.addAll(valueList)
            }
        }
    }

    fun loadTopAsync() {
        AsyncTaskExecutors.instance.getUnboundedExecutor().execute {
            loadTopFromDb()
        }
    }

}
