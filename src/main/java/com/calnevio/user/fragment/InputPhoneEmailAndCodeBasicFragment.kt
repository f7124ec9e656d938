/*
 * Collects a phone number or email address plus a six-digit verification code, picking phone or
 * email mode from the "enterType" argument. initListener reads the arguments, sets up the input
 * views and creates SmsHelper in phone mode or EmailHelper in email mode. The send button checks
 * the input and asks that helper for a code. The helper callbacks and timer ticks then switch the
 * send button's enabled state and text. The confirm button checks the input again and passes the
 * code and account to phoneCallback or emailCallback, which the host sets.
 */
package com.calnevio.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.UiThread
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.user.databinding.FragmentInputPhoneEmailCodeBinding
import com.calnevio.user.helper.EmailHelper
import com.calnevio.user.helper.EmailHelper.EmailCodeCallback
import com.calnevio.user.helper.SmsHelper
import com.calnevio.user.helper.SmsHelper.SmsHelperCallback
import com.blankj.utilcode.util.RegexUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.frag.BaseFragment
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

class InputPhoneEmailAndCodeBasicFragment: BaseFragment<FragmentInputPhoneEmailCodeBinding>(), EmailCodeCallback, SmsHelper.SmsHelperCallback {

    /**
     * The confirm button calls this in phone mode with the code, account, country number and the
     * verifyId from the last onCodeSent, or the starting value if no SMS code was sent.
     */
    var phoneCallback: ((smsCode: String, phoneNum: String, countryNum: Int, verifyId: Int)-> Unit)? = null
    var emailCallback: ((emailCode: String, email: String)-> Unit)? = null

    /**
     * initListener creates at most one of these two helpers, matching the mode, so the ?. calls on
     * the other one do nothing.
     */
    private var emailHelper: EmailHelper? = null
    private var smsHelper: SmsHelper? = null

    /**
     * Read from the input view again on every send or confirm click, so it holds the value from
     * the latest click.
     */
    var account = ""
        private set
    var countryNum = 0
        private set

    var verifyId = 2
        private set

    /**
     * Replaced in initListener from the arguments; isPhoneMode and isEmailMode derive the mode
     * from it.
     */
    private var enterType = 104
    private var smsUsageType = PbTypes.SmsUsageType.SUT_None

    /**
     * 发送验证码
     */
    private fun sendEmailCode() {
        // While Constants.addressReady is false the request is dropped quietly, with no toast and
        // no change to the button.
        if(!Constants.addressReady){
            return
        }
        // Reads the input view again instead of using account; the click handler has just stored
        // the same text.
        emailHelper?.sendEmailCode(binding.inputView.getInputContent())
    }

    private fun sendSmsCode() {
        if(!Constants.addressReady){
            return
        }
        // Relies on account and countryNum being set by the send click just before this call.
        smsHelper?.sendSmsCode(account, countryNum, smsUsageType)
    }


    override fun onSendCodeSuccess() {
        // Stays disabled after a successful send until onTimerFinish or an error callback enables
        // it again.
        binding.tvSendAuth.isEnabled = false
        showToast(R.string.send_verify_code_success)
    }

    override fun onSendCodeError(error: ViewError?) {
        binding.tvSendAuth.isEnabled = true
        if (error != null) {
            toastError(error)
        } else {
            showToast(R.string.send_verify_code_fail)
        }
    }

    override fun onCodeSent(verifyId: Int, isVoice: Boolean) {
        showToast(R.string.send_verify_code_success)
        dismissLoadingDialog()
        // Kept so the confirm button can pass it to phoneCallback with the entered code.
        this.verifyId = verifyId
        binding.tvSendAuth.isEnabled = false
    }

    @UiThread
    override fun onSignVerified(sign: PbSign.Sign) {
        super<SmsHelperCallback>.onSignVerified(sign)
    }

    override fun onError(msg: String) {
        dismissLoadingDialog()
        binding.tvSendAuth.isEnabled = true

        UiUtil.instance.showToast(msg)
    }

    override fun onVerifySuccess(sign: PbSign.Sign) {
        super<EmailCodeCallback>.onVerifySuccess(sign)
    }

    override fun onVerifyCodeError(error: ViewError?) {
        super<EmailCodeCallback>.onVerifyCodeError(error)
    }

    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInputPhoneEmailCodeBinding {
        return FragmentInputPhoneEmailCodeBinding.inflate(inflater, container, false)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)

        // Checks run in order: a bad phone format in phone mode stops with no toast, then a bad
        // email in email mode shows the email toast. Because && binds tighter than ||, an empty
        // account in either mode also gets the email toast.
        binding.tvSendAuth.singleClick {
            account = binding.inputView.getInputContent()
            countryNum = binding.inputView.getCountryNum()
            //入参是否正确
            if (isPhoneMode() && !SimpleUtils.checkPhoneFormat(account, countryNum)) {
                return@singleClick
            } else if (isEmailMode() && !RegexUtils.isEmail(account) || account.isEmptyOrNull()) {
                showToast(R.string.please_input_right_email_address)
                return@singleClick
            }
            //发送验证码
            if (isPhoneMode()) {
                sendSmsCode()
            } else if (isEmailMode()) {
                sendEmailCode()
            }
        }
        binding.btnSure.singleClick {
            account = binding.inputView.getInputContent()
            countryNum = binding.inputView.getCountryNum()
            // In either mode the code must be exactly 6 characters; for example "12345" shows the
            // auth-code toast and no callback runs.
            val verifyCode = binding.authEditText.text.toString()

            //入参是否正确
            if (isPhoneMode() && !SimpleUtils.checkPhoneFormat(account, countryNum)) {
                return@singleClick
            } else if (isEmailMode() && !RegexUtils.isEmail(account) || account.isEmptyOrNull()) {
                showToast(R.string.please_input_right_email_address)
                return@singleClick
            } else if (isPhoneMode() && verifyCode.length != 6) {
                showToast(R.string.please_input_right_auth_code)
                return@singleClick
            } else if (isEmailMode() && verifyCode.length != 6) {
                showToast(R.string.please_input_right_auth_code)
            } else if (isPhoneMode()) {
                phoneCallback?.invoke(verifyCode, account, countryNum, verifyId)
            } else if (isEmailMode()) {
                emailCallback?.invoke(verifyCode, account)
            }
        }
    }

    override fun initListener() {
        // Missing arguments or a missing key both give 0; if neither mode matches the value, the
        // host activity is finished.
        enterType = arguments?.getInt("enterType") ?: 0
        if (!isPhoneMode() && !isEmailMode()) {
            showToast(R.string.data_error)
            activity?.finish()
            return
        }
        val hint = arguments?.getString("hint") ?: ""
        // A missing "smsUseType" maps to number 0 before conversion to the enum.
        smsUsageType = PbTypes.SmsUsageType.forNumber(arguments?.getInt("smsUseType", 0) ?: 0)

        binding.tvNotice.text = hint
        //Icon
        binding.ivIcon.setImageResource(UiUtil.instance.getAttrDrawableRes(requireContext(), if (isPhoneMode()) R.attr.icon_phone_verify else R.attr.icon_email_verify))
        //内容
        binding.inputView.setInputType(if (isPhoneMode()) 2 else 5)
        binding.inputView.setInputHint(UiUtil.instance.getString2(if (isPhoneMode()) R.string.please_input_phone else R.string.please_input_email))
        // The hint is formatted with 6, the same length the confirm button requires.
        binding.authEditText.hint = UiUtil.instance.getFormattedString(R.string.please_input_auth_code_def, 6)

        when {
            isPhoneMode() -> {
                smsHelper = SmsHelper(requireContext(), this)
            }
            isEmailMode() -> {
                emailHelper = EmailHelper(this)
            }
        }
    }

    /**
     * The button is enabled again and its text changes to the resend label, so the user can
     * request a new code.
     */
    override fun onTimerFinish() {
        binding.tvSendAuth.isEnabled = true
        binding.tvSendAuth.text = getString(R.string.resend_auth)
    }

    /**
     * Each tick disables the button and shows the remaining time, for example remainTime 30 put
     * into the countdown string.
     */
    override fun onTimerTick(remainTime: Int) {
        binding.tvSendAuth.isEnabled = false
        binding.tvSendAuth.text = getString(R.string.verify_code_countdown_def, remainTime)
    }


    private fun isPhoneMode() = Constants.isProvisionalCode(enterType)

    private fun isEmailMode() = Constants.isRedirectCode(enterType)

    /**
     * Releases the helper callbacks before destruction so no helper keeps a reference back to this
     * fragment.
     */
    override fun onDestroy() {
        smsHelper?.unregisterCallback()
        emailHelper?.removeCallback(this)
        super.onDestroy()
    }

    /**
     * Builds the Bundle whose three keys are the ones initListener reads; the usage type is stored
     * as its protobuf number.
     */
    fun newArguments(enterType: Int, hint: String = "", smsUseType: PbTypes.SmsUsageType = PbTypes.SmsUsageType.SUT_None) =
        Bundle().apply {
            this.putInt("enterType", enterType)
            this.putString("hint", hint)
            this.putInt("smsUseType", smsUseType.number)
        }
}
