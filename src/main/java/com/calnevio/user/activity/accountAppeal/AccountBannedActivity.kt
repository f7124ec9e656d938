/*
 * Shows a banned account's ban details and sends the user on to an appeal, the appeal result, or a
 * fresh login. The entry type read from the intent decides how the user proves identity: a phone
 * or email code entered in an embedded code fragment, a password passed in the intent, or nothing,
 * which leads back to login. Ban details arrive through vm.ldBanReason after initObservers
 * requests them. A successful verification emits ldAppealLogin, and onContinue then picks the next
 * screen from the ban end time and whether an appeal was already submitted. A bus event marks the
 * appeal as submitted while this screen is open.
 */
package com.calnevio.user.activity.accountAppeal

import android.widget.Checkable
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAccountBannedBinding
import com.calnevio.user.fragment.PhoneEmailCodeAuthBaseFragment
import com.calnevio.user.vm.AccountAppealVM
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

@Route(path = "/user/AccountBannedActivity")
class AccountBannedActivity : BaseMvvmActivity<ActivityAccountBannedBinding>(), BusProxy.OnBusEvent {

    companion object {
        const val EXTRA_ENTER_TYPE = "enterType"
        const val ENTER_TYPE_NONE = "none"
        const val ENTER_TYPE_PHONE = "phone"
        const val ENTER_TYPE_EMAIL = "email"
        const val ENTER_TYPE_PWD = "pwd"
        const val EXTRA_BAN_PWD = "banPwd"
    }

    @InjectVm
    private lateinit var vm: AccountAppealVM
    /**
     * Null until the ban reason arrives, then taken from the server; the bus event forces it to
     * false.
     */
    private var canCommit: Boolean? = null

    /** 是否已经提交过申诉 */
    private var hasCommit = false
    /**
     * Ban end time in milliseconds, compared with server time in onContinue. It stays 0 until the
     * ban reason arrives, so continuing before then is treated as an expired ban.
     */
    private var etm = 0L
    private var enterType: String = ENTER_TYPE_NONE
    private var banPwd: String = ""

    // 手机验证/邮箱验证 进入到此页面 手机号、邮箱
    private val fragment: PhoneEmailCodeAuthBaseFragment by lazy {
        PhoneEmailCodeAuthBaseFragment()
    }

    /**
     * Clears the cached appeal target and user id so the next login starts without appeal state,
     * opens ID login and closes this screen.
     */
    private fun resetAppealAndLogin() {
        SpHoldHelper.instance.apply {
            appealTextTo = ""
            appealTimeUser = 0L
        }
        ArouterUtils.instance.openIdLogin(this)
        finish()
    }

    /**
     * Hides the code panel and clears its input first, so the user returns to the plain button
     * view. The expiry check comes before hasCommit, so an expired ban always leads to re-login,
     * even if an appeal exists. It uses server time rather than the device clock.
     */
    private fun onContinue() {
        binding.fLayoutFill.isGone = true
        fragment.clearCodeInput()
        if (etm <= ServerSync.instance.getServerTime()) {
            // 封禁已到期，需要重新登录
            showUnbindDialog()
        } else if (hasCommit) {
            // 已经提交过申诉
            ArouterUtils.instance.openAccountAppealResult(vm.banXid)
        } else {
            // 还没有申诉过，跳转到申诉页面
            ArouterUtils.instance.openAccountAppeal(vm.banXid)
        }
    }

    override fun createBinding() = ActivityAccountBannedBinding.inflate(layoutInflater)

    override fun initData() {
        enterType = intent.getStringExtra(EXTRA_ENTER_TYPE) ?: ENTER_TYPE_NONE
        banPwd = intent.getStringExtra(EXTRA_BAN_PWD) ?: ""
        val verifyNum = intent.getStringExtra("verifyNum") ?: ""
        // -1 marks a missing zone; phone entry rejects any negative zone.
        val banZone = intent.getIntExtra("banZone", -1)
        // A uid of 0 means the extra is absent, so the stored appealTimeUser is kept. Email
        // verification later reads it.
        intent.getLongExtra("uid", 0L).let {
            if (it != 0L) {
                SpHoldHelper.instance.appealTimeUser = it
            }
        }
        when (enterType) {
            ENTER_TYPE_PHONE -> {
                // Phone entry needs both a number and a zone. On failure it toasts, finishes and
                // returns before the bus registration below.
                if (verifyNum.isEmptyText() || banZone < 0) {
                    showToast(R.string.data_error)
                    finish()
                    return
                }
                fragment.putArguments(
                    103,
                    verifyNum,
                    banZone,
                    smsUseType = PbTypes.SmsUsageType.SUT_None
                )
                // Adds the code fragment at once. The container is shown only when a code is sent,
                // and the AllowingStateLoss variant does not throw if state was already saved.
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fLayoutFill,
                        fragment,
                        fragment.javaClass.simpleName
                    ).commitNowAllowingStateLoss()
            }

            ENTER_TYPE_EMAIL -> {
                if (verifyNum.isEmptyText()) {
                    showToast(R.string.data_error)
                    finish()
                    return
                }
                // Email entry sets the fragment's arguments directly instead of using
                // putArguments.
                fragment.arguments = bundleOf(
                    "enterType" to 303,
                    "email" to verifyNum
                )
                supportFragmentManager.beginTransaction()
                    .add(R.id.fLayoutFill, fragment, fragment.javaClass.simpleName)
                    .commitNowAllowingStateLoss()
            }

            // Password entry adds no fragment; the password is checked only when the appeal button
            // is pressed.
            ENTER_TYPE_PWD -> {
                if (banPwd.isEmptyText()) {
                    showToast(R.string.data_error)
                    finish()
                    return
                }
            }

            else -> {}
        }
        // Registered only after the entry data has been validated.
        BusProxy.instance.register(this, "bus_appeal_post_commit")
    }

    /**
     * Any event on the registered tag counts as a submitted appeal, so onContinue then opens the
     * result page instead of the appeal form.
     */
    override fun onEvent(tag: String, data: Any?) {
        canCommit = false
        hasCommit = true
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        // Server values replace the local flags; etm is kept for the expiry check in onContinue.
        vm.ldBanReason.observe(this) {
            canCommit = it.canCommit
            hasCommit = it.hasCommit
            etm = it.etm
            binding.tvId.text = it.xid ?: ""
            binding.tvBannedTm.text =
                TimeUtils.millis2String(it.stm, "yyyy/MM/dd HH:mm:ss")
            // 解封时间
            binding.tvBannedRelieveTm.text =
                TimeUtils.millis2String(it.etm, "yyyy/MM/dd HH:mm:ss")
            // 原因
            binding.tvBannedReason.text = it.reason
        }
        // Emitted after verification succeeds; it closes the loading dialog and moves on.
        vm.ldAppealLogin.observeInFront {
            dismissLoadingDialog()
            onContinue()
        }
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBarListeners(binding.titleBar, onLeftClick = {
            handleBack()
        })
        binding.btnAppeal.apply {
            forbidAccessibility()
            setOnClickListener {
                val t = System.currentTimeMillis()
                // Ignores repeat taps within 800 ms. For example, taps at 1000 and 1500 ms differ
                // by 500, so the second is dropped.
                if (t - lastClickTime > 800 || this is Checkable) {
                    // 800ms内不能重复点击(非checkable控件)
                    lastClickTime = t
                    when {
                        // An empty appealTextTo means no verification is cached, so the user must
                        // verify by the entry type. Otherwise the screen skips verification and
                        // continues.
                        SpHoldHelper.instance.appealTextTo.isEmptyText() -> {
                            when (enterType) {
                                ENTER_TYPE_PHONE -> {
                                    binding.fLayoutFill.isGone = false
                                    fragment.postSmsCodeSend()
                                }

                                ENTER_TYPE_EMAIL -> {
                                    binding.fLayoutFill.isGone = false
                                    fragment.postEmailCodeSend()
                                }

                                ENTER_TYPE_PWD -> {
                                    loadingDialog?.show()
                                    vm.verifyPwdAndAppealLogin(banPwd)
                                }

                                else -> {
                                    showToast(R.string.token_fail_please_login_again)
                                    resetAppealAndLogin()
                                }
                            }
                        }

                        else -> onContinue()
                    }
                }
            }
        }
        // For phone, the view model verifies the code with the fragment's phone, zone and sendId.
        // For email, the fragment verifies it and later delivers a signature through
        // setSignCallback.
        fragment.setInputListener { code ->
            loadingDialog?.show()
            if (enterType == ENTER_TYPE_PHONE) {
                vm.verifyPhoneAndAppealLogin(
                    fragment.phone, fragment.zone, code, fragment.sendId
                )
            } else if (enterType == ENTER_TYPE_EMAIL) {
                fragment.verifyEmailCode(code, SpHoldHelper.instance.appealTimeUser)
            }
        }
        // 签名回调
        fragment.setSignCallback { sign: PbSign.Sign ->
            vm.loginGetTempTokenCatch(sign, PbAppeal.AppealSignType.Email)
        }
    }

    /**
     * Back first closes an open code panel. Only then does it leave: with no entry type it resets
     * and logs in again, otherwise it just finishes.
     */
    private fun handleBack() {
        if (binding.fLayoutFill.isVisible) {
            binding.fLayoutFill.isGone = true
            fragment.clearCodeInput()
        } else if (enterType == ENTER_TYPE_NONE) {
            // 重置缓存并重新登录
            resetAppealAndLogin()
        } else {
            finish()
        }
    }

    /**
     * System back follows the same path as the title bar's back button.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * The dialog's only action resets the appeal cache and opens login.
     */
    private fun showUnbindDialog() {
        TipsDialog.builder.create(this)
            .titleRes(R.string.notice_soft)
            .messageRes(R.string.unbind_notice)
            .rightButtonRes(R.string.login_now, listener = {
                resetAppealAndLogin()
            })
            .build().show()
    }

    override fun initObservers() {
        super.initObservers()
        // Loads the ban details that the ldBanReason observer in initViews shows.
        vm.obtainBanReason()
    }

    override fun onDestroy() {
        // Unregisters before the base teardown so no bus event reaches a destroyed activity.
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }
}
