/*
 * Pages through the notice_helper_table records of one qid, newest first by hash, using the last
 * hash of a page as the cursor for the next. With hashes 9, 7, 5 and 3 and a limit of 2,
 * getRecordsByQid returns 9 and 7, and getRecordsBeforeHash with lastHash 7 returns 5 and 3, since
 * the strict less-than never repeats the cursor row.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.NewsRecordsTable

@Dao
interface NewsRecordsDao : BaseIgnoreDao<NewsRecordsTable> {
    /**
     * Same query as findLatestByQid, but blocking; null when the qid has no records.
     */
    @WorkerThread
    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid ORDER BY hash DESC LIMIT 1")
    fun findLatestByQidSync(qid: Long): NewsRecordsTable?

    @Query("SELECT * FROM notice_helper_table WHERE reportId = :rId")
    suspend fun findByReportId(rId: Long): NewsRecordsTable?

    /**
     * 分页查询 (根据 hash 降序)
     * @param lastHash 游标，上一页最后一条的 hash
     */
    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid AND hash < :lastHash ORDER BY hash DESC LIMIT :limit")
    suspend fun getRecordsBeforeHash(qid: Long, lastHash: Long, limit: Int): List<NewsRecordsTable>

    /**
     * 查询最新的一批记录
     */
    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid ORDER BY hash DESC LIMIT :limit")
    suspend fun getRecordsByQid(qid: Long, limit: Int): List<NewsRecordsTable>

    @Query("SELECT * FROM notice_helper_table WHERE qid = :qid ORDER BY hash DESC LIMIT 1")
    suspend fun findLatestByQid(qid: Long): NewsRecordsTable?

    /**
     * 删除某个 qid 的所有记录
     */
    @Query("DELETE FROM notice_helper_table WHERE qid = :qid")
    suspend fun deleteByQid(qid: Long)

    /**
     * 删除所有记录
     */
    @Query("DELETE FROM notice_helper_table")
    suspend fun deleteAll()

    /**
     * Same DELETE as deleteAll, as a plain blocking call.
     */
    @Query("DELETE FROM notice_helper_table")
    fun clearAll()
}
