/*
 * Shows a six-digit verification-code entry screen for either a phone flow or an email flow,
 * chosen by the enterType number in the fragment's arguments. The host calls putArguments before
 * the fragment is shown, and initListener then reads those values, shows the masked phone or email
 * and sets up the input box. Tapping the countdown label sends a code after a 300 ms delay,
 * through SmsHelper or EmailHelper depending on Constants.isProvisionalCode(enterType). The
 * helpers report back through the override methods, which close the loading dialog, drive the
 * countdown label and update the hint text. A typed code goes to the host's input listener, and a
 * verified Sign goes to the sign callback.
 */
package com.calnevio.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.user.databinding.FragmentPhoneCodeInputBinding
import com.calnevio.user.helper.EmailHelper
import com.calnevio.user.helper.EmailHelper.EmailCodeCallback
import com.calnevio.user.helper.SmsHelper
import com.calnevio.utils.expand.forbidAccessibility
import com.blankj.utilcode.util.NetworkUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isBlankText
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbTypes.SmsUsageType

class PhoneEmailCodeAuthBaseFragment : BaseMvvmFragment<FragmentPhoneCodeInputBinding>(), SmsHelper.SmsHelperCallback,
    EmailCodeCallback {

    /**
     * Receives the entered code, but only when it is non-blank and the network is connected; the
     * host sets it with setInputListener.
     */
    private var inputListener: ((String) -> Unit)? = null

    private var signCallback: ((sign: Sign) -> Unit)? = null

    private var emailHelper: EmailHelper? = null

    /**
     * Built on first use, and requireContext means that first use must happen while the fragment
     * is attached.
     */
    private val smsHelper by lazy {
        SmsHelper(requireContext(), this)
    }


    /**
     * Must run before the fragment is created, because initListener reads these same keys. The
     * default zone of -1 is stored as given.
     */
    fun putArguments(
        enterType: Int, phone: String = "", zone: Int = -1,
        email: String = "", smsUseType: SmsUsageType = SmsUsageType.SUT_None
    ) {
        arguments = Bundle().apply {
            putInt("enterType", enterType)
            putString("phone", phone)
            putInt("zone", zone)
            putString("email", email)
            putInt("smsUseType", smsUseType.number)
        }
    }

    /**
     * Stays 2 until onCodeSent replaces it with the id the SMS helper returns; the host reads it
     * through getSendId.
     */
    @JvmField var sendId = 2

    @JvmField var phone = ""
    @JvmField var zone = 86
    @JvmField var email = ""
    private var enterType = 101
    private var usageType = SmsUsageType.SUT_None


    override fun initListener() {
        // Bundle.getInt returns 0 for a missing key, so the fallbacks 101 and 86 apply only when
        // arguments itself is null.
        enterType = arguments?.getInt("enterType") ?: 101
        if (isPhoneEnterType()) {
            phone = arguments?.getString("phone") ?: ""
            zone = arguments?.getInt("zone") ?: 86
            usageType = SmsUsageType.forNumber(arguments?.getInt("smsUseType") ?: 0)
            binding.countHintText.text = UiUtil.instance.getFormattedString(R.string.verify_code_count_hint, 6)
            binding.phoneText.text = "+" + zone + " " + SimpleUtils.maskPhone(phone)
            binding.inputCodeEditText.configure(6, 7f)
        } else if (isEmailEnterType()) {
            email = arguments?.getString("email") ?: ""
            emailHelper = EmailHelper(this)
            binding.countHintText.text = UiUtil.instance.getFormattedString(R.string.verify_code_count_hint, 6)
            binding.phoneText.text = SimpleUtils.maskEmail(email)
            binding.inputCodeEditText.configure(6, 7f)
        }
        // The label text also serves as state: a code is sent only while the label reads
        // obtain_auth_code.
        binding.countdownText?.text = UiUtil.instance.getString2(R.string.obtain_auth_code)
    }

    /**
     * The label is disabled during the countdown, so it cannot be tapped until onTimerFinish
     * enables it again.
     */
    override fun onTimerTick(seconds: Int) {
        binding.countdownText?.isEnabled = false
        binding.countdownText?.text = UiUtil.instance.getFormattedString(R.string.verify_code_countdown_def, seconds)
    }

    override fun onTimerFinish() {
        binding.countdownText?.isEnabled = true
        binding.countdownText?.text = UiUtil.instance.getString2(R.string.obtain_auth_code)
    }

    override fun onSignVerified(sign: Sign) {
        dismissLoadingDialog()
        signCallback?.invoke(sign)
    }

    override fun onVerifyCodeError(error: ViewError?) {
        dismissLoadingDialog()
        if (error != null) toastError(error) else showToast(R.string.verify_fail)
    }

    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }


    override fun onCodeSent(sendId: Int, test: Boolean) {
        dismissLoadingDialog()
        this.sendId = sendId
        showToast(R.string.send_verify_code_success)
        binding.hintText.text = UiUtil.instance.getString2(R.string.verification_code_sent_to_your_phone)
    }


    override fun onSendCodeSuccess() {
        dismissLoadingDialog()
        binding.hintText.text = UiUtil.instance.getString2(R.string.verification_code_sent_to_your_email)
        showToast(R.string.send_verify_code_success)
    }

    /**
     * This is the only callback that shows its toast through runOnMainThread; the others call
     * showToast directly.
     */
    override fun onError(msg: String) {
        dismissLoadingDialog()
        UiUtil.instance.runOnMainThread { UiUtil.instance.showToast(msg) }
    }

    override fun onSendCodeError(error: ViewError?) {
        dismissLoadingDialog()
        if (error != null) toastError(error) else showToast(R.string.send_verify_code_fail)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        binding.inputCodeEditText.setOnInputTextListener { cs ->
            val str = cs.toString()
            // A blank result returns early, so the listener never receives empty input.
            if (isBlankText(str)) {
                return@setOnInputTextListener
            }
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.network_error_please_check)
                return@setOnInputTextListener
            }
            inputListener?.invoke(str)
        }
        binding.countdownText?.run {
            forbidAccessibility()
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val current = System.currentTimeMillis()
                val lastClickTime = getTag(0x694c6168) as? Long ?: 0L
                // The tag is updated only when a click is accepted. For example, clicks at 1000 ms
                // and 1500 ms leave the second one ignored, since 500 is not above 800. A
                // Checkable view skips this check entirely.
                if (current - lastClickTime > 800 || this is Checkable) {
                    setTag(0x694c6168, current)
                    if (binding.countdownText.text == UiUtil.instance.getString2(R.string.obtain_auth_code)) {
                        if (Constants.isProvisionalCode(enterType)) { // 短信验证码
                            postSmsCodeSend()
                        } else { // 邮箱验证码
                            postEmailCodeSend()
                        }
                    }
                }
            }
        }
    }

    fun postEmailCodeSend() {
        // While the address is not ready, the tap does nothing and gives no feedback.
        if (!Constants.addressReady) {
            return
        }
        // After the delay, sendEmailCodeNow checks the label again, since it may have changed
        // during the 300 ms.
        UiUtil.instance.postDelayed(300) {
            sendEmailCodeNow()
        }
    }

    fun postSmsCodeSend() {
        if (!Constants.addressReady) {
            return
        }
        UiUtil.instance.postDelayed(300) {
            sendSmsCodeNow()
        }
    }

    private fun sendEmailCodeNow() {
        val countDownText = binding.countdownText?.text
        // EmailHelper.isSending is checked on the class, not on this fragment's helper.
        if (countDownText != UiUtil.instance.getString2(R.string.obtain_auth_code) || EmailHelper.isSending) {
            showToast(R.string.errorCode_tooQuick)
        } else {
            getOrCreateLoadingDialog()?.show()
            emailHelper?.sendEmailCode(email)
        }
    }

    private fun sendSmsCodeNow() {
        // Because this runs after a delay, the fragment or its activity may have gone away by
        // then.
        if (isDetached || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }
        // When the label is absent, the fragment's own resource string is used in the comparison.
        if ((binding.countdownText?.text ?: getString(R.string.obtain_auth_code)) == UiUtil.instance.getString2(R.string.obtain_auth_code)) {
            smsHelper.sendSmsCode(phone, zone, usageType)
        } else {
            showToast(R.string.errorCode_tooQuick)
        }
    }

    /**
     * The upper bound is exclusive: 399 counts as email, and 400 is neither email nor phone.
     */
    private fun isEmailEnterType() = enterType in 300..<400
    private fun isPhoneEnterType() = enterType in 100..<200

    override fun onDestroy() {
        // Callbacks are detached before super.onDestroy so the helpers stop reporting to this
        // fragment once it is destroyed.
        if (isEmailEnterType()) {
            emailHelper?.removeCallback(this)
        }
        if (isPhoneEnterType()) {
            // If smsHelper has not been used yet, this first access creates it here.
            smsHelper.unregisterCallback()
        }
        super.onDestroy()
    }

    fun clearCodeInput() {
        // Guards calls made after the view is gone, when there is no binding to clear.
        if (hasBinding()) {
            binding.inputCodeEditText?.clearInput()
        }
    }

    fun setInputListener(listener: ((code: String) -> Unit)?) {
        inputListener = listener
    }

    fun setSignCallback(callback: ((sign: Sign) -> Unit)?) {
        signCallback = callback
    }

    fun getEmail(): String {
        return email
    }

    fun getPhone(): String {
        return phone
    }

    fun getZone(): Int {
        return zone
    }

    fun getSendId(): Int = sendId

    fun verifyEmailCode(code: String, signTo: Long) {
        // Does nothing for phone flows, since emailHelper is only created for email enter types.
        emailHelper?.verifyEmailCode(email, code, signTo)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhoneCodeInputBinding {
        return FragmentPhoneCodeInputBinding.inflate(inflater, container, false)
    }
}
