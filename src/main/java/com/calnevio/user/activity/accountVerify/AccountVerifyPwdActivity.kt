/*
 * Asks the user to re-enter their login password before changing the bound phone number. The
 * account name is prefilled and locked, and only the password is editable. A button click checks
 * the input, shows a loading dialog and calls vm.verifyLoginPwdOnly. The outcome arrives through
 * two LiveData observers: an error hides the dialog and shows a toast, while a non-null sign opens
 * ModifyPhoneByLoginPwdActivity with the same password. The screen also listens on BusProxy for
 * "bind_modify_phone_success_notify_view" and closes when that tag arrives, unregistering in
 * onDestroy.
 */
package com.calnevio.user.activity.accountVerify

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.Checkable
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.components.InputWithCheckView
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.user.R
import com.calnevio.user.vm.AccountVerifyVM
import com.dorlarix.im.PbSign

@Route(path = "/user/AccountVerifyPwdActivity")
class AccountVerifyPwdActivity : BaseMvvmActivity<ViewBinding>(), BusProxy.OnBusEvent {
    @InjectVm
    private lateinit var vm: AccountVerifyVM

    /**
     * Password read on the latest click, kept so onSignReceived forwards to the next screen the
     * same value that was sent for verification.
     */
    private var loginPwd = ""

    private fun onVmError(e: ViewError) {
        dismissLoadingDialog()
        toastError(e)
    }

    private fun onSignReceived(sign: PbSign.Sign?) {
        dismissLoadingDialog()
        // A null sign only dismisses the dialog; the user stays here with no message.
        if (sign != null) {
            ARouter.getInstance().build("/user/ModifyPhoneByLoginPwdActivity")
                .withString("pwd", loginPwd).navigation()
        }
    }

    override fun onEvent(tag: String, data: Any?) {
        if ("bind_modify_phone_success_notify_view" == tag) {
            finish()
        }
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_account_verify_pwd, null) }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(findViewById(R.id.titleBar))
        findViewById<Button>(R.id.btnLogin).apply {
            forbidAccessibility()
            // Ignores repeated clicks within 800 ms
            setOnClickListener(View.OnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Checkable views bypass the throttle. For example, clicks at 1000 ms and 1700 ms
                // differ by 700 <= 800, so the second is dropped and lastClickTime stays 1000.
                if (currentTimeMillis - lastClickTime <= 800L && this !is Checkable) return@OnClickListener
                lastClickTime = currentTimeMillis
                // Read fresh on every click, before validation, so loginPwd may hold a value that
                // the checks below reject.
                loginPwd = this@AccountVerifyPwdActivity.findViewById<InputWithCheckView>(R.id.inputViewPwd).getInputContent()

                // An empty name or password returns silently, with no toast and no request.
                if (TextUtils.isEmpty(this@AccountVerifyPwdActivity.findViewById<InputWithCheckView>(R.id.inputViewName).getInputContent()) || TextUtils.isEmpty(
                        this@AccountVerifyPwdActivity.loginPwd
                    )
                ) return@OnClickListener
                if (!SimpleUtils.isValidPassword(this@AccountVerifyPwdActivity.loginPwd)) {
                    showToast(R.string.pwd_must_have_num_and_letter)
                    return@OnClickListener
                }
                // Hides the keyboard before the loading dialog appears; the dialog is dismissed
                // again in either observer.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                loadingDialog?.show()

                // The uid comes from SpUserHelper, not from the prefilled name field.
                vm.verifyLoginPwdOnly(this@AccountVerifyPwdActivity.loginPwd, SpUserHelper.getUid2())

            })
        }
    }

    override fun initObservers() {
        super.initObservers()
        vm.errorLiveData.observe(this, { onVmError(it) })
        vm.ldPwdVerify.observe(this, { onSignReceived(it) })
    }

    override fun initView() {
        findViewById<InputWithCheckView>(R.id.inputViewName).apply {
            editView.setText(SpUserHelper.getBatIdx2())
            // A touch listener that returns true swallows every touch, so the field cannot be
            // focused or edited.
            setOnTouchListener(::onInputTouch)
        }

        findViewById<InputWithCheckView>(R.id.inputViewPwd).apply {
            editView.requestFocus()
        }

        // Registered here and removed in onDestroy, so the activity stays subscribed for its whole
        // lifetime.
        BusProxy.register(this, "bind_modify_phone_success_notify_view")
    }

    // Consumes every touch so the prefilled account name stays read-only
    private fun onInputTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }

    override fun onDestroy() {
        BusProxy.unregister(this)
        super.onDestroy()
    }
}
