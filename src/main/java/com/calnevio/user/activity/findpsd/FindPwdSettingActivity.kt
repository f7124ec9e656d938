/*
 * Final password-recovery step: initData copies verifyCode, smsSendType and enterType from the
 * intent. The confirm button validates both password fields and then calls SecurityPrivacyVM.
 * Constants.isProvisionalCode(enterType) selects forgetPwd with the stored phone, zone, code and
 * send type; otherwise forgetPwdByEmail is used with the stored email. Results arrive through the
 * observers set in initViews. A true result returns RESULT_OK to the caller and closes the screen,
 * and an error dismisses the loading dialog shown before the request.
 */
package com.calnevio.user.activity.findpsd

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityFindPsdSettingBinding
import com.calnevio.user.vm.SecurityPrivacyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper

/**
 * 找回密码-设置密码页面
 */
@Route(path = "/user/FindPsdSettingActivity")
class FindPwdSettingActivity : BaseMvvmActivity<ActivityFindPsdSettingBinding>() {
    @InjectVm
    private lateinit var vm: SecurityPrivacyVM

    /**
     * These defaults stay in effect when the matching intent extra is missing.
     */
    private var verifyCode = ""
    private var smsSendType = 2
    private var enterType = 103
    override fun initEvent() {
        super.initEvent()
        binding.btnNextTip.run {
            forbidAccessibility(this)
            singleClick {
                val pwdStr = binding.inputViewPwd.getInputContent()
                val repeatPwdStr = binding.inputViewPwdAgain.getInputContent()

                // Empty fields are rejected in order: first password, then repeat.
                if (pwdStr.isEmpty()) {
                    showToast(R.string.please_input_pwd)
                    return@singleClick
                }

                if (repeatPwdStr.isEmpty()) {
                    showToast(R.string.please_input_pasd_again)
                    return@singleClick
                }

                // A false result from SimpleUtils.checkPasswordPair stops here, before any dialog
                // or request.
                if (!SimpleUtils.checkPasswordPair(pwdStr, repeatPwdStr)) return@singleClick
                // If loadingDialog is null, the request still goes out with no dialog shown.
                loadingDialog?.show()
                if (Constants.isProvisionalCode(enterType)) {
                    // The value sent as the new password comes from the repeat field.
                    vm.forgetPwd(SpUserHelper.phone, SpUserHelper.phoneZone, verifyCode, repeatPwdStr, smsSendType)
                } else {
                    vm.forgetPwdByEmail(SpUserHelper.email, verifyCode, repeatPwdStr)
                }
            }
        }
    }

    override fun initData() {

        setupTitleBar(binding.titleBar)
        verifyCode = intent.getStringExtra("verifyCode") ?: ""
        smsSendType = intent.getIntExtra("smsSendType", 2)
        enterType = intent.getIntExtra("enterType", 103)
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observeInFront {
            handleError(it)
        }
        vm.ldForgetPwdSetSuc.observeInFront {
            handleModifyResult(it)
        }
    }

    private fun handleModifyResult(success: Boolean) {
        // A false value leaves the screen open with no message.
        if (success) {
            showToast(R.string.modify_success)
            // RESULT_OK lets a caller that started this screen for a result, such as the
            // code-entry screen, close as well.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun handleError(viewError: ViewError) {
        dismissLoadingDialog()
        // Code 401 shows errorCode_verifyFail instead of the generic showError output.
        if (viewError.code == 401) {
            showToast(R.string.errorCode_verifyFail)
            return
        }
        showError(viewError)
    }

    override fun createBinding() = ActivityFindPsdSettingBinding.inflate(layoutInflater)
}
