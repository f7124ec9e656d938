package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.RemindScheduleTable

/**
 * Room DAO for remind_schedule_table. Insert, update and delete come from BaseDao.
 */
@Dao
interface RemindScheduleDao : BaseDao<RemindScheduleTable> {
    @get:WorkerThread
    @get:Query("SELECT * FROM remind_schedule_table ORDER BY `dbId` ASC")
    val all: List<RemindScheduleTable>

    /**
     * Returns null when the table is empty, because LIMIT 1 yields no row.
     */
    @Query("SELECT dbId FROM remind_schedule_table ORDER BY `dbId` DESC LIMIT 1")
    fun getLastDbId(): Long?

    /**
     * Deleting a dbId that does not exist changes nothing.
     */
    @Query("DELETE FROM remind_schedule_table WHERE `dbId` = :dbId")
    fun deleteByDbId(dbId: Long)

    /** The same delete as deleteByDbId. */
    fun deleteById(dbId: Long) = deleteByDbId(dbId)

    /** The same value as getLastDbId: the dbId the last insert was given. */
    fun lastInsertId(): Long? = getLastDbId()
}
