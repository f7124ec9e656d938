/*
 * Keeps a count and timestamp per uid in group_horn_table, either raising the count by one or
 * resetting it to zero.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.HornCountTable

@Dao
interface GroupHornCountDao : BaseDao<HornCountTable> {

    @Query("SELECT * FROM $tableName WHERE uid = :uid LIMIT 1")
    suspend fun findByUid(uid: Long): HornCountTable?

    @WorkerThread
    @Query("UPDATE $tableName SET count = (count + 1), timestamp = :timestamp WHERE uid = :uid")
    fun incrementCount(uid: Long, timestamp: Long)

    /**
     * Resets the count to 0 and records the time. When no row has the uid, neither this nor
     * incrementCount creates one, so the row must exist first.
     */
    @Query("UPDATE $tableName SET count = 0, timestamp = :timestamp WHERE uid = :uid")
    suspend fun resetCount(uid: Long, timestamp: Long)

    companion object {
        private const val tableName = "group_horn_table"
    }
}
