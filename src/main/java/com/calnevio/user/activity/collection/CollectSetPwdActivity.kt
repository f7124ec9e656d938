/*
 * Lets the user turn a collection password on or off and open the screen that changes it. The
 * switch's built-in toggle is disabled, so every tap goes through a debounced handler. Turning it
 * off, or turning it on when Constants.collectConfig already records a password, calls the VM
 * directly; otherwise the password input screen opens in mode 1. The switch state comes from
 * Constants.collectConfig, which initData fetches only when it is absent, and each VM LiveData
 * dismisses the loading dialog before the view is updated.
 */
package com.calnevio.user.activity.collection

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityCollectSetPwdBinding
import com.calnevio.user.vm.CollectPwdVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbCollect

@Route(path = "/user/CollectSetPwdActivity")
class CollectSetPwdActivity : BaseMvvmActivity<ActivityCollectSetPwdBinding>() {

    @InjectVm private lateinit var vm: CollectPwdVM

    override fun createBinding(): ActivityCollectSetPwdBinding = ActivityCollectSetPwdBinding.inflate(layoutInflater)

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        // Blocking clicks on the inner SwitchCompat stops it from flipping by itself, so the
        // visible state changes only when ldPwdSwitch or a config update sets it.
        binding.switchItem.getSwitchCompat().isClickable = false
        binding.switchItem.singleClick(1500L) {
            // switchPwd gets the inverse of the current state, so a checked switch sends false.
            if (binding.switchItem.isChecked || SpUserHelper.isCollectPwdSet(Constants.collectConfig)) vm.switchPwd(!binding.switchItem.isChecked) else ArouterUtils.openCollectInputPwd(1, this)
        }

        binding.modifyItem.singleClick { if (SpUserHelper.isCollectPwdSet(Constants.collectConfig)) { ArouterUtils.openCollectInputPwd(2, this) } else showToast(R.string.please_set_collect_pwd) }
    }

    override fun initData() {
        // The config is fetched only when no cached copy exists, because onResume already applies
        // a cached one.
        if (Constants.collectConfig == null) {
            loadingDialog?.show()
            vm.pwdConfig()
        }
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }
        vm.ldPwdConfig.observe(this) {
            dismissLoadingDialog()
            updateSwitch(it)
        }
        vm.ldPwdSwitch.observe(this) {
            dismissLoadingDialog()
            binding.switchItem.isChecked = it
        }
    }

    override fun onResume() {
        super.onResume()
        // The cached config is applied again on every resume, so the switch follows any change
        // made to Constants.collectConfig while this screen was in the background.
        Constants.collectConfig?.let { updateSwitch(it) }
    }

    private fun updateSwitch(config: PbCollect.CollectConfigQueryResponse) {
        binding.switchItem.isChecked = SpUserHelper.isCollectSwitchOn(config)
    }
}
