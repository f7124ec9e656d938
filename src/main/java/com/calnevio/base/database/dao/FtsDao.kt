/*
 * Searches and prunes the full-text table message_fts, matching text with SQLite's MATCH and
 * filtering by the qid, fid, time and hash columns. Searches return Fts rows. Deletes can clear a
 * qid, narrow it by fid (bound from fromId) and an upper hash bound, remove a single rowid, or
 * clear the whole table. Most operations are blocking, and a few have suspend forms for
 * coroutines.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.Fts
import com.calnevio.base.database.entity.FtsTable

@Dao
interface FtsDao : BaseDao<FtsTable> {
    /**
     * The keywords follow FTS query syntax rather than plain substring matching, and the search is
     * limited to one qid.
     */
    @WorkerThread
    @Query("SELECT * FROM message_fts WHERE (qid = :qid) AND (text MATCH :keywords)")
    fun searchByQidAndKeywords(qid: Long, keywords: String): List<Fts>

    @WorkerThread
    @Query("SELECT * FROM message_fts WHERE text MATCH :keywords")
    fun searchByKeywords(keywords: String): List<Fts>

    /**
     * Both time bounds are inclusive: with start 1000 and end 2000, rows at time 1000 and at 2000
     * are both returned.
     */
    @WorkerThread
    @Query("SELECT * FROM message_fts WHERE (qid = :qid) AND (text MATCH :keywords) AND (time >= :start) AND (time <= :end)")
    fun searchByQidKeywordsAndTimeRange(qid: Long, keywords: String, start: Long, end: Long): List<Fts>

    @WorkerThread
    @Query("SELECT * FROM message_fts WHERE (qid = :qid) AND (time >= :start) AND (time <= :end)")
    fun findByQidAndTimeRange(qid: Long, start: Long, end: Long): List<Fts>

    /**
     * Removes the rows of the qid whose hash is at or below the bound and returns how many were
     * deleted. For example, hash 500 removes rows at 120 and 500 but keeps 501.
     */
    @WorkerThread
    @Query("DELETE FROM message_fts WHERE qid = :qid AND hash <= :hash")
    fun deleteByQidAndHash(qid: Long, hash: Long): Int

    /**
     * Works like deleteByQidAndHash but is also limited to one fid, so rows of other fids under
     * the same qid survive. It returns the deleted count.
     */
    @WorkerThread
    @Query("DELETE FROM message_fts WHERE qid = :qid AND fid = :fromId AND hash <= :hash")
    fun deleteByQidAndHashCount(qid: Long, fromId: Long, hash: Long): Int

    @WorkerThread
    @Query("DELETE FROM message_fts WHERE qid = :qid")
    fun deleteByQid(qid: Long)

    /**
     * rowid is SQLite's implicit row key of the FTS table, not a declared column.
     */
    @WorkerThread
    @Query("DELETE FROM message_fts WHERE rowid = :rowId")
    fun deleteByRowId(rowId: Long)

    @WorkerThread
    @Query("DELETE FROM message_fts")
    fun deleteAll()

    /**
     * Room expands qidList into one bind parameter per element.
     */
    @Query("SELECT * FROM message_fts WHERE qid IN (:qidList) AND text MATCH :keywords")
    suspend fun searchByQidListAndKeywords(qidList: List<Long>, keywords: String): List<Fts>

    @Query("DELETE FROM message_fts WHERE qid = :qid")
    suspend fun deleteByQidSuspend(qid: Long)

    @Query("DELETE FROM message_fts WHERE rowid = :rowId")
    suspend fun deleteByRowIdSuspend(rowId: Long)

    @Query("DELETE FROM message_fts")
    suspend fun deleteAllSuspend()
}
