/*
 * Changes the phone number using a sign obtained from a security-question check. initView parses
 * the serialized PbSign.Sign from the "secuQuesSign" extra. If the extra is absent or cannot be
 * parsed, the screen shows data_error and finishes before any fragment is created. Otherwise it
 * embeds an InputPhoneAndCodeBasicFragment set to PCO_ModifyPhoneNew. When the fragment reports a
 * code, the activity reads zone, phone and isNeedMob back from the fragment and calls
 * vm.modifyPhoneBySecuQues with the sign. ldModifyPhoneEmail then either finishes the screen or
 * reports that the phone is already used.
 */
package com.calnevio.user.activity.accountVerify

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.user.R
import com.calnevio.user.fragment.InputPhoneAndCodeBasicFragment
import com.calnevio.user.vm.PhoneEmailViewModule
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUserEx

@Route(path = "/user/ModifyPhoneBySecuQuesActivity")
class ModifyPhoneBySecuQuesActivity : BaseMvvmActivity<ViewBinding>() {
    @InjectVm
    private lateinit var vm: PhoneEmailViewModule

    private lateinit var inputFragment: InputPhoneAndCodeBasicFragment

    private var secuQuesSign: PbSign.Sign? = null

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
            // Every false result is shown as phone_is_used, and the Long in the pair is ignored.
            showToast(R.string.phone_is_used)
        }
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_modify_phone_by_secu_ques, null) }

    override fun initEvent() {
        super.initEvent()
        // The non-null assertion relies on initView creating the fragment only after the sign was
        // parsed successfully.
        inputFragment.inputListener = { code ->
            loadingDialog?.show()
            vm.modifyPhoneBySecuQues(inputFragment.zone, inputFragment.phone, code, inputFragment.isNeedMob, secuQuesSign!!)
        }
    }

    override fun initView() {
        val sign = intent.getByteArrayExtra("secuQuesSign")
        // Any exception from parsing is logged and swallowed, which leaves secuQuesSign null; the
        // check below covers both a missing and an unparseable extra.
        tryOrNullLogged { secuQuesSign = PbSign.Sign.parseFrom(sign) }
        if (sign == null || secuQuesSign == null) {
            showToast(R.string.data_error)
            finish()
            return
        }

        inputFragment = InputPhoneAndCodeBasicFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fLayout, inputFragment, InputPhoneAndCodeBasicFragment::class.java.simpleName)
            .show(inputFragment)
            .commitNow()

        // Set after commitNow, so the fragment is already attached when it receives the operation.
        inputFragment.checkOperation = PbUserEx.PhoneCheckOperations.PCO_ModifyPhoneNew
    }

    override fun initObservers() {
        super.initObservers()
        vm.errorLiveData.observe(this, { onVmError(it) })
        vm.ldModifyPhoneEmail.observe(this, { onPhoneModified(it) })
    }
}
