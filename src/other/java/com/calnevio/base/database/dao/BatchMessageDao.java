/*
 * Provides access to batch_message_table, inheriting every BaseDao operation. It adds a full read
 * ordered by time, a delete of all rows, and an insert that returns the row id.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calnevio.base.database.entity.BatchMessageDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BatchMessageDao extends BaseDao<BatchMessageDatabase> {
    /**
     * Rows come back oldest first, in ascending order of the time column.
     */
    @Query("SELECT * FROM batch_message_table ORDER BY time ASC")
    @Nullable
    Object getAllMessages(@NotNull Continuation<? super List<BatchMessageDatabase>> $completion);

    @Query("DELETE FROM batch_message_table")
    @Nullable
    Object deleteAllMessages(@NotNull Continuation<? super Unit> $completion);

    /**
     * The constant 1 is Room's REPLACE strategy, the same one BaseDao uses. The Long result is the
     * row id of the inserted row.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertAndGetId(@NotNull BatchMessageDatabase entity, @NotNull Continuation<? super Long> $completion);

    /**
     * Holds only a single instance and declares no other members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
