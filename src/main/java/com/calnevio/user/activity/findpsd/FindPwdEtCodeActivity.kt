/*
 * Password-recovery code-entry screen for the phone path. On load it shows the masked stored phone
 * number and asks SmsHelper to send a SUT_FindPwd SMS code; the resend link uses the same path.
 * SmsHelper reports back through the SmsHelperCallback methods here: onCodeSent records the send
 * method and disables the link, the timer callbacks show the countdown and then re-enable it, and
 * onError re-enables it at once. The confirm button validates the typed code and passes it, with
 * smsSendType, to the password-setting screen. A RESULT_OK coming back closes this screen.
 */
package com.calnevio.user.activity.findpsd

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.UiThread
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityFindPsdEtCodeBinding
import com.calnevio.user.helper.SmsHelper
import com.calnevio.user.vm.PhoneEmailViewModule
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * 找回密码-填写验证码
 */
@Route(path = "/user/FindPsdEtCodeActivity")
class FindPwdEtCodeActivity : BaseMvvmActivity<ActivityFindPsdEtCodeBinding>(), SmsHelper.SmsHelperCallback {

    @InjectVm
    private lateinit var vmVerify: PhoneEmailViewModule

    /**
     * Read once on first use, so later sends reuse this number even if the stored phone changes.
     */
    private val phone: String by lazy { SpUserHelper.phone }

    /**
     * Forwarded as 2 if the confirm button is pressed before any onCodeSent has reported a method.
     */
    private var smsSendType = 2

    /**
     * Created on first use with this activity passed as both constructor arguments; onDestroy
     * releases its callback.
     */
    private val smsHelper: SmsHelper by lazy { SmsHelper(this, this) }

    override fun initEvent() {
        super.initEvent()

        binding.btnSure.run {
            forbidAccessibility(this)
            singleClick {
                // Whitespace is trimmed, so "  123456 " is checked and forwarded as "123456".
                val code = binding.etAuth.text?.trim().toString()
                if (code.isBlankString()) {
                    showToast(R.string.please_input_auth_code)
                    return@singleClick
                }

                // Only a lower bound applies: "12345" is rejected, while "1234567" or non-digit
                // text of six or more characters goes through.
                if (code.length < 6) {
                    showToast(R.string.please_input_right_auth_code)
                    return@singleClick
                }

                // The screen stays open; if the setting screen later returns RESULT_OK,
                // onActivityResult below finishes this one too.
                ArouterUtils.openFindPsdSetting(this@FindPwdEtCodeActivity,
                    code, 10, 103, smsSendType)
            }
        }
        binding.tvSendAuth.run {
            forbidAccessibility(this)
            singleClick {
                sendVerifyCode()
            }
        }
    }

    override fun initData() {
        setupTitleBar(binding.titleBar)
        val phoneInfo = getString(R.string.please_input_auth_rec_auth_code_def, SimpleUtils.maskPhone(SpUserHelper.phone))
        binding.tvPhone.text = phoneInfo
        // A code is requested as soon as the screen opens, without waiting for the resend link.
        sendVerifyCode()
    }

    override fun initViews() {
        super.initViews()
        // View-model errors close any loading dialog before being shown.
        vmVerify.errorLiveData.observe(this) {
            handleError(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun handleError(viewError: ViewError) {
        dismissLoadingDialog()
        showError(viewError)
    }

    private fun sendVerifyCode() {
        // While Constants.addressReady is false, nothing is sent and no callback follows, so the
        // resend link keeps its current state.
        if (!Constants.addressReady) {
            return
        }
        // The zone is read fresh on every send, while the phone comes from the cached value above.
        val tCode = SpUserHelper.phoneZone
        smsHelper.sendSmsCode(phone, tCode, PbTypes.SmsUsageType.SUT_FindPwd)
    }

    override fun createBinding() = ActivityFindPsdEtCodeBinding.inflate(layoutInflater)

    override fun onError(msg: String) {
        dismissLoadingDialog()
        // Re-enabled right away so the user can retry without waiting for a countdown.
        binding.tvSendAuth.isEnabled = true
        UiUtil.showToast(msg)
    }

    override fun onCodeSent(method: Int, usingTicket: Boolean) {
        // This method is what the confirm button later forwards; usingTicket is not used.
        smsSendType = method
        dismissLoadingDialog()
        binding.tvSendAuth.visibility = View.VISIBLE
        // Stays disabled until onTimerFinish enables it again.
        binding.tvSendAuth.isEnabled = false
        showToast(R.string.send_verify_code_success)
    }

    @UiThread
    override fun onSignVerified(sign: PbSign.Sign) {
        super.onSignVerified(sign)
    }

    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }

    override fun onTimerTick(left: Int) {
        binding.tvSendAuth.isEnabled = false
        // For example, left = 42 formats 42 into verify_code_countdown_def and keeps the link
        // disabled.
        binding.tvSendAuth.text = getString(R.string.verify_code_countdown_def, left)
    }

    override fun onTimerFinish() {
        binding.tvSendAuth.isEnabled = true
        binding.tvSendAuth.text = getString(R.string.resend_auth)
    }

    override fun onDestroy() {
        // The callback is dropped before super.onDestroy so the helper stops reaching this
        // activity's views.
        smsHelper.unregisterCallback()
        super.onDestroy()
    }
}
