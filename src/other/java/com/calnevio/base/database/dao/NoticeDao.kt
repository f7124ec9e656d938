/*
 * Reads and clears notice_friend_apply rows by fid, all at once, a page at a time, or only those
 * with status 0 and a positive fid. Pages order by SQLite's rowid, highest first, so limit 20 with
 * offset 40 returns the 41st to 60th rows.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.NoticeTable

@Dao
interface NoticeDao : BaseDao<NoticeTable> {
    companion object {
        private const val tableName = "notice_friend_apply"
    }

    // 查询特定 fid 的通知记录
    @Query("SELECT * FROM $tableName WHERE fid = :fid")
    suspend fun getNoticeByFid(fid: Long): NoticeTable?

    // 获取所有通知记录
    @Query("SELECT * FROM $tableName")
    suspend fun getAllNotices(): List<NoticeTable>

    // 删除所有通知记录
    @Query("DELETE FROM $tableName")
    suspend fun deleteAllNotices()

    // 分页获取通知记录
    @Query("SELECT * FROM $tableName ORDER BY rowid DESC LIMIT :limit OFFSET :offset")
    suspend fun getNoticesPage( limit: Int, offset: Int ): List<NoticeTable>


    // 统计 status=0 并且 fid > 0 的条数
    @Query("SELECT COUNT(*) FROM $tableName WHERE status = 0 AND fid > 0")
    suspend fun countPendingApplies(): Int

    /**
     * Uses the same filter as countPendingApplies, so the list size matches that count when no
     * write happens between the calls.
     */
    @Query("SELECT * FROM $tableName WHERE status = 0 AND fid > 0")
    suspend fun getPendingApplies(): List<NoticeTable>
}
