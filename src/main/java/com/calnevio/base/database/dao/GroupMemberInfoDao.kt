/*
 * Queries and updates group_member_info, where a row is one member identified by the pair gid and
 * mid. Lookups of one member, of the row whose admin is 15, or of a member's admin value return
 * null when nothing matches; list queries return an empty list instead. Suspend and @WorkerThread
 * forms of the same SQL sit side by side, and the last three default methods only forward to the
 * queries above.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GroupMemberTable

@Dao
interface GroupMemberInfoDao : BaseDao<GroupMemberTable> {
    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    suspend fun queryMember(groupId: Long, memberId: Long): GroupMemberTable?

    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    @WorkerThread
    fun queryMemberBlocking(groupId: Long, memberId: Long): GroupMemberTable?

    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND admin = 15")
    suspend fun queryOwner(groupId: Long): GroupMemberTable?

    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND admin = 15")
    @WorkerThread
    fun queryOwnerBlocking(groupId: Long): GroupMemberTable?

    @Query("SELECT admin FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    suspend fun queryAdminLevel(groupId: Long, memberId: Long): Int?

    @Query("SELECT * FROM group_member_info WHERE gid = :groupId ORDER BY ctm ASC LIMIT :limiter")
    suspend fun queryGroupMemberList(groupId: Long, limiter: Int): List<GroupMemberTable>

    /**
     * The parentheses keep the gid filter over all four alternatives; without them AND binds
     * tighter than OR, and rows from other groups whose alias, original_name or bid matched would
     * be returned.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :groupId AND ((name LIKE '%' || :keyword || '%') or (alias LIKE '%' || :keyword || '%') or (original_name LIKE '%' || :keyword || '%') or (bid LIKE '%' || :keyword || '%'))")
    suspend fun searchMembers(groupId: Long, keyword: String): List<GroupMemberTable>

    @Query("DELETE FROM group_member_info WHERE gid = :groupId AND mid = :memberId")
    suspend fun deleteMember(groupId: Long, memberId: Long)

    /**
     * Same DELETE as deleteByGroupId, but blocking.
     */
    @WorkerThread
    @Query("DELETE FROM group_member_info WHERE gid = :groupId")
    fun deleteGroupMembersBlocking(groupId: Long)

    @Query("DELETE FROM group_member_info WHERE gid = :groupId")
    suspend fun deleteByGroupId(groupId: Long)

    /**
     * Highest admin value first; members with equal admin come back in no fixed order.
     */
    @Query("SELECT * FROM group_member_info WHERE gid = :gid ORDER BY admin DESC")
    suspend fun queryMembersOrderByAdmin(gid: Long): List<GroupMemberTable>

    /**
     * Both bounds are exclusive: with min 7 and max 15 only admin values 8 through 14 are counted,
     * the same rows queryAllAdmin lists.
     */
    @Query("SELECT COUNT(mid) FROM group_member_info WHERE gid = :gid AND admin > :min AND admin<:max")
    suspend fun queryAdminCount(gid: Long, min: Int, max: Int): Int

    @Query("SELECT COUNT(mid) FROM group_member_info WHERE gid = :gid")
    suspend fun queryMemberCount(gid: Long): Int

    @Query("SELECT * FROM group_member_info WHERE gid = :gid AND admin > :min AND admin<:max")
    suspend fun queryAllAdmin(gid: Long, min: Int, max: Int): List<GroupMemberTable>

    @Query("UPDATE group_member_info SET admin = :admin WHERE gid= :gid AND mid = :uid")
    suspend fun updateAdmin(gid: Long, uid: Long, admin: Int)

    @Query("UPDATE group_member_info SET ban_tm_end = :silent WHERE gid= :gid AND mid = :uid")
    suspend fun updateBanTimeEnd(gid: Long, uid: Long, silent: Long)

    /**
     * The same queries under the names other callers use.
     */
    suspend fun getMember(groupId: Long, memberId: Long): GroupMemberTable? = queryMember(groupId, memberId)

    suspend fun updateBanEnd(gid: Long, uid: Long, silent: Long) = updateBanTimeEnd(gid, uid, silent)

    suspend fun countByGroupId(gid: Long): Int = queryMemberCount(gid)
}
