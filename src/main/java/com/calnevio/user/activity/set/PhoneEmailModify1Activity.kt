/*
 * Runs the first step of rebinding the account's phone number or email: the user proves they own
 * the current one with a verification code before being sent to the second step. initData reads
 * the "enterType" extra and closes the screen unless it is "exchange_phone" or "exchange_email".
 * It then fills in the screen and sends the first code right away. The phone path sends through
 * SmsHelper and verifies through the view model's verifyOldPhone, whose byte-array result is
 * passed on. The email path both sends and verifies through EmailHelper, whose Sign result is
 * passed on. Both helpers report back through the callback methods here, which also drive the send
 * button's countdown.
 */
package com.calnevio.user.activity.set

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPhoneNumModify1Binding
import com.calnevio.user.helper.EmailHelper
import com.calnevio.user.helper.SmsHelper
import com.calnevio.user.vm.PhoneEmailViewModule
import com.blankj.utilcode.util.RegexUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isBlankText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * 更换手机号码或邮箱
 */
@Route(path = "/user/PhoneEmailModify1Activity")
class PhoneEmailModify1Activity : BaseMvvmActivity<ActivityPhoneNumModify1Binding>(),
    EmailHelper.EmailCodeCallback,SmsHelper.SmsHelperCallback {

    /**
     * Set only in initData, which then either finishes the screen or leaves one of the two
     * accepted values. Because the field is lateinit, reading it before initData runs throws.
     */
    private lateinit var enterType: String
    /**
     * Zone, phone and email are read lazily from the stored user data on first use. They are the
     * account's current values, not anything typed here, so checkInput checks stored data.
     */
    private val zone: Int by lazy { SpUserHelper.instance.phoneZone }
    private val phone: String by lazy { SpUserHelper.instance.phone }
    private val email: String by lazy { SpUserHelper.instance.email }
    /**
     * Lazy, so it is normally built only on the phone path. onDestroy calls unregisterCallback on
     * it, which builds it there if it was not built before.
     */
    private val smsHelper by lazy { SmsHelper(this, this) }
    // 验证码模式, 发送成功后由回调更新
    private var mode = 2
    @InjectVm
    private lateinit var vmVerify: PhoneEmailViewModule
    /**
     * Created only on the email path, so on the phone path every ?. call on it does nothing.
     */
    private var emailHelper: EmailHelper? = null

    // 输入校验 → 失败时toast提示
    private fun checkInput(): Boolean {
        if (enterType == "exchange_phone") {
            //校验是手机号是否正确格式
            if (!SimpleUtils.checkPhoneFormat(phone, zone)) {
                return false
            }
        } else {
            //校验邮箱地址
            if (email.isBlankText()) {
                //邮箱为空
                showToast(R.string.please_input_new_email_address)
                return false
            }
            if (!RegexUtils.isEmail(email)) {
                //邮箱格式不正确
                showToast(R.string.please_input_right_email_address)
                return false
            }
        }
        return true
    }

    // 验证失败处理
    private fun handleVerifyError(viewError: ViewError?) {
        dismissLoadingDialog()
        showError(viewError)
    }

    // 跳转到第二步
    private fun navigateToModify2(data: ByteArray?) {
        dismissLoadingDialog()
        if(data == null){
            showToast(R.string.verify_fail)
            return
        }
        if(data.isEmpty()){
            showToast(R.string.verify_fail_key_is_empty)
            return
        }
        val build = ARouter
            .getInstance()
            .build("/user/PhoneEmailModify2Activity")
        build
            .withString("enterType",enterType)
            .withByteArray("oldVerifyKey",data)
            .navigation()
        finish()
    }

    // 发送短信验证码
    private fun sendSmsCode() {
        // When the address is not ready, the send is skipped with no message.
        if (!Constants.addressReady) return
        smsHelper.sendSmsCode(phone, zone, PbTypes.SmsUsageType.SUT_ModifyPhone)
    }

    override fun onSendCodeError(error: ViewError?) {
        if(error == null){
            showToast(R.string.send_verify_code_fail)
            return
        }
        showError(error)
    }

    override fun onCodeSent(apiMode: Int, isEmail: Boolean) {
        // The mode reported by the send call is kept and later passed to verifyOldPhone. The
        // button stays disabled until onError or onTimerFinish turns it back on.
        mode = apiMode
        binding.tvSendAuth.isEnabled = false
        showToast(R.string.send_verify_code_success)
    }

    override fun onError(message: String) {
        binding.tvSendAuth.isEnabled = true
        UiUtil.instance.showToast(message)
    }

    override fun onTimerFinish() {
        binding.tvSendAuth.isEnabled = true
        binding.tvSendAuth.text = getString(R.string.resend_auth)
    }

    override fun onVerifyCodeError(error: ViewError?) {
        dismissLoadingDialog()
        showError(error)
    }

    /**
     * Called repeatedly while the resend timer runs; remainingSeconds 45, for example, fills the
     * countdown label with 45 and keeps the button disabled.
     */
    override fun onTimerTick(remainingSeconds: Int) {
        binding.tvSendAuth.isEnabled = false
        binding.tvSendAuth.text = getString(R.string.verify_code_countdown_def,remainingSeconds)
    }

    override fun initEvent() {
        super.initEvent()
        //设置标题栏
        setupTitleBar(binding.titleBar)

        //发送验证码
        binding.tvSendAuth.singleClick {
            if (checkInput()) {
                if (enterType == "exchange_phone") {
                    //手机
                    sendSmsCode()
                } else {
                    //邮箱
                    sendEmailCode()
                }
            }
        }

        //确定按钮
        binding.btnSure.singleClick {
            // Both branches require exactly 6 characters after trimming, so "12345" is rejected
            // before any request. The dialog shown below is closed by handleVerifyError or
            // navigateToModify2 on the phone path, and by onVerifySuccess, onVerifyCodeError or
            // onVerifyCancelled on the email path.
            val code = binding.etAuth.text.toString().trim()
            if (code.isBlankText()) {
                showToast(R.string.please_input_auth_code)
                return@singleClick
            }
            if (enterType == "exchange_phone") {
                //=== 手机验证码 ===
                if (code.length != 6) {
                    showToastMessage(getString(R.string.please_input_auth_code_def, 6))
                    return@singleClick
                }
                loadingDialog?.show()
                vmVerify.verifyOldPhone(zone, phone, code,mode)
            } else {
                // === 邮箱验证码 ===
                if (code.length != 6) {
                    showToastMessage(getString(R.string.please_input_auth_code_def, 6))
                    return@singleClick
                }
                loadingDialog?.show()
                emailHelper?.verifyEmailCode(email,code,SpUserHelper.instance.uid)
            }
        }
    }

    override fun initData() {
        // A missing extra becomes "", which the empty check below turns into finish().
        enterType = intent.getStringExtra("enterType")?:""
        if (TextUtils.isEmpty(enterType)) {
            finish()
            return
        }
        if (!(enterType == "exchange_phone" || enterType == "exchange_email")) {
            finish()
            return
        }
        //状态栏颜色
        setStatusBarColorValue(UiUtil.instance.getThemeColor(this, R.attr.window_background))

        if (enterType == "exchange_phone") {
            //=== 换绑手机 ===
            val phoneStr = getString(R.string.auth_phone)
            binding.titleBar.setTitleText(phoneStr)

            //图标
            val icon = UiUtil.instance.getAttrDrawableRes(this, R.attr.icon_phone_verify)
            binding.ivIcon.setImageResource(icon)

            //手机号码
            val number = "+$zone" + "-" + SimpleUtils.maskPhone(phone)
            binding.tvPhone.text = getString(R.string.please_input_auth_rec_auth_code_def, number)

            //输入框
            binding.etAuth.hint = getString(R.string.please_input_auth_code_def,6)

            //按钮
            binding.btnSure.text = getString(R.string.sure_exchange_def, getString(R.string.phone_num))

            // The first code is sent without checkInput; only the resend button runs that check.
            sendSmsCode()
        } else {
            //=== 换绑邮箱 ===
            val emailStr = getString(R.string.auth_email)
            binding.titleBar.setTitleText(emailStr)

            //图标
            val icon = UiUtil.instance.getAttrDrawableRes(this, R.attr.icon_email_verify)
            binding.ivIcon.setImageResource(icon)

            //邮箱地址(脱敏)
            val emailAddress = SimpleUtils.maskEmail(email)
            binding.tvPhone.text = getString(R.string.please_input_auth_rec_auth_code_def, emailAddress)

            //输入框
            binding.etAuth.hint = getString(R.string.please_input_auth_code_def, 6)

            //按钮
            binding.btnSure.text = getString(R.string.sure_exchange_def, getString(R.string.email))

            // The helper must exist before sendEmailCode, because that call goes through a
            // null-safe reference and would otherwise do nothing.
            emailHelper = EmailHelper(this)
            sendEmailCode()
        }
    }

    override fun initViews() {
        super.initViews()
        //失败回调
        vmVerify.errorLiveData.observeInFront {
            handleVerifyError(it)
        }
        //旧手机验证结果
        vmVerify.ldSMSVerify.observeInFront {
            navigateToModify2(it)
        }
    }

    override fun onDestroy() {
        // Both helpers drop their reference to this activity so they make no further callbacks
        // into a destroyed screen. The cleanup runs before super.onDestroy().
        smsHelper.unregisterCallback()
        emailHelper?.also { helper ->
            helper.removeCallback(this)
            emailHelper = null
        }
        super.onDestroy()
    }

    override fun createBinding() = ActivityPhoneNumModify1Binding.inflate(layoutInflater)


    /**
     * 发送邮件验证码
     */
    private fun sendEmailCode() {
        emailHelper?.sendEmailCode(email)
    }

    override fun onSendCodeSuccess() {
        showToast(R.string.send_verify_code_success)
    }

    /**
     * The email path passes step two a Sign through ArouterUtils, not the byte-array key the phone
     * path uses.
     */
    override fun onVerifySuccess(sign: PbSign.Sign) {
        dismissLoadingDialog()
        ArouterUtils.instance.openPhoneEmailModify2(sign, enterType)
        finish()
    }

    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }


}
