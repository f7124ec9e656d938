/*
 * Lists recent emotion rows newest first and moves a key's stored time forward, naming the table
 * through a private constant.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.RecentlyEmotionTable

@Dao
interface RecentlyEmotionDao : BaseDao<RecentlyEmotionTable> {
    @Query("SELECT * FROM $RECENTLY_EMOTION_TABLE_NAME ORDER BY time DESC LIMIT :limit")
    fun getRecentEmotions(limit: Int): List<RecentlyEmotionTable>

    /**
     * Time only moves forward: with 100 stored, time 90 returns 0 and time 120 returns 1. A 0 also
     * means no row has the key.
     */
    @WorkerThread
    @Query("UPDATE $RECENTLY_EMOTION_TABLE_NAME SET time = :time WHERE (`key` = :key) AND time < :time")
    fun updateTimeIfOlder(key: String, time: Long): Int
    companion object {
        private const val RECENTLY_EMOTION_TABLE_NAME = "recently_emotion_table"
    }
}
