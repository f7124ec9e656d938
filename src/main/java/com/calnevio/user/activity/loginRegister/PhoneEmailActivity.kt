/*
 * Lets the user enter a phone number or an email address in one of several modes, chosen by the
 * integer enterType from the launch intent. updateModeUi changes the input type, title, button
 * text and which protocol and login-option views show for each mode. triggerNextClick validates
 * the input and checks the protocol checkbox, a registration limit and an agreement screen, then
 * asks RegisterLoginVM for a phone or email check. LiveData observers handle the results: they may
 * switch between modes 100 and 101 and open the verify screen with the mode, zone, input, oldBind
 * and an optional sign byte array. The bus event "dispose_success_finish" closes the screen, and
 * onDestroy removes the listeners that initEvent and initData registered.
 */
package com.calnevio.user.activity.loginRegister

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.constants.Router
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.databinding.ActivityPhoneLoginRegisterBinding
import com.calnevio.user.repository.AdCallBackRepository
import com.calnevio.user.vm.RegisterLoginVM
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.protobuf.MessageLite
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.gone
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.visibleOrGone
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbUserEx

@Route(path = "/user/PhoneEmailActivity")
class PhoneEmailActivity : BaseMvvmActivity<ActivityPhoneLoginRegisterBinding>(),
    KeyboardUtils.OnSoftInputChangedListener, BusProxy.OnBusEvent {

    /**
     * Read from the "sign" intent extra in initData and passed to the verify screen only when it
     * is non-null.
     */
    private var signBytes: ByteArray? = null

    @InjectVm
    private lateinit var vm: RegisterLoginVM

    /**
     * Defaults to 100 until initData reads the intent; onCheckResponse may switch it between 100
     * and 101. Values 100–199 count as phone and 300–399 as email in validateInput and in the ban
     * observer.
     */
    private var enterType = 100
    /**
     * Never assigned here, so the verify screen always receives an empty string.
     */
    private var oldBind = ""
    /**
     * Becomes true only in onActivityResult; until then modes 100, 101 and 301 open the agreement
     * screen instead of sending the check.
     */
    private var agreed = false

    override fun createBinding() = ActivityPhoneLoginRegisterBinding.inflate(layoutInflater)

    /**
     * Each observer first dismisses the loading dialog that triggerNextClick shows before it calls
     * the view model.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront { onError(it) }
        vm.ldPhoneCheck.observeInFront { onCheckResponse(it) }

        val emailLoginData = vm.ldEmailCheck
        emailLoginData.observeInFront {
            dismissLoadingDialog()
            // A null body shows the unknown-error text with the response code, before the mode is
            // looked at.
            if (it.body == null) {
                showToastMessage(getString(com.calnevio.user.R.string.unknow_error_def, it.code.toString()))
                return@observeInFront
            }

            // The email check result only acts in mode 301; in other modes nothing more happens
            // once the dialog is dismissed.
            if (enterType == 301) {
                if (it.code == 200) {
                    navigateToVerify()
                } else {
                    showToastMessage("${it.error}")
                }
            }
        }

        val postData = vm.ldAccountBanData
        postData.observeInFront {
            dismissLoadingDialog()
            // The ban screen's media type comes from the range of enterType: 102 gives "phone",
            // while 301 or 302 gives "email".
            val mediaType = if (enterType in 100 until 200) {
                "phone"
            } else "email"
            ArouterUtils.instance.openAccountBanned(
                RegisterLoginVM.banUid,
                mediaType,
                binding.inputView.getInputContent(),
                binding.inputView.getCountryNum()
            )
        }
    }

    private fun onError(e: ViewError) {
        dismissLoadingDialog()
        toastError(e)
    }

    /**
     * Handles the phone check result for the phone modes. It can stay on the screen with a
     * message, open the verify screen, or switch the screen between login and registration
     * layouts.
     */
    private fun onCheckResponse(it: ApiResponse<MessageLite>) {
        dismissLoadingDialog()
        if (it.body == null) {
            showToastMessage(getString(com.calnevio.user.R.string.unknow_error_def, it.code.toString()))
            return
        }

        // When Constants.isProvisionalCode rejects the current mode, a non-null response is
        // dropped with no message.
        if (!Constants.isProvisionalCode(enterType)) return
        if (it.code == 200) {
            val body = it.body
            // The body must be a PhoneCheckQueryResponse, otherwise this cast throws; a null resp
            // leaves flags at 0.
            val resp = body as PbUserEx.PhoneCheckQueryResponse?
            val flags = resp?.flags ?: 0
            // Only the lowest bit counts: flags 3 gives isReg true, flags 2 gives false.
            val isReg = (flags and 0x1) > 0

            // Mode 102 never changes mode; it goes on to verification only when isReg is true and
            // otherwise shows error -18004.
            if (enterType == 102) {
                // 直接到验证码页面
                if (isReg) navigateToVerify() else toastError(
                    ViewError(
                        -18004,
                        getString(com.calnevio.user.R.string.this_phone_binded)
                    )
                )
                return
            }
            // The limit check runs before the mode switch, so a limited user stays in the current
            // mode.
            if (isReg && SpHoldHelper.isRegisterLimit()) {
                showToast(com.calnevio.user.R.string.register_over_limit)
                return
            }

            // The old mode is kept so the code can tell below whether the response changed it.
            val oldType = enterType
            enterType = if (isReg) 100 else 101
            updateModeUi(enterType)

            // Entering as 100 with isReg false switches to 101 and navigates. Entering as 101 with
            // isReg true switches to 100 and only redraws the UI, so the user must press the
            // button again and pass the mode-100 checks.
            if (oldType == enterType || enterType == 101) {
                navigateToVerify()
            }
        } else {
            showToastMessage("${it.error}")
        }
    }


    /**
     * The zone is the country number with "+" removed and parsed as an Int, so "+86" becomes 86; a
     * value that is not numeric after that makes toInt throw.
     */
    private fun navigateToVerify() {
        ARouter.getInstance()
            .build("/user/PhoneEmailVerifyActivity")
            .withInt("enterType", enterType)
            .withInt("zone", binding.inputView.getCountryRep().countryNum.replace("+", "").toInt())
            .withString("verifyNum", binding.inputView.getInputContent())
            .withString("oldBind", oldBind)
            .apply {
                // The extra is added only when initData found a "sign" byte array.
                signBytes?.let {
                    withByteArray("sign", it)
                }
            }
            .navigation(this@PhoneEmailActivity, 0)
    }

    override fun initEvent() {
        super.initEvent()
        // For modes 100, 101 and 301 the back button may reopen the login chooser before the
        // screen finishes; every other mode just finishes.
        setupTitleBarListeners(binding.titleBar, onLeftClick = {
            if (enterType == 101 || enterType == 100
                || enterType == 301
            ) {
                val loginChooseStr = Router.getActivityName("/user/LoginChooseActivity")
                val stack = AppManager.getActivityStack()
                // Collects the local class names of all activities on the stack so they can be
                // compared with the chooser's name.
                val activityStr = mutableListOf<String>().apply {
                    stack.forEach {
                        this.add(it.localClassName)
                    }
                }
                val isOpen = AppManager.isRootActivityOpen()
                //是否为非正式登录
                val isProvisionalLogin = isOpen && BasicConstants.userId == 0L
                // The chooser opens when the root activity is open and userId is 0, or when the
                // root is not open and no chooser is on the stack.
                if (isProvisionalLogin || (!activityStr.contains(loginChooseStr) && !isOpen)) {
                    ArouterUtils.instance.openLoginChoose()
                }
            }
            finish()
        }, onRightClick = {
            ArouterUtils.instance.openReportAdvice()
        })

        binding.tvOtherRegister.singleClick {
            ARouter.getInstance().build("/user/NameRegisterActivity").navigation(this@PhoneEmailActivity, 0)
        }
        // Registered against this window and removed in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(window, this)
        binding.btnObtainSmsCode.singleClick {
            triggerNextClick()
        }

        binding.tvProto.singleClick {
            ArouterUtils.instance.openWebView(HttpConstant.instance.userProtocolUrl)
        }
        // This and the next handler open another entry screen and then finish this one.
        binding.tvLoginByEmail.singleClick {
            ArouterUtils.instance.openPhoneEmailBind()
            finish()
        }
        binding.tvLoginById1.singleClick {
            ArouterUtils.instance.openIdLogin(this@PhoneEmailActivity)
            finish()
        }

        binding.inputView.getEditView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only for input type 2, the phone input, does the button's enabled state follow
            // isValidPhone; the email modes enable the button in updateModeUi.
            override fun afterTextChanged(s: Editable?) {
                if (binding.inputView.getType() == 2 && s != null) {
                    binding.btnObtainSmsCode.isEnabled =
                        SimpleUtils.isValidPhone(s.toString(), binding.inputView.getCountryNum())
                }
            }
        })
    }

    /**
     * Runs the checks in a fixed order: protocol checkbox, input format, registration limit,
     * agreement, then the request. The button calls it, and onActivityResult calls it again after
     * agreement, so every earlier check runs a second time.
     */
    private fun triggerNextClick() {
        // The checkbox is required only in mode 100, the only mode that makes it visible.
        if (enterType == 100 && !binding.cbProto.isChecked) {
            showToast(com.calnevio.user.R.string.read_and_agree_protocol)
            return
        }
        if (!validateInput()) return

        if (enterType == 100 && SpHoldHelper.isRegisterLimit()) {
            showToast(com.calnevio.user.R.string.register_over_limit)
            return
        }

        // With agreed still false, these modes stop here until the agreement result comes back
        // through onActivityResult.
        if ((enterType == 101 || enterType == 100
                    || enterType == 301) && !agreed
        ) {
            ArouterUtils.instance.openAgreement(this)
            return
        }

        when (enterType) {
            // Each phone mode maps to its own check operation; the else branch cannot be reached
            // because only 100, 101 and 102 enter this branch.
            101, 100, 102 -> {
                loadingDialog?.show()
                val phoneOrEmail = binding.inputView.getInputContent()
                val phoneZone = binding.inputView.getCountryRep().countryNum
                val oper = when (enterType) {
                    101 -> PbUserEx.PhoneCheckOperations.PCO_Login
                    100 -> PbUserEx.PhoneCheckOperations.PCO_SignUp
                    102 -> PbUserEx.PhoneCheckOperations.PCO_BindPhone
                    else -> PbUserEx.PhoneCheckOperations.PCO_None
                }
                vm.phoneCheck(
                    phoneOrEmail,
                    phoneZone, oper
                )
            }

            301 -> {
                //邮箱验证码登录
                loadingDialog?.show()
                vm.emailCheck(binding.inputView.getInputContent())
            }

            // Mode 302 skips any server check and opens the verify screen at once.
            302 -> {
                navigateToVerify()
            }
        }
    }

    private fun validateInput(): Boolean {
        val inputStr = binding.inputView.getInputContent()
        val zone = binding.inputView.getCountryNum()

        return when (enterType) {
            in 100 until 200 -> {
                // 验证手机号
                SimpleUtils.checkPhoneFormat(
                    inputStr,
                    zone
                )
            }

            in 300 until 400 -> {
                // 验证email
                if (!RegexUtils.isEmail(inputStr) || inputStr.any { it.isWhitespace() || Character.isISOControl(it) }
                ) {
                    showToast(com.calnevio.user.R.string.please_input_right_email_address)
                    false
                } else true
            }

            else -> true
        }
    }


    /**
     * A null intent is ignored. For request code 4651 the "isAgree" extra, false when absent, sets
     * agreed, and true re-runs triggerNextClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val data = intent ?: return
        if (requestCode == 4651) {
            agreed = data.getBooleanExtra("isAgree",
                false)
            if (agreed) {
                triggerNextClick()
            }
        }
    }

    /**
     * The mode must be read before updateModeUi builds the layout. tvOtherRegister is hidden in
     * every mode.
     */
    override fun initData() {
        enterType = intent.getIntExtra("enterType", 100)
        signBytes = intent.getByteArrayExtra("sign")

        updateModeUi(enterType)

        SimpleUtils.focusEditText(this, binding.inputView.getEditView())
        BusProxy.register(this, "dispose_success_finish")

        binding.tvOtherRegister.gone()
    }

    /**
     * Unknown types change nothing. Views hidden for one mode are not shown again by another:
     * after 100 hides tvLoginById1, switching to 101 leaves it hidden.
     */
    private fun updateModeUi(type: Int) {
        when(type) {
            // Renames tvLoginById2; onClick uses that view's text to pick its target.
            101 -> {
                binding.inputView.setInputType(2)
                binding.titleBar.setTitleText(UiUtil.getString(com.calnevio.user.R.string.phone_login))
                setProtocolVisible(false)
                binding.btnObtainSmsCode.setText(com.calnevio.user.R.string.continue_str)
                binding.tvLoginById2.setText(UiUtil.getString(com.calnevio.user.R.string.login_by_bat_id))
            }

            301 -> {
                binding.inputView.setInputType(5)
                binding.titleBar.setTitleText(UiUtil.getString(com.calnevio.user.R.string.email_login))
                setProtocolVisible(false)
                binding.lineV.gone()
                binding.tvLoginByEmail.gone()
                binding.btnObtainSmsCode.setText(com.calnevio.user.R.string.continue_str)
                binding.btnObtainSmsCode.isEnabled = true
            }

            302 -> {
                binding.inputView.setInputType(5)
                binding.titleBar.setTitleText(UiUtil.getString(com.calnevio.user.R.string.bind_email))
                hideLoginOptions()
                binding.btnObtainSmsCode.setText(UiUtil.getString(com.calnevio.user.R.string.obtain_auth_code))
                // 可发送验证码
                binding.btnObtainSmsCode.isEnabled = true
            }

            // Leaves the button text and enabled state as they were, so the text watcher's phone
            // check decides if it can be pressed.
            102 -> {
                binding.inputView.setInputType(2)
                binding.titleBar.setTitleText(UiUtil.getString(com.calnevio.user.R.string.bind_phone))
                hideLoginOptions()
            }

            100 -> {
                binding.inputView.setInputType(2)
                binding.titleBar.setTitleText(UiUtil.getString(com.calnevio.user.R.string.phone_register))
                binding.tvLoginById1.gone()
                binding.tvLoginById2.gone()
                binding.tvLoginByEmail.gone()
                binding.btnObtainSmsCode.setText(com.calnevio.user.R.string.agree_and_next)
                setProtocolVisible(true)
            }
        }
    }

    /**
     * Hides every alternative login option and the protocol views, for the binding modes.
     */
    private fun hideLoginOptions() {
        binding.tvOtherRegister.gone()
        binding.tvLoginById1.gone()
        binding.tvLoginById2.gone()
        binding.lineV.gone()
        binding.tvLoginByEmail.gone()

        binding.cbProto.gone()
        binding.tvProto.gone()
    }

    /**
     * Hides tvOtherRegister whatever the value of show.
     */
    private fun setProtocolVisible(show: Boolean) {
        binding.tvOtherRegister.gone()
        binding.cbProto.visibleOrGone(show)
        binding.tvProto.visibleOrGone(show)
    }

    /**
     * Stores the keyboard height only when it is positive and differs from the stored value, so a
     * closed keyboard (height 0) never overwrites it.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height > 0 && SpHoldHelper.keyboardHeight != height) {
            SpHoldHelper.keyboardHeight = height
        }
    }

    /**
     * Picks its target by the clicked view's text: if it equals login_by_phone, the unbind screen
     * opens, otherwise ID login opens. The screen finishes either way.
     */
    fun onClick(view: View) {
        when (view.id) {
            com.calnevio.user.R.id.tvLoginById1,
            com.calnevio.user.R.id.tvLoginById2 -> {
                // 切换登录方式
                if (view is TextView && view.text == getString(com.calnevio.user.R.string.login_by_phone)) {
                    ArouterUtils.instance.openPhoneEmailUnbind()
                } else {
                    // 跳到bat id登录
                    ArouterUtils.instance.openIdLogin(this)
                }
                finish()
            }
        }
    }

    /**
     * Only this event name, the one registered in initData, is acted on.
     */
    override fun onEvent(event: String, data: Any?) {
        if (event == "dispose_success_finish") {
            // The verify screen posts it sticky; handled here, so later login screens keep open.
            BusProxy.removeSticky(event)
            finish()
        }
    }

    /**
     * Removes the bus and keyboard registrations made at startup and resets Constants.muted to
     * false whichever mode was used.
     */
    override fun onDestroy() {
        vm.unregisterTcpListener()
        BusProxy.unregister(this)
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        Constants.muted = false
        super.onDestroy()
    }

    /**
     * Sends an ad event only for modes 100, 101 and 301, using whatever enterType holds at this
     * call (100 before initData sets it).
     */
    override fun initObservers() {
        super.initObservers()
        val event = when (enterType) {
            100 -> PbAppeal.AppealAdvertisingEvt.AAE_RegisterPage
            101 -> PbAppeal.AppealAdvertisingEvt.AAE_LoginPage
            301 -> PbAppeal.AppealAdvertisingEvt.AAE_EmailLoginPage
            else -> null
        }
        event?.let {
            AdCallBackRepository().checkAndReportAdEvent(
                it
            )
        }
    }
}
