/*
 * Runs the group settings screen: initViews reads the group id from the intent and registers for
 * updates, initData asks GroupMembersViewModel for the group detail, and the groupDetailLiveData
 * observer either shows an error state or fills every row and the member grid. The rows it shows,
 * and what their clicks open, depend on the viewer's role, which is kept in mAdapter.memberType
 * and in the detail's own member record. Member, alias, name and pinned-message changes come back
 * through LiveData, through the "bus_tag_group_info_change" bus events and through GroupObservable
 * callbacks. Management actions such as exiting or the join-notice switch go through
 * GroupManagerViewModel, and their results arrive on its LiveData.
 */
package com.calnevio.conversation.ui.group

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.EnterSingle
import com.calnevio.base.constants.Constants
import com.dorlarix.basic.bean.Sticky
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.GroupInfoTable
import com.dorlarix.basic.emotion.EmoticonHandler
import com.calnevio.base.ext.setGridLayoutManager
import com.calnevio.base.ext.setRecyclerAdapter
import com.calnevio.base.ext.singleClick
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.message.Qid
import com.calnevio.base.message.TopGetter
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.proxy.group.GroupInfoObserver
import com.calnevio.base.proxy.group.GroupObservable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.StrUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseDialogActivity
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.components.ItemViewSimple
import com.calnevio.base.view.components.ItemViewSingle
import com.calnevio.base.view.components.ItemViewSwitch
import com.calnevio.base.work.view.GroupInfoView
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.adapter.GroupInfoMemAdapter
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.view.GroupMemberListView
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.im.PbTypes

/**
 * The bus and group observers are registered in initViews and released in onDestroy, so the
 * activity only gets group events while it is alive.
 */
@Route(path = "/conversation/ConversationGroupSettingActivity")
class ConversationGroupSettingActivity : BaseDialogActivity<ViewBinding>(), BusProxy.OnBusEvent,
    GroupInfoObserver {
    /**
     * Besides drawing the member grid, the adapter holds the viewer's role (memberType) and the
     * member count; several click handlers read these back from it.
     */
    private val mAdapter: GroupInfoMemAdapter by lazy { GroupInfoMemAdapter() }
    /**
     * -1 means no group id was passed; initViews finishes the activity straight away in that case.
     */
    private var groupId: Long = -1L
    /**
     * Id of the pinned message, seeded from the intent's "sticky_id" and replaced by
     * msgTopLiveData or onMessage; 0 means nothing is pinned.
     */
    private var stickyId = 0L
    /**
     * Both views live in the StateView's empty layout and stay null until that layout is inflated,
     * so every use goes through a safe call.
     */
    private var noDataTextView: AppCompatTextView? = null
    private var clearExitButton: AppCompatTextView? = null
    /**
     * topContent, topUid and stickyId together form the Sticky handed to the pinned-message page;
     * with no pin, topUid falls back to the current user's uid.
     */
    private var topContent: String = ""
    private var topUid: Long = SpUserHelper.instance.getUid2()
    /**
     * The seti value sent back with every join-notice toggle. showGroupInfo seeds it from the
     * group row, and groupFindStyleLiveData updates it after each change.
     */
    private var setiId = 0L

    @InjectVm
    private lateinit var viewModel: GroupMembersViewModel

    @InjectVm
    private lateinit var vmManager: GroupManagerViewModel
    /**
     * The layout is inflated without a parent, and the lambda's result becomes the binding's root;
     * views are then looked up by id with findViewById each time they are needed.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_conversation_group_setting_layout, null) }

    override fun initObservers() {
        super.initObservers()
        // Errors from both view models stop the loading dialog first, so a failed request never
        // leaves it spinning.
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        vmManager.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        // Role answer from queryMyRole, which is asked for when the group is permanently disabled
        // or after the rejoin prompt is confirmed. A null role counts as a disabled group, and a
        // guest is told that their member info could not be read.
        viewModel.groupRoleLiveData.observe(this) {
            if (it == null) {
                showErrorView(R.string.notify_group_disable_tips)
            } else if (it == PbTypes.GroupRoles.GR_Guest) {
                showErrorView(R.string.error_query_group_member_info)
            } else {
                // The role is known but the group is banned: the disabled tip is shown, memberType
                // is forced to 0, and only the exit or dissolve action is offered.
                showErrorView(R.string.notify_group_disable_tips)
                mAdapter.memberType = 0

                clearExitButton?.apply {
                    visibility = View.VISIBLE
                    val exitText = getString(
                        if (it == PbTypes.GroupRoles.GR_Root) R.string.dissolve_the_group
                        else R.string.del_and_exit
                    )
                    text = exitText
                }

            }
        }
        // The triple holds success, the switch state that was asked for, and an error. On failure
        // the switch is put back, for example a failed turn-on (second = true) sets it to false
        // and shows the error.
        viewModel.addGroupToContactsLiveData.observe(this) {
            dismissLoadingDialog()
            if (it.first) {
                findViewById<ItemViewSwitch>(R.id.itemMailList).setSwitch(it.second)
            } else {
                findViewById<ItemViewSwitch>(R.id.itemMailList).setSwitch(!it.second)
                showViewError(it.third)
            }
        }
        vmManager.exitGroupLiveData.observeInFront {
            dismissLoadingDialog()
            // A null result means the exit or dissolve succeeded; every page over the main screen is then closed.
            if (it == null) {
                showToast(R.string.operate_success)
                AppManager.instance.finishAll()
            } else {
                showViewError(it)
            }
        }
        // Saving seti here means the next toggle of the join switch sends the value the server
        // returned, not the one first read from the group row.
        vmManager.groupFindStyleLiveData.observe(this) {
            dismissLoadingDialog()
            setiId = it.seti
            findViewById<ItemViewSwitch>(R.id.itemMemJoin).setSwitch(it.ifOff)
        }
        // The checks run in a fixed order: missing group, status 8 (dismissed), permanently
        // disabled (resolved through a role query), missing own member record, then disabled
        // features. Only a group that passes all of them reaches the content view.
        viewModel.groupDetailLiveData.observe(this) {
            val gpInfoDb = it?.gpDb
            val myMember = it?.myGpMDb
            if (gpInfoDb == null) {
                showErrorView()
                return@observe
            }
            if (gpInfoDb.status == 8) {//群组被删除了
                showErrorView(R.string.notify_group_dismissed)
                return@observe
            }
            if (gpInfoDb.isAlwaysDisable()) {//被封禁了
                viewModel.queryMyRole(groupId)
                return@observe
            }
            if (myMember == null) {
                showErrorView(R.string.error_query_group_member_info)
                return@observe
            }

            // Unlike the banned-role path, the real admin value is kept here, and the empty-state
            // button offers dissolve to the owner and exit to anyone else.
            if (gpInfoDb.isDisable()) {//功能被封禁了
                showErrorView(R.string.notify_group_disable_tips)
                mAdapter.memberType = myMember.admin

                clearExitButton?.apply {
                    visibility = View.VISIBLE
                    val exitText = getString(
                        if (GroupMemberType.isRoot(myMember.admin)) R.string.dissolve_the_group
                        else R.string.del_and_exit
                    )
                    text = exitText
                }
                return@observe
            }
            // The share button on the right of the title bar is hidden from initViews onward and
            // only shown once real content is on screen.
            findViewById<StateView>(R.id.stateView).showContent()
            findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(true)
            showGroupInfo(gpInfoDb)
            //更新人数
            val groupMembers =
                getString(R.string.see_group_all_mombers_def, gpInfoDb.count)
            findViewById<ItemViewSingle>(R.id.groupMembers).setRightContentText(groupMembers)
            // The adapter is given the help flag, role and count before the members, so
            // setMemberList can lay out the grid for this role and size.
            mAdapter.resetGroupInfo(
                gpInfoDb.isGroupMemberHelp(),
                myMember.admin, gpInfoDb.count
            )
            // An empty member list replaces the count just shown with a retry hint and leaves the
            // members row as it was; only a non-empty list enables that row and fills the grid.
            if (it.memDbList.isNullOrEmpty()) {
                findViewById<ItemViewSingle>(R.id.groupMembers).setRightContentText(
                    getString(R.string.obtain_group_member_fail_please_retry)
                )
            } else {
                findViewById<ItemViewSingle>(R.id.groupMembers).isEnabled = true
                findViewById<GroupInfoView>(R.id.infoView).refreshAvatar()
                mAdapter.setMemberList(it.memDbList!!)
            }
            // A plain member cannot edit the name and does not see the manager, join-notice or pin
            // rows. An admin or the owner sees them, and the exit button reads dissolve for the
            // owner only. Any other role value closes the screen.
            if (GroupMemberType.isMember(myMember.admin)) {
                findViewById<ItemViewSingle>(R.id.itemGroupName).apply {
                    isEnabled = false
                    setRightArrowShow(false)
                }
                findViewById<AppCompatTextView>(R.id.btnClearExit)
                    .setText(getString(R.string.del_and_exit))
                findViewById<View>(R.id.itemManager).visibility = View.GONE
                findViewById<View>(R.id.itemMemJoin).visibility = View.GONE
                findViewById<View>(R.id.itemMsgTop).visibility = View.GONE
            } else if (GroupMemberType.isAdmin(myMember.admin) || GroupMemberType.isRoot(myMember.admin)) {
                findViewById<AppCompatTextView>(R.id.btnClearExit).text =
                    getString(if (GroupMemberType.isRoot(myMember.admin)) R.string.dissolve_the_group else R.string.del_and_exit)
                findViewById<View>(R.id.itemManager).visibility = View.VISIBLE
                findViewById<View>(R.id.itemMemJoin).visibility = View.VISIBLE
                findViewById<View>(R.id.itemMsgTop).visibility = View.VISIBLE
            } else {
                showToast(R.string.type_error)
                finish()
            }
            // The share data is read back from the info view and the name row after showGroupInfo
            // has filled them, so sharing uses the values just shown.
            createShareGroupDialog(
                GroupMemberType.isRoot(myMember.admin),
                groupId, findViewById<GroupInfoView>(R.id.infoView).getGpXid(),
                findViewById<ItemViewSingle>(R.id.itemGroupName).getRightText(),
                findViewById<GroupInfoView>(R.id.infoView).getGpAvatar(),
                findViewById<GroupInfoView>(R.id.infoView).gpDb?.prettyExpireTm ?: 0L
            )
            //更新我的别名
            findViewById<ItemViewSingle>(R.id.itemAlias)
                .setRightContentText(StrUtils.getMemberDisplayName(myMember))
        }
        // A group-info refresh (queryGroupInfo) only updates the info view and the member count;
        // the member grid itself is left alone.
        viewModel.gpmInfoLiveData.observe(this) { info ->
            findViewById<GroupInfoView>(R.id.infoView).updateGpDb(info)
            mAdapter.setMemberCount(info.count)
            val groupMembers = getString(R.string.see_group_all_mombers_def, info.count)
            findViewById<ItemViewSingle>(R.id.groupMembers).setRightContentText(groupMembers)
        }
        // An empty or null reload is ignored, so the grid keeps the members it already shows.
        viewModel.groupMembersLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                mAdapter.setMemberList(it)
            }
        }
        // A null result ends the call after closing the loading dialog. An empty alias is shown as
        // the user's own nickname, both in the row and in the grid.
        viewModel.ldGroupMyRemarksInGroupLiveData.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                return@observe
            }
            val myName = it.ifEmpty {
                SpUserHelper.instance.nickname2
            }
            findViewById<ItemViewSingle>(R.id.itemAlias).setRightContentText(myName)
            mAdapter.changeMyAlias(myName)
        }
        // Answer to matchMailIsEnable, which showGroupInfo only asks for when groupType is 1, so
        // the contacts row appears only then.
        viewModel.groupMailLiveData.observe(this) {
            findViewById<View>(R.id.itemMailList).visibility = View.VISIBLE
            findViewById<ItemViewSwitch>(R.id.itemMailList).setSwitch(it)
        }
        // A missing or empty pin resets all three pin fields to their defaults and shows "not
        // set"; otherwise the row shows the pin's text with emoticons drawn at the row's own text
        // size.
        viewModel.msgTopLiveData.observe(this) {
            if (it == null || it.content.isEmpty()) {
                topContent = ""
                topUid = SpUserHelper.instance.getUid2()
                stickyId = 0L
                findViewById<ItemViewSingle>(R.id.itemMsgTop).setRightContentText(getString(R.string.not_set))
            } else {
                topContent = it.content
                topUid = it.uid
                stickyId = it.id
                findViewById<ItemViewSingle>(R.id.itemMsgTop).setRightContentText(
                    EmoticonHandler.findEmoticons(
                        this, it.content,
                        findViewById<ItemViewSingle>(R.id.itemMsgTop).getRightContentTextSize().toInt(),
                        false,
                        false
                    )
                )
            }
        }
    }

    override fun initEvent() {
        findViewById<GeneralTitleBar>(R.id.titleBar).setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(orientation: Int) {
                // Back finishes; the right button shares the group.
                if (orientation == GeneralTitleBar.ELEMENT_LEFT) finish() else showShareGroupDialog()
            }
        })
        // The role passed on is memberType only while group info is enabled, and 0 otherwise, so
        // the member page cannot offer management on a locked group.
        findViewById<View>(R.id.groupMembers).singleClick {
            // The full member page opens only once members have been loaded (with the detail, or
            // reloaded after a change).
            if (viewModel.groupMembersLiveData.value.isNullOrEmpty() && viewModel.groupDetailLiveData.value?.memDbList.isNullOrEmpty()) {
                return@singleClick
            }
            ArouterUtils.instance.openGroupMembers(
                groupId,
                if (findViewById<GroupInfoView>(R.id.infoView).isGroupInfoEnable()) mAdapter.memberType else 0,
                viewModel.groupDetailLiveData.value?.gpDb?.isGroupMemberHelp() ?: false
            )
        }
        findViewById<View>(R.id.itemHistory).singleClick {
            ArouterUser.jumpRecordSearch(Qid.calcChecksum(3, groupId))
        }
        // The exit button only reacts while the detail is loaded and the content state is showing.
        // The role picks the dialog's wording, and the dialog's answer goes straight to exitGroup;
        // the result then arrives on exitGroupLiveData.
        findViewById<View>(R.id.btnClearExit).singleClick {
            if (viewModel.groupDetailLiveData.value?.gpDb == null
                || findViewById<StateView>(R.id.stateView).state != StateView.STATE_CONTENT
            ) {
                return@singleClick
            }
            val role = viewModel.groupDetailLiveData.value?.myGpMDb?.admin
            if (role == null) {
                return@singleClick
            }
            showExitGroupDialog(role) {
                vmManager.exitGroup(groupId, it)
            }
        }
        findViewById<View>(R.id.btnClearHistory).singleClick {
            // Records are cleared on a background task tied to the activity's lifecycle, and the
            // toast is shown without waiting for it, since the completion callback is empty.
            showDelGroupChatHistoryDialog {
                SimpleAsyncTask.runWithLifecycle(this@ConversationGroupSettingActivity, { FtsHelper.clearRecords(Qid.create(3, groupId)) }, {})
                showToast(R.string.msg_record_have_empty)
            }
        }
        findViewById<View>(R.id.itemAlias).singleClick {
            // The alias editor opens only when GroupMemberType.isMember accepts the info view's
            // gpMemberAuth; any other value just gets a toast.
            if (GroupMemberType.isMember(findViewById<GroupInfoView>(R.id.infoView).gpMemberAuth)) {
                // Type 4 (nickname) is also the request code; onActivityResult applies the result.
                ArouterUtils.instance.openEditText(
                    this, EditEnter(4, findViewById<ItemViewSingle>(R.id.itemAlias).getRightText())
                )
            } else {
                showToast(R.string.you_are_not_group_membert_cannot_alias)
            }

        }
        findViewById<View>(R.id.itemMsgTop).singleClick {
            // The Sticky carries the current pin, or the defaults when none is set, so the page
            // opens with what this screen shows.
            if (GroupMemberType.isMember(findViewById<GroupInfoView>(R.id.infoView).gpMemberAuth)) {
                // Owner and admins may edit the pinned message.
                ArouterUtils.instance.openGroupMessageTop(
                    groupId, !GroupMemberType.isMember(mAdapter.memberType),
                    Sticky(stickyId, topUid, topContent)
                )
            } else {
                showToast(R.string.you_are_not_group_membert_cannot_set_not)
            }
        }
        // There are three paths. A locked group shows the change alert. When isMember accepts
        // gpMemberAuth, the inline name editor opens. Otherwise the materials editor opens in mode
        // 1.
        findViewById<View>(R.id.itemGroupName).singleClick {
            if (findViewById<GroupInfoView>(R.id.infoView).isGroupInfoEnable()) {
                if (GroupMemberType.isMember(findViewById<GroupInfoView>(R.id.infoView).gpMemberAuth)) {
                    // Type 3 (group name) is also the request code; onActivityResult applies the result.
                    ArouterUtils.instance.openEditText(
                        this, EditEnter(3, findViewById<ItemViewSingle>(R.id.itemGroupName).getRightText())
                    )
                } else {
                    ArouterUtils.instance.openEditingMaterials(groupId, 1)
                }
            } else {
                GroupInfoView.showGroupInfoChangeAlert(
                    this, viewModel.groupDetailLiveData.value?.myGpMDb, groupId
                )
            }
        }
        // Tapping the id does nothing unless Constants.IS_GET_VIRTUAL_GROUP_ID is set. Then a
        // group that isNormalEnable accepts shows its id with the pretty-id expiry, and any other
        // gets the virtual-id alert.
        findViewById<View>(R.id.itemGroupId).singleClick {
            if (Constants.IS_GET_VIRTUAL_GROUP_ID) {
                if (findViewById<GroupInfoView>(R.id.infoView).isNormalEnable()) {
                    CustomAlertDialog.instance.showCustomDialogMessage(
                        this,
                        findViewById<ItemViewSimple>(R.id.itemGroupId).leftTitleView.text.toString(),
                        findViewById<GroupInfoView>(R.id.infoView).gpDb?.prettyExpireTm ?: 0L,
                        findViewById<ItemViewSimple>(R.id.itemGroupId).contentView.text.toString(),
                        getString(R.string.group_id_set_id_message)
                    )
                } else {
                    GroupInfoView.showDistributeVirtualGidAlert(this, 0L, groupId)
                }
            }
        }
        // Both this row and the manager row check their own isEnabled and show the same hint toast
        // when disabled.
        findViewById<View>(R.id.itemBackground).singleClick {
            if (findViewById<ItemViewSingle>(R.id.itemBackground).isEnabled) {
                ArouterUtils.instance.openChatBackground(groupId, 3)
            } else {
                showToast(R.string.group_detail_all_members_mail_list_update_tips)
            }
        }
        findViewById<View>(R.id.itemManager).singleClick {
            if (findViewById<ItemViewSingle>(R.id.itemManager).isEnabled) {
                // The owner's and admins' management page, opened with the viewer's role.
                ArouterUtils.openManagementGroup(groupId, mAdapter.memberType)
            } else {
                showToast(R.string.group_detail_all_members_mail_list_update_tips)
            }
        }
        //会话置顶设置
        findViewById<ItemViewSwitch>(R.id.itemTop).setCheckedChangeListener { _, checked ->
            SimpleAsyncTask.instance.runFunctionWithOwner(
                this,
                { TopGetter.instance.saveTop(Qid.create(3, groupId), checked) },
                { findViewById<ItemViewSwitch>(R.id.itemTop).setSwitch(checked) }
            )
        }
        //成员加入通知设置
        findViewById<ItemViewSwitch>(R.id.itemMemJoin).setCheckedChangeListener { _, checked ->
            loadingDialog?.show()
            vmManager.setSetiOnOff(groupId, checked, 5, seti = setiId)
        }
        //勿扰设置
        findViewById<View>(R.id.itemMute).singleClick {
            // The mute page opens with the level currently stored for this group's id.
            ArouterUtils.instance.openGroupMuteSetting(
                this,
                EnterSingle(gid = groupId, muteState = MuteConfigGetter.getMuteLevel(IdUtils.instance.buildGroupId(groupId)))
            )
        }
        findViewById<GroupInfoView>(R.id.infoView).setOnInfoClickListener(object :
            GroupInfoView.OnInfoClickListener {
            override fun onInfoClick() {
                // A plain member opens the materials page in mode 1; an admin or the owner opens
                // it with the default mode.
                if (GroupMemberType.isMember(mAdapter.memberType)) {
                    ArouterUtils.instance.openEditingMaterials(groupId, 1)
                } else {
                    ArouterUtils.instance.openEditingMaterials(groupId)
                }
            }
        })
        // The switch shows the new state right away; addGroupToContactsLiveData later confirms it
        // or puts it back.
        findViewById<ItemViewSwitch>(R.id.itemMailList).setCheckedChangeListener { _, checked ->
            loadingDialog?.show()
            viewModel.addGroupToContacts(checked, groupId)
        }
    }

    /** The share action of the title bar's right button, set once the group is shown. */
    private var shareGroup: (() -> Unit)? = null

    /** Keeps the group card data that [showShareGroupDialog] shares. */
    private fun createShareGroupDialog(
        isRoot: Boolean, gid: Long, xid: String, name: String?, avatar: String, prettyExpireTm: Long
    ) {
        // A null name is shared as an empty string. The lambda captures the values at the time it
        // is built, and each new group detail replaces it.
        shareGroup = { ArouterUtils.shareBatUser(gid, xid, name ?: "", avatar, true, prettyExpireTm) }
    }

    /**
     * Does nothing until the first group detail has built shareGroup.
     */
    private fun showShareGroupDialog() {
        shareGroup?.invoke()
    }

    /**
     * initLoading runs first so the StateView's inflate listener is in place before showLoading
     * inflates anything. The observers are registered before the group id check, and onDestroy
     * releases them even when the id is missing.
     */
    override fun initViews() {
        initLoading()
        GroupObservable.instance.addObserver(this)
        BusProxy.instance.register(this, "bus_tag_group_info_change")
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        stickyId = intent.getLongExtra("sticky_id", 0L)
        if (groupId == -1L) {
            finish()
            return
        }
        // The member grid and its click listener are set up before any data arrives, so the first
        // setMemberList has a place to draw into.
        initMemberList()

        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(false)
        val groupMembers = getString(R.string.obtaining_group_momber)
        // Placeholder text until the detail observer shows the count or the retry hint.
        findViewById<ItemViewSingle>(R.id.groupMembers).setRightContentText(groupMembers)
    }

    override fun initData() {
        // The same call is repeated by the empty layout's reload button and by the ROOT bus event.
        viewModel.getGroupDetailByCreate(groupId, stickyId, true)
    }

    private fun initLoading() {
        findViewById<StateView>(R.id.stateView).setOnInflateListener(object :
            StateView.OnInflateListener {
            override fun onInflate(layoutResource: Int, view: View) {
                // Only the empty layout wires up the message text and the multi-purpose button;
                // other state layouts are left alone.
                if (layoutResource == findViewById<StateView>(R.id.stateView).emptyResource) {
                    noDataTextView = view.findViewById(R.id.tvNoData)
                    clearExitButton = view.findViewById<AppCompatTextView>(R.id.btnClearExitByEmpty)
                    clearExitButton?.singleClick {
                        // The button's current text decides its action. The detail and role
                        // observers set that text, so changing a label string also changes which
                        // branch runs.
                        when (clearExitButton?.text) {
                            getString(R.string.reload_or) -> {
                                viewModel.getGroupDetailByCreate(groupId, stickyId, true)
                            }

                            getString(R.string.rejoin) -> {
                                val content =
                                    getString(R.string.msg_group_action_delete_conv_and_join_to_group_again)
                                // After the user confirms, the role is asked for again, and
                                // groupRoleLiveData decides what the empty state shows next.
                                showTipsDialog(content, R.string.warm_prompt, okListener = {
                                    viewModel.queryMyRole(groupId)
                                })
                            }

                            getString(R.string.del_and_re_enter) -> {
                                vmManager.reEnterGroup(groupId)
                            }

                            getString(R.string.del_and_exit) -> {
                                // Both the exit and dissolve branches need the member record from
                                // the last detail; if it is missing, the tap is ignored.
                                val role = viewModel.groupDetailLiveData.value?.myGpMDb?.admin
                                if (role == null) {
                                    return@singleClick
                                }
                                showExitGroupDialog(role) {
                                    vmManager.exitGroup(groupId, it)
                                }
                            }

                            getString(R.string.dissolve_the_group) -> {
                                val role = viewModel.groupDetailLiveData.value?.myGpMDb?.admin
                                if (role == null) {
                                    return@singleClick
                                }
                                showExitGroupDialog(role) {
                                    vmManager.exitGroup(groupId, it)
                                }
                            }

                            getString(R.string.delete_group_conv) -> {
                                showDelGroupChatHistoryDialog {
                                    SimpleAsyncTask.runWithLifecycle(this@ConversationGroupSettingActivity, { FtsHelper.clearRecords(Qid.create(3, groupId)) }, {})
                                    showToast(R.string.msg_record_have_empty)
                                }
                            }

                            else -> showToast("未识别按钮功能 ${clearExitButton?.text}")
                        }
                    }
                }
            }
        })
        // Loading is the first state shown; the detail observer later switches to content or to an
        // error.
        findViewById<StateView>(R.id.stateView).showLoading()
    }

    /** 显示错误页，errorResId 不为 0 时同时显示提示文字 */
    private fun showErrorView(errorResId: Int = 0) {
        findViewById<StateView>(R.id.stateView).showError()
        // With the default 0, whatever message the text view already had stays in place.
        if (errorResId != 0) {
            noDataTextView?.setText(errorResId)
        }
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "bus_tag_group_info_change" -> {
                // Events on this tag that are not a GroupInfoEvent are dropped.
                if (data !is GroupInfoEvent) return

                when (data.eventType) {
                    GroupInfoEventType.ROOT -> {
                        // Only the group id is passed here, so the reload runs with the view
                        // model's defaults for the other two arguments.
                        viewModel.getGroupDetailByCreate(groupId)
                    }

                    GroupInfoEventType.GP_UP -> {
                        viewModel.queryGroupInfo(groupId)
                    }

                    GroupInfoEventType.GPM_ADD -> {
                        // The count is always refreshed. The grid is only reloaded when the
                        // adapter says the group is small enough for the new members to be
                        // visible.
                        viewModel.queryGroupInfo(groupId)
                        if (mAdapter.isSmallGroup()) {
                            viewModel.queryGroupPartMemberByBus(groupId, mAdapter.memberType)
                        }
                    }

                    GroupInfoEventType.GPM_DEL -> {
                        LogUtils.d("成员删除")
                        // The count is read from the local database, and the grid is only reloaded
                        // when the adapter says one of the deleted members was on screen.
                        queryGroupMemNumByDb()
                        if (mAdapter.isResetMemByDel(data.gpmDelList)) {
                            viewModel.queryGroupPartMemberByBus(groupId, mAdapter.memberType)
                        }
                    }

                    GroupInfoEventType.GPM_ALIAS -> {
                        // An alias change is applied inside the adapter without a reload.
                        mAdapter.updateMemberAlias(data.gpmAlias, data.tUid)
                    }

                    GroupInfoEventType.GPMM_ADD, GroupInfoEventType.GPMM_DEL -> {
                        // Adding or removing managers reloads the grid, passing the viewer's role.
                        viewModel.queryGroupPartMemberByBus(groupId, mAdapter.memberType)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Counts the members stored locally on an IO coroutine, using 0 when the dao is not available,
     * then writes the text on the main thread.
     */
    private fun queryGroupMemNumByDb() {
        viewModel.launchOnIoTryCatchPrintTrack {
            val memNum = Dao.instance.groupMemberInfoDao?.queryMemberCount(groupId) ?: 0
            viewModel.switchMainThread {
                //界面中显示成员人数的地方
                val memNumStr = getString(R.string.see_group_all_mombers_def, memNum)
                findViewById<ItemViewSingle>(R.id.groupMembers)
                    .setRightContentText(memNumStr)
            }
        }
    }

    private fun showGroupInfo(gpInfoDb: GroupInfoTable?) {
        findViewById<GroupInfoView>(R.id.infoView).bindGroupInfo(gpInfoDb, true)
        findViewById<ItemViewSingle>(R.id.itemGroupName).setRightContentText(gpInfoDb?.groupName ?: "")
        // The id is drawn in the theme's pretty colour only while isVipValid accepts the group's
        // prettyExpireTm; otherwise 0 is passed as the colour.
        val isPretty = SpUserHelper.instance.isVipValid(gpInfoDb?.prettyExpireTm ?: 0L)
        findViewById<ItemViewSimple>(R.id.itemGroupId).setRightContent(
            gpInfoDb?.xid ?: "",
            if (isPretty) UiUtil.instance.getAttrColor(this, R.attr.pretty_color) else 0
        )
        findViewById<ItemViewSwitch>(R.id.itemTop)
            .setSwitch(TopGetter.instance.isTop(Qid.create(3, groupId)))
        findViewById<ItemViewSwitch>(R.id.itemMemJoin).setSwitch(gpInfoDb?.isMemberJoinNotice() ?: false)
        // Seeds setiId from the group row, so the first join-notice toggle has a value to send
        // even before groupFindStyleLiveData answers.
        setiId = gpInfoDb?.seti ?: 0L
        findViewById<ItemViewSimple>(R.id.itemMute).setRightContent(
            MuteConfigGetter.describeMuteMode(
                MuteConfigGetter.getMuteLevel(IdUtils.instance.buildGroupId(groupId))
            )
        )
        // Only groupType 1 asks whether the contacts row applies; any other type hides the row.
        if (gpInfoDb?.groupType == 1) {
            viewModel.matchMailIsEnable(groupId)
        } else {
            findViewById<View>(R.id.itemMailList).visibility = View.GONE
        }
    }

    private fun initMemberList() {
        mAdapter.setOnGroupMemberClickListener(object :
            GroupInfoMemAdapter.OnGroupMemberClickListener {
            override fun onInviteClick() {
                // The remaining room comes from the current member count and the owner's vip
                // value. For example, a result of 0 or less shows the "limit reached" toast, and a
                // result of 12 opens the picker capped at 12.
                val canAdd = findViewById<GroupInfoView>(R.id.infoView)
                    .computeMemberLimit(
                        mAdapter.memberCount,
                        mAdapter.getOwner()?.vip ?: 0L
                    )
                if (canAdd <= 0) {
                    showToast(R.string.group_mem_add_arrive_max)
                } else {
                    openMemberSelector(false, canAdd)
                }
            }

            // Deleting members opens the picker with the default cap of 100.
            override fun onDeleteClick() = openMemberSelector(true)

            override fun onMemberClick(uid: Long) {
                ArouterUtils.instance.openGroupMemberInfo(
                    groupId,
                    uid
                )
            }
        }
        )
        // The adapter is laid out as a six-column grid.
        findViewById<RecyclerView>(R.id.ryMembers)
            .setGridLayoutManager(6)
            .setRecyclerAdapter(mAdapter)
        // The members above take their taps from mAdapter; the "Active members" row opens the
        // group's activity ranking.
        findViewById<GroupMemberListView>(R.id.memListView).setOnMemberListener(object : GroupMemberListView.OnMemListener {
            override fun onMemberClick(memberId: Long) {}
            override fun onAddMember() {}
            override fun onSeeAllClick() = ArouterUtils.instance.openGroupActiveList(groupId)
            override fun onManageMembers() {}
            override fun onHeaderClick() {}
        })
    }

    /**
     * Mode 5 opens the picker for removing members and mode 4 for adding them; canNum caps how
     * many can be picked.
     */
    private fun openMemberSelector(isDelMember: Boolean, canNum: Int = 100) {
        ArouterUtils.instance.openSelectContacts(
            this,
            SelectedEnterData(
                if (isDelMember) 5
                else 4,
                "", groupId, 0L, canNum
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; only RESULT_OK is handled.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    124 -> {
                        // A missing extra counts as mute level 0, which is applied to both the
                        // info view and the mute row.
                        val muteState = data?.getIntExtra("extra_data", 0) ?: 0

                        findViewById<GroupInfoView>(R.id.infoView).setMute(muteState)
                        findViewById<ItemViewSimple>(R.id.itemMute).setRightContent(
                            MuteConfigGetter.describeMuteMode(
                                muteState
                            )
                        )
                    }

                    3 -> {
                        // With no text returned, nothing is sent and the loading dialog is never
                        // shown.
                        val result = data?.getStringExtra("ENTER_RESULT") ?: return
                        loadingDialog?.show()
                        // The new name is sent along with the one currently shown; the loading
                        // dialog is closed again in onGroupInfoChanged or in the error observer.
                        viewModel.setGroupInfoName(
                            groupId, result, findViewById<ItemViewSingle>(R.id.itemGroupName)
                                .getRightText()
                        )
                    }

                    4 -> {
                        val result = data?.getStringExtra("ENTER_RESULT") ?: return
                        loadingDialog?.show()
                        // The new alias is sent along with the one currently shown;
                        // ldGroupMyRemarksInGroupLiveData closes the loading dialog and writes the
                        // result.
                        viewModel.setMyGroupAlias(
                            groupId, result, findViewById<ItemViewSingle>(R.id.itemAlias)
                                .getRightText()
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Both registrations made in initViews are released before the base class is torn down.
        BusProxy.instance.unregister(this)
        GroupObservable.instance.removeObserver(this)
        super.onDestroy()
    }

    override fun onBlockChanged(data: Boolean) {
        // Forwards to the interface's default behaviour.
        super<GroupInfoObserver>.onBlockChanged(data)
    }

    override fun onGroupInfoChanged(info: GroupInfoTable) {
        // Closes the loading dialog opened by a pending edit, such as a name change.
        dismissLoadingDialog()
        // Only a changed xid updates the title, the id row and the contacts switch; the name row
        // and the rest of the info view are refreshed on every call.
        if (findViewById<GroupInfoView>(R.id.infoView).isXidChanged(info.xid)) {
            findViewById<GroupInfoView>(R.id.infoView).updateGroupTitle(info.xid)
            findViewById<ItemViewSimple>(R.id.itemGroupId).setRightContent(info.xid)
            findViewById<ItemViewSwitch>(R.id.itemMailList).setSwitch(true)
        }
        findViewById<GroupInfoView>(R.id.infoView).updateGroupInfo(info)
        findViewById<ItemViewSingle>(R.id.itemGroupName).setRightContentText(
            info.groupName
        )
    }

    /** 群置顶消息更新 */
    override fun onMessage(msg: String, u: Long, oid: Long) {
        topContent = msg
        stickyId = u
        topUid = oid
        // An empty message shows "not set", the same text msgTopLiveData uses when there is no
        // pin.
        findViewById<ItemViewSingle>(R.id.itemMsgTop).setRightContentText(
            msg.ifEmpty { getString(R.string.not_set) },
        )
    }
}
