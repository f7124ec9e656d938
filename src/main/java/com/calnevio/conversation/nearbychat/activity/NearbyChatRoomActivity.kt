/*
 * Shows a nearby chat room for the GroupNBInfo passed as the "groupInfo" intent extra. It binds
 * that info to the title and background and hosts NearbyChatRoomFragment for the messages. On
 * resume it goes through NCRLocationAndLoginManager, whose login callback calls restoreRoom;
 * restoreRoom either shows the distance dialog or calls vm.enterNcr, and the entry result replaces
 * ncInfo and loads online users. Dialog actions show the loading dialog and call viewModel.
 * Results come back through the NcObserver and NcNoticeObserver callbacks and the LiveData
 * observers, which dismiss loading and refresh ncInfo and the member view. Nearly every handler
 * reads ncInfo, so it must be bound in initViews first.
 */
package com.calnevio.conversation.nearbychat.activity

import androidx.viewbinding.ViewBinding
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.imp.ncr.NCRLocationAndLoginListener
import com.calnevio.base.imp.ncr.NCRLocationAndLoginManager
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.calnevio.base.message.Qid
import com.calnevio.base.proxy.NcNoticeObserver
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.proxy.NcObserver
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.LocationPresenter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.dialog.NcDialogManager
import com.calnevio.conversation.nearbychat.fragment.NearbyChatRoomFragment
import com.calnevio.conversation.nearbychat.model.NcManagerViewModel
import com.calnevio.conversation.nearbychat.model.NearbyChatRoomListVM
import com.calnevio.conversation.nearbychat.proxy.NCRFragmentCallback
import com.calnevio.conversation.nearbychat.view.NcMemberView
import com.calnevio.conversation.nearbychat.view.NcTitleView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.conversation.ConversationMenuView
import com.calnevio.utils.expand.emptyBytes
import com.blankj.utilcode.util.BarUtils
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbGroupNB.GroupNBGatewayNotice
import com.dorlarix.im.PbGroupNB.GroupNBInfo
import com.dorlarix.im.PbGroupNB.GroupNBTopicInfo
import com.dorlarix.im.PbGroupNB.GroupNBUserInfo

/**
 * 附近的人--聊天室页面
 */
@Route(path = "/conversation/NearbyChatRoomActivity")
class NearbyChatRoomActivity : BaseMvvmActivity<ViewBinding>(), NcObserver, NcNoticeObserver {
    // The views of the layout (formerly kotlinx synthetics).
    private val ncMemView: NcMemberView get() = findViewById(R.id.ncMemView)
    /**
     * Each getter runs findViewById on every access, so a view is looked up again each time
     * instead of being cached.
     */
    private val inputLayout: ConversationInputLayout get() = findViewById(R.id.inputLayout)
    private val titleView: NcTitleView get() = findViewById(R.id.titleView)
    private val cLayoutContent: View get() = findViewById(R.id.cLayoutContent)
    private val lRootView: View get() = findViewById(R.id.lRootView)


    /**
     * Set first by bindInfo in initViews, then replaced by onGroupChanged, onOwnerChanged, the
     * entry result and topic info. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ncInfo: PbGroupNB.GroupNBInfo

    @InjectVm
    private lateinit var vm: NearbyChatRoomListVM
    @InjectVm
    private lateinit var viewModel: NcManagerViewModel

    /**
     * Nulled in onDestroy, so every dialogManager?. call after destruction does nothing.
     */
    private var dialogManager: NcDialogManager? = null
    /**
     * The fragment is built on first access, and that one instance is reused for the life of the
     * activity.
     */
    private val fragmentLazy = lazy { NearbyChatRoomFragment() }
    private val fragment by fragmentLazy
    /**
     * False until the first onPause, so onResume can tell the first start from a return.
     */
    private var paused = false

    /**
     * The close button and back press both end here. Records are cached before finishing, but
     * unlike onNcInfoChanged the NCRHelper state is kept.
     */
    private fun leaveRoom() {
        fragment.cacheRecords()
        finish()
    }

    /**
     * 初始化对话框管理器
     * 包含群组操作、管理员权限、房间编辑等功能回调
     */
    private fun initDialogManager() {
        // Each action shows the loading dialog and calls viewModel with the current ncInfo. The
        // dialog is dismissed later by a result callback or by an error observer.
        dialogManager = NcDialogManager(this, object : NcDialogManager.OnNcDialogListener {
            /** 移除群成员事件 */
            override fun onUsersRemoved(users: List<Long>) {
                loadingDialog?.show()
                viewModel.removeMember(ncInfo, users)
            }

            /** 管理员权限变更事件 */
            override fun onAdminOption(user: UserTable, opt: Int) {
                loadingDialog?.show()
                viewModel.setAdmin(ncInfo, user, opt)
            }

            /** 群组关闭事件 */
            override fun onClosed() {
                loadingDialog?.show()
                viewModel.ncClose(ncInfo)
            }

            /** 群组背景图片变更事件 */
            override fun onBackgroundChanged(background: String) {
                loadingDialog?.show()
                viewModel.setInfo(ncInfo, background = background)
            }

            /** 用户主动离开群组事件 */
            override fun onLeave() {
                loadingDialog?.show()
                viewModel.ncLeave(ncInfo)
            }

            /** 房间信息编辑完成事件 */
            override fun onRoomEdited(name: String, intro: String) {
                loadingDialog?.show()
                viewModel.setInfo(ncInfo, name = name, intro = intro)
            }

            /** 退出聊天室 */
            override fun onNotFound() {
                // No server call here: it goes straight to the shared exit path that clears
                // NCRHelper state and finishes.
                onNcInfoChanged(ncInfo)
            }

            /** 房主转让事件 */
            override fun onTurnRoot(uid: Long) {
                loadingDialog?.show()
                viewModel.turnRoot(ncInfo, uid)
            }

            /** 群公告变更事件 */
            override fun onAnnouncementChanged(announcement: String) {
                loadingDialog?.show()
                viewModel.setInfo(ncInfo, announcement = announcement)
            }

            /** 距离过远离开事件 */
            override fun onDistanceExceed() {
                // Too great a distance leaves the room by the same ncLeave call as a voluntary
                // leave.
                loadingDialog?.show()
                viewModel.ncLeave(ncInfo)
            }

            /** 争夺房主权限事件 */
            override fun onTakeOwner() {
                loadingDialog?.show()
                // Only the group id is sent, not the whole info.
                viewModel.takeOwner(ncInfo.gid)
            }
        })
    }

    /** 加入群组 */
    private fun joinGroup() {
        // Results come back through locationLoginListener: login success runs restoreRoom, and
        // every failure callback dismisses this loading dialog.
        loadingDialog?.show()
        NCRLocationAndLoginManager.enterGroupLocation(
            this, ncInfo.tp,
            GroupNBTopicInfo.newBuilder().setId(ncInfo.gid).build()
        )
    }

    /**
     * 恢复聊天室状态
     * 用于处理应用从后台返回时的状态恢复
     */
    private fun restoreRoom() {
        // The bytes hold a serialized GroupNBInfo, and an empty array means nothing is stored. If
        // the stored gid matches this room, the distance dialog is shown and entry is skipped. Any
        // other gid clears the cache and entry goes ahead, with loading dismissed later by the
        // entry observers.
        val bs = SpHoldHelper.getNcrDisExGrIn()
        if (bs.isNotEmpty()) {
            if (GroupNBInfo.parseFrom(bs).gid == ncInfo.gid) {
                dismissLoadingDialog()
                dialogManager?.showDistanceExceedDialog()
                return
            } else {
                // 清空无效的距离过远群组缓存
                SpHoldHelper.setNcrDisExGrIn(emptyBytes())
            }
        }
        vm.enterNcr(ncInfo)
    }

    /** 绑定群组信息到UI */
    private fun bindInfo(info: GroupNBInfo) {
        // The field is replaced before the UI is touched, so later handlers see the newly bound
        // info.
        this.ncInfo = info
        lRootView.setBackgroundResource(
            FileApiUtil.getNbBackgroundResId(info.background)
        )
        titleView.setNameIntro(info)
    }

    /**
     * Inflated without a parent; the lambda supplies the root view for the binding.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_nearby_chat_room, null) }

    override fun onGroupInfo(info: GroupNBInfo) {
        dismissLoadingDialog()
        bindInfo(info)
    }

    /**
     * Member view mode 5, with the owner. The double-recall button is only switched on here, never
     * off.
     */
    override fun onGroupChanged(nInfo: GroupNBInfo) {
        dismissLoadingDialog()
        ncInfo = nInfo
        ncMemView.updateMember(nInfo, 5, nInfo.owner)
        if (nInfo.owner.uid == SpUserHelper.getUid2()) {
            inputLayout.setDoubleRecallButtonDisplay(true)
        }
    }

    /**
     * The old owner is checked first. If you were the old owner the button goes off; if you are
     * the new owner it goes on; otherwise nothing changes.
     */
    override fun onOwnerChanged(oldOwner: GroupNBUserInfo, nInfo: GroupNBInfo) {
        dismissLoadingDialog()
        ncInfo = nInfo
        ncMemView.updateMember(nInfo, 4, oldOwner)
        if (oldOwner.uid == SpUserHelper.getUid2()) {
            // 自己不再是房主
            inputLayout.setDoubleRecallButtonDisplay(false)
        } else if (nInfo.owner.uid == SpUserHelper.getUid2()) {
            // 自己成为新房主
            inputLayout.setDoubleRecallButtonDisplay(true)
        }
    }

    /** 离开聊天室 */
    override fun onNcInfoChanged(ncInfo: GroupNBInfo) {
        // Shared exit path: it clears NCRHelper state and finishes. The passed info is not read.
        dismissLoadingDialog()
        NCRHelper.clearState(false)
        finish()
    }

    override fun onUidsChanged(uids: List<Long>) {
        dismissLoadingDialog()
        // If your own uid is in the list you are told you were removed, and you leave. Otherwise
        // the member view drops the listed uids in mode 3.
        if (uids.contains(SpUserHelper.getUid2())) {
            showToast(R.string.nc_out_room_by_root)
            onNcInfoChanged(ncInfo)
            return
        }
        ncMemView.updateMember(ncInfo, 3, outUids = uids)
    }

    override fun initData() {
        NcObservable.addNoticeObserver(this)
        // Reading fragment.inputListener builds the fragment here if it does not exist yet.
        inputLayout.setOnInputListener(fragment.inputListener)
        titleView.setOnNameClickListener(object : NcTitleView.OnNameViewClickListener {
            override fun onMoreClick() {
                dialogManager?.showMenuDialog(
                    ncInfo, ncMemView.getMemUids(), ncMemView.myAdmin
                )
            }

            override fun onCloseClick() {
                leaveRoom()
            }

            override fun onNameClick(name: CharSequence, intro: CharSequence) {
                // The edit dialog opens only if the room type is not type three according to
                // SimpleUtils and myAdmin equals 15. Everyone else gets the read-only info dialog.
                if (!SimpleUtils.isTypeThree(ncInfo.tpValue) && ncMemView.myAdmin == 15) {
                    dialogManager?.showEditRoomDialog(name, intro)
                } else {
                    dialogManager?.showInfoDialog(name, intro)
                }
            }

            override fun onNoticeClick(view: View) {
                // With no announcement, only myAdmin 15 gets the set dialog and others get
                // nothing. With one, a menu opens anchored at the tapped view.
                if (ncInfo.announcement.isEmpty()) {
                    if (ncMemView.myAdmin != 15) return
                    dialogManager?.showNoticeSetDialog(ncInfo.announcement)
                } else {
                    dialogManager?.showNoticeMenu(view, ncInfo.announcement)
                }
            }
        })
        ncMemView.setMoreClickListener(
            object : NcMemberView.OnNcMemberClickListener {
                override fun onMemberClick(uid: Long) {
                    dialogManager?.showUserInfoDialog(ncInfo, uid, ncMemView.getMemUids())
                }

                override fun onMoreClick() {
                    // The online dialog receives ncInfo serialized to bytes, not the object.
                    dialogManager?.showOnlineDialog(ncInfo.toByteArray())
                }
            })
    }

    override fun onUidChanged(uid: Long) {
        // The online list is closed first, so the user info dialog does not stack on top of it.
        dialogManager?.dismissOnlineDialog()
        dialogManager?.showUserInfoDialog(
            ncInfo, uid, ncMemView.getMemUids()
        )
    }

    override fun onUidNumChanged(uid: Long, num: Long) {
        // Mode 7 passes the uid and its number to the member view.
        ncMemView.updateMember(ncInfo, 7, msnUid = uid, msn = num)
    }

    override fun onUserGroupChanged(user: GroupNBUserInfo, group: GroupNBInfo) {
        ncMemView.updateMember(group, 2, user = user)
    }

    override fun onUserOptChanged(user: GroupNBUserInfo, opt: Int) {
        dismissLoadingDialog()
        // Mode 6 updates the member. For your own uid, opt 1 turns double recall on and any other
        // opt turns it off.
        ncMemView.updateMember(ncInfo, 6, user = user, opt = opt)
        if (user.uid == SpUserHelper.getUid2()) {
            if (opt == 1) {
                inputLayout.setDoubleRecallButtonDisplay(true)
            } else {
                inputLayout.setDoubleRecallButtonDisplay(false)
            }
        }
    }

    override fun initViews() {
        // Passing false selects non-light status bar icons, which matches isDarkStatusBar
        // returning true.
        BarUtils.setStatusBarLightMode(this, false)
        initDialogManager()
        titleView.showNotice(NCRHelper.cachedNotice)
        val byteArrayExtra = intent.getByteArrayExtra("groupInfo")
        // Without the extra there is nothing to bind, so the activity toasts and closes before
        // using ncInfo.
        if (byteArrayExtra == null) {
            showToast(R.string.data_error)
            finish()
            return
        }
        val info = GroupNBInfo.parseFrom(byteArrayExtra)
        bindInfo(info)
        inputLayout.applyBackground()
        inputLayout.setContentView(cLayoutContent)
        // This reads ncInfo.gid, so bindInfo above must run first.
        inputLayout.setMenus(ConversationMenuView.createMenus(1003, ncInfo.gid, false))
        inputLayout.setConversation(1003, ncInfo.gid, false)
        // Starts hidden. Ownership callbacks and the member list switch it on later.
        inputLayout.setDoubleRecallButtonDisplay(false)
        
        // commitNow attaches the fragment synchronously, so setCallback and later loadRecords or
        // releaseChat calls reach an attached fragment. Allowing state loss avoids an exception if
        // state was already saved.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fLayoutChat, fragment,
                fragment.javaClass.getSimpleName()
            )
            .commitNowAllowingStateLoss()
        fragment.setCallback(fragmentCallback)
        // Registered here and removed in onDestroy.
        NCRLocationAndLoginManager.addLocationLoginListener(locationLoginListener)
    }


    override fun observeLiveData() {
    }

    override fun initObservers() {
        // Both view models route a 404 to the same room-missing dialog. Every other error goes to
        // showError. The errors and the refused entry are taken only in front: the view models are
        // app-wide, and the room list's last 404 or refused entry would close a room opened later.
        viewModel.errorLiveData.observeInFront { e: ViewError ->
            dismissLoadingDialog()
            if (e.code == 404) {
                dialogManager?.showNcr404Dialog()
            } else {
                showError(e)
            }
        }
        vm.errorLiveData.observeInFront { e: ViewError ->
            dismissLoadingDialog()
            if (e.code == 404) {
                dialogManager?.showNcr404Dialog()
            } else {
                showError(e)
            }
        }
        viewModel.ncMemLiveData.observe(this) { list ->
            cLayoutContent.post {
                val height = cLayoutContent.measuredHeight
                ncMemView.showMembers(list, height)
                inputLayout.setDoubleRecallButtonDisplay(ncMemView.isCurrentUserRegular())
            }
        }
        vm.enterNcrLiveData.observe(this) { nInfo: GroupNBInfo ->
            dismissLoadingDialog()
            // For example, if you owned the room before and the new info names someone else as
            // owner, the abandoned-room dialog is shown.
            if (ncInfo.owner.uid == SpUserHelper.getUid2()) {//原来是房主
                if (nInfo.owner.uid != SpUserHelper.getUid2()) {
                    //原来是房主，新房主不是自己，弹出遗弃弹窗
                    dialogManager?.showRooterLeaveDialog()
                }
            }
            // The new info replaces ncInfo before the chat is released and online users are
            // requested with it.
            ncInfo = nInfo
            fragment.releaseChat()
            viewModel.obtainUserOnline(nInfo)
        }
        // A refused entry toasts and leaves through the shared exit path.
        vm.enterNcrErrorLiveData.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.nc_not_enter_in)
            onNcInfoChanged(ncInfo)
        }
        // Null values are ignored. Non-null info is persisted as bytes through SpHoldHelper and
        // then bound.
        viewModel.ncTopicGroupInfoLiveData.observe(this) {
            if (it == null) return@observe
            val bs = it.toByteArray()
            SpHoldHelper.setNcrGrIn(bs)
            bindInfo(it)
        }
    }

    override fun onBackPressed() {
        leaveRoom()
    }

    override fun onDestroy() {
        // Dialogs are closed and the manager is dropped first, so callbacks arriving during
        // teardown do nothing. Both observer kinds and the location listener are unregistered
        // before super.
        dialogManager?.dismissAll()
        dialogManager = null
        NcObservable.apply {
            removeObserver(this@NearbyChatRoomActivity)
            removeNoticeObserver(this@NearbyChatRoomActivity)
        }
        inputLayout?.releaseResources()
        NCRLocationAndLoginManager.removeLocationLoginListener(locationLoginListener)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // First resume: join. On a return, if the manager is not ready, join again; if it is ready
        // but has no groupInfo, restore; otherwise reload records and online users.
        if (paused) {
            val instance = NCRLocationAndLoginManager
            if (!instance.isNcrReady()) {
                joinGroup()
            } else if (instance.groupInfo == null) {
                restoreRoom()
            } else {
                fragment.loadRecords()
                viewModel.obtainUserOnline(ncInfo)
            }
        } else {
            joinGroup()
        }
        // Reset after every resume, so only an intervening onPause marks a return.
        paused = false
    }

    override fun isDarkStatusBar(): Boolean {
        return true
    }

    override fun onShowDialogChanged(showDialog: Boolean) {
        // The flag is not read; the closed dialog is always shown.
        dialogManager?.showClosedDialog(ncInfo)
    }

    override fun onGroupNotice(notice: GroupNBGatewayNotice?) {
        titleView.showNotice(notice)
    }

    override fun onQidChanged(qid: Qid, gid: Long) {
        // Records are cached before the report screen opens over this room.
        fragment.cacheRecords()
        ArouterUtils.openReport(qid, gid)
    }

    override fun onUserGroupEvent(user: GroupNBUserInfo, group: GroupNBInfo) {
        // Member view mode 1, with the user and that event's group rather than ncInfo.
        ncMemView.updateMember(group, 1, user)
    }

    /**
     * The fragment's hooks into the activity. groupInfo and groupId read ncInfo on each access, so
     * they follow every replacement.
     */
    private val fragmentCallback = object : NCRFragmentCallback {
        override fun insertAppoint(appoint: Array<Appoint>, isInput: Boolean) {
            inputLayout.sendAppoints(appoint, isInput = isInput)
        }

        override fun onDismiss() {
            // The only addObserver call in this class: NcObserver callbacks start after the
            // fragment calls onDismiss.
            NcObservable.addObserver(this@NearbyChatRoomActivity)
        }

        override val groupInfo: GroupNBInfo
            get() = ncInfo

        override fun onRoomSelected(roomId: Long) {
            if (ncInfo.gid == roomId) {
                dialogManager?.showDistanceExceedDialog()
            }
        }

        override val groupId: Long
            get() = ncInfo.gid

        override fun onMessageReceived(uid: Long, data: MessagePayload) {
            // For sender 45132: if the target is the owner and you are not the owner, the
            // take-owner dialog opens. If you are the owner, a toast says so. Otherwise the room
            // info is pushed to NCRMessageProcessor. Any other sender opens the target's user
            // info.
            if (uid == 45132L) {
                val targetUid = data.message.getTargetUid()
                if (targetUid == ncInfo.owner.uid && ncInfo.owner.uid != SpUserHelper.getUid2()) {
                    dialogManager?.showTakeOwnerDialog()
                } else if (ncInfo.owner.uid == SpUserHelper.getUid2()) {
                    showToast(R.string.ncr_rooter_already)
                } else {
                    NCRMessageProcessor.getInstance().onRoomInfoUpdated(ncInfo)
                }
            } else {
                dialogManager?.showUserInfoDialog(
                    ncInfo,
                    data.message.getTargetUid(),
                    ncMemView.getMemUids()
                )
            }
        }

        override fun onDataChanged() {
            // The safe-call has no effect here because inputLayout is non-null; it simply resets
            // the panels.
            inputLayout?.resetPanels()
        }

        override fun onRefresh() {
            dialogManager?.showNcr404Dialog()
        }

        override fun isOwner(): Boolean {
            // Answered by the member view's isRegularRole.
            return ncMemView.isRegularRole()
        }
    }

    /**
     * Location fixes and startLocation are ignored. Login success shows loading and restores the
     * room. Each failure dismisses loading and reports an error or toast.
     */
    private val locationLoginListener = object : NCRLocationAndLoginListener {
        override fun onLocationReceived(location: LocationPresenter.Location) {}

        override fun onLoginSuccess() {
            loadingDialog?.show()
            restoreRoom()
        }

        override fun onLocationError(code: Int, errStr: String) {
            dismissLoadingDialog()
            showError(ViewError(code, errStr))
        }

        override fun onLocationStopped() {
            dismissLoadingDialog()
            showToast(R.string.location_info_failed)
        }

        override fun onLocationTimeout() {
            dismissLoadingDialog()
            showToast(R.string.location_fail)
        }

        override fun startLocation() {
        }
    }
}
