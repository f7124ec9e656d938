/*
 * Requests one page of merge records by building a MomentVipToSvipLogQuery and sending it as a
 * request body to the main API through requestApi.
 */
package com.calnevio.user.activity.coupon.record

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle

class MergeRecordRepository: BaseRepository() {

    suspend fun obtainMergeRecord(skip: Int): ApiResponse<PbBottle.MomentVipToSvipLogQueryResponse> {
        val req = PbBottle.MomentVipToSvipLogQuery.newBuilder().apply {
            this.skip = skip
            // The page size is fixed at 10, and the view model multiplies by the same 10, so both
            // must change together.
            this.limit = 10
        }.build()

        return requestApi { MomentRetrofitClient.mainApi.getVipToSvipLog(req.toRequestBody()) }
    }
}
