/*
 * Shows a list of secret conversation records held by SecretRecordViewModel and turns the view
 * model's change callbacks into fine-grained RecyclerView notifications. The view model calls back
 * through the informer and refreshFeature hooks set in initEvent and initRecyclerView, and
 * onDestroy clears them. The contact, conversation-setting and expiry listeners registered in
 * initEvent are removed in onDestroy. Entry points called from outside, such as broadcasts, the
 * parent fragment and record observer callbacks, check that the view model has been injected,
 * update the matching payload by its Qid, and then ask the view model to recount or re-sort. The
 * sortEnabled flag gates every incremental notification: while it is false they are dropped, and a
 * full re-sort is expected instead.
 */
package com.calnevio.conversation.conversation.frag

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.ifeatures.RecordObserver
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.broadcast.setting.ConversationSettingListener
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.OutBoundsLinearLayoutManager
import com.calnevio.conversation.conversation.adapter.RecordAdapter
import com.calnevio.conversation.conversation.impl.CategoryRecordView
import com.calnevio.conversation.conversation.impl.ConversationListRefreshFeature
import com.calnevio.conversation.conversation.impl.RecordListInformer
import com.calnevio.conversation.conversation.impl.RecordUpdater
import com.calnevio.conversation.conversation.menu.ContactMenu
import com.calnevio.conversation.conversation.menu.RecordActionMenu
import com.calnevio.conversation.conversation.period.BurnExpireListener
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.conversation.viewmodel.SecretRecordViewModel
import com.calnevio.conversation.databinding.FragmentSecretChatBinding
import com.calnevio.conversation.view.components.historylist.RecordListItemView
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.disableItemAnimations
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.VerticalActionPopup
import kotlin.math.abs
import kotlin.properties.Delegates

@Route(path = "/conversation/SecretRecordFragment")
class SecretRecordFragment : VisibleMvvmFragment<FragmentSecretChatBinding>(),
    RecordListItemView.OnRecordItemListener,
    UserInfoBroadcast,
    ConversationSettingListener,
    BurnExpireListener,
    ConversationListRefreshFeature,
    RecordListInformer,
    RecordObserver {

    /**
     * Created lazily on the first title-bar right click and reused after that. onDestroy dismisses
     * it and clears it.
     */
    private var contactMenu: ContactMenu? = null
    /**
     * Every notify call in this fragment passes indices into viewModel.payloads, so adapter
     * positions and that list's order must match.
     */
    private var adapter: RecordAdapter? = null

    /**
     * The long-press menu for one record. It is replaced on each long press, and only the latest
     * one gets a dismiss listener.
     */
    private var actionPopup: VerticalActionPopup? = null

    /**
     * Filled from a RecordListFragment parent in initEvent. It is told when batch checking ends in
     * onCheckChanged.
     */
    private var batchOperateListener: CategoryRecordView.BatchOperateCheckEvent? = null

    /**
     * Receives item moves with this list's category key. setUnreadCountListener can replace it,
     * and initEvent fills it from the parent only while it or batchOperateListener is null.
     */
    private var unreadCountListener: CategoryRecordView.OnUnreadCountBroadcast? = null

    /**
     * Any earlier delete-confirmation dialog is dismissed before a new one is built, so at most
     * one stays on screen.
     */
    private var tipsDialog: TipsDialog? = null

    @InjectVm
    private lateinit var viewModel: SecretRecordViewModel

    /**
     * A notNull delegate, so any read before initRecyclerView assigns it throws
     * IllegalStateException. isTopVisible catches that case and returns false.
     */
    private var layoutManager: OutBoundsLinearLayoutManager by Delegates.notNull()

    /**
     * When false, notifyRecordRemoved, notifyRecordInserted, notifyRecordChanged,
     * notifyRangeChanged, the scroll-triggered re-sort and chat-record deletion are all skipped.
     * Inside this fragment only setRefreshEnabled changes it, and the two re-sort paths set it to
     * false.
     */
    private var sortEnabled = true

    /**
     * Wires the view model's refresh hook to this fragment before building the adapter. This lets
     * re-sort requests started from the list reach setRefreshEnabled.
     */
    override fun initRecyclerView() {
        viewModel.refreshFeature = this
        ConversationMessageProcessor.instance.recordObservable.channel?.onRecordBegin()

        // Stable ids let the list keep item views across notifyDataSetChanged. They rely on the
        // adapter giving each record a fixed id.
        adapter = RecordAdapter(requireContext(), viewModel.payloads).apply { setHasStableIds(true) }
        adapter?.setOnRecordItemListener(this)
        binding.historyList.apply {
            // Item animations are turned off through both the extension and a null itemAnimator,
            // so inserts, moves and partial changes redraw in place without cross-fades.
            disableItemAnimations()
            itemAnimator = null
            setHasFixedSize(true)
            // The outer layoutManager field is assigned first, then handed to the RecyclerView.
            // Inside apply, the bare name refers to the RecyclerView's own property.
            this@SecretRecordFragment.layoutManager = OutBoundsLinearLayoutManager(requireContext())
            layoutManager = this@SecretRecordFragment.layoutManager
            adapter = this@SecretRecordFragment.adapter
        }

        binding.btnGoto.bind(binding.historyList, object : com.dorlarix.basic.view.GotoTopButton.OnGoTopListener {
            override fun onGoTop() = scrollToTopAndRefresh()
        })

        // Re-sorts when the user drags back to the very top. This happens only while incremental
        // updates are enabled, on an upward scroll (dy < 0), and once item 0 is fully visible.
        binding.historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isRefreshing()) {
                    return
                }
                if (dy >= 0) {
                    return
                }
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    return
                }
                LogUtil.instance.logInfo("==> 会话列表重新排序。Scroll")
                // Disabling before the request stops later scroll events in the same gesture from
                // asking for another re-sort.
                setRefreshEnabled(false)
                viewModel.refreshSortedPayloads()
            }
        })
    }

    private fun updateStateView() {
        if (viewModel.payloads.isEmpty()) {
            binding.stateView.showEmpty()
        } else {
            binding.stateView.showContent()
        }
    }

    /**
     * Does nothing on an empty list. Otherwise it jumps to item 0 and asks for the same full
     * re-sort as the scroll listener.
     */
    private fun scrollToTopAndRefresh() {
        if (viewModel.payloads.isEmpty()) {
            return
        }
        layoutManager.scrollToPosition(0)
        LogUtil.instance.logInfo("==> 会话列表重新排序。Top")
        setRefreshEnabled(false)
        viewModel.refreshSortedPayloads()
    }

    /**
     * The position argument is part of the popup callback signature but is not used here.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPopupActionSelected(
        payload: RecordPayload,
        popup: VerticalActionPopup,
        action: Action,
        position: Int
    ) {
        popup.dismiss()
        processPopActionClicked(action, payload)
    }

    /**
     * Maps the popup's action id to a record operation. Ids other than 1 to 5 fall through and do
     * nothing.
     */
    private fun processPopActionClicked(action: Action, payload: RecordPayload) {
        when (action.actionId) {
            // 置顶
            1 -> {
                // Pinning is written through TopGetter and mirrored in the view model so the list
                // reorders without a reload. Action 2 does the same with false.
                payload.realQid.let {
                    TopGetter.instance.setTop2(it, true)
                    viewModel.updateTop(it, true)
                }
            }

            // 取消置顶
            2 -> {
                payload.realQid.let {
                    TopGetter.instance.setTop2(it, false)
                    viewModel.updateTop(it, false)
                }
            }

            // 设置免打扰、取消免打扰
            3,
            4 -> {
                // One branch covers both ids: 3 sets quiet to true and 4 sets it to false, for the
                // record's realQid.
                viewModel.setGroupUserQuiet(
                    action.actionId == 3,
                    payload.realQid
                )
            }

            // 删除聊天记录
            5 -> {
                // Deleting is refused while incremental updates are off, so no item is removed
                // while the list is waiting for a full re-sort.
                if (!isRefreshing()) {
                    return
                }
                val userName = payload.user?.showName ?: ""
                // With no display name a generic prompt is used. Otherwise the name is passed
                // twice to the format string.
                val message =
                    if (TextUtils.isEmpty(userName)) {
                        UiUtil.instance.getString2(R.string.delete_conversation_record_tips)
                    } else {
                        UiUtil.instance.getFormattedString(
                            R.string.delete_conversation_record_tips_name,
                            userName, userName
                        )
                    }

                tipsDialog?.dismiss()
                tipsDialog = TipsDialog.builder(requireContext())
                    .title(UiUtil.instance.getString2(R.string.delete_conversation_record))
                    .message(message)
                    .leftButtonRes(
                        R.string.cancel,
                        UiUtil.instance.getColor(R.color.color_007EFA)
                    )
                    .rightButtonRes(
                        R.string.delete,
                        UiUtil.instance.getColor(R.color.color_007EFA)
                    ) {
                        // Deletion runs only from the dialog's right button. Cancel just closes
                        // the dialog.
                        deleteRecord(payload.realQid)
                    }.build()
                tipsDialog?.show()
            }
        }
    }

    override fun onDeleteClicked(payload: RecordPayload) {
    }

    /**
     * Redraws the long-pressed row with a partial-update payload after the popup closes. The index
     * is looked up now, while the redraw is posted 100 ms later, so the row must not move in
     * between.
     */
    private fun restoreItemBackgroundForPopup(payload: RecordPayload) {
        val index = viewModel.indexOfQid(payload.realQid)
        // A record that left the list while the popup was open is skipped.
        if (index == -1) {
            return
        }
        binding.historyList.postDelayed({
            tryLogOnly {
                adapter?.notifyItemChanged(index, 16)
            }
        }, 100L)
        updateStateView()
    }

    private fun showContactMenu(view: View) {
        if (contactMenu == null) {
            contactMenu = ContactMenu(requireContext(), 1)
        }
        contactMenu?.show(view)
    }

    /**
     * Clears a record's unread state when its conversation ends. The unread count is stored first,
     * then the view model recounts.
     */
    fun conversationFinished(qid: Qid) {
        if (!::viewModel.isInitialized) return
        val index = viewModel.indexOfQid(qid)
        if (index in 0 until viewModel.payloads.size) {
            // Clear unread count and badge of conversation.
            val payload = viewModel.payloads[index]
            // endKey is the larger of messageId (used only when it is positive) and lastReadKey.
            // For example, messageId 9 with lastReadKey 5 gives 9, messageId 3 with lastReadKey 5
            // gives 5, and messageId 0 with lastReadKey 5 gives 5. Because of this, the read
            // position never moves backwards.
            val endKey = payload.messageId.let { if (it > 0) it else payload.lastReadKey }
                .let { if (it > payload.lastReadKey) it else payload.lastReadKey }
            payload.atHash = 0L
            payload.count = 0
            payload.lastReadKey = endKey
            // The counter write runs off the main thread, tied to this fragment's lifecycle. The
            // recount runs only after the write, so it reads the cleared counters.
            SimpleAsyncTask.instance.runWithLifecycle(this, {
                RecordUpdater.instance.updateRecordCounters(qid.checksum, endKey)
            }, {
                viewModel.updateConversationWithRecount(qid, false, true)
            })
        } else {
            // Clear unread count and badge of conversation.
            viewModel.updateConversationWithRecount(qid, false, true)
        }
    }

    override fun onDestroy() {
        tryLogOnly {
            // Detach the view model callbacks so the fragment can be released.
            viewModel.informer = null
            viewModel.refreshFeature = null

            // Each listener registered in initEvent is removed here, so the broadcasters stop
            // calling a destroyed fragment.
            actionPopup?.dismiss()
            ContactBroadcaster.instance.removeUserBroadcast(this)
            ConversationSettingBroadcaster.instance.removeConversationSettingListener(this)
            ExpiringMessageManager.instance.removeExpireListener(this)
            contactMenu?.run {
                dismiss()
                contactMenu = null
            }
            // The goto button release has its own guard, so a failure there does not skip the rest
            // of the cleanup.
            tryLogOrNull {
                binding.btnGoto.release()
            }
        }
        super.onDestroy()
    }

    /**
     * The parameters are ignored. Any message update triggers the same recount without a
     * content-change flag.
     */
    fun onMessageUpdated(
        qid: Qid,
        back: Boolean,
        messageTime: Long,
        messageId: Mid?
    ) {
        if (!::viewModel.isInitialized) return
        viewModel.updateConversationWithRecount(qid, false, false)
    }

    override fun initEvent() {
        super.initEvent()
        // List-change callbacks from the view model start arriving from here on, so
        // initRecyclerView must already have created the adapter and layout manager.
        viewModel.informer = this
        binding.searchView?.run {
            forbidAccessibility()
            setOnClickListener {
                // Ignore repeated taps within 800 ms.
                val current = System.currentTimeMillis()
                // A Checkable view skips the 800 ms check, so every tap on such a view opens
                // search.
                if (current - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(current)
                    ArouterUtils.instance.openSearchSecretRecord(requireActivity(), binding.searchView.getSearchView())
                }
            }
        }
        processTitleBarListener(
            binding.titleBar,
            { activity?.finish() },
            { showContactMenu(binding.titleBar.getRightView()) }
        )
        // The parent becomes both listeners only when it is a RecordListFragment. Otherwise both
        // stay as they were.
        if (batchOperateListener == null || unreadCountListener == null) {
            (parentFragment as? RecordListFragment)?.let {
                batchOperateListener = it
                unreadCountListener = it
            }
        }

        ContactBroadcaster.instance.addUserBroadcast(this)
        ConversationSettingBroadcaster.instance.addConversationSettingListener(this)
        // 定时销毁
        ExpiringMessageManager.instance.addExpireListener(this)
    }

    override fun onItemClicked(view: RecordListItemView, payload: RecordPayload) {
        if (!::viewModel.isInitialized) return
        viewModel.onItemClicked(payload.realQid)
    }

    /**
     * The view model is app-wide: the list opened again would toast the last failed mute setting;
     * only the list in front takes that answer.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@SecretRecordFragment) { if (isResumed) onChanged(it) }

    /**
     * Full-list results are redrawn after an 80 ms delay, while the empty or content state
     * switches at once.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.payloadsLiveData.observe(this) {
            binding.historyList.postDelayed({
                tryLogOnly {
                    adapter?.notifyDataSetChanged()
                }
            }, 80L)
            updateStateView()
        }
        viewModel.muteSettingLiveData.observeInFront {
            showResourceToast(R.string.errorCode_setFail)
        }
        // After a clean, the loading dialog is made cancelable and dismissed, and the adapter
        // leaves interactive mode before the whole list is redrawn.
        viewModel.cleanPayloadsLiveData.observe(this) {
            getOrCreateLoadingDialog()?.setCancelable(true)
            dismissLoadingDialog()
            adapter?.isInteractive = false
            binding.historyList.postDelayed({
                tryLogOnly {
                    adapter?.notifyDataSetChanged()
                }
            }, 80L)
            updateStateView()
        }
    }

    /**
     * Clearing the old popup's dismiss listener before dismissing it keeps it from restoring a row
     * for the previous payload.
     */
    override fun onItemLongClicked(view: RecordListItemView, payload: RecordPayload) {
        actionPopup?.setOnDismissListener(null)
        actionPopup?.dismiss()
        actionPopup = RecordActionMenu.instance.buildActionPopup(requireContext(), payload) { popup, action, position ->
            onPopupActionSelected(payload, popup, action, position)
        }
        // A null popup means the menu builder offered nothing to show, so the row is restored
        // right away instead of waiting for a dismiss.
        if (actionPopup == null) {
            restoreItemBackgroundForPopup(payload)
            return
        }
        actionPopup?.setOnDismissListener {
            restoreItemBackgroundForPopup(payload)
        }
        actionPopup?.show(view)
    }

    /**
     * The badge tap hands the record's realQid to the view model's fastRead.
     */
    override fun onBadgeClicked(payload: RecordPayload) {
        viewModel.fastRead(payload.realQid)
    }

    override fun onMuteChanged(auth: Int, uid: Long, quiet: Boolean) {
        if (!::viewModel.isInitialized) return
        viewModel.updateTop(Qid(auth, uid), quiet)
    }

    override fun onRemarkChanged(uid: Long, groupName: String) {
    }

    /**
     * Only the in-memory alias of the matching user is changed, and only that row is redrawn. No
     * recount or re-sort is requested.
     */
    override fun onNameChanged(uid: Long, alias: String) {
        if (!::viewModel.isInitialized) {
            return
        }
        ThreadUtils.instance.assertMainThread()
        val qid = Qid.ofId(uid)
        val index = viewModel.indexOfQid(qid)
        if (index in 0 until viewModel.payloads.size) {
            viewModel.payloads[index].user?.alias = alias
            adapter?.notifyItemChanged(index)
            updateStateView()
        }
    }

    /**
     * Expiry events for records not in the list are ignored.
     */
    override fun onBurnExpire(type: Int, conversationId: Long, messageTime: Long) {
        if (!::viewModel.isInitialized) {
            return
        }
        ThreadUtils.instance.assertMainThread()
        val qid = Qid(type, conversationId)
        val index = viewModel.indexOfQid(qid)
        if (index !in 0 until viewModel.payloads.size) {
            return
        }
        // Only refresh when the expired message is the one shown in the list.
        val message = viewModel.payloads[index].message
        // A record with no message compares as time 0, so it refreshes only when messageTime is
        // also 0.
        if ((message?.time ?: 0L) != messageTime) {
            return
        }
        viewModel.updateConversation(qid, false)
    }

    /**
     * Reports true before injection and for an empty list. If reading the layout manager throws,
     * for example before initRecyclerView, it reports false.
     */
    fun isTopVisible(): Boolean {
        if (!::viewModel.isInitialized) {
            return true
        }
        ThreadUtils.instance.assertMainThread()
        if (viewModel.payloads.isEmpty()) {
            return true
        }
        val firstItemVisible = tryOrNull {
            layoutManager.findFirstVisibleItemPosition() == 0
        }
        return firstItemVisible ?: false
    }

    override fun notifyAllChanged() {
        ThreadUtils.instance.assertMainThread()
        tryLogOnly {
            adapter?.notifyDataSetChanged()
        }
        updateStateView()
    }

    /**
     * There is no position range check here, unlike insert and change. The adapter call is guarded
     * by tryLogOnly instead.
     */
    override fun notifyRecordRemoved(position: Int) {
        ThreadUtils.instance.assertMainThread()

        if (!isRefreshing()) {
            return
        }

        // If the same Qid appears twice, item-level notifications cannot keep positions
        // consistent, so a full sorted reload is requested.
        if (viewModel.hasDuplicateQids()) {
            viewModel.refreshSortedPayloads()
            return
        }
        tryLogOnly {
            adapter?.notifyItemRemoved(position)
        }
        updateStateView()
    }

    override fun notifyRecordInserted(position: Int, scroll: Boolean) {
        ThreadUtils.instance.assertMainThread()

        if (!isRefreshing()) {
            return
        }

        // Positions outside the current payload list are dropped before any adapter call.
        if (position < 0 || position >= viewModel.payloads.size) {
            return
        }

        if (viewModel.hasDuplicateQids()) {
            viewModel.refreshSortedPayloads()
            return
        }
        tryLogOnly {
            adapter?.notifyItemInserted(position)
        }
        updateStateView()
        // The list scrolls to the new row only when the caller asks for it.
        if (!scroll) {
            return
        }
        tryLogOnly {
            layoutManager.scrollToPosition(position)
        }
    }

    override fun notifyRecordChanged(position: Int, scroll: Boolean) {

        ThreadUtils.instance.assertMainThread()

        if (!isRefreshing()) {
            return
        }

        if (position < 0 || position >= viewModel.payloads.size) {
            return
        }

        if (viewModel.hasDuplicateQids()) {
            viewModel.refreshSortedPayloads()
            return
        }
        tryLogOnly {
            // The change is sent with a partial payload, so the adapter can rebind part of the row
            // instead of the whole item.
            adapter?.notifyItemChanged(position, 8)
        }
        updateStateView()
    }

    /**
     * The adapter is not touched here. The move is only passed on, with this list's category key,
     * to the unread-count listener.
     */
    override fun notifyRecordMoved(fromPosition: Int, toPosition: Int) {
        ThreadUtils.instance.assertMainThread()
        unreadCountListener?.onUnreadCountChanged(
            getCategoryKey(), fromPosition, toPosition
        )
    }

    override fun isRefreshing(): Boolean {
        return sortEnabled
    }

    /**
     * Sends one move plus a range refresh covering every shifted row. For example, old 5 and new 2
     * move the row to 2 and refresh positions 2 to 5, which is 4 items.
     */
    override fun notifyRangeChanged(oldPosition: Int, newPosition: Int, scroll: Boolean) {
        ThreadUtils.instance.assertMainThread()
        LogUtil.instance.logVerbose("移动了某个会话. oldPosition:$oldPosition, newPosition:$newPosition, scroll:$scroll")

        if (!isRefreshing()) {
            return
        }

        if (viewModel.hasDuplicateQids()) {
            viewModel.refreshSortedPayloads()
            return
        }
        tryLogOnly {
            adapter?.notifyItemMoved(oldPosition, newPosition)
            adapter?.notifyItemRangeChanged(
                oldPosition.coerceAtMost(newPosition), abs(oldPosition - newPosition) + 1
            )
            updateStateView()
        }

        // Scrolling is considered only for upward moves. The view follows the row when the
        // fragment is not showing, or when following keeps the user at the top. That means a
        // pinned row with the list at item 0, an unpinned row with no pinned rows and the list at
        // item 0, or an unpinned row when the first visible index plus one reaches topCount. For
        // example, with topCount 3, a first visible index of 2 scrolls.
        if (scroll && newPosition < oldPosition) {
            // Reading the payload is guarded because the list may already be shorter than
            // newPosition.
            val first = tryOrNull {
                viewModel.payloads[newPosition]
            }
            if (first == null) {
                return
            }
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (!isShowingNow() || first.isTop && firstVisibleItemPosition == 0 || (!first.isTop && viewModel.topCount == 0 && firstVisibleItemPosition == 0 || !first.isTop && viewModel.topCount > 0 && firstVisibleItemPosition + 1 >= viewModel.topCount)) {
                tryLogOnly {
                    layoutManager.scrollToPosition(newPosition)
                }
            }
            LogUtil.instance.logVerbose("==> Refresh move. oldIndex:$oldPosition, newIndex:$newPosition")
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSecretChatBinding {
        return FragmentSecretChatBinding.inflate(inflater, container, false)
    }

    /**
     * The loading state is shown before the view model reloads. The payload observer then switches
     * to empty or content.
     */
    fun reloadData() {
        binding.stateView.showLoading()
        viewModel.loadRecords()
    }

    fun updatePayload(payload: RecordPayload) {
        if (::viewModel.isInitialized) {
            viewModel.onMessageReceived(payload)
        }
    }

    fun removeRecord(qid: Qid, notify: Boolean) {
        if (!::viewModel.isInitialized) return
        viewModel.deleteRecord(qid, notify)
    }

    fun deleteRecord(qid: Qid) {
        if (!::viewModel.isInitialized) return
        viewModel.deleteRecord(qid)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        sortEnabled = enabled
    }

    fun getCategoryKey(): String {
        return "category_secret"
    }

    /**
     * The message id, type and reminded flag are ignored. Only the recount runs.
     */
    fun onMessageReceived(qid: Qid, mid: ByteArray, type: Int, reminded: Boolean) {
        if (::viewModel.isInitialized) {
            ThreadUtils.instance.assertMainThread()
            viewModel.updateConversationWithRecount(qid, false, false)
        }
    }

    fun onMessageSendStatusCallback(qid: Qid, mid: ByteArray, isSuccess: Boolean) {
        if (::viewModel.isInitialized) {
            ThreadUtils.instance.assertMainThread()
            // On a failed send, the record's atHash is cleared only when it equals the Long read
            // from the message id bytes.
            if (!isSuccess) {
                val index = viewModel.indexOfQid(qid)
                if (index == -1) {
                    return
                }
                val payload = viewModel.payloads[index]
                val atHash = IdUtils.readLong(mid)
                if (payload.atHash == atHash) {
                    payload.atHash = 0L
                }
            }
            // Success and failure both end in a recount with the content-changed flag set.
            viewModel.updateConversationWithRecount(qid, true, false)
        }
    }

    fun refreshItem(qid: Qid, withContentChanged: Boolean) {
        LogUtils.d("刷新条目")
        if (!::viewModel.isInitialized) return
        viewModel.updateConversationWithRecount(qid, withContentChanged, false)
    }

    /**
     * Only users whose shown fields differ from the stored user are replaced, so unchanged
     * broadcasts cause no row updates.
     */
    override fun onUserInfoChanged(vararg users: UserTable) {
        if (!::viewModel.isInitialized) {
            return
        }
        ThreadUtils.instance.assertMainThread()
        for (user in users) {
            val qid = Qid.ofId(user.uid)
            val index = viewModel.indexOfQid(qid)
            if (index > -1) {
                if (!user.equalsShow(viewModel.payloads[index].user)) {
                    viewModel.payloads[index].user = user
                    viewModel.updateConversation(qid, false)
                }
            }
        }
    }

    // 会话设置回调
    override fun onSettingChanged(auth: Int, uid: Long, quiet: Int) {
        if (!::viewModel.isInitialized) {
            return
        }
        ThreadUtils.instance.assertMainThread()
        // The row is found by auth and uid instead of a Qid.
        val index = viewModel.indexOfConversation(auth, uid)
        if (index !in 0 until viewModel.payloads.size) {
            return
        }
        viewModel.payloads[index].user?.mute = quiet
        // Any nonzero quiet value counts as muted. The view model then recounts, so totals that
        // depend on mute can change.
        viewModel.payloads[index].isMute = quiet != 0
        // refresh mute icon
        adapter?.notifyItemChanged(index)
        viewModel.notifyCountChanged()
        updateStateView()
    }

    fun setUnreadCountListener(frag: CategoryRecordView.OnUnreadCountBroadcast?) {
        unreadCountListener = frag
    }

    /**
     * An empty list of removed groups causes no reload. Any non-empty list reloads everything,
     * whatever the groups are.
     */
    fun reloadOnQidsChanged(removedGroups: List<Qid>) {
        if (!::viewModel.isInitialized) return
        if (removedGroups.isEmpty()) {
            return
        }
        viewModel.loadRecords()
    }

    /**
     * Skipped when the list is empty. Otherwise the view model refreshes every item's mute
     * configuration.
     */
    fun reloadConversations() {
        if (!::viewModel.isInitialized) {
            return
        }
        ThreadUtils.instance.assertMainThread()
        if (viewModel.payloads.isEmpty()) {
            return
        }
        viewModel.refreshAllItemsMuteConfig()
    }

    fun reloadRecords() {
        if (!::viewModel.isInitialized) return
        viewModel.loadRecords()
    }

    /**
     * Unchecking while the adapter is in interactive mode leaves that mode and tells the batch
     * listener. Other check changes are ignored.
     */
    override fun onCheckChanged(isChecked: Boolean) {
        if (adapter != null && adapter!!.isInteractive && !isChecked) {
            adapter?.isInteractive = false
            batchOperateListener?.onBatchOperateCheck()
        }
    }

    // Record callbacks that SecretMainActivity passes on from the record observer (channel 2).
    override fun onRecordPayload(payload: RecordPayload) = updatePayload(payload)
    /**
     * Each Qid is deleted on its own through deleteRecord. Each call returns early if the view
     * model is not injected.
     */
    override fun onRecordsDeleted2(qid: List<Qid>) = qid.forEach { deleteRecord(it) }
    override fun onRecordStateChanged(mid: Qid, isSend: Boolean) = refreshItem(mid, false)
    /**
     * The ok flag, duration and message id are ignored. Every send result refreshes the row as a
     * content change.
     */
    override fun onRecordSendResult(qid: Qid, ok: Boolean, duration: Long, mid: Mid?) = refreshItem(qid, true)
    override fun onRecordReset() = reloadRecords()
    /**
     * These audio and playback callbacks do nothing in this list.
     */
    override fun onAudioChunk(mid: Qid, data: ByteArray, sn: Int, isStop: Boolean) {}
    override fun onRecordData(mid: Qid, data: ByteArray, isPlay: Boolean) {}
    override fun onRecordPrepared(mid: Qid) {}
    override fun onRecordStopped() {}
    override fun onRecordFinished(mid: Qid) {}
}
