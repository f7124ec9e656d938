/*
 * Deletes, counts and lists remind_table rows, selected by qid, by sender in the from column, or
 * by hash. Blocking forms are meant for worker threads, and Room runs the suspend forms off the
 * caller's thread.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.RemindTable

@Dao
interface RemindDao : BaseDao<RemindTable> {
    @Query("DELETE FROM remind_table")
    @WorkerThread
    fun deleteAll()

    @WorkerThread
    @Query("SELECT COUNT(*) FROM remind_table")
    fun count(): Int?

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid")
    fun deleteByQid(qid: Long)

    /**
     * Runs the same delete as deleteByQid but returns how many rows were removed, so 0 means the
     * qid had none.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid")
    fun deleteByQidCounted(qid: Long): Int

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE hash = :hash")
    fun deleteByHash(hash: Long)

    @Query("SELECT * FROM remind_table")
    suspend fun getAll(): List<RemindTable>

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND hash <= :hash")
    fun deleteByQidUpToHash(qid: Long, hash: Long): Int

    /**
     * The from column is quoted because FROM is an SQL keyword, and the hash bound is inclusive.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND `from` = :uid AND hash <= :hash")
    fun deleteByQidAndUidUpToHash(qid: Long, uid: Long, hash: Long)

    @Query("DELETE FROM remind_table")
    suspend fun deleteAllSuspend()

    @Query("DELETE FROM remind_table WHERE hash = :hash")
    suspend fun deleteByHashSuspend(hash: Long)

    @Query("SELECT COUNT(*) FROM remind_table")
    suspend fun countSuspend(): Int

    /**
     * Both bounds are inclusive, so 5 to 8 removes hashes 5, 6, 7 and 8 for that qid. A min above
     * the max removes nothing.
     */
    @Query("DELETE FROM remind_table WHERE qid = :qid AND hash >= :minHash AND hash <= :maxHash")
    suspend fun deleteByHashRange(qid: Long, minHash: Long, maxHash: Long): Int?
}
