/*
 * Reads and edits group_info rows keyed by gid through Room: each UPDATE sets one column of one
 * group, and each search matches a keyword against name and pinyin with LIKE. Suspend queries run
 * on Room's own executor, while the @WorkerThread twins block the caller. The default methods at
 * the end only forward to these queries. An UPDATE or DELETE for an unknown gid changes nothing.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupInfoTable

@Dao
interface GroupInfoDao : BaseDao<GroupInfoTable> {
    @Query("UPDATE group_info SET mute = :state  WHERE gid = :gid")
    suspend fun updateMute(gid: Long, state: Int)

    @WorkerThread
    @Query("UPDATE group_info SET mini = :isMini WHERE gid = :gid")
    fun updateMini(gid: Long, isMini: Boolean)

    /**
     * Resets every row to 0, after which getMutedGroups and getMutedGroupsBlocking return an empty
     * list.
     */
    @Query("UPDATE group_info SET mute = 0")
    suspend fun clearMute()

    @Query("UPDATE group_info SET anonymous = :anonymous WHERE gid = :gid")
    fun updateAnonymous(gid: Long, anonymous: Long)

    @Query("UPDATE group_info SET seti = :seti WHERE gid = :gid")
    suspend fun updateSeti(gid: Long, seti: Int)

    @Query("UPDATE group_info SET rt = :riskTime  WHERE gid = :gid")
    suspend fun updateRiskTime(gid: Long, riskTime: Long)

    @Query("UPDATE group_info SET level = :level WHERE gid = :gid")
    suspend fun updateLevel(gid: Long, level: Long)

    @Query("UPDATE group_info SET owner = :owner WHERE gid = :gid")
    suspend fun updateOwner(gid: Long, owner: Long)

    /**
     * Any mute value of 1 or more counts, so a row written by updateMute with 2 is returned too.
     */
    @Query("SELECT * FROM group_info  WHERE mute >= 1")
    suspend fun getMutedGroups(): List<GroupInfoTable>

    @WorkerThread
    @Query("SELECT * FROM group_info  WHERE mute >= 1")
    fun getMutedGroupsBlocking(): List<GroupInfoTable>

    @Query("SELECT * FROM group_info WHERE gid = :gid")
    suspend fun loadGroupInfo(gid: Long): GroupInfoTable?

    @WorkerThread
    @Query("SELECT * FROM group_info WHERE gid = :gid")
    fun getGroupInfo(gid: Long): GroupInfoTable?

    @Query("DELETE FROM group_info WHERE gid=:groupId")
    suspend fun deleteGroup(groupId: Long)

    /**
     * An empty keyword turns the pattern into %% and matches every row with a non-null name or
     * pinyin; SQLite LIKE ignores case only for ASCII letters.
     */
    @WorkerThread
    @Query("SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%') ")
    fun findGroupsByKeyword(keywordUpper: String): List<GroupInfoTable>

    @WorkerThread
    @Query("SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%') LIMIT :limit")
    fun findGroupsByKeywordLimit(keywordUpper: String, limit: Int): List<GroupInfoTable>

    /**
     * Unlike the two find methods, this also matches xid.
     */
    @Query("SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%')  or (xid LIKE '%' || :keywordUpper || '%') ")
    suspend fun searchGroups(keywordUpper: String): List<GroupInfoTable>

    @WorkerThread
    @Query("SELECT * FROM group_info")
    fun getAllGroups(): List<GroupInfoTable>

    /**
     * Room stores the Boolean from updateMini as 1 or 0, so a group set with updateMini(gid, true)
     * is listed here unless its status is 8.
     */
    @Query("SELECT * FROM group_info WHERE mini=1 AND status!=8")
    suspend fun getMiniGroups(): List<GroupInfoTable>

    /**
     * The same row as loadGroupInfo, under the names other callers use.
     */
    suspend fun getGroupById(gid: Long): GroupInfoTable? = loadGroupInfo(gid)

    suspend fun getGroupByID(gid: Long): GroupInfoTable? = loadGroupInfo(gid)

    @WorkerThread
    fun getAllGroupInfo(): List<GroupInfoTable> = getAllGroups()
}
