/*
 * Second step of changing the bound phone number or email. The entry type from the intent picks
 * the phone or the email flow, and the screen then collects the new account and a verification
 * code. For a phone, SmsHelper sends the code, and confirm passes the old verify key, the new
 * number and the code to modifyBindPhone. For email, EmailHelper sends and verifies the code, and
 * its onVerifySuccess callback hands back a sign that goes to modifyBindEmail or
 * modifyEmailBySecuQues together with the old sign. LiveData observers close the loading dialog,
 * post the new account on the bus and finish the activity.
 */
package com.calnevio.user.activity.set

import android.text.TextUtils
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPhoneNumModify2Binding
import com.calnevio.user.helper.EmailHelper
import com.calnevio.user.helper.SmsHelper
import com.calnevio.user.vm.PhoneEmailViewModule
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.RegexUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

@Route(path = "/user/PhoneEmailModify2Activity")
class PhoneEmailModify2Activity : BaseMvvmActivity<ActivityPhoneNumModify2Binding>(),
    EmailHelper.EmailCodeCallback, SmsHelper.SmsHelperCallback {


    /**
     * Set only in initData, from the "enterType" extra. The click handlers and helper callbacks
     * all read it, so none of them may run before initData has assigned it.
     */
    private lateinit var enterType: String


    /**
     * Parsed from the intent only in the email branch of initData. It stays null when the bytes
     * are absent or fail to parse, is passed as-is to modifyBindEmail, and is forced non-null for
     * the security-question path.
     */
    private var oldSign: PbSign.Sign? = null


    /**
     * Created only in the email branch of initData, so in the phone flow every ?. call on it does
     * nothing.
     */
    private var emailHelper: EmailHelper? = null
    @InjectVm
    private lateinit var vm: PhoneEmailViewModule


    /**
     * Read lazily from stored user data on first use. It serves the same-as-old check, the masked
     * notice and the oldPhone argument.
     */
    private val phone by lazy {
        SpUserHelper.instance.phone
    }
    /**
     * Assigned when confirm is pressed and read by the success observer for the bus post.
     */
    private var newPhone: String = ""

    private val oldEmail by lazy {
        SpUserHelper.instance.email
    }
    private var newEmail: String = ""

    private val smsHelper by lazy {
        SmsHelper(this, this)
    }
    /**
     * Comes from the intent. initData rejects an empty key in the phone flow, so modifyBindPhone
     * always receives a non-empty oldKey.
     */
    private var oldVerifyKey: ByteArray = byteArrayOf()

    /**
     * The empty-code check runs first. For example, an empty code with a new email equal to the
     * old one shows only the auth-code toast.
     */
    private fun validateWithAuthCode(newAccount: String, authCode: String): Boolean {
        if (isEmptyString(authCode)) {
            showResourceToast(R.string.please_input_auth_code)
            return false
        }
        return validateNewAccount(newAccount)
    }

    private fun validateNewAccount(newAccount: String): Boolean {
        if (enterType == "exchange_phone") {
            if (newAccount == phone) {
                showResourceToast(R.string.new_phone_can_not_same_as_old)
                return false
            }
            return SimpleUtils.checkPhoneFormat(newAccount, binding.inputView.getCountryNum())
        } else {
            if (isEmptyString(newAccount)) {
                showResourceToast(R.string.please_input_new_email_address)
                return false
            }
            if (!RegexUtils.isEmail(newAccount)) {
                showResourceToast(R.string.please_input_right_email_address)
                return false
            }
            if (newAccount == oldEmail) {
                showResourceToast(R.string.new_email_can_not_same_as_old)
                return false
            }
            return true
        }
    }

    /**
     * Shared failure path for view model errors: the loading dialog opened on confirm is closed
     * before the error is shown.
     */
    private fun onVmError(error: ViewError?) {
        dismissLoadingDialog()
        showError(error)
    }

    /**
     * Handles ldSMSVerify. Only a null result gets a toast; a non-null key just closes the dialog.
     */
    private fun onVerifyKeyResult(data: ByteArray?) {
        dismissLoadingDialog()
        if (data == null) {
            showResourceToast(R.string.verify_fail)
            return
        }
    }

    /**
     * Returns without feedback while Constants.addressReady is false. It re-reads and revalidates
     * the input itself, so it does not depend on the caller's check.
     */
    private fun sendSmsCode() {
        if (!Constants.addressReady) return
        val newPhone = binding.inputView.getInputContent()
        if (validateNewAccount(newPhone)) {
            smsHelper.sendSmsCode(
                newPhone, binding.inputView.getCountryNum(),
                PbTypes.SmsUsageType.SUT_ModifyPhone
            )
        }
    }

    /**
     * Starts at 2, is replaced by each onCodeSent, and is sent as smsType when the phone change is
     * submitted.
     */
    private var sendSeq: Int = 2

    private fun sendEmailCode() {
        emailHelper?.sendEmailCode(binding.inputView.getInputContent())
    }

    override fun onSendCodeSuccess() {
        showResourceToast(R.string.send_verify_code_success)
    }

    override fun onSendCodeError(error: ViewError?) {
        if (error == null) {
            showResourceToast(R.string.send_verify_code_fail)
        } else {
            showError(error)
        }
    }

    /**
     * Stores the sequence from the helper and disables the send button; codeTimeout is not used
     * here.
     */
    override fun onCodeSent(sendSeq: Int, codeTimeout: Boolean) {
        this.sendSeq = sendSeq
        binding.tvSendAuth.isEnabled = false
        showResourceToast(R.string.send_verify_code_success)
    }

    override fun onVerifyCodeError(error: ViewError?) {
        dismissLoadingDialog()
        showError(error)
    }

    /**
     * Runs after EmailHelper accepts the code. A plain email change sends both the new and old
     * signs. The security-question change sends the old sign as the question sign. Any other type
     * only closes the dialog.
     */
    override fun onVerifySuccess(sign: PbSign.Sign) {
        if (enterType == "exchange_email") {
            vm.modifyBindEmail(
                newEmail = newEmail, newEmailSign = sign,
                oldEmail = oldEmail, oldEmailSign = oldSign,
            )
        } else if (enterType == "exchange_email_by_ques") {
            vm.modifyEmailBySecuQues(
                newEmail = newEmail, secuQuesSign = oldSign!!, emailSign = sign,
            )
        } else {
            dismissLoadingDialog()
        }
    }

    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }

    /**
     * Re-enables sending so the user can retry after a helper failure.
     */
    override fun onError(error: String) {
        binding.tvSendAuth.isEnabled = true
        UiUtil.instance.showToast(error)
    }

    /**
     * For example, countdown 45 formats verify_code_countdown_def with 45; the button stays
     * disabled until onTimerFinish.
     */
    override fun onTimerTick(countdown: Int) {
        binding.tvSendAuth.isEnabled = false
        binding.tvSendAuth.text =
            getString(R.string.verify_code_countdown_def, countdown)
    }

    /**
     * Restores the button with resend wording once the countdown ends.
     */
    override fun onTimerFinish() {
        binding.tvSendAuth.isEnabled = true
        binding.tvSendAuth.text = getString(R.string.resend_auth)
    }

    override fun initEvent() {
        super.initEvent()
        binding.titleBar.apply {
            setupTitleBar(this)
        }

        binding.tvSendAuth.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val lastTime = getLastClickTime(this)
                val nowTime = System.currentTimeMillis()
                // A tap counts only if more than 800 ms have passed since the last accepted one,
                // or if the view is Checkable. For example, with the last accepted tap at 1000 ms,
                // a tap at 1500 gives 500 and is ignored, while one at 1900 gives 900 and is
                // accepted and stamped.
                if (nowTime - lastTime > 800 || this is Checkable) {
                    setLastClickTime(this, nowTime)
                    if (validateNewAccount(binding.inputView.getInputContent())) {
                        if (enterType == "exchange_phone") {
                            sendSmsCode()
                        } else {
                            sendEmailCode()
                        }
                    }
                }

            }
        }


        binding.btnSure.apply {
            forbidAccessibility(this)
            setOnClickListener {
                val lastTime = getLastClickTime(this)
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastTime > 800 || this is Checkable) {
                    setLastClickTime(this, nowTime)
                    val authCode = binding.etAuth.text.toString().trim()
                    if (enterType == "exchange_phone") {
                        newPhone = binding.inputView.getInputContent()
                        if (validateWithAuthCode(newPhone, authCode)) {
                            // The dialog opens only after validation passes. onModified, onVmError
                            // or the verify callbacks close it.
                            loadingDialog?.show()
                            vm.modifyBindPhone(
                                oldKey = oldVerifyKey,
                                oldPhone = phone, oldZone = SpUserHelper.instance.phoneZone,
                                newPhone = newPhone, newZone = binding.inputView.getCountryNum(),
                                newVerifyCode = authCode,
                                smsType = sendSeq
                            )
                        }
                    } else {
                        newEmail = binding.inputView.getInputContent()
                        if (validateWithAuthCode(newEmail, authCode)) {
                            loadingDialog?.show()
                            // The email flow submits nothing here. The change request is sent from
                            // onVerifySuccess once this verification succeeds.
                            emailHelper?.verifyEmailCode(
                                newEmail, authCode,
                                SpUserHelper.instance.uid
                            )
                        }
                    }
                }
            }
        }

    }

    override fun initData() {
        // A missing extra becomes an empty type or key, which the check below rejects.
        enterType = intent.getStringExtra("enterType") ?: ""
        oldVerifyKey = intent.getByteArrayExtra("oldVerifyKey") ?: byteArrayOf()
        val oldSignBytes = intent.getByteArrayExtra("EmailModify2_oldSign")
        // A phone change needs the old verify key, a plain email change needs the old sign
        if (TextUtils.isEmpty(enterType) ||
            (enterType != "exchange_phone" && !enterType.startsWith("exchange_email"))
            || (enterType == "exchange_phone" && oldVerifyKey.isEmpty())
            || (enterType == "exchange_email" && oldSignBytes.isNullOrEmpty())
        ) {
            // Finishing and returning here skips all view setup for invalid input.
            showResourceToast(R.string.data_error)
            finish()
            return
        }
        setStatusBarColorValue(
            UiUtil.instance.getThemeColor(this, R.attr.window_background)
        )
        if (enterType == "exchange_phone") {
            binding.titleBar.setTitleText(getString(R.string.modify_bind_phone))
            binding.ivIcon.setImageResource(
                UiUtil.instance.getAttrDrawableRes(this, R.attr.icon_phone_modify)
            )
            binding.tvNotice.text = getString(
                R.string.modify_phone_bind_notice_def,
                SimpleUtils.maskPhone(phone)
            )
            binding.etAuth.hint = getString(R.string.please_input_auth_code_def, 6)
            binding.btnSure.text =
                getString(R.string.sure_exchange_def, getString(R.string.phone_num))
            binding.inputView.setInputType(2)
            binding.inputView.setInputHint(getString(R.string.please_input_new_phone))
        } else {
            binding.titleBar.setTitleText(getString(R.string.modify_bind_email))
            binding.ivIcon.setImageResource(
                UiUtil.instance.getAttrDrawableRes(this, R.attr.icon_email_modify)
            )
            binding.tvNotice.text = getString(
                R.string.modify_email_bind_notice_def,
                SimpleUtils.maskEmail(oldEmail)
            )
            binding.etAuth.hint = getString(R.string.please_input_auth_code_def, 6)
            binding.btnSure.text =
                getString(R.string.sure_exchange_def, getString(R.string.email))
            binding.inputView.setInputType(5)
            binding.inputView.setInputHint(getString(R.string.please_input_new_email))
            // EmailHelper is built with this activity; its callbacks are removed in onDestroy.
            emailHelper = EmailHelper(this)
            try {
                // On a parse failure the exception is swallowed and oldSign stays null.
                oldSign = PbSign.Sign.parseFrom(oldSignBytes)
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        // Because smsHelper is lazy, this call creates it if it was never used.
        smsHelper.unregisterCallback()
        emailHelper?.let {
            it.removeCallback(this)
        }
        // The helper is unregistered and cleared before super.onDestroy runs.
        emailHelper = null
        super.onDestroy()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront {
            onVmError(it)
        }
        vm.ldSMSVerify.observeInFront {
            onVerifyKeyResult(it)
        }
        val onModified = { success: Boolean ->
            dismissLoadingDialog()
            // Success is acted on only when it is true. newPhone and newEmail were set when
            // confirm was pressed, so the posted value is the one that was submitted.
            if (success) {
                showResourceToast(R.string.modify_success)
                if (enterType == "exchange_phone") {
                    BusProxy.post("bind_modify_phone_success_notify_view", newPhone, true)
                } else {
                    BusProxy.post("bind_modify_email_success_notify_view", newEmail, true)
                }
                finish()
            }
        }
        // The phone change posts its result under ldModifyPhoneEmail, the email changes under ldBindEmail.
        vm.ldModifyPhoneEmail.observeInFront { onModified(it.first) }
        // ldBindEmail carries the Boolean directly, while ldModifyPhoneEmail carries a pair whose
        // first value is the success flag.
        vm.ldBindEmail.observeInFront(onModified)
    }

    override fun createBinding(): ActivityPhoneNumModify2Binding {
        return ActivityPhoneNumModify2Binding.inflate(layoutInflater)
    }
}
