/*
 * Changes the user's phone number using a sign byte array received as the "sign" intent extra. It
 * hosts an input fragment for the phone and verification code. When the fragment's callback fires,
 * it shows a loading dialog and asks the view model to modify the phone with that sign. View model
 * results close the screen on success, prompt a retry on failure, or toast an error.
 */
package com.calnevio.user.activity.set

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityModifyPhoneByLoginPwdSignBinding
import com.calnevio.user.fragment.InputPhoneEmailAndCodeBasicFragment
import com.calnevio.user.vm.PhoneEmailViewModule
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbTypes

@Route(path = "/user/ModifyPhoneByVerifyLoginPwdActivity")
class ModifyPhoneByLoginPwdSignActivity :
    BaseMvvmActivity<ActivityModifyPhoneByLoginPwdSignBinding>() {

    override fun createBinding() = ActivityModifyPhoneByLoginPwdSignBinding.inflate(layoutInflater)

    @InjectVm
    private lateinit var vm: PhoneEmailViewModule

    private val fragment by lazy { InputPhoneEmailAndCodeBasicFragment() }
    private var sign: ByteArray? = null

    override fun initData() {
        sign = intent.getByteArrayExtra("sign")
        // A missing or empty sign ends the screen before the fragment is attached.
        if (sign.isNullOrEmpty()) {
            showToast(R.string.sign_is_empty)
            finish()
            return
        }
        // Sets up the fragment for the modify-phone SMS usage type.
        val args = fragment.newArguments(
            104, smsUseType = PbTypes.SmsUsageType.SUT_ModifyPhone
        )
        fragment.arguments = args
        supportFragmentManager.beginTransaction().add(
            R.id.fLayout, fragment, fragment.javaClass.simpleName
        ).show(fragment).commitNow()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        // The view model takes these values in a different order (phone, i, code, enterType), so
        // keep the mapping when editing.
        fragment.phoneCallback = { code: String, phone: String, i: Int, enterType: Int ->
            loadingDialog?.show()
            vm.modifyPhoneByVerifyLoginPwd(sign!!, phone, i, code, enterType)
        }
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        // The loading dialog is dismissed on both outcomes; a false result keeps the screen open
        // so the user can try again.
        vm.ldPwdModifyPhone.observeInFront {
            dismissLoadingDialog()
            if (it) {
                showToast(R.string.modify_success)
                finish()
            } else {
                showToastMessage(UiUtil.getString(R.string.please_repeat))
            }
        }
    }

}
