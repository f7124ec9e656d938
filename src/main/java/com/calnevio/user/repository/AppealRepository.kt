/*
 * Forwards appeal requests to a remote service. Each suspend method builds a protobuf query from
 * its arguments, turns it into a request body and calls the AppealRetrofitClient singleton inside
 * the inherited requestApi, returning that ApiResponse. The uid goes to the service call as a
 * separate argument, not inside the message. No state is kept between calls, so they need no
 * particular order.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.AppealRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbSign

class AppealRepository : BaseRepository() {

    suspend fun createAppeal(content: String, path: String, uid: Long): ApiResponse<PbAppeal.AppealCreateQueryResponse> {
        val request = PbAppeal.AppealCreateQuery.newBuilder()
            .setContent(content)
            .setPath(path)
            .build()

        return requestApi {
            AppealRetrofitClient.instance.service.createAppeal(request.toRequestBody(), uid)
        }
    }

    /**
     * Skip and limit are copied unchecked, so zero or negative values reach the service exactly as
     * given.
     */
    suspend fun listAppeals(skip: Long, limit: Int, uid: Long): ApiResponse<PbAppeal.AppealListQueryResponse> {
        val request = PbAppeal.AppealListQuery.newBuilder()
            .setSkip(skip)
            .setLimit(limit)
            .build()

        return requestApi {
            AppealRetrofitClient.instance.service.listAppeals(request.toRequestBody(), uid)
        }
    }

    suspend fun verifyAppealSign(sign: PbSign.Sign, type: PbAppeal.AppealSignType, uid: Long): ApiResponse<PbAppeal.AppealVerifySignQueryResponse> {
        val request = PbAppeal.AppealVerifySignQuery.newBuilder()
            .setSign(sign)
            .setType(type)
            .build()

        return requestApi {
            AppealRetrofitClient.instance.service.verifyAppealSign(request.toRequestBody(), uid)
        }
    }
}
