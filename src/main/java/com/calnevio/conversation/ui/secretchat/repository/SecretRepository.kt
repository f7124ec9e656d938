/*
 * Builds PbChum protobuf queries and sends each one through requestApi on the shared
 * BatRetrofitClient service. Three methods reuse the createChum endpoint with a ChumAddQuery and
 * differ only in which field they set; the other two call removeChum with a ChumRemoveQuery.
 */
package com.calnevio.conversation.ui.secretchat.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbChum

class SecretRepository : BaseRepository(){

    suspend fun secretCreate(password: String): ApiResponse<PbChum.ChumAddQueryResponse> {
        val request = PbChum.ChumAddQuery.newBuilder()
            .setPasswd(password)
            .build()
        return requestApi { BatRetrofitClient.service.createChum(request.toRequestBody()) }
    }

    /**
     * This uses the same message and endpoint as secretCreate; only setModifyPasswd instead of
     * setPasswd tells the two requests apart.
     */
    suspend fun secretPsdChange(password: String): ApiResponse<PbChum.ChumAddQueryResponse> {
        val request = PbChum.ChumAddQuery.newBuilder()
            .setModifyPasswd(password)
            .build()
        return requestApi { BatRetrofitClient.service.createChum(request.toRequestBody()) }
    }

    /**
     * This sends no uid, with O set to 1 and root true, while secretUserDel sends O as 0 plus one
     * uid.
     */
    suspend fun secretRemove(): ApiResponse<PbChum.ChumRemoveQueryResponse> {
        val request = PbChum.ChumRemoveQuery.newBuilder()
            .setO(1)
            .setRoot(true)
            .build()
        return requestApi { BatRetrofitClient.service.removeChum(request.toRequestBody()) }
    }

    /**
     * The whole list goes into one request, so an empty list yields a query with no uids set.
     */
    suspend fun secretUserAdd(users: List<Long>): ApiResponse<PbChum.ChumAddQueryResponse> {
        val request = PbChum.ChumAddQuery.newBuilder()
            .addAllUid(users)
            .build()
        return requestApi { BatRetrofitClient.service.createChum(request.toRequestBody()) }
    }

    suspend fun secretUserDel(user: Long): ApiResponse<PbChum.ChumRemoveQueryResponse> {
        val request = PbChum.ChumRemoveQuery.newBuilder()
            .addUid(user)
            .setO(0)
            .build()
        return requestApi { BatRetrofitClient.service.removeChum(request.toRequestBody()) }
    }

}
