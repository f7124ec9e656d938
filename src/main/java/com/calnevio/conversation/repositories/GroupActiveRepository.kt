/*
 * Sends group score and sign-in requests to the server. Each suspend method builds a PbMoment
 * protobuf query from its arguments and turns it into a request body with toRequestBody. It then
 * passes the matching call on MomentRetrofitClient's main API to BaseRepository's requestApi and
 * returns that nullable ApiResponse. The methods share no state and need no call order. The close
 * and open reward calls go to the same freezeGroupUserScore endpoint and differ in the switch
 * value and the score fields they set.
 */
package com.calnevio.conversation.repositories

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment

class GroupActiveRepository:BaseRepository() {


    /**
     * 获取冻结信息
     */
    suspend fun groupScoreFreezeInfo(
        gid: Long,
    ): ApiResponse<PbMoment.MomentGroupUserScoreFreezeInfoQueryResponse>? {
        val request = PbMoment.MomentGroupUserScoreFreezeInfoQuery.newBuilder().setGid(gid).build()
        return requestApi {
            MomentRetrofitClient.instance.getApiMain().getFreezeInfo(request.toRequestBody())
        }
    }

    /***
     * 关闭群打赏
     */
    suspend fun groupScoreRewardClose(
        gid: Long,
    ): ApiResponse<PbMoment.MomentGroupUserScoreFreezeQueryResponse>? {
        // Closing sets only the group id and switch 1 on the freeze query, so the score fields
        // stay unset.
        val request = PbMoment.MomentGroupUserScoreFreezeQuery.newBuilder().setGid(gid).setSwitch(
            1L
        ).build()
        return requestApi {
            MomentRetrofitClient.instance.getApiMain().freezeGroupUserScore(request.toRequestBody())
        }
    }

    /***
     * 开启群打赏
     */
    suspend fun groupScoreRewardOpen(
        gid: Long,
        score: Long,
        maxScore: Long,
        minScore: Long,
    ): ApiResponse<PbMoment.MomentGroupUserScoreFreezeQueryResponse>? {
        // Opening uses the same query type and endpoint as closing, but sends switch 2 and the
        // three score values exactly as given, with no range check here.
        val request = PbMoment.MomentGroupUserScoreFreezeQuery.newBuilder()
            .setGid(gid)
            .setScore(score)
            .setMaxScore(maxScore)
            .setMinScore(minScore)
            .setSwitch(
                2L
            ).build()
        return requestApi {
            MomentRetrofitClient.instance.getApiMain().freezeGroupUserScore(request.toRequestBody())
        }
    }

    /***
     * 群签到
     */
    suspend fun groupSign(
        gid: Long,
        signType: PbMoment.MomentGroupSignType,
    ): ApiResponse<PbMoment.MomentGroupUserSignQueryResponse>? {
        // The caller's sign type goes to signGroupUser unchanged, and this method adds no
        // validation of it.
        val request = PbMoment.MomentGroupUserSignQuery.newBuilder().setGid(gid).setSignType(signType)
            .build()
        return requestApi {
            MomentRetrofitClient.instance.getApiMain().signGroupUser(request.toRequestBody())
        }
    }

    /**
     * 通过群Id拿签到的数据
     * */
    suspend fun groupSignDate(
        gid: Long,
    ): ApiResponse<PbMoment.MomentGroupSignDateQueryResponse>? {
        // Only the group id is sent, so the sign dates that come back depend on the group alone.
        val request = PbMoment.MomentGroupSignDateQuery.newBuilder().setGid(gid).build()
        return requestApi {
            MomentRetrofitClient.instance.getApiMain().getMomentGroupSignDate(request.toRequestBody())
        }
    }
}
