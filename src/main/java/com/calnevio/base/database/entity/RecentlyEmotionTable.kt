/*
 * Room entity that records when each emotion key was last used, with the key as primary key so
 * that each key has at most one row. update stamps the current server time on an IO coroutine,
 * inserting a row when no existing one was updated, and queryRecently reads rows through the DAO.
 */
package com.calnevio.base.database.entity

import androidx.annotation.WorkerThread
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.calnevio.base.database.Dao
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.socket.client.kit.ServerSync

@Entity(tableName = "recently_emotion_table")
data class RecentlyEmotionTable(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val emotionKey: String,
    @ColumnInfo(name = "time")
    val useTimestamp: Long
) {
    @Ignore
    constructor() : this("", 0)

    companion object {
        @WorkerThread
        fun queryRecently(limit: Int): List<RecentlyEmotionTable> {
            // Returns an empty list instead of null when the DAO is unavailable.
            return Dao.recentlyEmotionDao?.getRecent(limit) ?: arrayListOf()
        }

        fun update(key: String) {
            CoroutineTaskHelper.instance.runIoThread {
                val now = ServerSync.instance.getServerTime()
                // A missing DAO counts as 0 updated rows, so the insert branch runs, though it
                // also writes nothing in that case.
                if ((Dao.recentlyEmotionDao?.updateTime(key, now) ?: 0) <= 0) {
                    val table = RecentlyEmotionTable(key, now)
                    Dao.recentlyEmotionDao?.insert2(table)
                }
            }
        }
    }
}
