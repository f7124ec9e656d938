/*
 * Wraps the dial and prize endpoints of the main API as suspend calls. Each method builds a
 * protobuf query, converts it with toRequestBody, and passes the network call to the inherited
 * requestApi, returning its ApiResponse. The class holds no state, so calls need no order. Score
 * dials always use ScorePrizeGroup, while other dials and group queries take their group from the
 * caller.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSignIn

class LotteryRepository : BaseRepository() {

    suspend fun lotteryDo(group: PbSignIn.MomentDialGroup): ApiResponse<PbSignIn.MomentDoDialQueryResponse> {
        // The caller's group is sent unchanged, so this dial runs against whichever group was
        // passed.
        val request = PbSignIn.MomentDoDialQuery.newBuilder().setGroup(group).build()
        return requestApi {
            MomentRetrofitClient.getApiMain().getDoDial(request.toRequestBody())
        }
    }

    suspend fun obtainGotLotteryList(): ApiResponse<PbSignIn.MomentDialPrizeListQueryResponse> {
        // No fields are set, so the request carries no filter.
        val request = PbSignIn.MomentDialPrizeListQuery.newBuilder().build()
        return requestApi {
            MomentRetrofitClient.getApiMain().listDialPrizes(request.toRequestBody())
        }
    }

    suspend fun obtainGotLotteryListScore(): ApiResponse<PbBottle.MomentScorePrizeListQueryResponse> {
        // This query comes from PbBottle rather than PbSignIn.
        val request = PbBottle.MomentScorePrizeListQuery.newBuilder().build()
        return requestApi {
            MomentRetrofitClient.getApiMain().getScorePrizeList(request.toRequestBody())
        }
    }

    suspend fun obtainLotteryDataList(group: PbSignIn.MomentDialGroup): ApiResponse<PbSignIn.MomentDialGroupQueryResponse> {
        val request = PbSignIn.MomentDialGroupQuery.newBuilder().setGroup(group).build()
        return requestApi {
            MomentRetrofitClient.getApiMain().getMomentDialGroup(request.toRequestBody())
        }
    }

    suspend fun scoreLotteryDo(): ApiResponse<PbSignIn.MomentScoreDialQueryResponse> {
        // The type is fixed to NoneDialTimesType for a single score dial.
        val request = PbSignIn.MomentScoreDialQuery.newBuilder()
            .setGroup(PbSignIn.MomentDialGroup.ScorePrizeGroup)
            .setType(PbSignIn.MomentDialTimesType.NoneDialTimesType).build()
        return requestApi {
            MomentRetrofitClient.getApiMain().scoreDial(request.toRequestBody())
        }
    }

    /**
     * Differs from scoreLotteryDo only in the caller-chosen type and in calling scoreContinueDial.
     */
    suspend fun scoreLotteryDoCombo(type: PbSignIn.MomentDialTimesType): ApiResponse<PbSignIn.MomentScoreDialQueryResponse> {
        val request = PbSignIn.MomentScoreDialQuery.newBuilder()
            .setGroup(PbSignIn.MomentDialGroup.ScorePrizeGroup).setType(type).build()
        return requestApi {
            MomentRetrofitClient.getApiMain().scoreContinueDial(request.toRequestBody())
        }
    }

}
