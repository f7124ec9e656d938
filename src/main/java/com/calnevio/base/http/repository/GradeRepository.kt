/*
 * Wraps the grade and score backend calls, returning each server reply as an ApiResponse. Each
 * method builds a protobuf query, serializes it with toRequestBody, and hands the Retrofit call to
 * requestApi from BaseRepository. The moment-related calls go through MomentRetrofitClient and the
 * user and score calls through BatRetrofitClient. Both rank-position helpers reuse
 * obtianGradeRankingList for the first 20 entries. The repository keeps no state of its own, and
 * reads the current user's uid and exp from SpUserHelper.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSignIn
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUserEx

class GradeRepository : BaseRepository() {
    /**
     * 连续登录积分
     */
    suspend fun gradeForegroundScoreRequest(): ApiResponse<PbBottle.MomentUserLoginScoreAddQueryResponse> {
        // The query sets no fields, so the request body is the serialized empty message.
        val m = PbBottle.MomentUserLoginScoreAddQuery.newBuilder().build();
        return requestApi {
            MomentRetrofitClient.instance.service.continueLoginScore(m.toRequestBody())
        }
    }

    /**
     * 在日榜前20中的位置，不在则返回-1
     * @param uid 用户Id
     */
    suspend fun isInGradeDayRank20(uid: Long): Int {
        // Only the first page of 20 daily entries is fetched, so a user ranked below 20th is
        // reported as absent.
        val value = obtianGradeRankingList(20, 0, PbUserEx.PeriodTypes.PeriodTypeDay);
        if (value.success()) {
            val list = value.body!!.dataList
            // Only the first entry with this uid counts; for uids [7, 42, 9] and uid 9 the match
            // is the third entry.
            val any = list.firstOrNull { it.uid == uid }
            if (any == null) {
                return -1
            }
            // The result is a zero-based position, so first place returns 0 and the uid-9 example
            // above returns 2.
            return value.body!!.dataList.indexOf(any)
        }
        // A failed request also yields -1, so callers cannot tell an error from being unranked.
        return -1
    }

    /**
     * 在总榜前20中的位置，不在则返回-1
     * @param uid 用户Id
     */
    suspend fun isInGradeRank20(uid: Long): Int {
        // Same lookup as the daily version, but PeriodTypeNone selects the overall board.
        val value = obtianGradeRankingList(20, 0, PbUserEx.PeriodTypes.PeriodTypeNone);
        if (value.success()) {
            val list = value.body!!.dataList
            val any = list.firstOrNull { it.uid == uid }
            if (any == null) {
                return -1
            }
            return value.body!!.dataList.indexOf(any)
        }
        return -1
    }

    /**
     * 积分获取
     */
    suspend fun obtainUserIntegralRecord(
        uid: Long,
        progressTypes: List<PbUserEx.ScoreProgressTypes>
    ): ApiResponse<PbUserEx.ScoreLogInfoQueryResponse> {
        // Every given progress type is added to the query; an empty list adds none.
        val m = PbUserEx.ScoreLogInfoQuery.newBuilder().setUid(uid).addAllTs(progressTypes)
            .build();
        return requestApi {
            BatRetrofitClient.instance.service.getScoreLogInfo(m.toRequestBody())
        }
    }


    /**
     * 获取指定用户的信息
     * @param uid 用户Id
     * @return ApiResponse<PbUserEx.UserPubInfoQueryResponse>
     */
    suspend fun obtainUserPubInfo(uid: Long): ApiResponse<PbUserEx.UserPubInfoQueryResponse> {
        val m = PbUserEx.UserPubInfoQuery.newBuilder().setUid(uid).build();
        return requestApi {
            BatRetrofitClient.instance.service.getUserPubInfo(m.toRequestBody());
        };
    }

    /**
     * 获取积分排行
     * @param count 数量
     * @param skip 跳过多少个
     * @param types 类型
     */
    suspend fun obtianGradeRankingList(
        count: Int,
        skip: Int,
        types: PbUserEx.PeriodTypes
    ): ApiResponse<PbUserEx.UserPubScoreListQueryResponse> {
        // Paging is sent as a count plus a skip; count 20 with skip 0 asks for the first 20
        // entries.
        val m = PbUserEx.UserPubScoreListQuery.newBuilder().setLimit(
            PbTypes.SkipCountDesc.newBuilder().setCount(count).setSkip(skip).build()
        ).setPt(types).build();
        return requestApi {
            BatRetrofitClient.instance.service.getPubScoreList(m.toRequestBody());
        }
    }


    /**
     * 查询当前用户的曝光次数
     */
    suspend fun queryExposureTimes(): ApiResponse<PbSignIn.MomentUserExposureTimesQueryResponse> {
        // Only the current user's uid, read from SpUserHelper, is placed in the uid list.
        val m =
            PbSignIn.MomentUserExposureTimesQuery.newBuilder().addAllUids(listOf(SpUserHelper.instance.uid))
                .build();
        return requestApi {
            MomentRetrofitClient.instance.service.listMomentUserExposureTimes(m.toRequestBody());
        }
    }

    /**
     * 查询曝光用户
     */
    suspend fun queryExposureUsers(): ApiResponse<PbSignIn.MomentUserExposureQueryResponse> {
        val m = PbSignIn.MomentUserExposureQuery.newBuilder().build();
        return requestApi {
            MomentRetrofitClient.instance.service.getMomentUserExposure(m.toRequestBody());
        }
    }


    /**
     * 设置公开积分排行开关
     * @param isOff 是否为关闭操作
     */
    suspend fun setGradeRankingSwitch(isOff: Boolean): ApiResponse<PbUserEx.UserPubSwitchesSetQueryResponse> {
        // The builder stays unbuilt here so the switch fields can be set conditionally before
        // build.
        val m = PbUserEx.UserPubSwitchesSetQuery.newBuilder();
        // Exactly one flag is set: isOff false sets ons to 1, and isOff true sets offs to 1.
        if (!isOff) {
            m.ons = 1
        } else {
            m.offs = 1
        }
        // The locally stored exp value is sent as a Double score with the switch change.
        m.score = SpUserHelper.instance.exp.toDouble()
        return requestApi {
            BatRetrofitClient.instance.service.setPubSwitches(m.build().toRequestBody())
        }
    }
}
