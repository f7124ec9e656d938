/*
 * Uploads identity-card verification data, reads back the verification record, and asks to cancel
 * it, each as a protobuf query sent through requestApi. The first two requests use
 * VefRetrofitClient, while cancellation uses MomentRetrofitClient.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.http.VefRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbSfz

class PeopleApproveRepository : BaseRepository() {
    /**
     * 身份证扫描结果上传
     */
    suspend fun submitSfzAuth(
        name: String,
        idcard: String,
        frontendImg: String,
        backendImg: String
    ): ApiResponse<PbSfz.AuthSfzQueryResponse> {
        // All four strings are copied into the query unchecked, so any validation of the name,
        // card number or image values happens elsewhere.
        val query = PbSfz.AuthSfzQuery.newBuilder()
            .setName(name)
            .setIdcard(idcard)
            .setFrontendImg(frontendImg)
            .setBackendImg(backendImg)
            .build()
        return requestApi {
            VefRetrofitClient.service.authSfz(
                query.toRequestBody()
            )
        }
    }

    /**
     * 获取认证信息
     */
    suspend fun fetchSfzAuthInfo(): ApiResponse<PbSfz.AuthSfzInfoQueryResponse> {
        // The query sets no fields, so the request body names no user or record.
        val query = PbSfz.AuthSfzInfoQuery.newBuilder()
            .build()
        return requestApi {
            VefRetrofitClient.service.getAuthSfzInfo(
                query.toRequestBody()
            )
        }
    }

    /**
     * 申请取消认证
     */
    suspend fun cancelRealAuth(id: Long): ApiResponse<PbAppeal.CancelUserSfzQueryResponse> {
        // Only the id is set and it is sent unchanged.
        val query = PbAppeal.CancelUserSfzQuery.newBuilder().setId(id).build()
        return requestApi {
            MomentRetrofitClient.service.cancelUserSfz(
                query.toRequestBody()
            )
        }
    }
}
