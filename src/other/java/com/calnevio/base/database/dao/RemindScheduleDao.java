/*
 * Room DAO for remind_schedule_table, keyed by dbId, adding an ordered read, a last-id lookup and
 * a single-row delete to the base DAO.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.RemindScheduleTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface RemindScheduleDao extends BaseDao<RemindScheduleTable> {
    @WorkerThread
    @Query("SELECT * FROM remind_schedule_table ORDER BY `dbId` ASC")
    public @NotNull List<RemindScheduleTable> getAll();

    /**
     * Highest dbId, or null when the table is empty, because LIMIT 1 then yields no row.
     */
    @Query("SELECT dbId FROM remind_schedule_table ORDER BY `dbId` DESC LIMIT 1")
    public @Nullable Long getLastDbId();

    @Query("DELETE FROM remind_schedule_table WHERE `dbId` = :dbId")
    void deleteByDbId(long dbId);
}
