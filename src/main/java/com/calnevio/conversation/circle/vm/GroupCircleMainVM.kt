/*
 * Loads a group's circle header. It first posts any locally stored circle info with its owner,
 * then queries the server and merges the response with the group, the caller's role and the
 * owner's data. It stores the merged row and posts it, and any failure posts an empty HeadData.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.work.repository.GroupCircleInfoRepository
import com.calnevio.conversation.circle.view.HeadData
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle

class GroupCircleMainVM : CircleDynamicBaseVM() {

    /**
     * Observers can get two values per query: the stored one first, then either the merged server
     * one or an empty HeadData.
     */
    val circleInfoLiveData: MutableLiveData<HeadData> by lazy { MutableLiveData<HeadData>() }

    var circleInfo: GroupCircleInfoTable? = null

    /**
     * 圈子信息仓库
     */
    private val repCircleInfo: GroupCircleInfoRepository by lazy {
        GroupCircleInfoRepository()
    }

    fun queryCircleInfo() {
        launchOnIoTryCatch({
            var groupCircleInfoTable: GroupCircleInfoTable? = null
            // The stored row is kept so mergeCircleInfo can combine it with the server response;
            // only this first post passes true as the first HeadData argument.
            Dao.getGroupCircleInfoDao()?.getByGid(groupId)?.let {
                groupCircleInfoTable = it
                val user = UserCache.getOrFetch(groupCircleInfoTable?.ownerId ?: 0L)
                circleInfoLiveData.postLiveDataValue(HeadData(true, groupCircleInfoTable, user, null))
            }
            val result = repCircleInfo.queryGroupCircleInfo(groupId)
            // A failed server query posts an empty HeadData even if a stored one was already
            // posted, and nothing is written to the database.
            if (!result.success()) {
                circleInfoLiveData.postLiveDataValue(HeadData())
                return@launchOnIoTryCatch
            }
            val group = GroupCache.getOrFetch(groupId)
            val response = result.body as PbGroupCircle.GroupCircleInfoQueryResponse
            val table = DbConverter.mergeCircleInfo(groupId, group, response, groupCircleInfoTable)
            val roles = groupRepo.queryMyRole(groupId).body?.role
            // The member list is requested with pageSize = 1, so the owner is found only if it is
            // in that first page; otherwise ownerUid falls back to 0.
            val ownerResult = groupRepo.obtainGroupMemberInfo(groupId, pageSize = 1)
            val ownerData = ownerResult.body as PbGroup.GroupMemberListQueryResponse?
            // 15 marks the group owner
            val groupUserRoleInfo = ownerData?.dataList?.firstOrNull { it.admin == 15 }
            val ownerUid = groupUserRoleInfo?.uid ?: 0L
            val ownerUser = UserCache.getOrFetch(ownerUid)
            table.myAdmin = roles?.number ?: 0
            table.ownerId = ownerUid
            // Uses the member's name in the group; a null or empty name falls back to the owner's
            // nickname, and a missing nickname falls back to "".
            table.rootName = if (groupUserRoleInfo?.name.isNullOrEmpty()) {
                ownerUser?.nickname
            } else {
                groupUserRoleInfo?.name
            } ?: ""
            // Uses server time rather than device time to record when this info was last queried.
            table.queryLastTm = ServerSync.getServerTime()
            table.isAudit = response.audit
            Dao.getGroupCircleInfoDao()?.insertSuspend(table)
            circleInfoLiveData.postLiveDataValue(HeadData(info = table, owner = ownerUser, groupInfoDb = group))
        }, {
            circleInfoLiveData.postLiveDataValue(HeadData())
        })
    }
}
