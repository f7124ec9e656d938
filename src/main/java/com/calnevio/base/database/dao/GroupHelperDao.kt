/*
 * Queries group_helper rows by hash, gid, uid and the ds status, with listings ordered by highest
 * _id first. Most reads suspend. fetchAll is the blocking counterpart of getAll, and loadAll
 * forwards to getAll.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupHelperTable

@Dao
interface GroupHelperDao : BaseDao<GroupHelperTable> {
    
    
    /**
     * Only rows with ds 0 qualify. The result is a list because several uids can share one hash
     * and gid.
     */
    @Query("SELECT * FROM group_helper WHERE hash = :hash AND ds = 0 AND gid = :gid")
    suspend fun getByHashAndGid(hash: Long, gid: Long): List<GroupHelperTable>

    @Query("SELECT * FROM group_helper WHERE hash = :hash AND gid = :gid AND uid=:uid")
    fun findByHashGidUid(hash: Long, gid: Long, uid: Long): GroupHelperTable

    @Query("SELECT * FROM group_helper WHERE hash = :hash AND gid = :gid AND uid=:uid")
    suspend fun getByHashGidUid(hash: Long, gid: Long, uid: Long): GroupHelperTable?

    @Query("SELECT * FROM group_helper ORDER BY _id DESC")
    suspend fun getAll(): List<GroupHelperTable>

    /**
     * Runs the same SQL as getAll, but blocks the calling thread.
     */
    @WorkerThread
    @Query("SELECT * FROM group_helper ORDER BY _id DESC")
    fun fetchAll(): List<GroupHelperTable>

    @Query("SELECT * FROM group_helper WHERE ds = :status ORDER BY _id DESC")
    suspend fun getByStatus(status: Int): List<GroupHelperTable>

    /**
     * Deletes exactly the ds 0 rows that getByHashAndGid returns and leaves rows with any other
     * ds.
     */
    @Query("DELETE FROM group_helper WHERE hash = :hash AND ds = 0 AND gid = :gid")
    suspend fun deleteByHashAndGid(hash: Long, gid: Long)

    suspend fun getLatestPending(): GroupHelperTable?

    fun getLatestPendingNow(): GroupHelperTable

    /** The same rows as getAll. */
    suspend fun loadAll(): List<GroupHelperTable> = getAll()
}
