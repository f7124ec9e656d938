/*
 * Collects a verification code for either a phone number or an email address, with the mode chosen
 * by an integer enter type that putEnterArgs stores in the arguments before initListener reads it.
 * The countdown label doubles as the resend button: a click schedules a delayed try method, which
 * sends only while the label shows the default text and the helper is not already sending. Helper
 * callbacks drive the countdown text, the hint line, the loading dialog and error toasts. Each
 * non-blank entered code goes to codeInputListener, and a verified sign goes to signListener.
 */
package com.calnevio.user.fragment

import android.os.Bundle
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.constants.Constants
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.imgcode.SmsImageCodeHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.VerificationCodeEditText
import com.calnevio.base.view.frag.BaseMvvmFragment
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.user.R
import com.calnevio.user.helper.EmailHelper
import com.calnevio.user.helper.MobHelper
import com.blankj.utilcode.util.NetworkUtils
import com.dorlarix.im.PbSign

class PhoneEmailCodeInputBaseFragment : BaseMvvmFragment(), MobHelper.MobSmsSendCallback,
    SmsImageCodeHelper.SmsImageCodeHelperCallback, EmailHelper.EmailCodeCallback {
    private val smsImageCodeHelper by lazy { SmsImageCodeHelper(requireContext(), this) }
    private val mobHelper by lazy {
        MobHelper(this)
    }
    private var emailHelper: EmailHelper? = null
    var phone: String = ""
        private set
    var zone: Int = 86 //国际国家码
        private set
    var email: String = ""//邮箱号码
        private set
    /**
     * Overwritten by onSmsRequested and onSmsDispatched and exposed read-only through isNeedMob.
     */
    private var needMob: Boolean = true
    val isNeedMob: Boolean
        get() = needMob
    var codeInputListener: ((code: String) -> Unit)? = null
    var signListener: ((sign: PbSign.Sign) -> Unit)? = null

    //记录跳转类型，校验邮箱还是校验手机号
    private var enterType: Int = 101

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_code_input
    }

    override fun onTitleBarReady() {

    }

    override fun initListener() {
        // The 101 fallback applies only when there is no arguments bundle; a bundle without the
        // key yields 0 from getInt, which matches neither range.
        enterType = arguments?.getInt("enterType") ?: 101
        when {
            isPhoneType() -> {
                phone = arguments?.getString("phone") ?: ""
                // putEnterArgs stores -1 when no zone is given, so the 86 fallback is used only
                // when arguments is null.
                zone = arguments?.getInt("zone") ?: 86 //国际国家码
                mobHelper.register()
                view!!.findViewById<AppCompatTextView>(R.id.countHint).text =
                    UiUtil.getFormattedString(R.string.verify_code_count_hint, 4)
                view!!.findViewById<AppCompatTextView>(R.id.tvPhone).text =
                    "+$zone ${SimpleUtils.maskPhone(phone)}"
                view!!.findViewById<VerificationCodeEditText>(R.id.inputCode).t(4)
            }

            isEmailType() -> {
                email = arguments?.getString("email") ?: ""
                // The email helper exists only in the email flow, so the later emailHelper?. calls
                // do nothing for phone entry.
                emailHelper = EmailHelper(this)
                view!!.findViewById<AppCompatTextView>(R.id.countHint).text =
                    UiUtil.getFormattedString(R.string.verify_code_count_hint, 6)
                view!!.findViewById<AppCompatTextView>(R.id.tvPhone).text =
                    SimpleUtils.maskEmail(email)
                view!!.findViewById<VerificationCodeEditText>(R.id.inputCode).s(
                    6,
                    7f
                )
            }
        }
        // Resetting the label to the obtain text puts it in the state that the click handler and
        // both try methods compare against.
        view?.findViewById<AppCompatTextView?>(R.id.tvCountdown)?.text =
            UiUtil.getString2(R.string.obtain_auth_code)
    }

    override fun initObserver() {
        super.initObserver()
        view!!.findViewById<VerificationCodeEditText>(R.id.inputCode).setOnInputTextListener {
            handleInputText(it)
        }
        view?.findViewById<AppCompatTextView>(R.id.tvCountdown)?.forbidAccessibility()
        view?.findViewById<AppCompatTextView>(R.id.tvCountdown)?.setOnClickListener {
            val now = System.currentTimeMillis()
            // Clicks are throttled to one per 800 ms unless the view is Checkable.
            if ((now - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(now)
                // While a countdown is running, onCountdownTick has replaced the label text, so
                // clicks then fall through without resending.
                if (view!!.findViewById<AppCompatTextView>(R.id.tvCountdown).text == UiUtil.getString2(
                        R.string.obtain_auth_code
                    )
                ) {
                    //重新发送。
                    if (Constants.isPersonalEnterType(enterType)) {
                        postSmsResend()
                    } else {
                        postEmailResend()
                    }
                }
            }
        }
    }

    private fun handleInputText(text: CharSequence) {
        val temp = text.toString()
        // Blank input is ignored; when NetworkUtils.L() returns false, a toast is shown and the
        // listener isn't invoked.
        if (!temp.isNullOrBlank()) {
            if (!NetworkUtils.L()) {
                showToast(R.string.network_error_please_check)
                return
            }
            codeInputListener?.invoke(temp)
        }
    }

    private fun isPhoneType() = enterType in 100..199

    private fun isEmailType() = enterType in 300..399

    private fun tryResendSms() {
        // The 300 ms delay in postSmsResend means this can run after the fragment has left its
        // activity, so it returns early in that case.
        if (isDetached || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) return
        // Because ?: binds tighter than ==, a missing label is replaced by
        // getString(obtain_auth_code) before the comparison.
        val isBtnTxtMatchDef =
            view?.findViewById<AppCompatTextView?>(R.id.tvCountdown)?.text ?: getString(R.string.obtain_auth_code) == UiUtil.getString2(
                R.string.obtain_auth_code
            )
        if (isBtnTxtMatchDef && !MobHelper.isSending()) {
            smsImageCodeHelper.sendCode(phone, zone, false, true)
        } else {
            showToast(R.string.errorCode_tooQuick)
        }
    }

    //发送邮箱
    private fun tryResendEmail() {
        // Unlike the SMS path, there is no lifecycle guard and no fallback: a missing label
        // compares as null and leads to the too-quick toast.
        if (view?.findViewById<AppCompatTextView>(R.id.tvCountdown)?.text == UiUtil.getString2(R.string.obtain_auth_code)
            && !EmailHelper.isSending()
        ) {
            sendEmailCode()
        } else {
            showToast(R.string.errorCode_tooQuick)
        }
    }

    override fun onDestroy() {
        // Each flow unregisters only the helper it set up in initListener.
        if (isEmailType()) {
            emailHelper?.removeCallback(this)
        }
        if (isPhoneType()) {
            mobHelper.unregisterCallback(this)
        }
        super.onDestroy()
    }

    /**
     * Each tick disables the label and replaces its text, which blocks resend until
     * onCountdownFinished restores the obtain text.
     */
    override fun onCountdownTick(tick: Int) {
        view?.findViewById<TextView>(R.id.tvCountdown)?.isEnabled = false
        view?.findViewById<TextView>(R.id.tvCountdown)?.text =
            UiUtil.getFormattedString(R.string.verify_code_countdown_def, tick)
    }

    override fun onCountdownFinished() {
        view?.findViewById<TextView>(R.id.tvCountdown)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tvCountdown)?.text =
            UiUtil.getString2(R.string.obtain_auth_code)
    }

    override fun onSendError(error: MobHelper.SmsMobError?) {
        dismissLoadingDialog()
        val mobError = error
        if (mobError != null) {
            // A non-null error gets the message from MobHelper; a null error falls back to the
            // generic send-failure toast.
            UiUtil.showToastText(MobHelper.getErrorMessage(mobError))
        } else {
            UiUtil.showToast(R.string.send_verify_code_fail)
        }
    }

    override fun onVerifyFailed(error: ViewError?) {
        //验证失败需要隐藏dialog
        dismissLoadingDialog()
        val verifyError = error
        if (verifyError != null) {
            showError(verifyError)
        } else {
            showToast(R.string.verify_fail)
        }
    }

    override fun onSendFailed(error: ViewError?) {
        dismissLoadingDialog()
        val sendError = error
        if (sendError != null) {
            showError(sendError)
        } else {
            showToast(R.string.send_verify_code_fail)
        }
    }

    /**
     * Does nothing outside the email flow, because emailHelper is then null.
     */
    fun submitEmailCode(code: String, uid: Long) {
        emailHelper?.verifyEmailCode(email, code, uid)
    }

    fun clearCodeInput() {
        view?.findViewById<VerificationCodeEditText>(R.id.inputCode)?.h()
    }

    fun postEmailResend() {
        // Returns without scheduling anything when Constants.isLocationEnabled() is false;
        // otherwise tryResendEmail runs after 300 ms.
        if (!Constants.isLocationEnabled()) return
        UiUtil.runDelayed(300) { tryResendEmail() }
    }

    fun postSmsResend() {
        if (!Constants.isLocationEnabled()) return
        UiUtil.runDelayed(300) { tryResendSms() }
    }

    private fun sendMobCode(
        phone: String,
        zone: Int
    ) {
        if (!Constants.isLocationEnabled()) return
        // The dialog shown here is dismissed by onCodeSent2, onSendError, onSendFailed,
        // onVerifyFailed or onSignVerified.
        loadingDialog?.show()
        mobHelper.sendSmsCode(zone.toString(), phone)
    }

    private fun sendEmailCode() {
        loadingDialog?.show()
        emailHelper?.sendEmailCode(email)
    }

    /**
     * Confirms the SMS send by dismissing the dialog and switching the hint to the phone message.
     */
    override fun onCodeSent2() {
        //短信发送成功
        dismissLoadingDialog()
        view!!.findViewById<AppCompatTextView>(R.id.tvHint).text =
            UiUtil.getString2(R.string.verification_code_sent_to_your_phone)
    }
    override fun onCodeSent() {
        //邮件发送成功
        dismissLoadingDialog()
        view!!.findViewById<AppCompatTextView>(R.id.tvHint).text =
            UiUtil.getString2(R.string.verification_code_sent_to_your_email)
    }

    override fun onSmsRequested(needMob: Boolean, isNewPhone: Boolean) {
        this.needMob = needMob
        // When needMob is true, the code is sent through MobHelper; when it is false, only the
        // countdown restarts and nothing is sent from here.
        if (needMob) {
            sendMobCode(phone, zone)
        } else {
            mobHelper.restartCountdown()
        }
    }

    override fun onSmsDispatched(
        isNewPhone: Boolean,
        needMob: Boolean,
        isOut: Boolean
    ) {
        // The stored flag comes from isOut while the branch below uses the needMob parameter, so
        // the two can differ; for example, isOut = true with needMob = true stores false but still
        // sends.
        this.needMob = !isOut
        if (needMob) {
            sendMobCode(phone, zone)
        } else {
            mobHelper.restartCountdown()
        }
    }

    /**
     * Dismisses the dialog before passing the sign on, so the host receives it with the loading UI
     * already hidden.
     */
    override fun onSignVerified(sign: PbSign.Sign) {
        dismissLoadingDialog()
        signListener?.invoke(sign)
    }

    /**
     * Must be called before initListener reads the arguments; fields that belong to the other flow
     * keep their empty or -1 defaults.
     */
    fun putEnterArgs(
        enterType: Int,
        phone: String = "",
        zone: Int = -1,
        email: String = ""
    ) {
        arguments = Bundle().apply {
            putInt("enterType", enterType)
            putString("phone", phone)
            putInt("zone", zone)
            putString("email", email)
        }
    }
}
