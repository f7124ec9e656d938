/*
 * Drives the one-time-code step of phone or email registration, login and binding. initData reads
 * the flow type, target number or address, zone and optional sign from the intent, sets the title
 * and requests a code. The code input listener then sends the typed code to the matching
 * view-model call. Phone codes go through SmsHelper, whose callbacks store the send type, the
 * password flag and a refreshed sign; email codes go through the email view model and start a
 * local 60-second countdown. Results observed in initViews chain on to register, login, bind or a
 * new-device check, and the check's child screen reports back through onActivityResult.
 */
package com.calnevio.user.activity.loginRegister

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPhoneRegisterVerifyBinding
import com.calnevio.user.helper.SmsHelper
import com.calnevio.user.vm.DeviceManagerVM
import com.calnevio.user.vm.PhoneEmailViewModule
import com.calnevio.user.vm.RegisterLoginVM
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * 手机/邮箱验证码页
 */
@Route(path = "/user/PhoneEmailVerifyActivity")
class PhoneEmailVerifyActivity : BaseMvvmActivity<ActivityPhoneRegisterVerifyBinding>(), SmsHelper.SmsHelperCallback {

    // region 变量
    @InjectVm
    private lateinit var registerLoginVm: RegisterLoginVM
    @InjectVm
    private lateinit var deviceManagerVm: DeviceManagerVM
    @InjectVm
    private lateinit var phoneEmailVm: PhoneEmailViewModule

    /**
     * Created on first use; only sendVerifyCode starts it, so in this class it runs for the email
     * flows alone.
     */
    private val countDownTimer: CountDownTimer by lazy { createCountDownTimer() }
    /**
     * Image sign taken from the intent or replaced by onSignVerified; phone registration refuses
     * to continue without it, while the email bind passes it on even when it is still null.
     */
    private var sign: PbSign.Sign? = null
    /**
     * Flow type, matching the titles set in initData: 100 phone register, 101 phone login, 102
     * bind phone, 301 email login, 302 bind email; initData overwrites this default from the
     * intent.
     */
    private var enterType: Int = 100
    /**
     * Dialling zone; initData falls back to 86 when the intent has no "zone" extra, so this 0
     * never reaches a request.
     */
    private var zoneCode: Int = 0
    /**
     * Phone number without its zone, or an email address; an empty value makes initData close the
     * screen.
     */
    private var verifyNum: String = ""
    private var inputCode: String = "0"
    /**
     * Send type reported by onCodeSent and handed back with the code in the phone verify and bind
     * calls; it stays 2 if no send result has arrived.
     */
    private var sendType: Int = 2
    /**
     * Set by onCodeSent and forwarded unchanged to phone registration.
     */
    private var needSetPwd = false

    /**
     * Request codes for the new-device child screens; each equals the enterType handed to that
     * screen, and onActivityResult handles both the same way.
     */
    private val loginRequestCode = 103
    private val newDeviceRequestCode = 303

    /**
     * Lazy so the helper is built with this activity as both context and callback only when a
     * phone flow first sends a code.
     */
    private val smsHelper: SmsHelper by lazy { SmsHelper(this, this) }


    // region 初始化视图
    @SuppressLint("SetTextI18n")
    private fun setupPhoneVerifyUi() {
        binding.countHint.text =
            UiUtil.getFormattedString(R.string.verify_code_count_hint, 6)
        binding.tvPhone.text = "+${zoneCode} $verifyNum"
        binding.inputCode.configure(6, 5f)
        // Called unconditionally, so opening a phone flow always requests one code straight away.
        sendSmsCode()
    }

    private fun setupEmailVerifyUi() {
        binding.tvHint.text = UiUtil.getString(R.string.verification_code_sent_to_your_email)
        binding.tvPhone.text = verifyNum
        binding.inputCode.configure(6, 5f)
        binding.countHint.text =
            UiUtil.getFormattedString(R.string.verify_code_count_hint, 6)
        sendVerifyCode()
    }
    // endregion

    // region 网络请求
    private fun sendVerifyCode() {
        // When the address is not ready nothing is sent, no loading dialog appears and the
        // countdown does not start.
        if (!Constants.addressReady) return
        loadingDialog?.show()
        phoneEmailVm.obtainLoginOrBindEmailCode(verifyNum, enterType)
        // The countdown starts right after the request, before any reply, so a failed request
        // still locks the resend link for 60 seconds.
        countDownTimer.start()
    }

    private fun sendSmsCode() {
        loadingDialog?.show()
        // Only phone flows reach this method (100, 101, 102); any other type would be sent with
        // SUT_None.
        val verifyScene = when (enterType) {
            100 -> PbTypes.SmsUsageType.SUT_Register
            101 -> PbTypes.SmsUsageType.SUT_Login
            102 -> PbTypes.SmsUsageType.SUT_SetPhone
            else -> PbTypes.SmsUsageType.SUT_None
        }
        smsHelper.sendSmsCode(verifyNum, zoneCode, verifyScene)
    }

    /**
     * Its one caller already limits enterType to 100 or 101, so there the result depends only on
     * zoneCode being 86.
     */
    private fun isMainlandPhoneLogin(): Boolean {
        return zoneCode == 86 &&
                (enterType == 101 ||
                        enterType == 100)
    }

    // endregion

    // region SMS结果监听
    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }

    override fun onSignVerified(pbSign: PbSign.Sign) {
        this.sign = pbSign
    }

    override fun onCodeSent(sendType: Int, needSetPwd: Boolean) {
        dismissLoadingDialog()
        binding.tvHint.visibility = View.VISIBLE
        // Kept for the later verify and bind calls, which must echo the type the code was sent
        // with.
        this.sendType = sendType
        this.needSetPwd = needSetPwd
        showToast(R.string.send_verify_code_success)
    }

    override fun onError(msg: String) {
        dismissLoadingDialog()
        showToastMessage(msg)
        // The resend link appears after a failure only when Constants.isProvisionalCode accepts
        // the current flow type; otherwise it is hidden.
        binding.tvHaventGotCode.visibility =
            if (Constants.isProvisionalCode(enterType)) View.VISIBLE else View.GONE
    }
    // endregion

    // region 倒计时逻辑
    private fun createCountDownTimer(): CountDownTimer {
        // Sixty seconds in one-second steps; onTick divides by 1000 with integer division, so
        // 59,400 ms left shows as 59.
        return object : CountDownTimer(60000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                this@PhoneEmailVerifyActivity.onTimerTick((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                this@PhoneEmailVerifyActivity.onTimerFinish()
            }
        }
    }

    /**
     * Swaps the countdown back to the resend link once time runs out.
     */
    override fun onTimerFinish() {
        binding.tvHaventGotCode.visibility = View.VISIBLE
        binding.tvCountdown.visibility = View.GONE
        binding.tvCountdown.isEnabled = true
        binding.tvCountdown.text = UiUtil.getString(R.string.obtain_auth_code)
    }

    override fun initObservers() {
        super.initObservers()
        // Paired with unregisterTcpListener in onDestroy; the two must stay balanced.
        registerLoginVm.registerTcpListener()
    }

    @SuppressLint("SetTextI18n")
    override fun onTimerTick(tick: Int) {
        binding.tvHaventGotCode.visibility = View.GONE
        binding.tvCountdown.visibility = View.VISIBLE
        // Disabled while counting so the countdown label cannot be tapped mid-wait.
        binding.tvCountdown.isEnabled = false
        binding.tvCountdown.text =
            UiUtil.getFormattedString(R.string.verify_code_countdown_def, tick)

    }
    // endregion

    // region 基类方法
    override fun createBinding(): ActivityPhoneRegisterVerifyBinding =
        ActivityPhoneRegisterVerifyBinding.inflate(layoutInflater)

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openReportAdvice()
        }

        binding.tvCountdown.forbidAccessibility()
        binding.tvCountdown.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only when more than 800 ms have passed since the last recorded click,
            // or the view is Checkable; here the time is recorded and nothing else happens.
            if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                // 仅记录点击时间
                it.setLastClickTime(currentTimeMillis)
            }
        }
        binding.tvHaventGotCode.forbidAccessibility()
        binding.tvHaventGotCode.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Same 800 ms debounce as above, so double taps do not send two codes.
            if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                // Phone register or login resends only for zone 86 and closes the screen for other
                // zones; email flows resend and restart the countdown; bind phone closes; other
                // types ignore the click.
                when (enterType) {
                    100, 101 -> {
                        if (isMainlandPhoneLogin()) {
                            sendSmsCode()
                        } else {
                            finish()
                        }
                    }

                    301, 302 -> {
                        sendVerifyCode()
                    }

                    102 -> {
                        finish()
                    }
                }
            }
        }

        binding.inputCode.setOnInputTextListener { s ->
            inputCode = s.toString()
            // Checked before the loading dialog, so offline input only shows a toast while the
            // typed code is still kept in inputCode.
            val networkAvailable = NetworkUtils.isConnected()
            if (!networkAvailable) {
                showToast(R.string.network_error_please_check)
                return@setOnInputTextListener
            }
            loadingDialog?.show()
            // Register and login send the same phone check and differ only in usage type and the
            // final flag; types without a branch just close the loading dialog.
            when (enterType) {
                301 -> {
                    phoneEmailVm.verifyEmailGetSign(
                        verifyNum, inputCode, RegisterLoginVM.getUid()
                    )
                }

                100 -> {
                     phoneEmailVm.verifyPhoneGetSign(
                        verifyNum, zoneCode, inputCode, 0L, sendType,
                        PbTypes.SmsUsageType.SUT_Register,
                        true
                    )
                }

                101 -> {
                    phoneEmailVm.verifyPhoneGetSign(
                        verifyNum, zoneCode, inputCode, 0L, sendType,
                        PbTypes.SmsUsageType.SUT_Login,
                        false
                    )
                }

                302 -> {
                     // sign may still be null here if neither the intent nor onSignVerified
                     // supplied one.
                     phoneEmailVm.bindByEmail(verifyNum, inputCode, sign)
                }

                102 -> {
                    phoneEmailVm.bindByPhone(verifyNum, zoneCode, inputCode, sendType,PbTypes.SmsUsageType.SUT_SetPhone)
                }

                else -> dismissLoadingDialog()
            }
        }
    }


    override fun initData() {
        // Defaults mean a bare launch behaves as phone registration in zone 86.
        enterType = intent.getIntExtra("enterType", 100)
        zoneCode = intent.getIntExtra("zone", 86)
        verifyNum = intent.getStringExtra("verifyNum") ?: ""
        val signBytes = intent.getByteArrayExtra("sign")
        // An absent or empty extra leaves sign null instead of parsing it.
        if (!signBytes.isNullOrEmpty()) {
            sign = PbSign.Sign.parseFrom(signBytes)
        }

        // Checked after the extras are read but before server sync and UI setup, so an empty
        // target sends no request.
        if (TextUtils.isEmpty(verifyNum)) {
            finish()
            return
        }
        registerLoginVm.startServerSync()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Types without a branch keep the default title and send no code.
        when (enterType) {
            301 -> {
                binding.titleBar.setTitleText(UiUtil.getString(R.string.email_login))
                setupEmailVerifyUi()
            }
            100 -> {
                binding.titleBar.setTitleText(UiUtil.getString(R.string.phone_register))
                setupPhoneVerifyUi()
            }

            101 -> {
                binding.titleBar.setTitleText(UiUtil.getString(R.string.phone_login))
                setupPhoneVerifyUi()
            }
            102 -> {
                binding.titleBar.setTitleText(UiUtil.getString(R.string.bind_phone))
                setupPhoneVerifyUi()
            }
            302 -> {
                binding.titleBar.setTitleText(UiUtil.getString(R.string.bind_email))
                setupEmailVerifyUi()
            }
        }
    }

    // endregion

    // region vm监听
    override fun initViews() {
        super.initViews()
        phoneEmailVm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        deviceManagerVm.errorLiveData.observeInFront {
            loadingDialog?.dismiss()
            showViewError(it)
        }
        registerLoginVm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            // Two server codes get dedicated messages; every other error uses the generic error
            // view.
            when (it.code) {
                -18003 -> showToast(R.string.this_phone_num_cannot_register)
                404 -> showToast(R.string.this_account_not_exist)
                else -> showViewError(it)
            }
        }

        registerLoginVm.ldAccountBanData.observeInFront {
            dismissLoadingDialog()
            val type: String
            val code: Int
            // The ban screen gets the zone and type "phone" when isProvisionalCode accepts the
            // flow, otherwise -1 and type "email".
            if (Constants.isProvisionalCode(enterType)) {
                code = zoneCode
                type = "phone"
            } else {
                code = -1
                type = "email"
            }
            ArouterUtils.openAccountBanned(RegisterLoginVM.getUid(), type, verifyNum, code)
            finish()
        }

        // 保存数据
        registerLoginVm.ldNeedNewDeviceVerifyPhone.observeInFront {
            // Splits the view model's stored phone into number and zone before saving both, then
            // opens the verify screen with enterType 103; its result returns through
            // onActivityResult.
            val spUserHelper = SpUserHelper
            val parse = spUserHelper.parsePhoneAndZone(registerLoginVm.phone)
            spUserHelper.phone = parse.first
            spUserHelper.phoneZone = parse.second

            ArouterUtils.openPhoneVerify(
                this,
                loginRequestCode,
                titleStr = UiUtil.getString(R.string.new_device_login_verify),
                enterType = 103,
                tempUid = RegisterLoginVM.getUid(),
                smsUseType = PbTypes.SmsUsageType.SUT_Login
            )
        }


        // Email counterpart of the observer above, using request code and enterType 303.
        registerLoginVm.ldNeedNewDeviceVerifyEmail.observeInFront {
            val spUserHelper = SpUserHelper
            spUserHelper.email = registerLoginVm.email
            ArouterUtils.openPhoneVerify(
                this,
                newDeviceRequestCode,
                titleStr = UiUtil.getString(R.string.new_device_login_verify),
                enterType = 303,
                tempUid = RegisterLoginVM.getUid()
            )
        }

        // 邮箱验证码
        phoneEmailVm.ldEmailCode.observeInFront {
            dismissLoadingDialog()
            // Posted (send type, address) only once the code was sent; a failure comes as an error.
            showToast(R.string.send_verify_code_success)
            binding.tvHint.visibility = View.VISIBLE
        }

        registerLoginVm.ldLoginResult.observeInFront {
            dismissLoadingDialog()
            LogUtils.d("当前uid登录跳到主页${SpUserHelper.getUid()}")
            val spUserHelper = SpUserHelper
            // Only email login and phone register or login save the identifier; other flow types
            // save nothing.
            when (enterType) {
                301 -> {
                    spUserHelper.email = verifyNum
                }

                100, 101 -> {
                    spUserHelper.phone = verifyNum
                    spUserHelper.phoneZone = zoneCode
                }
            }

            // Registration passes the login result bytes to the success screen; every other flow
            // goes to the main screen and posts a sticky finish event; this screen closes in both
            // cases.
            if (enterType == 100) {
                ARouter.getInstance().build("/user/RegisterSuccessActivity")
                    .withByteArray("bean", it.toByteArray())
                    .withInt("enterType", 100)
                    .navigation(this, 0)
            } else {
                ARouter.getInstance().build("/app/MainActivity").navigation()
                BusProxy.post("dispose_success_finish", isSticky = true)
            }
            finish()
        }

        // Posts a sticky finish event plus the new number for listeners, then closes.
        phoneEmailVm.ldBindPhone.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.bind_success)
            BusProxy.post("dispose_success_finish", isSticky = true)
            BusProxy.post("bind_modify_phone_success_notify_view", verifyNum,true)
            finish()
        }

        phoneEmailVm.ldBindEmail.observeInFront {
            dismissLoadingDialog()
            SpUserHelper.email = verifyNum
            showToast(R.string.bind_success)
            BusProxy.post("dispose_success_finish", isSticky = true)
            BusProxy.post("bind_modify_email_success_notify_view", verifyNum,true)
            finish()
        }
        // For registration the image sign is checked before the !! below; for login the identifier
        // is zone and number joined by a dash, so zone 86 and 123456 give "86-123456". Other flow
        // types ignore this result.
        phoneEmailVm.ldVerifyPhoneGetSign.observeInFront {
            if (enterType == 100) {
                if (sign == null) {
                    dismissLoadingDialog()
                    showToast(R.string.sign_is_empty)
                    return@observeInFront
                }
                registerLoginVm.phoneRegisterV245(
                    verifyNum, zoneCode, needSetPwd,
                    signCode = it, signImage = sign!!
                )
            } else if (enterType == 101) {
                registerLoginVm.phoneEmailLoginAndConnection(it, "$zoneCode-$verifyNum", 101)
            }
        }
        // Email login uses the plain address as identifier, unlike the dashed phone form.
        phoneEmailVm.ldVerifyEmailGetSign.observeInFront {
            registerLoginVm.phoneEmailLoginAndConnection(
                it,
                verifyNum, 301
            )
        }

        deviceManagerVm.getBindNewDeviceLd().observeInFront {
            // After the new device is bound, login is retried with the stored loginSign using the
            // same identifier form as the first attempt; a missing sign or any other flow type
            // ends with a toast and closes the screen.
            if (registerLoginVm.loginSign != null && (enterType == 101 || enterType == 301)) {
                registerLoginVm.phoneEmailLoginAndConnection(
                    registerLoginVm.loginSign!!,
                    if (enterType == 101) "$zoneCode-$verifyNum" else verifyNum,
                    enterType
                )
            } else {
                dismissLoadingDialog()
                showToast(R.string.please_repeat)
                finish()
            }
        }
    }
    // endregion

    // region 返回逻辑
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, whatever its request code, only closes the loading dialog.
        if (data == null) {
            dismissLoadingDialog()
            return
        }
        if (requestCode == loginRequestCode || requestCode == newDeviceRequestCode) {
            // Any exception from reading or parsing the returned sign, or from starting the bind,
            // lands in the catch below.
            try {
                val verifyBytes = data.getByteArrayExtra("verify_sign")
                val verifySign = PbSign.Sign.parseFrom(verifyBytes)
                // The session from the earlier login attempt is required; without it only a toast
                // is shown.
                if (registerLoginVm.sessionBytes == null) {
                    showToast(R.string.data_is_empty)
                    return
                }
                loadingDialog?.show()
                // The uid is passed in two positions, and the request code is forwarded so both
                // child flows share one call.
                deviceManagerVm.bindNewDevice(
                    RegisterLoginVM.getUid(), verifySign,
                    RegisterLoginVM.getUid(), registerLoginVm.phone, registerLoginVm.email,
                    registerLoginVm.sessionBytes!!, requestCode
                )
            } catch (e: Exception) {
                showToast(R.string.verify_fail)
                dismissLoadingDialog()
            }
        }
    }
    // endregion

    // region 生命周期
    override fun onDestroy() {
        // Released before super.onDestroy, matching the registration in initObservers.
        registerLoginVm.unregisterTcpListener()
        super.onDestroy()
        // The phone flows release the SMS helper callback and the email flows cancel their timer.
        if (Constants.isProvisionalCode(enterType)) {
            smsHelper.unregisterCallback()
        } else if (enterType == 301 || enterType == 302) {
            try {
                countDownTimer.cancel()
            } catch (e: Exception) {
            }
        }
    }
    // endregion
}
