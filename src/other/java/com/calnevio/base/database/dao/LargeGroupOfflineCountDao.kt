/*
 * Keeps the per-gid lctm value of group_offline_msg, read as a whole row or as the single column,
 * and advanced by two updates that differ only in blocking or suspending.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable

@Dao
interface LargeGroupOfflineCountDao : BaseDao<LargeGroupOfflineCountTable> {
    companion object {
        private const val tableName = "group_offline_msg"
    }

    @Query("SELECT * FROM $tableName WHERE gid = :gid")
    suspend fun loadOfflineCount(gid: Long): LargeGroupOfflineCountTable?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE gid = :gid")
    fun getOfflineCount(gid: Long): LargeGroupOfflineCountTable?

    @WorkerThread
    @Query("UPDATE $tableName SET lctm = :time WHERE (gid = :gid) AND lctm < :time")
    fun updateLastTime(gid: Long, time: Long)

    /**
     * Moves lctm forward only: a stored 100 with time 90 stays 100, and time 120 writes 120; a
     * missing row is not created.
     */
    @Query("UPDATE $tableName SET lctm = :time WHERE (gid = :gid) AND lctm < :time")
    suspend fun updateLastTimeAsync(gid: Long, time: Long)

    @Query("SELECT lctm FROM $tableName WHERE gid = :gid")
    suspend fun getLastMessageTime(gid: Long): Long?
}
