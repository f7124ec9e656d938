/*
 * Looks up one notice_info_table row by noticeId, with null when absent, through a suspend call or
 * a blocking @WorkerThread call that share the same SQL.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.NewsInfoTable

@Dao
interface NewsInfoDao : BaseDao<NewsInfoTable> {
    companion object {
        private const val tableName = "notice_info_table"
    }

    //获取信息
    @Query("SELECT * FROM $tableName WHERE noticeId = :id")
    suspend fun loadNewsInfo(id: Long): NewsInfoTable?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE noticeId = :id")
    fun getNewsInfo(id: Long): NewsInfoTable?
}
