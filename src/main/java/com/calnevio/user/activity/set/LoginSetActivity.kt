/*
 * Shows five login-security switches and turns each on or off by sending a numeric flag through
 * UserInfoSettingVM.setUserIsOpenSetHighBit. initData sets the switches from the inverted
 * userPubSet value and makes their inner SwitchCompat non-clickable, so taps are handled by the
 * singleClick handlers in initEvent. Each handler checks local rules first: bound phone or email,
 * a set login password, device age, and that password, phone and email are not all on. It then
 * either sends the flag directly or opens a verification page, keeping the waiting flag in
 * pendingFlag until onActivityResult sends it with the returned sign. A switch flips only when
 * openUserSetLiveData reports success.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityLoginSetBinding
import com.calnevio.user.vm.AccountVerifyVM
import com.calnevio.user.vm.SecurityPrivacyVM
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbSign

/**
 * 登录设置
 */
@Route(path = "/user/LoginSetActivity")
class LoginSetActivity : BaseMvvmActivity<ActivityLoginSetBinding>() {
    /**
     * Sends the flag changes and fetches current device info for the password switch; its
     * errorLiveData and openUserSetLiveData drive the UI in observeLiveData.
     */
    @InjectVm
    private lateinit var vm: UserInfoSettingVM

    /**
     * Fetches the register device sign when Constants.pendingFlag is null; its result only closes
     * the loading dialog.
     */
    @InjectVm
    private lateinit var vmAccountVerify: AccountVerifyVM

    /**
     * Only used by closeJudgeIsOldDevice for the device-age check before a code switch is turned
     * off.
     */
    @InjectVm
    private lateinit var vmSecurity: SecurityPrivacyVM

    /**
     * Request code for verification pages whose result sends pendingFlag; the unbound-email dialog
     * uses 302 instead, which onActivityResult handles separately. The onActivityResult parameter
     * shadows this field, hence this.requestCode there.
     */
    private val requestCode = 10

    /**
     * Flag waiting for a verification result: 64 for phone, 16 for email, 128 for phone code, 512
     * for email code. It is 0 until a click sets it, and a later click overwrites it.
     */
    private var pendingFlag: Long = 0


    override fun initEvent() {
        super.initEvent()

        setupTitleBar(binding.titleBar)

        binding.switchPwd.singleClick {
            // open is the state this click asks for, the inverse of what is shown, because the
            // inner switch never changes on a tap.
            val open = !binding.switchPwd.isChecked()
            if (open) {//开启
                if (!SpUserHelper.isSetLoginPwd)//没设置登录密码 - 不可开放
                {
                    showResourceToast(R.string.not_set_login_pwd)
                    return@singleClick
                } else if (binding.switchPhone.isChecked() && binding.switchEmail.isChecked())//三项不可同时开启
                {
                    showResourceToast(R.string.not_allowed_all_open)
                    return@singleClick
                }
                // 检查当前设备登录时间是否大于3天
                loadingDialog?.show()
                // The server round trip runs only after the local checks pass, and the loading
                // dialog is closed in the callback before any branch.
                vm.getNowDeviceInfo {
                    dismissLoadingDialog()
                    // Example: ctm one day before serverTime gives 86400000, below 259200000, so
                    // turning on is refused. A null device info skips this check.
                    if (it != null && ServerSync.serverTime - it.ctm < 259200000L) { // 3天毫秒数
                        showResourceToast(R.string.login_tm_not_enough_cannot_open)
                        return@getNowDeviceInfo
                    }
                    // 检查手机和邮箱是否已绑定
                    if (SpUserHelper.email.isEmptyStr() && (SpUserHelper.phone.isEmptyStr() || binding.switchPhone.isChecked())) {
                        showResourceToast(R.string.please_bind_phone_or_email)
                    } else if (binding.switchEmail.isChecked() && SpUserHelper.phone.isEmptyStr()) {
                        // 未绑定手机，去绑定手机页面
                        showResourceToast(R.string.not_bind_phone)
                        ArouterUtils.openPhoneEmail(102)
                    } else {
                        // Turning on sends false and turning off sends true; the password switch
                        // opens no verification page.
                        vm.setUserIsOpenSetHighBit(32, false)
                    }
                }
            } else {//关闭
                vm.setUserIsOpenSetHighBit(32, true)
            }
        }

        binding.switchPhone.singleClick {
            // With no bound phone the switch never toggles; the user is sent to binding instead.
            if (!SpUserHelper.phone.isEmptyStr()) {//已绑定

                val open = !binding.switchPhone.isChecked()
                if (open) {//开启
                    if (binding.switchPwd.isChecked() && binding.switchEmail.isChecked()) {//三项不可同时开启
                        showResourceToast(R.string.not_allowed_all_open)
                        return@singleClick
                    } else if (SpUserHelper.email.isEmptyStr() && (!SpUserHelper.isSetLoginPwd || binding.switchPwd.isChecked())) {
                        showResourceToast(R.string.please_set_pwd_or_bind_email)
                        return@singleClick
                    } else if (binding.switchEmail.isChecked() && !SpUserHelper.isSetLoginPwd) {//没设置登录密码 - 不可开放
                        showResourceToast(R.string.not_set_login_pwd)
                        return@singleClick
                    }
                    //走验证码 - 打开
                    pendingFlag = 64
                    ArouterUtils.openPhoneVerify(
                        this@LoginSetActivity,
                        requestCode,
                        enterType = 103
                    )

                } else {//关闭
                    vm.setUserIsOpenSetHighBit(64, true)
                }
            } else {//未绑定
                showResourceToast(R.string.not_bind_phone)
                ArouterUtils.openPhoneEmail(102)
            }
        }

        binding.switchEmail.singleClick {
            if (!SpUserHelper.email.isEmptyStr()) {//已绑定

                val open = !binding.switchEmail.isChecked()
                if (open) {//开启
                    if (binding.switchPwd.isChecked() && binding.switchPhone.isChecked()) {//三项不可同时开启
                        showResourceToast(R.string.not_allowed_all_open)
                        return@singleClick
                    } else if (SpUserHelper.phone.isEmptyStr() && (!SpUserHelper.isSetLoginPwd || binding.switchPwd.isChecked())) {
                        showResourceToast(R.string.please_set_pwd_or_bind_phone)
                        return@singleClick
                    } else if (binding.switchPhone.isChecked() && !SpUserHelper.isSetLoginPwd) {//没设置登录密码 - 不可开放
                        showResourceToast(R.string.not_set_login_pwd)
                        return@singleClick
                    }
                    //走验证码 - 打开
                    pendingFlag = 16
                    ArouterUtils.openPhoneVerify(
                        this@LoginSetActivity,
                        requestCode,
                        enterType = 303
                    )

                } else {//关闭
                    vm.setUserIsOpenSetHighBit(16, true)
                }
            } else {//未绑定
                // The confirm button opens the bind page directly when Constants.pendingFlag is
                // true, otherwise a phone verification with request code 302 whose sign
                // onActivityResult forwards to the bind page.
                TipsDialog.create(this@LoginSetActivity)
                    .titleRes(R.string.notice_notify)
                    .messageRes(R.string.not_bind_email)
                    .leftButtonRes(R.string.cancel)
                    .rightButtonRes(R.string.sure) {
                        if (true == Constants.pendingFlag) {
                            ArouterUtils.openPhoneEmail(302)
                        } else {
                            ArouterUtils.openPhoneVerify(
                                this@LoginSetActivity,
                                302,
                                enterType = 103
                            )
                        }
                    }
                    .build()
                    .show()
            }
        }

        // Phone code and email code exclude each other: neither can be changed while the other is
        // on.
        binding.switchPhoneCode.singleClick(2000L) {
            if (binding.switchEmailCode.isChecked()) {//与邮箱项冲突
                showResourceToast(R.string.cannot_open_and_email)
            } else if (SpUserHelper.phone.isEmptyStr()) {//未绑定手机
                showResourceToast(R.string.not_bind_phone)
                ArouterUtils.openPhoneEmail(102)
            } else {
                // Set before both branches because the close path reads it inside the
                // closeJudgeIsOldDevice callback.
                pendingFlag = 1L shl 7
                if (binding.switchPhoneCode.isChecked()) {//关闭
                    closeJudgeIsOldDevice {
                        vm.setUserIsOpenSetHighBit(pendingFlag, true)
                    }
                } else {//开启
                    ArouterUtils.openPhoneVerify(
                        this@LoginSetActivity,
                        requestCode,
                        enterType = 103
                    )
                }
            }
        }

        binding.switchEmailCode.singleClick(2000L) {
            if (binding.switchPhoneCode.isChecked()) {//与手机项冲突
                showResourceToast(R.string.cannot_open_and_phone)
            } else if (SpUserHelper.email.isEmptyStr()) {//未绑定邮箱
                TipsDialog.create(this@LoginSetActivity)
                    .titleRes(R.string.notice_notify)
                    .messageRes(R.string.not_bind_email)
                    .leftButtonRes(R.string.cancel)
                    .rightButtonRes(R.string.sure) {
                        if (true == Constants.pendingFlag) {
                            ArouterUtils.openPhoneEmail(302)
                        } else {
                            ArouterUtils.openPhoneVerify(
                                this@LoginSetActivity,
                                302,
                                enterType = 103
                            )
                        }
                    }
                    .build()
                    .show()
            } else {
                // 512 here, used the same way as 128 for the phone-code switch.
                pendingFlag = 1L shl 9
                if (binding.switchEmailCode.isChecked()) {//关闭
                    closeJudgeIsOldDevice {
                        vm.setUserIsOpenSetHighBit(pendingFlag, true)
                    }
                } else {//开启
                    ArouterUtils.openPhoneVerify(
                        this@LoginSetActivity,
                        requestCode,
                        enterType = 303
                    )
                }
            }
        }
    }

    override fun initData() {
        // The stored value is inverted before testing, so a switch shows on when its bit is clear
        // in userPubSet.
        val reverse = SpUserHelper.userPubSet.inv()
        // Bits read: switchPwd 37, switchPhone 38, switchEmail 36, switchPhoneCode 39,
        // switchEmailCode 41.
        binding.switchPwd.setChecked(SpUserHelper.hasBit37Set(reverse))
        binding.switchPhone.setChecked(SpUserHelper.hasBit38Set(reverse))
        binding.switchEmail.setChecked(SpUserHelper.hasBit36Set(reverse))
        binding.switchPhoneCode.setChecked(SpUserHelper.hasBit39Set(reverse))
        binding.switchEmailCode.setChecked(SpUserHelper.hasBit41Set(reverse))

        // Because taps cannot change isChecked, each handler reads it as the current state, and
        // flips come only from setSwitch after server success.
        binding.switchPwd.getSwitchCompat().isClickable = false
        binding.switchPhone.getSwitchCompat().isClickable = false
        binding.switchEmail.getSwitchCompat().isClickable = false
        binding.switchPhoneCode.getSwitchCompat().isClickable = false
        binding.switchEmailCode.getSwitchCompat().isClickable = false

        // The loading dialog cannot be dismissed by touching outside until ldRegisterDeviceSign
        // fires, which restores that.
        if (Constants.pendingFlag == null) {
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
            vmAccountVerify.getRegisterDeviceSign()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Any error from vm closes the loading dialog, including one opened for the password
        // switch check.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        vmAccountVerify.ldRegisterDeviceSign.observe(this) {
            dismissLoadingDialog()
            loadingDialog?.setCanceledOnTouchOutside(true)
        }
        vm.openUserSetLiveData.observeInFront {
            dismissLoadingDialog()
            // A switch flips only after the server confirms success. it.second is the flag sent:
            // 32, 64, 16, 128 or 512.
            if (it.first) {
                when (it.second.toInt()) {
                    32 -> binding.switchPwd.setSwitch(!binding.switchPwd.isChecked())
                    64 -> binding.switchPhone.setSwitch(!binding.switchPhone.isChecked())
                    16 -> binding.switchEmail.setSwitch(!binding.switchEmail.isChecked())
                    128 -> binding.switchPhoneCode.setSwitch(!binding.switchPhoneCode.isChecked())
                    512 -> binding.switchEmailCode.setSwitch(!binding.switchEmailCode.isChecked())
                    else -> {}
                }
            } else {
                // On failure no switch changes, so the shown state stays as before the request.
                showResourceToast(R.string.setting_failed)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without an intent nothing is handled, including the status_login_pwd forwarding.
        if (data == null) return
        if (requestCode == 302) {
            try {
                // A failure while reading or parsing verify_sign lands in the catch and shows the
                // sign-empty toast.
                val s = PbSign.Sign.parseFrom(data.getByteArrayExtra("verify_sign"))
                // The sign from the email dialog's phone verification is passed on to the bind
                // page as bytes.
                ArouterUtils.openPhoneEmail(302, s.toByteArray())
            } catch (e: Exception) {
                showResourceToast(R.string.sign_is_empty)
            }
        } else if (requestCode == this.requestCode) {
            try {
                val s = PbSign.Sign.parseFrom(data.getByteArrayExtra("verify_sign"))
                // Turning on phone, email or a code switch after verification: false plus the
                // parsed sign.
                vm.setUserIsOpenSetHighBit(pendingFlag, false, s)
            } catch (e: Exception) {
                showResourceToast(R.string.sign_is_empty)
            }
        } else if (data.getBooleanExtra("status_login_pwd", false)) {
            setResult(RESULT_OK, data)
        }
    }

    /**
     * Runs call only when the device info is null or its ctm is at least 259200000 ms before
     * serverTime; otherwise it shows a refusal toast and skips call. A null call does nothing
     * after the check.
     */
    private fun closeJudgeIsOldDevice(call: (() -> Unit)?) {
        // 检查当前设备登录时间是否大于3天
        vmSecurity.getNowDeviceInfo {
            if (it != null && ServerSync.serverTime - it.ctm < 259200000L) { // 3天毫秒数
                showResourceToast(R.string.login_tm_not_enough_cannot_close)
                return@getNowDeviceInfo
            }
            call?.invoke()
        }
    }

    /**
     * Inflates the layout binding that the base activity exposes as binding.
     */
    override fun createBinding(): ActivityLoginSetBinding =
        ActivityLoginSetBinding.inflate(layoutInflater)

}
