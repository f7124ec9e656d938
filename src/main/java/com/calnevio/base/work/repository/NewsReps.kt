package com.calnevio.base.work.repository

import com.calnevio.base.http.AmazonSmsRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle

class NewsReps : BaseRepository() {

    /**
     * 功能描述:此app点击数统计
     * @param clickList 点击的ID集合
     */
    suspend fun appClickStatic(clickList: List<Long>): ApiResponse<PbGroupCircle.AppClickStaticQueryResponse> {
        // Each clicked ID is sent in acl2. An empty list still sends a request with no IDs.
        val query = PbGroupCircle.AppClickStaticQuery.newBuilder().addAllAcl2(clickList).build()
        return requestApi {
            AmazonSmsRetrofitClient.service.reportAppClick(query.toRequestBody())
        }
    }
}
