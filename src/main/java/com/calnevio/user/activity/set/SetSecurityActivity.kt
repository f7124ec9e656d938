/*
 * Drives the security and privacy settings screen: it shows whether unlock and destroy passwords
 * are set, shows and changes the account-destruction timer, and opens the key, preset message and
 * device screens. On start, initObservers asks SecurityPrivacyVM for password status, and initData
 * fills the timer row from SpHoldHelper and disables both password rows. When
 * Constants.pendingFlag is null, initData also shows the loading dialog and requests a device
 * sign. The observers in observeLiveData later re-enable the rows and dismiss the dialog. Clicks
 * open the unlock/destroy input screen with a type string or go through phone verification, and
 * onActivityResult sends the returned sign or type back into the view model or the row text.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySecurityBinding
import com.calnevio.user.vm.AccountVerifyVM
import com.calnevio.user.vm.SecurityPrivacyVM
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

/**
 * @des 安全隐私
 */
@Route(path = "/user/SecurityActivity")
class SetSecurityActivity : BaseMvvmActivity<ActivitySecurityBinding>(), View.OnClickListener {

    // 解锁密码、销毁密码、
    @InjectVm
    private lateinit var vm: SecurityPrivacyVM

    // 验签
    @InjectVm
    private lateinit var vmAccountVerify: AccountVerifyVM

    // 销毁账户定时器弹框
    private lateinit var durationDialog: BottomPushDialog

    // 销毁账号提示
    private fun getDestroyNoticeDialog(): TipsDialog {
        // Builds a new dialog on each call. Its right button sends the user to verify the destroy
        // password ("type_destroy_verify") when one is set; that result reaches onActivityResult,
        // which then calls destroyAccount. With no destroy password set, the button destroys the
        // account directly in UDM_Normal mode.
        return TipsDialog.create(this)
            .titleRes(R.string.destory_account)
            .messageRes(R.string.destroy_account_will_clear_all_data)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(
                R.string.destroy_now,
                UiUtil.getColor(R.color.color_F04B3C),
                listener = {
                    //验证输入销毁密码,不然就直接启动销毁账号
                    if (SpUserHelper.isSetDestroyPwd) {
                        ArouterUtils.openUnlockDestroyInputWithSign(
                            this@SetSecurityActivity,
                            type = "type_destroy_verify"
                        )
                    } else {
                        vm.destroyAccount(PbUser.UserDestroyModes.UDM_Normal)
                    }
                }
            )
            .build()
    }

    override fun initObservers() {
        super.initObservers()
        // The answer arrives through ldUserPwdInfo, whose observer fills and re-enables the two
        // password rows that initData disabled.
        vm.obtainPwdData()
    }

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)
        binding.itemUnlockPwd.setOnClickListener(this)
        binding.itemDestroyPwd.setOnClickListener(this)
        binding.itemSecretKeyManage.setOnClickListener(this)
        binding.itemPreinstallMsg.setOnClickListener(this)
        binding.itemDeviceManage.setOnClickListener(this)
        binding.itemDestroyAccount.setOnClickListener(this)
    }

    override fun initData() {
        // The stored timer is in months. Int.MAX_VALUE shows "never", and a positive value such as
        // 6 shows the month string with 6. Zero or a negative value sends 0 to
        // destroyAccountTimeSet, and the row text then comes from ldDesAccountTimeSet.
        val destroyAccountDuration = SpHoldHelper.destroyAccountDuration
        if (destroyAccountDuration == Int.MAX_VALUE) {
            binding.itemDestroyAccount.setContent(getString(R.string.never_destroy))
        } else if (destroyAccountDuration > 0) {
            binding.itemDestroyAccount.setContent(getString(R.string.month_def, destroyAccountDuration))
        } else {
            vm.destroyAccountTimeSet(0)
        }
        // 密码设置状态返回前禁用
        binding.itemUnlockPwd.setEnabled(false)
        // onClick branches on the same SpUserHelper flags that the ldUserPwdInfo observer
        // displays, so these rows take clicks only after that observer runs.
        binding.itemDestroyPwd.setEnabled(false)
        // 获取验签
        if (Constants.pendingFlag == null) {
            // Touching outside cannot close the dialog while the sign request runs. The
            // ldRegisterDeviceSign observer dismisses it and turns outside cancel back on. When
            // pendingFlag is true or false, no request is made.
            getLoadingDialog()?.setCanceledOnTouchOutside(false)
            getLoadingDialog()?.show()
            vmAccountVerify.getRegisterDeviceSign()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // An error from either view model dismisses the loading dialog, so a failed password or
        // sign request does not leave it showing.
        vm.errorLiveData.observe(this) { viewError ->
            dismissLoadingDialog()
            toastError(viewError)
        }
        vmAccountVerify.errorLiveData.observe(this) { viewError ->
            dismissLoadingDialog()
            toastError(viewError)
        }
        vm.ldUserPwdInfo.observe(this) {
            dismissLoadingDialog()
            // The row text comes from the SpUserHelper flags, not from the emitted value.
            binding.itemUnlockPwd.setContent(
                getString(if (SpUserHelper.isSetUnlockPwd) R.string.pwd_can_not_see else R.string.not_set)
            )
            binding.itemDestroyPwd.setContent(
                getString(if (SpUserHelper.isSetDestroyPwd) R.string.pwd_can_not_see else R.string.not_set)
            )
            binding.itemUnlockPwd.setEnabled(true)
            binding.itemDestroyPwd.setEnabled(true)
        }
        // Only a true result logs out. A false result leaves the screen as it is.
        vm.ldDestroyAccount.observe(this) {
            if (it) {
                UserHelper.logout(false)
            }
        }
        vm.ldDesAccountTimeSet.observe(this) {
            // it.second holds the months: Int.MAX_VALUE shows "never", and any other value, for
            // example 12, fills the month string with 12.
            binding.itemDestroyAccount.setContent(
                if (it.second == Int.MAX_VALUE) getString(R.string.never_destroy)
                else getString(R.string.month_def, it.second)
            )
        }
        vmAccountVerify.ldRegisterDeviceSign.observe(this) {
            dismissLoadingDialog()
            getLoadingDialog()?.setCanceledOnTouchOutside(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent ends handling here, even for request code 202.
        if (intent == null) {
            return
        }
        // 验签回传
        if (requestCode == 202) {
            // Request 202 comes from the phone verification started by the unlock row. A non-empty
            // "verify_sign" opens the unlock set screen carrying that sign, while a missing or
            // empty sign does nothing. The return skips the type handling below.
            val userSignByteArray = intent.getByteArrayExtra("verify_sign")

            if (!userSignByteArray.isNullOrEmpty()) {
                ArouterUtils.openUnlockDestroyInputWithSign(
                    this,
                    type = "type_unlock_set",
                    sign = userSignByteArray!!
                )
            }
            return
        }

        // A missing extra becomes an empty string, which matches no branch. "type_destroy_verify"
        // is checked first because it also starts with "type_destroy"; in the later branch it
        // would only update the destroy row text.
        val extra = intent.getStringExtra("extra_login_unlock_destroy_type") ?: ""
        if (extra == "type_destroy_verify") {
            vm.destroyAccount(PbUser.UserDestroyModes.UDM_Normal)
        } else if (extra.startsWith("type_unlock")) {
            binding.itemUnlockPwd.setContent(getString(R.string.pwd_can_not_see))
        } else if (extra.startsWith("type_destroy")) {
            binding.itemDestroyPwd.setContent(getString(R.string.pwd_can_not_see))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.itemUnlockPwd -> {
                // A set password opens the input screen. Without one, a true pendingFlag opens the
                // set screen without a sign. Otherwise a true hasBit38Set shows a toast and stops,
                // and any other case starts phone verification.
                if (SpUserHelper.isSetUnlockPwd) {
                    ArouterUtils.openUnlockDestroyInputWithSign(this, type = "type_unlock_input")
                } else {
                    if (Constants.pendingFlag == true) {
                        ArouterUtils.openUnlockDestroyInputWithSign(this, type = "type_unlock_set")
                    } else {
                        val pending = SpUserHelper.hasBit38Set()
                        if (pending) {
                            showToast(R.string.user_close_phone_login_open_retry)
                            return
                        }

                        // The result comes back to onActivityResult under request code 202, where
                        // the returned sign opens the unlock set screen.
                        ArouterUtils.openPhoneVerify(
                            this,
                            requestCode = 202,
                            enterType = 103,
                            smsUseType = PbTypes.SmsUsageType.SUT_SetAppLock
                        )
                    }
                }
            }

            R.id.itemDestroyPwd -> {
                if (SpUserHelper.isSetDestroyPwd) {
                    ArouterUtils.openUnlockDestroyInputWithSign(this, type = "type_destroy_input")
                } else {
                    // In this dialog cancel sits on the right and the red continue button on the
                    // left, the reverse of the layout in getDestroyNoticeDialog.
                    TipsDialog.create(this)
                        .titleRes(R.string.set_destroy_pwd)
                        .messageRes(R.string.set_destroy_pwd_notice)
                        .rightButtonRes(R.string.cancel)
                        .leftButtonRes(
                            R.string.continue_str,
                            UiUtil.getColor(R.color.color_FF0000),
                            listener = {
                                // 设置销毁密码不需要验签
                                ArouterUtils.openUnlockDestroyInputWithSign(
                                    this@SetSecurityActivity,
                                    type = "type_destroy_set"
                                )
                            }
                        )
                        .build()
                        .show()
                }
            }

            R.id.itemSecretKeyManage -> {
                navigateTo("/user/SecretKeyActivity")
            }

            R.id.itemPreinstallMsg -> {
                navigateTo("/user/SetChatSecretActivity")
            }

            R.id.itemDeviceManage -> {
                navigateTo("/user/DeviceManageActivity")
            }

            R.id.itemDestroyAccount -> {
                // The same dialog instance is reused after the first click.
                getDestroyDurationDialog().show()
            }
        }
    }

    private fun getDestroyDurationDialog(): BottomPushDialog {
        // Builds the six-option dialog only once per activity instance, and later calls return the
        // stored dialog.
        if (!::durationDialog.isInitialized) {
            val data = arrayListOf<BottomPushDialogBean>()
            data.add(BottomPushDialogBean(getString(R.string.month_def, 1)))
            data.add(BottomPushDialogBean(getString(R.string.month_def, 3)))
            data.add(BottomPushDialogBean(getString(R.string.month_def, 6)))
            data.add(BottomPushDialogBean(getString(R.string.month_def, 12)))
            data.add(BottomPushDialogBean(getString(R.string.destroy_now)))
            data.add(BottomPushDialogBean(getString(R.string.never_destroy)))

            durationDialog = BottomPushDialog(
                this,
                data,
                object : BottomPushDialog.OnDialogItemClickListener {
                    override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
                        dialog.dismiss()
                        // The choice is matched by its displayed text. "Destroy now" opens the
                        // notice dialog and changes neither the row nor the timer.
                        val curr = data[position].itemStr
                        if (curr == getString(R.string.destroy_now)) {
                            getDestroyNoticeDialog().show()
                            return
                        }
                        binding.itemDestroyAccount.setContent(curr)
                        // Maps the chosen text back to months. The 12-month text gives 12, "never"
                        // gives Int.MAX_VALUE, and any unmatched text falls back to 3.
                        val day = when (curr) {
                            getString(R.string.month_def, 1) -> 1
                            getString(R.string.month_def, 3) -> 3
                            getString(R.string.month_def, 6) -> 6
                            getString(R.string.month_def, 12) -> 12
                            getString(R.string.never_destroy) -> Int.MAX_VALUE
                            else -> 3
                        }
                        // The row text has already been updated above, and ldDesAccountTimeSet
                        // rewrites it from the view model's result.
                        vm.destroyAccountTimeSet(day)
                    }
                }
            )
        }
        return durationDialog
    }


    override fun createBinding(): ActivitySecurityBinding {
        return ActivitySecurityBinding.inflate(layoutInflater)
    }
}
