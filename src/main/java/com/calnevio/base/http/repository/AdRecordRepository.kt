/*
 * Builds an AdvertClickRecordQuery with the given source and platform and a fixed P of 1. It posts
 * the query through IssueRetrofitClient's recordAdvertClick inside BaseRepository.requestApi and
 * returns that nullable ApiResponse.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.IssueRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbEncrypt

class AdRecordRepository: BaseRepository(){
    suspend fun adRecord(type: PbEncrypt.AdvertSource,mediaType: PbEncrypt.AdvertPlatformSource): ApiResponse<PbEncrypt.AdvertClickRecordQueryResponse>? {
        val request = PbEncrypt.AdvertClickRecordQuery.newBuilder()
            .setP(1)
            .setAs(type)
            .setAps(mediaType)
            .build()
        return requestApi {
            IssueRetrofitClient.instance.api.recordAdvertClick(request.toRequestBody())
        }
    }
}
