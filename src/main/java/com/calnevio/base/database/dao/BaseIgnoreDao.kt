/*
 * Generic Room DAO base with the same insert, update and delete methods as BaseDao, in suspend and
 * blocking forms, except that inserts use IGNORE instead of REPLACE. Update and delete match rows
 * by primary key. Blocking forms run on the calling thread and carry @WorkerThread. The
 * short-named default methods at the end forward to the blocking forms.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseIgnoreDao<T> {

    /**
     * With IGNORE, when the row's key is already stored, the stored row stays unchanged and the
     * new row is dropped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSuspend(row: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllSuspend(rows: Collection<T>)

    @Update
    suspend fun updateSuspend(row: T)

    @Update
    suspend fun updateAllSuspend(rows: Collection<T>)

    @Delete
    suspend fun deleteSuspend(row: T)

    @Delete
    suspend fun deleteAllSuspend(rows: Collection<T>)

    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBlocking(row: T)

    /**
     * For a collection, each clashing row is skipped on its own, and the remaining rows are still
     * inserted.
     */
    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllBlocking(rows: Collection<T>)

    @WorkerThread
    @Update
    fun updateBlocking(row: T)

    @WorkerThread
    @Update
    fun updateAllBlocking(rows: Collection<T>)

    @WorkerThread
    @Delete
    fun deleteBlocking(row: T)

    @WorkerThread
    @Delete
    fun deleteAllBlocking(rows: Collection<T>)

    /**
     * The same blocking writes under the names most callers use.
     */
    @WorkerThread
    fun insert(row: T) = insertBlocking(row)

    @WorkerThread
    fun insert2(row: T) = insertBlocking(row)

    @WorkerThread
    fun insertAll(rows: Collection<T>) = insertAllBlocking(rows)

    @WorkerThread
    fun update(row: T) = updateBlocking(row)

    @WorkerThread
    fun updateAll(rows: Collection<T>) = updateAllBlocking(rows)
}
