/*
 * Lets the user turn the unlock password or the destroy password on and off, change it, and for
 * the unlock password also manage fingerprint unlock and the lock delay. It opens with an extra
 * that picks the mode and an extra carrying the password the user just entered; without that
 * password it closes at once. Each switch change shows a loading dialog and sends a request
 * through SecurityPrivacyVM or UserInfoSettingVM, and the matching observer hides the dialog and
 * flips the switch back if the result reports failure. Results from the modify screen (request 10)
 * and the lock delay screen (request 12) update the stored password and the shown delay.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import android.widget.Checkable
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.fingerprint.FingerprintIdentify
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySetUnlockPwdBinding
import com.calnevio.user.vm.SecurityPrivacyVM
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbUser.UserPasswordSwitches
import com.dorlarix.im.PbUser.UserPrivSetsFlags

@Route(path = "/user/SetUnlockPwdActivity")
class SetUnlockPwdActivity : BaseMvvmActivity<ActivitySetUnlockPwdBinding>() {
    @InjectVm
    private lateinit var vm: SecurityPrivacyVM

    @InjectVm
    private lateinit var vmUser: UserInfoSettingVM
    /**
     * Password passed to every switch request; set from the launch extra and replaced after a
     * successful modify.
     */
    private var inputPwd: String = ""
    /**
     * Either "type_unlock" or "type_destroy"; it decides which views show and which password
     * switch is sent.
     */
    private var unlockDestroyType: String = "type_unlock"

    /**
     * Created the first time fingerprint availability is checked, and released in onDestroy.
     */
    private var fingerprintIdentify: FingerprintIdentify? = null

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        binding.itemPwdModify.setOnClickListener {
            ARouter.getInstance()
                .build("/user/UnlockDestroyInputActivity")
                .withString(
                    "extra_login_unlock_destroy_type",
                    if (unlockDestroyType == "type_destroy") "type_destroy_modify" else "type_unlock_modify"
                )
                .navigation(
                    this@SetUnlockPwdActivity, 10
                )
        }
        // Turning the unlock password off needs confirmation first; every other change is sent at
        // once.
        binding.itemPwdSwitch.setCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked && unlockDestroyType == "type_unlock") {
                //关闭解锁密码时 提示
                TipsDialog.BUILD.create(this)
                    .titleRes(R.string.close_unlock_pwd)
                    .messageRes(R.string.close_unlock_pwd_notice)
                    .setCancelable3(false)
                    .leftButtonRes(R.string.cancel) {
                        // Cancel puts the switch back to its state before the tap.
                        binding.itemPwdSwitch.setSwitch(!binding.itemPwdSwitch.isChecked)
                    }
                    .rightButtonRes(R.string.sure) {
                        setUnlockEnabled(false)
                    }.build()
                    .show()
            } else {
                setUnlockEnabled(isChecked)
            }
        }
        // Enabling fingerprint needs the unlock password to be on and a usable fingerprint; if
        // either check fails, the switch is reverted and no request is sent.
        binding.itemFingerSwitch.setCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !SpUserHelper.isOpenUnlockPwd) {
                showToast(R.string.please_open_unlock_pwd_first)
                binding.itemFingerSwitch.setChecked(!isChecked)
                return@setCheckedChangeListener
            }
            if (isChecked && !checkFingerprintAvailable()) {
                binding.itemFingerSwitch.setChecked(!isChecked)
                return@setCheckedChangeListener
            }
            getLoadingDialog()?.show()
            vmUser.setUserPrivacy(UserPrivSetsFlags.UPSF_TouchIDOn, isChecked)
        }
        binding.itemLockDelay.forbidAccessibility().setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignores taps within 800 ms of the last one, unless the view is Checkable.
            if ((currentTimeMillis - it.getLastClickTime() > 800) || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                ARouter.getInstance()
                    .build("/user/LockDelayActivity")
                    .navigation(
                        this,
                        12
                    )
            }
        }
    }

    override fun initData() {
        // A missing type falls back to unlock mode.
        unlockDestroyType = intent.getStringExtra("extra_login_unlock_destroy_type") ?: "type_unlock"
        inputPwd = intent.getStringExtra("extra_input_pwd") ?: ""
        // Every switch request needs the password, so the screen cannot work without it.
        if (inputPwd.isEmptyString()) {
            finish()
            return
        }
        // Each mode sets its switches from the stored flags and returns the title text; any other
        // type ends the screen.
        val showText = when (unlockDestroyType) {
            "type_unlock" -> {
                binding.itemPwdSwitch.setSwitch(SpUserHelper.isOpenUnlockPwd)
                binding.itemFingerSwitch.isVisible = true
                binding.itemFingerSwitch.setSwitch(SpUserHelper.isPrivacyBit4Set())
                binding.itemLockDelay.isVisible = true
                getString(R.string.unlock_pwd)
            }

            "type_destroy" -> {
                binding.itemPwdSwitch.setSwitch(SpUserHelper.isOpenDestroyPwd)
                binding.itemFingerSwitch.isVisible = false
                getString(R.string.destory_pwd)
            }

            else -> {
                //非法入口
                finish()
                return
            }
        }
        binding.titleBar.setTitleText(showText)
        binding.itemPwdSwitch.setLeftTitle(getString(R.string.start_using_def, showText))
        binding.itemPwdModify.setLeftTitle(getString(R.string.modify_def, showText))
        // The delay shown at start comes from Constants; a later result from the delay screen
        // replaces it.
        showLockDelay(Constants.idleThreshold)
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        vmUser.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        // A result whose first value is false reverts the switch, e.g. a failed request to turn it
        // on puts it back to off.
        vm.ldIsOpenPwd.observe(this) {
            dismissLoadingDialog()
            Constants.userId2 = Long.MAX_VALUE
            if (!it.first) {
                binding.itemPwdSwitch.setSwitch(!binding.itemPwdSwitch.isChecked)
            }
        }
        vmUser.privacySetLiveData.observe(this) {
            dismissLoadingDialog()
            if (!it.first) {
                binding.itemFingerSwitch.setChecked(!binding.itemFingerSwitch.isChecked)
            }
        }

    }

    /**
     * The prompt texts are set only when the object is first created; the checks run in order and
     * the first one that fails shows its own toast.
     */
    private fun checkFingerprintAvailable(): Boolean {
        if (fingerprintIdentify == null) {
            fingerprintIdentify = FingerprintIdentify(applicationContext)
            fingerprintIdentify!!.setPromptTexts(
                getString(R.string.finger_unlock),
                getString(R.string.unlock_bat_by_finger),
                getString(R.string.cancel)
            ) //初始化 dialog 的一些描述文字
        }
        if (!fingerprintIdentify!!.isFingerprintEnable()) {
            showToast(R.string.fingerprint_can_not_use)
            return false
        } else if (!fingerprintIdentify!!.isHardwareEnable()) {
            showToast(R.string.device_not_support_fingerprint)
            return false
        } else if (!fingerprintIdentify!!.isRegisteredFingerprint()) {
            showToast(R.string.not_have_valid_fingerprint)
            return false
        } else {
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data, such as when the user backs out, changes nothing.
        data ?: return
        if (requestCode == 10) {
            // The new password is used by later switch requests.
            inputPwd = data.getStringExtra("extra_new_pwd") ?: ""
        }
        if (requestCode == 12) {
            // Falls back to 10 if the delay screen gives no value.
            showLockDelay(data.getLongExtra("extra_new_lock_delay", 10L))
        }
    }

    override fun onDestroy() {
        fingerprintIdentify?.release()
        super.onDestroy()
    }

    /**
     * In unlock mode, if fingerprint is on, this also switches it off and sends that change as a
     * second request.
     */
    private fun setUnlockEnabled(isEnabled: Boolean) {
        getLoadingDialog()?.show()
        vm.isOpenPwd(
            inputPwd, isEnabled, if (unlockDestroyType == "type_unlock")
                UserPasswordSwitches.UPS_Lock else UserPasswordSwitches.UPS_Destroy
        )
        //同时关闭指纹解锁
        if (unlockDestroyType == "type_unlock" && binding.itemFingerSwitch.isChecked) {
            binding.itemFingerSwitch.setChecked(false)
            vmUser.setUserPrivacy(UserPrivSetsFlags.UPSF_TouchIDOn, false)
        }
    }

    private fun showLockDelay(delaySec: Long) {
        binding.itemLockDelay.setContent(UiUtil.formatDuration(delaySec))
    }

    override fun createBinding(): ActivitySetUnlockPwdBinding =
        ActivitySetUnlockPwdBinding.inflate(layoutInflater)

}
