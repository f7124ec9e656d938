/*
 * Lets a group owner, super admin or admin view and change a group's settings. initData reads the
 * group id and role from the intent, closes the screen when the id is missing, and hides rows the
 * role may not use. initObservers and the view model then load the group record and, for owner or
 * super admin, the admin summary; observeLiveData writes results into the rows and keeps the
 * latest seti. initEvent sends row taps to other screens and switch toggles to view model updates,
 * which show a loading dialog that the result observers dismiss. Bus events, registered in
 * initData and released in onDestroy, refresh the search-style text and the admin summary.
 */
package com.calnevio.conversation.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityManagementGroupBinding
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.gone
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy

@Route(path = "/conversation/ManagementGroupActivity")
class ManagementGroupActivity : BaseMvvmActivity<ActivityManagementGroupBinding>(),
    BusProxy.OnBusEvent {
    /**
     * Group id from the intent; -1 means none was passed, and initData then finishes the activity.
     */
    private var groupId = -1L
    private var groupInfo: GroupInfoTable? = null
    /**
     * Role code from the intent, defaulting to 0; it decides which rows are shown and whether the
     * admin summary is loaded or refreshed.
     */
    private var memberRole = 0
    /**
     * Latest seti value, taken from the group record or from a toggle result, and sent back with
     * every setting update so the change starts from the current value.
     */
    private var seti = 0L
    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "group_management_change" -> {
                // A payload that is not a String ends the whole handler, so the second when is
                // skipped as well.
                data as? String ?: return
                binding.tvFindGroupStyle.setRightContentText(data)
            }
        }
        //是群主还是超管照样可以修改群信息
        val isGroupRootOrSuperAdmin =
            GroupMemberType.isRoot(memberRole) || GroupMemberType.isSuperAdmin(memberRole)
        when (tag) {
            "bus_tag_group_info_change" -> {
                data as? GroupInfoEvent ?: return
                // Same role check as initObservers, so the admin summary is only re-queried for
                // users who loaded it in the first place.
                if (!isGroupRootOrSuperAdmin) return
                // Only member add or delete events can change the admin lists; other group info
                // events are ignored here.
                if (data.eventType == GroupInfoEventType.GPMM_ADD || data.eventType == GroupInfoEventType.GPMM_DEL) {
                    vm.queryAllAdmin(groupId)
                }
            }
        }
    }


    @InjectVm
    private lateinit var vm: GroupManagerViewModel
    override fun initObservers() {
        // Uses groupId and memberRole, so it depends on initData having set them; otherwise it
        // would query with -1 and role 0.
        vm.queryGroupByGid(groupId)
        if (GroupMemberType.isSuperAdmin(memberRole) || GroupMemberType.isRoot(memberRole)) {
            vm.queryAllAdmin(groupId)
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront {
            handleViewError(this, it)
        }
        vm.groupDbLiveData.observe(this) {
            // Keeps seti in step with the stored record before any switch is toggled.
            seti = it.seti
            binding.itemGroupMemberHelp.setSwitch(it.isGroupMemberHelp())
            // The text is chosen from isGroupBeSearch: a group that is not searchable gets
            // check_group_style_hint, and a searchable one gets check_group_style_hint_no.
            binding.tvFindGroupStyle.setRightContentText(
                if (!it.isGroupBeSearch()) getString(
                    R.string.check_group_style_hint
                )
                else getString(R.string.check_group_style_hint_no)
            )
            binding.tvAddGroupStyle.setRightContentText(it.jtStyleStr)
            binding.tvNoName.setSwitch(it.isNoNameChat())
            binding.itemHintGroupCount.setChecked(it.isHideGroupMemberCount())
            // Stored for the group pretty row, which passes it on; it stays null until the first
            // emission.
            groupInfo = it
        }
        vm.groupFindStyleLiveData.observeInFront {
            dismissLoadingDialog()
            seti = it.seti
            // Type 2 is the member help switch and type 4 the anonymous chat switch, matching
            // updateGroupSetting(2, ...); any other type only updates seti.
            when (it.type) {
                2 -> binding.itemGroupMemberHelp.setSwitch(it.ifOff)
                4 -> binding.tvNoName.setSwitch(it.ifOff)
            }
        }
        vm.groupNoNameLiveData.observeInFront {
            dismissLoadingDialog()
            // On failure the switch goes back to the opposite of the requested state, so it
            // matches the unchanged setting, and the error in third is shown.
            if (it.first) binding.tvNoName.setSwitch(it.second)
            else {
                binding.tvNoName.setSwitch(!it.second)
                showViewError(it.third)
            }
        }
        // first holds the super admin summary text and second the admin summary text.
        vm.adminsLiveData.observe(this) {
            binding.tvSetSupperManager.setRightContentText(it.first)
            binding.tvSetManager.setRightContentText(it.second)
        }
    }

    override fun initEvent() {
        binding.tvEditing?.let {
            it.forbidAccessibility()
            it.singleClick {//编辑群资料
                ArouterUtils.openEditingMaterials(groupId)
            }
        }
        binding.tvSetManager?.let {
            it.forbidAccessibility()
            it.singleClick {//设置群管理员
                ArouterUtils.openSettingGroupManager(groupId)
            }
        }
        binding.tvSetSupperManager?.let {
            it.forbidAccessibility()
            it.singleClick {//设置超级管理员
                ArouterUtils.openSettingGroupManager(groupId, true)
            }
        }
        binding.tvHighGroup?.let {
            it.forbidAccessibility()
            it.singleClick {
                ARouter.getInstance().build("/conversation/AddGroupPeopleNumActivity")
                    .withLong("group_detail_gid", groupId).navigation()
            }
        }
        binding.tvAddGroupStyle?.let {
            it.forbidAccessibility()
            it.singleClick {
                // Request code 12 is matched in onActivityResult to update the join style text
                // from the returned extras.
                ArouterUtils.openJoinTypeSetting(groupId, this@ManagementGroupActivity, 12)
            }
        }
        binding.tvFindGroupStyle?.let {
            it.forbidAccessibility()
            it.singleClick {
                // Request code 21 has no branch in onActivityResult; this row's text comes from
                // the group record or the group_management_change bus event.
                ArouterUtils.openFindStyle(groupId, this@ManagementGroupActivity, 21)
            }
        }
        binding.tvChangeGroup?.let {
            it.forbidAccessibility()
            it.singleClick {
                ARouter.getInstance().build("/conversation/GroupTurnActivity")
                    .withLong("group_detail_gid", groupId).navigation()
            }
        }
        binding.itemNoSpeaking?.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUtils.openGroupSilentSetting(groupId)
            }
        }
        binding.itemGroupMemberHelp?.setCheckedChangeListener { _, isChecked ->
            updateGroupSetting(2, isChecked)
        }
        binding.tvNoName?.setCheckedChangeListener { _, isChecked ->
            updateNoNameChat(isChecked)
        }
        binding.itemLimit?.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUtils.openGroupMemberRestricted(groupId)
            }
        }
        binding.itemActive?.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUtils.openUserActiveStyle(groupId)
            }
        }
        binding.itemScoreSetting?.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUtils.openGroupActiveSetting(groupId)
            }
        }
        binding.itemGroupPretty.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUtils.openGroupPrettySquare(groupInfo)
            }
        }
        binding.itemApplyList.let {
            it.forbidAccessibility()
            it.singleClick {
                // Request code 10 is not handled in onActivityResult either.
                ArouterUtils.openGroupApplyList(this@ManagementGroupActivity, groupId, 10)
            }
        }
        binding.itemSlientList.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUtils.openGroupSlient(groupId)
            }
        }
        binding.itemHintGroupCount.setCheckedChangeListener { _, isChecked ->
            vm.switchHideGroupMemberCount(groupId, isChecked)
        }
    }

    /**
     * Shows the loading dialog first; the groupNoNameLiveData observer dismisses it and confirms
     * or reverts the switch.
     */
    fun updateNoNameChat(isOpen: Boolean) {
        loadingDialog?.show()
        vm.setGroupNoName(groupId, isOpen)
    }


    override fun initData() {
        BusProxy.register(
            this,
            "group_management_change", "bus_tag_group_info_change"
        )
        // Both extras are read after bus registration; the early finish below still leaves
        // unregistering to onDestroy.
        groupId = intent.getLongExtra("group_detail_gid", -1)
        memberRole = intent.getIntExtra("group_see_member_admin", 0)
        if (groupId == -1L) {
            finish()
            return
        }
        val isSupperAdmin = GroupMemberType.isSuperAdmin(memberRole)
        // The hide-member-count row is shown only to the owner or a super admin.
        binding.itemHintGroupCount.visibility =
            if (GroupMemberType.isRootOrSuperAdmin(memberRole)) View.VISIBLE else View.GONE
        // A super admin loses the transfer, score, super admin and group upgrade rows. A plain
        // admin also loses managerGroup. An owner matches neither branch and keeps every row.
        when {
            isSupperAdmin -> {
                binding.tvChangeGroup.gone()
                //超管隐藏调 移交群主 积分设置
                binding.itemScoreSetting.gone()
                binding.tvSetSupperManager.gone()
                binding.tvHighGroup.gone()
            }
            GroupMemberType.isAdmin(memberRole) && !isSupperAdmin -> {
                binding.managerGroup.gone()
                binding.itemScoreSetting.gone()
                binding.tvChangeGroup.gone()
                binding.tvHighGroup.gone()
                binding.tvSetSupperManager.gone()
            }
        }
        setupTitleBar(binding.titleBar)
    }

    override fun createBinding(): ActivityManagementGroupBinding {
        return ActivityManagementGroupBinding.inflate(layoutInflater)
    }

    private fun handleViewError(activity: ManagementGroupActivity, it: ViewError) {
        // Dismisses the dialog so a failed request does not leave the loading dialog on screen.
        activity.dismissLoadingDialog()
        activity.showViewError(it)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches the binding of a destroyed
        // screen.
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing data ends handling even when the result is OK.
        data ?: return
        when {
            resultCode == Activity.RESULT_OK && requestCode == 12 -> {
                // The defaults apply when the join type screen omits an extra; both values are
                // turned into display text by SimpleUtils.getJoinTypeText.
                val stylesType = data.getIntExtra("JT_RESULT", 4369)
                val groupVetDuration = data.getLongExtra("JTV_RESULT", 0L)
                binding.tvAddGroupStyle.setRightContentText(
                    SimpleUtils.getJoinTypeText(
                        stylesType,
                        groupVetDuration
                    )
                )
            }
        }
    }

    /**
     * 群资料设置 根据 seti 更新
     */

    fun updateGroupSetting(
        updateType: Int,
        isYes: Boolean
    ) {
        loadingDialog?.show()
        // updateType names the flag to change; the current seti is sent with it, and the
        // groupFindStyleLiveData observer applies the result and dismisses the dialog.
        vm.setSetiOnOff(groupId, isYes, updateType, seti = seti)
    }

}
