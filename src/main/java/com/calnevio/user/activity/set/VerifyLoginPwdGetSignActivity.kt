/*
 * Asks the user for their login password, checks its format locally, then has AccountVerifyVM
 * verify it for the current user id. On success it returns the received sign to the calling screen
 * and closes; a null sign shows a toast and leaves the screen open. Both observers hide the
 * loading dialog that the verify tap shows.
 */
package com.calnevio.user.activity.set

import android.app.Activity
import android.content.Intent
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityVerifyLoginPwdBinding
import com.calnevio.user.vm.AccountVerifyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/user/VerifyLoginPwdActivity")
class VerifyLoginPwdGetSignActivity : BaseMvvmActivity<ActivityVerifyLoginPwdBinding>() {
    @InjectVm
    private lateinit var vmVerify: AccountVerifyVM

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        binding.verifyButton.forbidAccessibility()
            .setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores taps within 800 ms of the last one, unless the view is Checkable.
                if ((currentTimeMillis - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    val pwd = binding.inputView.getInputContent()
                    // An invalid password is rejected here and is not sent.
                    if (!SimpleUtils.isValidPassword(pwd)) {
                        showToast(R.string.pwd_must_have_num_and_letter)
                    } else {
                        getLoadingDialog()?.show()
                        // Verifies against the user id stored in SpUserHelper.
                        vmVerify.verifyLoginPwdOnly(pwd, SpUserHelper.uid)
                    }
                }
            }
    }

    override fun initViews() {
        super.initViews()
        vmVerify.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        vmVerify.ldPwdVerify.observeInFront {
            dismissLoadingDialog()
            if (it == null) {
                showToast(R.string.sign_is_empty)
            } else {
                // The caller gets the sign under "verify_sign" as a byte array.
                setResult(Activity.RESULT_OK, Intent().putExtra("verify_sign", it.toByteArray()))
                finish()
            }
        }
    }

    override fun createBinding(): ActivityVerifyLoginPwdBinding =
        ActivityVerifyLoginPwdBinding.inflate(layoutInflater)

    override fun initData() {

    }
}
