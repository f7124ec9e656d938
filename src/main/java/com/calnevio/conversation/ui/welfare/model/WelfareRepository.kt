/*
 * Wraps the sign-in, daily-task, moment-count, ad-video and coupon-gift server calls as suspend
 * functions that return ApiResponse. Each call builds a protobuf query, turns it into a request
 * body with toRequestBody, and sends it through the shared MomentRetrofitClient instance inside
 * BaseRepository's requestApi block. The repository keeps no state of its own, so the calls need
 * no particular order. getSignInScore is the one method that reuses another, reducing the
 * daily-task-times response to a single integer.
 */
package com.calnevio.conversation.ui.welfare.model

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSignIn

class WelfareRepository : BaseRepository() {

    /**
     * 签到
     */
    suspend fun userSignIn(day: PbSignIn.MomentSignWeekDay): ApiResponse<PbSignIn.MomentUserSignInQueryResponse> =
        requestApi {
            // The chosen weekday is the only field set on the query, and the response goes back to
            // the caller unchanged.
            MomentRetrofitClient.instance.apiMain().signInMoment(
                PbSignIn.MomentUserSignInQuery.newBuilder()
                    .setWeekday(day).build().toRequestBody()
            )
        }

    /**
     * 拉取用户签到信息
     */
    suspend fun userSignInInfo(): ApiResponse<PbSignIn.MomentUserSignInInfoQueryResponse> =
        requestApi {
            MomentRetrofitClient.instance.apiMain().getMomentUserSignInfo(
                PbSignIn.MomentUserSignInInfoQuery.newBuilder().build()
                    .toRequestBody()
            )
        }

    /**
     * 拉取每日任务
     */
    suspend fun obtainUserDailyTask(): ApiResponse<PbSignIn.MomentDailyTaskListQueryResponse> =
        requestApi {
            MomentRetrofitClient.instance.apiMain().listDailyTasks(
                PbSignIn.MomentDailyTaskListQuery.newBuilder().build().toRequestBody()
            )
        }

    /**
     * 用户每日任务完成次数
     */
    suspend fun dailyTaskTimesDo(doMoment: PbSignIn.MomentDailyTask): ApiResponse<PbSignIn.MomentDoDailyTaskQueryResponse> =
        requestApi {
            // The task type passed in picks which daily task the server records as done.
            MomentRetrofitClient.instance.apiMain().doDailyTask(
                PbSignIn.MomentDoDailyTaskQuery.newBuilder().setType(doMoment)
                    .build().toRequestBody()
            )
        }

    /**
     * 拉取用户完成每日任务的次数
     */
    suspend fun obtainDailyTaskTimes(): ApiResponse<PbSignIn.MomentDailyTaskTimesQueryResponse> =
        requestApi {
            MomentRetrofitClient.instance.apiMain().getDailyTaskTimes(
                PbSignIn.MomentDailyTaskTimesQuery.newBuilder().build().toRequestBody()
            )
        }


    /**
     * 拉取用户积分
     */
    suspend fun getSignInScore(): Int {
        // The score comes from the same daily-task-times response that carries the task counts, so
        // no separate score request exists.
        val obtainDailyData = obtainDailyTaskTimes()
        // Any unsuccessful response maps to 0, so a failed request and a real score of 0 look the
        // same to callers.
        return if (obtainDailyData.success()) {
            obtainDailyData.body!!.initScore
        } else {
            0
        }
    }

    /**
     * 拉取用户今日次数
     */
    suspend fun obtainMomentTimes(): ApiResponse<PbMoment.MomentTimesQueryResponse> =
        requestApi {
            MomentRetrofitClient.instance.apiMain().getMomentTimes(
                PbMoment.MomentTimesQuery.newBuilder().build()
                    .toRequestBody()
            )
        }

    /**
     * 用户标记已经观看广告成功
     */
    suspend fun userSawAdFinish(type: PbMoment.MomentVideoFlag): ApiResponse<PbMoment.MomentVideoQueryResponse> =
        requestApi {
            // The caller's flag is the only field sent and marks which video the user finished.
            MomentRetrofitClient.instance.apiMain().getMomentVideo(
                PbMoment.MomentVideoQuery.newBuilder().setVideoFlag(type).build()
                    .toRequestBody()
            )
        }

    //送优惠券给好友
    suspend fun couponToFriend(bean: PbMoment.CouponItemToFriendQuery): ApiResponse<PbMoment.CouponItemToFriendQueryResponse> =
        requestApi {
            // Unlike the other calls, the caller supplies an already built query, which is sent as
            // is.
            MomentRetrofitClient.instance.apiMain().sendCouponToFriend(bean.toRequestBody())
        }
}
