/*
 * Sends one advert click record to the server as a protobuf request and returns the wrapped
 * ApiResponse.
 */
package com.calnevio.base.utils.ad

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.IssueRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.im.PbEncrypt

/**
 * 广告上报记录
 */
class AdRecordRepository : BaseRepository() {
    /**
     * 广告记录上传 - 异步方法
     * */
    suspend fun adRecord(
        type: PbEncrypt.AdvertSource, //广告位置
        adChannel: PbEncrypt.AdvertPlatformSource //广告渠道
    ): ApiResponse<PbEncrypt.AdvertClickRecordQueryResponse> {
        // The query carries the ad position and platform given by the caller, plus a fixed P
        // field.
        val req = PbEncrypt.AdvertClickRecordQuery.newBuilder()
            .setP(1)
            .setAs(type).setAps(adChannel).build()
        // The call body is handed to executeCall, so the service's result reaches the caller
        // through ApiResponse.
        return executeCall {
            IssueRetrofitClient.getService()
                .recordAdvertClick(req.toRequestBody())
        }
    }
}
