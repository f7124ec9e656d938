/*
 * Builds PbGroupCircle score-giving queries and sends them, turned into bodies by toRequestBody,
 * inside BaseRepository's requestApi. User-score gifts go through MomentRetrofitClient and
 * circle-score gifts through CircleRetrofitClient, and no state is held between calls.
 */
package com.calnevio.conversation.repositories

import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle

class ScoreRewardRepository : BaseRepository() {

    /****************************************打赏服务**********************************************/
    /**
     * 打赏
     */
    suspend fun scoreGive(
        tid : Long,
        num : Long,
        gid : Long
    ): ApiResponse<PbGroupCircle.UserScoreGivingQueryResponse> {
        // Parameters come in the order tid, num, gid here but cid, gid, score in circleScoreGive,
        // so positional callers must not swap them. Values are not checked before sending.
        val convert = PbGroupCircle.UserScoreGivingQuery.newBuilder()
            .setTid(tid)
            .setNum(num)
            .setGid(gid)
            .build()
        return requestApi { MomentRetrofitClient.instance.service.givingUserScore(convert.toRequestBody()) }
    }

    /**
     * 打赏圈子
     */
    suspend fun circleScoreGive(
        cid : Long,
        gid : Long,
        score : Long
    ): ApiResponse<PbGroupCircle.GroupCircleScoreGivingQueryResponse> {
        // The amount goes into setScore here, where scoreGive uses setNum.
        val convert = PbGroupCircle.GroupCircleScoreGivingQuery.newBuilder()
            .setCid(cid)
            .setGid(gid)
            .setScore(score)
            .build()
        return requestApi { CircleRetrofitClient.instance.service.giveCircleScore(convert.toRequestBody()) }
    }

}
