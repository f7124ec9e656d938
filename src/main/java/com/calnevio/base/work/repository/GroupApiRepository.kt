/*
 * Each method builds a protobuf group query, turns it into a request body with toRequestBody, and
 * sends it through BatRetrofitClient.service inside requestApi, returning that ApiResponse to the
 * caller. The two join-apply review calls stamp the current user from SpUserHelper as executor.
 * The full member list is gathered by a public entry that starts a private recursion at page 0,
 * reusing the paged member call and appending every page into the caller's list.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroup.GroupAdminInfoQuery
import com.dorlarix.im.PbGroup.GroupAdminInfoQueryResponse
import com.dorlarix.im.PbGroup.GroupApplyStatus
import com.dorlarix.im.PbGroup.GroupInfoQuery
import com.dorlarix.im.PbGroup.GroupInfoQueryResponse
import com.dorlarix.im.PbGroup.GroupJoinApplyReviewQuery
import com.dorlarix.im.PbGroup.GroupJoinApplyReviewQueryResponse
import com.dorlarix.im.PbGroup.GroupMemberInfo
import com.dorlarix.im.PbGroup.GroupMemberListQuery
import com.dorlarix.im.PbGroup.GroupMemberListQueryResponse
import com.dorlarix.im.PbTypes

/**
 * 功能描述:群聊相关的网络请求
 *
 */
abstract class GroupApiRepository : BaseRepository() {


    // 分页获取群成员
    suspend fun obtainGroupMemberInfo(
        groupId: Long,
        page: Int = 0,
        pageSize: Int = 500,
        direction: Boolean = false,
        cache: Boolean = false
    ): ApiResponse<GroupMemberListQueryResponse> {
        // Offset is pageSize * page. For example, page 2 with pageSize 500 skips 1000
        // members and returns up to 500. direction sets descending order.
        val skip = PbTypes.SkipCountDesc.newBuilder()
            .setSkip(pageSize * page).setCount(pageSize).setDesc(direction).build()
        val query =
            GroupMemberListQuery.newBuilder().setGid(groupId).setLimit(skip).setScore(0)
                .setCache(cache).build()
        return requestApi {
            BatRetrofitClient.service.getGroupMembers(query.toRequestBody())
        }
    }


    // 处理入群申请
    suspend fun disposeGroupApply(
        groupId: Long,
        eid: Long,
        mem: MutableList<PbTypes.IdName>,
        applyStatus: GroupApplyStatus
    ): ApiResponse<GroupJoinApplyReviewQueryResponse> {
        // The executor id and name are read from SpUserHelper when the query is built, so they
        // reflect whoever is logged in at call time.
        val query = GroupJoinApplyReviewQuery.newBuilder()
            .setGid(groupId).setEid(eid).setStatus(applyStatus).addAllMems(mem)
            .setExecutor(
                PbTypes.GroupRole.newBuilder()
                    .setId(SpUserHelper.uid).setName(SpUserHelper.nickname)
                    .build()
            )
            .build()
        return requestApi { BatRetrofitClient.service.reviewGroupJoinApply(query.toRequestBody()) }
    }

    /**
     * Uses the same query type and endpoint as disposeGroupApply, but with status GAS_ClearAll and
     * no eid or members set, and the same executor taken from SpUserHelper.
     */
    suspend fun clearAllGroupApply(groupId: Long): ApiResponse<GroupJoinApplyReviewQueryResponse> {
        val query = GroupJoinApplyReviewQuery.newBuilder()
            .setGid(groupId)
            .setStatus(GroupApplyStatus.GAS_ClearAll)
            .setExecutor(
                PbTypes.GroupRole.newBuilder()
                    .setId(SpUserHelper.uid).setName(SpUserHelper.nickname)
                    .build()
            )
            .build()
        return requestApi { BatRetrofitClient.service.reviewGroupJoinApply(query.toRequestBody()) }
    }

    // 获取群管理信息
    suspend fun obtainGroupInfoProblem(gid: Long): ApiResponse<GroupAdminInfoQueryResponse> {

        val query = GroupAdminInfoQuery.newBuilder().setGid(gid).build()
        return requestApi { BatRetrofitClient.service.getGroupAdminInfo(query.toRequestBody()) }
    }

    // 获取群详细信息
    suspend fun obtainGroupInfo(
        gid: Long,
        containerChannel: Boolean = false
    ): ApiResponse<GroupInfoQueryResponse> {
        // The containerChannel flag is written into the query's count field, false unless the
        // caller passes true.
        val query =
            GroupInfoQuery.newBuilder().setGid(gid).setCount(containerChannel).build()
        return requestApi { BatRetrofitClient.service.getGroupInfo(query.toRequestBody()) }
    }

    /**
     * The result is written into list in place and nothing is returned; if any page fails, the
     * pages already added stay in list, so the caller cannot tell a partial list from a full one.
     */
    suspend fun getAllGpMemberList(gid: Long, list: MutableList<GroupMemberInfo>){
        getAllGpMemberList(gid, list, 0)
    }

    private suspend fun getAllGpMemberList(gid: Long, list: MutableList<GroupMemberInfo>, pageIndex: Int){
        // 逐页递归拉取群成员，直到某页不足一整页为止
        val resp = obtainGroupMemberInfo(gid, pageIndex)
        if (!resp.success()) {
            return
        }
        val page = resp.body!!
        // A page with no entries ends the walk, which covers totals that are an exact multiple of
        // 500: with 1000 members, page 2 comes back empty and stops here.
        if (page.dataCount <= 0) {
            return;
        }
        val dataList = page.dataList
        list.addAll(dataList)
        // The 500 matches the default pageSize of obtainGroupMemberInfo, so a short page means the
        // end. With 1200 members, pages 0 and 1 return 500 each and page 2 returns 200, ending
        // with 1200 entries.
        if (dataList.size < 500) {
            return;
        }
        // Each full page adds one level of recursion, so the call depth grows with member count
        // divided by 500.
        getAllGpMemberList(gid, list, pageIndex + 1)
    }

}
