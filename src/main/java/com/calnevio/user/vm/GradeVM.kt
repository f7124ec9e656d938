/*
 * Loads the grade configuration, today's experience records, the experience ranking, the exposure
 * user and a user's public grade info, and posts each result to its own LiveData.
 * `obtainJsonConfig` fills `config`, which `calcTaskScore`, `sumTaskScores` and
 * `obtainUserTodayScoreAndScale` read; the last uses `config!!`, so the config must be loaded
 * before it runs. `refreshRankingList` fetches up to `rankLimit` entries once into `listAll` and
 * posts the first page. `loadMoreRanking` then pages through that cached list by `rankingOffset`
 * without another request. `enterForegroundAddScore` and `enterBackground` share
 * `pendingForegroundTask` and `inBackground` to gate a delayed foreground task.
 */
package com.calnevio.user.vm

import android.app.Activity
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.GradeRankingBean
import com.calnevio.base.bean.TodayScrollDetailBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.http.repository.GradeRepository
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.R
import com.calnevio.user.view.RankExposureView
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.bean.serialize.Task
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbUserEx
import kotlinx.coroutines.delay

class GradeVM : BaseViewModel() {
    /**
     * Created on first use, so a ViewModel whose requests never run never builds the repository.
     */
    private val rep by lazy { GradeRepository() }

    /**
     * 曝光用户
     */
    val exposureUserLiveData by lazy { MutableLiveData<RankExposureView.Exposure>() }

    // 用户全部经验信息列表
    val listAll by lazy { mutableListOf<PbUserEx.ScoreListInfo>() }

    /**
     * 每页量
     */
    val pageSize = 20

    /**
     * 用户经验与等级信息
     */
    val ldUserGradeInfo by lazy { MutableLiveData<PbUserEx.UserPubInfo>() }

    /**
     * 经验排行列表
     */
    val ldRankingList by lazy { MutableLiveData<Triple<Boolean, MutableList<GradeRankingBean>?, Boolean>>() }

    /**
     * 排行榜显示开关
     */
    val ldSwitchGradeRanking by lazy { MutableLiveData<Boolean>() }

    /**
     * 今日经验详情
     */
    val ldTodaySoreDetail by lazy { MutableLiveData<Triple<List<TodayScrollDetailBean>, Double, Double>>() }

    /**
     * 今日加成后的总经验
     */
    val ldTodaySore by lazy { MutableLiveData<Double>() }

    /**
     * 经验等级配置
     */
    var config: ScoreGradeConfig? = null

    /**
     * 配置
     */
    val ldConfig by lazy { MutableLiveData<ScoreGradeConfig>() }

    /**
     * 用户排行的位置
     */
    val ldUserRanking by lazy { MutableLiveData<Int>() }

    /**
     * 待执行的前台加经验任务
     */
    private var pendingForegroundTask: Runnable? = null

    /**
     * 最后一次加经验的时间
     */
    private var lastAddScoreTime = 0L

    /**
     * `config` is assigned before the post, so any code run by an `ldConfig` observer already sees
     * the new value in the field.
     */
    private fun onConfigLoaded(config: ScoreGradeConfig) {
        this.config = config
        ldConfig.postValue(config)
    }

    // 计算单项任务的经验，eid 141 的 SVIP 用户按等级取 svipScore
    private fun calcTaskScore(list: List<Task>, eids: PbUserEx.ScoreEids): Int {
        // Returns the score of the first task whose eid matches and whose `pt` has bit 0 or 1 set
        // (`(pt and 3) > 0`), or 0 if none matches. Only eid 141 has special handling. For SVIP
        // users its score is `svipScore` indexed by the high nibble of `official`, clamped to the
        // last entry. For example, with `svipScore` [5, 8] a nibble of 7 gives 8, and an empty
        // list gives 0.
        for (task in list) {
            if (task.pt and 3 > 0) {
                if (task.eid == eids.number) {
                    return if (eids.number == 141) {
                        val vipStatus = SpUserHelper.getVipStatus()
                        val score = SpUserHelper.getHighNibble(SpUserHelper.official)
                        // With no config loaded, the eid 141 case yields 0 even for non-SVIP
                        // users.
                        val config = this.config ?: return 0
                        if (vipStatus == VipStatus.SVIP) {
                            if (score >= config.svipScore.size) {
                                return config.svipScore.lastOrNull() ?: 0
                            }
                            return config.svipScore[score]
                        }
                        task.total
                    } else {
                        task.total
                    }
                }
            }
        }
        return 0
    }

    /**
     * Waits `delay` ms if it is positive, then requests the day-period records. It returns (null,
     * 0.0) when `disposeSimpleResult` rejects the response, and callers treat a null list as
     * "stop".
     */
    private suspend fun disposeTodayScore(uid: Long, delay: Long): Pair<List<TodayScrollDetailBean>?, Double> {
        if (delay > 0) {
            delay(delay)
        }
        val response = rep.obtainUserIntegralRecord(
            uid, listOf<PbUserEx.ScoreProgressTypes>(
                PbUserEx.ScoreProgressTypes.newBuilder()
                    .setP(PbUserEx.PeriodTypes.PeriodTypeDay).build()
            )
        )
        if (!response.disposeSimpleResult(true)) {
            return Pair(null, 0.0)
        }

        // 今日经验详情
        val todayScoreDetailList = mutableListOf<TodayScrollDetailBean>()
        var todayScoreTotal = 0.0
        for (scoreLogInfo in response.body!!.dataList) {
            // 丢弃%60==0的日志
            if (scoreLogInfo.t % 60 == 0) {
                continue
            }
            // Every kept score is added to the total, including small or negative ones. Only
            // scores of at least 0.1 become rows, so scores 0.05 and 2.0 give a total of 2.05 and
            // a single row.
            todayScoreTotal += scoreLogInfo.score
            // 仅显示数量>=0.1的
            if (scoreLogInfo.score >= 0.1) {
                todayScoreDetailList.add(TodayScrollDetailBean(scoreLogInfo.eid, scoreLogInfo.score, scoreLogInfo.ctm))
            }
        }
        return Pair(todayScoreDetailList, todayScoreTotal)
    }

    /**
     * 每进入前台5秒执行的任务
     *
     */
    private fun addForegroundScore(activity: Activity?) {
        // Each guard returns silently. A null activity passes both activity checks.
        if (inBackground) {
            return
        }
        // 超过5分钟才请求
        if (System.currentTimeMillis() - lastAddScoreTime <= 5 * 60000) {
            return
        }
        if (activity?.isFinishing == true) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        launchOnUiTryCatch({
            // The time is recorded inside the launched coroutine, so the five-minute window counts
            // from when that block runs.
            lastAddScoreTime = System.currentTimeMillis()
        }, { errorLiveData.postValue(ViewError(-10000, "${it.message}")) })
    }

    /**
     * 任务经验总和
     */
    fun sumTaskScores(): Double {
        val config = this.config ?: return 0.0
        var sum = 0.0
        val vipStatus = SpUserHelper.getVipStatus()
        val score = SpUserHelper.getHighNibble(SpUserHelper.official)
        for (task in config.tasks) {
            if (task.pt and 3 <= 0) {
                continue
            }
            val value = if (task.eid == 141) {
                if (vipStatus == VipStatus.SVIP) {
                    if (score >= config.svipScore.size) {
                        config.svipScore.lastOrNull() ?: 0
                    } else {
                        config.svipScore[score]
                    }
                } else {
                    task.total
                }
            } else {
                task.total
            }
            sum += value
        }
        return sum
    }

    /**
     * 获取用户今日经验详情
     *
     * @param uid
     * @param delay 延迟请求
     */
    fun obtainUserTodayScore(uid: Long, delay: Long = 0L) {
        // The guard checks the config held in `ServiceConfigProxy.configFileMap`, not this
        // instance's `config` field.
        if (ServiceConfigProxy.configFileMap[ScoreGradeConfig::class.java]?.second !is ScoreGradeConfig) {
            return
        }
        launchOnUiTryCatch({
            // Only the sum is posted. The detail list is used only to detect a failed request.
            val (list, sum) = disposeTodayScore(uid, delay)
            if (list == null) {
                return@launchOnUiTryCatch
            }
            ldTodaySore.postLiveDataValue(sum)
        }, { errorLiveData.postValue(ViewError(-10000, "${it.message}")) })

    }

    /**
     * 排行榜已读取到的位置
     */
    private var rankingOffset = 0

    /**
     * 限制1000条
     */
    private val rankLimit = 1000

    /**
     * 刷新排行数据
     *
     * @param type
     */
    fun refreshRankingList(type: PbUserEx.PeriodTypes) {
        // The offset is reset before the request is launched, so a `loadMoreRanking` that runs
        // before the response arrives pages from 0 over the old `listAll`.
        rankingOffset = 0
        launchOnUiTryCatch({
            val it = rep.obtianGradeRankingList(rankLimit, rankingOffset, type)
            if (!it.disposeSimpleResult(true)) {
                return@launchOnUiTryCatch
            }
            if (it.body!!.dataList == null) {
                return@launchOnUiTryCatch
            }

            // 重新加载数据
            listAll.clear()
            // `listAll` keeps every fetched entry for later `loadMoreRanking` calls, while only
            // the first page is posted now.
            listAll.addAll(it.body!!.dataList)

            val dislikeUsers = SpHoldHelper.dislikeUsers
            val userList = mutableListOf<GradeRankingBean>()
            // 是否有加载更多
            val hasMore = listAll.size >= pageSize
            // 只添加一页
            val range = 0 until (if (hasMore) pageSize else listAll.size)
            for (i in range) {
                val scoreInfo = listAll[i]
                // The offset counts every consumed entry, skipped ones included, and doubles as
                // the displayed rank. If entry 3 of 20 is disliked, the posted ranks are 1, 2, 4,
                // …, 20.
                rankingOffset++
                if (dislikeUsers.contains(scoreInfo.uid)) {
                    continue
                }
                userList.add(GradeRankingBean(scoreInfo, null, rankingOffset))
            }
            // 查询user
            val map = UserQuerier.queryUsers(userList.map { it.scoreInfo.uid }, 3L)
            for (i in userList.indices) {
                val item = userList[i]
                // Uids absent from the query result keep a null `userTable`.
                item.userTable = map[item.scoreInfo.uid]
            }
            // A first value of true marks a refreshed list, as opposed to false for a page
            // appended by `loadMoreRanking`.
            ldRankingList.postValue(Triple(true, userList, hasMore))
        }, { errorLiveData.postValue(ViewError(-10000, "${it.message}")) })
    }

    /**
     * 是否已经在后台了
     */
    private var inBackground = false
    fun enterBackground() {
        // A runnable that is already posted sees `pendingForegroundTask` no longer equal to itself
        // when it fires, and does nothing.
        inBackground = true
        // The pending task is cleared under the lock, so the next enterForegroundAddScore can
        // schedule a new one.
        synchronized(this) {
            // 清除前台任务
            pendingForegroundTask = null
        }
    }

    /**
     * Only one task is scheduled at a time. The field is not cleared after the task runs, so
     * further calls schedule nothing until `enterBackground` resets it.
     */
    fun enterForegroundAddScore(activity: Activity?) {
        inBackground = false
        if (pendingForegroundTask != null) {
            return
        }
        pendingForegroundTask = object : Runnable {
            override fun run() {
                // Identity comparison lets a task invalidated by `enterBackground`, or replaced by
                // a newer one, exit without acting.
                if (pendingForegroundTask !== this) {
                    return
                }
                addForegroundScore(activity)
            }
        }
        // Runs after 5000 ms, and `addForegroundScore` rechecks `inBackground` at that point.
        UiUtil.postDelayed(5000, pendingForegroundTask!!)
    }

    /**
     * 读取经验等级配置
     */
    fun obtainJsonConfig() {
        val error = Consumer<ViewError> { postError(it) }
        val setValue = Consumer<ScoreGradeConfig> { this.onConfigLoaded(it) }
        // On success `onConfigLoaded` stores and posts the config. On failure the `ViewError` goes
        // to `errorLiveData`.
        ServiceConfigProxy.obtainServiceConfig(setValue, error)
    }

    private fun postError(error: ViewError) {
        errorLiveData.postValue(error)
    }

    /**
     * 获取用户的经验与等级信息
     *
     * @param uid
     */
    fun obtainUserPublicInfo(uid: Long) {
        launchOnUiTryCatch({
            val response = rep.obtainUserPubInfo(uid)
            if (!response.disposeSimpleResult(true)) {
                return@launchOnUiTryCatch
            }
            response.body?.data?.let {
                // Local user fields are cached only for the logged-in uid, while the info is
                // posted for any uid.
                if (uid == SpUserHelper.uid) {
                    // The score is stored rounded up through `SimpleUtils.toFloatRoundUp`.
                    SpUserHelper.exp = SimpleUtils.toFloatRoundUp(it.score)
                    SpUserHelper.gradeRankingSwitch = it.switches.toInt()
                    SpUserHelper.areaCode = it.region.toString()
                    SpUserHelper.scoreRankingSwitch = response.body!!.switch == PbUserEx.UserScoreInfoSwitch.USIS_Normal
                }
                ldUserGradeInfo.postLiveDataValue(it)
            }
        }, { errorLiveData.postValue(ViewError(-10000, it.message)) })
    }

    /**
     * 获取我的排名
     */
    fun obtainUserRanking() {
        launchOnUiTryCatch({
            val uid = SpUserHelper.uid
            // Any failure posts -1 instead of an error, so observers can tell a failed lookup from
            // a real position.
            ldUserRanking.postValue(rep.isInGradeRank20(uid))
        }, { ldUserRanking.postValue(-1) })
    }

    /**
     * 刷新用户的今日经验和比例
     *
     * @param uid
     * @param delay
     */
    fun obtainUserTodayScoreAndScale(uid: Long, delay: Long = 0) {
        launchOnUiTryCatch({
            // The sum from `disposeTodayScore` is ignored because totals are recomputed below with
            // the multiplier.
            val (list, _) = disposeTodayScore(uid, delay)
            if (list == null) {
                return@launchOnUiTryCatch
            }
            val taskEids = mutableMapOf<PbUserEx.ScoreEids, TodayScrollDetailBean>()

            // A null config throws here, and the exception reaches the error handler, which posts
            // to `errorLiveData`.
            config!!.run {
                // Each task row starts with score 0.0 and carries its per-day score from
                // `calcTaskScore` as a Double.
                taskEids[PbUserEx.ScoreEids.ScoreMsgUid] = calcTaskScore(
                    tasks, PbUserEx.ScoreEids.ScoreMsgUid
                ).let {
                    TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreMsgUid, 0.0, 0, it.toDouble(), UiUtil.getString2(R.string.single_chat))
                }
                taskEids[PbUserEx.ScoreEids.ScoreMsgGid] = calcTaskScore(
                    tasks, PbUserEx.ScoreEids.ScoreMsgGid
                ).let {
                    TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreMsgGid, 0.0, 0, it.toDouble(), UiUtil.getString2(R.string.group_chat))
                }
                taskEids[PbUserEx.ScoreEids.ScoreInvitationNormal] = calcTaskScore(
                    tasks, PbUserEx.ScoreEids.ScoreInvitationNormal
                ).let {
                    TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreInvitationNormal, 0.0, 0, it.toDouble(), UiUtil.getString2(R.string.invite_user))
                }
                taskEids[PbUserEx.ScoreEids.ScoreInvitation] = calcTaskScore(
                    tasks, PbUserEx.ScoreEids.ScoreInvitation
                ).let {
                    TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreInvitation, 0.0, 0, it.toDouble(), UiUtil.getString2(R.string.invite_user_vip))
                }
                taskEids[PbUserEx.ScoreEids.ScoreContinueLogin] = calcTaskScore(
                    tasks, PbUserEx.ScoreEids.ScoreContinueLogin
                ).let {
                    TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreContinueLogin, 0.0, 0, it.toDouble(), UiUtil.getString2(R.string.login_continue))
                }
                taskEids[PbUserEx.ScoreEids.ScoreExchange] = calcTaskScore(
                    tasks, PbUserEx.ScoreEids.ScoreExchange
                ).let {
                    TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreExchange, 0.0, 0, it.toDouble(), UiUtil.getString2(R.string.use_exp_coupon))
                }
            }

            // 固定显示
            taskEids[PbUserEx.ScoreEids.ScoreSignInScore] =
                TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreSignInScore, 0.0, 0, -1.0, UiUtil.getString2(R.string.sign_in))

            taskEids[PbUserEx.ScoreEids.ScoreDailyTask] =
                TodayScrollDetailBean(PbUserEx.ScoreEids.ScoreDailyTask, 0.0, 0, -1.0, UiUtil.getString2(R.string.daily_task_exp))

            // One is added to the value from `getScoreMultiplier`, so a value of 0 leaves scores
            // undivided. A value of 0.5 gives 1.5.
            val multiplier = SimpleUtils.getScoreMultiplier(
                SpUserHelper.vipExpireTime, SpUserHelper.official,
                SpUserHelper.prettyExpireTime
            ) + 1

            // 各类型的经验累计
            var total = 0.0
            // 部分经验不参与普通任务类型加成
            var normalTotal = 0.0

            for (scrollDetail in list) {
                when (scrollDetail.eid) {
                    // Invitation and exchange scores count in full toward both totals and their
                    // rows, without division by the multiplier.
                    PbUserEx.ScoreEids.ScoreInvitation, PbUserEx.ScoreEids.ScoreExchange, PbUserEx.ScoreEids.ScoreInvitationNormal -> {
                        total += scrollDetail.score
                        normalTotal += scrollDetail.score
                        taskEids[scrollDetail.eid]?.let { it.score += scrollDetail.score }
                    }

                    else -> {
                        // Records whose eid has no row are skipped entirely and count toward
                        // neither total.
                        taskEids[scrollDetail.eid] ?: continue
                        total += scrollDetail.score
                        // `total` keeps the raw score, but `normalTotal` and the row get the score
                        // divided by the multiplier. A 3.0 record with multiplier 1.5 adds 3.0 to
                        // `total` and 2.0 to `normalTotal` and to its row.
                        normalTotal += scrollDetail.score / multiplier
                        // 累计每一个子项
                        taskEids[scrollDetail.eid]?.let { it.score += scrollDetail.score / multiplier }
                    }
                }
            }
            ldTodaySoreDetail.postLiveDataValue(
                Triple(
                    taskEids.values.sortedByDescending { it.priority }.toList(),
                    total, normalTotal
                )
            )
        }, { errorLiveData.postValue(ViewError(-10000, "${it.message}")) })
    }

    /**
     * 查询曝光用户
     */
    fun queryExposureUsers() {
        // Runs on the IO dispatcher. The remaining-times query takes precedence over a fresh
        // exposure query.
        launchOnIoTryCatchPrintTrack {
            // 先查询曝光次数
            val exposureTimesQueryResponse = rep.queryExposureTimes()
            if (exposureTimesQueryResponse.success() && !exposureTimesQueryResponse.body!!.dataList.isNullOrEmpty()) {
                val data = exposureTimesQueryResponse.body!!.dataList!![0]
                val leftTimes = data.leftTimes
                val totalTimes = data.totalTimes
                // Only the first entry's counts are used. With a total of 5 and 2 left, the cost
                // string is "3/5" and the second query is never made.
                if (leftTimes > 0) {
                    val cost = "${totalTimes - leftTimes}/${totalTimes}"
                    val uidList = listOf(data.uid)
                    val users = UserQuerier.queryUsers(uidList, shouldUpdateCache = true)
                    val user = users[data.uid] ?: return@launchOnIoTryCatchPrintTrack
                    exposureUserLiveData.postLiveDataValue(RankExposureView.Exposure(user, cost))
                    return@launchOnIoTryCatchPrintTrack
                }
            }

            // 再获取曝光
            val exposureQueryResponse = rep.queryExposureUsers()
            if (!exposureQueryResponse.success()) {
                return@launchOnIoTryCatchPrintTrack
            }

            val uid = exposureQueryResponse.body!!.uid
            // A uid of 0 or less means there is no exposure user, and nothing is posted.
            if (uid <= 0) {
                return@launchOnIoTryCatchPrintTrack
            }
            val uidList = listOf(uid)
            val users = UserQuerier.queryUsers(uidList, shouldUpdateCache = true)
            val user = users[uid] ?: return@launchOnIoTryCatchPrintTrack
            exposureUserLiveData.postLiveDataValue(RankExposureView.Exposure(user))
        }
    }

    /**
     * 开启或关闭排行榜
     *
     * @param isOpen
     */
    fun switchGradeRanking(isOpen: Boolean) {
        launchOnUiTryCatch({
            rep.setGradeRankingSwitch(isOpen).let {
                if (!it.disposeSimpleResult(true)) {
                    return@launchOnUiTryCatch
                }
                // The switch value the server returns is cached, but the requested `isOpen` is
                // what gets posted.
                SpUserHelper.gradeRankingSwitch = it.body!!.switches.toInt()
                ldSwitchGradeRanking.postValue(isOpen)
            }
        }, { errorLiveData.postValue(ViewError(-10000, "${it.message}")) })
    }

    /**
     * 加载更多
     */
    fun loadMoreRanking() {
        launchOnUiTryCatch({
            // 是否还有更多数据
            val isMore = rankingOffset + pageSize < listAll.size
            // 只获取一页
            val range = rankingOffset until (if (isMore) rankingOffset + pageSize else listAll.size)
            val dislikeUserList = SpHoldHelper.dislikeUsers
            val list = mutableListOf<GradeRankingBean>()
            for (i in range) {
                if (i > listAll.size - 1) {
                    ldRankingList.postValue(Triple(false, list, false))
                    return@launchOnUiTryCatch
                }
                val scoreListInfo = listAll[i]
                rankingOffset++
                // 如果存在于屏蔽列表，则跳过这一条
                if (dislikeUserList.contains(scoreListInfo.uid)) {
                    continue
                }
                // Rank numbers continue from `rankingOffset`, so they stay aligned with positions
                // in `listAll` across pages.
                list.add(GradeRankingBean(scoreListInfo, null, rankingOffset))
            }
            // Users are queried for this page; uids missing from the result keep a null userTable.
            val users = UserQuerier.queryUsers(list.map { it.scoreInfo.uid }, 3L)
            list.indices.forEach {
                val item = list[it]
                item.userTable = users[item.scoreInfo.uid]
            }
            // A first value of false tells observers to append this page rather than replace the
            // list.
            ldRankingList.postValue(Triple(false, list, isMore))
        }, { errorLiveData.postValue(ViewError(-10000, "${it.message}")) })
    }
}
