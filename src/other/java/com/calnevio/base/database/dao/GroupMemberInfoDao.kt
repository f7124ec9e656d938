/*
 * Reads and edits group_member_info rows, each one member identified by gid and mid, with the
 * table name spliced into every query from the companion constant. Single-row lookups and
 * getAdminLevel return null when no member matches, and list queries return an empty list. The
 * admin queries take default bounds 7 and 15, both exclusive, so countAdmins(gid) counts admin
 * values 8 through 14 and getAdmins(gid) returns those same rows.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupMemberTable

@Dao
interface GroupMemberInfoDao : BaseDao<GroupMemberTable> {

    companion object {
        private const val tableName = "group_member_info"
    }

    //获取群成员去掉群主
    @Query("SELECT COUNT(mid) FROM $tableName WHERE gid = :gid AND admin > :min AND admin<:max")
    suspend fun countAdmins(gid: Long, min: Int = 7, max: Int = 15): Int

    //获取群内管理员
    @Query("SELECT * FROM $tableName WHERE gid = :gid AND admin > :min AND admin<:max")
    suspend fun getAdmins(gid: Long, min: Int = 7, max: Int = 15): List<GroupMemberTable>

    //删除群内所有人
    @Query("DELETE FROM $tableName WHERE gid = :groupId")
    suspend fun removeGroupMembers(groupId: Long)

    /**
     * Same DELETE as removeGroupMembers.
     */
    @Query("DELETE FROM $tableName WHERE gid = :groupId")
    suspend fun deleteGroupMembers(groupId: Long)

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE gid = :groupId")
    fun deleteAllMembersSync(groupId: Long)

    //删除单个群成员
    @Query("DELETE FROM $tableName WHERE gid = :groupId AND mid = :memberId")
    suspend fun deleteMember(groupId: Long, memberId: Long)

    //获取群成员
    @Query("SELECT * FROM $tableName WHERE gid = :groupId AND mid = :memberId")
    suspend fun getMember(groupId: Long, memberId: Long): GroupMemberTable?

    @Query("SELECT * FROM $tableName WHERE gid = :gid")
    suspend fun getMembers(gid: Long): MutableList<GroupMemberTable>

    /**
     * Blocking form of getMember, with null when the member is absent.
     */
    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE gid = :groupId AND mid = :memberId")
    fun getMemberSync(groupId: Long, memberId: Long): GroupMemberTable?

    //获取群成员数量
    @Query("SELECT COUNT(mid) FROM $tableName WHERE gid = :gid")
    suspend fun countMembers(gid: Long): Int

    //获取群内的群主
    @Query("SELECT * FROM $tableName WHERE gid = :groupId AND admin = 15")
    suspend fun getOwner(groupId: Long): GroupMemberTable?
    //获取群成员等级
    @Query("SELECT admin FROM $tableName WHERE gid = :groupId AND mid = :memberId")
    suspend fun getAdminLevel(groupId: Long, memberId: Long): Int?

    //更新群成员权限
    @Query("UPDATE $tableName SET admin = :admin WHERE gid= :gid AND mid = :uid")
    suspend fun updateAdmin(gid: Long, uid: Long, admin: Int)

    //更新成员禁言状态
    @Query("UPDATE $tableName SET ban_tm_end = :silent WHERE gid= :gid AND mid = :uid")
    suspend fun updateBanEnd(gid: Long, uid: Long, silent: Long)

    /**
     * Oldest ctm first; SQLite treats a negative limit as no limit.
     */
    @Query("SELECT * FROM $tableName WHERE gid = :groupId ORDER BY ctm ASC LIMIT :limiter")
    suspend fun getMembersLimited(groupId: Long, limiter: Int = 100000):List<GroupMemberTable> //这个有需要放开数量限制的时候 才调用

    //搜索群成员
    @Query("""
        SELECT * FROM $tableName WHERE gid = :groupId AND ((name LIKE '%' || :keyword || '%') or (alias LIKE '%' || :keyword || '%') or (original_name LIKE '%' || :keyword || '%') or (bid LIKE '%' || :keyword || '%'))
    """)
    /**
     * The parentheses keep the gid filter over all four LIKE alternatives; without them AND would
     * bind tighter than OR, and members of other groups could match.
     */
    suspend fun searchMembers(groupId: Long, keyword: String): List<GroupMemberTable>
}
