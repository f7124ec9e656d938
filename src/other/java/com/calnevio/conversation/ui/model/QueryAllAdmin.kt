/*
 * Loads a group's admins from the local database and posts their display names as two strings,
 * super admins first and regular admins second, each joined by "、".
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun GroupManagerViewModel.queryAllAdmin(gid: Long) {
    val memberList = Dao.getGroupMemberInfoDao()?.queryAllAdminWithDefaults(gid)
    // A null or empty list posts nothing, so observers keep whatever value they had before.
    if (!memberList.isNullOrEmpty()) {
        val supperList = memberList.filter { GroupMemberType.isSuperAdmin(it.admin) }
        // Super admins are left out here so that no name appears in both strings.
        val adminList = memberList.filter { GroupMemberType.isAdmin(it.admin) && !GroupMemberType.isSuperAdmin(it.admin) }
        val admins = StringBuffer()
        val supers = StringBuffer()
        if (supperList.isNotEmpty()) {
            supperList.indices.forEach {
                supers.append(supperList[it].showName)
                // The separator goes only between names; for example, names A, B and C give
                // "A、B、C".
                if (it < supperList.size - 1) {
                    supers.append("、")
                }
            }
        }
        if (adminList.isNotEmpty()) {
            adminList.indices.forEach {
                admins.append(adminList[it].showName)
                if (it < adminList.size - 1) {
                    admins.append("、")
                }
            }
        }
        postLiveDataValue(adminsLiveData, Pair(supers.toString(), admins.toString()))
    }
}
