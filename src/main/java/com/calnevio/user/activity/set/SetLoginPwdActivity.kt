/*
 * Lets the user set a first login password or change an existing one, choosing the path from the
 * stored isSetLoginPwd flag. A change passes a device-age check and then calls vm.modifyPwd. A
 * first password calls vm.setPwd either at once or after a phone-verification screen, whose
 * signature comes back through onActivityResult. Results arrive on view-model LiveData watched in
 * observeLiveData, where the requested flag makes each observer ignore anything emitted before
 * this screen submitted. The forgot-password link opens a bottom sheet offering SMS, email or
 * security-question recovery, each handing off to another screen.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import android.view.View

import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySetLoginPwdBinding
import com.calnevio.user.dialog.VerifySecuQuesDialog
import com.calnevio.user.vm.AccountVerifyVM
import com.calnevio.user.vm.DeviceBaseViewModule
import com.calnevio.user.vm.SecurityPrivacyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

@Route(path = "/user/SetLoginPwdActivity")
class SetLoginPwdActivity : BaseMvvmActivity<ActivitySetLoginPwdBinding>() {

    @InjectVm
    private lateinit var vm: SecurityPrivacyVM

    @InjectVm
    private lateinit var vmAccountVerify: AccountVerifyVM

    /**
     * Read once, so the mode stays fixed for this screen's lifetime, even after the set-password
     * success handler writes the preference.
     */
    private val isSetLoginPwd by lazy { SpUserHelper.isSetLoginPwd }

    /**
     * Kept as a field because the first-password path may finish only in onActivityResult, after
     * the phone-verification screen returns.
     */
    private var newPwd = ""

    /** Set at this screen's own request: the app-wide view model replays an earlier screen's result. */
    private var requested = false


    override fun createBinding() = ActivitySetLoginPwdBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        initTitleBar(binding.titleBar)

        fun onSubmitClick(v: View) {
            // Set before validation, so observers start reacting from the user's first tap, even
            // if this attempt is rejected locally.
            requested = true
            val oldPwd = (binding.etOldPwd.text ?: "").toString().trim()
            newPwd = (binding.etNewPwd.text ?: "").toString().trim()
            val confirm = (binding.etNewPwdAgain.text ?: "").toString().trim()

            // The empty-field toast applies only when an old password is required; otherwise
            // checkPasswordPair alone gates submission.
            if (isSetLoginPwd && (
                        oldPwd.isEmptyStr() || newPwd.isEmptyStr() || confirm.isEmptyStr()
                        )
            ) {
                return showToast(R.string.pwd_cannot_empty)
            }
            if (!SimpleUtils.checkPasswordPair(newPwd, confirm)) return
            if (isSetLoginPwd) {
                (vm as DeviceBaseViewModule).getNowDeviceInfo {
                    // refused while less than three days have passed since the device's ctm
                    if (null != it && ServerSync.getServerTime() - it.ctm < 3 * 24 * 60 * 60 * 1000) {
                        showToast(R.string.modify_login_pwd_tm_not_enough)
                        return@getNowDeviceInfo
                    }
                    vm.modifyPwd(oldPwd, newPwd, PbUser.UserPasswordSwitches.UPS_Login)
                }
            } else {
                // pendingFlag is nullable: only true skips verification, while null and false both
                // open phone verification.
                if (Constants.pendingFlag == true) {
                    vm.setPwd(newPwd, "status_login_pwd", null)
                } else {
                    // Request code 202 is matched in onActivityResult, which sends the returned
                    // signature to setPwd.
                    ArouterUtils.openPhoneVerify(
                        this, 202,
                        enterType = 103,
                        smsUseType = PbTypes.SmsUsageType.SUT_SetPwd
                    )
                }
            }
        }
        binding.btnCommit.setOnClickListener(::onSubmitClick)
        binding.tvForgetPasd.forbidAccessibility()
        binding.tvForgetPasd.singleClick {
            showFindPwdDialog()
        }
    }


    override fun initData() {
        binding.tvBatId.text = getString(R.string.bat_id_format, SpUserHelper.batIdx.toString())
        UiUtil.instance.run {
            setMaxLength(binding.etNewPwd, resources.getInteger(R.integer.MAX_LENGTH_PWD))
            setMaxLength(binding.etNewPwdAgain, resources.getInteger(R.integer.MAX_LENGTH_PWD))
        }
        if (!isSetLoginPwd) {
            binding.etOldPwd.isVisible = false
            binding.tvForgetPasd.isVisible = false
            SimpleUtils.focusEditText(this, binding.etNewPwd)
        } else {
            SimpleUtils.focusEditText(this, binding.etOldPwd)
        }

        SimpleUtils.hidePasswordInputs(binding.etOldPwd, binding.etNewPwd, binding.etNewPwdAgain)

        // A null flag starts fetching the register-device sign behind a loading dialog that can't
        // be dismissed by tapping outside; the ldRegisterDeviceSign observer reopens it to outside
        // taps.
        if (Constants.pendingFlag == null) {
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
            vmAccountVerify.getRegisterDeviceSign()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.run {
            errorLiveData.observe(this@SetLoginPwdActivity) {
                if (!requested) return@observe
                dismissLoadingDialog()
                // 401 is reported as a wrong old password, and -17001 gets the same too-soon
                // message as the local three-day check.
                if (it.code == 401) {
                    showToast(R.string.old_pwd_error)
                } else if (it.code == -17001) {
                    showToast(R.string.modify_login_pwd_tm_not_enough)
                } else {
                    toastError(it)
                }
            }
            vmAccountVerify.run {
                ldRegisterDeviceSign.observe(this@SetLoginPwdActivity) {
                    dismissLoadingDialog()
                    loadingDialog?.setCanceledOnTouchOutside(true)
                }
            }
            // A false result only closes the loading dialog and leaves the screen open for another
            // try.
            ldModifyPwd.observe(this@SetLoginPwdActivity) {
                if (!requested) return@observe
                dismissLoadingDialog()
                if (it) {
                    showToast(R.string.login_pwd_modify_success)
                    finish()
                }
            }
            // Any emission counts as success: it stores the flag and returns RESULT_OK with
            // status_login_pwd set to true to the caller.
            ldSetLoginUnlockDestroy.observe(this@SetLoginPwdActivity) {
                if (!requested) return@observe
                dismissLoadingDialog()
                SpUserHelper.isSetLoginPwd = true
                showToast(R.string.login_pwd_set_success)
                setResult(RESULT_OK, Intent().putExtra("status_login_pwd", true))
                finish()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result data, for example when the user leaves verification, no request is sent.
        data ?: return
        when (requestCode) {
            202 -> {
                // The extra may be absent, in which case setPwd receives null, as in the
                // pendingFlag path.
                val verifySign = data.getByteArrayExtra("verify_sign")
                loadingDialog?.show()
                vm.setPwd(newPwd, "status_login_pwd", verifySign)
            }

        }
    }

    private fun showFindPwdDialog() {
        with(UiUtil.instance) {
            BottomPushDialog(
                this@SetLoginPwdActivity, arrayListOf(
                    BottomPushDialogBean(getString2(R.string.sms_verify)),
                    BottomPushDialogBean(getString2(R.string.email_verify)),
                    BottomPushDialogBean(getString2(R.string.secu_ques_verify)),
                ),
                object : BottomPushDialog.OnDialogItemClickListener {
                    override fun onItemClick(view: View, pos: Int, dialog: BottomPushDialog) {
                        dialog.dismiss()
                        // Positions follow the list order above: 0 is SMS, 1 is email, 2 is
                        // security question.
                        when (pos) {
                            0 -> {
                                // Each recovery option first needs a bound contact, and is refused
                                // when the matching SpUserHelper bit check returns true.
                                if (SpUserHelper.phone.isEmptyStr()) {
                                    return this@SetLoginPwdActivity.showToast(R.string.not_bind_phone)
                                }
                                if (SpUserHelper.hasBit38Set()) {
                                    return this@SetLoginPwdActivity.showToast(R.string.user_close_phone_login_open_retry)
                                }
                                ArouterUtils.openFindPsdGetCode(103)
                                finish()
                            }

                            1 -> {
                                if (SpUserHelper.email.isEmptyStr()) {
                                    return this@SetLoginPwdActivity.showToast(R.string.not_bind_email)
                                }
                                if (SpUserHelper.hasBit36Set(SpUserHelper.userPubSet.inv())) {
                                    return this@SetLoginPwdActivity.showToast(R.string.user_close_email_login_open_retry)
                                }
                                ArouterUtils.openFindPsdGetCode(303)
                            }

                            2 -> {
                                VerifySecuQuesDialog(this@SetLoginPwdActivity, object : VerifySecuQuesDialog.Listener {
                                    override fun onVerifyPass(
                                        dialog: VerifySecuQuesDialog,
                                        response: PbBottle.MomentVerifySecurityQuestionQueryResponse,
                                    ) {
                                        dialog.dismiss()
                                        // The security-question path skips the code screen and
                                        // goes straight to choosing a new password with the
                                        // returned signature.
                                        onSignVerified(response.signatureSign.toByteArray())
                                    }
                                }, false).show()
                            }
                        }
                    }
                }).show()
        }
    }

    private fun onSignVerified(signatureSign: ByteArray) {
        ArouterUtils.openForgetPwdSetNew(signatureSign, SpUserHelper.uid)
        // Closes this screen 500 ms after asking for the new-password screen, rather than at once.
        UiUtil.instance.postDelayed(500L) { finish() }
    }

}
