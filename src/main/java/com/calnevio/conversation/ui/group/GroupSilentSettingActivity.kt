/*
 * Lets the user set a group's all-member mute and its automatic mute schedule. After groupId is
 * read in initView, initObservers asks GroupManagerViewModel for the stored group. That group's
 * seti, ban flag and silent value fill both switches. Toggling all-mute or picking auto-mute times
 * sends a request behind a loading dialog, and the matching LiveData reply updates seti or silent
 * and closes that dialog. The auto-mute switch itself ignores taps, so its state changes only
 * through refreshSwitchState, using the latest silent value.
 */
package com.calnevio.conversation.ui.group

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivityGroupSilentSettingBinding
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.GroupSilentHelper
import com.dorlarix.basic.view.dialog.SilentTimeDialog

@Route(path = "/conversation/GroupSilentSettingActivity")
class GroupSilentSettingActivity : BaseMvvmActivity<ActivityGroupSilentSettingBinding>() {
    private var silentTimeDialog: SilentTimeDialog? = null

    @InjectVm
    private lateinit var vm: GroupManagerViewModel

    private var groupId: Long = -1

    /**
     * Holds the latest seti from the group record or from a find-style reply, and it is sent back
     * with every all-mute change.
     */
    private var seti: Long = 0

    /**
     * Holds the auto-mute value. The switch shows on when GroupSilentHelper.isOdd returns true for
     * it, and the item's hint text is built from the same value.
     */
    private var silent: Long = 0

    private fun refreshSwitchState() {
        binding.autoSilentItem?.setSwitch(GroupSilentHelper.isOdd(silent))
        binding.autoSilentItem?.setLeftHint(GroupSilentHelper.getSilentSpanString(silent))
    }

    private fun requestSilentTime(silentTime: Long?) {
       // A null result from getUploadSilent sends nothing and shows no loading dialog.
       silentTime ?: return
        loadingDialog?.show()
        vm.setGroupAutoSilent(groupId, silentTime)
    }

    private fun showTimeDialog() {
        silentTimeDialog = SilentTimeDialog(this) { startValue, endValue ->
            val uploadSilent = GroupSilentHelper.getUploadSilent(startValue, endValue)
            requestSilentTime(uploadSilent)
        }
        silentTimeDialog?.show()
    }

    override fun createBinding(): ActivityGroupSilentSettingBinding =
        ActivityGroupSilentSettingBinding.inflate(layoutInflater)


    override fun initEvent() {
        setupTitleBar(binding.titleBar)
        //全员禁言
        binding.allSilentItem?.setCheckedChangeListener { _, isChecked ->
            loadingDialog?.show()
            vm.setGroupIsBannedSpeak(
                groupId,
                isChecked,
                seti
            )
        }
        //自动禁言设置
        binding.autoSilentItem?.apply {
            forbidAccessibility()
            singleClick {
                // When auto-mute is on, a click sends 0 straight away without a dialog. When it is
                // off, the time dialog picks a start and end first.
                if (GroupSilentHelper.isOdd(silent)) {
                    requestSilentTime(0)
                } else {
                    showTimeDialog()
                }
            }
        }
    }


    override fun initView() {
        binding.stateView.showLoading()
        groupId = intent.getLongExtra("group_detail_gid", -1)
        // Taps on the switch are ignored so that the item's singleClick handler decides what
        // happens, and the switch reflects only values from replies.
        binding.autoSilentItem.getSwitchCompat().isClickable = false
    }


    override fun observeLiveData() {
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }

        vm.groupDbLiveData.observe(this) { groupDbTable->
            binding.stateView.showContent()
            seti = groupDbTable.seti
            binding.allSilentItem?.setSwitch(groupDbTable.isBanSpeak(true))
            silent = groupDbTable.silent
            refreshSwitchState()
        }

        vm.groupFindStyleLiveData.observe(this) {
            dismissLoadingDialog()
            seti = it.seti
            // Only type 3 replies change the all-mute switch, but every reply still updates seti.
            if (it.type != 3) {
                return@observe
            }
            binding.allSilentItem.setSwitch(it.ifOff)
        }
        vm.mGroupAutoSilentLiveData.observe(this) {
            dismissLoadingDialog()
            // silent changes only when the reply's first flag is true. The switch is refreshed
            // either way, which puts it back to the stored value after a failed request.
            if (it.first){
                silent = it.second
            }
            refreshSwitchState()
        }
    }

    override fun onDestroy() {
        // The time dialog is dismissed here so that it does not outlive the activity.
        silentTimeDialog?.dismiss()
        silentTimeDialog = null
        super.onDestroy()
    }

    override fun initObservers() {
        // The query uses the groupId read from the intent in initView.
        vm.queryGroupByGid(groupId)
    }
}
