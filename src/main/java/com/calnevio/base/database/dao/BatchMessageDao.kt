package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calnevio.base.database.entity.BatchMessageDatabase

@Dao
interface BatchMessageDao : BaseDao<BatchMessageDatabase> {
    /**
     * Rows come back oldest first by time.
     */
    @Query("SELECT * FROM batch_message_table ORDER BY time ASC")
    suspend fun getAllMessages(): List<BatchMessageDatabase>

    /**
     * Empties the whole table, not just messages already read.
     */
    @Query("DELETE FROM batch_message_table")
    suspend fun deleteAllMessages()

    /**
     * 1 is OnConflictStrategy.REPLACE. The result is the row id of the row written.
     */
    @Insert(onConflict = 1)
    suspend fun insertAndGetId(entity: BatchMessageDatabase): Long?
}
