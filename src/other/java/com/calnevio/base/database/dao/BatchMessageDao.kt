/*
 * Stores batch_message_table rows: reads them all in ascending time order, clears the table, and
 * inserts with REPLACE.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calnevio.base.database.entity.BatchMessageDatabase

@Dao
interface BatchMessageDao: BaseDao<BatchMessageDatabase> {

    // Query to get all batch messages
    @Query("SELECT * FROM $TABLE_NAME ORDER BY time ASC")
    suspend fun getAllMessages(): List<BatchMessageDatabase>

    @Query("DELETE FROM $TABLE_NAME")
    suspend fun clearMessages()

    /**
     * Returns the SQLite row id of the written row. Under REPLACE, a clashing stored row is
     * removed first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(row: BatchMessageDatabase): Long

    companion object{
        private const val TABLE_NAME = "batch_message_table"
    }
}
