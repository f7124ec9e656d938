/*
 * Runs the account-and-security screen, with rows for phone, email, login password, security
 * question, login settings and verification, all filled from values in SpUserHelper. The rows are
 * kept current by view-model LiveData, bus events and activity results. A tap on the phone, email
 * or security-question row branches on the text the row is showing, so the text written by the
 * update methods also decides where the tap leads. The verification screens return a byte array
 * under "verify_sign", and that array gates the next step. When Constants.pendingFlag is null, a
 * loading dialog is held up until the device-sign request answers.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySetAccountBinding
import com.calnevio.user.dialog.VerifySecuQuesDialog
import com.calnevio.user.vm.AccountVerifyVM
import com.calnevio.user.vm.SecurityPrivacyVM
import com.calnevio.user.vm.SecurityQuestionVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbTypes

/**
 * 账号与安全
 * [com.calnevio.user.databinding.ActivitySetAccountBinding]
 *
 */
@Route(path = "/user/SetAccountActivity")
class SetAccountActivity : BaseMvvmActivity<ActivitySetAccountBinding>(), BusProxy.OnBusEvent, View.OnClickListener {

    @InjectVm
    private lateinit var vm: SecurityPrivacyVM//login pwd

    @InjectVm
    private lateinit var secuQuesVm: SecurityQuestionVM

    @InjectVm
    private lateinit var vmAccountVerify: AccountVerifyVM
    /**
     * Read once when the activity is built; later changes reach the rows only through the bus
     * events handled in onEvent.
     */
    private val phone = SpUserHelper.phone
    private val email = SpUserHelper.email
    /**
     * Tags the phone verification started from the security-question row; onActivityResult has to
     * use this.requestCode because its parameter of the same name hides this field.
     */
    private val requestCode = 30


    override fun initObservers() {
        super.initObservers()

        // The answer comes back on ldUserPwdInfo, whose observer re-enables the login-password
        // row.
        vm.obtainPwdData()
        // The server is queried only while the stored flag says no question is set. Otherwise the
        // local flag is trusted and only the task report is requested.
        if (!SpUserHelper.isSetSecurityQues) {
            secuQuesVm.obtainSecurityQuestion(SpUserHelper.uid, true)
        } else {
            SimpleUtils.requestTaskReport(false)
        }
    }


    override fun initListeners() {
        // These three keys are the only ones onEvent acts on; onDestroy unregisters them.
        BusProxy.register(this, "bind_modify_phone_success_notify_view", "bind_modify_email_success_notify_view", "me_refresh_verified")
        setupTitleBarListeners(binding.titleBar, onLeftClick = {
            ArouterUtils.openWebUrl(HttpConstant.asdesUrl)
        })
        binding.itemBindPhone.setOnSingleClick(this)
        binding.itemEmail.setOnSingleClick(this)
        binding.itemLoginPwd.setOnSingleClick(this)
        binding.itemSecurityQuestion.setOnSingleClick(this)
        binding.itemLoginSet.setOnSingleClick(this)
        binding.itemApprove.setOnSingleClick(this)
    }

    override fun initData() {
        // A null or empty phone shows not_set, and onClick compares the row against that exact
        // text to choose between the binding and the change-phone screens.
        binding.itemBindPhone.setContent(
                if (TextUtils.isEmpty(phone)) getString(R.string.not_set)
                else SimpleUtils.maskPhone(phone)
        )
        binding.itemEmail.setContent(
                if (TextUtils.isEmpty(email)) getString(R.string.not_set)
                else SimpleUtils.maskEmail(email)
        )
        binding.itemLoginPwd.setContent(if (SpUserHelper.isSetLoginPwd) getString(R.string.pwd_can_not_see)
        else getString(R.string.not_set))

        //显示是否已经设置安全问题
        updateSecuQuesItem()
        // Kept disabled until refreshLoginPwdItem runs after ldUserPwdInfo emits, so the row can't
        // be tapped before the password state is fetched.
        binding.itemLoginPwd.setEnabled(false)
        showSecuQuesGuide()
        binding.itemApprove.setContent(if (SpUserHelper.isBit2Set()) getString(R.string.user_is_verified)
        else getString(R.string.user_not_verified))
        // Only when pendingFlag is null does the screen wait on the device sign; the dialog
        // ignores outside touches until the ldRegisterDeviceSign observer turns that back on.
        if (Constants.pendingFlag == null) {
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
            vmAccountVerify.getRegisterDeviceSign()
        }

    }

    override fun initViews() {
        super.initViews()

        // Any error from the password view model also closes the loading dialog, so a failed
        // request doesn't leave it open.
        vm.errorLiveData.observeInFront {
            handleError(it)
        }
        // The emitted sign is not read; any emission just closes the dialog.
        vmAccountVerify.ldRegisterDeviceSign.observe(this, { sign ->
            dismissLoadingDialog()
            loadingDialog?.setCanceledOnTouchOutside(true)
        })

        vm.ldUserPwdInfo.observe(this, Observer {
            refreshLoginPwdItem(it)
        })

        // Rereads the stored flag rather than the emitted value to decide between set_already and
        // not_set.
        secuQuesVm.ldSecuQues.observe(this, Observer {
            updateSecuQuesItem()
        })
    }

    private fun handleError(e: ViewError) {
        dismissLoadingDialog()
        showViewError(e)
    }

    private fun refreshLoginPwdItem(bindPhone: Boolean?) {
        dismissLoadingDialog()
        binding.itemLoginPwd.setContent(if (SpUserHelper.isSetLoginPwd) getString(R.string.pwd_can_not_see)
        else getString(R.string.not_set))
        binding.itemLoginPwd.setEnabled(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.itemLoginPwd -> {
                // Request code 1 doesn't match 302 or 30, so its result reaches the
                // status_login_pwd check in onActivityResult.
                navigateForResult("/user/SetLoginPwdActivity", 1)

            }

            R.id.itemBindPhone -> {
                // An unset phone opens the phone-email screen with 102; a bound one opens the
                // change screen with "exchange_phone".
                if (binding.itemBindPhone.getContent() == getString(R.string.not_set)) {
                    ArouterUtils.openPhoneEmail(102)
                } else {
                    ArouterUtils.openPhoneNumBinded("exchange_phone")
                }
            }
            R.id.itemEmail -> {
                if (binding.itemEmail.getContent() == getString(R.string.not_set)) {
                    // A true pendingFlag opens the email screen directly; otherwise hasBit38Set
                    // blocks with a toast, and if it is clear, phone verification starts with 302
                    // and its sign is forwarded in onActivityResult.
                    if (Constants.pendingFlag == true)
                        ArouterUtils.openPhoneEmail(302)
                    else {
                        if (SpUserHelper.hasBit38Set()) {
                            showToast(R.string.user_close_phone_login_open_retry)
                            return
                        }
                        ArouterUtils.openPhoneVerify(
                                this,
                                302,
                                enterType = 103,
                                smsUseType = PbTypes.SmsUsageType.SUT_SetEmail
                        )
                    }
                } else {
                    ArouterUtils.openPhoneNumBinded("exchange_email")
                }

            }
            R.id.itemSecurityQuestion -> {
                // Text that is neither not_set nor set_already makes the tap do nothing.
                if (binding.itemSecurityQuestion.getContent() == UiUtil.instance.getString2(R.string.not_set)) {
                    if (Constants.pendingFlag == true)
                        // The pending path opens the question screen with a null signature, with
                        // no verification first.
                        ArouterUtils.openSetSecurityQuestion(this, null)
                    else {
                        if (SpUserHelper.hasBit38Set()) {
                            showToast(R.string.user_close_phone_login_open_retry)
                            return
                        }
                        ArouterUtils.openPhoneVerify(
                                this,
                                requestCode,
                                enterType = 103,
                                smsUseType = PbTypes.SmsUsageType.SUT_SetQuestionSecure
                        )
                    }
                } else if (binding.itemSecurityQuestion.getContent() == UiUtil.instance.getString2(R.string.set_already)) {
                    // Changing a question that is already set needs the current answers to be
                    // verified first.
                    showVerifySecuQuesDialog()
                }
            }
            R.id.itemLoginSet -> {
                navigateTo("/user/LoginSetActivity")
            }
            R.id.itemApprove -> {
                ArouterUtils.openPeopleApprove()
            }
        }
    }


    override fun onDestroy() {
        // Unregisters before super so no bus event reaches the bindings of a destroyed activity.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun onEvent(key: String, value: Any?) {
        // Handled before the String check because this event carries no needed value.
        if (key == "me_refresh_verified") {
            binding.itemApprove.setContentRes(if (SpUserHelper.isBit2Set()) R.string.user_is_verified
            else R.string.user_not_verified)
            return
        }
        // Phone and email events without a String value are ignored, leaving the row unchanged.
        if (value !is String) return
        when (key) {
            "bind_modify_phone_success_notify_view" -> binding.itemBindPhone.setContent(SimpleUtils.maskPhone(value))
            "bind_modify_email_success_notify_view" -> binding.itemEmail.setContent(SimpleUtils.maskEmail(value))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent skips everything, including the password and security-question flag
        // updates below.
        if (data == null) return
        if (requestCode == 302) {
            // With no sign the flow stops; with one, the bytes go on to the email-binding screen.
            val bytes = data.getByteArrayExtra("verify_sign") ?: return
            ArouterUtils.openPhoneEmail(302, bytes)
            return
        } else if (requestCode == this.requestCode) {
            // The sign is only checked for presence and is not passed on; the question screen gets
            // null.
            data.getByteArrayExtra("verify_sign") ?: return
            ArouterUtils.openSetSecurityQuestion(this, null)
            return
        }
        // Reached for any other request code, such as 1 from the login-password row.
        if (data.getBooleanExtra("status_login_pwd", false)) {
            SimpleUtils.requestTaskReport(false)
            binding.itemLoginPwd.setContent(getString(R.string.pwd_can_not_see))
        }
        if (data.getBooleanExtra("set_secu_ques", false)) {
            SimpleUtils.requestTaskReport(false)
            binding.itemSecurityQuestion.setContent(UiUtil.instance.getString2(R.string.set_already))
        }
    }

    override fun createBinding() = ActivitySetAccountBinding.inflate(layoutInflater)

    /*******************************安全问题部分*****************************************/

    /**
     * 提示用户设置安全问题
     */
    private fun showSecuQuesGuide() {
        // securityNotice holds the time the hint was last shown, so any positive value means it
        // was shown before and it won't show again.
        if (SpUserHelper.securityNotice > 0) return
        if (SpUserHelper.isSetSecurityQues) return
        // Waits for layout so the popup anchors to a measured view, and removes itself first so
        // the popup shows once.
        binding.itemSecurityQuestion.getRightContentView().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.itemSecurityQuestion.getRightContentView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                UiUtil.instance.showPopupText(this@SetAccountActivity, UiUtil.instance.getString2(R.string.security_question_set), binding.itemSecurityQuestion.getRightContentView())
                SpUserHelper.securityNotice = System.currentTimeMillis()
            }
        })
    }

    private fun showVerifySecuQuesDialog() {
        //提供回调方法验证
        VerifySecuQuesDialog(this, object : VerifySecuQuesDialog.Listener {
            override fun onVerifyPass(dialog: VerifySecuQuesDialog, response: PbBottle.MomentVerifySecurityQuestionQueryResponse) {
                dialog.dismiss()
                // Unlike the pending path, this passes the signatureSign from the verification
                // response.
                ArouterUtils.openSetSecurityQuestion(this@SetAccountActivity,response.signatureSign)
            }

        }, true).show()
    }

    /**
     * 更新 安全问题 Item 显示
     */
    private fun updateSecuQuesItem() {
        // Reads only the stored flag, so a new result must update SpUserHelper before this is
        // called.
        binding.itemSecurityQuestion.setContent(if (SpUserHelper.isSetSecurityQues) getString(R.string.set_already)
        else getString(R.string.not_set))
    }
}
