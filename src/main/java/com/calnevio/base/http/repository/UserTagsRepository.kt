/*
 * Wraps three protobuf-based HTTP calls as suspend functions. Each one builds or receives a
 * protobuf query, serializes it with toRequestBody, and passes the Retrofit service call to the
 * inherited requestApi, which produces the returned ApiResponse. The methods share no state and
 * can be called in any order.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

class UserTagsRepository : BaseRepository() {
    //获取热门标签
    suspend fun obtainHotTags(
        skip: Int,
        count: Int
    ): ApiResponse<PbUser.UserHotLabelsQueryResponse> {
        // Desc is always false here, while skip and count are passed through unchanged, with no
        // range checks.
        val skipCountDesc = PbTypes.SkipCountDesc.newBuilder().setDesc(false).setSkip(skip).setCount(count)
            .build()
        val userHotLabelsQuery = PbUser.UserHotLabelsQuery.newBuilder().setLimit(skipCountDesc).build()
        return requestApi { BatRetrofitClient.instance.service.getHotLabels(userHotLabelsQuery.toRequestBody()) }
    }

    suspend fun searchGroupLabels(
        request: PbGroupEx.GroupHotLabelsQuery
    ): ApiResponse<PbGroupEx.GroupHotLabelsQueryResponse> {
        return requestApi { BatRetrofitClient.instance.service.getGroupHotLabels(request.toRequestBody()) }
    }

    suspend fun userInfoModify(query: PbUser.UserBasicInfoModifyQuery): ApiResponse<PbUser.UserBasicInfoModifyQueryResponse> {
        return requestApi { BatRetrofitClient.instance.service.modifyBasicInfo(query.toRequestBody()) }
    }
}
