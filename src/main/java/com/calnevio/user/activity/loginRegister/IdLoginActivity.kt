/*
 * Drives an account-name and password login screen from input checks through to opening the main
 * screen. validateAndLogin checks both fields, the password format and the agreement flag before
 * submitLogin hands the input to RegisterLoginVM. Results come back through LiveData observers set
 * up in initViews: success opens the main screen, and a new-device check opens a verification
 * screen. That screen's result, handled in onActivityResult, goes to
 * DeviceManagerVM.bindNewDevice, whose LiveData then submits the same login again. The failCount
 * and agreed fields persist across attempts, and onDestroy undoes the listeners registered in
 * initObservers, initListeners and initData.
 */
package com.calnevio.user.activity.loginRegister

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Router
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityIdLoginBinding
import com.calnevio.user.repository.AdCallBackRepository
import com.calnevio.user.vm.AccountAppealVM
import com.calnevio.user.vm.DeviceManagerVM
import com.calnevio.user.vm.RegisterLoginVM
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

/**
 * The router path is how other screens open this activity, so renaming it breaks navigation to it.
 */
@Route(path = "/user/IdLoginActivity")
class IdLoginActivity : BaseMvvmActivity<ActivityIdLoginBinding>() , KeyboardUtils.OnSoftInputChangedListener,
    BusProxy.OnBusEvent {
    @InjectVm
    private lateinit var vm: RegisterLoginVM

    @InjectVm
    private lateinit var vmAppeal: AccountAppealVM

    @InjectVm
    private lateinit var vmDevice: DeviceManagerVM

    //登录失败次数
    private var failCount = 0
    /**
     * Stays false until a result carrying isAgree set to true arrives, and nothing resets it, so
     * after one agreement every later attempt skips the agreement screen.
     */
    private var agreed = false

    //登录短信码验证 requestCode
    private val smsRequestCode = 103
    /**
     * Both request codes are also passed as enterType, and onActivityResult handles them the same
     * way, forwarding the code itself to bindNewDevice.
     */
    private val deviceRequestCode = 303


    /**
     * The event is registered in initData and posted by onLoginSuccess, so a successful login
     * finishes every registered instance, not only the one that logged in.
     */
    override fun onEvent(eventName: String, data: Any?) {
        when (eventName) {
            "dispose_success_finish" -> finish()
        }
    }

    /**
     * A height of zero is ignored, so hiding the keyboard keeps the last measured height stored.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height>0){
            val spHoldHelperInstance = SpHoldHelper
            if (spHoldHelperInstance.keyboardHeight != height){
                spHoldHelperInstance.keyboardHeight =height
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Paired with unregisterTcpListener in onDestroy, which must stay in step with this call.
        vm.registerTcpListener()
        AdCallBackRepository().checkAndReportAdEvent(PbAppeal.AppealAdvertisingEvt.AAE_XidLoginPage)
    }

    override fun initListeners() {
        super.initListeners()
        // The first lambda handles back; the second opens the report screen.
        setupTitleBarListeners(binding.titleBar, { // 返回按钮事件
            val resolveClassName = Router.resolveClassName("/user/LoginChooseActivity")
            val activityStack: MutableList<Activity> = AppManager.getActivityStack()
            val stackActivityClassName = ArrayList<String>()
            for (item in activityStack) {
                stackActivityClassName.add(item.localClassName)
            }
            val rootActivityOpen: Boolean = AppManager.isRootActivityOpen()
            //根页面已打开且未登录，或根页面未打开且页面栈里没有登录选择页时，显示登录选择页
            if (((rootActivityOpen && BasicConstants.getUserId() == 0L) ||
                        (!stackActivityClassName.contains(resolveClassName) && !rootActivityOpen))
            ) {
                ArouterUtils.openLoginChoose()
            }
            finish()
        }, { ArouterUtils.openReportAdvice() })

        binding.tvForgetPwd.singleClick { ARouter.getInstance().build("/user/ForgetPwdActivity").navigation() }
        binding.btnLogin.singleClick {
            validateAndLogin()
        }
        // Removed again in onDestroy through the same window.
        KeyboardUtils.registerSoftInputChangedListener(window, this)

        // Each alternate entry opens its own flow and closes this screen instead of keeping it
        // underneath.
        binding.tvLoginByPhone1.singleClick { ArouterUtils.openPhoneEmailUnbind();finish() }
        binding.tvLoginByPhone2.singleClick { ArouterUtils.openPhoneEmailUnbind();finish() }
        binding.tvLoginByEmail.singleClick { ArouterUtils.openPhoneEmailBind();finish() }
    }


    override fun initData() {
        BusProxy.register(this, "dispose_success_finish")
        vm.startServerSync()
        SimpleUtils.focusEditText(this, binding.inputViewName.getEditView())
        SimpleUtils.hidePasswordInputs(binding.inputViewPwd.getEditView())
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observeInFront { viewerror: ViewError ->
            onLoginError(viewerror)
        }

        vmAppeal.errorLiveData.observeInFront { viewerror: ViewError ->
            loadingDialog?.dismiss()
            showViewError(viewerror)
        }

        vmDevice.errorLiveData.observeInFront {viewerror: ViewError ->
            loadingDialog?.dismiss()
            showViewError(viewerror)
        }

        // The stored phone is split into number and zone before opening verification, whose result
        // returns under smsRequestCode.
        vm.ldNeedNewDeviceVerifyPhone.observeInFront {
            val formatPhoneZone = SpUserHelper.parsePhoneAndZone(vm.phone)
            SpUserHelper.phone = formatPhoneZone.first
            SpUserHelper.phoneZone = formatPhoneZone.second
            ArouterUtils.openPhoneVerify(
                this,
                smsRequestCode,
                titleStr = UiUtil.getString2(R.string.new_device_login_verify),
                enterType = 103,
                tempUid = RegisterLoginVM.getUid(),
                smsUseType = PbTypes.SmsUsageType.SUT_Login
            )
        }

        // Unlike the phone path, no SMS usage type is passed and the result returns under
        // deviceRequestCode.
        vm.ldNeedNewDeviceVerifyEmail.observeInFront {
            SpUserHelper.email = vm.email
            ArouterUtils.openPhoneVerify(
                this,
                deviceRequestCode,
                titleStr = UiUtil.getString2(R.string.new_device_login_verify),
                enterType = 303,
                tempUid = RegisterLoginVM.getUid()
            )
        }

        // Uses plain observe rather than observeInFront, unlike the other observers here.
        vm.ldLoginResult.observe(this) {
            onLoginSuccess(it)
        }

        vm.ldAccountBanData.observeInFront {
            dismissLoadingDialog()
            ArouterUtils.openAccountBanned(RegisterLoginVM.getUid(), "pwd",
                pwd = binding.inputViewPwd.getInputContent())
        }

        vmAppeal.ldAppealLogin.observeInFront {
            loadingDialog?.dismiss()
            ArouterUtils.openAccountBanned(RegisterLoginVM.getUid(), "pwd",
                pwd = binding.inputViewPwd.getInputContent())
        }

        // Once the device is bound, login is submitted again with whatever the fields now contain.
        vmDevice.getBindNewDeviceLd().observeInFront {
            submitLogin()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result without an intent only dismisses the loading dialog.
        data?.let {
            if (requestCode == smsRequestCode || requestCode == deviceRequestCode) {
                try {
                    // A failure while parsing the sign or starting the bind is caught below,
                    // showing verify_fail and closing the dialog.
                    val sign = PbSign.Sign.parseFrom(it.getByteArrayExtra("verify_sign"))
                    vm.let {vm->
                        if (vm.sessionBytes == null) {
                            showToast(R.string.data_is_empty)
                            return
                        }
                        loadingDialog?.show()
                        vmDevice.bindNewDevice(RegisterLoginVM.getUid(),sign,vm.loginTm,vm.phone,
                            vm.email,vm.sessionBytes!!,requestCode)
                    }
                } catch (ex: Exception) {
                    showToast(R.string.verify_fail)
                    dismissLoadingDialog()
                }
            }else if(requestCode == 4651){
                //协议已同意，跳过协议检查开始验证
                agreed = it.getBooleanExtra("isAgree",false)
                if (agreed){
                    validateAndLogin()
                }
            }
        } ?: dismissLoadingDialog()

    }

    /**
     * 提交登录（密码登录）
     */
    private fun submitLogin() {
        // The dialog shown here is closed by the success or error observers.
        loadingDialog?.show()
        vm.pwdLoginAndConnection(binding.inputViewName.getInputContent(),
            binding.inputViewPwd.getInputContent())
    }

    private fun validateAndLogin() {
        // If either field is empty, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(binding.inputViewName.getInputContent())
            && !TextUtils.isEmpty(binding.inputViewPwd.getInputContent())) {
            if (!SimpleUtils.isValidPassword(binding.inputViewPwd.getInputContent())) {
                showToast(R.string.pwd_must_have_num_and_letter)
                return
            }
            // Instead of logging in, this opens the agreement screen; the flow resumes only from
            // onActivityResult when isAgree comes back true.
            if (!agreed){
                ArouterUtils.openAgreement(this)
                return
            }
            // Keeps the soft keyboard hidden while the request runs.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            submitLogin()
        }
    }

    private fun onLoginSuccess(response: PbUser.UserLoginQueryResponse) {
        loadingDialog?.dismiss()
        // Finishes other instances registered for this event before the main screen opens.
        BusProxy.post("dispose_success_finish",null, true)
        ARouter.getInstance().build("/app/MainActivity").navigation()
        finish()
    }

    private fun onLoginError(error: ViewError) {
        loadingDialog?.dismiss()
        when (error.code) {
            491 -> showToast(R.string.not_use_pwd_login)

            -18002, 401 -> {
                // The count is incremented before the check and never reset. Example: the first
                // two failures show a toast, and the third and every later one shows the dialog.
                if (++failCount >= 3) {
                    showForgetDialog()
                } else {
                    // A null error becomes an empty string here, so it falls back to the generic
                    // failure text.
                    if ((error.error?.toString() ?: "").isEmptyText()) {
                        showToast(R.string.errorCode_pwdVerifyFail)
                    } else {
                        showToastMessage(error.error?:"")
                    }
                }
            }
            404 -> showToast(R.string.user_not_find)
            else -> showViewError(error)
        }
    }

    /**
     * Only the right button has an action attached, which opens password recovery.
     */
    private fun showForgetDialog() {
        TipsDialog.create(this)
            .titleRes(R.string.notice_soft)
            .messageRes(R.string.errorCode_pwdVerifyFail)
            .leftButtonRes(R.string.input_retry)
            .rightButtonRes(R.string.forget_pwd){
                ARouter.getInstance().build("/user/ForgetPwdActivity").navigation()
            }
            .build()
            .show()
    }

    /**
     * Releases the TCP, bus and keyboard listeners before the base cleanup runs.
     */
    override fun onDestroy() {
        vm.unregisterTcpListener()
        BusProxy.unregister(this)
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    override fun createBinding(): ActivityIdLoginBinding {
        return ActivityIdLoginBinding.inflate(layoutInflater)
    }


}
