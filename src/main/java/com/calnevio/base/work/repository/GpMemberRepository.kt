/*
 * Collects the user IDs of a group's members by filling a list through getAllGpMemberList and
 * mapping each entry to its uid.
 */
package com.calnevio.base.work.repository

import com.dorlarix.im.PbGroup

class GpMemberRepository: GroupApiRepository() {

    suspend fun getGpMemberUids(groupId: Long): List<Long> {
        val members: ArrayList<PbGroup.GroupMemberInfo> = arrayListOf()
        getAllGpMemberList(groupId, members)
        return if (members.size > 0){
            members.map { it.uid }
        } else {
            emptyList()
        }
    }
}
