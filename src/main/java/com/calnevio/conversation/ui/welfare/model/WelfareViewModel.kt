/*
 * Runs the sign-in, reward-video and daily-task flows of a welfare screen as chains of repository
 * calls on an IO coroutine, and posts each outcome to LiveData. The three sign paths each finish
 * by fetching times and the sign-in score, then build one LeakSignBack. Any failed step posts a
 * ViewError and ends that chain. Daily tasks need two calls in order: requestDailyTasks stores the
 * times response in timesResponse, then obtainDailyTask reads it to build each task bean.
 * claimDailyTask may update stored expiry times and post a bus event before it publishes the claim
 * result.
 */
package com.calnevio.conversation.ui.welfare.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.DailyTaskBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.WelfareVideoData
import com.dorlarix.basic.bean.serialize.LeakSignBack
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSignIn

class WelfareViewModel : BaseViewModel() {

    /**
     * State shared between requestDailyTasks, which writes it, and obtainDailyTask, which reads
     * it. It is only replaced on a successful times fetch and is never cleared, so after a failed
     * fetch the previous value stays.
     */
    private var timesResponse: PbSignIn.MomentDailyTaskTimesQueryResponse? = null

    private val welResp: WelfareRepository by lazy { WelfareRepository() }

    /**
     * All three sign paths post here. The booleans and tag in LeakSignBack tell them apart:
     * supplement sign passes true, false and the caller's tag; requestSign passes isLeak, false
     * and the tag; requestSignInfo passes false, true and tag 0.
     */
    val leakSignLiveData: MutableLiveData<LeakSignBack> by lazy { MutableLiveData() }
    val dailyTasksLiveData: MutableLiveData<List<DailyTaskBean>> by lazy { MutableLiveData() }
    val dailyTaskResultLiveData: MutableLiveData<Pair<PbSignIn.MomentDailyTask, PbSignIn.MomentDoDailyTaskQueryResponse>> by lazy { MutableLiveData() }

    /**
     * Holds the success flag, the WelfareVideoData the caller passed in, and a ViewError that is
     * null on success.
     */
    val videoResultLiveData by lazy { MutableLiveData<Triple<Boolean, WelfareVideoData, ViewError?>>() }

    // 上报补签视频看完，再补签并刷新签到信息
    fun requestSupplementSign(tag: Int) {
        // Order matters: the ad-finished report with FILL_SIGN_FLAG must succeed before the
        // sign-in is attempted, and the sign-in must succeed before times and score are fetched. A
        // Throwable handed to the second lambda posts code -91.
        launchOnIoTryCatchWithDefaults({
            val result = welResp.userSawAdFinish(PbMoment.MomentVideoFlag.FILL_SIGN_FLAG)
            if (result.success()) {
                val day = SimpleUtils.weekDayOf(tag)
                val resPair = welResp.userSignIn(day)
                if (resPair.success()) {
                    val resTimes = welResp.obtainMomentTimes()
                    if (resTimes.success()) {
                        val signScore = welResp.getSignInScore()
                        // The body!! reads assume that success() means the body is present.
                        leakSignLiveData.postLiveDataValue(
                                LeakSignBack(resPair.body!!.days, resPair.body!!.dial, resTimes.body!!, true, false, tag, signScore)
                        )
                    } else {
                        errorLiveData.postLiveDataValue(ViewError(resTimes.code, resTimes.error))
                    }
                } else {
                    errorLiveData.postLiveDataValue(ViewError(resPair.code, resPair.error))
                }
            } else {
                errorLiveData.postLiveDataValue(ViewError(result.code, result.error))
            }
        }, { t -> errorLiveData.postLiveDataValue(ViewError(-91, t.toErrorMessage())) })
    }


    // 签到并刷新签到信息
    fun requestSign(tag: Int, isLeak: Boolean) {
        // Same chain as requestSupplementSign but without the ad report; isLeak is passed straight
        // through into LeakSignBack.
        launchOnIoTryCatchWithDefaults({
            val day = SimpleUtils.weekDayOf(tag)
            val resPair = welResp.userSignIn(day)
            if (resPair.success()) {
                val resTimes = welResp.obtainMomentTimes()
                if (resTimes.success()) {
                    val signScore = welResp.getSignInScore()
                    leakSignLiveData.postLiveDataValue(
                            LeakSignBack(resPair.body!!.days, resPair.body!!.dial, resTimes.body!!, isLeak, false, tag, signScore)
                    )
                } else {
                    errorLiveData.postLiveDataValue(ViewError(resTimes.code, resTimes.error))
                }
            } else {
                errorLiveData.postLiveDataValue(ViewError(resPair.code, resPair.error))
            }
        }, { t -> errorLiveData.postLiveDataValue(ViewError(-91, t.toErrorMessage())) })
    }

    /**
     * Reads the current sign state without signing, then fetches times and score the same way the
     * sign paths do.
     */
    fun requestSignInfo() {
        launchOnIoTryCatchWithDefaults({
            val res = welResp.userSignInInfo()
            if (res.success()) {
                val resTimes = welResp.obtainMomentTimes()
                if (resTimes.success()) {
                    val signScore = welResp.getSignInScore()
                    leakSignLiveData.postLiveDataValue(
                            LeakSignBack(res.body!!.days, res.body!!.dial, resTimes.body!!, false, true, 0, signScore)
                    )
                } else {
                    errorLiveData.postLiveDataValue(ViewError(resTimes.code, resTimes.error))
                }
            } else {
                errorLiveData.postLiveDataValue(ViewError(res.code, res.error))
            }
        }, { t -> errorLiveData.postLiveDataValue(ViewError(-91, t.toErrorMessage())) })
    }

    // 上报加积分视频看完
    fun requestVideoSign(videoData: WelfareVideoData) {
        // Errors here go to videoResultLiveData, not errorLiveData, so the observer gets its
        // videoData back on both success and failure.
        launchOnIoTryCatchWithDefaults({
            val result = welResp.userSawAdFinish( PbMoment.MomentVideoFlag.SIGN_SCORE_ADD_FLAG)
            if (result.success()) {
                videoResultLiveData.postLiveDataValue(Triple(true, videoData, null))
            } else {
                videoResultLiveData.postLiveDataValue(Triple(false, videoData, ViewError(result.code, result.error)))
            }
        }, { t -> videoResultLiveData.postLiveDataValue(Triple(false, videoData, ViewError(-91, t.toErrorMessage()))) })
    }


    /**
     * Unlike the sign paths, this uses successExt, error code -10000 for a Throwable, and
     * postValue instead of postLiveDataValue.
     */
    fun requestDailyTasks() {
        launchOnIoTryCatchWithDefaults({
            val resPair = welResp.obtainDailyTaskTimes()
            if (resPair.successExt()) {
                // Must be stored before obtainDailyTask runs, because that method reads it.
                timesResponse = resPair.body
                // obtainDailyTask launches its own coroutine, so the task-list request starts only
                // after the times response has been stored.
                obtainDailyTask()
            } else {
                errorLiveData.postLiveDataValue(ViewError(resPair.code, resPair.error.toString()))
            }
        }, { t -> errorLiveData.postValue(ViewError(-10000, t.message)) })
    }

    /**
     * Only requestDailyTasks calls this, after storing timesResponse. If it is still null,
     * error -99 is posted and no task request is made.
     */
    private fun obtainDailyTask() {
        if (timesResponse == null) {
            errorLiveData.postValue(ViewError(-99, ""))
            return
        }
        launchOnIoTryCatchWithDefaults({
            val resPair = welResp.obtainUserDailyTask()
            if (resPair.successExt()) {
                val taskList = ArrayList<DailyTaskBean>()
                (resPair.body as PbSignIn.MomentDailyTaskListQueryResponse).dataList.forEach {
                    // Maps each server task to a bean using the stored times. A null result leaves
                    // that task out of the list.
                    val bean = when (it.type) {
                        PbSignIn.MomentDailyTask.ScoreByAd -> {
                            // Ad-score tasks have a fixed limit of 2 per day. For example, a
                            // getScoreVideoTimes of 1 gives 2 - 1 = 1 remaining today. Weekly
                            // totals are 0.
                            DailyTaskBean(
                                    task = it,
                                    totalTimes = 0,
                                    totalSawTimes = 0,
                                    todaySurplusTimes = 2 - timesResponse!!.getScoreVideoTimes,
                                    everyDayTimes = 2
                            )
                        }
                        PbSignIn.MomentDailyTask.NewWelfare -> {
                            // A false isNewWelfare flag hides the task.
                            if (!timesResponse!!.isNewWelfare) {
                                // 未开启，不显示新人福利任务
                                null
                            } else {
                                // When shown, the new-user task always reports 2 of 2 remaining,
                                // whatever has already been used.
                                DailyTaskBean(
                                        task = it,
                                        totalTimes = 0,
                                        totalSawTimes = 0,
                                        todaySurplusTimes = 2,
                                        everyDayTimes = 2
                                )
                            }
                        }
                        PbSignIn.MomentDailyTask.VipExp -> {
                            // Weekly counts come straight from the response. Today's remaining
                            // count is the daily limit minus today's views; for example,
                            // vipDayTimes 3 and vipVideoTimes 1 give 2.
                            DailyTaskBean(
                                    task = it,
                                    totalTimes = timesResponse!!.vipWeekTotalVideoTimes,
                                    totalSawTimes = timesResponse!!.vipWeekVideoTimes,
                                    todaySurplusTimes = timesResponse!!.vipDayTimes - timesResponse!!.vipVideoTimes,
                                    everyDayTimes = timesResponse!!.vipDayTimes
                            )
                        }
                        PbSignIn.MomentDailyTask.NxExp -> {
                            // Same arithmetic as VipExp, using the nx fields.
                            DailyTaskBean(
                                    task = it,
                                    totalTimes = timesResponse!!.nxWeekTotalVideoTimes,
                                    totalSawTimes = timesResponse!!.nxWeekVideoTimes,
                                    todaySurplusTimes = timesResponse!!.nxDayTimes - timesResponse!!.nxVideoTimes,
                                    everyDayTimes = timesResponse!!.nxDayTimes
                            )
                        }
                        else -> {
                            // Any other task type is dropped from the list.
                            null
                        }
                    }
                    if (bean != null) {
                        taskList.add(bean)
                    }
                }

                // The list keeps the server's dataList order, minus dropped entries. If no entry
                // matches, an empty list is posted.
                dailyTasksLiveData.postValue(taskList)
            } else {
                errorLiveData.postValue(ViewError(resPair.code, "${resPair.error}"))
            }
        }, { t -> errorLiveData.postValue(ViewError(-10000, t.message)) })
    }


    fun claimDailyTask(type: PbSignIn.MomentDailyTask) {
        launchOnIoTryCatchWithDefaults({
            val resPair = welResp.dailyTaskTimesDo(type)

            if (resPair.successExt()) {
                // 刷新VIP和美颜的过期时间
                run {
                    if (type == PbSignIn.MomentDailyTask.NxExp) {
                        val vm = (resPair.body as PbSignIn.MomentDoDailyTaskQueryResponse)
                        if (vm.nxtm > 0) {
                            SpUserHelper.prettyExpireTime = vm.nxtm
                            // Posts a bus event so other views can reload the new expiry.
                            BusProxy.post("me_refresh_pretty", null, true)
                            return@run
                        }
                    }
                    if (type == PbSignIn.MomentDailyTask.VipExp) {
                        val vm = (resPair.body as PbSignIn.MomentDoDailyTaskQueryResponse)
                        if (vm.vip > 0) {
                            SpUserHelper.vipExpireTime = vm.vip
                            BusProxy.post("me_refresh_vip", null, true)
                        }
                    }
                }

                // The claim result is posted whether or not an expiry was updated, paired with the
                // requested type so the observer knows which task it belongs to.
                dailyTaskResultLiveData.postValue(Pair(type, resPair.body!!))
            } else {
                errorLiveData.postValue(ViewError(resPair.code, "${resPair.error}"))
            }
        }, { t -> errorLiveData.postValue(ViewError(-10000, t.message)) })
    }
}
