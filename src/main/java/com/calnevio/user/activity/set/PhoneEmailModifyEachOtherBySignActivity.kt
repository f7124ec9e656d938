/*
 * Lets the user change a phone number or email by sending a sign byte array, taken from the
 * intent, along with the newly entered values. initData checks the sign and the entry type, then
 * adds an input fragment set up for phone-modify SMS use. The fragment's callbacks pass the
 * entered values and the sign to the view model. Its success LiveData shows a toast and closes the
 * screen, and its error LiveData shows the error.
 */
package com.calnevio.user.activity.set

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPhoneEmailEachOtherModifyBySignBinding
import com.calnevio.user.fragment.InputPhoneEmailAndCodeBasicFragment
import com.calnevio.user.vm.PhoneEmailViewModule
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbTypes

@Route(path = "/user/PhoneEmailEachOtherModifyBySignActivity")
class PhoneEmailModifyEachOtherBySignActivity : BaseMvvmActivity<ActivityPhoneEmailEachOtherModifyBySignBinding>() {

    @InjectVm
    private lateinit var vm: PhoneEmailViewModule

    private val fragment by lazy { InputPhoneEmailAndCodeBasicFragment() }

    /**
     * Token read from the intent and passed unchanged to both view-model calls.
     */
    private var sign: ByteArray? = null
    private var enterType: Int = 0

    override fun initData() {
        sign = intent.getByteArrayExtra("sign")
        enterType = intent.getIntExtra("enterType", 0)
        // Stops on an empty or missing sign, or on any enterType that is neither a provisional nor
        // a redirect code; finish() then runs before the fragment is ever added.
        if (sign.isNullOrEmpty() || (!Constants.isProvisionalCode(enterType) && !Constants.isRedirectCode(enterType))) {
            showToast(R.string.data_error)
            finish()
            return
        }
        fragment.arguments = fragment.newArguments(
            enterType = enterType,
            smsUseType = PbTypes.SmsUsageType.SUT_ModifyPhone
        )
        supportFragmentManager.beginTransaction().add(R.id.fLayout, fragment, fragment.javaClass.simpleName)
            .show(fragment)
            .commitNowAllowingStateLoss()
        // A provisional entry asks for a phone number; any other entry that passed the check (a
        // redirect) asks for an email.
        binding.titleBar.setTitleText(
            UiUtil.getString2(
                if (Constants.isProvisionalCode(enterType)) R.string.please_input_phone
                else R.string.please_input_email
            )
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Both observers close the loading dialog that the callbacks open, so it never stays up
        // after a reply.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        vm.ldModifyPhoneEmailEachOtherBySign.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.modify_success)
            finish()
        }
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        // sign!! holds because the fragment that fires these callbacks is only added once initData
        // has seen a non-empty sign.
        fragment.phoneCallback = { code: String, phone: String, areaCode: Int, codeType: Int ->
            loadingDialog?.show()
            vm.modifyPhoneByEmailSign(sign!!, phone, areaCode, code, codeType)
        }
        fragment.emailCallback = { code: String, email: String ->
            loadingDialog?.show()
            vm.modifyEmailByPhoneSign(sign!!, email, code)
        }
    }

	override fun createBinding() = ActivityPhoneEmailEachOtherModifyBySignBinding.inflate(layoutInflater)
		
}
