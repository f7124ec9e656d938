/*
 * Builds protobuf queries for the score prize dial, prize history, the user's score and monthly
 * score statistics, and sends each as a request body through a Retrofit service. Each suspend
 * method passes its service call to the inherited requestApi and returns an ApiResponse typed with
 * the matching protobuf response. The methods share no state and need no call order. Four methods
 * use MomentRetrofitClient; only queryScoreStatic uses StickyRetrofitClient.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.http.StickyRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSignIn

class RaffleBenefitsRepository : BaseRepository() {

    // 积分抽奖接口
    suspend fun getRaffle(wid: Long): ApiResponse<PbSignIn.MomentGetTimesPrizeQueryResponse> {
        // The group is fixed to ScorePrizeGroup, so this only draws from the score dial; wid is
        // passed through unchanged.
        val request = PbSignIn.MomentGetTimesPrizeQuery.newBuilder()
            .setGroup(PbSignIn.MomentDialGroup.ScorePrizeGroup)
            .setWid(wid).build()
        return requestApi {
                MomentRetrofitClient.instance.getService().getTimesPrize(request.toRequestBody())
        }
    }

    // 中奖记录分页
    suspend fun getReceivedRaffle(skip: Int): ApiResponse<PbSignIn.MomentGetPrizeListQueryResponse> {
        // The page size is fixed at 10 and skip is sent unchanged, so the caller must keep its own
        // paging position.
        val request = PbSignIn.MomentGetPrizeListQuery.newBuilder().setLimit(10).setSkip(skip).build()
        return requestApi {
                MomentRetrofitClient.instance.getService().getPrizeList(request.toRequestBody())
        }
    }

    // 查询积分的
    suspend fun getScore(): ApiResponse<PbBottle.MomentUserScoreQueryResponse> {
        // The query carries no fields.
        val request = PbBottle.MomentUserScoreQuery.newBuilder().build()
        return requestApi {
                MomentRetrofitClient.instance.getService().getMomentUserScore(request.toRequestBody())
        }
    }

    suspend fun obtainRaffleList(): ApiResponse<PbSignIn.MomentTimesPrizeListQueryResponse> {
        // This uses the same ScorePrizeGroup as getRaffle, so it lists the dial that getRaffle
        // draws from.
        val request = PbSignIn.MomentTimesPrizeListQuery.newBuilder()
            .setGroup(PbSignIn.MomentDialGroup.ScorePrizeGroup).build()
        return requestApi {
                MomentRetrofitClient.instance.getService().getTimesPrizeList(request.toRequestBody())

        }
    }

    //查询积分使用的接口
    suspend fun queryScoreStatic(month: String): ApiResponse<PbBottle.MomentUserScoreStaticQueryResponse> {
        // The one month is wrapped in a one-element list even though the query accepts several,
        // and its text is not checked before sending.
        val request = PbBottle.MomentUserScoreStaticQuery.newBuilder()
            .addAllMonth(listOf(month)).build()
        return requestApi {
                StickyRetrofitClient.instance.getService().getMomentUserScoreStatic(request.toRequestBody())

        }
    }
}
