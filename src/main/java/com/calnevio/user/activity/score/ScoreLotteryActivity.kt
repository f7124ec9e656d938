/*
 * Runs a prize wheel that spends the user's points. The first requests fetch the score, the list
 * of prizes already won and the wheel's prize group, and observers on the two view models fill the
 * wheel, score text, won-prize flipper and progress bar. Pressing the wheel's go button checks the
 * score against the per-draw cost times the chosen combo count, asks for confirmation, then sends
 * a single or combo draw request. The reply starts the spin, and the wheel's result callback
 * deducts points locally and opens a result dialog. While the prize group has a deadline, a
 * countdown against synced server time runs, and its end or a closed-group reply leads to a dialog
 * that reloads the prize list.
 */
package com.calnevio.user.activity.score

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.LotteryVM
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityScoreLotteryBinding
import com.calnevio.user.dialog.LotteryComboDialog
import com.calnevio.user.vm.ScoreVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrizeInfoBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.SignInDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.wight.CircleLotteryView
import com.dorlarix.im.PbSignIn

@Route(path = "/user/ScoreLotteryActivity")
class ScoreLotteryActivity : BaseMvvmActivity<ActivityScoreLotteryBinding>() {
    /**
     * Supplies the user's score and its errors; initViews observes it, so it must be set before
     * then.
     */
    @InjectVm
    private lateinit var vmScore: ScoreVM

    /**
     * Supplies the prize list, draw results, draw counts, the per-draw cost from getScore() and
     * the deadline from getTm().
     */
    @InjectVm
    private lateinit var vmLottery: LotteryVM

    /** 当前用户积分   */
    private var score = 0

    /** 当前选中的连抽次数（未选中为 1）    */
    private var comboCount = 1

    /** 连抽选项方框列表  */
    private val comboCheckBoxes = mutableListOf<CheckBox>()

    /** 连抽选中监听器  */
    private val comboCheckedListener = CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
        onComboCheckChanged(compoundButton, isChecked)
    }


    /**
     * Null means no countdown is running; startCountDown relies on that, so every path that stops
     * the timer also nulls it.
     */
    private var countDownTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Keeps a second timer from starting when the prize list is reloaded while one is already
        // running.
        if (countDownTimer != null) return
        // Remaining time in milliseconds is the group's deadline minus the synced server time, not
        // the device clock.
        val time = vmLottery.getTm() - ServerSync.instance.serverTime
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remainder into units; for 3,725,000 ms, hour is 1, minute is
                // (3,725,000 − 3,600,000) / 60,000 = 2 and sec is (125,000 − 120,000) / 1000 = 5,
                // shown as 01:02:05.
                val hour = millisUntilFinished / (1000 * 60 * 60)
                val minute = (millisUntilFinished - 1000 * 60 * 60 * hour) / (1000 * 60)
                val sec = (millisUntilFinished - 1000 * 60 * 60 * hour - 1000 * 60 * minute) / (1000)
                binding.tvEndCountDown.text = Html.fromHtml("<font>${getString(R.string.this_end_countdown)}<b>${padTimeUnit(hour.toInt())}:${padTimeUnit(minute.toInt())}:${padTimeUnit(sec.toInt())}</b></font>")
            }

            // Shows zeros and the finished dialog, then clears the field so a later prize-list
            // load can start a new countdown.
            override fun onFinish() {
                showEndedCountdown()
                showGroupFinishedDialog()
                countDownTimer = null
            }
        }.start()
    }

    /**
     * Pads to two digits, so 7 becomes "07" while 12 stays "12"; values of 100 or more pass
     * through unchanged.
     */
    private fun padTimeUnit(unit: Int): String =
        if (unit < 10) "0$unit" else unit.toString()

    /**
     * Changing clickability blocks taps on all three combo boxes but leaves their checked state
     * and comboCount as they are.
     */
    private fun setComboClickable(clickable: Boolean) {
        this.comboCheckBoxes.forEach { it.isClickable = clickable }
    }

    /**
     * Shared by the system back key and the title bar's back action, so leaving mid-spin is
     * ignored on both paths.
     */
    private fun exitIfIdle() {
        // 转转盘时禁止退出
        if (binding.lotteryView.isSpinning()) {
            return
        }
        finish()
    }

    /**
     * super is not called, so system back behaviour is fully replaced by exitIfIdle.
     */
    override fun onBackPressed() {
        exitIfIdle()
    }

    override fun createBinding() = ActivityScoreLotteryBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        vmScore.errorLiveData.observe(this) {
            dismissLoadingDialog()
            toastError(it)
        }
        // Besides showing the error, it re-enables the combo boxes so the selector is usable again
        // after a failed draw request.
        vmLottery.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
            setComboClickable(true)
        }

        // 加载转盘福利列表
        vmLottery.ldLotteryPrize.observe(this) { prizeList ->
            binding.lotteryView.setDatas(prizeList.toMutableList())
            // The countdown label is shown only when the prize group has a deadline.
            binding.tvEndCountDown.visibility = if (vmLottery.getHasDeadline()) View.VISIBLE else View.GONE
            if (vmLottery.getHasDeadline()) {
                startCountDown()
            } else {
                // Without a deadline, any running timer is stopped and cleared so it cannot later
                // fire the finished dialog.
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }
        //已领积分福利列表
        vmLottery.ldScoreGotLottery.observe(this) {
            this.showGotPrizeList(it)
        }
        // 积分转盘（单抽）
        vmLottery.ldScoreLottery.observeInFront {
            // first is a status code: 1 means success with the prize in second, -1 means the group
            // has ended, and anything else is a failure; a success with no prize is treated as a
            // failure.
            when (it.first) {
                1 -> {
                    val prizeInfo = it.second
                    if (prizeInfo == null) {
                        showToast(com.dorlarix.basic.R.string.lottery_fail)
                        binding.lotteryView.stopLoading()
                    } else {
                        // 开始转动
                        binding.lotteryView.startLottery(mutableListOf(prizeInfo), false)
                    }
                }
                -1 -> {
                    // Stops the timer before showing the finished state, so it cannot raise the
                    // same dialog a second time when it runs out.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    showEndedCountdown()
                    showGroupFinishedDialog()
                }
                // 其他错误
                else -> {
                    showToast(com.dorlarix.basic.R.string.lottery_fail)
                    binding.lotteryView.stopLoading()
                }
            }
        }
        // 积分转盘（连抽）
        vmLottery.ldScoreLotteryCombo.observeInFront {
            // Same status codes as the single draw. On success the combo boxes stay locked until
            // onLotteryResult re-enables them.
            when (it.first) {
                1 -> {
                    val list = it.second
                    if (list == null) {
                        showToast(com.dorlarix.basic.R.string.lottery_fail)
                        binding.lotteryView.stopLoading()
                    } else {
                        // 不可再点击连抽
                        setComboClickable(false)
                        // 开始转动
                        binding.lotteryView.startLottery(list.toMutableList(), false, false)
                    }
                }
                -1 -> {
                    // The group ended during the combo. Any prizes that were still returned are
                    // spun with the last argument true; an empty or null list goes straight to the
                    // finished dialog.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    showEndedCountdown()
                    val list = it.second
                    if (list.isNullOrEmpty()) {
                        showGroupFinishedDialog()
                    } else {
                        setComboClickable(false)
                        binding.lotteryView.startLottery(list.toMutableList(), false, true)
                    }

                }
                // 其他错误
                else -> {
                    showToast(com.dorlarix.basic.R.string.lottery_fail)
                    binding.lotteryView.stopLoading()
                }
            }
        }
        // 参与转盘次数变化
        vmLottery.ldLotteryCount.observe(this) { v ->
            setLotteryProgress(v.first, v.second)
        }
        // 加载用户当前积分
        vmScore.ldScore.observe(this) {
            // The score is cached so checkAndStartLottery can check affordability and
            // onLotteryResult can deduct points without another request.
            score = it.score
            refreshScore(score)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showEndedCountdown() {
        // Fixed zero reading used when the deadline passes or the server reports the group closed.
        binding.tvEndCountDown.text = Html.fromHtml("<font>${getString(R.string.this_end_countdown)} <b>00:00:00</b></font>")
    }

    /**
     * Sends the three initial requests; their replies arrive in the observers registered in
     * initViews.
     */
    override fun initObservers() {
        // 加载用户当前积分
        vmScore.getUserScore()
        // 加载已领积分福利列表
        vmLottery.obtainGotLotteryListScore()
        // 加载转盘福利列表
        vmLottery.getLotteryPrizeList(PbSignIn.MomentDialGroup.ScorePrizeGroup)
    }

    override fun initListeners() {
        // The left title-bar action goes through exitIfIdle; the right one opens the user's draw
        // records.
        setupTitleBarListeners(binding.titleBar, { exitIfIdle() }, {
            // 我的抽奖记录
            ArouterUtils.openRaffleBenefits()
        })
        val lotteryRules = binding.tvLotteryRules
        lotteryRules.forbidAccessibility()
        lotteryRules.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 防止重复点击
                val currentTime = System.currentTimeMillis()
                val lastTime = lotteryRules.getLastClickTime()
                // Debounces taps at 800 ms, so taps at 1000 and 1500 ms open the rules page once
                // (gap 500 ≤ 800); a Checkable view skips this check.
                if (currentTime - lastTime > 800L || lotteryRules is Checkable) {
                    lotteryRules.setLastClickTime(currentTime)
                    // 抽奖规则
                    ArouterUtils.openWebPage(HttpConstant.lotteryRulesUrl)
                }
            }
        })
        // 抽奖控件
        binding.lotteryView.setOnLotteryListener(object : CircleLotteryView.OnLotteryListener {
            // The wheel's go button always goes through the score check and confirmation dialog
            // before any request is sent.
            override fun onGoRequested() {
                checkAndStartLottery()
            }

            override fun onLoadingFinished() {}

            override fun onSpinStart() {}

            /**
             * 转盘抽奖结束
             */
            override fun onLotteryResult(list: MutableList<PrizeInfoBean>, param: Any?) {
                // Points are deducted locally as cost × number of prizes; with a cost of 10 and 5
                // prizes, 50 is subtracted from the cached score.
                setComboClickable(true)
                // 刷新积分
                score -= (vmLottery.getScore() * list.size)
                refreshScore(score)
                // 显示获奖对话框
                if (list.size > 1 || (param is Boolean && param)) {
                    if (param is Boolean && param) {
                        // 连抽完：未中奖 / 结束
                        showComboDialog(list) { showGroupFinishedDialog() }
                    } else {
                        // 未连抽完：不管中奖 / 未中奖
                        showComboDialog(list, null)
                    }

                } else {
                    showLotterySuccessDialog(list[0])
                }
            }
        })

        // All three boxes share one listener, which makes them behave as a single-choice group.
        binding.cbCombo1.setOnCheckedChangeListener(comboCheckedListener)
        binding.cbCombo2.setOnCheckedChangeListener(comboCheckedListener)
        binding.cbCombo3.setOnCheckedChangeListener(comboCheckedListener)
    }

    /**
     * The 5, 10 and 20 labels must match the counts that onComboCheckChanged maps from the same
     * box ids.
     */
    override fun initData() {
        setStatusBarColor(R.color.color_E7F2FF)
        // 初始化连抽按钮
        binding.cbCombo1.text = formatComboText(5)
        binding.cbCombo2.text = formatComboText(10)
        binding.cbCombo3.text = formatComboText(20)
        comboCheckBoxes.add(binding.cbCombo1)
        comboCheckBoxes.add(binding.cbCombo2)
        comboCheckBoxes.add(binding.cbCombo3)
        // 仅能查看，不能抽奖
        binding.lotteryView.lotteryOnlySee = true
        // 隐藏转盘转圈动画
        binding.lotteryView.hideDishLoading()
        //发送埋点
        UMEvent.onPointsDraw()
    }


    /**
     * The two arguments are passed to the progress view in the opposite order, current before max.
     */
    private fun setLotteryProgress(maxProgress: Int, currentProgress: Int) {
        binding.lotteryProgressView.setProgress(currentProgress, maxProgress)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshScore(score: Int) {
        // The score is rendered in bold after a localized prefix through HTML.
        val srtHtml = "<font>${UiUtil.getInstance().getString2(R.string.my_score_def)}<b>${score}</b></font>"
        binding.tvMyScore.text = Html.fromHtml(srtHtml)
    }

    @SuppressLint("SetTextI18n")
    private fun showLotterySuccessDialog(prize: PrizeInfoBean) {
        // Winning texts are the default; a NoneWelfareType prize replaces title, content and
        // button with the no-prize wording.
        var text = UiUtil.getInstance().getFormattedString(com.calnevio.user.R.string.lottery_prize_def, prize.explainStr)
        var title = UiUtil.getInstance().getString2(com.dorlarix.basic.R.string.congratulate_lottery)
        var okText = UiUtil.getInstance().getString2(com.dorlarix.basic.R.string.sure)
        if (prize.type == PbSignIn.MomentWelfareType.NoneWelfareType) {
            title = UiUtil.getInstance().getString2(com.dorlarix.basic.R.string.thanks_for_join)
            text = UiUtil.getInstance().getString2(com.dorlarix.basic.R.string.sorry_to_got_nothing)
            okText = UiUtil.getInstance().getString2(com.dorlarix.basic.R.string.got_it)
        }

        // Falls back to a bundled gift icon when the prize has no bitmap.
        val bitmap = prize.imgBitmap ?: BitmapFactory.decodeResource(resources, com.dorlarix.basic.R.mipmap.icon_mk_bgift)
        // The dialog cannot be cancelled. Its OK action posts the coupon refresh only for a real
        // prize, and dismissing it reloads the prize list.
        SignInDialog.BUILD.Builder(this@ScoreLotteryActivity)
            .withCancelable(false)
            .withTitle(title)
            .withContent(text)
            .withBitmap(bitmap)
            .withOkButton(okText)
            .withListener(listener = {
                if (prize.type != PbSignIn.MomentWelfareType.NoneWelfareType) {
                    BusProxy.instance.post("coupon_count_refresh")
                }
            })
            .build().apply { setOnDismissListener { onPrizeDialogDismiss(it) } }.show()
    }

    /**
     * 抽奖活动结束提示
     */
    private fun showGroupFinishedDialog() {
        // Has only a confirm button. Confirming stops any timer and reloads the prize list, whose
        // observer starts a new countdown if the next group has a deadline.
        TipsDialog.BUILD.create(this@ScoreLotteryActivity)
            .titleRes(R.string.notice_soft)
            .messageRes(R.string.this_wheel_lottery_finish_is_join_next)
            .rightButtonRes(R.string.sure) {
                // Cancelling is needed because startCountDown returns early while a timer is still
                // held.
                if (vmLottery.getHasDeadline()) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
                vmLottery.getLotteryPrizeList(PbSignIn.MomentDialGroup.ScorePrizeGroup)
            }
            .build()
            .show()
    }

    /**
     * Splits entries into pages of six, so 14 entries become pages of 6, 6 and 2. Each call
     * appends its pages to the flipper.
     */
    private fun showGotPrizeList(list: List<Pair<String, String>>) {
        //6个一组，分组，生成 ViewFlipper
        val group = list.chunked(6)
        group.forEach {
            val container = LinearLayout(this@ScoreLotteryActivity).apply { orientation = LinearLayout.VERTICAL }
            it.forEach {
                val item = LayoutInflater.from(this@ScoreLotteryActivity).inflate(R.layout.item_score_lottery_got_prize, null)
                val tvContent = item.findViewById<TextView>(R.id.tvContent)
                val tvTime = item.findViewById<TextView>(R.id.tvTime)
                tvContent.text = it.first
                tvTime.text = it.second
                container.addView(item)
            }
            binding.flipper.addView(container)
        }
        // Flipping starts only when there are at least two pages to rotate.
        if (group.size >= 2) {
            binding.flipper.startFlipping()
        }
    }

    /**
     * Cancels the timer and releases the wheel before the base teardown.
     */
    override fun onDestroy() {
        comboCheckBoxes.clear()
        countDownTimer?.cancel()
        countDownTimer = null
        binding.lotteryView?.destroy()
        super.onDestroy()
    }

    /**
     * The isPressed check ignores changes not made by the user's touch, including the unchecks
     * this method makes on the other boxes.
     */
    private fun onComboCheckChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // 过滤非用户点击而引起的选中值变化
        if (!compoundButton.isPressed) {
            return
        }

        // 1 没有连抽
        var count = 1
        // 如果是取消选中连抽选项
        if (!isChecked) {
            // After an uncheck, comboCount drops back to 1 only when no box is still checked.
            var checkedCount = 0
            this.comboCheckBoxes.forEach {
                if (it.isChecked) {
                    ++checkedCount
                }
            }

            // 都未选中，说明未选中连抽
            if (checkedCount == 0) {
                comboCount = 1
            }

        } else {
            // 如果是选中其中一个连抽选项，注意要取消其他任何一项
            this.comboCheckBoxes.forEach {
                if (compoundButton.isChecked) {
                    if (compoundButton.id != it.id) {
                        it.isChecked = false
                    }
                }
            }

            // Box ids map to 5, 10 or 20 draws; an unknown id falls back to a single draw.
            count = when (compoundButton.id) {
                R.id.cbCombo1 -> 5
                R.id.cbCombo2 -> 10
                R.id.cbCombo3 -> 20
                else -> 1
            }

            comboCount = count
        }

        // Updates the wheel's combo label, which is empty for a count of 1.
        binding.lotteryView.setComboText(formatComboText(comboCount))
    }

    /**
     * 检查并开奖
     */
    private fun checkAndStartLottery() {
        // The cost scales with the combo; a cost of 20 with comboCount 10 needs 200, so a score of
        // 150 only shows the not-enough toast.
        val requireScore = vmLottery.getScore() * comboCount
        if (score < requireScore) {
            showToast(R.string.score_not_enough_cannot_lottery)
            return
        }

        TipsDialog.BUILD.create(this@ScoreLotteryActivity)
            .titleRes(R.string.notice_soft)
            .message(UiUtil.getInstance().getFormattedString(R.string.lottery_need_score_def, requireScore))
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) {
                // 单抽
                if (comboCount <= 1) {
                    vmLottery.scoreLotteryDo()

                } else {
                    vmLottery.scoreLotteryDoCombo(comboCount)
                }
            }
            .build()
            .show()
    }

    /**
     * 转盘抽奖结果弹框销毁
     */
    private fun onPrizeDialogDismiss(dialog: DialogInterface?) {
        // Reloads the prize group after the single-draw result closes, refreshing the wheel and
        // the deadline state.
        vmLottery.getLotteryPrizeList(PbSignIn.MomentDialGroup.ScorePrizeGroup)
    }

    /**
     * 连抽结果展示
     */
    private fun showComboDialog(list: List<PrizeInfoBean>, onDismiss: (() -> Unit)?) {
        // On dismiss it posts the coupon refresh whatever was won, reloads the prize list, then
        // runs the optional follow-up such as the finished dialog.
        LotteryComboDialog(this@ScoreLotteryActivity, list).run {
            setOnDismissListener {
                BusProxy.instance.post("coupon_count_refresh")
                vmLottery.getLotteryPrizeList(PbSignIn.MomentDialGroup.ScorePrizeGroup)
                onDismiss?.invoke()
            }
            show()
        }
    }

    /**
     * Returns an empty label for a count of 1 or less, so the wheel shows no combo text for single
     * draws.
     */
    private fun formatComboText(count: Int): String {
        return if (count <= 1) "" else getString(R.string.lottery_combo_def, count)
    }

}
