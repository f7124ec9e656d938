/*
 * Fetches a coupon count by sending an empty protobuf query through the CouponRetrofitClient
 * singleton, wrapped in the inherited requestApi.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbPayment

class BatShopRepository : BaseRepository() {
    /**
     * The query sets no fields, and no uid is passed to the service call.
     */
    suspend fun getCouponCount(): ApiResponse<PbPayment.UserCouponNumQueryResponse> {
        // 构建消息体
        val request = PbPayment.UserCouponNumQuery.newBuilder()
            .build()

        return requestApi {
            CouponRetrofitClient.instance.service.getUserCouponNum(request.toRequestBody())
        }
    }
}
