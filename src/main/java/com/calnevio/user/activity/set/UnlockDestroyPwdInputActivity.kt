/*
 * One password-entry screen runs several flows, picked by the "extra_login_unlock_destroy_type"
 * extra: entering the unlock password ("pwd_input"), and verifying, setting or modifying an unlock
 * or destroy password. Each full-length entry in passwordView fires the text watcher. The watcher
 * dispatches by type to a handler that checks a local hash, advances the shared step counter, or
 * sends a request through SecurityPrivacyVM. The answers come back to the LiveData observers in
 * initViews, which navigate, set a result, reset step state or finish. updateTexts rebuilds the
 * title and hint from type and step after every change.
 */
package com.calnevio.user.activity.set

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySetPasswordInputBinding
import com.calnevio.user.dialog.VerifySecuQuesDialog
import com.calnevio.user.vm.SecurityPrivacyVM
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.components.SimpleTextWatcher
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbUser

@Route(path = "/user/UnlockDestroyInputActivity")
class UnlockDestroyPwdInputActivity : BaseMvvmActivity<ActivitySetPasswordInputBinding>() {

    /**
     * Never assigned in this class; it is filled through the InjectVm annotation, and initViews
     * observes its LiveData.
     */
    @InjectVm
    private lateinit var vm: SecurityPrivacyVM

    /** 设置解锁密码/设置毁灭密码/验证毁灭密码 */
    private var type = ""

    /**
     * 1-based position in the multi-entry flows: set uses steps 1–2 (new, confirm), modify uses
     * 1–3 (old, new, confirm); updateTexts reads it to choose the hint.
     */
    private var step = 1

    /**
     * Holds the old password entered at modify step 1 and is sent as the first argument of
     * vm.modifyPwd; the set flow only ever clears it.
     */
    private var firstPwd = ""
    /**
     * Holds the new password from modify step 2 or set step 1, and the next entry is compared
     * against it.
     */
    private var confirmPwd = ""

    /**
     * Read from the "sign" extra, so null when that extra is absent; only the type_unlock_set
     * request passes it to vm.setPwd.
     */
    private var signData: ByteArray? = null

    /** Set at this screen's own request: the app-wide view model replays an earlier screen's result. */
    private var requested = false

    override fun initEvent() {
        super.initEvent()
        binding.titleBar.setOnTitleBarClickListener(object :
            GeneralTitleBar.OnTitleBarClickListener {
            // viewId is not checked, so any title-bar click takes this path. Outside "pwd_input"
            // it simply closes; in "pwd_input", where back is blocked, it offers logout instead.
            override fun onTitleBarClick(viewId: Int) {
                if (type != "pwd_input") {
                    finish()
                    return
                }
                // Hides the keyboard first so the confirmation dialog is not covered by it.
                KeyboardUtils.hideSoftInput(window)
                val instance: TipsDialog.BUILD.Builder = TipsDialog.BUILD.create(this@UnlockDestroyPwdInputActivity)
                    .messageRes(R.string.is_log_out)
                    .leftButtonRes(R.string.cancel, UiUtil.instance.getColor(R.color.color_007EFA))
                    .rightButtonRes(
                        R.string.sure, UiUtil.instance.getColor(R.color.color_007EFA)
                    ) {
                        // Logout runs only on the confirm button; cancel just closes the dialog
                        // and leaves the user on this screen.
                        UserHelper.logout()
                    }
                instance.build().show()
            }

        })

        // The same watcher instance is removed in onDestroy, which is why it is kept as a field.
        binding.passwordView.addTextChangedListener(textWatcher)

        binding.tvForgetPwd.also { forgetPwd ->
            forgetPwd.forbidAccessibility()

            forgetPwd.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val curClickTime = System.currentTimeMillis()
                    // Debounces taps: a tap counts only if more than 800 ms passed since the last
                    // accepted one, or if the view is Checkable. Example: accepted at 1000 ms, a
                    // tap at 1500 ms is dropped (500 ≤ 800), one at 1900 ms opens the dialog.
                    if (curClickTime - forgetPwd.getLastClickTime() > 800L || forgetPwd is Checkable) {
                        forgetPwd.setLastClickTime(curClickTime)

                        VerifySecuQuesDialog(
                            this@UnlockDestroyPwdInputActivity,
                            object : VerifySecuQuesDialog.Listener {
                                override fun onVerifyPass(
                                    dialog: VerifySecuQuesDialog,
                                    reps: PbBottle.MomentVerifySecurityQuestionQueryResponse
                                ) {
                                    dialog.dismiss()
                                    // Once the security question passes, opens the forgot flow as
                                    // "type_unlock_forget" for "pwd_input" or any type_unlock*
                                    // type, otherwise "type_destroy_forget", passing the
                                    // response's signatureSign bytes as "secuQuesSign".
                                    ARouter.getInstance()
                                        .build("/user/ForgetUnlockDestroyPwdActivity")
                                        .withString(
                                            "enterType",
                                            if (listOf("pwd_input").contains(type) || type.startsWith(
                                                    "type_unlock"
                                                )
                                            ) "type_unlock_forget" else "type_destroy_forget"
                                        )
                                        .withByteArray(
                                            "secuQuesSign",
                                            reps.signatureSign.toByteArray()
                                        )
                                        .navigation()
                                }

                            }, false
                        ).show()
                    }
                }

            })

        }

    }

    override fun initData() {
        // orEmpty turns a missing extra into "", which the next check rejects by closing the
        // screen.
        type = intent.getStringExtra("extra_login_unlock_destroy_type").orEmpty()
        if (TextUtils.isEmpty(type)) {
            finish()
            return
        }
        // Every listed type except "pwd_input" already starts with one of the two prefixes, so the
        // accepted set is "pwd_input" plus any string starting with type_unlock or type_destroy.
        if (!listOf(
                "pwd_input", "type_unlock_input", "type_destroy_input", "type_destroy_verify"
            ).contains(type) && !type.startsWith("type_unlock") && !type.startsWith("type_destroy")
        ) {
            finish()
            return
        }
        signData = intent.getByteArrayExtra("sign")
        updateTexts()
        // "pwd_input" shows a switch-account label (its click leads to the logout dialog); every
        // other type shows a close label.
        binding.titleBar.setRightText(
            if (type == "pwd_input") R.string.switch_account else R.string.close
        )
        // Only the two set types hide the forgot-password link; every other type shows it.
        binding.tvForgetPwd.isVisible =
            !(type == "type_unlock_set" || type == "type_destroy_set")
        SimpleUtils.focusEditText(this, binding.passwordView)
    }

    /**
     * In "pwd_input" mode every exit passes through here, including a correct password in
     * verifyLockPwd. The idle mark Constants.userId2 is therefore set to Long.MAX_VALUE before the screen closes.
     */
    override fun finish() {
        if (type == "pwd_input") {
            Constants.userId2 = Long.MAX_VALUE
        }
        super.finish()
    }

    override fun initViews() {
        super.initViews()
        // A 401 code counts as a wrong password: the whole flow restarts at step 1 with all stored
        // entries cleared, plus a toast. Any other error goes to showViewError, which leaves the
        // step state as it is.
        vm.errorLiveData.observe(this) {
            if (!requested) return@observe
            dismissLoadingDialog()
            if (it.code == 401) {
                // The clear is posted 150 ms later, and it sets the field to empty text, which the
                // watcher ignores, so it triggers no new request.
                UiUtil.instance.postDelayed(150L) {
                    step = 1
                    firstPwd = ""
                    confirmPwd = ""
                    binding.passwordView.text = ""
                    updateTexts()
                }
                showResourceToast(R.string.pwd_error)
            } else {
                showViewError(it)
            }
        }
        // On a successful set, the type is returned as the result before finish so the caller
        // receives it. Then SetUnlockPwdActivity opens with the base type ("type_unlock" or
        // "type_destroy") and the entered password.
        vm.ldSetLoginUnlockDestroy.observe(this) {
            if (!requested) return@observe
            dismissLoadingDialog()
            showResourceToast(R.string.setting_success)
            val intent = Intent()
            intent.putExtra("extra_login_unlock_destroy_type", type)
            setResult(Activity.RESULT_OK, intent)

            ARouter.getInstance()
                .build("/user/SetUnlockPwdActivity")
                .withString("extra_login_unlock_destroy_type",
                    if (type.startsWith("type_unlock")) "type_unlock" else "type_destroy"
                )
                .withString("extra_input_pwd", binding.passwordView.text.toString())
                .navigation()

            finish()
        }
        vm.ldVerifyDestroyPwd.observe(this) {
            if (!requested) return@observe
            dismissLoadingDialog()
            // Only "type_destroy_verify" returns a result or shows an error toast; for other types
            // a true value opens the set screen with the trimmed entry, and false leaves the input
            // untouched.
            when (type) {
                "type_destroy_verify" -> {
                    if (it) {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(
                                "extra_login_unlock_destroy_type",
                                "type_destroy_verify"
                            )
                        )
                        finish()
                    } else {
                        showResourceToast(R.string.pwd_error)
                    }
                }
                else -> {
                    if (it) {
                        navigateToSetPwd(binding.passwordView.text.toString().trim())
                    }
                }
            }
        }

        vm.ldVerifyUnlockPwd.observe(this) {
            if (!requested) return@observe
            dismissLoadingDialog()
            // A false value only dismisses the loading dialog. On true, "type_unlock_input" moves
            // to the set screen; other types close, and in "pwd_input" that close also sets the
            // idle mark through finish.
            if (it) {
                if (type == "type_unlock_input") {
                    navigateToSetPwd(binding.passwordView.text.toString().trim())
                } else {
                    finish()
                }
            }

        }

        vm.ldModifyPwd.observe(this) {
            if (!requested) return@observe
            dismissLoadingDialog()
            // Success returns the new password as "extra_new_pwd"; failure restarts at step 1
            // after the delay, with no toast from this observer.
            if (it) {
                showResourceToast(R.string.modify_pwd_success)
                setResult(Activity.RESULT_OK, Intent().putExtra("extra_new_pwd", binding.passwordView.text.toString()))
                finish()
            } else {
                // 延迟后重置所有输入框
                UiUtil.instance.postDelayed(150L) {
                    step = 1
                    firstPwd = ""
                    confirmPwd = ""
                    binding.passwordView.text = ""
                    updateTexts()
                }
            }
        }
        // Unlike the other observers this one does not check requested; a true value logs out via
        // UserHelper.logout(false).
        vm.ldDestroyAccount.observe(this) {
            if (it) {
                UserHelper.logout(false)
            }
        }
    }

    override fun onBackPressed() {
        // In "pwd_input" back does nothing, so the screen can only be left by a correct password
        // or the title-bar logout.
        if (type != "pwd_input") {
            super.onBackPressed()
        }
    }

    private val textWatcher = object : SimpleTextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = binding.passwordView.text ?: ""
            // Acts only once the field holds exactly maxInputLength characters, so each full
            // entry triggers one step. The posted clears elsewhere set the text to empty, which
            // this check ignores.
            if (!TextUtils.isEmpty(text) && text.length == binding.passwordView.maxInputLength) {
                // Set before dispatch so the observers accept the answer to whatever request the
                // branch sends; a type matching no branch only sets the flag.
                requested = true
                when (type) {
                    //验证
                    "type_unlock_input", "type_destroy_input" -> {
                        verifyInputPwd(type)
                    }

                    //设置
                    "type_unlock_set", "type_destroy_set" -> {
                        handleSetPwdInput(text.toString())
                    }

                    //修改
                    "type_destroy_modify", "type_unlock_modify" -> {
                        handleConfirmPwd(text.toString())
                    }

                    //验证毁灭密码
                    "type_destroy_verify" -> {
                        verifyDestroyPwd()
                    }

                    //输入解锁密码
                    "pwd_input" -> {
                        verifyLockPwd()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Detached before the view is torn down so the watcher stops reacting to this screen's
        // field.
        binding.passwordView.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    override fun createBinding(): ActivitySetPasswordInputBinding =
        ActivitySetPasswordInputBinding.inflate(layoutInflater)

    private fun updateTexts() {
        val pwdType: String
        val colorId: Int
        // Unlock types and "pwd_input" use the unlock label in blue (color_007EFA); every other
        // type uses the destroy label in red (color_F04B3C).
        if (type.startsWith("type_unlock") || type == "pwd_input") {
            pwdType = getString(R.string.unlock_pwd)
            colorId = getColorCompat(R.color.color_007EFA)
        } else {
            pwdType = getString(R.string.destory_pwd)
            colorId = getColorCompat(R.color.color_F04B3C)

        }
        val title: String
        val hint: String

        when (type) {
            "type_unlock_modify", "type_destroy_modify" -> {
                title = getString(R.string.modify_def, pwdType)
                // The modify hint follows the step: old password, then new, then confirm; any
                // other step value gives an empty hint.
                hint = when (step) {
                    1 -> getString(R.string.input_old_def, pwdType)
                    2 -> getString(R.string.set_your_def, pwdType)
                    3 -> getString(R.string.sure_your_def, pwdType)
                    else -> ""
                }
            }

            "type_unlock_input", "type_destroy_input", "type_destroy_verify", "pwd_input" -> {
                title = pwdType
                hint = getString(R.string.please_input_def, pwdType)
            }

            "type_unlock_set", "type_destroy_set" -> {
                title = getString(R.string.setting_def, pwdType)
                // Step 1 asks to set the password; every later step shows the confirm hint.
                hint = if (step == 1) getString(R.string.set_your_def, pwdType) else
                    getString(R.string.sure_your_def, pwdType)

            }

            else -> {
                title = ""
                hint = ""
            }
        }
        binding.tvForgetPwd.text = getString(R.string.forget_def, pwdType)
        binding.titleBar.setTitleText(title.orEmpty())

        // Colors from the first occurrence of the password label to the end of the hint. Example:
        // a 20-character hint with the label at index 8 colors characters 8–19; if the label is
        // absent, the hint is shown plain.
        val index = hint.indexOf(pwdType)
        if (index >= 0) {
            val spannableStringBuilder = SpannableString(hint)
            val colorSpan = ForegroundColorSpan(colorId)
            spannableStringBuilder.setSpan(
                colorSpan, index, hint.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvInputHint.text = spannableStringBuilder
        } else {
            binding.tvInputHint.text = hint
        }
    }

    /**
     * Compares the value SimpleUtils.encryptPwd gives for the trimmed entry with a stored value:
     * userPubSha1 for unlock, devicePubSha1 for destroy. A match goes straight to the set screen
     * with no request; otherwise the server check runs and its observer decides.
     */
    private fun verifyInputPwd(verifyType: String) {
        val pwd = binding.passwordView.text.toString().trim()
        when (verifyType) {
            "type_unlock_input" -> {
                val localPwd = SpHoldHelper.userPubSha1
                //本地验证密码
                if (localPwd != SimpleUtils.encryptPwd(pwd)) {
                    //服务端验证密码
                    loadingDialog?.show()
                    vm.verifyPwdForSRP(pwd, PbUser.UserPasswordSwitches.UPS_Lock, true)
                } else {
                    navigateToSetPwd(pwd)
                }

            }

            "type_destroy_input" -> {
                val localPwd = SpHoldHelper.devicePubSha1
                if (localPwd != SimpleUtils.encryptPwd(pwd)) {
                    //服务端验证密码
                    loadingDialog?.show()
                    vm.verifyPwdForSRP(pwd, PbUser.UserPasswordSwitches.UPS_Destroy, true)
                } else {
                    navigateToSetPwd(pwd)
                }
            }
        }
    }

    /**
     * Sends the base type ("type_unlock" for any type_unlock* type, otherwise "type_destroy") with
     * the password, then closes this screen so it is not left in the back stack.
     */
    private fun navigateToSetPwd(pwd: String) {
        ARouter.getInstance().build("/user/SetUnlockPwdActivity")
            .withString(
                "extra_login_unlock_destroy_type",
                if (type.startsWith("type_unlock")) {
                    "type_unlock"
                } else {
                    "type_destroy"
                }
            )
            .withString("extra_input_pwd", pwd)
            .navigation()
        finish()
    }


    private fun handleConfirmPwd(pwd: String) {
        // Steps 1 and 2 store the entry and increment step at once; the field clears and the hint
        // updates 150 ms later.
        when (step) {
            1 -> {
                firstPwd = pwd
                step++
                UiUtil.instance.postDelayed(150L) {
                    binding.passwordView.text = ""
                    updateTexts()
                }
            }

            2 -> {
                confirmPwd = pwd
                step++
                UiUtil.instance.postDelayed(150L) {
                    binding.passwordView.text = ""
                    updateTexts()
                }
            }

            3 -> {
                // The entry is compared with confirmPwd, the new password from step 2; the old
                // password in firstPwd is not part of this comparison.
                if (pwd == confirmPwd) {

                    // When isPwdConflict returns true nothing is sent. Input silently
                    // returns to step 2, with confirmPwd cleared and the old password kept.
                    if (SimpleUtils.isPwdConflict(
                            binding.passwordView.text.toString(),
                            if (type.startsWith("type_unlock")) PbUser.UserPasswordSwitches.UPS_Lock
                            else PbUser.UserPasswordSwitches.UPS_Destroy
                        )
                    ) {
                        // 延迟后重置输入框
                        UiUtil.instance.postDelayed(150L) {
                            step = 2
                            confirmPwd = ""
                            binding.passwordView.text = ""
                            updateTexts()
                        }
                    } else {
                        loadingDialog?.show()
                        // Sends the old password from step 1 and the current entry; the answer
                        // arrives in the ldModifyPwd observer.
                        vm.modifyPwd(
                            firstPwd,
                            binding.passwordView.text.toString(),
                            if (type.startsWith("type_unlock")) PbUser.UserPasswordSwitches.UPS_Lock
                            else PbUser.UserPasswordSwitches.UPS_Destroy
                        )
                    }

                } else {
                    // 延迟后重置输入框
                    UiUtil.instance.postDelayed(150L) {
                        // A confirmation mismatch returns only to step 2, keeping the old
                        // password, and shows the toast after the reset.
                        step = 2
                        confirmPwd = ""
                        binding.passwordView.text = ""
                        updateTexts()
                        showResourceToast(R.string.not_same_with_old)
                    }
                }
            }
        }
    }

    private fun verifyDestroyPwd() {
        // The destroy password is always checked by the server here; no local hash comparison is
        // made.
        loadingDialog?.show()
        vm.verifyPwdForSRP(
            binding.passwordView.text.toString().trim(),
            PbUser.UserPasswordSwitches.UPS_Destroy,
            true
        )
    }

    private fun verifyLockPwd() {
        // The entry is used untrimmed here, unlike the other verify paths. A local match closes
        // the screen at once, while a mismatch asks the server with false as the third argument.
        val pwd = binding.passwordView.text.toString()
        if (SpHoldHelper.userPubSha1 == SimpleUtils.encryptPwd(pwd)) {
            finish()
        } else {
            loadingDialog?.show()
            vm.verifyPwdForSRP(pwd, PbUser.UserPasswordSwitches.UPS_Lock, false)
        }
    }

    /**
     * Set flow: step 1 stores the entry in confirmPwd, and step 2 must match it. A mismatch
     * returns to step 1 with a toast. A match that isPwdConflict rejects returns to step 1
     * without one.
     */
    private fun handleSetPwdInput(pwd: String) {
        when(step) {
            1 -> {
                confirmPwd = pwd
                step++
                UiUtil.instance.postDelayed(150L) {
                    binding.passwordView.text = ""
                    updateTexts()
                }
            }
            2 -> {
                // Only the two set types reach this method, so each branch below sends exactly one
                // setPwd request.
                if (pwd == confirmPwd) {
                    val isOldPwdSame = SimpleUtils.isPwdConflict(
                        binding.passwordView.text.toString(),
                        if (type.startsWith("type_unlock")) PbUser.UserPasswordSwitches.UPS_Lock
                        else PbUser.UserPasswordSwitches.UPS_Destroy
                    )
                    if (isOldPwdSame) {
                        // 延迟后重置所有输入框
                        UiUtil.instance.postDelayed(150L) {
                            step = 1
                            firstPwd = ""
                            confirmPwd = ""
                            binding.passwordView.text = ""
                            updateTexts()
                        }
                    }else {
                        // Only the unlock variant sends signData with its request; the destroy
                        // variant sends the password and status key alone.
                        if (type == "type_unlock_set") {
                            loadingDialog?.show()
                            vm.setPwd(
                                binding.passwordView.text.toString(),
                                "status_unlock_pwd",
                                signData
                            )
                        }

                        if (type == "type_destroy_set") {
                            loadingDialog?.show()
                            vm.setPwd(
                                binding.passwordView.text.toString(),
                                "status_destroy_pwd"
                            )
                        }
                    }
                } else {
                    // 延迟后重置所有输入框
                    UiUtil.instance.postDelayed(150L) {
                        step = 1
                        firstPwd = ""
                        confirmPwd = ""
                        binding.passwordView.text = ""
                        updateTexts()
                        showResourceToast(R.string.not_same_with_old)
                    }
                }


            }
        }


    }
}
