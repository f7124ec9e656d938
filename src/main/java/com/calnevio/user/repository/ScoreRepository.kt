/*
 * Builds protobuf queries for reading a user score ranking and for turning a user's score info on
 * or off, serializes each into a request body, and sends it inside requestApi, which yields the
 * ApiResponse.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUserEx

class ScoreRepository : BaseRepository() {

    suspend fun obtainScoreRankingList(
        count: Int, skip: Int, periodType: PbUserEx.PeriodTypes
    ): ApiResponse<PbUserEx.UserScoreTopListQueryResponse> {
        // count and skip go unchanged into a nested SkipCountDesc message, with the period type
        // set beside it on the outer query.
        val query = PbUserEx.UserScoreTopListQuery.newBuilder().setLimit(
            PbTypes.SkipCountDesc.newBuilder().setCount(count)
                .setSkip(skip).build()
        ).setPt(periodType).build()
        // The ranking list goes through CircleRetrofitClient, while the switch call below goes
        // through BatRetrofitClient.
        return requestApi {
            CircleRetrofitClient.instance.service.listUserScoreTop(query.toRequestBody())
        }
    }

    suspend fun setScoreRankingSwitch(enabled: Boolean): ApiResponse<PbUserEx.UserScoreInfoSetQueryResponse> {
        // true maps to USIS_Normal and false to USIS_Off, so this method sends no other switch
        // value.
        val query = PbUserEx.UserScoreInfoSetQuery.newBuilder()
            .setSwitch(if (enabled) PbUserEx.UserScoreInfoSwitch.USIS_Normal else PbUserEx.UserScoreInfoSwitch.USIS_Off)
            .build()
        return requestApi {
            BatRetrofitClient.instance.service.setUserScoreInfo(query.toRequestBody())
        }
    }
}
