/*
 * Runs one form in two modes, chosen by an intent extra: creating a secret password or changing
 * the existing one. A click passes a debounce, then `validateForm`; if the form passes, the
 * progress button starts animating and `submitPassword` sends the new password to the view model.
 * Success arrives through `secretPasswordLiveData` and reverts the button, then closes the screen;
 * errors arrive through `errorLiveData` and only revert the button so the user can retry.
 * `isCreatingPassword` steers the labels, the checks and which view model call is made.
 */
package com.calnevio.conversation.ui.secretchat

import android.view.View
import android.widget.Checkable
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySecretCreateBinding
import com.calnevio.conversation.ui.secretchat.model.SecretOperationViewModel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/conversation/SecretPasswordActivity")
class SecretPasswordActivity : BaseMvvmActivity<ActivitySecretCreateBinding>() {
    /**
     * Set from the intent in `initData`: true means create, false means change.
     */
    private var isCreatingPassword = true

    @InjectVm
    private lateinit var viewModel: SecretOperationViewModel

    override fun initEvent() {
        binding.btnCreate.forbidAccessibility()
        binding.btnCreate.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The debounce window is 800 ms, and the stamp is updated only on accepted clicks.
            // Example: with clicks at 1000, 1500 and 1900 ms, the click at 1500 is dropped (500 ≤
            // 800), and the click at 1900 is accepted because 900 is measured from 1000.
            if (currentTimeMillis - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                val view = it as CircularProgressButton
                if (validateForm()) {
                    // The request starts from the animation's callback, so it goes out only after
                    // the button has morphed into its progress state.
                    view.startAnimation {
                        submitPassword()
                    }
                }
            }
        }
    }

    override fun initData() {
        // A missing extra means create mode.
        isCreatingPassword = intent.getBooleanExtra("secret_password_type", true)
        // Change mode relabels the fields, hides the creation hint and reveals the old-password
        // group. Create mode shows the hint and the legend text instead.
        if (!isCreatingPassword) {
            binding.tvPsd.setText(R.string.password_new)
            binding.btnCreate.setText(R.string.sure)
            binding.secretHint.visibility = View.GONE
            binding.psdGroup.visibility = View.VISIBLE
            binding.titleBar.setTitle(R.string.secret_change_password)
        } else {
            showHints()
        }
        initTitleBar(binding.titleBar)
    }

    override fun observeLiveData() {
        // The button reverts after 500 ms without closing the screen, so the form can be submitted
        // again.
        viewModel.errorLiveData.observeInFront {
            showViewError(it)
            delayStopLoading()
        }
        // The emitted Boolean reaches `doneAnimal` as `isChangePsd`. True simply closes the
        // screen; false also opens the secret main screen.
        viewModel.secretPasswordLiveData.observeInFront {
            showToast(R.string.operate_success)
            //延时加载动画
            doneAnimal(it)
        }
    }

    private fun showHints() {
        binding.groupSub.visibility = View.VISIBLE
        binding.secretHint.append(
            SpanUtils()
                .append(getString(R.string.secret_create_hint2))
                .setForegroundColor(UiUtil.getColor(R.color.color_007FFA))
                .create(),
        )
        binding.secretExplanation.append(
            SpanUtils()
                .append(getString(R.string.secret_create_legend_title))
                .setBold()
                .append("\n")

                .append(getString(R.string.secret_create_legend1))
                .append("\n")

                .append(getString(R.string.secret_create_legend2))
                .append("\n")

                .append(getString(R.string.secret_create_legend3))
                .append("\n")

                .append(getString(R.string.secret_create_legend4))
                .append("\n")

                .append(getString(R.string.secret_create_legend5))
                .create(),
        )
    }

    /**
     * Waits 500 ms, then calls `finish` and any navigation inside the revert callback, so they run
     * once the button animation has been undone.
     */
    private fun doneAnimal(isChangePsd: Boolean) {
        ThreadUtils.runOnUiThreadDelayed(
            {
                binding.btnCreate.revertAnimation {
                    finish()
                    if (!isChangePsd) {
                        ArouterUtils.openSecretMain(false)
                    }
                }
            },
            500,
        )
    }

    private fun delayStopLoading() {
        ThreadUtils.runOnUiThreadDelayed(
            {
                binding.btnCreate.revertAnimation {}
            },
            500,
        )
    }

    /**
     * Checks run in order and stop at the first failure. Fields are checked for emptiness first,
     * then for equality, then for format, so two different malformed entries report `pwd_not_same`
     * rather than a format error.
     */
    private fun validateForm(): Boolean {
        if (!isCreatingPassword) {
            if (!binding.inputPsdOld.checkValid(false, getString(R.string.input_old_pwd))) {
                return false
            }
            //验证旧密码是否正确
            if (SpUserHelper.secretPsd != FriendsHelper.hashKeywords(binding.inputPsdOld.etStr)) {
                showToast(R.string.old_pwd_error)
                return false
            }
        }
        //密码是否为空
        if (!binding.inputPsd.checkValid(
                false,
                getString(R.string.secret_create_password_limit),
            )
        ) {
            return false
        }
        //确认密码是否为空
        if (!binding.inputPsdAgain.checkValid(
                false,
                getString(R.string.confirm_password_again),
            )
        ) {
            return false
        }
        //校验 是否一样
        if (binding.inputPsd.etStr != binding.inputPsdAgain.etStr) {
            showToast(R.string.pwd_not_same)
            return false
        }
        // Only `inputPsd` is format-checked. It is equal to `inputPsdAgain` by this point, so one
        // check covers both fields.
        if (!binding.inputPsd.checkPasswordFormat()) {
            showToast(
                R.string.secret_create_password_limit_letter,
            )
            return false
        }
        return true
    }

    override fun createBinding(): ActivitySecretCreateBinding {
        return ActivitySecretCreateBinding.inflate(layoutInflater)
    }

    private fun submitPassword() {
        binding.inputPsd.hideKeyboard()
        binding.inputPsdAgain.hideKeyboard()
        if (isCreatingPassword) {
            // Reads the confirmation field, which validation has already made equal to `inputPsd`.
            // In change mode only the new password is passed to the view model.
            viewModel.secretCreate(binding.inputPsdAgain.etStr)
        } else {
            binding.inputPsdOld.hideKeyboard()
            viewModel.secretPsdChange(
                binding.inputPsdAgain.etStr,
            )
        }
    }
}
