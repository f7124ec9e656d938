/*
 * Sends three group queries through the shared Retrofit service, each built as a protobuf request
 * and wrapped in requestApi to return an ApiResponse. The queries fetch group details by id, run a
 * paged group search by text and flag, and count members per group. Each call builds a fresh
 * request and keeps no state.
 */
package com.calnevio.conversation.ui.search.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

abstract class SearchGpBaseRepository : BaseRepository() {

    /**
     * 查询群列表信息
     */
    suspend fun obtainGroupListInfo( gids: List<Long>): ApiResponse<PbGroup.GroupInfosQueryResponse> {
        val request =
            PbGroup.GroupInfosQuery.newBuilder().addAllGids(gids)
                .build()
        return requestApi {
            BatRetrofitClient.instance.service.getGroupInfos(request.toRequestBody())
        }
    }

    suspend fun obtainGroupUserSearch(
        pageIndex: Int, pageSize: Int, flag: Int, query: String
    ): ApiResponse<PbGroup.GroupSearchQueryResponse> {
        // pageIndex counts from 1, so page 3 with size 20 gives skip 40 and count 20, in ascending
        // order.
        val limit = PbTypes.SkipCountDesc.newBuilder().setCount(pageSize)
            .setSkip((pageIndex - 1) * pageSize).setDesc(false).build()
        val request =
            PbGroup.GroupSearchQuery.newBuilder().setFlagValue(flag).setLimit(limit).setTxt(query)
                .build()
        return requestApi {
            BatRetrofitClient.instance.service.searchGroups(request.toRequestBody())
        }
    }

    /**
     * Takes the same id list as obtainGroupListInfo but returns only member counts.
     */
    suspend fun obtainGroupUserSearchMemberCount(gids: List<Long>): ApiResponse<PbGroup.GroupMembersCountQueryResponse> {
        val request =
            PbGroup.GroupMembersCountQuery.newBuilder().addAllGids(gids).build()
        return requestApi {
            BatRetrofitClient.instance.service.countGroupMembers(request.toRequestBody())
        }
    }


}
