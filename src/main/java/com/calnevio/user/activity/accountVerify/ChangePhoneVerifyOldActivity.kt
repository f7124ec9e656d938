/*
 * Verifies the user before a phone change in one of two ways. In the first, the user types the old
 * number with its country code, which must match their own account before they move to the
 * change-style picker. In the second, a button asks the view model whether this is a frequently
 * used device and, if so, jumps straight to the phone-change screen. Both successful paths finish
 * this page, while errors and an unrecognised device only show a message.
 */
package com.calnevio.user.activity.accountVerify

import android.text.InputType
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityApplyOldPhoneBinding
import com.calnevio.user.vm.AccountVerifyVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick

@Route(path = "/user/ChangePhoneVerifyOldActivity")
class ChangePhoneVerifyOldActivity : BaseMvvmActivity<ActivityApplyOldPhoneBinding>() {

    @InjectVm
    private lateinit var vm: AccountVerifyVM

    override fun initEvent() {
        binding.btnCom.singleClick {
            binding.inputOld.hideKeyboard()
            loadingDialog?.show()
            // The result arrives through isUserFrequentlyDevice or errorLiveData, and both dismiss
            // this loading dialog.
            vm.checkUserFrequentlyDevice()
        }
        binding.btnNext.singleClick {
            val countryNum = binding.inputOld.getCountryNum()
            val oldPhone = binding.inputOld.getInputContent()
            // On a mismatch the page stays open with the typed input untouched.
            if (!SimpleUtils.isSelfAccount(countryNum, oldPhone)) showToast(R.string.old_phone_error)
            else {
                binding.inputOld.hideKeyboard()
                // Hands the verified number and its country code to the style-picker route.
                ArouterUtils.openChangePhoneStyle(oldPhone, countryNum)
                finish()
            }
        }
    }

    override fun initData() {
        setupTitleBar(binding.titleBar)
        // The country code is read separately through getCountryNum, so only digits are typed
        // here.
        binding.inputOld.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.inputOld.showKeyboard()
    }

    override fun observeLiveData() {
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        vm.isUserFrequentlyDevice.observeInFront {
            dismissLoadingDialog()
            if (it) {
                // A frequent device skips both the old-number check and the style picker.
                ArouterUtils.openChangePhone()
                finish()
            } else {
                showToast(R.string.not_commonly_used_device)
            }
        }
    }

    override fun createBinding(): ActivityApplyOldPhoneBinding = ActivityApplyOldPhoneBinding.inflate(layoutInflater)
}
