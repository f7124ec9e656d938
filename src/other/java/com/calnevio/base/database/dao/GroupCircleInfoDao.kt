/*
 * Reads and deletes group circle info by gid, either the whole row or a single column; all calls
 * suspend, and single-column reads return null when no row has the gid. Refresh candidates are
 * rows with seti 0 and q_la_tm strictly below queryTm: with queryTm 1000, 999 qualifies and 1000
 * does not. Rows with seti above 0 come back ordered by ctm, newest first.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupCircleInfoTable

@Dao
interface GroupCircleInfoDao : BaseDao<GroupCircleInfoTable> {

    @Query("SELECT * FROM $tableName WHERE gid = :gid")
    suspend fun findGroupCircleInfo(gid: Long): GroupCircleInfoTable?

    @Query("SELECT seti FROM $tableName WHERE gid = :gid")
    suspend fun getSeti(gid: Long): Int?

    @Query("SELECT admin FROM $tableName WHERE gid = :gid")
    suspend fun getAdmin(gid: Long): Int?

    @Query("DELETE FROM $tableName WHERE gid = :gid")
    suspend fun deleteGroupCircleInfo(gid: Long)

    @Query("SELECT ownerId FROM $tableName WHERE gid = :gid")
    suspend fun getOwnerId(gid: Long): Long?

    @Query("SELECT * FROM $tableName WHERE gid IN (:gids) AND seti = 0 AND q_la_tm < :queryTm")
    suspend fun getStaleGroupCircleInfos(gids: List<Long>, queryTm: Long): List<GroupCircleInfoTable>?

    @Query("SELECT * FROM $tableName WHERE seti > 0 ORDER BY ctm DESC")
    suspend fun getActiveGroupCircleInfos(): List<GroupCircleInfoTable>?

    companion object {
        private const val tableName = "group_circle_info_table_name"
    }
}
