/*
 * Keeps an in-memory cache of per-conversation top flags backed by the top database table,
 * answering lookups from the cache and writing changes to both. loadAsync fills the cache on a
 * background executor. The first load for a user copies top ids from the conversation list table,
 * and later loads read the top table. Every cache access goes through the list's own lock. Lookups
 * made before loading finishes return false.
 */
package com.calnevio.base.message

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationTopTable
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTaskHelper

object TopGetter {

    /** The object itself, for callers that write TopGetter.instance. */
    @JvmField
    val instance: TopGetter = this
    /**
     * Shared cache and lock object. The entries are mutable, so a flag can change without the list
     * changing.
     */
    private val topConfigList by lazy {
        mutableListOf<ConversationTopTable>()
    }

    @WorkerThread
    private fun startUpdate() = tryOrNullLogged {
        var allTop = Dao.topDao()?.listAll() ?: mutableListOf()
        // An empty table leaves the cache as it is, so entries added by updateTop or saveTop
        // before loading are kept.
        if (allTop.isEmpty()) return@tryOrNullLogged
        synchronized(topConfigList) {
            topConfigList.clear()
            topConfigList.addAll(allTop)
        }
    }

    // Copies the top flags from the conversation list into the top table once per user,
    // afterwards the top table is read directly.
    private fun reloadFromDb() {
        if (SpHoldHelper.isTopTrans(SpUserHelper.getUid2())) {
            startUpdate()
        } else {
            try {
                val oldTopList = Dao.conversationListDao()?.getTopQids() ?: mutableListOf()
                // The user is marked before the insert, so if a later step throws, the copy is not
                // attempted again on the next load.
                SpHoldHelper.markTopTrans(SpUserHelper.getUid2())
                if (oldTopList.isEmpty()) {
                    startUpdate()
                } else {
                    val allList = mutableListOf<ConversationTopTable>()
                    oldTopList.forEach {
                        // Each copied id becomes an entry with isTop set to true.
                        allList.add(ConversationTopTable(it, true))
                    }
                    Dao.topDao()?.insertAllBlocking(allList)
                    synchronized(topConfigList) {
                        topConfigList.clear()
                        topConfigList.addAll(allList)
                    }
                }
            } catch (e: IllegalStateException) {
                // the cached list stays as it is
            }
        }
    }

    fun isTopById(qid: Long): Boolean {
        synchronized(topConfigList) {
            // Linear scan where the first matching qid wins. An unknown qid gives false.
            return topConfigList.firstOrNull {
                it.qid == qid
            }?.isTop ?: false
        }
    }

    fun isTop(qid: Qid): Boolean {
        return this.isTopById(qid.obtainKey())
    }

    fun loadAsync() {
        AsyncTaskExecutors.unboundedExecutor.execute {
            reloadFromDb()
        }
    }

    @MainThread
    fun updateTop(qid: Qid, isTop: Boolean) {
        // The cache changes at once on the calling thread, while the database write is launched as
        // a coroutine.
        val value = synchronized(topConfigList) { topConfigList.firstOrNull { it.qid == qid.obtainKey() } }
        if (value == null) {
            val db = ConversationTopTable(qid.obtainKey(), isTop)
            synchronized(topConfigList) { topConfigList += db }
            CoroutineTaskHelper.launch {
                Dao.topDao()?.insertBlocking(db)
            }
        } else {
            value.isTop = isTop
            CoroutineTaskHelper.launch {
                Dao.topDao()?.updateIsTop(qid.obtainKey(), isTop)
            }
        }
    }

    @WorkerThread
    fun saveTop(qid: Qid, isTop: Boolean) {
        // The lock is held through the blocking database write, so other locked readers see the
        // cache and table change together.
        synchronized(topConfigList) {
            val value = topConfigList.firstOrNull { it.qid == qid.obtainKey() }
            if (value == null) {
                val newItem = ConversationTopTable(qid.obtainKey(), isTop)
                topConfigList += newItem
                newItem.let {
                    Dao.topDao()?.insertBlocking(it)
                }
            } else {
                value.isTop = isTop
                Dao.topDao()?.updateIsTop(qid.obtainKey(), isTop)
            }
        }
    }
}
