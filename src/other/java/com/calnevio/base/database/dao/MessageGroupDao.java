/*
 * Declares Room queries on message_group_table on top of the BaseDao operations: a blocking read
 * ordered by orderIndex for worker threads, a suspending form of the same read, a lookup by name
 * and a removal of all rows.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.MessageGroupDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MessageGroupDao extends BaseDao<MessageGroupDatabase> {
    @WorkerThread
    @Query("SELECT * FROM message_group_table ORDER BY orderIndex")
    @NotNull
    List<MessageGroupDatabase> getAllOrdered();

    @Query("SELECT * FROM message_group_table ORDER BY orderIndex")
    @Nullable
    Object getAllOrderedSuspend(@NotNull Continuation<? super List<MessageGroupDatabase>> continuation);

    /**
     * Resumes with the row whose name matches, or null when none does.
     */
    @Query("SELECT * FROM message_group_table WHERE name =:name")
    @Nullable
    Object getByName(@NotNull String name, @NotNull Continuation<? super MessageGroupDatabase> continuation);

    /**
     * Removes every row but keeps the table.
     */
    @Query("DELETE FROM message_group_table")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
