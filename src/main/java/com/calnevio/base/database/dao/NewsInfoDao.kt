/*
 * Looks up one notice_info_table row by noticeId, returning null when absent, either blocking on a
 * worker thread or as a suspend call; the default method adds no logic of its own.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.NewsInfoTable

@Dao
interface NewsInfoDao : BaseDao<NewsInfoTable> {
    /**
     * 根据 noticeId 查询
     */
    @WorkerThread
    @Query("SELECT * FROM notice_info_table WHERE noticeId = :id")
    fun findByNoticeId(id: Long): NewsInfoTable?

    @Query("SELECT * FROM notice_info_table WHERE noticeId = :id")
    suspend fun findByNoticeIdSuspend(id: Long): NewsInfoTable?

    /** The same row as findByNoticeIdSuspend. */
    suspend fun loadNewsInfo(id: Long): NewsInfoTable? = findByNoticeIdSuspend(id)
}
