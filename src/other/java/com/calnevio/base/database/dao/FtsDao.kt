/*
 * Reads and deletes rows of the full-text table message_fts, matching text with SQLite's MATCH and
 * filtering by qid, fid, hash or rowid. Most operations come in a blocking form marked for worker
 * threads and a suspend form for coroutines. Deletes range from one rowid, to a set of rowids, to
 * a qid, to a qid narrowed by fid or by an upper hash bound, to the whole table.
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
     * rowid is SQLite's implicit key of the FTS table. The lookup returns null when no row has it.
     */
    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE rowid = :rowId")
    fun findByRowId(rowId: Long): Fts?

    @Query("SELECT * FROM $tableName WHERE rowid = :rowId")
    suspend fun loadByRowId(rowId: Long): Fts?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE text MATCH :keywords")
    fun searchByKeywords(keywords: String): List<Fts>

    /**
     * The keywords follow FTS query syntax, and the search runs across every qid.
     */
    @Query("SELECT * FROM $tableName WHERE text MATCH :keywords")
    suspend fun loadByKeywords(keywords: String): List<Fts>?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE qid IN (:qidList) AND text MATCH :keywords")
    fun searchByQids(qidList: List<Long>, keywords: String): List<Fts>

    /**
     * Room expands qidList into one bind parameter per element, so a single statement searches all
     * the listed qids.
     */
    @Query("SELECT * FROM $tableName WHERE qid IN (:qidList) AND text MATCH :keywords")
    suspend fun searchByQidsAndKeywords(qidList: List<Long>, keywords: String): List<Fts>?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE (qid = :qid) AND (text MATCH :keywords)")
    fun searchByQidAndKeywords(qid: Long, keywords: String): List<Fts>

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE rowid = :rowId")
    fun deleteByRowId(rowId: Long)

    /**
     * Removes every listed rowid in one statement, since Room binds each element of rowIds
     * separately.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE rowid IN (:rowIds)")
    fun deleteByRowIds(rowIds: Collection<Long>)

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE qid = :qid")
    fun deleteByQid(qid: Long)

    /**
     * Removes only the rows of the qid that come from this fid; other fids under that qid stay.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE qid = :qid AND fid = :fromId")
    fun deleteByQidAndFid(qid: Long, fromId: Long)

    /**
     * The bound is inclusive: hash 500 removes rows at 120 and 500 but keeps 501.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE qid = :qid AND hash <= :hash")
    fun deleteByQidAndHash(qid: Long, hash: Long)

    /**
     * Combines both filters, so only rows with this qid, this fid and a hash at or below the bound
     * are removed.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE qid = :qid AND fid = :fromId AND hash <= :hash")
    fun deleteByQidFidAndHash(qid: Long, fromId: Long, hash: Long)

    @WorkerThread
    @Query("DELETE FROM $tableName")
    fun clearAll()

    @Query("DELETE FROM $tableName")
    suspend fun deleteAllMessages()

    @Query("DELETE FROM $tableName WHERE rowid = :rowId")
    suspend fun removeByRowId(rowId: Long)

    @Query("DELETE FROM $tableName WHERE qid = :qid")
    suspend fun removeByQid(qid: Long)

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE qid = :qid")
    fun deleteMessagesByQid(qid: Long)


    companion object {
        private const val tableName = "message_fts"
    }
}
