/*
 * Reads and deletes notice_helper_table records grouped by qid, newest first by hash. Paging uses
 * the last hash of a page as a cursor: with hashes 9, 7, 5 and 3 and a limit of 2,
 * getRecentRecords gives 9 and 7, then getRecordsBefore with lastHash 7 gives 5 and 3, since the
 * strict less-than skips the cursor row.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.NewsRecordsTable

@Dao
interface NewsRecordsDao : BaseIgnoreDao<NewsRecordsTable> {
    companion object {
        private const val tableName = "notice_helper_table"
    }
    //删除好友消息
    @Query("DELETE FROM $tableName WHERE qid = :qid")
    suspend fun deleteRecords(qid: Long)

    @Query("DELETE FROM $tableName")
    suspend fun deleteAllRecords()

    /**
     * Same DELETE as deleteAllRecords, as a plain blocking call.
     */
    @Query("DELETE FROM $tableName")
    fun deleteAllRecordsSync()


    //获取最近消息记录
    @Query("SELECT * FROM $tableName WHERE qid = :qid ORDER BY hash DESC LIMIT 1")
    suspend fun loadLatestRecord(qid: Long): NewsRecordsTable?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE qid = :qid ORDER BY hash DESC LIMIT 1")
    fun getLatestRecord(qid: Long): NewsRecordsTable?
    //滚动获取消息记录
    @Query("SELECT * FROM $tableName WHERE qid = :qid ORDER BY hash DESC LIMIT :limit")
    suspend fun getRecentRecords(qid: Long, limit: Int): List<NewsRecordsTable>
    //获取消息记录分页
    @Query("SELECT * FROM $tableName WHERE qid = :qid AND hash < :lastHash ORDER BY hash DESC LIMIT :limit")
    suspend fun getRecordsBefore(qid: Long, lastHash: Long, limit: Int): List<NewsRecordsTable>
}
