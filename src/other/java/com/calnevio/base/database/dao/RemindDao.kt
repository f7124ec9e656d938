/*
 * Deletes, counts and lists remind_table rows, narrowed by qid, by sender in the from column, and
 * by hash, either exactly, up to a bound or within an inclusive range. Blocking forms are meant
 * for worker threads, and Room runs the suspend forms off the caller's thread.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.RemindTable

@Dao
interface RemindDao : BaseDao<RemindTable> {
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid")
    fun deleteByQid(qid: Long)

    /**
     * from is quoted because FROM is an SQL keyword.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND `from` = :uid")
    fun deleteByQidAndFrom(qid: Long, uid: Long)

    /**
     * The hash bound is inclusive, so hash 10 removes that sender's rows in the qid whose hash is
     * 10 or less.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND `from` = :uid AND hash <= :hash")
    fun deleteByQidFromUpToHash(qid: Long, uid: Long, hash: Long)

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND hash <= :hash")
    fun deleteByQidUpToHash(qid: Long, hash: Long)

    /**
     * Both bounds are inclusive, so 5 to 8 removes hashes 5 through 8, and a min above the max
     * removes nothing. The result is the number of rows deleted.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND hash >= :minHash AND hash <= :maxHash")
    fun deleteByQidInHashRange(qid: Long, minHash: Long, maxHash: Long): Int

    @Query("DELETE FROM remind_table WHERE qid = :qid AND hash >= :minHash AND hash <= :maxHash")
    suspend fun deleteByQidInHashRangeSuspend(qid: Long, minHash: Long, maxHash: Long): Int

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE hash = :hash")
    fun deleteByHash(hash: Long)

    /**
     * COUNT always yields one row, so this gives 0 rather than null on an empty table.
     */
    @WorkerThread
    @Query("SELECT COUNT(*) FROM remind_table")
    fun countAll(): Int?

    @Query("SELECT COUNT(*) FROM remind_table")
    suspend fun countAllSuspend(): Int

    @WorkerThread
    @Query("DELETE FROM remind_table")
    fun deleteAll()

    /**
     * Runs the same delete as deleteByQid but returns how many rows were removed.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid")
    fun deleteAllForQid(qid: Long): Int

    @Query("DELETE FROM remind_table WHERE hash = :hash")
    suspend fun deleteByHashSuspend(hash: Long)

    @Query("DELETE FROM remind_table WHERE qid = :qid")
    suspend fun deleteByQidSuspend(qid: Long)

    @Query("DELETE FROM remind_table")
    suspend fun deleteAllSuspend()

    @Query("SELECT * FROM remind_table")
    suspend fun getAllSuspend(): List<RemindTable>

    /**
     * Returns an empty list when the qid has no rows.
     */
    @Query("SELECT * FROM remind_table WHERE qid = :qid")
    suspend fun getByQidSuspend(qid: Long): List<RemindTable>
}
