/*
 * Reads and advances offline_msg progress: getOfflineMsg returns the first row or null, and
 * updateProgress writes only when both the stored hash and lastTime are below the new values.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.OfflineTable

@Dao
interface OfflineDao : BaseDao<OfflineTable> {
    @WorkerThread
    @Query(value = "SELECT * FROM offline_msg")
    fun getOfflineMsg(): OfflineTable?

    @WorkerThread
    @Query(value = "UPDATE offline_msg SET lastMid = :lastMid, hash = :hash, lastTime = :lastTime WHERE hash < :hash AND lastTime < :lastTime")
    fun updateProgress(lastMid: ByteArray, hash: Long, lastTime: Long)
}
