/*
 * Collects a new unlock or destroy password twice from a fixed-length password view, then submits
 * it through the view model using a sign passed in the intent. initView reads the entry type and
 * the serialized sign, and finishes the screen if the sign cannot be read. initEvent forwards each
 * full-length input to handlePasswordInput, which uses step and firstPassword as a two-stage state
 * machine. refreshTexts redraws the title and hint for the current step, and observeLiveData
 * closes the screen on success or shows the failure.
 */
package com.calnevio.user.activity.forgetPwd

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityForgetUnlockDestroyPwdBinding
import com.calnevio.user.vm.SecurityQuestionVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser

@Route(path = "/user/ForgetUnlockDestroyPwdActivity")
class ForgetUnlockDestroyPwdActivity : BaseMvvmActivity<ActivityForgetUnlockDestroyPwdBinding>() {
    /**
     * Any value containing "type_unlock" selects the lock wording, colour and conflict check, and
     * any other value selects the destroy ones; submission itself matches only the two exact
     * values below.
     */
    private var enterType = "type_unlock_forget" // 进来的类型
    // 1：第一次输入，2：确认输入
    private var step = 1
    private var firstPassword: String = ""
    /**
     * Filled in initView, which finishes the activity when it stays null, so the later non-null
     * assertions depend on that check.
     */
    private var sign: PbSign.Sign? = null
    @InjectVm
    private lateinit var vm: SecurityQuestionVM

    /**
     * Returns to the first entry but does not clear the view; every caller clears the text and
     * refreshes the hint itself.
     */
    private fun resetState() {
        step = 1
        firstPassword = ""
    }

    // 处理逻辑
    private fun handlePasswordInput(input: String) {
        when (step) {
            1 -> {
                // The first entry is kept only in memory. The delayed clear lets the last digit
                // show before the view empties, and the resulting empty text is ignored by the
                // watcher.
                firstPassword = input
                step = 2
                // 清空输入框，为第二次输入做准备
                UiUtil.postDelayed(150L) {
                    binding.passwordView.setText("")
                    refreshTexts()
                }
            }

            2 -> {
                if (input == firstPassword) {
                    val pwd = binding.passwordView.getText().toString()
                    // The confirmed password is checked against the lock or destroy switch chosen
                    // by the entry type; on a conflict both entries are discarded and input starts
                    // again from step 1.
                    if (SimpleUtils.isPwdConflict(
                            pwd,
                            if (enterType.contains("type_unlock")) PbUser.UserPasswordSwitches.UPS_Lock else PbUser.UserPasswordSwitches.UPS_Destroy
                        )
                    ) {
                        // 密码相同，请勿与原密码相同
                        UiUtil.postDelayed(150L) {
                            resetState()
                            binding.passwordView.setText("")
                            refreshTexts()
                        }
                    } else {
                        // Only these two exact entry types submit; the result arrives later
                        // through ldSetPwd or errorLiveData, where the loading dialog is
                        // dismissed.
                        if (enterType.equals("type_unlock_forget")) {
                            loadingDialog?.show()
                            vm.modifyUnlockDestroyPwdByQuestion(
                                binding.passwordView.getText().toString(),
                                sign!!,
                                PbUser.UserPasswordSwitches.UPS_Lock
                            )
                        }

                        if (enterType.equals("type_destroy_forget")) {
                            loadingDialog?.show()
                            vm.modifyUnlockDestroyPwdByQuestion(
                                binding.passwordView.getText().toString(),
                                sign!!,
                                PbUser.UserPasswordSwitches.UPS_Destroy
                            )
                        }
                    }
                } else {
                    // 密码不匹配
                    UiUtil.postDelayed(150L) {
                        // 重置状态
                        resetState()
                        binding.passwordView.setText("")
                        refreshTexts()
                        // The toast is shown after the reset, so the hint already asks for the
                        // first entry again.
                        showToast(R.string.not_same_with_old)
                    }
                }
            }
        }
    }

    private fun refreshTexts() {
        var key: String
        var color: Int
        if (enterType.contains("type_unlock")) {
            key = getString(R.string.unlock_pwd)
            color = getColorCompat(R.color.color_007EFA)
        } else {
            key = getString(R.string.destory_pwd)
            color = getColorCompat(R.color.color_F04B3C)
        }

        val titleText = getString(R.string.modify_def, key)
        val tipText: String = when (step) {
            1 -> {
                getString(R.string.set_your_def, key)
            }

            2 -> getString(R.string.sure_your_def, key)
            else -> ""
        }
        binding.titleBar.setTitleText(titleText)

        // The colour runs from the first occurrence of the key to the end of the tip; for example,
        // a 12-character tip with the key at index 4 colours characters 4 to 11. If the key is
        // absent, plain text is shown.
        val start = tipText.indexOf(key)
        if (start >= 0) {
            val spannable = SpannableString(tipText)
            val colorSpan = ForegroundColorSpan(color)
            spannable.setSpan(
                colorSpan,
                start,
                tipText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvInputHint.text = spannable
        } else {
            binding.tvInputHint.text = tipText
        }
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar) {
            finish()
        }
        binding.passwordView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var currentPasswordView = binding.passwordView
                val currentText = currentPasswordView.getText() ?: ""
                if (!TextUtils.isEmpty(currentText)) {
                    // Input is handled only when the length equals maxInputLength, so each change
                    // that reaches full length drives one step.
                    if (currentText.length == currentPasswordView.maxInputLength) {
                        handlePasswordInput(currentText.toString())
                    }
                }
            }
        })
    }

    override fun initView() {
        enterType = intent.getStringExtra("enterType") ?: "type_unlock_forget"
        val bytes = intent.getByteArrayExtra("secuQuesSign")
        // Any exception from parsing is swallowed by tryLogOrNull, which leaves sign null so the
        // check below shows an error and finishes.
        tryLogOrNull {
            sign = PbSign.Sign.parseFrom(bytes)
        }
        if (bytes == null || sign == null) {
            showToast(R.string.data_error)
            finish()
            return
        }
        // Draws the step-1 title and hint before any input.
        refreshTexts()
        SimpleUtils.focusEditText(this, binding.passwordView)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // 错误返回
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        vm.ldSetPwd.observeInFront {
            dismissLoadingDialog()
            // The first value of the pair is the success flag; on failure, the second value is
            // appended to the failure text.
            if (it.first) {
                // 设置成功
                showToast(R.string.modify_success)
                finish()
            } else {
                // 设置失败
                showToastMessage(UiUtil.getString2(R.string.setting_failed) + it.second.toString())
            }
        }
    }

    override fun createBinding(): ActivityForgetUnlockDestroyPwdBinding {
        return ActivityForgetUnlockDestroyPwdBinding.inflate(layoutInflater)
    }
}
