/*
 * Answers admin and membership questions about a group through a lazily created repository, and
 * sorts user lists in descending order. isAdmin and adminIsOnline both go through getAdmins, which
 * logs the response code and casts the response data to a role list. When that data is null they
 * get null back, which they treat as false.
 */
package com.calnevio.conversation.nearbychat.cache

import com.calnevio.base.bean.serialize.GUser
import com.calnevio.conversation.nearbychat.repository.NcManagerRepository
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroupNB

object NcRoomHelp {

    private val mRep by lazy { NcManagerRepository() }

    /**
     * The comparison is inverted so higher grades sort first; for grades 5 and 3 it returns -1, so
     * 5 comes before 3.
     */
    private fun compareByGrade(user: GUser, user1: GUser): Int {
        return if (user.uDb.grade < user1.uDb.grade) {
            1
        } else if (user.uDb.grade > user1.uDb.grade) {
            -1
        } else {
            0
        }
    }

    private fun compareByNcActiveTag(user: GUser, user1: GUser): Int {
        return if (user.ncActiveTag < user1.ncActiveTag) {
            1
        } else if (user.ncActiveTag > user1.ncActiveTag) {
            -1
        } else {
            0
        }
    }

    /**
     *是否管理员
     */
    suspend fun isAdmin(info: PbGroupNB.GroupNBInfo, uid: Long): Boolean {
        val admins = getAdmins(info) ?: return false
        return admins.any {
            it.uid == uid
        }
    }

    /**
     *是否管理员并且在线
     */
    suspend fun adminIsOnline(info: PbGroupNB.GroupNBInfo, uid: Long): Boolean {
        val admins = getAdmins(info)
        if (admins.isNullOrEmpty()) return false
        val other = admins.firstOrNull { it.uid == uid } ?: return false
        // Online means an offline time of exactly zero; any other value counts as offline.
        return other.offlinetm == 0L
    }

    /**
     *获取在线成员
     */
    suspend fun getOnlineUsers(info: PbGroupNB.GroupNBInfo): List<PbGroupNB.GroupNBUserInfo>? {
        val res = mRep.listMembers(info)
        // The nullable cast gives null when data is null, but data of another type throws a
        // ClassCastException.
        return (res.data as PbGroupNB.GroupNBMembersListQueryResponse?)?.usersList
    }

    /**
     *获取管理员成员
     */
    suspend fun getAdmins(info: PbGroupNB.GroupNBInfo): List<PbGroupNB.GroupNBUserInfo>? {
        val res = mRep.listAdmins(info)
        LogUtils.d("管理员-->${res.code}")
        return (res.data as PbGroupNB.GroupNBRoleListQueryResponse?)?.adminsList
    }

    fun sortByGrade(mList: MutableList<GUser>) {
        mList.sortWith { p1, p2 -> compareByGrade(p1, p2) }
    }

    fun sortByNcActiveTag(list: MutableList<GUser>?) {
        // Null or empty lists are returned untouched; sortWith is stable, so users with equal tags
        // keep their relative order.
        if (list.isNullOrEmpty()) return
        list.sortWith { p1, p2 -> compareByNcActiveTag(p1, p2) }
    }
}
