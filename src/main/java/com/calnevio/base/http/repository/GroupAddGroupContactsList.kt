/*
 * Sends a GroupMiniAddToListQuery through BatRetrofitClient's addGroupMiniList call and returns
 * the raw Retrofit Response, leaving the status and body checks to callers.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun addGroupContactsList(request : PbGroup.GroupMiniAddToListQuery): Response<PbGroup.GroupMiniAddToListQueryResponse> =
    BatRetrofitClient.getService().addGroupMiniList(request.toRequestBody())
