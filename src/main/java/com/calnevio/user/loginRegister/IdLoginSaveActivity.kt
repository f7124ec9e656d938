/*
 * Password-only login screen for the last signed-in account. It shows the stored avatar, name and
 * index from SpHoldHelper, then sends that index and the typed password through
 * RegisterLoginVM.pwdLoginAndConnection. Results come back through LiveData observers set up in
 * initViews: success posts a bus event and opens the main screen, errors are counted or shown, and
 * bans open the banned screen. New-device checks launch a verify screen; its signed result, read
 * in onActivityResult, goes to DeviceManagerVM.bindNewDevice, and a successful bind repeats the
 * login. The TCP, keyboard and bus registrations made during init are all released in onDestroy.
 */
package com.calnevio.user.loginRegister

import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityIdLoginRememberBinding
import com.calnevio.user.vm.AccountAppealVM
import com.calnevio.user.vm.DeviceManagerVM
import com.calnevio.user.vm.RegisterLoginVM
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * Navigation to this screen must use this route string, which does not match the class name.
 */
@Route(path = "/user/IdLoginRemActivity")
class IdLoginSaveActivity : BaseMvvmActivity<ActivityIdLoginRememberBinding>(),
    KeyboardUtils.OnSoftInputChangedListener,
    BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: RegisterLoginVM

    @InjectVm
    private lateinit var vmAppeal: AccountAppealVM

    @InjectVm
    private lateinit var vmDevice: DeviceManagerVM

    /**
     * Counts password rejections for this screen instance and is never reset, so from the third
     * rejection on every further one opens the forget-password dialog instead of a toast.
     */
    private var failedLoginCount = 0

    /**
     * Holds the latest agreement answer from result code 4651.
     */
    private var agreed = false

    companion object {
        /**
         * onActivityResult handles both verify request codes the same way and passes the code on
         * to bindNewDevice.
         */
        private const val SMS_REQUEST_CODE = 103

        private const val DEVICE_REQUEST_CODE = 303
    }

    override fun initObservers() {
        super.initObservers()
        // Paired with unregisterTcpListener in onDestroy.
        vm.registerTcpListener()
    }

    override fun initListeners() {
        super.initListeners()

        binding.tvForgetPwd.forbidAccessibility()
        binding.tvForgetPwd.singleClick {
            ARouter.getInstance().build("/user/ForgetPwdActivity")
                .navigation()
        }

        binding.btnLogin.forbidAccessibility()
        binding.btnLogin.singleClick {
            validateAndLogin()
        }

        // Feeds onSoftInputChanged so the keyboard height can be stored; it is unregistered in
        // onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(window, this)

        binding.tvSwitchAccount.forbidAccessibility()
        binding.tvSwitchAccount.singleClick {
            // Switching account or registering finishes this screen, so going back does not return
            // to the remembered-account login.
            ArouterUtils.openIdLogin(this)
            finish()
        }

        binding.tvRegister.forbidAccessibility()
        binding.tvRegister.singleClick {
            ArouterUtils.openPhoneEmail(100)
            finish()
        }

        binding.tvOtherLogin.forbidAccessibility()
        binding.tvOtherLogin.singleClick {
            DialogUtils.showOtherLoginDialog(this) {
                ArouterUtils.openLoginChoose()
                finish()
            }
        }
    }

    override fun initData() {
        // This screen also posts this event on login success, so it and any other screen
        // registered for it finish through onEvent.
        BusProxy.register(this,
            "dispose_success_finish")

        vm.startServerSync()
        SimpleUtils.focusEditText(this, binding.inputPwd.getEditView())
        SimpleUtils.hidePasswordInputs(binding.inputPwd.getEditView())

        val spHoldHelper = SpHoldHelper
        val headPath = spHoldHelper.lastLoginAvatar
        val userName = spHoldHelper.lastLoginName
        SimpleUtils.loadAvatar(this, headPath, userName, binding.imgLogo)

        // The stored index is formatted into the bat_id_format string resource.
        binding.tvBatId.text = getString(R.string.bat_id_format, spHoldHelper.lastLoginIndex)
    }

    override fun initViews() {
        super.initViews()

        vm.errorLiveData.observeInFront { error ->
            dismissLoadingDialog()
            when (error.code) {
                -18002, 401 -> {
                    // For example, the first and second rejections toast the server message, or
                    // the default text if it is empty; the third shows the dialog.
                    failedLoginCount++
                    if (failedLoginCount >= 3) {
                        showForgetDialog()
                    } else {
                        if (error.error.isNullOrEmpty()) {
                            showToast(R.string.errorCode_pwdVerifyFail)
                        } else {
                            // The elvis fallback only satisfies the nullable type, because the
                            // branch above has already ruled out null and empty.
                            toast(error.error ?: "")
                        }
                    }
                }

                404 -> { // 用户不存在
                    showToast(R.string.user_not_find)
                }

                491 -> {
                    showToast(R.string.not_use_pwd_login)
                }
                else -> {
                    // The label makes the call go to the activity's showError from inside the
                    // observer lambda.
                    this@IdLoginSaveActivity.showError(error)
                }
            }
        }

        vmAppeal.errorLiveData.observeInFront { viewError ->
            dismissLoadingDialog()
            showError(viewError)
        }

        vmDevice.errorLiveData.observeInFront { viewError ->
            dismissLoadingDialog()
            showError(viewError)
        }

        vm.ldNeedNewDeviceVerifyPhone.observeInFront {
            // The stored phone and zone are split from the login phone before the verify screen
            // opens.
            val (phone, zone) = SpUserHelper.parsePhoneAndZone(vm.phone)
            SpUserHelper.phone = phone
            SpUserHelper.phoneZone = zone
            // The uid from RegisterLoginVM is passed as tempUid, and the SMS usage is marked as
            // login.
            ArouterUtils.openPhoneVerify(
                this,
                SMS_REQUEST_CODE,
                titleStr = UiUtil.getString(R.string.new_device_login_verify),
                enterType = 103,
                tempUid = RegisterLoginVM.getUid(),
                smsUseType = PbTypes.SmsUsageType.SUT_Login
            )
        }

        vm.ldNeedNewDeviceVerifyEmail.observeInFront {
            // The email path stores only the email, passes no SMS usage type and uses
            // DEVICE_REQUEST_CODE.
            SpUserHelper.email = vm.email
            ArouterUtils.openPhoneVerify(
                this,
                DEVICE_REQUEST_CODE,
                titleStr = UiUtil.getString(R.string.new_device_login_verify),
                enterType = 303,
                tempUid = RegisterLoginVM.getUid()
            )
        }

        vm.ldLoginResult.observe(this) {
            dismissLoadingDialog()
            // The bus event is posted before this screen opens the main screen and finishes.
            BusProxy.post("dispose_success_finish", null, true)
            ARouter.getInstance().build("/app/MainActivity")
                .navigation()
            finish()
        }

        vm.ldAccountBanData.observeInFront {
            dismissLoadingDialog()
            // A ban from login and an appeal result both open the banned screen with the "pwd"
            // type and the password still in the field.
            ArouterUtils.openAccountBanned(
                RegisterLoginVM.getUid(), "pwd",
                pwd = binding.inputPwd.getInputContent()
            )
        }

        vmAppeal.ldAppealLogin.observeInFront {
            dismissLoadingDialog()
            ArouterUtils.openAccountBanned(
                RegisterLoginVM.getUid(), "pwd",
                pwd = binding.inputPwd.getInputContent()
            )
        }

        vmDevice.getBindNewDeviceLd().observeInFront {
            // After the device is bound, the login is repeated with the same index and the
            // password still in the field.
            loginWithCredentials(SpHoldHelper.lastLoginIndex, binding.inputPwd.getInputContent())
        }
    }

    private fun loginWithCredentials(index: String, password: String) {
        // The loading dialog shown here is dismissed by the result and error observers.
        getLoadingDialog()?.show()
        this@IdLoginSaveActivity.vm.pwdLoginAndConnection(index, password)
    }

    private fun validateAndLogin() {
        // An empty password returns silently with no toast, while a password in the wrong format
        // shows one.
        if (TextUtils.isEmpty(binding.inputPwd.getInputContent())) {
            return
        }

        if (!SimpleUtils.isValidPassword(binding.inputPwd.getInputContent())) {
            showToast(R.string.pwd_must_have_num_and_letter)
            return
        }

        // Hides the keyboard before the request so it stays closed while the loading dialog is up.
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        loginWithCredentials(SpHoldHelper.lastLoginIndex, binding.inputPwd.getInputContent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent clears the loading dialog and stops, whatever the request code.
        if (data == null) {
            dismissLoadingDialog()
            return
        }

        when (requestCode) {
            SMS_REQUEST_CODE,
            DEVICE_REQUEST_CODE -> {
                try {
                    // A failure while parsing the signature falls into the catch, which shows
                    // verify_fail and clears the loading dialog.
                    val sign = PbSign.Sign.parseFrom(data.getByteArrayExtra("verify_sign"))
                    // Checked so the non-null assertion on sessionBytes below cannot throw.
                    if (vm.sessionBytes == null) {
                        showToast(R.string.data_is_empty)
                        return
                    }
                    getLoadingDialog()?.show()
                    vmDevice.bindNewDevice(
                        RegisterLoginVM.getUid(), sign, vm.loginTm,
                        vm.phone, vm.email, vm.sessionBytes!!, requestCode
                    )
                } catch (e: Exception) {
                    showToast(R.string.verify_fail)
                    dismissLoadingDialog()
                    return
                }
            }

            4651 -> { // 协议同意结果
                agreed = data.getBooleanExtra("isAgree", false)
                if (agreed) {
                    // A positive answer runs the same checks and login as the login button.
                    validateAndLogin()
                }
            }
        }
    }

    /**
     * The right button opens the forget-password screen without finishing this one.
     */
    private fun showForgetDialog() {
        TipsDialog
            .create(this)
            .titleRes(R.string.notice_soft)
            .messageRes(R.string.errorCode_pwdVerifyFail)
            .leftButtonRes(R.string.input_retry)
            .rightButtonRes(R.string.forget_pwd) {
                ARouter.getInstance().build("/user/ForgetPwdActivity")
                    .navigation()
            }
            .build()
            .show()
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, so it is not left open on a
        // finishing activity.
        dismissLoadingDialog()
        vm.unregisterTcpListener()
        KeyboardUtils.unregisterSoftInputChangedListener(this@IdLoginSaveActivity.window)
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun createBinding(): ActivityIdLoginRememberBinding {
        return ActivityIdLoginRememberBinding.inflate(this.layoutInflater)
    }

    override fun onEvent(event: String, obj: Any?) {
        // Only the login-success event is handled; any other event name is ignored.
        if (event == "dispose_success_finish") {
            finish()
        }
    }

    override fun onSoftInputChanged(height: Int) {
        // A height of 0 means the keyboard closed and is ignored, so the stored height is kept;
        // for example, 800 is written only if the stored value is not already 800.
        if (height > 0) {
            val originHeight = SpHoldHelper.keyboardHeight
            if (originHeight != height) {
                SpHoldHelper.keyboardHeight = height
            }
        }
    }
}
