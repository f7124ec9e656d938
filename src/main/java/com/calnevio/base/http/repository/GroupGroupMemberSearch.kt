package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 *  群成员搜索
 */
suspend fun groupMemberSearch(request : PbGroup.GroupMemberSearchQuery): Response<PbGroup.GroupMemberSearchQueryResponse> =
    BatRetrofitClient.getService().searchGroupMembersCopy(request.toRequestBody())
