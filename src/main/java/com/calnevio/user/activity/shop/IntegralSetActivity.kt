/*
 * Shows one switch whose starting state comes from the stored user settings, and each toggle sends
 * a settings update through the view model while a loading dialog is shown. Either view model
 * result closes the dialog: an error is displayed, and a result whose first value is false flips
 * the switch back.
 */
package com.calnevio.user.activity.shop

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.databinding.ActivityInteralSetBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/user/IntegralSetActivity")
class IntegralSetActivity : BaseMvvmActivity<ActivityInteralSetBinding>() {

    @InjectVm
    private lateinit var vm: UserInfoSettingVM

    private fun onIntegralSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        loadingDialog?.show()
        // The inverse of the switch is sent: turning it on sends false, and turning it off sends
        // true.
        vm.setUserIsOpenSetHighBit(1024L, !isChecked)
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        binding.itemRefuse.setCheckedChangeListener { button, isChecked -> onIntegralSwitchChanged(button, isChecked) }
    }

    override fun initViews() {
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        vm.openUserSetLiveData.observe(this) {
            dismissLoadingDialog()
            // Revert the switch when the request failed
            if (!it.first) {
                binding.itemRefuse.setChecked(!binding.itemRefuse.isChecked())
            }
        }
    }

    override fun createBinding(): ActivityInteralSetBinding {
        return ActivityInteralSetBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // inv() flips every bit, so the switch starts checked only when the tested bit is clear in
        // userPubSet itself.
        binding.itemRefuse.setChecked(SpUserHelper.hasBit42Set(SpUserHelper.userPubSet.inv()))
    }
}
