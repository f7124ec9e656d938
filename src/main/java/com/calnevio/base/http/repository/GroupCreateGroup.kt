package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 创建群聊
 */
suspend fun createGroup(request : PbGroup.GroupCreateQuery.Builder): Response<PbGroup.GroupCreateQueryResponse> =
    BatRetrofitClient.getService().createGroup(request.build().toRequestBody())
