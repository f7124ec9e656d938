/*
 * Handles notice_friend_apply: listing rows with status 0 and a positive fid, looking up or
 * deleting by fid, and paging all rows by mtm, newest first. With limit 20 and offset 40, a page
 * holds rows 41 to 60.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.NoticeTable

@Dao
interface NoticeDao : BaseDao<NoticeTable> {
    @Query("SELECT * FROM notice_friend_apply WHERE status = 0 AND fid > 0")
    suspend fun getPendingFriendApplies(): List<NoticeTable>

    @Query("DELETE FROM notice_friend_apply WHERE fid = :fid")
    suspend fun deleteByFid(fid: Long)

    // 查询分页 (按 mtm 降序)
    @Query("SELECT * FROM notice_friend_apply ORDER BY mtm DESC LIMIT :limit OFFSET :offset")
    suspend fun getApplyPage(limit: Int, offset: Int): List<NoticeTable>

    // 清空所有
    @Query("DELETE FROM notice_friend_apply")
    suspend fun deleteAllApplies()

    @Query("SELECT * FROM notice_friend_apply WHERE fid = :fid")
    suspend fun findByFid(fid: Long): NoticeTable?
}
