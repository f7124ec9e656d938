/*
 * Lists remind_schedule_table rows by ascending dbId, reads the largest dbId, and deletes either
 * one row or all of them.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.RemindScheduleTable

@Dao
interface RemindScheduleDao : BaseDao<RemindScheduleTable> {
    @WorkerThread
    @Query("SELECT * FROM remind_schedule_table ORDER BY `dbId` ASC")
    fun getAllByDbIdAsc(): List<RemindScheduleTable>

    /**
     * Gets the highest dbId through descending order and LIMIT 1, and returns null when the table
     * is empty.
     */
    @Query("SELECT dbId FROM remind_schedule_table ORDER BY `dbId` DESC LIMIT 1")
    fun getMaxSid(): Long?

    @Query("DELETE FROM remind_schedule_table WHERE `dbId` = :dbId")
    fun deleteByDbId(dbId: Long)

    @Query("DELETE FROM remind_schedule_table")
    fun clear()
}
