/*
 * Has the same contract as BaseDao, except that every insert uses the IGNORE strategy. An object
 * whose primary key already exists is skipped, and the stored row stays unchanged. Update
 * operations come in suspending and blocking forms. Deletion is offered only for a single object,
 * as a suspending call.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BaseIgnoreDao<T> {
    /**
     * Under IGNORE, inserting a duplicate key does not throw and does not overwrite the existing
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Nullable
    Object insertSuspend(T obj, @NotNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Nullable
    Object insertAllSuspend(@NotNull Collection<? extends T> list, @NotNull Continuation<? super Unit> $completion);

    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert2(T obj);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @WorkerThread
    void insertAll(@NotNull Collection<? extends T> list);

    @Update
    @Nullable
    Object updateSuspend(T obj, @NotNull Continuation<? super Unit> $completion);

    @Update
    @Nullable
    Object updateAllSuspend(@NotNull Collection<? extends T> list, @NotNull Continuation<? super Unit> $completion);

    @Update
    @WorkerThread
    void update(T obj);

    @Update
    @WorkerThread
    void updateAll(@NotNull Collection<? extends T> list);

    @Delete
    @Nullable
    Object deleteSuspend(T obj, @NotNull Continuation<? super Unit> $completion);

}
