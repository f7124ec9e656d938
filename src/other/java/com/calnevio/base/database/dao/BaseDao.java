/*
 * Declares a generic Room DAO contract for any entity type T, covering insert, update and delete.
 * Most operations come in two forms: a suspending one that takes a Continuation and returns
 * Object, and a blocking one marked @WorkerThread. Every insert uses the REPLACE conflict
 * strategy. Sub-interfaces add their own queries on top of these.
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
public interface BaseDao<T> {
    /**
     * With REPLACE, inserting an object whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertSuspend(T obj, @NotNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAllSuspend(@NotNull Collection<? extends T> list, @NotNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @WorkerThread
    void insert2(T obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @WorkerThread
    void insertAll(@NotNull Collection<? extends T> list);

    /**
     * Room matches rows to update by the entity's primary key. An object with no stored row
     * changes nothing.
     */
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

    /**
     * For deletion, only the collection form has a blocking variant. There is no blocking
     * single-object delete.
     */
    @Delete
    @Nullable
    Object deleteSuspend(T obj, @NotNull Continuation<? super Unit> $completion);

    @Delete
    @Nullable
    Object deleteAllSuspend(@NotNull Collection<? extends T> list, @NotNull Continuation<? super Unit> $completion);

    @Delete
    @WorkerThread
    void deleteAll(@NotNull Collection<? extends T> list);

}
