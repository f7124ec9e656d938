/*
 * Tracks a per-uid counter and its last timestamp in group_horn_table.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.HornCountTable

@Dao
interface GroupHornCountDao : BaseDao<HornCountTable> {
    
    
    @Query("SELECT * FROM group_horn_table WHERE uid = :uid LIMIT 1")
    suspend fun getByUid(uid: Long): HornCountTable?

    @Query("UPDATE group_horn_table SET count = (count + 1), timestamp = :timestamp WHERE uid = :uid")
    @WorkerThread
    fun incrementCount(uid: Long, timestamp: Long)

    /**
     * Sets count to 0 and records the timestamp. Like incrementCount, this UPDATE changes nothing
     * when no row has the uid, so the row must exist first.
     */
    @Query("UPDATE group_horn_table SET count = 0, timestamp = :timestamp WHERE uid = :uid")
    suspend fun resetCount(uid: Long, timestamp: Long)
}
