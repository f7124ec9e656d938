package com.calnevio.conversation.conversation.frag

import android.os.Environment
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.filepicker.FilePicker
import com.calnevio.base.filepicker.ui.FileData
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.selection.SelectableTextHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BottomPushDialog
import com.calnevio.base.view.dialog.RemindTimeDialog
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.GridActionPopup
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.SingleSecretConversationActivity
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.adapter.ScrollLinearLayoutManager
import com.calnevio.conversation.conversation.dialog.CouponShareDialog
import com.calnevio.conversation.conversation.dialog.EnvelopeOpenDialog
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.AutoSendMessageTask
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.horn.HornLayout
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.regex.Pattern

abstract class ConversationFragment : VisibleMvvmFragment(),
    OnLoadMoreListener,
    OnRefreshListener,
    ConversationUiListener,
    ConversationBackgroundSettingListener,
    ConversationAdapter.OnConversationAdapterItemListener,
    ConversationInputLayout.OnInputListener,
    FileFetcher.FileDownloadEndListener,
    BubbleWrapperCache.OnBubbleDownloadListener,
    UserInfoBroadcast,
    OnScreenshotListener,
    HtmlUtil.ParseUrlCallback,
    ConversationImageLoadedBus.OnLoadedListener,
    ConversationChoiceView.OnChoiceListener,
    ReplyInputView.OnReplyComponentCleanListener,
    BusProxy.OnBusEvent,
    ConversationHornListener {

    private var lastActionTime: Long = 0
    private var hasMoreMessages = true
    private var pendingIndex = 0
    private var lastPosition = 0
    private var choiceView: ConversationChoiceView? = null
    private var replyInputView: ReplyInputView? = null
    private var choiceEnabled: Boolean = false
    private var isInitialized = false
    private var hasPendingAction = false
    private var isLoadingHistory = false
    private var alertDialogRef: WeakReference<AlertDialog>? = null
    private var draftText: String = ""
    private lateinit var screenshotManager: ScreenshotManager
    protected lateinit var conversation: Conversation
    protected lateinit var records: MutableList<MessagePayload>
    protected lateinit var adapter: ConversationAdapter
    protected lateinit var audioAutoLooper: AudioAutoLooper
    private var dialog: TipsDialog? = null
    private var confirmDialog: TipsDialog? = null
    private var warnDialog: TipsDialog? = null
    private var resendDialog: TipsDialog? = null
    private var noticeDialog: TipsDialog? = null
    private var remindTaskDialog: TipsDialog? = null
    private var remindTimeDialog: RemindTimeDialog? = null
    private var couponShareDialog: CouponShareDialog? = null
    private var bottomPushDialog: BottomPushDialog? = null
    private var actionPopup: GridActionPopup? = null
    private var rewardDialog: RewardDialog? = null
    private var envelopeOpenDialog: EnvelopeOpenDialog? = null
    private var selectableTextHelper: SelectableTextHelper? = null
    private val vmForward by lazy { ForwardViewModel() }
    private val pendingPositions = listOf(1, 3, 4, 7, 2, 5, 52, 50004)
    private val maxAttachCount = 6
    private val maxSelectCount = 1990

    protected val layoutManager by lazy { ScrollLinearLayoutManager(requireContext()) }
    private val rewardMaxCount by lazy { resources.getInteger(R.integer.reward_max_count) }
    private val appointStopwatch by lazy { Stopwatch() }
    private val touchStopwatch by lazy { Stopwatch() }
    private val appendMsgList by lazy { mutableListOf<MessagePayload>() }
    private val layoutChangeListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onListLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }


    /**
     * Created once; if no parent is available yet, the next call tries again.
     */
    private fun ensureReplyInputView() {
        if (replyInputView != null) return
        val parent = replyInputParent() ?: return
        replyInputView = ReplyInputView.create(requireContext(), parent, this)
    }

    /**
     * Takes the pending shared files once: the list is copied and then cleared before sending, so
     * a later call, including the delayed retry, does not send the same files again.
     */
    private fun sendPendingFiles() {
        if (conversation.shareFiles.isNullOrEmpty()) return
        // While the socket is offline nothing is consumed; the check runs again every 2 seconds
        // until it is connected or the share list is empty.
        if (!ApiDelegate.getInstance().isConnected) {
            UiUtil.runDelayed(2_000) { retrySendPendingFiles() }
            return
        }
        val shareFiles = mutableListOf<String>().apply {
            addAll(checkNotNull(conversation.shareFiles))
        }
        conversation.shareFiles = null
        val files = mutableListOf<FileData>().apply {
            shareFiles.forEach { add(FileData(File(it))) }
        }
        // The flag is true from maxAttachCount files upward, e.g. 6 files give true and 5 give
        // false.
        viewModel().sendFiles(files, files.size >= maxAttachCount)
    }

    private fun sendAutoMessage(view: View) {
        AsyncTaskExecutors.getUnboundedExecutor().execute(AutoSendMessageTask(viewModel()))
    }

    private fun retrySendPendingFiles() {
        sendPendingFiles()
    }

    /**
     * Always returns false, so the touch is never consumed and still reaches the list.
     */
    private fun handleTouchEvent(view: View, event: MotionEvent): Boolean {
        dismissSelectableText()
        val interval = touchStopwatch.elapsed()
        // A touch 1 to 1999 ms after the stopwatch was last started is ignored. An elapsed value
        // of 0 is outside the range, so that touch is handled.
        if (interval in 1L..1999L) {
            return false
        }
        touchStopwatch.start()
        val sendInterval = appointStopwatch.elapsed()
        // Input is reset only when the fragment is active and appointStopwatch reads 0 or more
        // than 5000 ms.
        if (isActive() && (sendInterval == 0L || sendInterval > 5_000)) {
            getConversationActivity().resetInput()
            touchStopwatch.reset()
        }
        return false
    }

    /**
     * Replaces every record with this single message and turns off pull-to-refresh.
     */
    private fun showHornMessage(payload: MessagePayload) {
        records.clear()
        records.add(payload)
        adapter.notifyDataSetChanged()
        setRefreshEnabled(false)
        view?.findViewById<HornLayout>(R.id.hornLayout)?.clearAll()
    }

    private fun isSecretConversation(): Boolean {
        return activity is SingleSecretConversationActivity
    }

    private fun buildMenuAction(@AttrRes textColorAttr: Int, option: ConversationMenu.Option): Action {
        return Action()
            .textColorAttr(textColorAttr)
            .icon(option.iconId)
            .iconWidth(resources.getDimension(R.dimen.dp_18).toInt())
            .text(getString(option.menuId))
            .textSizeSp(11)
    }

    private fun lazyResendDialog(): TipsDialog {
        return TipsDialog.createBuilder(getConversationActivity())
            .setMessageRes(R.string.confirm_resend)
            .setLeftButtonRes(R.string.cancel, UiUtil.getColor(R.color.color_2F2F48))
            .setRightButtonRes(R.string.resend, UiUtil.getColor(R.color.color_FE4A4B)) {
                // Only an index above 0 is removed, so the first row is never removed here.
                if (pendingIndex > 0) {
                    removeMessageAt(pendingIndex)
                }
            }
            .setOnDismiss { pendingIndex = -1 }
            .build()
    }

    private fun openFilePicker() {
        FilePicker()
            .withSupportFragment(this)
            .withMultiMode(true)
            .withStartPath(Environment.getExternalStorageDirectory().absolutePath)
            .withShowHidden(false)
            .withFileFilter(Pattern.compile(".*\\.(jpg|jpeg|png|gif|webp|mp4|avi|3gp|wav|aac|mp3|amr|wma|apk|ipa|exe|zip|rar|7z|txt|doc|docx|dot|dotx|xls|xlsx|xlt|xltx|ppt|pptx|pdf|md|xml|html)$"))
            .withChooseMode(false)
            .withTitle(UiUtil.getString2(R.string.phone_storage))
            .withRequestCode(123)
            .start()
    }

    private fun buildRemindTaskDialog(expireTime: Long): TipsDialog {
        // The previous dialog is released before it is replaced, so at most one is held.
        remindTaskDialog?.release()
        // For example, a time of 2:05 PM renders as "yyyy-MM-dd 14:05" with a 24-hour clock.
        val time = TimeUtils.millis2String(expireTime, "yyyy-MM-dd HH:mm")
        val message = UiUtil.getFormattedString(R.string.remind_task_confirm_content, time)
        return TipsDialog.createBuilder(requireContext())
            .setTitleRes(R.string.bat_setting_remind)
            .setMessageWithColor(message)
            .setConfirmButtonRes(R.string.i_konw, UiUtil.getColor(R.color.color_007EFA))
            .build()
            .also {
                remindTaskDialog = it
            }
    }

    private fun onItemChangedEvent(position: Int) {
        // For empty records maxIndex is -1 and the range is empty, so no item is notified.
        val maxIndex = records.size - 1
        if (position in 0..maxIndex) {
            adapter.notifyItemChanged(position)
        }
    }

    private fun onHideLoading(hidden: Boolean?) {
        dismissLoadingDialog()
    }

    private fun onBottomStateChanged(isAtBottom: Boolean) {
        if (!isAtBottom) return
        showLoading()
    }

    private fun onSendResult(result: Int?) {
        dismissLoadingDialog()
        // Any other result, including null, shows no toast.
        when (result) {
            -1 -> showToast(R.string.message_send_failure)
            1 -> showToast(R.string.sending_no_tag)
        }
    }

    /**
     * An empty result keeps the current records instead of clearing them.
     */
    private fun onMessagesLoaded(list: List<MessagePayload>) {
        dismissLoadingDialog()
        if (list.isNotEmpty()) {
            records.clear()
        }
        records.addAll(list)
        // A last message of type 50002 turns off selection, whatever the size of the list.
        if (records.isEmpty() || 50002 == records.last().messageValue.type) {
            setChoiceEnabled(false)
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.E()
        } else {
            setChoiceEnabled(true)
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.y()
        }
        // Pending shared files are sent only after the first load, so they follow the existing
        // messages.
        sendPendingFiles()
        onResumeExtra()
        // With no records the list is not notified and neither scrolled nor reset.
        if (records.isEmpty()) return
        adapter.notifyDataSetChanged()
        if (viewModel().targetHash > 0) {
            val targetHash = viewModel().targetHash
            // If the target key is not among the records, the list keeps its position and does not
            // scroll to the bottom.
            viewModel().records.indexOfFirst { targetHash == it.messageValue.key }.run {
                if (this < 0) return@run
                layoutManager.scrollToPositionWithOffset(this, 0)
                viewModel().records[this].setSearch(true)
                adapter.notifyItemChanged(this)
            }
        } else {
            scrollToBottom()
        }
        // Clearing the target makes the next load scroll to the bottom instead of searching again.
        viewModel().targetHash = -1L
        layoutManager.setStackFromEnd(false)
    }

    private fun onHistoryLoaded(list: List<MessagePayload>) {
        setRefreshing(false)
        if (list.isNotEmpty()) {
            // Older messages are prepended so the list stays in time order.
            records.addAll(0, list)
        }
        // Fewer than 20 history items ends loading. The size test runs first, so last() is only
        // reached when 20 or more items were just added and records cannot be empty.
        if (list.size >= 20 && records.last().messageValue.type != 50002) {
            setChoiceEnabled(true)
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
                .v0(0, true, false)
        } else {
            setChoiceEnabled(false)
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.E()
            view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility = View.GONE
        }
        if (list.isEmpty()) return
        tryOrNullLogged { historyLoadedAction(list) }
    }

    private fun onUnreadPositionChanged(position: Int?) {
        tryLogged { unreadPositionChangedAction(position) }
    }

    private fun openMetaCard(position: Int, message: MessageContent) {
        // A message without a card opens nothing.
        message.mediaMeta?.card?.let { metaCard ->
            if (ConversationHelper.isGroupChat(metaCard.idType)) {
                ArouterUtils.openProfile(metaCard.id)
            } else {
                openSearchPage(metaCard.id, 1024)
            }
        }
    }
}
