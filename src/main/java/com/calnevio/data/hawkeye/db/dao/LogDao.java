/*
 * Room DAO over log_table whose reads only return rows with eventId 5: one row by startTime, or
 * all of them. Writes insert with replace and delete by uniqueId or by expiry, and update comes
 * from BaseDao. Every method except findByStartTime is marked @WorkerThread.
 */
package com.calnevio.data.hawkeye.db.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calnevio.data.hawkeye.db.table.LogTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface LogDao extends BaseDao<LogTable> {

    @Query("SELECT * FROM log_table WHERE eventId = 5 AND startTime = :startTime")
    @Nullable
    LogTable findByStartTime(long startTime);

    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull LogTable data);

    @WorkerThread
    @Query("SELECT * FROM log_table WHERE eventId = 5")
    @NotNull List<LogTable> getAllEvents();

    @WorkerThread
    @Query("DELETE FROM log_table WHERE uniqueId = :id")
    void deleteByUniqueId(long id);

    /**
     * Removes rows with endTime at or before expire, plus any row whose activeTime is 0 or less,
     * whatever its endTime.
     */
    @WorkerThread
    @Query("DELETE FROM log_table WHERE endTime <= :expire OR activeTime <= 0")
    void deleteExpired(long expire);
}
