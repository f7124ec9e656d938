package com.calnevio.user.activity.set

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.databinding.ActivityPrivacyBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser

/**
 *
 * 设置：隐私设置
 *
 */
@Route(path = "/user/PrivacyActivity")
class SetPrivacyActivity : BaseMvvmActivity<ActivityPrivacyBinding>() {

    @InjectVm
    private lateinit var vm: UserInfoSettingVM

    /**
     * Shows the loading dialog before the request. It stays open until privacySetLiveData or
     * errorLiveData reports back and dismisses it.
     */
    private fun updateNoInputStatus(button: CompoundButton, isChecked: Boolean) {
        loadingDialog?.show()
        vm.setUserPrivacy(PbUser.UserPrivSetsFlags.UPSF_NoInputStatus, isChecked)
    }

    /**
     * Follows the same pattern as the input-status toggle, but the result arrives on
     * toggleInviteGroupLiveData.
     */
    private fun updateSecondPrivacySetting(button: CompoundButton, isChecked: Boolean) {
        loadingDialog?.show()
        vm.toggleInviteGroup(isChecked)
    }

    /**
     * Follows the same pattern again, with the result arriving on toggleApplyGroupLiveData.
     */
    private fun updateThirdPrivacySetting(button: CompoundButton, isChecked: Boolean) {
        loadingDialog?.show()
        vm.toggleInviteGroupApplyMe(isChecked)
    }

    /**
     * An error only closes the dialog and shows it. Unlike a failed result, it does not roll back
     * any switch.
     */
    private fun dismissAndShowError(error: ViewError) {
        dismissLoadingDialog()
        showError(error)
    }

    /**
     * first is the success flag and second names the flag that was changed. On failure, only the
     * input-status flag flips its switch back, which undoes the user's change. A failure for any
     * other flag, or for a null flag, leaves the screen as it is.
     */
    private fun onPrivacyFlagsResult(triple: Pair<Boolean, PbUser.UserPrivSetsFlags?>) {
        dismissLoadingDialog()
        if (!triple.first) {
            when (triple.second) {
                PbUser.UserPrivSetsFlags.UPSF_NoInputStatus -> {
                    binding.inputStateShowSwitch.setSwitch(!binding.inputStateShowSwitch.isChecked())
                }

                else -> {}
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        initTitleBar(binding.titleBar)
        // Each navigation row is hidden from accessibility and wrapped in singleClick before it
        // opens its route.
        binding.addMyWayItem.run {
            forbidAccessibility(this)
            singleClick {
                navigateTo("/user/AddMyWayActivity")
            }
        }
        binding.privacyItem.run {
            forbidAccessibility(this)
            singleClick {
                navigateTo("/user/CloakingMemberActivity")
            }
        }
        // Each switch change is sent to the view model at once. The switch is corrected only if
        // the result later reports a failure.
        binding.inputStateShowSwitch.setCheckedChangeListener { button, isChecked ->
            updateNoInputStatus(button, isChecked)
        }
        //黑名单
        binding.blacklistItem.run {
            forbidAccessibility(this)
            singleClick {
                ARouter.getInstance().build("/conversation/BlacklistActivity").navigation()
            }
        }
        binding.joinGroupSwitch.setCheckedChangeListener { button, isChecked ->
            updateSecondPrivacySetting(button, isChecked)
        }
        binding.joinApplyMeSwitch.setCheckedChangeListener { button, isChecked ->
            updateThirdPrivacySetting(button, isChecked)
        }
        binding.showCircleSwitch.setCheckedChangeListener { button, isChecked ->
            ignoreSwitchChange(button, isChecked)
        }
        //隐私设置
        binding.privacySettingsItem.run {
            forbidAccessibility(this)
            singleClick {
                ArouterUtils.instance.openSetCirclePrivacy()
            }
        }
    }

    override fun initData() {
        val instance = SpUserHelper.instance
        // Input status counts as hidden when the bit with value 2 is set in privacySet. For
        // example, privacySet 6 gives 6 and 2 = 2, so the show switch starts off. privacySet 5
        // gives 0, so the switch starts on.
        val needHideInputState: Boolean = (instance.privacySet and 0x0000000000000002L) > 0
        binding.inputStateShowSwitch.setSwitch(!needHideInputState)
        // The bit helpers receive the inverted userPubSet. So each switch starts checked when
        // hasBit40Set or hasBit43Set finds that bit cleared in the stored value.
        binding.joinGroupSwitch
            .setChecked(instance.hasBit40Set(instance.userPubSet.inv()))
        binding.joinApplyMeSwitch
            .setChecked(instance.hasBit43Set(instance.userPubSet.inv()))
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront { error ->
            dismissAndShowError(error)
        }
        vm.privacySetLiveData.observeInFront { triple: Pair<Boolean, PbUser.UserPrivSetsFlags?> ->
            onPrivacyFlagsResult(
                triple
            )
        }
        // On failure the switch is flipped back and a toast is shown. After that, the two group
        // switches are kept exclusive: if both are on, the apply-me switch is turned off here and
        // the change is sent through the view model.
        vm.toggleInviteGroupLiveData.observeInFront {
            dismissLoadingDialog()
            if (!it) {
                binding.joinGroupSwitch.setChecked(!binding.joinGroupSwitch.isChecked())
                showToast(com.calnevio.user.R.string.setting_failed)
            }
            if (binding.joinGroupSwitch.isChecked() && binding.joinApplyMeSwitch.isChecked()) {
                binding.joinApplyMeSwitch.setChecked(false)
                vm.toggleInviteGroupApplyMe(false)
            }
        }
        // Mirrors the invite handler. After any rollback, if both switches are on, the invite
        // switch is turned off and that change is also requested.
        vm.toggleApplyGroupLiveData.observeInFront {
            dismissLoadingDialog()
            if (!it) {
                binding.joinApplyMeSwitch.setChecked(!binding.joinApplyMeSwitch.isChecked())
                showToast(com.calnevio.user.R.string.setting_failed)
            }
            if (binding.joinApplyMeSwitch.isChecked() && binding.joinGroupSwitch.isChecked()) {
                binding.joinGroupSwitch.setChecked(false)
                vm.toggleInviteGroup(false)
            }
        }
    }

    private fun ignoreSwitchChange(button: CompoundButton, isChecked: Boolean) {

    }

    /**
     * Inflated from the activity's own layoutInflater. Every binding access above uses this
     * result.
     */
    override fun createBinding(): ActivityPrivacyBinding {
        return ActivityPrivacyBinding.inflate(layoutInflater)
    }
}
