/*
 * Lists recent emotion rows newest first and moves the stored time for one key forward.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.RecentlyEmotionTable

@Dao
interface RecentlyEmotionDao : BaseDao<RecentlyEmotionTable> {
    @Query("SELECT * FROM recently_emotion_table ORDER BY time DESC LIMIT :limit")
    fun getRecent(limit: Int): List<RecentlyEmotionTable>

    /**
     * Time only moves forward: with 100 stored, time 90 returns 0 and changes nothing, while time
     * 120 returns 1.
     */
    @Query("UPDATE recently_emotion_table SET time = :time WHERE (`key` = :key) AND time < :time")
    @WorkerThread
    fun updateTime(key: String, time: Long): Int
}
