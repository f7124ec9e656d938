/*
 * Shows the phone number or email address from the last login, with the last avatar and name, and
 * starts a login code request for it. enterType (101 for phone, 301 for email) is read from the
 * intent and picks both the account loaded from SpHoldHelper and how each button routes. The code
 * button asks RegisterLoginVM to check the account. The LiveData observers set up in initViews
 * then close the loading dialog and either show an error or open PhoneEmailVerifyActivity. The
 * other buttons open other login screens and finish this one, as does the "dispose_success_finish"
 * bus event.
 */
package com.calnevio.user.activity.loginRegister

import android.widget.Button
import android.widget.Checkable
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPhoneEmailRememberBinding
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUserEx

/**
 * 记住的手机号/邮箱登录界面
 */
@Route(path = "/user/PhoneEmailRememberActivity")
class PhoneEmailSaveActivity : BaseMvvmActivity<ActivityPhoneEmailRememberBinding>(),
    BusProxy.OnBusEvent {

    /**账号类型：101 手机号，301 邮箱*/
    private var enterType: Int = 101

    /**珍藏的账号，手机号带zone*/
    private var account: String = ""

    /**验证签名，存在时随跳转一起传递*/
    private var sign: PbSign.Sign? = null

    @InjectVm
    private lateinit var vm: RegisterLoginVM

    override fun createBinding(): ActivityPhoneEmailRememberBinding {
        return ActivityPhoneEmailRememberBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        //========【按钮点击，上部title左侧邮箱切换】
        binding.tvLoginTypeLeft.run {
            forbidAccessibility()
            setOnClickListener {
                // Each click handler below uses the same debounce: a click within 800 ms of the
                // stored last click time is dropped, unless the view is Checkable. For example,
                // clicks at 1000 and 1500 ms run only the first; a click at 1900 ms runs again.
                val current = System.currentTimeMillis()
                val lastClickTime = getLastClickTime()
                if (current - lastClickTime > 800 || this is Checkable) {
                    setLastClickTime(current)
                    val tvRight = this as TextView
                    //相反的模式。如果当前是邮箱模式，则切换到邮箱绑定界面。若是手机号模式，则切换到手机绑定界面
                    when (enterType) {
                        // Phone mode opens the bind route and email mode opens the unbind route.
                        // The dialog in tvMoreOperate uses the opposite mapping.
                        101 -> {
                            ArouterUtils.openPhoneEmailBind()
                            finish()
                        }
                        301 -> {
                            ArouterUtils.openPhoneEmailUnbind()
                            finish()
                        }
                    }
                }
            }
        }
        //========【按钮点击，ID登录】
        binding.tvLoginById.run {
            forbidAccessibility()
            setOnClickListener {
                val current = System.currentTimeMillis()
                val lastClickTime = getLastClickTime()
                if (current - lastClickTime > 800 || this is Checkable) {
                    setLastClickTime(current)
                    val tvRight = this as TextView
                    ArouterUtils.openIdLogin(this@PhoneEmailSaveActivity)
                    finish()
                }
            }
        }
        //========【按钮点击，右侧更多操作】
        binding.tvMoreOperate.run {
            forbidAccessibility()
            setOnClickListener {
                val current = System.currentTimeMillis()
                val lastClickTime = getLastClickTime()
                if (current - lastClickTime > 800 || this is Checkable) {
                    setLastClickTime(current)
                    val tvRight = this as TextView
                    // The lambda runs when the dialog reports its action. It routes on enterType
                    // as it is at that moment, then finishes this screen.
                    DialogUtils.showLoginMoreOperateDialog(this@PhoneEmailSaveActivity) {
                        when (enterType) {
                            101 -> {
                                ArouterUtils.openPhoneEmailUnbind()
                                finish()
                            }
                            301 -> {
                                ArouterUtils.openPhoneEmailBind()
                                finish()
                            }
                        }
                    }
                }
            }
        }

        binding.btnGetAuthCode.run {
            forbidAccessibility()
            setOnClickListener {
                val current = System.currentTimeMillis()
                val lastClickTime = getLastClickTime()
                if (current - lastClickTime > 800 || this is Checkable) {
                    setLastClickTime(current)
                    val btnGetAuthCode = this as Button
                    // The dialog stays open until one of the observers in initViews calls
                    // dismissLoadingDialog.
                    loadingDialog?.show()
                    // Constants.isRedirectCode decides whether account is sent as an email address
                    // or is split into number and zone for a phone check with the login operation.
                    val isRedirect = Constants.isRedirectCode(enterType)
                    if (isRedirect) {
                        vm.emailCheck(account)
                    } else {
                        loadingDialog?.show()
                        val parsePhoneAndZone = SpUserHelper.parsePhoneAndZone(account)
                        vm.phoneCheck(
                            parsePhoneAndZone.first,
                            parsePhoneAndZone.second.toString(),
                            PbUserEx.PhoneCheckOperations.PCO_Login
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        // An intent without the extra falls back to phone mode (101).
        enterType = intent.getIntExtra("enterType", 101)
        when (enterType) {
            101 -> bindEmailMode()

            301 -> bindPhoneMode()

            else -> {
                // Any type other than 101 or 301 sends the user to the login choice screen. The
                // return skips the avatar load and the bus registration, so onEvent never fires
                // for such an instance.
                ArouterUtils.openLoginChoose()
                finish()
                return
            }
        }

        //显示上次登录的头像和名称
        val lastLoginAvatar = SpHoldHelper.lastLoginAvatar
        val lastLoginName = SpHoldHelper.lastLoginName
        SimpleUtils.loadAvatar(
            this,
            lastLoginAvatar,
            lastLoginName,
            binding.imgLogo
        )
        // The tag must match the one handled in onEvent. The registration is removed in onDestroy.
        BusProxy.register(this, "dispose_success_finish")
    }

    override fun initViews() {
        super.initViews()
        // Each observer closes the loading dialog first, so the spinner from btnGetAuthCode never
        // outlives a reply.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        vm.ldAccountBanData.observeInFront {
            dismissLoadingDialog()
            val pair: Pair<String, Int>
            val code: String
            // The ban screen gets the kind of account plus a value and zone. A phone account is
            // split into number and zone, while an email passes the whole string with zone 0.
            if (Constants.isProvisionalCode(enterType)) {
                pair = SpUserHelper.parsePhoneAndZone(account)
                code = "phone"
            } else {
                pair = account to 0
                code = "email"
            }
            ArouterUtils.openAccountBanned(
                RegisterLoginVM.banUid,
                code,
                pair.first, pair.second
            )
        }
        vm.ldEmailCheck.observeInFront {
            dismissLoadingDialog()
            // A reply without a body is shown as the generic error with its numeric code. A body
            // with any code other than 200 shows its error text.
            if (it.body == null) {
                showToastMessage(getString(R.string.unknow_error_def, it.code.toString()))
            } else {
                // Only email mode acts on a successful email check, so in phone mode this reply is
                // ignored apart from closing the dialog.
                when (enterType) {
                    301 -> {
                        if (it.code == 200) {
                            navigateToVerify(enterType)
                        } else
                            showToastMessage("" + it.error)
                    }
                }
            }
        }
        //手机号码是否注册查询
        vm.ldPhoneCheck.observeInFront {
            dismissLoadingDialog()
            if (it.body == null) {
                showToastMessage(getString(R.string.unknow_error_def, it.code.toString()))
            } else {
                if (it.code == 200) {
                    // Bit 0 of flags marks the number as registered. For example, flags 3 gives 3
                    // and 1 = 1, so it is registered; flags 2 gives 0, so it is not; a null body
                    // flag counts as 0.
                    val isRegister = ((it.body?.flags ?: 0) and 1) > 0
                    // A registered number is stopped here when SpHoldHelper.isRegisterLimit() is
                    // set, and no verification screen opens.
                    if (isRegister && SpHoldHelper.isRegisterLimit()) {
                        showToast(R.string.register_over_limit)
                    } else {
                        val parsePhoneAndZone = SpUserHelper.parsePhoneAndZone(account)
                        // A registered number is passed on with type 100 instead of the screen's
                        // own enterType, so the verify screen gets a different mode for it.
                        val type =
                            if (isRegister) 100 else enterType
                        navigateToVerify(
                            type
                        )
                    }
                } else
                    showToastMessage("" + it.error)
            }
        }
    }

    /** 显示上次登录的邮箱*/
    private fun bindPhoneMode() {
        // Fills the screen for enterType 301 with the last login email. The code button gets the
        // email auth code label; the other mode leaves that button's text unchanged.
        account = SpHoldHelper.lastLoginEmail
        binding.tvLoginNum.text = account
        binding.tvLoginTypeLeft.text = getString(R.string.login_by_phone)
        binding.btnGetAuthCode.text = getString(R.string.obtain_email_auth_code)
    }

    /** 显示上次登录的手机号*/
    private fun bindEmailMode() {
        // Fills the screen for enterType 101 with the last login phone, stored with a hyphen
        // between zone and number.
        account = SpHoldHelper.lastLoginPhone
        // For example, a stored value "1-5550100" is shown as "+1 5550100"; every hyphen becomes a
        // space.
        binding.tvLoginNum.text = "+${account.replace("-", " ")}"
        binding.tvLoginTypeLeft.text = getString(R.string.login_by_email)
    }

    override fun onEvent(tag: String, any: Any?) {
        when (tag) {
            "dispose_success_finish" -> {
                // The verify screen posts it sticky; handled here, so later login screens keep open.
                BusProxy.removeSticky(tag)
                finish()
            }
        }
    }

    /**
     * 跳转到验证码发送和验证界面
     */
    private fun navigateToVerify(
        enterType: Int,
        isRegister: Boolean = true,
        isOverMaxVerifyCount: Boolean = false
    ) {
        val parsePhoneAndZone = SpUserHelper.parsePhoneAndZone(account)
        val postcard =
            ARouter.getInstance().build("/user/PhoneEmailVerifyActivity")
                .withInt("enterType", enterType)
                .withInt(
                    "zone", if (Constants.isProvisionalCode(enterType)) {
                        // The zone is taken from the parsed account only when
                        // Constants.isProvisionalCode accepts the given type; otherwise 0 is sent.
                        parsePhoneAndZone.second
                    } else
                        0
                )
                .withString("verifyNum", parsePhoneAndZone.first)
                .withString(
                    "oldBind", account
                )
        // The sign is added as serialized bytes only when it is non-null; otherwise the extra is
        // left out.
        sign?.apply {
            postcard.withByteArray(
                "sign",
                this.toByteArray()
            )
        }
        // The route is started for a result with request code 0. This screen stays open until the
        // verify flow posts "dispose_success_finish".
        postcard.navigation(this@PhoneEmailSaveActivity, 0)
    }

    override fun onDestroy() {
        // Both the bus listener and the view model's TCP listener are removed before the base
        // class tears down. This keeps later events from reaching a destroyed activity.
        BusProxy.unregister(this)
        vm.unregisterTcpListener()
        super.onDestroy()
    }
}
