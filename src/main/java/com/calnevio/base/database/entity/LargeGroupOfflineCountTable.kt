/*
 * Room entity keeping one row per group id with an lctm timestamp that marks where offline message
 * counting should resume. The companion reads that value and offers two writers: a blocking one
 * guarded by @Synchronized and a suspend one guarded by a Mutex, so each lock only serialises
 * calls to its own writer. Both writers do nothing unless force is set or the processor is not
 * ready. They also ignore a lastTime below the stored value, and otherwise store lastTime + 1 by
 * updating the existing row or inserting a new one.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.Logg
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.sync.Mutex

@Entity(tableName = "group_offline_msg")
data class LargeGroupOfflineCountTable(
    @PrimaryKey
    var gid: Long = 0,

    @ColumnInfo(name = "lctm")
    var lastCountTime: Long = 0
) {
    @Ignore
    constructor() : this(0)

    companion object {
        // Created on first use and shared by every updateLastTime call.
        private val mutex: Mutex by lazy {
            Mutex()
        }

        suspend fun queryLastTime(gid: Long): Long {
            // Gives 0 when the DAO is unavailable or the DAO returns null.
            return Dao.getLargeGroupOfflineCountDao()?.getLctmByGid(gid) ?: 0
        }

        @Synchronized
        @WorkerThread
        fun ioUpdateLastTime(gid: Long, lastTime: Long, force : Boolean = false) {
            // Unless forced, the write is skipped while the processor reports ready.
            if (!force && ConversationMessageProcessor.getInstance().isReady()) {
                LogUtil.logInfo("==> Update large group offline time, but is pulling offline messages.")
                return
            }
            Logg.instance.log("==> updateLastTime:${SimpleDateFormat("yyyy_MM_dd HH:mm:ss",
                Locale.getDefault()
            ).format(Date(lastTime))}, gid:$gid")
            Dao.getLargeGroupOfflineCountDao()?.getByGidBlocking(gid)?.apply {
                // Strict comparison: with stored 1001, lastTime 1000 returns without writing,
                // while lastTime 1001 proceeds and stores 1002.
                if (lastCountTime > lastTime) {
                    return
                }
                Dao.getLargeGroupOfflineCountDao()?.updateLctmBlocking(gid, lastTime + 1)
            } ?: kotlin.run {
                Dao.getLargeGroupOfflineCountDao()?.insert2(
                    LargeGroupOfflineCountTable(
                        gid,
                        lastTime + 1
                    )
                )
            }
        }

        /**
         *
         * gid : 会话id
         * lastTime: 此时间戳之前的消息已收取完毕, 下次应从此时间戳开始
         */
        suspend fun updateLastTime(gid: Long, lastTime: Long, force : Boolean = false) {
            // The lock covers the check, the read and the write together, so two updateLastTime
            // calls cannot both read the old value and then overwrite each other.
            mutex.lock()
            try {
                if (!force && ConversationMessageProcessor.getInstance().isReady()) {
                    LogUtil.logInfo("==> Update large group offline time, but is pulling offline messages.")
                    return
                }
                Dao.getLargeGroupOfflineCountDao()?.getByGid(gid)?.apply {
                    if (lastCountTime > lastTime) {
                        return
                    }
                    Dao.getLargeGroupOfflineCountDao()?.updateLctm(gid, lastTime + 1)
                } ?: Dao.getLargeGroupOfflineCountDao()?.insertSuspend(
                    LargeGroupOfflineCountTable(
                        gid,
                        lastTime + 1
                    )
                )
            } finally {
                mutex.unlock()
            }
        }
    }
}
