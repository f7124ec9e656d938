/*
 * Runs a welfare screen with a seven-day sign-in row, a daily-task list and rewarded-video claims.
 * Sign-in data from WelfareViewModel passes through showSignStatus, which draws the row, and
 * updateSignCountsFrom, which stores the counters that handleSignState checks when a day is
 * tapped. A tap either sends a sign request at once or opens a SignInDialog whose button starts a
 * reward video. Video rewards return through onRewardVideoReward, which picks a view-model request
 * by the WelfareVideoData type. Results come back through LiveData observers set up in initViews,
 * and BusProxy events on "bus_sign_info_change" trigger a refresh or remove a finished task.
 */
package com.calnevio.conversation.ui.welfare

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityWelfareBinding
import com.calnevio.conversation.ui.welfare.adapter.DailyTaskAdapter
import com.calnevio.conversation.ui.welfare.model.WelfareViewModel
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.WelfareVideoData
import com.dorlarix.basic.ext.isNullOrEmptyStr
import com.dorlarix.basic.interfaces.ad.OnInterstitialAdListener
import com.dorlarix.basic.interfaces.ad.OnRewardVideoAdListener
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.basic.view.dialog.SignInDialog
import com.dorlarix.basic.view.sign.SignState
import com.dorlarix.im.PbSignIn
import com.dorlarix.im.PbSignIn.MomentDailyTask
import com.dorlarix.im.PbSignIn.MomentDoDailyTaskQueryResponse
import com.dorlarix.im.PbSignIn.MomentSignWeekDay

/**
 * 福利中心
 */
@Route(path = "/conversation/WelfareActivity")
class WelfareActivity : BaseMvvmActivity<ActivityWelfareBinding>(), OnRewardVideoAdListener,
    BusProxy.OnBusEvent {
    /**
     * Set only by updateSignCountsFrom; stays 0 until the first sign-info response arrives, so
     * earlier taps on an unsigned day only show the "none" toast.
     */
    private var signNum: Int = 0//可签到次数
    /**
     * Can become -1 when no missed days are reported; handleSignState treats any value of 0 or
     * less as none left.
     */
    private var missedSignCount: Int = 0//漏签次数
    /**
     * Read only in the LEAK branch of handleSignState, where a positive value lets the flow fall
     * through to the supplement-video dialog.
     */
    private var supplementVideoTimes = 0    //可观看补签视频次数

    private var newPersonPending = false
    private var signDialog: SignInDialog? = null

    @InjectVm
    private lateinit var viewModel: WelfareViewModel

    /**
     * Overwritten on every task click, even when the task type has no mapped tag.
     */
    private var pendingRewardTag: String = ""

    private val adapterLazy = lazy {
        DailyTaskAdapter()
    }

    /**
     * The getter lets initData, the observers and the listeners share one adapter instance,
     * created on first use.
     */
    private val dailyTaskAdapter get() = adapterLazy.value

    /**
     * `random` is the tapped day index 1..7 from the sign views, or 0 when called from a result
     * observer; it travels into WelfareVideoData so the video reward can name that day.
     */
    private fun handleSignState(
        it: SignState,
        random: Int,
        isSealSignIn: Boolean,
        initScore: Int
    ) {
        if (it == SignState.TODAY_NOTSIGN) {
            // signNum is at most 1, so one direct sign per day; the response arrives on
            // leakSignLiveData.
            if (signNum > 0) {
                loadingDialog?.show()
                viewModel.requestSign(random, false)
            } else {
                showToast(UiUtil.getString2(R.string.sign_num_none))
            }
            return
        } else if (it == SignState.LEAK) {
            // Missed days are used before supplement videos: with missedSignCount 2, the sign is
            // sent directly, and only when it reaches 0 or less with videos left does control
            // reach the dialog below.
            if (missedSignCount <= 0 && supplementVideoTimes <= 0) {
                showToast(UiUtil.getString2(R.string.sign_num_none_today))
                return
            } else if (missedSignCount > 0) {//有漏签天数进行签到
                loadingDialog?.show()
                viewModel.requestSign(random, true)
                return
            }
        }
        // Reward and future/Sunday states open the sign dial lottery rather than a dialog; the
        // second call also passes true.
        if (it == SignState.REWARD_RECEIVE) {
            ArouterUtils.instance.openCircleLottery(PbSignIn.MomentDialGroup.SignDialGroup)
            return
        } else if (it === SignState.FUTURE_SEVEN || it === SignState.SUNDAY_SIGNEN) {
            ArouterUtils.instance.openCircleLottery(PbSignIn.MomentDialGroup.SignDialGroup, true)
            return
        }
        // Every state not handled above reaches here, such as a LEAK day that has only supplement
        // videos left, NETSIGNSUCCESS or VIDEOSIGNSUCCESS3.
        signDialog = DialogUtils.instance.createSignDialogWithDefaults(
            this,
            it,
            isSealSignIn,
            null,
            false,
            null,
            initScore
        ) {
            // The button starts a supplement video whose reward calls requestSupplementSign with
            // this day.
            if (it === SignState.LEAK) {//漏签
                AdProxy.loadRewardVideoAd(
                    this,
                    triple = WelfareVideoData(
                        "sign_in_supplement",
                        random,
                        initScore
                    ),
                    listener = this
                )
            } else if (it === SignState.NETSIGNSUCCESS && !isSealSignIn) {
                // After a normal network sign, the button offers a video sign; this is skipped
                // when the result came from a missed-day sign.
                AdProxy.loadRewardVideoAd(
                    this,
                    triple = WelfareVideoData(
                        "sign_in",
                        random,
                        initScore
                    ),
                    listener = this
                )
            }
        }
        // Kept in a field so onDestroy can dismiss it.
        signDialog?.show()
    }

    private fun showSignStatus(
        dayWeek: Int,
        dialStatus: PbSignIn.MomentDialStatus,
        initScore: Int
    ) {
        // 按位统计已签到的天数
        this.binding.signNumText.text =
            getString(R.string.signed_in_for_days, SimpleUtils.countFlagBits(dayWeek))

        // Each day view gets its state from the same dayWeek and dial status; only Sunday passes
        // the extra true flags, to getSignState and to setState.
        this.binding.sign1.setState(
            SimpleUtils.getSignState(
                MomentSignWeekDay.Monday,
                dayWeek,
                dialStatus
            ),
            false,
            SimpleUtils.calcSignInPoints(1, dayWeek, initScore)
        )

        this.binding.sign2.setState(
            SimpleUtils.getSignState(
                MomentSignWeekDay.Tuesday,
                dayWeek,
                dialStatus
            ),
            false,
            SimpleUtils.calcSignInPoints(2, dayWeek, initScore)
        )

        this.binding.sign3.setState(
            SimpleUtils.getSignState(
                MomentSignWeekDay.Wednesday,
                dayWeek,
                dialStatus
            ),
            false,
            SimpleUtils.calcSignInPoints(3, dayWeek, initScore)
        )

        this.binding.sign4.setState(
            SimpleUtils.getSignState(
                MomentSignWeekDay.Thursday,
                dayWeek,
                dialStatus
            ),
            false,
            SimpleUtils.calcSignInPoints(4, dayWeek, initScore)
        )

        this.binding.sign5.setState(
            SimpleUtils.getSignState(
                MomentSignWeekDay.Friday,
                dayWeek,
                dialStatus
            ),
            false,
            SimpleUtils.calcSignInPoints(5, dayWeek, initScore)
        )

        this.binding.sign6.setState(
            SimpleUtils.getSignState(
                MomentSignWeekDay.Saturday,
                dayWeek,
                dialStatus
            ),
            false,
            SimpleUtils.calcSignInPoints(6, dayWeek, initScore)
        )

        this.binding.sign7.setState(
            SimpleUtils.getSignState(
                MomentSignWeekDay.Sunday,
                dayWeek,
                dialStatus, true
            ),
            true,
            SimpleUtils.calcSignInPoints(7, dayWeek, initScore)
        )
    }

    override fun initObservers() {
        // Sign info is requested here, and its result is drawn by the leakSignLiveData observer
        // registered in initViews.
        super.initObservers()
        viewModel.requestSignInfo()
    }

    private val interstitialAdListener =
        object : OnInterstitialAdListener {
            // Only closes the loading dialog; this listener is otherwise only handed to
            // AdProxy.closeAd in onDestroy.
            override fun onAdEvent(code: Int, msg: String, data: Any?) {
                dismissLoadingDialog()
            }

            override fun onInterstitialReady() {}
        }

    override fun onRewardVideoReady() {}

    override fun onRewardVideoEnd() {}

    /**
     * Called on ad events from the reward videos this activity loads; the loading dialog is always
     * closed first.
     */
    override fun onAdEvent(code: Int, msg: String, data: Any?) {
        dismissLoadingDialog()
        // A "sign_in" video still leads to a video sign when SpUserHelper.isBit6Set() is true;
        // every other event is shown as an error.
        if (data is WelfareVideoData && data.type == "sign_in" && SpUserHelper.isBit6Set()) {
            viewModel.requestVideoSign(data)
            return
        }
        showError(ViewError(code, msg))
    }

    override fun initViews() {
        super.initViews()
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            dismissLoadingDialog()
            showError(it)
        }
        viewModel.leakSignLiveData.observeInFront {
            dismissLoadingDialog()
            // Without a dial status nothing is redrawn, the counters are not updated and no
            // refresh is posted.
            val signStatus = it.dial ?: return@observeInFront
            showSignStatus(it.days, signStatus, it.initScore)
            it.nums?.apply {
                // Counters must be updated before handleSignState runs so later taps see the new
                // counts.
                updateSignCountsFrom(signInTimes, fillSignInVideoTimes, it.days)
            }

            // 非详情请求时展示签到结果
            if (!it.isRequestDetail) {
                // Shows the success dialog for the day given by tagDay; passes isLeak as
                // isSealSignIn, so missed-day signs get no video-sign button.
                handleSignState(
                    SignState.NETSIGNSUCCESS,
                    0,
                    it.isLeak,
                    SimpleUtils.calcSignInPoints(it.tagDay, it.days, it.initScore)
                )
            }
            // Posts "exp_refresh" after every sign-info response that has a dial status, detail
            // requests included.
            BusProxy.instance.post("exp_refresh")
        }
        viewModel.dailyTasksLiveData.observe(this) {
            dailyTaskAdapter.setList(it)
        }
        viewModel.dailyTaskResultLiveData.observe(this) {
            dismissLoadingDialog()
            // The pair holds the task type and the optional server response used for the score.
            applyDailyTaskResult(it.first, it.second)
        }
        viewModel.videoResultLiveData.observe(this) {
            dismissLoadingDialog()
            if (it.first) {
                BusProxy.instance.post("exp_refresh")
                // Re-enters handleSignState with VIDEOSIGNSUCCESS3 and the response's tagScore,
                // which only shows the dialog, since that state starts no video.
                handleSignState(SignState.VIDEOSIGNSUCCESS3, 0, false, it.second.tagScore)
            } else {
                showError(it.third)
            }
        }
    }

    override fun createBinding() = ActivityWelfareBinding.inflate(layoutInflater)

    override fun isDarkStatusBar(): Boolean {
        return true
    }

    override fun initListeners() {
        super.initListeners()
        // The title-bar action opens the points-rules web page.
        setupTitleBar(binding.titleBar) {
            ArouterUtils.instance.openWebPage(HttpConstant.pointsRulesUrl)
        }
        dailyTaskAdapter.setOnClickListener {
            // Maps each task type to the tag that onRewardVideoReward switches on; unmapped types
            // load no video.
            val tag = when (it.task.type) {
                MomentDailyTask.NewWelfare -> "new_person"
                MomentDailyTask.ScoreByAd -> "get_exp"
                MomentDailyTask.NxExp -> "ext_pretty"
                MomentDailyTask.VipExp -> "ext_vip"
                else -> ""
            }

            pendingRewardTag = tag
            if (!pendingRewardTag.isNullOrEmptyStr()) {
                loadingDialog?.show()
                AdProxy.loadRewardVideoAd(
                    this@WelfareActivity,
                    triple = WelfareVideoData(tag),
                    listener = this@WelfareActivity
                )
            }
        }
        // Each day view reports its own state and score; the second argument is its weekday index.
        this.binding.sign1.onSignListener = { videoSignSuccess, initScore ->
            handleSignState(
                videoSignSuccess,
                1,
                false,
                initScore
            )
        }
        this.binding.sign2.onSignListener = { videoSignSuccess, initScore ->
            handleSignState(videoSignSuccess, 2, false, initScore)
        }
        this.binding.sign3.onSignListener = { videoSignSuccess, initScore ->
            handleSignState(videoSignSuccess, 3, false, initScore)
        }
        this.binding.sign4.onSignListener = { videoSignSuccess, initScore ->
            handleSignState(videoSignSuccess, 4, false, initScore)
        }
        this.binding.sign5.onSignListener = { videoSignSuccess, initScore ->
            handleSignState(videoSignSuccess, 5, false, initScore)
        }
        this.binding.sign6.onSignListener = { videoSignSuccess, initScore ->
            handleSignState(videoSignSuccess, 6, false, initScore)
        }
        this.binding.sign7.onSignListener = { videoSignSuccess, initScore ->
            handleSignState(videoSignSuccess, 7, false, initScore)
        }
    }

    override fun initData() {
        UMEvent.instance.onWelfareCenter()
        // Registration is undone in onDestroy; events arrive in onEvent.
        BusProxy.instance.register(this, "bus_sign_info_change")
        // 状态栏透明
        setTransparentStatusBar(binding.titleBar)
        binding.dailyTaskList.layoutManager = LinearLayoutManager(this)
        binding.dailyTaskList.adapter = dailyTaskAdapter.apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        // Daily tasks fill the adapter through dailyTasksLiveData.
        viewModel.requestDailyTasks()
    }


    /**
     * Mutates the matching adapter item in place and then redraws the whole list; if the type is
     * not in the list, nothing changes.
     */
    private fun applyDailyTaskResult(task: MomentDailyTask, response: MomentDoDailyTaskQueryResponse?) {
        val bean = dailyTaskAdapter.data.firstOrNull { it.task.type == task } ?: return
        when (task) {
            MomentDailyTask.ScoreByAd -> {
                // Zero remaining times stops further ad-score claims today.
                bean.todaySurplusTimes = 0
                showCongratsDialog(
                    UiUtil.getString2(R.string.congratulation_str),
                    UiUtil.formatString(R.string.obtain_exp_two_def, response?.score ?: 0),
                    R.mipmap.img_mk_video
                )
                BusProxy.instance.post("exp_refresh")
            }
            MomentDailyTask.NewWelfare -> {
                // The new-welfare task disappears after its lottery; this path is also reached
                // from onEvent, with a null response.
                dailyTaskAdapter.data.remove(bean)
            }
            MomentDailyTask.NxExp -> {
                // A congratulation shows only when the count reaches the total exactly: totalTimes
                // 3 and totalSawTimes 2 becomes 3 and shows it.
                bean.totalSawTimes++
                bean.todaySurplusTimes--
                if (bean.totalSawTimes == bean.totalTimes) {
                    showCongratsDialog(
                        UiUtil.getString2(R.string.congratulation_str),
                        UiUtil.getString2(R.string.obtain_pretty_ser_one_day),
                        R.mipmap.img_mk_liang
                    )
                }
            }
            MomentDailyTask.VipExp -> {
                bean.totalSawTimes++
                bean.todaySurplusTimes--
                if (bean.totalSawTimes == bean.totalTimes) {
                    showCongratsDialog(
                        UiUtil.getString2(R.string.congratulation_str),
                        UiUtil.getString2(R.string.obtain_vip_one_day),
                        R.mipmap.img_mk_bvip
                    )
                }
            }
            else -> Unit
        }
        // A full refresh is needed because item fields changed without adapter notification.
        dailyTaskAdapter.notifyDataSetChanged()
    }

    override fun onEvent(tag: String, value: Any?) {
        // Only MomentDialGroup values are handled; other payloads are ignored.
        if (value is PbSignIn.MomentDialGroup) {
            if (value === PbSignIn.MomentDialGroup.NewDialGroup) {
                applyDailyTaskResult(MomentDailyTask.NewWelfare, null)
            } else if (value === PbSignIn.MomentDialGroup.SignDialGroup) {
                // After the sign lottery, sign info is fetched again to redraw the row.
                viewModel.requestSignInfo()
            }
        }
    }

    override fun onRewardVideoReward(
        isRewardValid: Boolean,
        rewardAmount: Int,
        rewardName: String,
        data: Any?
    ) {
        // Rewards flagged invalid and foreign payloads do nothing, so the loading dialog shown for
        // a task click stays open.
        if (isRewardValid && data is WelfareVideoData) {
            when (data.type) {
                "new_person" -> {
                    // This branch sets the flag and opens the new-welfare dial lottery.
                    newPersonPending = true
                    dismissLoadingDialog()
                    ArouterUtils.instance.openCircleLottery(PbSignIn.MomentDialGroup.NewDialGroup)
                }
                "get_exp" -> {
                    loadingDialog?.show()
                    viewModel.claimDailyTask(MomentDailyTask.ScoreByAd)
                }
                "sign_in_supplement" -> {
                    loadingDialog?.show()
                    // tagDay carries the day index set when the dialog started the video.
                    viewModel.requestSupplementSign(data.tagDay)
                }
                "sign_in" -> {
                    loadingDialog?.show()
                    viewModel.requestVideoSign(data)
                }
                "ext_pretty" -> {
                    loadingDialog?.show()
                    viewModel.claimDailyTask(MomentDailyTask.NxExp)
                }
                "ext_vip" -> {
                    loadingDialog?.show()
                    viewModel.claimDailyTask(MomentDailyTask.VipExp)
                }
                else -> Unit
            }
        }
    }

    /**
     * 应用签到数据
     */
    private fun updateSignCountsFrom(
        missedSignInTimes: Int,
        fillSignInVideoTimes: Int,
        dayWeek: Int
    ) {
        // Called with the nums fields signInTimes and fillSignInVideoTimes from the sign-info
        // response.
        supplementVideoTimes = fillSignInVideoTimes
        // When hasWeekDayBit is true, no direct sign is left and all missed times go to the missed
        // count.
        if (SimpleUtils.hasWeekDayBit(dayWeek)) {
            signNum = 0
            missedSignCount = missedSignInTimes
        } else {
            // Otherwise one of the missed times is kept for today's sign: 3 gives signNum 1 and
            // missedSignCount 2, and 0 gives 0 and -1.
            signNum = if (missedSignInTimes > 0) 1 else 0
            missedSignCount = missedSignInTimes - 1
        }
        LogUtils.d("签到次数--$signNum--漏签次数--$missedSignCount")
    }

    /**
     * 显示奖励提示弹窗
     */
    private fun showCongratsDialog(title: String, content: String, @DrawableRes icon: Int) {
        // Reuses the sign dialog builder for a one-button reward message.
        SignInDialog.BUILD.Builder(this)
            .withTitle(title)
            .withContent(content)
            .withImage(icon)
            .withOkButton(UiUtil.getString2(R.string.got_it))
            .build()
            .show()
    }

    override fun onDestroy() {
        // Ad listeners are released before the views and the dialog are torn down.
        interstitialAdListener?.let {
            AdProxy.closeAd(it)
        }
        AdProxy.closeAd(this)
        binding.sign7?.stopAnimation()
        signDialog?.dismiss()
        signDialog = null
        // Stops bus events, so onEvent no longer reaches a destroyed activity.
        BusProxy.instance.unregister(this)
        dismissLoadingDialog()
        super.onDestroy()
    }
}
