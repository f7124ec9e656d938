/*
 * Shows one group member's profile to another member of the same group and lets the viewer act on
 * that member according to both roles. initData reads the group and member ids from the intent,
 * initViews registers the LiveData observers, and initObservers asks for the member info; that
 * result goes through bindMemberInfo and applyMemberPermissions, which decide which rows are
 * visible. Each action shows the loading dialog and calls a view model, and its observer dismisses
 * the dialog, updates the row and posts a "bus_tag_group_info_change" event. memberExtra is shared
 * state: it is set when info arrives, and every dialog and switch handler reads it.
 */
package com.calnevio.conversation.ui.personal

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseBottomDialogActivity
import com.calnevio.base.view.act.BottomType
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.UserCircleAllVM
import com.calnevio.conversation.databinding.ActivityGroupSeeMemberBinding
import com.calnevio.conversation.ui.entity.GroupMemberInfoExtra
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.ui.model.GroupSeeMemberViewModel
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.bean.serialize.GroupMemberType.Companion.isAdmin
import com.dorlarix.basic.bean.serialize.GroupMemberType.Companion.isMember
import com.dorlarix.basic.bean.serialize.GroupMemberType.Companion.isNormalAdmin
import com.dorlarix.basic.bean.serialize.GroupMemberType.Companion.isRoot
import com.dorlarix.basic.bean.serialize.GroupMemberType.Companion.isRootOrSuperAdmin
import com.dorlarix.basic.bean.serialize.GroupMemberType.Companion.isSuperAdmin
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.im.PbTypes

/**
 * 查看群聊成员的信息 ，与其他用户的信息有一点区别
 */
@Route(path = "/conversation/GroupSeeMemberActivity")
class GroupSeeMemberActivity : BaseBottomDialogActivity<ActivityGroupSeeMemberBinding>() {



    override fun createBinding(): ActivityGroupSeeMemberBinding {
        return ActivityGroupSeeMemberBinding.inflate(layoutInflater)
    }

    /**
     * Zero means the intent extra was missing, and initData then closes the screen. initObservers
     * relies on both ids already being set.
     */
    private var groupId = 0L
    private var memberId = 0L
    /**
     * Stays null until bindMemberInfo runs, so the mute, manager and blacklist handlers return
     * early or fall back to empty names before the info arrives.
     */
    private var memberExtra : GroupMemberInfoExtra? = null //群聊成员的信息
    /**
     * True when the user-level alias is non-empty. A later group-nickname result then leaves the
     * title alone, so the alias stays on display.
     */
    private var hasAlias = false //用户是否有备注名
    /**
     * Taken from the "STRANGE_SEARCH_TYPE" extra, or 512 when that extra is absent, and passed
     * unchanged to the add-friend page.
     */
    private var searchType = 512

    @InjectVm
    private lateinit var vmSeeMember: GroupSeeMemberViewModel

    @InjectVm
    private lateinit var vmMember: GroupMembersViewModel

    @InjectVm
    private lateinit var vmManager: GroupManagerViewModel

    @InjectVm
    private lateinit var circleVm: UserCircleAllVM


    private var banSpeakDialog : BottomPushDialog? = null   //禁言弹窗
    /**
     * Creates the mute dialog on first use and reuses it afterwards. Its callback turns the chosen
     * option index into a mute period in milliseconds and sends it with the member's id and
     * nickname.
     */
    private val mBanSpeakDialog : BottomPushDialog
        get() {
            if (banSpeakDialog == null) {

                banSpeakDialog = DialogUtils.instance.createNoSpeakingDialog(this, resultBlock = {
                    val user = memberExtra?.tUDb ?: return@createNoSpeakingDialog
                    banSpeakDialog!!.dismiss()
                    val value = when (it.first) {
                        // Example: option 0 gives 10 × 60 × 1000 = 600,000 ms, and option 3 gives
                        // 7 days = 604,800,000 ms.
                        0 -> 10 * 60 * 1000L
                        1 -> 60 * 60 * 1000L
                        2 -> 24 * 60 * 60 * 1000L
                        3 -> 7 * 24 * 60 * 60 * 1000L
                        else -> 0L
                    }
                    loadingDialog?.show()
                    val idName = PbTypes.IdName.newBuilder()
                        .setName(user.nickname)
                        .setId(user.uid)
                        .build()
                    vmManager.setGroupMemberIsBanSpeak(idName, groupId, value)
                })

            }
            return banSpeakDialog!!
        }

    private var speakDialog: BottomPushDialog? = null   //取消禁言的弹窗
    /**
     * Rebuilds the unmute dialog on every call so it shows the current content of the mute row.
     * Confirming sends a period of 0 for this member.
     */
    private fun showSpeakDialog() {

        speakDialog?.dismiss()
        speakDialog = null
        if (speakDialog == null){
            speakDialog = DialogUtils.instance.createCanSpeakingDialog(this, binding.itemNoSpeaking.getContent(), {
                checkNotNull(speakDialog).dismiss()
                val user = memberExtra?.tUDb ?: return@createCanSpeakingDialog
                loadingDialog?.show()
                val idName = PbTypes.IdName.newBuilder()
                    .setName(user.nickname)
                    .setId(user.uid)
                    .build()
                vmManager.setGroupMemberIsBanSpeak(idName, groupId, 0)
            })
        }
        speakDialog?.show()
    }

    /**
     * circleId is set here so that the later circleVm.loadList call in bindMemberInfo loads this
     * member's shared circles.
     */
    override fun initObservers() {
        vmSeeMember.obtainGroupOneMembersInfo(groupId, memberId)
        circleVm.circleId = memberId
    }


    override fun initListeners() {
        binding.personalTitle.setOnTitleListener(object : PersonalTitleView.OnTitleListener{
            override fun onUserClick(id: Long) {
                val userDb = binding.personalView.userDb
                // userDb may still be null if the profile has not loaded yet.
                showReportDialog(BottomType.REPORT_GROUP_MEMBER, target = userDb, gid = groupId)
            }

            override fun onMoreClick2() {
                finish()
            }

        })

        binding.itemChangeNickName.singleClick {
            // Request code 5 matches the branch in onActivityResult. The current right-hand text
            // is passed as the initial value to edit.
            ArouterUtils.instance.openEditText(this@GroupSeeMemberActivity, EditEnter(5, binding.itemChangeNickName.getRightText()))
        }
        
        // State 1 opens the add-friend page and state 2 opens a private chat. Any other state,
        // such as 0 (used when the member has left), does nothing.
        binding.btnStateView.singleClick {
            when(it.state) {
                1 -> ArouterUtils.instance.toAddFriendPage(memberId, searchType)
                2 -> ArouterUtils.instance.openSingleChat(memberId)
            }
        }

        // After confirmation, removes the member using the nickname shown in the profile view. The
        // outcome arrives through ldLetMemberOut.
        binding.btnDel.singleClick {
            showOutGroupDialog {
                val userDb = binding.personalView.userDb ?: return@showOutGroupDialog
                vmMember.letMemberOut(groupId, listOf(
                    PbTypes.IdName.newBuilder()
                        .setId(memberId).
                        setName(userDb.nickname)
                        .build()
                ))
            }
        }

        binding.itemCircle.singleClick {
            ArouterUtils.instance.toUserCirclePage(memberId)
        }

        binding.itemNoSpeaking.singleClick {
            // An empty row content means no mute is active, because showBanSpeakTime clears the
            // row once the end time has passed. A click then offers to mute; otherwise it offers
            // to lift the mute.
            if (TextUtils.isEmpty(binding.itemNoSpeaking.getContent())) {
                mBanSpeakDialog.show()
            } else {
                showSpeakDialog()
            }
        }

        binding.itemSetManager.setCheckedChangeListener { buttonView, isChecked ->
            onManagerSwitchChanged(buttonView, isChecked)
        }

        binding.itemAddBlack.setCheckedChangeListener { buttonView, isChecked ->
            onAddBlackSwitchChanged(buttonView, isChecked)
        }

    }

    /**
     * Does nothing until the member is loaded. Turning the switch on adds the member as a manager
     * and turning it off removes them. Only a failed add resets the switch, through
     * groupAddManagerLiveData.
     */
    private fun onManagerSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val user = memberExtra?.tUDb

        if (user == null) {
            return
        }
        loadingDialog?.show()

        if (isChecked) {

            val idName = PbTypes.IdName.newBuilder()
                .setId(user.uid)
                .setName(user.nickname)
                .build()
            vmManager.groupAddManager(groupId, idName)
        } else {
            val idName = PbTypes.IdName.newBuilder()
                .setId(user.uid)
                .setName(user.nickname)
                .build()
            vmManager.groupRemovelManager(groupId, idName)
        }
    }

    /**
     * Acts only when the switch is turned on. The role sent is GR_Root when the viewer's own
     * record (mMDb) is root, and GR_Admin otherwise. If updateGroupRoles reports that the change
     * was not confirmed, or the dialog is cancelled, the switch goes back to off.
     */
    private fun onAddBlackSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            showBlackFriendDialog(R.string.group_add_to_group_tip, {
                loadingDialog?.show()
                val role = if (isRoot(memberExtra?.mMDb?.admin ?: 0))
                    PbTypes.GroupRoles.GR_Root else PbTypes.GroupRoles.GR_Admin
                ConversationMessageProcessor.instance.updateGroupRoles(groupId, role, memberId,
                    getDisplayName(), memberExtra?.tUDb?.isFriend ?: false) { confirmed ->
                    if (confirmed) {
                        vmSeeMember.addToGroupBlack(groupId, memberId, getDisplayName())
                    } else {
                        binding.itemAddBlack.setSwitch(false)
                        dismissLoadingDialog()
                    }
                }
            }, {
                binding.itemAddBlack.setSwitch(false)
            })
        }
    }

    override fun initData() {
        // The loading state stays until bindMemberInfo or showEmptyState replaces it with content
        // or the empty view.
        binding.stateView.showLoading()
        groupId = intent.getLongExtra("group_detail_gid", 0L)
        searchType = intent.getIntExtra("STRANGE_SEARCH_TYPE", 512)
        memberId = intent.getLongExtra("group_see_member_id", 0L)
        if (groupId == 0L || memberId == 0L) {
            finish()
            return
        }

    }

    override fun initViews() {

        // Every error observer dismisses the loading dialog first, so a failed request does not
        // leave it on screen.
        vmManager.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }

        vmMember.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }

        // On success, tells other screens which members were removed and closes this page.
        vmMember.ldLetMemberOut.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.remove_group_manager_success)
            BusProxy.post("bus_tag_group_info_change", GroupInfoEvent(eventType = GroupInfoEventType.GPM_DEL,
            gpmDelList = it))
            finish()
        }

        vmMember.ldGroupMyRemarksLiveData.observeInFront {
            dismissLoadingDialog()
            if (it != null) {
                // An empty remark means the group nickname was cleared, so the row falls back to
                // the profile nickname. The event still carries the raw, possibly empty, value.
                val name = if (it.isEmpty()) {
                    binding.personalView.userDb?.nickname ?: ""
                } else {
                    it
                }
                // 更新标题
                if (hasAlias.not()) {
                    binding.personalTitle.setGpMemberName(name)
                }
                // 更新昵称输入框内容
                binding.itemChangeNickName.setRightContentText(name)
                BusProxy.post("bus_tag_group_info_change", GroupInfoEvent(eventType = GroupInfoEventType.GPM_ALIAS, gpmAlias = it, tUid = binding.personalView.userDb?.uid ?: 0L))
            }
        }

        vmSeeMember.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }

        // A null result shows the empty state instead of the profile.
        vmSeeMember.memberInfoData.observeInFront {

            if (it != null) {
                bindMemberInfo(it)
            } else {

                showEmptyState()
            }
        }

        circleVm.contentListLive.observe(this) {
            // Only the second element of the pair, the list of circles, is shown.
            binding.itemCircle.showCircleList(it.second.toMutableList())
        }

        vmManager.groupAddManagerLiveData.observeInFront {
            dismissLoadingDialog()
            // first is the success flag. On failure the switch is turned back off and third holds
            // the error shown to the user.
            if (it.first) {
                BusProxy.post("bus_tag_group_info_change", GroupInfoEvent(GroupInfoEventType.GPMM_ADD))
            } else {
                //失败
                binding.itemSetManager.setSwitch(false)
                showError(it.third)
            }

        }

        vmManager.ldGroupMemberBanSpeak.observeInFront {
            dismissLoadingDialog()
            // The view model posts the period sent (0 lifts the mute); the row shows its end time.
            showBanSpeakTime(if (it == 0L) 0L else ServerSync.instance.getServerTime() + it)
        }

        vmSeeMember.addBlackLiveData.observeInFront {
            dismissLoadingDialog()
            // A successful blacklist also removes the member from the group view, so a GPM_DEL
            // event with just this member is posted and the page closes.
            if (it) {
                BusProxy.post("bus_tag_group_info_change", GroupInfoEvent(eventType = GroupInfoEventType.GPM_DEL,
                    gpmDelList = listOf(memberId)))
                finish()
            } else {
                binding.itemAddBlack.setSwitch(false)
            }
        }

        vmManager.mGroupRemoveManagerLiveData.observeInFront {
            dismissLoadingDialog()
            BusProxy.post("bus_tag_group_info_change", GroupInfoEvent(GroupInfoEventType.GPMM_DEL))
        }

    }

    /**
     * memberExtra is stored before the null check, so the dialogs can see the record even when the
     * empty state is shown. The helper and anonymous flags count only when the viewer's own record
     * is a plain member, so the viewer's role controls whether the profile is shown in that form.
     */
    private fun bindMemberInfo(it : GroupMemberInfoExtra) {
        this.memberExtra = it
        val userDb = it.tUDb ?: run {
            showEmptyState()
            return
        }

        binding.stateView.showContent()
        val groupMember = it.mMDb
        val isHelp = it.isHelp && GroupMemberType.isMember(groupMember?.admin ?: 0)
        val isAno = it.getHasAnonymousName() && GroupMemberType.isMember(groupMember?.admin ?: 0)
        binding.personalTitle.bindUser(isHelp, isAno, userDb, it.tMDb)
        binding.personalView.bindUser(userDb, isHelp)

        val memberDb= it.tMDb
        // With no membership record for the target, the member is treated as having left: nickname
        // editing is hidden and the button shows state 0 with the "left this group" text.
        if (memberDb == null){
            binding.itemChangeNickName.visibility = View.GONE
            binding.btnStateView.updateState(0, R.string.member_have_exit_this_grop)
        } else {
            if (isHelp) {
                //智能客服，没有分享的圈子
                binding.itemCircle.visibility = View.GONE
                //没有备注
                binding.itemChangeNickName.visibility = View.GONE
                //没有添加会话
                binding.btnStateView.visibility = View.GONE
            }else {
            if (groupMember != null) {
                applyMemberPermissions(groupMember, memberDb)
            } else {
                // Without the viewer's own record, the nickname row is shown but cannot be opened.
                binding.itemChangeNickName.setLeftTitle(R.string.change_nickname_in_group)
                binding.itemChangeNickName.setEnabledAndArrowShow(false, false)
            }


            binding.btnStateView.setStateByUserDb(userDb)
            // The row shows the member's in-group alias when one is set, and the profile nickname
            // otherwise.
            hasAlias = userDb.alias.isNullOrEmpty().not()
            binding.itemChangeNickName.setRightContentText(if (memberDb.alias.isNullOrEmpty())
                userDb.nickname else memberDb.alias)

            circleVm.loadList(true, false)
            }
        }
    }

    /**
     * groupMember is the viewer's record and memberDb is the target's. The first matching branch
     * wins, and rows not set visible here keep their layout default. For example, a root viewer
     * looking at a plain member gets remove, manager, blacklist and mute rows. A normal admin
     * looking at a plain member gets the same rows except the manager switch. A plain-member
     * viewer only gets a read-only nickname row.
     */
    private fun applyMemberPermissions(
        groupMember: GroupMemberTable,
        memberDb: GroupMemberTable
    ) {
        when {
            isRoot(groupMember.admin) && isAdmin(memberDb.admin) -> {
                binding.btnDel.visibility = View.VISIBLE
                binding.itemSetManager.visibility = View.VISIBLE
                binding.itemAddBlack.visibility = View.VISIBLE
                // The switch shows whether the target already holds the root or admin role.
                binding.itemSetManager.setSwitch(isRoot(memberDb.admin) || isAdmin(memberDb.admin))
            }
            isRoot(groupMember.admin) && isMember(memberDb.admin) -> {
                binding.btnDel.visibility = View.VISIBLE
                binding.itemSetManager.visibility = View.VISIBLE
                binding.itemAddBlack.visibility = View.VISIBLE
                binding.itemNoSpeaking.visibility = View.VISIBLE
                showBanSpeakTime(memberDb.banEndTime)
                binding.itemSetManager.setSwitch(isRoot(memberDb.admin) || isAdmin(memberDb.admin))
            }
            isNormalAdmin(groupMember.admin) && isMember(memberDb.admin).not() -> {
                binding.itemChangeNickName.setLeftTitle(R.string.change_nickname_in_group)
                binding.itemChangeNickName.setEnabledAndArrowShow(false, false)
            }
            isNormalAdmin(groupMember.admin) && isMember(memberDb.admin) -> {
                binding.btnDel.visibility = View.VISIBLE
                binding.itemAddBlack.visibility = View.VISIBLE
                binding.itemNoSpeaking.visibility = View.VISIBLE
                showBanSpeakTime(memberDb.banEndTime)
            }
            isSuperAdmin(groupMember.admin) && isRootOrSuperAdmin(memberDb.admin).not() -> {
                binding.btnDel.visibility = View.VISIBLE
                binding.itemSetManager.visibility = View.VISIBLE
                binding.itemAddBlack.visibility = View.VISIBLE
                binding.itemSetManager.setSwitch(isRoot(memberDb.admin) || isAdmin(memberDb.admin))
                binding.itemNoSpeaking.visibility = View.VISIBLE
                showBanSpeakTime(memberDb.banEndTime)
            }
            isSuperAdmin(groupMember.admin) && isRootOrSuperAdmin(memberDb.admin) -> {
                binding.itemChangeNickName.setLeftTitle(R.string.change_nickname_in_group)
                binding.itemChangeNickName.setEnabledAndArrowShow(false, false)
            }
            isMember(groupMember.admin) -> {
                binding.itemChangeNickName.setLeftTitle(R.string.change_nickname_in_group)
                binding.itemChangeNickName.setEnabledAndArrowShow(false, false)
            }
        }
    }

    private fun showEmptyState() {
        binding.stateView.showEmpty()
        binding.personalTitle.resetState()
    }

    private fun showBanSpeakTime(endTime: Long) {
        // The end time is compared with the synced server time, not the device clock. An end time
        // of 0 or one in the past clears the row, which the click handler reads as "not muted".
        // Example: server time + 3,600,000 shows the end time one hour ahead.
        if (endTime <= ServerSync.instance.getServerTime()) {
            binding.itemNoSpeaking.setContent("")
        } else {
            binding.itemNoSpeaking.setContent(getString(R.string.remove_ban_speak_def, TimeUtils.millis2String(endTime, "MM-dd HH:mm")))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are used only for request 5 with RESULT_OK and a non-null "ENTER_RESULT". The
        // new nickname is sent along with the old row text, and the reply arrives through
        // ldGroupMyRemarksLiveData.
        if (resultCode != RESULT_OK)
            return
        when (requestCode) {
            5 -> {
                val result = data?.getStringExtra("ENTER_RESULT")
                if (result != null) {
                    loadingDialog?.show()
                    vmMember.setGroupNickName(groupId, result, false, memberId, binding.itemChangeNickName.getRightText())
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismisses any open dialogs before the activity is destroyed, so none stays attached to a
        // finished window. The profile view's grade job is cancelled as well.
        banSpeakDialog?.dismiss()
        banSpeakDialog = null
        speakDialog?.dismiss()
        speakDialog = null
        binding.personalView.cancelGradeJob()
        super.onDestroy()
    }

    /**
     * Returns the target's in-group alias when it is non-empty, otherwise the profile nickname,
     * and an empty string when neither is loaded. Used as the name sent with blacklist requests.
     */
    private fun getDisplayName(): String {
        // 判断是是否有彼此备注信息
        val isHadAlias =
            !(memberExtra?.tMDb?.alias.isNullOrEmpty() || memberExtra?.tMDb?.alias == null)

        return if (!isHadAlias) {
            memberExtra?.tUDb?.nickname ?: ""
        } else {
            memberExtra?.tMDb?.alias ?: ""
        }
    }
}
