/*
 * Checks the account's stored phone by SMS code. The activity hosts a
 * PhoneEmailCodeAuthBaseFragment set up with the stored phone, zone and SUT_SecureCheck, asks it
 * to send a code, and passes each entered code to AccountVerifyVM.accountVerifyPhoneCheck. On
 * success it posts "bind_modify_phone_success_notify_view" with the phone, which closes
 * AccountSecurityActivity, and then finishes.
 */
package com.calnevio.user.activity.accountVerify

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAccountSecurityVerifyBinding
import com.calnevio.user.fragment.PhoneEmailCodeAuthBaseFragment
import com.calnevio.user.vm.AccountVerifyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbTypes

@Route(path = "/user/AccountSecurityVerifyActivity")
class AccountSecurityVerifyActivity : BaseMvvmActivity<ActivityAccountSecurityVerifyBinding>() {
    @InjectVm
    private lateinit var vm: AccountVerifyVM

    /**
     * Both values are read once on first use, so later changes to SpUserHelper do not reach this
     * screen.
     */
    private val phone: String by lazy { SpUserHelper.instance.phone }
    private val zone: Int by lazy { SpUserHelper.instance.phoneZone }

    private val fragment: PhoneEmailCodeAuthBaseFragment by lazy { PhoneEmailCodeAuthBaseFragment() }

    private val smsUsageType = PbTypes.SmsUsageType.SUT_SecureCheck

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)

        fragment.setInputListener {
            loadingDialog?.show()
            // Shows the loading dialog before the request. isMobSms is true only when the
            // fragment's sendId is 0.
            vm.accountVerifyPhoneCheck(phone, zone, it, isMobSms = fragment.sendId == 0)
        }
    }

    override fun initData() {
        // Arguments are set before the fragment is added, so it has them when it attaches.
        fragment.putArguments(103, phone, zone, smsUseType = smsUsageType)
        // commitNowAllowingStateLoss attaches the fragment at once, so postSmsCodeSend below runs
        // on an added fragment.
        supportFragmentManager.beginTransaction().add(R.id.fLayout, fragment, fragment.javaClass.simpleName)
            .commitNowAllowingStateLoss()

        fragment.postSmsCodeSend()
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // On error the screen stays open so the user can enter another code.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        vm.ldPhoneCheck.observeInFront {
            dismissLoadingDialog()

            BusProxy.instance
                .post("bind_modify_phone_success_notify_view", phone)
            finish()
        }
    }

    override fun createBinding(): ActivityAccountSecurityVerifyBinding {
        return ActivityAccountSecurityVerifyBinding.inflate(layoutInflater)
    }
}
