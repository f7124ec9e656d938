/*
 * Reads and advances the lctm value kept per gid in group_offline_msg. Both update forms only move
 * lctm forward: with a stored 100, time 90 changes nothing and time 120 writes 120. A gid without
 * a row, or with a null lctm, stays as it is, because the UPDATE never inserts.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable

@Dao
interface LargeGroupOfflineCountDao : BaseDao<LargeGroupOfflineCountTable> {
    @Query("SELECT lctm FROM group_offline_msg WHERE gid = :gid")
    suspend fun getLctmByGid(gid: Long): Long?

    @Query("UPDATE group_offline_msg SET lctm = :time WHERE (gid = :gid) AND lctm < :time")
    suspend fun updateLctm(gid: Long, time: Long)

    @Query("SELECT * FROM group_offline_msg WHERE gid = :gid")
    suspend fun getByGid(gid: Long): LargeGroupOfflineCountTable?

    @WorkerThread
    @Query("UPDATE group_offline_msg SET lctm = :time WHERE (gid = :gid) AND lctm < :time")
    fun updateLctmBlocking(gid: Long, time: Long)

    @WorkerThread
    @Query("SELECT * FROM group_offline_msg WHERE gid = :gid")
    fun getByGidBlocking(gid: Long): LargeGroupOfflineCountTable?
}
