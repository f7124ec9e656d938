/*
 * Shows one group chat's message list and keeps it in step with the group's state: the user's own
 * role, personal mute expiry, the group-wide ban, the isolate flag and anonymous mode, plus votes,
 * sticky messages and horns. loadData calls onRecordsCleared, which points the view model at the
 * conversation, registers this fragment as a group listener and starts initGroupInfo.
 * initGroupInfo reads the member and group data on an IO coroutine, hopping to the main thread for
 * each UI change, while loadInitialRecords picks where the list opens. The fields role, muted,
 * muteExpireTime and isolated are written by initGroupInfo and the group callbacks, and read by
 * canSpeak, canRecall, the avatar and mention handlers and the input lock. Listeners and bus tags
 * registered in initData and onRecordsCleared are removed again in onDestroy, and the companion
 * helpers take the fragment as an explicit argument.
 */
package com.calnevio.conversation.conversation.frag

import android.os.Bundle
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.annotation.MainThread
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.EnterSingle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.cache.GroupInfoManager
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.constants.Router
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.ifeatures.GroupConversationEventListener
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.GroupVoteManager
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.message.OnLargeGroupFirstCallback
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.dialog.GroupQuestionDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.ConversationActivity
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.conversation.viewmodel.ConversationRecordViewModel
import com.calnevio.conversation.conversation.viewmodel.GroupRecordViewModel
import com.calnevio.conversation.ui.model.VoteVM
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.StickyBus
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.view.HorizontalMenuView
import com.calnevio.base.view.dialog.MenuDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbTypes
import com.dorlarix.basic.utils.SpUserHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The lint suppression covers the whole-list notifyDataSetChanged calls used in showRecordsAt,
 * onEditRecord, onIsolate and onGroupReset.
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/conversation/GroupConversationFragment")
class GroupConversationFragment : ConversationFragment(),
    GroupConversationEventListener, OnLargeGroupFirstCallback, HorizontalMenuView.HorizontalMenuListener,
    CircleInfoObserver {

    // ------------------------------------------ Properties. ------------------------------------

    /** 是否加入群闭
     * */
    private var isolated = false

    /** 本地缓存的群禁言失效时间
     * */
    @Volatile
    private var muteExpireTime = 0L

    /** 定时器，用于群禁言到期时解锁输入框
     * */
    private var muteTimer: Timer? = null

    /**
     * Only dismissed and cleared in onDestroy; the code here never assigns it.
     */
    private var tipsDialog4: TipsDialog? = null

    /**
     * Exposed to other code in the module; onDestroy releases it and sets it to null.
     */
    internal var menuDialog: MenuDialog? = null

    /**
     * Built on the first dissolve notice, then reused for later ones; dismissed in onDestroy.
     */
    private var questionDialog: GroupQuestionDialog? = null

    /**
     * Set to true when onRefresh starts a load-more. While it is true, onRecordsScrolled starts no
     * further load, so near-bottom scrolling cannot stack requests.
     */
    internal var loadingMore = false

    /**
     * Holds the initGroupInfo coroutine so that onDestroy can cancel a group load that is still
     * running.
     */
    private var initJob: Job? = null

    /**
     * Group-wide ban flag, taken from the group table in initGroupInfo and from
     * onGroupStateChanged. While it is set, onGroupKicked ignores member expiry times, and
     * mentions from notification users are blocked.
     */
    private var muted = false

    /**
     * Set only through updateGroupInfo and returned by getGroupInfo; initGroupInfo keeps its table
     * in a local instead.
     */
    private var groupInfo: GroupInfoTable? = null

    /**
     * Group record view model; viewModel() hands it to the base class as the generic record view
     * model.
     */
    @InjectVm
    internal lateinit var viewModel: GroupRecordViewModel

    @InjectVm
    private lateinit var vmVote: VoteVM

    /**
     * Own admin flag in this group. It stays -1 until initGroupInfo reads the member entry (or
     * finds none), so every GroupMemberType check gives the plain-member answer until then, and
     * updateTitleBar holds back the menu.
     */
    private var role = -1

    /** 圈子开关状态：-1 表示尚未获取，0 表示未开启
     * */
    private var circleSetting = -1

    // -------------------------------------- Override open methods. ---------------------------------------


    override fun getGroupInfo() = groupInfo

    fun updateGroupInfo(group: GroupInfoTable) {
        groupInfo = group
    }

    override fun viewModel(): ConversationRecordViewModel {
        return viewModel
    }

    /**
     * Registers for the two bus tags handled in onEvent and for circle info. onDestroy undoes
     * both.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        BusProxy.instance.register(this, "bus_group_name_changed", "sticky_changed")
        CircleObservable.instance.addObserver(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {
        super.initObserver()
        // The vote errors, the removal and sticky answers in front only: another group's chat
        // would toast the last one's failure or show its sticky message.
        vmVote.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
        }
        // Messages this user sends come back through the broadcast and are appended by
        // onRecordsAdded, which may reload the latest page instead.
        viewModel.setMessageSentBroadcast { onRecordsAdded(this, it) }
        viewModel.kickOutLiveData.observeInFront {
            if (!it) {
                showToastRes(R.string.remove_failure)
            }
        }
        // A null result means there is no sticky message, so the layout is left as it is; for the
        // create call below, null means failure.
        viewModel.queryStickyMessageLiveData.observeInFront {
            if (it == null) {
                return@observeInFront
            }

            binding.stickyLayout.show(conversation.id, it, isAdminOrRoot)
        }
        viewModel.createStickyMessageLiveData.observeInFront {
            if (it == null) {
                showToastRes(R.string.sticky_top_fail)
                return@observeInFront
            }
            binding.stickyLayout.show(conversation.id, it, isAdminOrRoot)
        }
        // The circle state comes from either this LiveData or onGroupInfo, whichever arrives last;
        // onCircleClick reads it.
        viewModel.circleLiveData.observe(this) {
            circleSetting = it
        }

        // The cast assumes the host activity is a GroupConversationActivity.
        viewModel.circlePointLiveData.observe(this) {
            (activity as GroupConversationActivity).setInputMenuItemEnabled(it)
        }

        // A vote result may carry the parsed content or only its raw bytes. In the second case the
        // bytes are parsed again so the matching rows can be updated either way.
        vmVote.ldGoVote.observe(this) {
            val voteContent = it.message.voteContent
            if (voteContent != null) {
                updateVoteMessages(voteContent, it.message.selfVote)
            } else {
                val parsedContent = PbRepost.GroupVoteContent.parseFrom(it.message.originalContent)
                updateVoteMessages(parsedContent, it.message.selfVote)
            }
        }

        // The recalled vote's id removes every row that shows that vote.
        vmVote.ldVoteRecalled.observe(this) {
            removeVoteMessages(it)
        }
    }

    /**
     * Menu item 17 opens vote creation. The anonymous flag is true only for a positive
     * anonymousId, and the new vote returns through onActivityResult under request code 111.
     */
    override fun onMenuClick(which: Int) {
        super.onMenuClick(which)
        if (which == 17) {
            val stringExtraBundle = ARouter.getInstance().build("/conversation/VoteCreateActivity")
                .withLong("gid", conversation.id)
                .withBoolean("isAnonymous", viewModel.anonymousId > 0)
            Router.instance.startForResult(this, stringExtraBundle, 111)
        }
    }

    /**
     * Uses the same request code 111 as vote creation; onActivityResult tells results apart by
     * result code only.
     */
    override fun onVoteDetailsClick(payload: MessagePayload) {
        val postcard = ARouter.getInstance().build("/conversation/VoteDetailsActivity")
            .withParcelable("msgContent", payload.message)
        Router.instance.startForResult(this, postcard, 111)
    }

    override fun onVoteClick(payload: MessagePayload) {
        vmVote.goVote(conversation.id, payload)
    }

    /**
     * After the first page loads, the unread count decides how many offline horns are replayed.
     */
    override fun onRecordsLoaded() {
        loadOfflineHornMessage(conversation.unreadCount)
    }

    /**
     * Leaving multi-select turns pull-to-refresh off. With more than 20 selected records (say 25),
     * the list shows just those 25 and sticks to the last one with a minimum offset; with 20 or
     * fewer, the latest page is reloaded. The selection is cleared either way.
     */
    override fun onEditRecord() {
        binding.run {
            scrollNewMsg?.visibility = View.GONE
            scrollUnread?.visibility = View.GONE
            records.clear()
            setRefreshEnabled(false)
            if (selectedPayloads.size > 20) {
                records.addAll(selectedPayloads)
                adapter.notifyDataSetChanged()
                layoutManager.scrollToPositionWithOffset(records.size - 1, Int.MIN_VALUE)
            } else {
                reloadMessages()
            }

            selectedPayloads.clear()

            setHornVisible(true)
        }
    }

    /**
     * onRecordsCleared rebinds the view model and loads records before the sticky message and
     * circle state are queried.
     */
    override fun loadData() {
        super.loadData()
        onRecordsCleared()
        viewModel.queryStickyMessage()
        viewModel.checkCircle(conversation.id)
    }

    /**
     * Called when the list leaves the latest records. A pending mention jumps to that message, but
     * only while the unread pill shows the mention text. Otherwise, 15 or more unread messages
     * jump to the first unread one.
     */
    override fun onRecordsDetached() {
        if (conversation.appointRecord > 0) {
            val text = binding.scrollUnread?.text ?: ""
            if (text == getString(R.string.somebody_at_you)) {
                gotoWithAppoint()
                return
            }
        }

        if (conversation.unreadCount >= 15) {
            gotoWithUnread()
        }
    }

    /**
     * A positive dy scrolls toward newer rows, a negative dy toward older ones, and zero is
     * ignored. Inside each condition, && binds tighter than ||, so either the target message must
     * be visible or the list edge must be reached.
     */
    override fun onRecordsScrolled(dy: Int) {
        if (dy == 0) {
            return
        }
        if (dy > 0 && binding.scrollNewMsg != null) {
            val scrollNewMsg: View = binding.scrollNewMsg!!
            if (scrollNewMsg.visibility == View.VISIBLE
                && (newMessageCount > 0 && newMessageId > 0L && isMessageVisible(newMessageId)
                        || layoutManager.findLastVisibleItemPosition() == records.lastIndex)
            ) {
                // Resetting the counter and id together keeps the new-message pill from coming
                // back for messages already seen.
                newMessageCount = 0
                newMessageId = 0L
                binding.scrollNewMsg?.visibility = View.GONE
            }
        }
        if (dy < 0 && binding.scrollUnread != null) {
            val scrollUnread: View = binding.scrollUnread!!
            if (scrollUnread.visibility == View.VISIBLE
                && (conversation.appointRecord > 0L && isMessageVisible(conversation.appointRecord)
                        || conversation.unreadCount >= 15 && conversation.firstUnreadMid > 0L
                        && isMessageVisible(conversation.firstUnreadMid)
                        || layoutManager.findFirstVisibleItemPosition() == 0)
            ) {
                // Clearing both marks stops onRecordsDetached from jumping back to a mention or
                // unread start that has already been reached.
                binding.scrollUnread?.visibility = View.GONE
                conversation.appointRecord = 0L
                conversation.firstUnreadMid = 0L
            }
        }
        // 接近底部时自动加载更多
        if (isAutoRefreshEnabled() && dy >= 0 && !loadingMore) {
            // Loads more when three or fewer rows remain below the last fully visible one: with
            // lastIndex 49, position 46 gives 3 and triggers a load, while 45 does not.
            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (records.lastIndex - lastPosition <= 3) {
                onRefresh(binding.refreshLayout)
            }
        }
    }

    /**
     * Mentions are refused to non-admins in an isolated group and to anyone posting anonymously,
     * with a toast saying why.
     */
    override fun canShowPopup(): Boolean {
        if (isolated && !isAdminOrRoot) {
            showToastRes(R.string.group_isolate_can_not_appoint)
            return false
        }

        if (viewModel.anonymousId != 0L) {
            showToastRes(R.string.group_anonymous_can_not_appoint)
            return false
        }

        return true
    }

    override fun onEvent(tag: String, data: Any?) {
        super.onEvent(tag, data)
        // Every bus event is logged at error level before it is matched.
        LogUtil.instance.logError("==> tag:$tag, data:$data")
        // A new group name is broadcast to the setting listeners before the title is updated.
        if (tag == "bus_group_name_changed" && data is String) {
            ConversationSettingBroadcaster.instance.notifyGroupNameChanged(
                conversation.id,
                data
            )
            onGroupNameChanged(data)
            return
        }

        if (tag == "sticky_changed" && data is StickyBus) {
            // 置顶消息取消了
            if (2 == data.reason) {
                binding.stickyLayout.dismiss()
                return
            }

            // 新增或更新置顶消息
            if (1 == data.reason && data.sticky != null) {
                binding.stickyLayout.show(conversation.id, checkNotNull(data.sticky), isAdminOrRoot)
                return
            }
        }
    }

    override fun onGroupNameChanged(name: String) {
        requireConversationActivity().updateGroupName(name)
    }

    override fun onMenuOptionClick(
        menu: ConversationMenu.Option,
        payload: MessagePayload,
        viewHolder: MessageContentViewHolder
    ) {
        // The sticky option reads the message text as the uuid; empty text sends no request.
        if (ConversationMenu.Option.STICKY == menu) {
            val uuid = payload.message.textMsgContent
            if (uuid.isEmpty()) {
                return
            }
            viewModel.createStickyMessage(uuid)
        }
    }

    /**
     * Opens the group settings with request code 10, passing the shown sticky id, or 0 when no
     * sticky layout exists.
     */
    override fun onSettingClick() {
        val postcard = ARouter.getInstance().build("/conversation/ConversationGroupSettingActivity")
            .withLong("group_detail_gid", conversation.id)
        val stickyLayout = binding.stickyLayout
        postcard.withLong("sticky_id", stickyLayout?.stickyId ?: 0L)
            .navigation(requireActivity(), 10)
    }

    /**
     * Admins and the root can always speak. Otherwise, a group-wide ban blocks speaking, and without
     * one, speaking waits until the member's mute expiry is not after server time.
     */
    override fun canSpeak() = when {
        isAdminOrRoot -> true
        muted -> isAdminOrRoot
        else -> muteExpireTime - ServerSync.instance.serverTime <= 0
    }

    override fun getRecordList(): List<MessagePayload> {
        return viewModel.records
    }

    /**
     * The conversation id, type and last record are set on the view model before initPresenter
     * runs, and initGroupInfo and the loads read them afterwards.
     */
    override fun onRecordsCleared() {
        viewModel.targetId = conversation.id

        viewModel.chatType = conversation.type
        viewModel.lastMessageId = conversation.record
        viewModel.initPresenter()
        // The view model's admin flag starts from the large-group flag; initGroupInfo later
        // replaces it with the inverse of the mini-group flag.
        viewModel.setAdmin(conversation.isLargeGroup)
        // 检查会话列表中是否有该会话
        viewModel.checkConversationListHasThisId()

        // Registered under targetId; onDestroy removes it under the same id.
        ConversationMessageProcessor.getInstance().addGroupListener(viewModel.targetId, this)
        // 查询群资料
        initGroupInfo()
        loadInitialRecords()
    }

    /**
     * A tapped notification user becomes a mention only when neither the user nor the message is
     * anonymous and no ban or member mute is stored. The name depends on the isolate flag.
     */
    override fun onNotificationUserClick(payload: MessagePayload, user: NotificationUser) {
        super.onNotificationUserClick(payload, user)
        if (viewModel.anonymousId != 0L
            || payload.message.hasAnonymousInfo()
            || muted
            || muteExpireTime > 0L
        ) {
            return
        }

        val appoint = Appoint(
            user.getName(isolated),
            user.uid,
            payload.message.hasAnonymousInfo()
        )

        // The list is scrolled to the end first, and the mention is inserted 100 ms later through
        // the list's post queue.
        layoutManager.scrollToPosition(records.lastIndex)
        binding.conversationList.postDelayed({ sendAppoint(this, appoint) }, 100)
    }

    fun isIsolated() = isolated

    /**
     * True for the root and for any admin kind; false while role is still -1.
     */
    val isAdminOrRoot: Boolean
        get() = GroupMemberType.run { isRoot(role) || isAdmin(role) }

    internal fun isAdmin() = GroupMemberType.isAdmin(role)

    internal fun isRoot() = GroupMemberType.isRoot(role)

    internal fun isSuperAdmin() = GroupMemberType.isSuperAdmin(role)

    override fun hasAdminPermission() = isAdminOrRoot

    /**
     * Answers from the view model's large/mini-group flag, not from the user's own role;
     * hasAdminPermission answers from the role.
     */
    override fun isGroupAdmin(): Boolean {
        return viewModel.isAdmin
    }

    /**
     * Only message type 1 is allowed, and only for admins and the root.
     */
    override fun isMessageTypeAllowed(type: Int): Boolean {
        return 1 == type && isAdminOrRoot
    }

    override fun onReplyClick(payload: MessagePayload) {
        (requireActivity() as ConversationActivity).onReplyClick(payload)
    }

    /**
     * Circle callback; its setting value is read by onCircleClick.
     */
    override fun onGroupInfo(info: GroupCircleInfoTable) {
        circleSetting = info.seti
    }

    /**
     * Repeated values are ignored. The member cache is updated, and only non-admins get their rows
     * redrawn.
     */
    override fun onIsolate(isolate: Boolean) {
        if (isolate == isolated) {
            return
        }
        isolated = isolate
        viewModel.launchOnUiTryCatchPrintTrack {
            GroupMemberCache.instance.updateGroupMemberHelp(conversation.id, isIsolated())
            if (isAdminOrRoot) {
                return@launchOnUiTryCatchPrintTrack
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onGroupTitleClick() {
        ArouterUtils.instance.openGroupInfo(conversation.id)
    }

    override fun onSpeakerClick() {
        checkGroupInfo(conversation.id) {
            ARouter.getInstance().build("/conversation/GroupHornListActivity")
                .withLong("group_detail_gid", conversation.id)
                .navigation()
        }
    }

    /**
     * -1 means the setting is not known yet, so the tap does nothing; 0 opens the guide with the
     * user's role, and any other value opens the circle.
     */
    override fun onCircleClick() {
        checkGroupInfo(conversation.id) {
            if (circleSetting == -1) {
                return@checkGroupInfo
            }
            if (circleSetting == 0) {
                ArouterUtils.instance.openGuideAnimationCircle(
                    conversation.id,
                    role
                )
            } else {
                ArouterUtils.instance.openGroupCircleMain(conversation.id)
            }
        }
    }

    override fun onNotifyClick() {
        checkGroupInfo(conversation.id) {
            val gid = conversation.id
            // The mute level is looked up by the id that IdUtils.typeThreeId derives from the
            // group id.
            ArouterUtils.instance.openGroupMuteSetting(
                enter = EnterSingle(
                    gid = gid,
                    muteState = MuteConfigGetter.getMuteLevel(IdUtils.typeThreeId(gid))
                )
            )
        }
    }

    override fun onNotifyClickDetail() {
    }

    /**
     * Invalid positions and the user's own messages are ignored. The tapped member's admin flag is
     * looked up only when the user is an admin; otherwise it stays 0, which the menu receives as
     * the role.
     */
    override fun onItemLongClick(position: Int) {
        viewModel.launchOnUiTryCatchPrintTrack {
            if (!records.isIndexValidFor(position)) {
                return@launchOnUiTryCatchPrintTrack
            }
            val message = records[position].message
            if (ConversationHelper.instance.isSelf(message.uid)) {
                return@launchOnUiTryCatchPrintTrack
            }
            var role = 0
            if (isAdmin()) {
                role = GroupMemberCache.instance.getBundle(viewModel.targetId, message.uid)?.adminFlag
                    ?: 0
            }
            withContext(Dispatchers.Main) { showAvatarLongClickMenu(message, role, position) }
        }
    }

    override fun toCircleDetail(gid: Long, cid: Long) {
        checkGroupInfo(conversation.id) { ArouterUtils.instance.openCircleDetail(gid, cid) }
    }

    /**
     * The records around the first unread one are loaded on IO, and the list is replaced and
     * positioned on the main thread.
     */
    private fun gotoWithUnread() {
        showLoading()
        viewModel.launchOnIoTryCatchPrintTrack {
            val list = viewModel.loadRecordsAround(conversation.firstUnreadMid)
            withContext(Dispatchers.Main) { showRecordsAt(list, conversation.firstUnreadMid) }
        }
    }

    /**
     * Resuming the record view runs the circle handler, so it opens the circle once its setting is
     * known.
     */
    override fun onResumeRecords() {
        onCircleClick()
    }

    /**
     * Loads from the mentioned message onward and lands on it.
     */
    @MainThread
    private fun gotoWithAppoint() {
        showLoading()
        viewModel.launchOnIoTryCatchPrintTrack {
            val allUnread = viewModel.loadRecordsAfter(conversation.appointRecord)
            withContext(Dispatchers.Main) { showRecordsAt(allUnread, conversation.appointRecord) }
        }
    }

    /**
     * Checked in a fixed order: remind, search record, mention, then 15 or more unread messages,
     * else the latest page. For example, remindMid 0, record 0, appointRecord 88 and 40 unread
     * open at message 88.
     */
    private fun loadInitialRecords() {
        when {
            conversation.remindMid > 0 -> loadWithRemindList()
            conversation.record > 0 -> loadWithSearch()
            conversation.appointRecord > 0 -> loadWithAppoint()
            conversation.unreadCount >= 15 -> loadWithUnread()
            else -> reloadMessages()
        }
    }

    /**
     * Loads the page before the first unread message and scrolls to it, or to the end when it is
     * not in the result.
     */
    @MainThread
    private fun loadWithUnread() {
        showLoading()
        viewModel.launchOnIoTryCatchPrintTrack {
            val items = viewModel.queryFeedbackBefore(conversation.firstUnreadMid)
            LogUtil.instance.logInfo("==> Load with unread.\n$items")
            withContext(Dispatchers.Main) { showRecordsAt(items.records, conversation.firstUnreadMid) }
        }
    }

    @MainThread
    private fun loadWithAppoint() {
        showLoading()
        viewModel.launchOnIoTryCatchPrintTrack {
            val feedback = viewModel.queryFeedback(conversation.appointRecord)
            withContext(Dispatchers.Main) { showRecordsAt(feedback.records, conversation.appointRecord) }
        }
    }

    /**
     * Used when opening from a remind entry: loads from that message onward.
     */
    @MainThread
    private fun loadWithRemindList() {
        showLoading()
        viewModel.launchOnIoTryCatchPrintTrack {
            val feedback = viewModel.queryFeedbackAfter(conversation.remindMid)
            withContext(Dispatchers.Main) { showRecordsAt(feedback.records, conversation.remindMid) }
        }
    }

    /**
     * Used when opening from a search hit: loads up to that record.
     */
    @MainThread
    private fun loadWithSearch() {
        showLoading()
        viewModel.launchOnIoTryCatchPrintTrack {
            val list = viewModel.loadRecordsBefore(conversation.record)
            withContext(Dispatchers.Main) { showRecordsAt(list, conversation.record) }
        }
    }

    override fun onGroupVoteQueryRecords() {
        vmVote.queryGroupAllVotes(com.dorlarix.basic.utils.Qid(conversation.type, conversation.id))
    }

    /**
     * Matches type 55 rows by the vote id's bytes. selfVote is written only when positive, so
     * callers passing -1 keep the stored choice. Each matched row gets a partial refresh with the
     * refreshVote payload.
     */
    private fun updateVoteMessages(voteContent: PbRepost.GroupVoteContent, selfVote: Long) {
        val fp = voteContent.vid.toByteArray()
        val removePositions = mutableListOf<Int>()
        for (i in 0..records.lastIndex) {
            val payload = records[i]
            if (payload.message.type == 55) {
                val vid = payload.message.voteId
                if (vid?.contentEquals(fp) == true) {
                    if (selfVote > 0) {
                        payload.message.selfVote = selfVote
                    }
                    payload.message.originalContent = voteContent.toByteArray()
                    payload.message.voteContent = voteContent
                    removePositions.add(i)
                }
            }
        }

        removePositions.forEach {
            adapter.notifyItemChanged(it, "refreshVote")
        }
    }

    /**
     * Matching payloads are collected first and then removed one by one by their current index, so
     * earlier removals do not shift a later index.
     */
    private fun removeVoteMessages(voteId: ByteArray) {
        val removed = mutableListOf<MessagePayload>()
        for (i in 0 until records.size) {
            val payload = records[i]
            if (payload.message.type == 55) {
                val vid = payload.message.voteId
                if (vid?.contentEquals(voteId) == true) {
                    removed.add(payload)
                }
            }
        }

        for (payload in removed) {
            val index = records.indexOf(payload)
            if (index >= 0) {
                records.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
    }

    @MainThread
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The flag is raised before the coroutine starts, so scrolls arriving while the query runs
        // do not start a second load.
        loadingMore = true
        viewModel.launchOnIoTryCatchPrintTrack {
            // Rows newer than the newest shown, oldest first; the short-page tip stays at the head.
            val fetch = viewModel.presenter.queryMessagesNotContainForMid(records.lastOrNull()?.message?.key ?: 0L)
                .filter { it.message.type != 50002 }
            LogUtil.instance.logInfo("==> Load more. size:${fetch.size}")
            withContext(Dispatchers.Main) {
                // The appender gets its own copy of the fetched list.
                OnRefreshAppender(ArrayList(fetch), this@GroupConversationFragment, refreshLayout).run()
            }
        }
    }

    @MainThread
    private fun reloadLastPageMessages() {
        showLoading()
        viewModel.launchOnIoTryCatchPrintTrack {
            // The latest page is passed to ReloadLastPageUpdater on the main thread.
            val records = viewModel.loadLatestRecords()
            withContext(Dispatchers.Main) { ReloadLastPageUpdater(this@GroupConversationFragment, records).run() }
        }
    }

    override fun onMessageRecalled(
        isRecalled: Boolean,
        extra: RecallExtra,
        payload: MessagePayload?,
    ) {
        super.onMessageRecalled(isRecalled, extra, payload)
        // Recalling everything shows the horn again. A recall caused by an admin removing a member
        // passes that member's id and name, along with the user's root flag, to the view model.
        if (extra.all) {
            setHornVisible(true)
        } else if (extra.executed != null && extra.removeMember) {
            // 管理员踢人引发的撤回
            val id = checkNotNull(extra.executed).id
            val name = checkNotNull(extra.executed).name
            viewModel.adminKickOutMember(id, name, isRoot())
        }
    }

    override fun onMessageReceived(payload: MessagePayload) {
    }

    /** The offline pull stored this open chat's messages (it is left out of the chats' list): the latest page is read again. */
    override fun onSessionStart() = reloadMessages()

    /**
     * 群匿名状态变化的回调
     * @param anonymousId 匿名 ID，0 表示未开启匿名
     */
    override fun onGroupAnonymous(anonymousId: Long) {
        // The id is applied to the view model, the activity and the horn first. 0 means anonymous
        // mode is off, and no name is fetched.
        viewModel.anonymousId = anonymousId
        requireConversationActivity().setAnonymousOnUi(anonymousId)
        binding.hornLayout?.setAnonymous(viewModel.anonymousId)
        if (viewModel.anonymousId == 0L) {
            return
        }

        // 缓存中获取匿名名字
        if (AnonymousUtils.isLoaded) {
            viewModel.anonymousPair = AnonymousUtils.tryGetAnonymousName(
                currentUserId(),
                viewModel.anonymousId
            )
            return
        }

        // 缓存中获取不到，异步加载
        SimpleAsyncTask.instance.runWithLifecycle(
            this,
            { AnonymousUtils.getAnonymousName(currentUserId(), viewModel.anonymousId) },
            { viewModel.anonymousPair = it }
        )
    }

    /**
     * 修改禁言状态的回调
     * @param isMute 是否禁言
     */
    override fun onGroupStateChanged(isMute: Boolean) {
        // Pending UiUtil tasks are cancelled before the new ban state is applied to the input.
        UiUtil.instance.cancelAllTasks()
        muted = isMute
        requireConversationActivity().updateBanState(isMute, isAdminOrRoot)
    }

    /** 群成员禁言时间变化。
     * @param expireTime 禁言到期时间
     * */
    override fun onGroupKicked(expireTime: Long) {
        // The bottom bar is hidden first. Under a group-wide ban the member expiry is not stored;
        // the ban state is re-applied only when no expiry is kept.
        UiUtil.instance.cancelAllTasks()
        requireConversationActivity().setBottomVisible(false)
        if (muted) {
            if (muteExpireTime <= 0L) {
                requireConversationActivity().updateBanState(true, isAdminOrRoot)
            }
            return
        }
        muteExpireTime = expireTime
        // An expiry of zero, or one already passed on server time, means no running mute. The
        // stored value and any pending unlock are cleared, and the input is unlocked.
        if (expireTime <= 0L || expireTime <= ServerSync.instance.serverTime) {
            muteExpireTime = 0L
            muteTimer?.cancel()
            requireConversationActivity().setInputLocked(false)
        } else {
            // With expiry 5000 and server time 3000, a non-admin is locked and the countdown runs
            // for 2000 ms. Admins and the root stay unlocked, but the countdown still runs.
            val locked = !(isAdminOrRoot || expireTime <= 0L)
            requireConversationActivity().setInputLocked(locked)
            startMuteCountdown(expireTime)
        }
    }

    /**
     * Rows written by the removed uid are refreshed. When the user removed is the current user,
     * the group info is read again.
     */
    @MainThread
    override fun onGroupRemoved(uid: Long) {
        UiUtil.instance.cancelAllTasks()
        records.forEachIndexed { i, it ->
            if (it.message.uid == uid) {
                adapter.notifyItemChanged(i, "refresh_group_info")
            }
        }
        if (uid == currentUserId()) {
            initGroupInfo()
        }
    }

    @MainThread
    override fun onGroupVoteQuery(event: PbRepost.GroupVoteQueryEvent) {
        // Finished votes are dropped from GroupVoteManager; the rows are still updated, and -1
        // keeps the stored self vote.
        if (event.et == PbRepost.GroupVoteEventType.GVET_Finished) {
            GroupVoteManager.instance.removeVote(event.vote.vid)
        }
        updateVoteMessages(event.vote, -1L)
    }

    /**
     * The dialog shows only when the host activity is the top activity, compared by local class
     * name.
     */
    override fun onGroupDissolved() {
        val topClassName = activity?.localClassName
        if (topClassName != AppManager.getTopActivity()?.localClassName) {
            return
        }

        if (questionDialog == null) {
            questionDialog = GroupQuestionDialog(requireContext())
        }
        questionDialog?.show()
    }

    /**
     * Any earlier timer is cancelled before a new one is made. The delay is the expiry minus
     * server time: 65000 and 5000 give 60000 ms. A value of zero or less unlocks at once, and the
     * new timer is left with no task.
     */
    private fun startMuteCountdown(expireTime: Long) {
        LogUtil.instance.logError("==> 群禁言。")
        muteTimer?.cancel()
        muteTimer = Timer()
        val expire = expireTime - ServerSync.instance.serverTime
        if (expire <= 0L) {
            // 小于0则直接解锁输入框
            requireConversationActivity().setInputLocked(false)
        } else {
            LogUtil.instance.logError("==> 群禁言开始倒计时。expire:$expire")
            // The task runs on the Timer thread, so refreshGroupMute posts the unlock to the UI
            // thread.
            muteTimer?.schedule(SilentCountDownTask(), expire)
        }
    }

    /**
     * Nothing happens while the title bar is null. The menu shows only for a group that is neither
     * disabled nor killed, once the role is known.
     */
    private fun updateTitleBar(table: GroupInfoTable) {
        val bar = titleBar
        if (bar != null) {
            bar.setMute(MuteConfigGetter.isGroupMuted(table.gid))
            bar.setTitleByGroupTable(table)
            if (!table.isDisable() && !table.isKill() && role != -1) {
                bar.showMenu(1)
            }
        }
    }

    /** Draws the own role and mute expiry: non-admins stay locked until the expiry, then unlock. */
    private fun initGroupInfoUi() {
        requireConversationActivity().setInputLocked(!canSpeak())
        if (!isAdminOrRoot && muteExpireTime > 0L) startMuteCountdown(muteExpireTime)
    }

    /** The isolate flag changed: member rows redraw their names. */
    private fun initMemberUi() = adapter.notifyItemRangeChanged(0, records.size, "refresh_group_info")

    /** Puts the hinted @ mentions into the input; [hint] is the text the guide shows with them. */
    private fun showAppointHint(hint: String, appoints: ArrayList<Appoint>) =
        requireConversationActivity().insertAppoint(appoints.toTypedArray(), false)

    /** Opens the group detail of the member [uid] in this group. */
    private fun showGroupDetail(uid: Long) = ArouterUtils.instance.openUserProfile(conversation.id, uid)

    /** Tells the user that the horns below arrived while offline. */
    private fun showOfflineHornHint() = showToast(R.string.offline_horn_hint)

    /**
     * Reads the user's own member entry first, then sets role and mute expiry and draws the input
     * lock. Next it reads the group table for the admin mode, title, ban, isolate and anonymous
     * state. Each UI step moves to the main thread; the stored job lets onDestroy cancel it.
     */
    private fun initGroupInfo() {
        initJob = viewModel.launchOnIoTryCatchPrintTrack {
            // 先从本地获取自己的群成员信息
            val member = GroupInfoManager.instance.getGroupSelfInfo(viewModel.targetId)
            role = member?.admin ?: -1
            muteExpireTime = member?.silent ?: 0L
            withContext(Dispatchers.Main) { initGroupInfoUi() }

            val table = GroupInfoManager.instance.getGroupInfo(viewModel.targetId, true)
            if (table != null) {
                LogUtil.instance.logVerbose("==> Group:$table")
                viewModel.updateAdmin(!table.isMiniGroup)
                withContext(Dispatchers.Main) { updateTitleBar(table) }
            } else {
                // 没有群资料就先加入队列请求一次
                ContactQuerier.instance.enqueueGroup(viewModel.targetId)
            }

            // With no table, both ban and isolate become false.
            muted = table != null && table.isBanSpeak()
            withContext(Dispatchers.Main) { requireConversationActivity().updateBanState(muted, isAdminOrRoot) }
            isolated = table != null && table.isGroupMemberHelp()
            // 群成员信息与群闭状态不一致时更新
            val bundle = GroupMemberCache.instance.getBundle(viewModel.targetId, currentUserId())
            // A missing cache entry counts as a mismatch: the cache is rewritten and every row is
            // redrawn.
            if (bundle == null || isIsolated() != bundle.isolate) {
                GroupMemberCache.instance.updateGroupMemberHelp(viewModel.targetId, isIsolated())
                withContext(Dispatchers.Main) { initMemberUi() }
            }

            // A missing table gives 0, which turns anonymous mode off on the UI; the name is
            // fetched only for a nonzero id.
            viewModel.anonymousId = table?.anonymous ?: 0L
            withContext(Dispatchers.Main) {
                requireConversationActivity().setAnonymousOnUi(viewModel.anonymousId)
                binding.hornLayout?.setAnonymous(viewModel.anonymousId)
            }
            if (viewModel.anonymousId != 0L) {
                viewModel.anonymousPair = AnonymousUtils.getAnonymousName(
                    currentUserId(),
                    viewModel.anonymousId
                )
            }
        }
    }

    /**
     * Ignored for chat type 2 and for anonymous rows. The user's own avatar opens the group
     * detail; in an isolated group, other members' profiles are refused to non-admins.
     */
    override fun onAvatarClick(position: Int) {
        if (!records.isIndexValidFor(position)) {
            return
        }
        val payload = records[position]
        if (viewModel.chatType == 2) {
            return
        }
        // 匿名情况下不允许点击头像
        if (viewModel.anonymousId > 0 || payload.message.hasAnonymousInfo()) {
            return
        }
        when (payload.message.uid) {
            currentUserId() -> {
                showGroupDetail(payload.message.uid)
            }
            else -> {
                if (isolated && !isAdminOrRoot) {
                    UiUtil.instance.showToastResource(
                        requireContext(), R.string.group_member_protect
                    )
                    return
                }
                ArouterUtils.instance.openUserProfile(
                    payload.conversationId, payload.message.uid
                )
            }
        }
    }

    /**
     * Does nothing without network. The user's own role is ranked root, then admin, then member,
     * and the raw role value goes in the admin field.
     */
    internal fun sendRoleChange(
        isMute: Boolean,
        startAt: Long,
        name: String,
        isByHand: Boolean
    ) {
        if (!SimpleUtils.checkNetworkAvailable()) {
            return
        }

        val selfRole = if (isRoot()) {
            PbTypes.GroupRoles.GR_Root
        } else if (isAdmin()) {
            PbTypes.GroupRoles.GR_Admin
        } else {
            PbTypes.GroupRoles.GR_Member
        }
        val self = PbTypes.GroupRole.newBuilder().setRole(selfRole)
            .setId(SpUserHelper.instance.getUid())
            .setName(SpUserHelper.instance.nickname2)
            .setAdmin(role.toLong())
            .build()

        // A positive startAt becomes the target's id with the given name; otherwise the target is
        // the current user.
        val target = PbTypes.GroupRole.newBuilder()
            .setRole(PbTypes.GroupRoles.GR_Member)
            .setId(if (startAt > 0L) startAt else SpUserHelper.instance.getUid())
            .setName(if (startAt > 0L) name else SpUserHelper.instance.nickname2)
            .build()

        // The last-but-one argument is the inverse of the view model's admin flag.
        ConversationMessageProcessor.getInstance().bilateralRecall(
            viewModel.createQid(), isMute, self, target, !viewModel.isAdmin, isByHand
        )
    }

    /**
     * Unregisters the observers, the group listener and the bus, clears votes, stops the timer and
     * the init job and drops the dialogs. All of it runs inside tryLogOnly before super.onDestroy.
     */
    override fun onDestroy() {
        tryLogOnly {
            CircleObservable.instance.removeObserver(this)
            ConversationMessageProcessor.getInstance()
                .removeGroupListener(viewModel.targetId, this)

            BusProxy.instance.unregister(this)
            GroupVoteManager.instance.clearVotes()
            muteTimer?.cancel()
            initJob?.cancel()
            initJob = null
            menuDialog?.release()
            menuDialog = null
            tipsDialog4?.dismiss()
            tipsDialog4 = null
            secondTipsDialog?.dismiss()
            secondTipsDialog = null
            questionDialog?.dismiss()
            questionDialog = null
        }
        super.onDestroy()
    }

    /**
     * Pending UiUtil tasks are cancelled and every row is redrawn.
     */
    override fun onGroupReset() {
        UiUtil.instance.cancelAllTasks()
        adapter.notifyDataSetChanged()
    }

    /**
     * The filter word is passed along as the hint; showAppointHint inserts only the mentions.
     */
    override fun onAppointHint(appoints: ArrayList<Appoint>, filterWord: String) {
        showAppointHint(filterWord, appoints)
    }

    /**
     * The order matters: own messages and the root pass first, then the author's cached role
     * decides. A root's message is refused, a super admin may recall any other, and a normal admin
     * may not recall a root's or a super admin's message. With no cached entry, any admin or root
     * may recall.
     */
    override fun canRecall(payload: MessagePayload): Boolean {
        // 自己的消息可以撤回
        if (ConversationHelper.instance.isSelf(payload.message.uid)) {
            return true
        }

        // 群主可以撤回
        if (isRoot()) {
            return true
        }
        val bundle = GroupMemberCache.instance.getFromMemoryCache(
            payload.conversationId,
            payload.message.uid
        )
        if (bundle != null) {
            // 群主的消息不允许撤回
            if (GroupMemberType.isRoot(bundle.adminFlag)) {
                return false
            }

            // 超级管理员可以撤回除根之外的
            if (isSuperAdmin() && !GroupMemberType.isRoot(bundle.adminFlag)) {
                return true
            }

            // 普通管理员只允许撤回除根超管之外的
            if (GroupMemberType.isNormalAdmin(role)) {
                return !GroupMemberType.isRootOrSuperAdmin(bundle.adminFlag)
            }
        }

        // 管理员可以撤回
        if (isAdminOrRoot) {
            return true
        }

        // 默认只允许撤回自己的消息
        return payload.message.uid == currentUserId()
    }

    /**
     * The confirm text depends on VIP access and the body on admin rank. The rank is copied into a
     * local when the dialog is built, so the confirm action uses the rank from that moment.
     */
    override fun obtainBilateralRecallDialog(): TipsDialog {
        val isVipOrKing = SpUserHelper.instance.hasVipAccess()
        val leftId = if (isVipOrKing) R.string.sure else R.string.use_with_vip
        val isAdminOrRoot = isAdminOrRoot
        val contentId = if (isAdminOrRoot) {
            R.string.bilateral_recall_group_admin_content
        } else {
            R.string.bilateral_recall_group_normal_content
        }

        return TipsDialog.create(requireContext())
            .titleRes(R.string.bilateral_recall_title)
            .messageRes(contentId)
            .leftButtonRes(
                R.string.close,
                UiUtil.instance.getColor(R.color.color_007EFA)
            )
            .rightButtonRes(
                leftId,
                UiUtil.instance.getColor(R.color.color_007EFA)
            ) {
                // Mode 2 for admins and the root, 0 otherwise; without VIP access the confirm
                // opens the VIP page.
                showBilateralRecallDialog(if (isAdminOrRoot) 2 else 0, !isVipOrKing)
            }
            .build()
    }

    /**
     * Carries out the bilateral recall confirmed in the dialog. Without VIP access ([needVip]) the
     * VIP page opens instead. Mode 2 (admins and the root) recalls all messages, any other mode
     * only the user's own.
     */
    private fun showBilateralRecallDialog(mode: Int, needVip: Boolean) {
        if (needVip) {
            ArouterUtils.toVipPage()
            return
        }
        // An empty name and startAt 0 make the current user the target; the mute argument is true
        // only for mode 2.
        sendRoleChange(2 == mode, 0L, "", false)
    }


    // ------------------------------------------ CallBack. --------------------------------------


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result code is checked; each branch reads its own extra, and nothing happens
        // when the extra is missing.
        when (resultCode) {
            8474460 -> {
                data?.getByteArrayExtra("newVote")?.let {
                    updateVoteMessages(PbRepost.GroupVoteContent.parseFrom(it), -1L)
                }
            }
            8474465 -> {
                data?.getByteArrayExtra("VoteCreateMsg")?.let {
                    val content = PbRepost.GroupVoteContent.parseFrom(it)
                    viewModel.sendVoteCreate(content)
                }
            }
        }
    }

    /**
     * Nothing happens when the load returns null or empty. Otherwise the hint toast shows once,
     * and each horn is posted to the horn layout on the main thread.
     */
    private fun loadOfflineHornMessage(count: Int) {
        viewModel.launchOnIoTryCatchPrintTrack {
            val payloads = viewModel.loadRecordsByCount(count)
            if (payloads.isNullOrEmpty()) {
                return@launchOnIoTryCatchPrintTrack
            }
            viewModel.switchMainThread {
                showOfflineHornHint()
            }
            // 逐条展示闲话，每条间隔 500 毫秒
            for (payload in payloads) {
                delay(500)
                withContext(Dispatchers.Main) { binding.hornLayout?.receiveHorn(payload) }
            }
        }
    }

    // ------------------------------------------ Inner class & interfaces. ----------------------


    inner class SilentCountDownTask : TimerTask() {
        /**
         * Runs on the Timer thread; a failure is logged instead of being thrown there.
         */
        override fun run() {
            tryLogOnly { refreshGroupMute(this@GroupConversationFragment) }
        }
    }

    /**
     * Shows [list] in place of the current records and scrolls to the record whose key is
     * [targetKey], or to the last record when it is not among them.
     */
    private fun showRecordsAt(list: List<MessagePayload>, targetKey: Long) {
        dismissLoadingDialog()
        records.clear()
        records.addAll(list)
        adapter.notifyDataSetChanged()
        val index = records.indexOfFirst { it.message.key == targetKey }
        // A target not in the list scrolls to the last record with zero offset.
        layoutManager.scrollToPositionWithOffset(if (index >= 0) index else records.lastIndex, 0)
    }

    /** Records chosen in multi-select; shown on their own when the record view is left. */
    internal val selectedPayloads = mutableListOf<MessagePayload>()

    /** A cancel/confirm dialog that runs [onConfirm] on confirm (the avatar menu's confirmations). */
    internal fun createConfirmDialog(message: CharSequence, onConfirm: () -> Unit) =
        buildConfirmDialog(this, message, onConfirm)

    /** The group-wide ban changed: handled as [onGroupStateChanged]. */
    override fun onMuteChanged(isMuteWorld: Boolean) = onGroupStateChanged(isMuteWorld)
    override fun onGroupMemberAdded(gid: Long) {}
    override fun onGroupSync() {}
    override fun onMenuItem1Click() {}
    override fun onMenuItem2Click() {}
    override fun onMenuItem3Click() {}

    companion object {
        /** The member mute has expired: the expiry is cleared and the input unlocked on the UI thread. */
        private fun refreshGroupMute(fragment: GroupConversationFragment) = fragment.activity?.runOnUiThread {
            fragment.muteExpireTime = 0L
            fragment.requireConversationActivity().setInputLocked(false)
        }

        /**
         * Appends sent messages when the horn is visible and scrolls to the bottom after 150 ms.
         * When it is not visible, the pills and the jump marks are cleared and the latest page is
         * reloaded instead.
         */
        private fun onRecordsAdded(
            fragment: GroupConversationFragment,
            payloads: Array<out MessagePayload>
        ) {
            LogUtil.instance.logVerbose("==> Add record. hash:${fragment.records.firstOrNull()?.message?.key}")
            val dialog = fragment.getLoadingDialog()
            dialog?.dismiss()
            if (!fragment.isHornVisible()) {
                LogUtil.instance.logError("==> 无法添加到最后，需要重新从数据库里面加载最新数据并刷新")
                fragment.setHornVisible(true)
                fragment.binding.run {
                    scrollNewMsg?.visibility = View.GONE
                    scrollUnread?.visibility = View.GONE
                }
                fragment.conversation.firstUnreadMid = 0L
                fragment.conversation.appointRecord = 0L
                fragment.reloadLastPageMessages()
                return
            }

            try {
                fragment.records.addAll(payloads)
                // One payload is a single insert; three payloads added to ten rows are a range
                // insert starting at 10 with count 3.
                if (payloads.size == 1) {
                    fragment.adapter.notifyItemInserted(fragment.records.lastIndex)
                } else {
                    fragment.adapter.notifyItemRangeInserted(
                        fragment.records.size - payloads.size, payloads.size
                    )
                }
                // The first payload's notification flag decides; -101 stands for no flag. Flags 25
                // and 31 scroll only when the last row is already visible.
                val flag = payloads.first().message.notification?.meta?.flag ?: -101
                // 这两类通知仅在列表已位于底部时才自动滚动到底部
                if ((25 == flag || 31 == flag)
                    && fragment.layoutManager.findLastVisibleItemPosition() != fragment.records.lastIndex
                ) {
                    return
                }
                fragment.binding.conversationList.postDelayed({ scrollToBottom(fragment) }, 150)
            } catch (e: Exception) {
                LogUtil.instance.logDebugThrowable(e)
            }
        }

        /**
         * which is checked against the adapter contents. Anonymous messages open nothing, and the
         * page opens by group and uid, not by row.
         */
        internal fun openMessageDetail(
            which: Int,
            fragment: GroupConversationFragment,
            uid: Long,
            groupId: Long
        ) {
            if (!(which >= 0 && which < fragment.adapter.contents.size)) {
                return
            }
            if (fragment.adapter.contents[which].run { message.hasAnonymousInfo() }) {
                return
            }
            ArouterUtils.instance.openSeeSomeoneMsg(groupId, uid)
        }

        private fun sendAppoint(fragment: GroupConversationFragment, appoint: Appoint) {
            fragment.requireConversationActivity().insertAppoint(arrayOf(appoint), false)
        }

        private fun scrollToBottom(fragment: GroupConversationFragment) {
            fragment.layoutManager.smoothScrollToPositionEnd(fragment.records.lastIndex)
        }

        /**
         * Not cancelable: the user has to choose cancel or confirm.
         */
        private fun buildConfirmDialog(
            fragment: GroupConversationFragment,
            message: CharSequence,
            onConfirm: () -> Unit
        ) = TipsDialog.create(fragment.requireContext())
            .message(message)
            .setCancelable3(false)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(
                R.string.conform,
                UiUtil.instance.getColor(R.color.color_007EFA),
                listener = onConfirm
            )
            .build()

        /**
         * Calls the fragment's own processReward inside a UI coroutine started by the view model.
         */
        private fun processReward(
            fragment: GroupConversationFragment,
            content: MessageContent
        ) {
            fragment.viewModel.launchOnUiTryCatchPrintTrack {
                fragment.processReward(content)
            }
        }

        /**
         * Calls the fragment's own processAppoint the same way.
         */
        private fun processAppoint(
            fragment: GroupConversationFragment,
            content: MessageContent
        ) {
            fragment.viewModel.launchOnUiTryCatchPrintTrack {
                fragment.processAppoint(content)
            }
        }
    }
}
