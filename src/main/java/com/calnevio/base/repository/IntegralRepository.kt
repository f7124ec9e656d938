/*
 * Fetches one page of the score detail list. The query pairs a fixed page size of 15 with the
 * caller's skip and is sent through the sticky client inside requestApi.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.StickyRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle.MomentUserScoreListQuery
import com.dorlarix.im.PbBottle.MomentUserScoreListQueryResponse

class IntegralRepository : BaseRepository() {

    /**
     * 获取用户积分明细
     */
    suspend fun getIntegralList(skip: Int): ApiResponse<MomentUserScoreListQueryResponse> {
        // Because the limit is fixed at 15, skip 0 returns the first page and skip 30 returns the
        // third page of entries.
        val momentUserScoreListQuery = MomentUserScoreListQuery.newBuilder()
            .setLimit(15)
            .setSkip(skip)
            .build()
        return requestApi { StickyRetrofitClient.instance.getService().listMomentUserScores(momentUserScoreListQuery.toRequestBody()) }
    }
}
