/*
 * Reads group_helper rows with the highest _id first: all of them, one by hash, gid and uid, the
 * latest with ds 0, or those with a given ds. It can also clear the table. Each operation comes in
 * a blocking form for worker threads or a suspend form.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupHelperTable

@Dao
interface GroupHelperDao : BaseDao<GroupHelperTable> {

    @WorkerThread
    @Query("SELECT * FROM $tableName ORDER BY _id DESC")
    fun getAll(): List<GroupHelperTable>

    /**
     * This is the suspend twin of getAll. Room returns an empty list, not null, when the table is
     * empty.
     */
    @Query("SELECT * FROM $tableName ORDER BY _id DESC")
    suspend fun loadAll(): List<GroupHelperTable>?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE hash = :hash AND gid = :gid AND uid=:uid")
    fun findByKey(hash: Long, gid: Long, uid: Long): GroupHelperTable?

    @Query("SELECT * FROM $tableName WHERE hash = :hash AND gid = :gid AND uid=:uid")
    suspend fun findByHashGidUid(hash: Long, gid: Long, uid: Long): GroupHelperTable?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE ds = 0 ORDER BY _id DESC LIMIT 1")
    fun findLatestPending(): GroupHelperTable?

    @Query("SELECT * FROM $tableName WHERE ds = 0 ORDER BY _id DESC LIMIT 1")
    suspend fun loadLatestPending(): GroupHelperTable?

    @Query("SELECT * FROM $tableName WHERE ds = :status ORDER BY _id DESC")
    suspend fun getByStatus(status: Int): List<GroupHelperTable>?

    @WorkerThread
    @Query("DELETE FROM $tableName")
    fun clearAll()

    /**
     * Empties the table, after which findLatestPending and loadLatestPending return null.
     */
    @Query("DELETE FROM $tableName")
    suspend fun deleteAll()

    companion object {
        private const val tableName = "group_helper"
    }
}
