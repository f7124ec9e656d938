/*
 * Shows the user's bound phone or email in masked form and starts the flows that change it.
 * initData reads the "enterType" extra, closes the screen on any value except "exchange_phone" or
 * "exchange_email", and fills the views for that type. It may also request a device sign while a
 * loading dialog blocks outside touches. The change button opens the modify screen directly, while
 * the second link first verifies the user through the other contact method or the login password.
 * onActivityResult then passes the returned "verify_sign" bytes to the next screen and closes this
 * one, and a bus event can also close it.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPhoneNumBindedBinding
import com.calnevio.user.vm.AccountVerifyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.im.PbTypes

/**
 * The route path names only the phone case, but this one activity serves both phone and email,
 * chosen by the enterType extra.
 */
@Route(path = "/user/PhoneNumBindedActivity")
class PhoneEmailBindedActivity :
    BaseMvvmActivity<ActivityPhoneNumBindedBinding>(),
    BusProxy.OnBusEvent {

    /**
     * Filled by the injection annotation; initData and initViews both use it.
     */
    @InjectVm
    private lateinit var vmVerify: AccountVerifyVM

    /**
     * Assigned in initData before any click can fire; every click handler and result branch
     * compares it with the two literal values.
     */
    private lateinit var enterType: String //手机或邮箱的类型 exchange_phone exchange_email
    /**
     * These request codes go to the verify screens, and onActivityResult matches on them to pick
     * the next modify screen.
     */
    private val emailRequestCode = 303
    private val phoneRequestCode = 103
    private val exchangeRequestCode = 203

    override fun createBinding(): ActivityPhoneNumBindedBinding = ActivityPhoneNumBindedBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        initTitleBar(binding.titleBar)
        binding.btnExchange.apply {
            forbidAccessibility(this)
            setOnClickListener {
                // A click counts only if more than 800 ms have passed since the last recorded
                // click, so two taps 500 ms apart open one screen; views that are Checkable skip
                // the delay.
                if (System.currentTimeMillis() - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(System.currentTimeMillis())
                    // Each settings check stops before navigation and shows only a toast, leaving
                    // this screen open.
                    if (enterType == "exchange_phone" && SpUserHelper.hasBit38Set()) {
                        showToast(R.string.user_close_phone_login_open_retry)
                        return@setOnClickListener
                    }
                    if (enterType == "exchange_email" && SpUserHelper.hasBit36Set(SpUserHelper.userPubSet.inv())) {
                        showToast(R.string.user_close_email_login_open_retry)
                        return@setOnClickListener
                    }
                    ARouter.getInstance()
                        .build("/user/PhoneEmailModify1Activity")
                        .withString("enterType", enterType)
                        .navigation()
                    // Closed after routing, so going back from the modify screen skips this one.
                    finish()
                }
            }
        }
        binding.tvPhoneIsNotUse.apply {
            forbidAccessibility(this)
            setOnClickListener {
                if (System.currentTimeMillis() - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(System.currentTimeMillis())
                    // pendingFlag is a nullable Boolean. Only an explicit true shows the choice
                    // sheet; false or null goes straight to verification through the other contact
                    // method.
                    if (Constants.pendingFlag == true && enterType == "exchange_phone") {
                        val bottomDialogList: ArrayList<BottomPushDialogBean> = arrayListOf(
                            BottomPushDialogBean(UiUtil.getString2(R.string.email_verify)),
                            BottomPushDialogBean(UiUtil.getString2(R.string.login_pwd_verify)),
                        )
                        val dialog = BottomPushDialog(
                            this@PhoneEmailBindedActivity,
                            bottomDialogList,
                            object : BottomPushDialog.OnDialogItemClickListener {
                                override fun onItemClick(
                                    itemView: View,
                                    position: Int,
                                    dialog: BottomPushDialog,
                                ) {
                                    dialog.dismiss()
                                    // Position 0 is the email-verify entry and 1 the
                                    // login-password entry; any other position only dismisses the
                                    // sheet.
                                    when (position) {
                                        0 -> {
                                            startVerifyFlow()
                                        }

                                        1 -> {
                                            // With no login password set, a toast is shown and the
                                            // return leaves only the listener, with the sheet
                                            // already dismissed.
                                            if (!SpUserHelper.isSetLoginPwd) {
                                                showToast(R.string.please_set_login_pwd_first)
                                                return
                                            }
                                            // The result comes back to onActivityResult under
                                            // exchangeRequestCode.
                                            ArouterUtils.openVerifyLoginPwd(
                                                this@PhoneEmailBindedActivity,
                                                exchangeRequestCode,
                                            )
                                        }
                                    }
                                }
                            },
                        )
                        dialog.show()
                        return@setOnClickListener
                    }
                    startVerifyFlow()
                }
            }
        }
    }

    override fun initData() {
        // A missing extra becomes "", so the empty check below closes the screen.
        enterType = intent.getStringExtra("enterType") ?: ""
        if (TextUtils.isEmpty(enterType)) {
            finish()
            return
        }
        // Only the two known types get past here; any other value closes the screen before any
        // view is filled.
        if (enterType != "exchange_phone") {
            if (enterType != "exchange_email") {
                finish()
                return
            }
        }
        setStatusBarColorValue(UiUtil.getThemeColor(this, R.attr.window_background))
        if (enterType == "exchange_phone") {
            //手机号
            binding.titleBar.setTitleText(getString(R.string.bind_phone))
            binding.imgView.setImageResource(UiUtil.getAttrDrawableRes(this, R.attr.icon_phone_binded))
            binding.tvPhone.text = SimpleUtils.maskPhone(SpUserHelper.phone)
            binding.tvBindNotice.text = getString(R.string.bind_phone_your_account_safe)
            binding.btnExchange.text = getString(R.string.modify_bind_phone)
            binding.tvPhoneIsNotUse.visibility = View.VISIBLE
        } else {
            //邮箱
            binding.titleBar.setTitleText(getString(R.string.bind_email))
            binding.imgView.setImageResource(UiUtil.getAttrDrawableRes(this, R.attr.icon_email_binded))
            binding.tvPhone.text = SimpleUtils.maskEmail(SpUserHelper.email)
            binding.tvBindNotice.text = getString(R.string.bind_email_your_account_safe)
            binding.btnExchange.text = getString(R.string.modify_bind_email)
            // In the email case the link's visibility is not set here; only its text changes.
            binding.tvPhoneIsNotUse.text = UiUtil.getString2(R.string.email_is_changed)
        }
        // Registered only after validation passes; onDestroy unregisters in every case.
        BusProxy.register(this, "bind_modify_phone_success_notify_view")
        // While pendingFlag is still unset, a device sign is requested. The dialog cannot be
        // closed by an outside touch until ldRegisterDeviceSign or errorLiveData emits in
        // initViews.
        if (null == Constants.pendingFlag) {
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
            vmVerify.getRegisterDeviceSign()
        }
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "bind_modify_phone_success_notify_view" -> {
                // This tag closes the screen, because the binding it shows is no longer current.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A result with no intent, or no "verify_sign" bytes, is ignored without feedback.
        if (intent == null) {
            return
        }
        try {
            val signBytes = intent.getByteArrayExtra("verify_sign") ?: return

            // Trace: email verification is started with code 303 and its sign is forwarded with
            // 104; phone verification is started with 103 and forwarded with 304.
            if (requestCode == this.phoneRequestCode) {
                ArouterUtils.openPhoneEmailEachOtherModifyBySign(signBytes, 304)
                finish()
            } else if (requestCode == this.emailRequestCode) {
                ArouterUtils.openPhoneEmailEachOtherModifyBySign(signBytes, 104)
                finish()
            } else if (requestCode == this.exchangeRequestCode) {
                // exchangeRequestCode is issued only from the phone-type sheet, and only the phone
                // type acts on it.
                if (enterType == "exchange_phone") {
                    //通过登录密码验证后修改手机
                    ArouterUtils.openModifyPhoneByVerifyLoginPwd(signBytes)
                    finish()
                }
            }
        } catch (e: Exception) {
            // Any exception while reading the sign or routing shows a generic failure toast, and
            // the screen stays open.
            showToast(R.string.verify_fail)
        }
    }

    override fun onDestroy() {
        // Unregistered before super, so the close tag no longer reaches this activity once it is
        // being destroyed.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()
        // Both observers close the loading dialog; an error is also passed to showViewError.
        vmVerify.errorLiveData.observe(this) { error ->
            dismissLoadingDialog()
            showViewError(error)
        }
        vmVerify.ldRegisterDeviceSign.observe(this) {
            dismissLoadingDialog()
            // Lets outside touches cancel the dialog again once the sign has arrived.
            loadingDialog?.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Verifies through the other contact method: a phone change needs a bound email, and an email
     * change needs a bound phone. Each branch first checks for that binding and a settings bit,
     * and stops with a toast if either check fails.
     */
    private fun startVerifyFlow() {
        if (enterType == "exchange_phone") {
            if (SpUserHelper.email.isEmptyOrNull()) {
                //未绑定邮箱
                showToast(R.string.not_bind_email)
                return
            }
            if (SpUserHelper.hasBit36Set(SpUserHelper.userPubSet.inv())) {
                showToast(R.string.user_close_email_login_open_retry)
                return
            }
            // The verify screen gets enterType 303, the same value as emailRequestCode, so its
            // result returns under 303.
            ArouterUtils.openPhoneVerify(this, emailRequestCode, enterType = 303)
        } else {
            if (SpUserHelper.phone.isEmptyOrNull()) {
                //未绑定手机
                showToast(R.string.not_bind_phone)
                return
            }
            if (SpUserHelper.hasBit38Set()) {
                showToast(R.string.user_close_phone_login_open_retry)
                return
            }
            // Passes the SMS usage type for modifying the email; the result returns under code
            // 103.
            ArouterUtils.openPhoneVerify(
                this,
                phoneRequestCode,
                enterType = 103,
                smsUseType = PbTypes.SmsUsageType.SUT_ModifyEmail,
            )
        }
    }
}
