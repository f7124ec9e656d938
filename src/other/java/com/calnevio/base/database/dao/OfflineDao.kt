/*
 * Reads and advances offline_msg. The unfiltered SELECT makes Room return the first row, or null
 * on an empty table. The update writes only where both the stored hash and lastTime are smaller
 * than the new values.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.OfflineTable

@Dao
interface OfflineDao : BaseDao<OfflineTable> {
    companion object {
        private const val tableName = "offline_msg"
    }

    @WorkerThread
    @Query("SELECT * FROM $tableName")
    fun getOfflineMessage(): OfflineTable?

    //更新离线
    @WorkerThread
    @Query("UPDATE $tableName SET lastMid = :lastMid, hash = :hash, lastTime = :lastTime WHERE hash < :hash AND lastTime < :lastTime")
    fun updateOfflineMessage(lastMid: ByteArray, hash: Long, lastTime: Long)

}
