/*
 * Reads, searches and edits group_info rows keyed by gid through Room, with many queries splicing
 * the table name in from the companion constant. Suspend functions run on Room's executor; the
 * @WorkerThread ones block their caller. The mini flag splits the table, and four queries read,
 * count or delete by its value, each in one statement.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupInfoTable

@Dao
interface GroupInfoDao : BaseDao<GroupInfoTable> {
    companion object {
        private const val tableName = "group_info"
    }

    @Query("SELECT * FROM group_info WHERE gid = :gid")
    suspend fun getGroupById(gid: Long): GroupInfoTable?

    @WorkerThread
    @Query("SELECT * FROM group_info WHERE gid = :gid")
    fun getGroupInfo(gid: Long): GroupInfoTable?

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE mute >= 1")
    fun getMutedGroups(): List<GroupInfoTable>

    @Query("SELECT * FROM $tableName WHERE mute >= 1")
    suspend fun loadMutedGroups(): List<GroupInfoTable>

    @Query("SELECT gid FROM $tableName")
    suspend fun getAllGroupIds(): List<Long>

    /**
     * An empty keyword makes the pattern %% and matches every row with a non-null name or pinyin;
     * LIKE ignores case only for ASCII.
     */
    @Query("""
        SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%') 
    """)
    suspend fun searchGroups(keywordUpper: String): List<GroupInfoTable>

    //搜索群配置
    @Query("""
        SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%')  or (xid LIKE '%' || :keywordUpper || '%') 
    """)
    /**
     * Also matches xid, so a keyword found only in xid returns the group here but not from
     * searchGroups.
     */
    suspend fun searchGroupsWithXid(keywordUpper: String): List<GroupInfoTable>

    @WorkerThread
    @Query("""
        SELECT * FROM group_info WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%') 
    """)
    fun searchGroupsSync(keywordUpper: String): List<GroupInfoTable>

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE (name LIKE '%' || :keywordUpper || '%') or (pinyin LIKE '%' || :keywordUpper || '%') LIMIT :limit")
    fun searchGroupsLimited(keywordUpper: String, limit: Int): List<GroupInfoTable>

    @WorkerThread
    @Query("SELECT * FROM group_info")
    fun getAllGroups(): List<GroupInfoTable>

    @WorkerThread
    @Query("UPDATE $tableName SET top = :isTop WHERE gid = :gid")
    fun updateTop(gid: Long, isTop: Boolean)

    /**
     * Room writes the Boolean as 1 or 0, which is what the mini=1 and mini=0 filters below compare
     * against.
     */
    @WorkerThread
    @Query("UPDATE $tableName SET mini = :isMini WHERE gid = :gid")
    fun updateMini(gid: Long, isMini: Boolean)

    @Query("DELETE FROM $tableName WHERE gid=:groupId")
    suspend fun deleteGroup(groupId: Long)

    @Query("UPDATE group_info SET seti = :seti WHERE gid = :gid")
    suspend fun updateSeti(gid: Long, seti: Int)

    @Query("UPDATE group_info SET owner = :owner WHERE gid = :gid")
    suspend fun updateOwner(gid: Long, owner: Long)

    @Query("UPDATE group_info SET anonymous = :anonymous WHERE gid = :gid")
    suspend fun updateAnonymous(gid: Long, anonymous: Long)

    @Query("UPDATE $tableName SET mute = :state  WHERE gid = :gid")
    suspend fun updateMute(gid: Long, state: Int)

    @Query("UPDATE $tableName SET rt = :riskTime  WHERE gid = :gid")
    suspend fun updateRiskTime(gid: Long, riskTime: Long)

    /**
     * Rows with status 8 are left out even when mini is 1.
     */
    @Query("SELECT * FROM $tableName WHERE mini=1 AND status!=8")
    suspend fun getMiniGroups(): List<GroupInfoTable>

    @Query("SELECT * FROM $tableName WHERE mini=0")
    suspend fun getNonMiniGroups(): List<GroupInfoTable>

    @Query("DELETE FROM $tableName WHERE mini=0")
    suspend fun deleteNonMiniGroups()

    @Query("SELECT COUNT(gid) FROM $tableName WHERE mini=0")
    suspend fun countNonMiniGroups(): Int

    @Query("SELECT * FROM $tableName")
    suspend fun loadAllGroups(): List<GroupInfoTable>

    /**
     * Sets mute to 0 on every row, so getMutedGroups and loadMutedGroups return nothing until
     * updateMute sets a value of 1 or more again.
     */
    @Query("UPDATE $tableName SET mute = 0")
    suspend fun clearAllMute()
}
