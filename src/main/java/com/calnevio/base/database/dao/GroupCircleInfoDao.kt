/*
 * Reads and deletes group circle info by gid, either the whole row or a single column. It also
 * picks rows by the seti flag: seti 0 with an old q_la_tm for refresh, and seti above 0 for the
 * pending list ordered by ctm, newest first. The two default methods forward to the generated
 * queries.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupCircleInfoTable

@Dao
interface GroupCircleInfoDao : BaseDao<GroupCircleInfoTable> {
    @Query("SELECT * FROM group_circle_info_table_name WHERE gid = :gid")
    suspend fun getByGid(gid: Long): GroupCircleInfoTable?

    @Query("DELETE FROM group_circle_info_table_name WHERE gid = :gid")
    suspend fun deleteByGid(gid: Long)

    /**
     * Uses a strict less-than: with queryTm 1000, a row at q_la_tm 999 is returned and one at 1000
     * is not. Rows with any seti other than 0 are never returned.
     */
    @Query("SELECT * FROM group_circle_info_table_name WHERE gid IN (:gids) AND seti = 0 AND q_la_tm < :queryTm")
    suspend fun getStaleCircleInfos(gids: List<Long>, queryTm: Long): List<GroupCircleInfoTable>

    /**
     * Returns null when no row has the gid.
     */
    @Query("SELECT admin FROM group_circle_info_table_name WHERE gid = :gid")
    suspend fun getAdminFlag(gid: Long): Int?

    @Query("SELECT ownerId FROM group_circle_info_table_name WHERE gid = :gid")
    suspend fun getOwnerId(gid: Long): Long?

    @Query("SELECT * FROM group_circle_info_table_name WHERE seti > 0 ORDER BY ctm DESC")
    suspend fun getPendingCircleInfos(): List<GroupCircleInfoTable>

    /** The same delete as deleteByGid. */
    suspend fun deleteGroupCircleInfo(gid: Long) = deleteByGid(gid)

    /** The same value as getAdminFlag. */
    suspend fun getAdmin(gid: Long): Int? = getAdminFlag(gid)
}
