/*
 * Verifies identity by having the user pick two security questions and answer them, then hands a
 * successful server response to the Listener. initView restores any stored lockout, loads the
 * questions through SecurityQuestionVM and wires the clicks. The confirm button submits only while
 * it shows the continue text. Answers for a user other than the signed-in one first go through a
 * swipe captcha. Failures with one specific error code raise a stored fail count, and from the
 * fourth failure a lockout time is stored while a countdown keeps the button disabled.
 */
package com.calnevio.user.dialog

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import android.widget.Checkable

import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.imgcode.SwipeVerificationCodeHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.calnevio.user.databinding.DialogVerifySecuQuesBinding
import com.calnevio.user.vm.SecurityQuestionVM
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.ItemSelectBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog
import com.dorlarix.basic.view.wight.ItemQuesSelectView
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSign

/**
 * The listener receives the dialog itself, so the caller decides whether to dismiss it after a
 * pass; userId defaults to the stored uid.
 */
class VerifySecuQuesDialog(
    private val activity: Activity,
    private val listener: Listener,
    private val canFindBack: Boolean = true,
    private val userId: Long = SpUserHelper.getUid()
) : BaseDialog<DialogVerifySecuQuesBinding>(activity), ItemQuesSelectView.OnItemSelectListener {
    interface Listener {
        fun onVerifyPass(dialog: VerifySecuQuesDialog, response: PbBottle.MomentVerifySecurityQuestionQueryResponse)
    }

    private val continueStr by lazy { UiUtil.getString(R.string.continue_str) }
    /**
     * Server-time instant in milliseconds until which verification is blocked; it is read from
     * SpHoldHelper in initView and rewritten after each counted failure.
     */
    private var lockUntil: Long = 0
    private var swipeHelper: SwipeVerificationCodeHelper? = null
    private val vm by lazy {
        SecurityQuestionVM()
    }
    /**
     * The Long.MAX_VALUE duration makes this tick every second until it is cancelled: by itself
     * once no time remains, or by dismiss.
     */
    private val countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val s = formatRemaining(lockUntil, ServerSync.getServerTime())
            // formatRemaining returns continueStr exactly when no time remains, so this comparison
            // detects the end of the lockout.
            if (s == continueStr) {
                //可以继续验证
                binding.tvSure.text = continueStr
                binding.tvSure.isEnabled = true
                binding.tvSure.setTextColor(UiUtil.getColor(R.color.color_007EFA))
                this.cancel()
            } else {
                binding.tvSure.text = UiUtil.getFormattedString(R.string.after_retry_def, s)
            }
        }

        override fun onFinish() {

        }
    }

    private fun initEvent() {
        binding.itemQues1.setOnItemSelectListener(this)
        binding.itemQues2.setOnItemSelectListener(this)
        binding.ivClose.forbidAccessibility()
        binding.ivClose.setOnClickListener {
            val tView = it
            val time = System.currentTimeMillis()
            if (time - tView.lastClickTime > 800 || tView is Checkable) {
                tView.lastClickTime = time
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            onFindBackClick(it)
        }
        binding.tvSure.forbidAccessibility()
        binding.tvSure.setOnClickListener {
            val tView = it
            val time = System.currentTimeMillis()
            if (time - tView.lastClickTime > 800 || tView is Checkable) {
                tView.lastClickTime = time
                // The button text doubles as state: while locked it shows the retry countdown, so
                // a tap submits only once the text is continueStr again.
                if (binding.tvSure.text == continueStr) {
                    submitAnswers()
                }
            }
        }
    }

    /**
     * Always dismisses; it navigates to the find-back route only when canFindBack is true, and
     * otherwise acts as a plain cancel.
     */
    private fun onFindBackClick(view: View) {
        dismiss()
        if (canFindBack) {
            ARouter.getInstance().build("/user/FindBackSecuQuesActivity").navigation()
        }
    }

    override fun onTextChanged3(editable: Editable?) {
        super.onTextChanged3(editable)
    }

    private fun startLockCountdown() {
        binding.tvNotice.text = UiUtil.getString(R.string.secu_ques_fail_over_more)
        binding.tvSure.isEnabled = false
        binding.tvSure.setTextColor(UiUtil.getThemeColor(context, R.attr.subtitle_color))
        countDownTimer.start()
    }

    private fun submitAnswers() {
        val selectBean1 = binding.itemQues1.getSelectedBean()
        val selectBean2 = binding.itemQues2.getSelectedBean()
        // Nothing is sent unless both pickers have a selection with a non-empty answer.
        if (selectBean1 == null || selectBean2 == null || selectBean1.answer.isEmptyOrNull() || selectBean2.answer.isEmptyOrNull())
            return
        KeyboardUtils.hideSoftInput(binding.itemQues2.et)
        // For the signed-in user the answers go out without a captcha; for any other user id a
        // swipe captcha must succeed first, and its token is sent with the answers.
        if (SpUserHelper.getUid() == userId) {
            requestVerify(selectBean1, selectBean2, null, this.userId)
        } else {
            if (swipeHelper == null) {
                swipeHelper = SwipeVerificationCodeHelper(activity, object : SwipeVerificationCodeHelper.SwipeVerificationCodeEventCallback {
                    override fun onSuccess(captchaToken: PbSign.Sign) {
                        // The selections are read again when the captcha succeeds, so changes made
                        // meanwhile are used; the beans captured at submit serve as the fallback.
                        requestVerify(binding.itemQues1.getSelectedBean() ?: selectBean1, binding.itemQues2.getSelectedBean() ?: selectBean2, captchaToken, this@VerifySecuQuesDialog.userId)
                    }
                })
            }
            swipeHelper?.startUidVerification(this.userId)
        }
    }

    /**
     * Splits the gap between lockUntil and server time into hours, minutes and seconds. For
     * example, a gap of 3,725,000 ms gives 1 h, 2 min and 5 s and returns "01:02:05". A gap under
     * one hour leaves out the hour field, as in "04:09".
     */
    private fun formatRemaining(nextTime: Long, serverTime: Long): String {
        val diff = nextTime - serverTime
        var hour = (diff / (1000 * 60 * 60)).toInt()
        var minute = ((diff - hour * 1000 * 60 * 60) / (1000 * 60)).toInt()
        val second = ((diff - hour * 1000 * 60 * 60 - minute * 1000 * 60) / 1000).toInt()
        // A gap of 24 hours or more, including the 24-hour lock just after it starts, shows the
        // over-one-day text instead of a clock.
        if (hour > 23) {
            return UiUtil.getString(R.string.bigger_than_one_day)
        }
        // A zero or past gap means verification may continue; this includes the past lockUntil set
        // for the first three failures.
        if (hour <= 0 && minute <= 0 && second <= 0) {
            return continueStr
        } else {
            val sb = StringBuilder()
            if (hour != 0) {
                sb.append(padTwoDigits(hour))
                sb.append(":")
            }
            sb.append(padTwoDigits(minute))
            sb.append(":")
            sb.append(padTwoDigits(second))
            return sb.toString()
        }
    }

    /** 统一补零方法 */
    private fun padTwoDigits(num: Int): String {
        return if (num < 10) "0$num" else num.toString()
    }

    private fun requestVerify(selectBean1: ItemSelectBean, selectBean2: ItemSelectBean, captchaToken: PbSign.Sign?, userId: Long) {
        binding.fLayoutLoad.visibility = View.VISIBLE
        vm.verifySecuQues(
            listOf(selectBean1, selectBean2),
            captchaToken,
            userId
        ) {
            onVerifyResult(it)
        }
    }

    /**
     * The pair holds the response first and the error second; a pass needs a response and no
     * error.
     */
    private fun onVerifyResult(it: Pair<PbBottle.MomentVerifySecurityQuestionQueryResponse?, ViewError?>) {
        if (activity.isFinishing) return
        binding.fLayoutLoad.visibility = View.GONE
        if (it.second == null && it.first != null) {
            listener.onVerifyPass(this, it.first!!)
        } else {
            binding.tvNotice.text = UiUtil.getString(R.string.secu_ques_verify_fail_answer_again)
            // Only error code -18001 advances the fail count and the lockout; any other error is
            // shown as a request error and leaves the count unchanged.
            if (it.second != null && -18001 == it.second?.code) {
                // 更改错误次数
                val failCount = SpHoldHelper.quesVeriFailCount + 1
                SpHoldHelper.quesVeriFailCount = failCount
                // The lock grows with the count: 4 gives 1 min, 5 gives 5 min, 6 gives 30 min, 7
                // gives 1 h, 8 gives 12 h, and 9 or more gives 24 h. Counts 1 to 3 give -100 s,
                // which puts lockUntil in the past, so no lock applies.
                val until = (
                        if (failCount == 4) 60 * 1000
                        else if (failCount == 5) 5 * 60 * 1000
                        else if (failCount == 6) 30 * 60 * 1000
                        else if (failCount == 7) 60 * 60 * 1000
                        else if (failCount == 8) 12 * 60 * 60 * 1000
                        else if (failCount >= 9) {
                            24 * 60 * 60 * 1000
                        } else -100 * 1000
                        )
                lockUntil = ServerSync.getServerTime() + until
                // The lock time is stored so that initView can restore it when the dialog is
                // opened again.
                SpHoldHelper.quesVeriNextTime = lockUntil
                if (failCount > 3) {
                    startLockCountdown()
                }
            } else
                UiUtil.showRequestError((it.second?.code ?: 0).toLong(), (it.second?.error ?: "").toString())
        }
    }

    private fun onQuestionsLoaded(error: ViewError?) {
        if (activity.isFinishing) return
        // On a load error, the error is shown and the pickers are left without questions.
        error?.let {
            SimpleUtils.showViewError(it)
            return
        }
        binding.fLayoutLoad.visibility = View.GONE
        binding.itemQues1.setNewList(vm.otherQuestions)
        binding.itemQues2.setNewList(vm.otherQuestions)
    }

    override fun onItemSelected(t: ItemSelectBean) {
        super.onItemSelected(t)
    }

    /**
     * Opening one picker's choices closes the other's, so only one list is open at a time.
     */
    override fun onItemSelectShow(selectedView: View) {
        when (selectedView.id) {
            R.id.itemQues1 -> binding.itemQues2.hideChoices()
            R.id.itemQues2 -> binding.itemQues1.hideChoices()
        }
    }

    private fun loadQuestions() {
        vm.obtainSecurityQuestion(userId, false) {
            onQuestionsLoaded(it)
        }
    }

    /**
     * Cancels the countdown and drops the captcha helper before closing.
     */
    override fun dismiss() {
        countDownTimer.cancel()
        swipeHelper = null
        super.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(false)
        // Restores the stored lock, so a lock still applies after the dialog is closed and
        // reopened; a stored time that has already passed leaves the button enabled.
        lockUntil= SpHoldHelper.quesVeriNextTime
        if (lockUntil> ServerSync.getServerTime()){
            startLockCountdown()
        }
        // The fail count goes back to zero when the stored fail time is not today.
        if (!TimeUtils.isToday(SpHoldHelper.quesVeriFailTime)){
            SpHoldHelper.quesVeriFailCount = 0
        }

        if (canFindBack){
            binding.tvCancel.setText(R.string.forget_secu_ques)
        }else{
            binding.tvCancel.setText(R.string.cancel)
        }
        loadQuestions()
        initEvent()
    }

    //设置对话框宽度
    override fun getHorizontalPaddingDp(): Int = 0

    override fun createBinding(): DialogVerifySecuQuesBinding = DialogVerifySecuQuesBinding.inflate(layoutInflater)
}
