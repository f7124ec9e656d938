package com.calnevio.conversation.conversation.frag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Router
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.conversation.adapter.RecordAdapter
import com.calnevio.conversation.conversation.impl.CategoryRecordView
import com.calnevio.conversation.conversation.impl.RecordUpdater
import com.calnevio.conversation.conversation.menu.RecordActionMenu
import com.calnevio.conversation.databinding.FragmentRecordBinding
import com.calnevio.conversation.view.components.historylist.RecordListItemView
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.frag.VisibleMvvmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One chat-folder page of the chats tab: the conversations of one category. [RecordListFragment]
 * fills it through [addConversationList] and the other [CategoryRecordView] calls.
 */
class RecordFragment : VisibleMvvmFragment<FragmentRecordBinding>(), CategoryRecordView,
    RecordListItemView.OnRecordItemListener {

    companion object {
        /**
         * [qids] are the conversations the category holds when the page is built; their rows
         * arrive through [addConversationList].
         */
        fun newInstance(category: String, id: Long, qids: List<Qid>) = RecordFragment().apply {
            arguments = bundleOf("category" to category, "id" to id, "qids" to ArrayList(qids))
            categoryName = category
            recordId = id
        }
    }

    private var categoryName = ""
    private var recordId = 0L
    private val payloads = mutableListOf<RecordPayload>()
    private var adapter: RecordAdapter? = null
    private var unreadCountListener: CategoryRecordView.OnUnreadCountBroadcast? = null
    private var batchCheckListener: CategoryRecordView.BatchOperateCheckEvent? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRecordBinding.inflate(inflater, container, false)

    override fun initView() {
        adapter = RecordAdapter(requireContext(), payloads).also { it.setOnRecordItemListener(this) }
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList.adapter = adapter
        // The list is fed by the chats tab, so there is nothing to pull.
        binding.refreshLayout.isEnabled = false
    }

    fun setItemId(id: Long) {
        recordId = id
    }

    override fun getRecordId(): Long = recordId

    override fun setCategoryName(name: String) {
        categoryName = name
    }

    override fun getCategoryName(): String = categoryName

    override fun setUnreadCountListener(listener: CategoryRecordView.OnUnreadCountBroadcast?) {
        unreadCountListener = listener
    }

    override fun setBatchOperateCheckListener(listener: CategoryRecordView.BatchOperateCheckEvent?) {
        batchCheckListener = listener
    }

    override fun setBatchOperateMode(isBatchOperate: Boolean) {
        payloads.forEach { it.isChecked = false }
        adapter?.selectMode = isBatchOperate
        refreshList()
    }

    override fun exitBatchOperate() = setBatchOperateMode(false)

    override fun setBatchCheckable(isCheckable: Boolean) {
        adapter?.isInteractive = isCheckable
        payloads.forEach { it.isChecked = isCheckable }
        refreshList()
    }

    override fun addConversation(qid: Qid, record: RecordPayload, move: Boolean) =
        addConversationList(listOf(qid to record), move)

    /**
     * A conversation already on the page is replaced; one that comes without a payload is only
     * removed. Pinned rows come first and the rest follow by last message time, newest first.
     */
    override fun addConversationList(list: List<Pair<Qid, RecordPayload?>>, move: Boolean) {
        for ((qid, record) in list) {
            payloads.removeAll { it.realQid == qid }
            record?.let { payloads.add(it) }
        }
        payloads.sortWith(compareByDescending<RecordPayload> { it.isTop }.thenByDescending { it.lastTime })
        onPayloadsChanged()
    }

    override fun removeConversation(qid: Qid, move: Boolean) = removeConversationList(listOf(qid), move)

    override fun removeConversationList(list: List<Qid>, move: Boolean) {
        payloads.removeAll { it.realQid in list }
        onPayloadsChanged()
    }

    override fun getConversationCount(): Int = payloads.size

    override fun clearConversations() {
        payloads.clear()
        onPayloadsChanged()
    }

    override fun refreshList() {
        adapter?.notifyDataSetChanged()
    }

    override fun getRecordPayload(qid: Qid): RecordPayload? = payloads.find { it.realQid == qid }

    override fun unreadCount(): Int = payloads.sumOf { it.count }

    /**
     * The checked conversations leave the page and the conversation list, with their messages (the
     * list is rebuilt from the stored messages).
     */
    override fun deleteChecked() {
        val qids = payloads.filter { it.isChecked }.map { it.realQid }
        removeConversationList(qids, false)
        lifecycleScope.launch(Dispatchers.IO) { qids.forEach { RecordUpdater.deleteRecordByQid(it); FtsHelper.deleteConversation(it) } }
    }

    /**
     * Scrolls to the first conversation with unread messages; without one the list stays put.
     */
    override fun scrollToUnread() {
        val index = payloads.indexOfFirst { it.count > 0 }
        if (index >= 0) binding.historyList.scrollToPosition(index)
    }

    /**
     * The rows are fed by the chats tab, so the pulled conversations only need redrawing.
     */
    override fun onOfflinePullFinish(qidList: List<Qid>) = onPayloadsChanged()

    private fun onPayloadsChanged() {
        refreshList()
        unreadCountListener?.onUnreadCountChanged(categoryName, payloads.sumOf { it.count }, 0)
    }

    override fun onItemClicked(view: RecordListItemView, record: RecordPayload) {
        // The special rows: group notifications (type 4), announcements (5) and a system news sender (6).
        if (record.type == 4) {
            ArouterUtils.openGroupNotification()
        } else if (record.type == 5) {
            ARouter.getInstance().build(Router.ModuleConversation.Activity.SYSTEM_ANNOUNCEMENT_ACTIVITY).navigation()
        } else if (record.type == 6) {
            ARouter.getInstance().build(Router.ModuleConversation.Activity.SYSTEM_NEWS_ACTIVITY).withLong("conversation_id", record.id).navigation()
        } else {
            // As the secret chats' list does: the row's count is cleared and the chat opened with it and the last read key.
            val count = record.count
            val lastReadKey = record.lastReadKey
            val newLastReadKey = if (record.messageId > lastReadKey) record.messageId else lastReadKey
            record.count = 0
            record.atHash = 0L
            record.lastReadKey = newLastReadKey
            onPayloadsChanged()
            lifecycleScope.launch {
                val isGroup = ConversationHelper.isGroupChat(record.type)
                val firstUnreadMid = withContext(Dispatchers.IO) {
                    RecordUpdater.updateRecordState(record.realQid.checksum, newLastReadKey)
                    // The first unread text: the count-th newest.
                    if (isGroup) Dao.conversationGroupDao?.queryLatestPage(record.id, count)?.lastOrNull()?.key
                    else Dao.conversationSingleDao?.queryRecentMessages(record.id, count)?.lastOrNull()?.key
                } ?: 0L
                val conversation = Conversation(if (isGroup) 3 else 1, record.id, count, lastReadRecord = lastReadKey, firstUnreadMid = firstUnreadMid)
                val bas = if (isGroup) null else UserCache.fromDiskCache(record.id)?.bas
                if (isGroup) ARouter.getInstance().build("/conversation/GroupConversationActivity").withParcelable("conversation", conversation).navigation()
                else if (!bas.isNullOrBlank()) ArouterUtils.openInputSecret(conversation, bas)
                else ArouterUtils.openConversation(conversation)
            }
        }
    }

    /**
     * Unchecking a row while all rows are checked ends the check-all state.
     */
    override fun onCheckChanged(isChecked: Boolean) {
        if (adapter?.isInteractive == true && !isChecked) {
            adapter?.isInteractive = false
            batchCheckListener?.onBatchOperateCheck()
        }
    }

    override fun onDeleteClicked(record: RecordPayload) {
        removeConversation(record.realQid, false)
    }

    /** As the secret chats' list does: a touch on the badge marks the chat read, on the row and in the stored list. */
    override fun onBadgeClicked(record: RecordPayload) {
        record.count = 0
        onPayloadsChanged()
        lifecycleScope.launch(Dispatchers.IO) { RecordUpdater.removeRecordById(record.realQid.checksum) }
    }

    /**
     * The row's menu, as the secret chats' list has it: pin or unpin, mute or unmute, delete.
     */
    override fun onItemLongClicked(view: RecordListItemView, record: RecordPayload) {
        val qid = record.realQid
        RecordActionMenu.buildActionPopup(requireContext(), record) { popup, action, _ ->
            popup.dismiss()
            when (action.actionId) {
                1, 2 -> {
                    TopGetter.instance.setTop2(qid, 1 == action.actionId)
                    record.isTop = 1 == action.actionId
                    addConversation(qid, record, true)
                }
                3, 4 -> lifecycleScope.launch(Dispatchers.IO) {
                    val result = MsgApi.api.setApnsQuietTarget(3 == action.actionId, qid)
                    if (200L == result.code && (result.data?.n ?: 0) > 0) {
                        MuteConfigGetter.setGroupMuteConfig(qid.id, 3 == action.actionId)
                        withContext(Dispatchers.Main) {
                            record.isMute = 3 == action.actionId
                            refreshList()
                        }
                    }
                }
                5 -> {
                    removeConversation(qid, false)
                    lifecycleScope.launch(Dispatchers.IO) {
                        RecordUpdater.deleteRecordByQid(qid)
                        RecordUpdater.removeRecordById(qid.checksum)
                        FtsHelper.deleteConversation(qid)
                    }
                }
            }
        }?.show(view)
    }

    override fun onRecordsDeleted2(qid: List<Qid>) = removeConversationList(qid, false)

    override fun onRecordPayload(payload: RecordPayload) = addConversation(payload.realQid, payload, true)

    // The chats tab passes record changes on as the add/remove calls above.
    override fun onRecordReset() {}

    /** The stored row of [mid] (a news sender's, a notice's, a changed group's) is handed over as a payload; a shown message stays on it. */
    override fun onRecordStateChanged(mid: Qid, isSend: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val payload = Dao.conversationListDao?.getConversationBlocking(mid.checksum)?.toPayload(null) ?: return@launch
            withContext(Dispatchers.Main) { onRecordPayload(payload.apply { message = getRecordPayload(mid)?.message }) }
        }
    }

    override fun onAudioChunk(mid: Qid, data: ByteArray, sn: Int, isStop: Boolean) {}
    override fun onRecordData(mid: Qid, data: ByteArray, isPlay: Boolean) {}
    override fun onRecordPrepared(mid: Qid) {}
    override fun onRecordStopped() {}

    /**
     * A group no longer stored (left, dismissed) leaves the page with its records, as the row menu's
     * delete does; a stored group (just made, or its chat page closed) takes its stored row and latest
     * message, and so does a 1:1 chat on the page, as after one's own send (texts that came while its
     * chat page was open went only to that page); other conversations stay.
     */
    override fun onRecordFinished(mid: Qid) {
        if (ConversationHelper.isPrivateChat(mid.type) && getRecordPayload(mid) != null) return onRecordSendResult(mid, true, 0L)
        if (!ConversationHelper.isGroupChat(mid.type)) return
        lifecycleScope.launch(Dispatchers.IO) {
            if (Dao.groupInfoDao?.getGroupInfo(mid.id) != null) {
                val latest = Dao.conversationGroupDao?.getLatestMessageAsync(mid.id)?.toMessageContentWorkerThread()
                val payload = Dao.conversationListDao?.getConversationBlocking(mid.checksum)?.toPayload(latest) ?: return@launch
                withContext(Dispatchers.Main) { onRecordPayload(payload) }
                return@launch
            }
            RecordUpdater.deleteRecordByQid(mid)
            RecordUpdater.removeRecordById(mid.checksum)
            FtsHelper.deleteConversation(mid)
            withContext(Dispatchers.Main) { removeConversation(mid, false) }
        }
    }

    /**
     * One's own send, from an open chat or from none (a forward): the row and the stored list row
     * take the chat's latest stored message, as the secret chats' list does, and the row moves by it.
     */
    override fun onRecordSendResult(qid: Qid, ok: Boolean, duration: Long, mid: Mid?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val latest = (if (ConversationHelper.isGroupChat(qid.type)) Dao.conversationGroupDao?.getLatestMessageAsync(qid.id)?.toMessageContentWorkerThread()
            else Dao.conversationSingleDao?.getLatestByOwnerSuspend(qid.id)?.toMessageContentWorkerThread()) ?: return@launch
            val payload = Dao.conversationListDao?.getConversationBlocking(qid.checksum)?.toPayload(latest) ?: RecordUpdater.createRecordPayload(qid, latest)
            withContext(Dispatchers.Main) { RecordUpdater.updateRecordAsync(null, payload); onRecordPayload(payload) }
        }
    }
}
