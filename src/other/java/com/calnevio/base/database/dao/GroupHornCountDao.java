/*
 * Room DAO that keeps a per-uid counter with a timestamp in group_horn_table: it reads the
 * counter, raises it by one or resets it to zero, and each update also stores the given timestamp.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.HornCountTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupHornCountDao extends BaseDao<HornCountTable> {
    final class Companion {
        static final GroupHornCountDao.Companion INSTANCE = new GroupHornCountDao.Companion();

        private Companion() {
        }
    }

    @Nullable
    @Query("SELECT * FROM group_horn_table WHERE uid = :uid LIMIT 1")
    Object getByUid(long uid, @NotNull Continuation<? super HornCountTable> continuation);

    /**
     * Blocking increment done inside the SQL, so a count of 4 becomes 5; a uid with no row is left
     * unchanged, because the UPDATE matches nothing.
     */
    @Query("UPDATE group_horn_table SET count = (count + 1), timestamp = :timestamp WHERE uid = :uid")
    @WorkerThread
    void incrementCount(long uid, long timestamp);

    @Query("UPDATE group_horn_table SET count = 0, timestamp = :timestamp WHERE uid = :uid")
    @org.jetbrains.annotations.Nullable
    Object resetCount(long uid, long timestamp, @NotNull Continuation<? super Unit> continuation);
}
