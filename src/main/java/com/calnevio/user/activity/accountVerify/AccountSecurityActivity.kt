/*
 * Shows a security-check screen for the signed-in account and routes the user to a verification
 * flow or lets them skip. initData reads a serialized UserLoginStatusInfo from the "checkInfo"
 * extra, fills the account and phone labels, and uses that info to decide whether the skip button
 * and its countdown appear. It also registers for "bind_modify_phone_success_notify_view", which
 * AccountSecurityVerifyActivity posts after a successful check, so this screen closes.
 * Verification screens return a "verify_sign" byte array through onActivityResult, which is
 * forwarded to the matching modify screen. Constants.muted stays true from initData until
 * onDestroy.
 */
package com.calnevio.user.activity.accountVerify

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAccountSecurityBinding
import com.calnevio.user.vm.AccountVerifyVM
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.im.PbUser

@Route(path = "/user/AccountSecurityActivity")
class AccountSecurityActivity
    : BaseMvvmActivity<ActivityAccountSecurityBinding>(), BusProxy.OnBusEvent, View.OnClickListener {
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @InjectVm
    private lateinit var vmVerify: AccountVerifyVM

    private var countDownTimer: CountDownTimer? = null

    // Request code for the login-password verification result; the phone and email verification
    // paths use 104 instead.
    private var requestCode = 204

    private fun showVerifyMethodDialog() {
        BottomPushDialog(
            this, arrayListOf(
                BottomPushDialogBean(UiUtil.instance.getString2(R.string.login_pwd_verify), 0),
                BottomPushDialogBean(UiUtil.instance.getString2(R.string.email_verify), 0)
            ),
            object : BottomPushDialog.OnDialogItemClickListener {
                override fun onItemClick(itemView: View, pos: Int, dialog: BottomPushDialog) {
                    dialog.dismiss()
                    when (pos) {
                        0 -> {
                            // The password option goes on only when a login password is set;
                            // otherwise it shows a toast, and the dialog is already dismissed.
                            if (!SpUserHelper.instance.isSetLoginPwd) {
                                showToast(R.string.not_set_login_pwd)
                                return
                            }
                            ArouterUtils.instance.openVerifyLoginPwd(this@AccountSecurityActivity, requestCode)
                        }
                        1 -> {
                            // Uses request code 104, the same as the direct path in onClick, so
                            // its result goes to the 104 branch of onActivityResult.
                            ArouterUtils.instance.openPhoneVerify(this@AccountSecurityActivity, 104, enterType = 303)
                        }
                        else -> {
                        }
                    }
                }
            }
        ).show()
    }

    private fun startJumpOverCountdown() {
        // Runs 6000 ms with 1000 ms ticks; the label shows the remaining whole seconds, e.g. 4200
        // ms left gives "(4s)" because of integer division.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            // 每隔countDownInterval毫秒会回调一次onTick()方法
            // 如果计时器正常结束，则会回调一次onFinish()方法
            override fun onTick(millisUntilFinished: Long) {
                binding.btnJumpOver.text =
                    "${UiUtil.instance.getString2(R.string.jump_over)}(${millisUntilFinished / 1000}s)"
            }

            override fun onFinish() {
                // When the countdown ends, the label loses its seconds suffix and the button is
                // enabled.
                binding.btnJumpOver.text = UiUtil.instance.getString2(R.string.jump_over)
                binding.btnJumpOver.isEnabled = true
            }
        }.apply { start() }
    }

    override fun onEvent(tag: String, data: Any?) {
        // Events without a String payload are ignored; the verify screen posts the phone number as
        // the payload.
        if (data !is String) return
        when (tag) {
            "bind_modify_phone_success_notify_view" -> {
                finish()
            }
        }
    }

    override fun initEvent() {
        // The title bar callback opens the logout confirmation dialog, and confirming it logs the
        // user out.
        setupTitleBar(binding.titleBar) {
            DialogUtils.instance.obtainLoginOutDialog(this) {
                UserHelper.instance.logout()
            }.show()
        }
        // All five views share onClick, which tells them apart by id.
        binding.tvVerifyUse.setOnSingleClick(this)
        binding.btnVerify.setOnSingleClick(this)
        binding.tvVerifyNotUse.setOnSingleClick(this)
        binding.tvCallCustomServer.setOnSingleClick(this)
        binding.btnJumpOver.setOnSingleClick(this)
    }

    override fun initData() {
        Constants.muted = true
        Constants.loginStatusInfo = null
        // The info comes only from the intent extra, since Constants.loginStatusInfo was just
        // cleared.
        val loginStatusInfo: PbUser.UserLoginStatusInfo =
            PbUser.UserLoginStatusInfo.parseFrom(intent.getByteArrayExtra("checkInfo"))
        binding.tvAccount.text = UiUtil.instance.getFormattedString(
            R.string.secu_vfc_new_equ_account,
            SimpleUtils.maskAccount(SpUserHelper.instance.batIdx)
        )

        // Skip is hidden only when ptv is already earlier than the server time and pcs is
        // PCS_Verify. For example, a past ptv with any other pcs still shows skip and the hint.
        // INVISIBLE keeps the button's layout space.
        if (loginStatusInfo.ptv < ServerSync.instance.serverTime && loginStatusInfo.pcs == PbUser.PhoneCheckStatus.PCS_Verify) {
            binding.btnJumpOver.visibility = View.INVISIBLE
            binding.tvHint.visibility = View.GONE
        } else {
            binding.btnJumpOver.visibility = View.VISIBLE
            binding.tvHint.visibility = View.VISIBLE
        }

        binding.tvLockTag.text = UiUtil.instance.getFormattedString(
            R.string.phone_is_normal_format, SimpleUtils.maskPhone(
                SpUserHelper.instance.phone
            )
        )
        // ptv is formatted as epoch milliseconds in "yyyy-MM-dd HH:mm" for the hint.
        binding.tvHint.text = UiUtil.instance.getFormattedString(
            R.string.phone_check_must_date_notice_format, TimeUtils.millis2String(
                loginStatusInfo.ptv, "yyyy-MM-dd HH:mm"
            )
        )

        BusProxy.instance.register(this, "bind_modify_phone_success_notify_view")

        // The device sign is requested only while pendingFlag is null; its result only dismisses
        // the loading dialog.
        if (Constants.pendingFlag == null) {
            vmVerify.getRegisterDeviceSign()
        }

        // Depends on the visibility chosen above, so the countdown runs only when skip is offered.
        if (binding.btnJumpOver.visibility == View.VISIBLE) {
            startJumpOverCountdown()
        }
    }

    override fun observeLiveData() {
        vmVerify.errorLiveData.observe(this) {
            dismissLoadingDialog()
            toastError(it)
        }
        vmVerify.ldRegisterDeviceSign.observe(this) {
            dismissLoadingDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null)
            return
        // The requestCode parameter shadows the field, so the field is read as this.requestCode.
        // Code 104 (phone or email verify) leads to the phone and email modify screen, and 204
        // (login password) leads to phone modification. A missing "verify_sign" returns without
        // doing anything.
        if (requestCode == 104) {
            val verifySign: ByteArray = data.getByteArrayExtra("verify_sign") ?: return
            ArouterUtils.instance.openPhoneEmailEachOtherModifyBySign(
                sign = verifySign,
                enterType = 104
            )
        } else if (requestCode == this.requestCode) {
            val verifySign: ByteArray = data.getByteArrayExtra("verify_sign") ?: return
            ArouterUtils.instance.openModifyPhoneByVerifyLoginPwd(verifySign)
        }
    }

    override fun onClick(v: View?) {
        // With no stored phone, every click opens the phone binding screen with code 102,
        // whichever view was tapped.
        if (SpUserHelper.instance.phone.isEmptyStr()) {
            ArouterUtils.instance.openPhoneEmail(102)
            return
        }
        when (v?.id) {
            R.id.tvVerifyNotUse -> {
                // The chooser dialog appears only when pendingFlag is true; false or null goes
                // straight to phone verification.
                if (Constants.pendingFlag == true) {
                    showVerifyMethodDialog()
                } else {
                    ArouterUtils.instance.openPhoneVerify(this, 104, enterType = 303)
                }
            }
            R.id.tvVerifyUse, R.id.btnVerify -> {
                ARouter.getInstance().build("/user/AccountSecurityVerifyActivity").navigation()
            }
            R.id.tvCallCustomServer -> {
                ArouterUtils.instance.openChangePhoneVerifyOld()
            }
            R.id.btnJumpOver -> { // 跳过
                finish()
            }
        }
    }

    override fun onDestroy() {
        BusProxy.instance.unregister(this)
        Constants.muted = false
        // Cancelling the timer keeps onTick and onFinish from updating the binding after the
        // activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun createBinding(): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }
}
