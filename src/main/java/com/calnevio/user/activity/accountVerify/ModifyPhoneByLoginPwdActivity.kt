/*
 * Second step of changing the phone number after the login password has been verified. The
 * password arrives in the "pwd" extra, and an InputPhoneEmailAndCodeBasicFragment collects the new
 * phone, zone and code. initView must create the fragment before initEvent assigns its
 * phoneCallback; because the field is lateinit, the opposite order would throw. The callback sends
 * the stored password and the fragment's values to vm.exchangePhone2. ldPwdModifyPhone then either
 * finishes the screen or shows a retry message.
 */
package com.calnevio.user.activity.accountVerify

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.user.R
import com.calnevio.user.fragment.InputPhoneEmailAndCodeBasicFragment
import com.calnevio.user.vm.AccountVerifyVM

@Route(path = "/user/ModifyPhoneByLoginPwdActivity")
class ModifyPhoneByLoginPwdActivity : BaseMvvmActivity<ViewBinding>() {
    @InjectVm
    private lateinit var vm: AccountVerifyVM
    private var loginPwd = ""

    private lateinit var inputFragment: InputPhoneEmailAndCodeBasicFragment

    private fun onVmError(e: ViewError) {
        dismissLoadingDialog()
        toastError(e)
    }

    private fun onPhoneModified(pair: Pair<Boolean, Long>) {
        dismissLoadingDialog()
        kotlin.run {
            if (pair.first) {
                showToast(R.string.modify_success)
                finish()
                return@run
            }
            // Any false result shows a retry text with the second value appended; for example,
            // (false, 3) shows "<please_repeat> n=3".
            showToastMessage(UiUtil.getString2(R.string.please_repeat) + " n=${pair.second}")
        }
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_modify_phone_by_login_pwd, null) }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(findViewById(R.id.titleBar))
        // The fragment's integer flag becomes a boolean for the view model: 0 becomes true, and
        // any other value becomes false.
        inputFragment.phoneCallback = { code, phone, zone, needMobVerify ->
            loadingDialog?.show()
            vm.exchangePhone2(loginPwd, phone, zone, code, needMobVerify == 0)
        }
    }

    override fun initView() {
        // A missing extra becomes an empty string, which is still sent to exchangePhone2.
        loginPwd = intent.getStringExtra("pwd") ?: ""
        inputFragment = InputPhoneEmailAndCodeBasicFragment().apply {
            arguments = newArguments(
                104
            )
        }

        // commitNow attaches the fragment synchronously, so it is in place before initEvent wires
        // its callback.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fLayout, inputFragment, InputPhoneEmailAndCodeBasicFragment::class.java.simpleName)
            .show(inputFragment)
            .commitNow()
    }

    override fun initObservers() {
        super.initObservers()
        vm.errorLiveData.observe(this, { onVmError(it) })
        vm.ldPwdModifyPhone.observe(this, { onPhoneModified(it) })
    }
}
