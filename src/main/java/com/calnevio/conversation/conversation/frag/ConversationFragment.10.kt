package com.calnevio.conversation.conversation.frag

import android.view.View
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.VipStatus
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.emotion.Emotion
import com.calnevio.base.ext.isCollectionIndexInRange
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.conversation.viewmodel.ConversationRecordViewModel
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.horn.HornLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference

abstract class ConversationFragment : VisibleMvvmFragment(), OnLoadMoreListener, OnRefreshListener, ConversationUiListener,
    ConversationBackgroundSettingListener, ConversationAdapter.OnConversationAdapterItemListener,
    ConversationInputLayout.OnInputListener, FileFetcher.FileDownloadEndListener,
    BubbleWrapperCache.OnBubbleDownloadListener, UserInfoBroadcast, OnScreenshotListener, HtmlUtil.ParseUrlCallback,
    ConversationImageLoadedBus.OnLoadedListener, ConversationChoiceView.OnChoiceListener,
    ReplyInputView.OnReplyComponentCleanListener, BusProxy.OnBusEvent, ConversationHornListener {

    abstract fun viewModel(): ConversationRecordViewModel

    private var vipLimitDialog: TipsDialog? = null
    private var pendingIndex = 0
    private var choiceView: ConversationChoiceView? = null
    private var replyInputView: ReplyInputView? = null
    private var alertDialogRef: WeakReference<AlertDialog>? = null
    private var dialog: TipsDialog? = null
    private var tipsDialog: TipsDialog? = null
    private var lastPosition = 0
    private lateinit var screenshotManager: ScreenshotManager
    private var text: String = ""
    private val pendingPositions: MutableList<Int> = mutableListOf()

    abstract fun onDataCleared()

    abstract fun onDataReady()

    open fun onPayloadChanged(payload: MessagePayload) {
    }

    open fun onMessagePairChanged(pair: Pair<MessagePayload, MessagePayload>) {
    }

    override fun onNotExistGroup() {
    }

    override fun onFooterClick(position: Int) {
        if (!isActive) return
        // The resend dialog is built once and reused for later footer clicks.
        if (null == dialog) {
            dialog = buildResendDialog()
        }
        // While the dialog is open, pendingIndex is left alone, so the message it was opened for
        // stays the one acted on.
        if (dialog?.isShowing == true) return
        pendingIndex = position
        dialog?.show()
    }

    protected fun removeMessageAt(position: Int) {
        // Out-of-range positions, including any position on an empty list, are ignored instead of
        // throwing.
        if (position < 0 || position > viewModel().records.size - 1) {
            return
        }
        // The record is removed and the adapter notified before onMessageSent, so the list and
        // adapter already agree when the view model reacts.
        val payload = viewModel().records.removeAt(position)
        adapter.notifyItemRemoved(position)
        viewModel().onMessageSent(payload)
    }

    override fun onScrollToBottom() {
        // conversationActivity needs an attached, live host. Calls arriving during teardown are
        // dropped.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        if (context == null || isDetached || !isAdded) {
            return
        }
        val activity = this.conversationActivity
        activity.setBottomVisible(true)
    }

    override fun onForward() {
        val pairs: Array<Pair<Int, MessageContent>> = collectPayloadPairs()
        // Nothing is shown when no messages are collected for forwarding.
        if (pairs.isEmpty()) {
            return
        }
        showRewardSortDialog(pairs)
    }

    open fun isScrollToEndEnabled(): Boolean {
        return true
    }

    protected fun scrollToBottom() {
        scrollLayoutManager.scrollToPosition(records.lastIndex)
        // Right after a data change the layout may not have measured the last row yet. If it is
        // not fully visible, the scroll is repeated 300 ms later.
        if (scrollLayoutManager.findLastCompletelyVisibleItemPosition() < records.lastIndex) {
            (view?.findViewById<View>(R.id.conversationList) as RecyclerView).postDelayed({
                scrollLayoutManager.scrollToPosition(records.lastIndex)
            }, 300L)
        }
    }

    open fun onGroupConversationChanged(gid: Long, cid: Long) {

    }

    override fun onMessageEdited(payload: MessagePayload) {
        super.onMessageEdited(payload)
    }

    override fun onEmotionLongClick(emotion: Emotion) {
        viewModel().sendEmotionMessage(ConversationHelper.buildEmojiStickerContent(emotion))
    }

    override fun onSubViewClick(position: Int) {

    }

    abstract fun refreshHeader()

    @MainThread
    override fun onUsersChanged(vararg users: UserTable) {
        if (users.isEmpty()) return
        for (user in users) {
            if (currentUserId == user.uid) {
                continue
            }
            if (!ConversationHelper.isGroupChat(conversation.type)) {
                // Conversation id 200 never gets user info pushed into its records.
                if (conversation.id == 200L) {
                    continue
                }
                if (conversation.id == user.uid) {
                    val payloads = records.filter { it.messageValue.uid == user.uid }
                    for (message in payloads) {
                        message.messageValue.user = user
                    }
                    adapter.notifyDataSetChanged()
                    return
                }
                continue
            }
            for (payload in records.indices) {
                val message = records[payload]
                if (message.messageValue.uid != user.uid) {
                    continue
                }
                // Rows are only rebound when the displayed user info differs, and the
                // "refresh_user_info" payload lets the holder do a partial bind.
                if (!user.equalsShow(message.messageValue.user)) {
                    message.messageValue.user = user
                    adapter.notifyItemChanged(payload, "refresh_user_info")
                }
            }

        }
    }

    abstract fun onScrolled3(dy: Int)

    open fun onMenuOptionClick(menu: ConversationMenu.Option, payload: MessagePayload, viewHolder: MessageContentViewHolder) {

    }

    abstract fun onListRefreshed()

    open fun onLayoutChanged() {
    }

    open fun getGroupInfo(): GroupInfoTable? {
        return null
    }

    protected fun inflateHornLayout() {
        tryOrNullLogged {
            // The horn layout is not set up while older messages are loading.
            if (isLoadingMore) return@tryOrNullLogged
            view?.findViewById<HornLayout>(R.id.hornLayout)?.setAnonymous(viewModel().getAnonymousInfo2())
            view?.findViewById<HornLayout>(R.id.hornLayout)?.setOnHornClickListener { serialMsgHash ->
                // 点击喇叭时候寻找到对应的消息并跳转过去
                val index = indexOfHash(serialMsgHash)
                // The horn's message may no longer be in the loaded records. In that case the
                // click does nothing.
                if (records.isCollectionIndexInRange(index)) {
                    view?.findViewById<RecyclerView>(R.id.conversationList)?.smoothScrollToPosition(index)
                }
            }
            view?.findViewById<HornLayout>(R.id.hornLayout)?.visibility = View.VISIBLE
            setHornVisible(true)
        }
    }

    fun sendSpeak() {
        if (!SpUserHelper.isSpeakEnabled()) {
            // Any previous limit dialog is dismissed first, so only one of these dialogs is ever
            // showing.
            vipLimitDialog?.dismiss()
            vipLimitDialog = null
            vipLimitDialog = DialogUtils.buildSpeakDisabledDialog(requireContext()).apply { show() }
            return
        }
        viewModel().launch {
            if (!UserHelper.canSendHorn()) {
                // SVIP users who hit the horn limit get a toast rather than the VIP limit dialog.
                if (VipStatus.SVIP == SpUserHelper.getVipStatus()) {
                    showToast(R.string.horn_svip_send_limit)
                    return@launch
                }
                vipLimitDialog?.dismiss()
                vipLimitDialog = null
                vipLimitDialog = DialogUtils.buildVipLimitDialog(
                    requireContext(),
                    UiUtil.getString(R.string.horn_vip_send_limit)
                )
                vipLimitDialog?.show()
                return@launch
            }
            // The horn screen opens only after both the speak setting and the horn quota checks
            // pass.
            ARouter.getInstance().build("/conversation/CreateGroupSpeakerActivity").navigation()
        }
    }

    open fun isSelectionEnabled2(): Boolean {
        return false
    }

    open fun onResumeExtra() {
    }

    override fun onNotificationUserClick(payload: MessagePayload, user: NotificationUser) {

    }

    abstract fun getPayloadList() : List<MessagePayload>

    abstract fun createTipsDialog(): TipsDialog

    abstract fun canRecall(payload: MessagePayload): Boolean

    override fun onHornIdVisible(hash: Long) {
    }

    open fun isChoiceMode(): Boolean {
        return false
    }

    open fun isMessageTypeAllowed(messageType: Int): Boolean {
        return false
    }

    open fun isAutoRefreshEnabled(): Boolean {
        return true
    }
}
