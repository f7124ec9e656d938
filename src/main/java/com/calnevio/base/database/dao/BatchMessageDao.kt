/*
 * Keeps batch_message_table rows: reads them all in ascending time order, clears the table, and
 * inserts with REPLACE while returning the row id.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calnevio.base.database.entity.BatchMessageDatabase

@Dao
interface BatchMessageDao : BaseDao<BatchMessageDatabase> {
    /**
     * Ascending time, so the earliest message comes first.
     */
    @Query("SELECT * FROM batch_message_table ORDER BY time ASC")
    suspend fun getAllMessages(): List<BatchMessageDatabase>

    @Query("DELETE FROM batch_message_table")
    suspend fun deleteAllMessages()

    /**
     * The result is the row id of the row written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAndGetId(entity: BatchMessageDatabase): Long?
}
