/*
 * Builds a check query for a phone number with its zone, or for an email address, then sends it
 * through the shared Retrofit service inside the base class's requestApi wrapper and returns that
 * wrapper's ApiResponse.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbUserEx

class PhoneEmailCheckRepository : BaseRepository() {
    suspend fun phoneCheck(
        phone: String,
        zone: Int,
        opt: PbUserEx.PhoneCheckOperations
    ): ApiResponse<PbUserEx.PhoneCheckQueryResponse> {
        // The query is built before requestApi runs, so the lambda only converts the message to a
        // request body and sends it.
        val request = PbUserEx.PhoneCheckQuery.newBuilder()
            .setPhone(phone)
            .setZone(zone)
            .setOpt(opt)
            .build()

        return requestApi {
            BatRetrofitClient.service.checkPhone(request.toRequestBody())
        }
    }


    suspend fun emailCheck(
        email: String, opt: PbUserEx.PhoneCheckOperations
    ): ApiResponse<PbUserEx.EmailCheckQueryResponse> {
        // The email query takes the same PhoneCheckOperations type as the phone query, so both
        // checks use one set of operation values.
        val request = PbUserEx.EmailCheckQuery.newBuilder()
            .setEmail(email)
            .setOpt(opt)
            .build()

        return requestApi {
            BatRetrofitClient.service.checkEmail(request.toRequestBody())
        }
    }
}
