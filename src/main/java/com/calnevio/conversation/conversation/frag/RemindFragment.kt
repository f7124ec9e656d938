/*
 * Shows the list of messages in which only the current user is reminded, and keeps it in step with
 * contact, group and record events. The view model owns the payloads list, and the adapter is
 * built over it in initView. Every change here edits viewModel.payloads first and then calls a
 * matching adapter notify, and the unread count it reports always equals the list size. Listeners
 * are registered in initListener and released in onDestroy. Most callbacks that arrive before
 * view-model injection are guarded by isInitialized, and many CategoryRecordView methods are empty
 * for this tab.
 */
package com.calnevio.conversation.conversation.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.contact.GroupInfoBroadcast
import com.calnevio.base.broadcast.contact.NewsInfoBroadcast
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.broadcast.setting.ConversationSettingListener
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.compat.RemindCompat
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.conversation.conversation.adapter.OutBoundsLinearLayoutManager
import com.calnevio.conversation.conversation.adapter.RemindAdapter
import com.calnevio.conversation.conversation.impl.CategoryRecordView
import com.calnevio.conversation.conversation.period.BurnExpireListener
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.conversation.viewmodel.RemindViewModel
import com.calnevio.conversation.databinding.FragmentRemindBinding
import com.calnevio.conversation.view.components.historylist.RemindItemView
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.disableItemAnimations
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.frag.VisibleMvvmFragment
import kotlin.properties.Delegates

class RemindFragment @JvmOverloads constructor(recordId: Long = 0) : VisibleMvvmFragment<FragmentRemindBinding>(),
    CategoryRecordView,
    UserInfoBroadcast,
    GroupInfoBroadcast,
    NewsInfoBroadcast,
    ConversationSettingListener,
    BurnExpireListener,
    GroupMemberCache.GroupQueryFeedback,
    RemindItemView.OnItemListener,
    RemindCompat.OnRemindCountChangListener {
    /**
     * The view model is injected, so callbacks that can arrive before injection check
     * isInitialized and return early.
     */
    @InjectVm
    private lateinit var viewModel: RemindViewModel
    /**
     * The adapter is created in initView over viewModel.payloads, so it stays null until then;
     * calls through it use ?. so they do nothing earlier.
     */
    private var adapter: RemindAdapter? = null
    /**
     * Negative ids are clamped, so -5 becomes 0; 0 means no id, and onSaveInstanceState does not
     * store it.
     */
    private var recordId: Long = if (recordId < 0) 0 else recordId
    private var unreadCountListener: CategoryRecordView.OnUnreadCountBroadcast? = null
    private var batchCheckListener: CategoryRecordView.BatchOperateCheckEvent? = null
    /**
     * initView assigns this; reading it before then throws IllegalStateException.
     */
    private var layoutManager: OutBoundsLinearLayoutManager by Delegates.notNull()

    /**
     * Payloads without onlyRemindMe are ignored, and so are payloads that containsPayload finds. A
     * new one goes to index 0 so the newest is on top, and the list scrolls to it; with 3 items
     * already shown, the count reported is 4.
     */
    override fun onRecordPayload(payload: RecordPayload) {
        if (!payload.onlyRemindMe) return
        if (!this::viewModel.isInitialized) return
        if (viewModel.containsPayload(payload)) return
        viewModel.payloads.add(0, payload)
        LogUtil.instance.logInfo("==> Remind. count:${viewModel.payloads.size}")
        adapter?.notifyItemInserted(0)
        layoutManager.scrollToPosition(0)
        unreadCountListener?.onUnreadCountChanged(getCategoryName(), viewModel.payloads.size, 0)
    }

    /**
     * Only starts a reload; the result comes back through payloadLiveData in observeLiveData.
     */
    override fun onRecordReset() {
        if (!this::viewModel.isInitialized) return
        viewModel.loadPayloadsFromLocal()
    }

    /**
     * The list is reloaded each time the tab becomes visible, so reminds handled elsewhere drop
     * out.
     */
    override fun onVisible() {
        super.onVisible()
        viewModel.loadPayloadsFromLocal()
    }

    override fun clearConversations() {
    }

    /**
     * Each registration here is undone in onDestroy. RemindCompat keeps one listener, which is set
     * here and cleared with null.
     */
    override fun initListener() {
        super.initListener()
        ContactBroadcaster.instance.addUserBroadcast(this)
        ContactBroadcaster.instance.addGroupBroadcast(this)
        ContactBroadcaster.instance.addNewsBroadcast(this)
        ConversationSettingBroadcaster.instance.addConversationSettingListener(this)
        ExpiringMessageManager.addExpireListener(this)
        GroupMemberCache.instance.addFeedback(this)
        RemindCompat.setRemindCountChangListener(this)
    }

    /**
     * Stable ids are turned on and item animations are removed, so the frequent
     * notifyDataSetChanged calls redraw rows in place without animating them.
     */
    override fun initView() {
        adapter = RemindAdapter(requireContext(), viewModel.payloads).apply {
            setHasStableIds(true)
        }
        adapter?.setOnItemListener(this)
        binding.remindList.apply {
            disableItemAnimations()
            itemAnimator = null
            setHasFixedSize(true)
            // Inside apply, layoutManager refers to the RecyclerView's property, so the same
            // instance is also saved into the fragment field for later scrolling.
            layoutManager = OutBoundsLinearLayoutManager(requireContext()).also {
                this@RemindFragment.layoutManager = it
            }
            adapter = this@RemindFragment.adapter
        }
    }

    /**
     * payloadLiveData marks a full reload, so the whole list is redrawn and scrolled to the top if
     * it is not empty. readLiveData carries the position of a single row that was removed.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.payloadLiveData.observe(this) {
            adapter?.notifyDataSetChanged()
            if (viewModel.payloads.size > 0) {
                layoutManager.scrollToPosition(0)
            }
            unreadCountListener?.onUnreadCountChanged(getCategoryName(), viewModel.payloads.size, 0)
        }
        viewModel.readLiveData.observe(this) { position ->
            adapter?.notifyItemRemoved(position)
            unreadCountListener?.onUnreadCountChanged(getCategoryName(), viewModel.payloads.size, 0)
        }
    }

    /**
     * A missing key yields -1 and a stored 0 is never written, so only a positive saved id
     * replaces the constructor value.
     */
    override fun onCreatedSavedInstanceState(savedInstanceState: Bundle?) {
        LogUtil.instance.logInfo("==> onCreatedSavedInstanceState")
        if (savedInstanceState == null) {
            super.onCreatedSavedInstanceState(savedInstanceState)
            return
        }
        val recordId = savedInstanceState.getLong("ADAPTER_ID", -1)
        if (recordId > 0) {
            this.recordId = recordId
        }
        super.onCreatedSavedInstanceState(savedInstanceState)
    }

    override fun onRecordPrepared(qid: Qid) {
    }

    /**
     * The raw mid is hashed with hash64 and compared with each message key, and every match is
     * removed. Comparing sizes skips the redraw when nothing matched; with 5 items and 2 matches,
     * the count reported is 3.
     */
    override fun onRecordData(qid: Qid, mid: ByteArray, isPlay: Boolean) {
        val originSize = viewModel.payloads.size
        if (originSize <= 0) return
        val iterator = viewModel.payloads.iterator()
        val hashedMid = com.calnevio.base.message.IdUtils.hash64(mid)
        while (iterator.hasNext()) {
            val payload = iterator.next()
            val itemMid = payload.message?.key
            if (itemMid == hashedMid) {
                iterator.remove()
            }
        }
        if (originSize == viewModel.payloads.size) return
        adapter?.notifyDataSetChanged()
        // 通知remind进行调整
        unreadCountListener?.onUnreadCountChanged(getCategoryName(), viewModel.payloads.size, 0)
    }

    override fun onRecordStopped() {
    }

    override fun setUnreadCountListener(listener: CategoryRecordView.OnUnreadCountBroadcast?) {
        unreadCountListener = listener
    }

    override fun onSettingChanged(type: Int, id: Long, level: Int) {
    }

    override fun getConversationCount(): Int {
        return 0
    }

    /**
     * All check marks are cleared before the mode changes, whether batch mode is being entered or
     * left.
     */
    override fun setBatchOperateMode(isBatchOperate: Boolean) {
        if (!this::viewModel.isInitialized) return
        viewModel.payloads.forEach {
            it.isChecked = false
        }
        adapter?.selectMode = isBatchOperate
        adapter?.notifyDataSetChanged()
    }

    override fun exitBatchOperate() {
    }

    /**
     * Unlike the constructor, this assigns the id without clamping negatives.
     */
    fun setItemId(uid: Long) {
        recordId = uid
    }

    override fun getRecordId(): Long {
        return recordId
    }

    override fun getRecordPayload(qid: Qid): RecordPayload? {
        return null
    }

    override fun addConversation(qid: Qid, payload: RecordPayload, move: Boolean) {
    }

    override fun removeConversation(qid: Qid, move: Boolean) {
    }

    override fun addConversationList(qidPayloadList: List<Pair<Qid, RecordPayload?>>, move: Boolean) {
    }

    /**
     * Reports the list size and 0 before injection, matching the counts sent to
     * unreadCountListener.
     */
    override fun unreadCount(): Int {
        if (!this::viewModel.isInitialized) return 0
        return viewModel.payloads.size
    }

    /**
     * The remind tab never enters batch mode, so nothing is checked.
     */
    override fun deleteChecked() {
    }

    /**
     * Every remind is unread and the newest sits at the top.
     */
    override fun scrollToUnread() {
        if (!this::viewModel.isInitialized) return
        layoutManager.scrollToPosition(0)
    }

    /**
     * The chats tab reloads the reminds itself after an offline pull.
     */
    override fun onOfflinePullFinish(qidList: List<Qid>) {
    }

    override fun removeConversationList(qidList: List<Qid>, move: Boolean) {
    }

    override fun setBatchOperateCheckListener(listener: CategoryRecordView.BatchOperateCheckEvent?) {
        batchCheckListener = listener
    }


    override fun onItemClick(payload: RecordPayload) {
        if (!this::viewModel.isInitialized) return
        viewModel.onItemClicked(payload)
    }

    /**
     * Selects or deselects every row at once and sets the adapter's interactive flag to the same
     * value.
     */
    override fun setBatchCheckable(isCheckable: Boolean) {
        if (!this::viewModel.isInitialized) return
        adapter?.isInteractive = isCheckable
        viewModel.payloads.forEach {
            it.isChecked = isCheckable
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The first uncheck while interactive turns the flag off and notifies batchCheckListener once.
     * Later unchecks send nothing until setBatchCheckable(true) sets the flag again.
     */
    override fun onItemChecked(isConversationChecked: Boolean) {
        if (adapter?.isInteractive == true && !isConversationChecked) {
            adapter?.isInteractive = false
            batchCheckListener?.onBatchOperateCheck()
        }
    }

    override fun onRecordFinished(qid: Qid) {
    }

    override fun onRecordSendResult(qid: Qid, ok: Boolean, duration: Long, mid: Mid?) {
    }

    override fun onRecordStateChanged(qid: Qid, isSend: Boolean) {
    }

    /**
     * This key is sent with every unread-count report, so the listener can tell this tab's counts
     * apart.
     */
    override fun getCategoryName(): String = "category_remind"

    override fun setCategoryName(name: String) {
    }

    override fun refreshList() {
    }

    /**
     * Rows whose message sender matches are only redrawn and the payload is left unchanged; a user
     * in several payloads refreshes each of their rows.
     */
    override fun onUserInfoChanged(vararg users: UserTable) {
        if (!this::viewModel.isInitialized) return
        for (user in users) {
            viewModel.payloads.forEachIndexed { index, it ->
                if (it.message?.uid == user.uid) {
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onNewsInfoChanged(vararg news: NewsInfoTable) {
    }

    /**
     * Unlike the user callback, this stores the new group table on the payload before redrawing
     * the row.
     */
    override fun onGroupInfoChanged(vararg groups: GroupInfoTable) {
        if (!this::viewModel.isInitialized) return
        for (group in groups) {
            viewModel.payloads.forEachIndexed { index, it ->
                if (it.id == group.gid) {
                    it.group = group
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 用户备注变更回调
     * @param qid
     * @param alias
     */
    override fun onNameChanged(qid: Long, alias: String) {
        if (!this::viewModel.isInitialized) return
        viewModel.payloads.forEachIndexed { index, it ->
            if (it.message?.uid == qid) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * 群名变更回调
     * @param qid
     * @param groupName
     */
    override fun onRemarkChanged(qid: Long, groupName: String) {
        // The group is read again from GroupCache instead of using the groupName argument.
        if (!this::viewModel.isInitialized) return
        viewModel.payloads.forEachIndexed { index, it ->
            if (it.id == qid) {
                it.group = GroupCache.instance.getCached(qid)
                adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onMuteChanged(type: Int, id: Long, isMute: Boolean) {
    }

    /**
     * The list is reloaded in full rather than removing the given qids one by one.
     */
    override fun onRecordsDeleted2(qidList: List<Qid>) {
        if (!this::viewModel.isInitialized) return
        viewModel.loadPayloadsFromLocal()
    }

    override fun onBurnExpire(type: Int, conversationId: Long, messageId: Long) {
    }

    /**
     * Undoes every registration made in initListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        ContactBroadcaster.instance.removeUserBroadcast(this)
        ContactBroadcaster.instance.removeGroupBroadcast(this)
        ContactBroadcaster.instance.removeNewsBroadcast(this)
        ConversationSettingBroadcaster.instance.removeConversationSettingListener(this)
        GroupMemberCache.instance.removeFeedback(this)
        ExpiringMessageManager.removeExpireListener(this)
        RemindCompat.setRemindCountChangListener(null)
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentRemindBinding {
        return FragmentRemindBinding.inflate(layoutInflater)
    }

    /**
     * Works with onCreatedSavedInstanceState, which reads the same key back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        LogUtil.instance.logInfo("==> onSaveInstanceState")
        if (recordId > 0) {
            outState.putLong("ADAPTER_ID", recordId)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * A row is updated only when both its group id and its last sender match, so other members'
     * updates leave it unchanged.
     */
    override fun onMemberUpdated(groupId: Long, uid: Long, groupBundle: GroupMemberBundle) {
        if (!this::viewModel.isInitialized) return
        viewModel.payloads.forEachIndexed { index, it ->
            if (it.id == groupId && it.lastFromId == uid) {
                it.groupMember = groupBundle
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Removes every payload whose qid checksum equals id, and a payload with a null qid never
     * matches. The count is reported before the list is redrawn.
     */
    override fun onRemindCountChanged(id: Long) {
        if (viewModel.payloads.size <= 0) return
        val iterator = viewModel.payloads.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.qid?.checksum == id) {
                iterator.remove()
            }
        }
        unreadCountListener?.onUnreadCountChanged(getCategoryName(), viewModel.payloads.size, 0)
        adapter?.notifyDataSetChanged()
    }

    override fun onAudioChunk(qid: Qid, mid: ByteArray, sn: Int, isStop: Boolean) {
    }
}
