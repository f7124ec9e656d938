package com.calnevio.conversation.conversation.frag

import android.os.Bundle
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
import com.dorlarix.basic.filepicker.ui.FileData
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.dorlarix.basic.selection.SelectableTextHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.calnevio.base.view.dialog.RemindTimeDialog
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.GridActionPopup
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.FragmentConversationLayoutBinding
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
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.remind.RemindScheduler
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.dorlarix.basic.view.pop.NormalPopup
import com.calnevio.conversation.conversation.holder.HornMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.holder.TextMessageContentViewHolder
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.utils.common.Stopwatch
import com.dorlarix.im.PbMsg
import java.util.Arrays
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Router
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.isCollectionIndexInRangeSynced
import com.calnevio.base.ext.singleClick
import com.calnevio.base.message.MessageTypes
import com.calnevio.conversation.conversation.act.MediaPreviewActivity
import com.calnevio.conversation.conversation.holder.SimpleNotificationMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.UnknownMessageContentViewHolder
import com.calnevio.conversation.view.components.ConversationContentTextView
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.VersionUpdateUtil
import com.calnevio.conversation.conversation.impl.AudioPlayStateChangedBroadcaster
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.viewmodel.ForwardViewModel
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.dorlarix.im.PbTypes
import com.calnevio.base.bean.serialize.CouponMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.fetcher.AudioFetcher
import com.dorlarix.basic.view.pop.Popups
import com.calnevio.conversation.conversation.holder.NormalMessageViewHolder
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.Qid
import com.dorlarix.basic.utils.MediaSelectorUtil
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.emotion.PicEmotion
import com.calnevio.base.ext.prepareView
import com.calnevio.base.ext.setupRecycler
import com.dorlarix.basic.bean.FileTask
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mid
import com.calnevio.base.utils.ArouterUser
import com.calnevio.conversation.conversation.impl.ConversationRefreshFooterStateListener
import com.calnevio.conversation.conversation.impl.ConversationRefreshSBDAdapterImpl
import com.calnevio.utils.thread.ThreadUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbShare
import java.util.Random
import kotlin.Pair
import android.os.Build
import com.dorlarix.basic.bean.FileRecord
import com.calnevio.base.view.dialog.PhoneStatePermissionDialog
import com.calnevio.conversation.conversation.impl.ConversationSaveFileProcessor
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.im.PbGame
import com.dorlarix.im.PbPayment
import android.os.Parcelable
import android.util.Size
import android.view.ViewGroup
import com.calnevio.base.bean.CameraResult
import com.dorlarix.basic.bean.ShareLocation
import com.dorlarix.basic.bean.serialize.MetaCard
import com.calnevio.base.model.bean.Contacts
import com.dorlarix.basic.utils.FileFormatUtils
import com.calnevio.conversation.conversation.act.ConversationActivity
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.calnevio.base.bean.VipStatus
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.emotion.Emotion
import com.calnevio.base.ext.isCollectionIndexInRange
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UserHelper
import com.calnevio.conversation.conversation.viewmodel.ConversationRecordViewModel

/**
 * One instance serves as the listener for all of these interfaces. The registrations made in
 * initData, initListener and menu id 9 are undone in onDestroy, and updateConversation moves the
 * processor and URL registrations to the new chat.
 */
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
    /**
     * The companion holds static helpers that take the fragment as a parameter, plus the request
     * code used for the contact selection page.
     */
    companion object {

        /** The most messages one forward may carry. */
        private const val maxForwardCount = 9

        /**
         * Wraps ShowActionPopupAction in tryLogged. onContentViewClick calls this 60 ms after it
         * has filled actionPopup with the menu actions.
         */
        private fun showItemLongClickMenu(
            fragment: ConversationFragment, anchor: View
        ) {
            tryLogged(ShowActionPopupAction(fragment, anchor))
        }

        private fun onOptionPopupClicked(
            fragment: ConversationFragment,
            option: ConversationMenu.Option,
            payload: MessagePayload,
            viewHolder: MessageContentViewHolder,
            popup: NormalPopup<*>,
            action: Action,
            position: Int
        ) {
            // The popup closes before the option runs, so any dialog or list change that
            // handleMenuOption starts happens with the menu already gone. The action and position
            // arguments are not passed on.
            popup.dismiss()
            fragment.handleMenuOption(option, payload, viewHolder)
        }

        /**
         * Called from onMessageSentStatus on a bounded background executor after a type 4097
         * message is confirmed. When Dao.hornCountDao is null, the safe call skips the increment.
         */
        private fun updateGroupHornCount(id: Long, uid: Long) {
            Dao.hornCountDao?.incrementCount(id, uid)
        }

        /**
         * Runs OnReloadBubbleAction for each index through tryOrNull, so an index that fails does
         * not stop the remaining ones from being reloaded.
         */
        private fun reloadBubbleItems(
            mutableList: ArrayList<Int>, fragment: ConversationFragment
        ) {
            mutableList.forEach {
                tryOrNull(
                    OnReloadBubbleAction(
                        fragment, it
                    )
                )
            }
        }
        /**
         * onActivityResult pairs this request code with result code 120 and then appends the
         * returned Appoint list to the input.
         */
        private const val REQUEST_CODE_SELECT_CONTACTS = 119
    }

    /**
     * Set to the key of the last message in the first batch that arrives while the list is not at
     * the bottom. getLastMsgId returns it.
     */
    private var lastActionTime: Long = 0
    internal var hasMoreMessages = true
    /**
     * The row chosen in onStatusClick, kept until the resend dialog's right button uses it. The
     * dialog's dismiss handler sets it back to -1.
     */
    private var pendingIndex = 0
    /**
     * Counts the batches received in onMessageReceived while the list was not at the bottom. The
     * new-message hint appears only once this passes 1.
     */
    private var lastPosition = 0
    /**
     * Created on first need by ensureChoiceView and attached to the root ConstraintLayout. It
     * stays null when the root is not a ConstraintLayout.
     */
    private var choiceView: ConversationChoiceView? = null
    private var replyInputView: ReplyInputView? = null
    /**
     * Set from the last record's type in onMessagesLoaded and from the page size in
     * onHistoryLoaded. Through isSelectionMode, it lets the scroll listener trigger loading of
     * older records.
     */
    internal var choiceEnabled: Boolean = false
    private var isInitialized = false
    /**
     * Set to true by onRefresh(RefreshLayout) and cleared by onHistoryLoaded. While it is true,
     * the scroll listener starts no second load and inflateHornLayout does nothing.
     */
    private var hasPendingAction = false
    /**
     * Mirrors the last value passed to setRefreshEnabled.
     */
    private var isLoadingHistory = false
    /**
     * Held weakly so this field alone does not keep the storage permission dialog alive.
     * prepareSelectFiles dismisses the previous dialog before it replaces this reference.
     */
    private var alertDialogRef: WeakReference<com.dorlarix.basic.view.dialog.TipsDialog>? = null
    /**
     * The background path last applied by onBackgroundChanged. A repeated path is ignored, and a
     * load that finishes after the path has changed is dropped.
     */
    private var draftText: String = ""
    /**
     * Created in initData only when the conversation type is not 2 and storage permission is held
     * or granted. Every use is guarded by an isInitialized check.
     */
    private lateinit var screenshotManager: ScreenshotManager
    lateinit var conversation: Conversation
    /**
     * The same list object is given to the adapter and to AudioAutoLooper, so a change made here
     * must be followed by an adapter notification for the rows involved.
     */
    lateinit var records: MutableList<MessagePayload>
    lateinit var adapter: ConversationAdapter
    /**
     * Registered with AudioPlayStateChangedBroadcaster by initRecordData. Before a new looper is
     * created, the old one is unregistered.
     */
    protected lateinit var audioAutoLooper: AudioAutoLooper
    private var dialog: TipsDialog? = null
    /**
     * Together with the dialog fields around it, this is kept so that onDestroy can dismiss or
     * release whatever is still open.
     */
    internal var confirmDialog: com.dorlarix.basic.view.dialog.TipsDialog? = null
    private var warnDialog: TipsDialog? = null
    private var resendDialog: TipsDialog? = null
    internal var noticeDialog: com.dorlarix.basic.view.dialog.TipsDialog? = null
    private var remindTaskDialog: TipsDialog? = null
    private var remindTimeDialog: RemindTimeDialog? = null
    private var couponShareDialog: CouponShareDialog? = null
    private var bottomPushDialog: BottomPushDialog? = null
    internal var actionPopup: GridActionPopup? = null
    private var rewardDialog: RewardDialog? = null
    private var envelopeOpenDialog: EnvelopeOpenDialog? = null
    internal var selectableTextHelper: SelectableTextHelper? = null
    /**
     * Created directly rather than through a fragment view-model delegate. initObserver observes
     * its forwardLiveData, which passes the result of a forward to onSendResult.
     */
    private val vmForward by lazy { ForwardViewModel() }
    /**
     * Message type numbers checked with contains() in getOptionMenusByPayload before COLLECTION is
     * offered.
     */
    private val pendingPositions = listOf(1, 3, 4, 7, 2, 5, 52, 50004)
    /**
     * When a single send carries this many items or more, the send call's second argument is true.
     * For example, 5 images give false and 6 give true, and 4 images plus 2 videos also count as
     * 6.
     */
    private val maxAttachCount = 6
    /**
     * Passed as the request code for the all-files access request. onActivityResult matches it
     * with any result code and reopens the file picker.
     */
    private val maxSelectCount = 1990

    /**
     * Lazy because it needs a context. scrollLayoutManager returns this same instance, and
     * initData attaches it to the list.
     */
    internal val layoutManager by lazy { ScrollLinearLayoutManager(requireContext()) }
    private val rewardMaxCount by lazy { resources.getInteger(R.integer.reward_max_count) }
    /**
     * Only its elapsedTime is read, in handleTouchEvent, where 0 or more than 5000 allows the
     * input to be reset.
     */
    private val appointStopwatch by lazy { Stopwatch() }
    /**
     * Marks the last touch that handleTouchEvent acted on. Touches within 1 to 1999 ms of it are
     * skipped.
     */
    private val touchStopwatch by lazy { Stopwatch() }
    private val appendMsgList by lazy { mutableListOf<MessagePayload>() }
    /**
     * Kept in a field so that onDestroy can remove exactly the instance that initView added.
     */
    internal val layoutChangeListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onListLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

    /**
     * Attaches ReplyInputView to the root layout once and reuses it afterwards. Returns null when
     * the view is gone or the root is not a ConstraintLayout, and onReply's checkNotNull then
     * throws.
     */
    private fun getReplyInputView(): ReplyInputView? {
        if (replyInputView != null) return replyInputView
        val parent = getConstraintRootLayout() ?: return null
        replyInputView = ReplyInputView.attachTo(requireContext(), parent, this)
        return replyInputView
    }

    /**
     * Sends the files listed in conversation.shareFiles as one file message. While the socket is
     * closed it returns and tries again 2 s later, and keeps doing so until the socket is open or
     * shareFiles is emptied.
     */
    private fun sendPendingFiles() {
        if (conversation.shareFiles.isNullOrEmpty()) return
        if (!ApiDelegate.isSocketOpen()) {
            UiUtil.runDelayed(2_000) { retrySendPendingFiles() }
            return
        }
        // The paths are copied before the field is cleared, so the send works from its own list.
        val shareFiles = mutableListOf<String>().apply {
            addAll(checkNotNull(conversation.shareFiles))
        }
        // Clearing the field before sending means a later call, for example from the next
        // onMessagesLoaded, finds nothing and does not send the files twice.
        conversation.shareFiles = null
        val files = mutableListOf<FileData>().apply {
            shareFiles.forEach { add(FileData(File(it))) }
        }
        // The second argument is true at maxAttachCount files or more; for example, 6 shared files
        // give true.
        viewModel().sendFileMessage(ArrayList(files), files.size >= maxAttachCount)
    }

    private fun sendAutoMessage(view: View) {
        // The task is handed to the unbounded executor with the current view model.
        AsyncTaskExecutors.getUnboundedExecutor().execute(AutoSendMessageTask(viewModel()))
    }

    private fun retrySendPendingFiles() {
        sendPendingFiles()
    }

    /**
     * Always returns false, so the RecyclerView still handles every touch itself. Any text
     * selection is cleared on each touch, before the throttle.
     */
    private fun handleTouchEvent(view: View, event: MotionEvent): Boolean {
        dismissSelectableText()
        val interval = touchStopwatch.elapsedTime
        // A touch that comes 1 to 1999 ms after the stopwatch was started does nothing more. An
        // interval of 0 is not treated as throttled.
        if (interval in 1L..1999L) {
            return false
        }
        touchStopwatch.start()
        val sendInterval = appointStopwatch.elapsedTime
        // The input is reset only while the fragment is active and appointStopwatch reads 0 or
        // more than 5000 ms. For example, a reading of 3000 leaves the input untouched, while 6000
        // resets it and the touch stopwatch.
        if (isActive && (sendInterval == 0L || sendInterval > 5_000)) {
            conversationActivity.resetInput()
            touchStopwatch.reset()
        }
        return false
    }

    /**
     * Replaces the whole list with the single payload, turns off pull refresh so no older page is
     * loaded on top of it, and clears the horn layout. onRecallNotified uses this when everything
     * in a group has been recalled.
     */
    private fun showHornMessage(payload: MessagePayload) {
        records.clear()
        records.add(payload)
        adapter.notifyDataSetChanged()
        setRefreshEnabled(false)
        view?.findViewById<HornLayout>(R.id.hornLayout)?.clear5()
    }

    private fun isSecretConversation(): Boolean {
        // Decided by the type of the host activity, not by anything in the conversation data.
        return activity is SingleSecretConversationActivity
    }

    private fun buildMenuAction(@AttrRes textColorAttr: Int, option: ConversationMenu.Option): Action {
        // The icon and the text come from the option. The icon uses the dp_18 dimension and the
        // text is 11 sp.
        return Action()
            .textColorAttr(textColorAttr)
            .icon(option.iconId)
            .iconSize(resources.getDimension(R.dimen.dp_18).toInt())
            .text(getString(option.menuId))
            .textSizeSp(11)
    }

    private fun lazyResendDialog(): TipsDialog {
        // Built once and kept in the dialog field by onStatusClick. Its right button resends the
        // row at pendingIndex.
        return TipsDialog.createBuilder(conversationActivity)
            .setMessageRes(R.string.confirm_resend)
            .setLeftButtonRes(R.string.cancel, UiUtil.getColor(R.color.color_2F2F48))
            .setRightButtonRes(R.string.resend, UiUtil.getColor(R.color.color_FE4A4B)) {
                // Any index from 0 up is removed, the first row included.
                if (pendingIndex >= 0) {
                    // removeMessageAt also ignores an index past the end, so a list that shrank
                    // while the dialog was open does not cause a crash.
                    removeMessageAt(pendingIndex)
                }
            }
            .setOnDismiss { pendingIndex = -1 }
            .build()
    }

    private fun openFilePicker() {
        // The result comes back in onActivityResult under request code 123 with result -1, as a
        // list of FileData. Only names that match the extension pattern are shown.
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

    /**
     * Releases the previous remind dialog, formats expireTime with the pattern yyyy-MM-dd HH:mm
     * into the message, and returns the new dialog without showing it. It is stored so that
     * onDestroy can release it.
     */
    internal fun buildRemindTaskDialog(expireTime: Long): TipsDialog {
        remindTaskDialog?.release()
        val time = TimeUtils.millis2String(expireTime, "yyyy-MM-dd HH:mm")
        val message = UiUtil.getFormattedString(R.string.remind_task_confirm_content, time)
        return TipsDialog.createBuilder(requireContext())
            .setTitleRes(R.string.bat_setting_remind)
            .setMessageWithColor(message)
            .setKnowButtonRes(R.string.i_konw, UiUtil.getColor(R.color.color_007EFA))
            .build()
            .also {
                remindTaskDialog = it
            }
    }

    private fun onItemChangedEvent(position: Int) {
        // Positions outside 0..size-1 are ignored. For example, with 5 records, position 5 or -1
        // triggers no notification.
        val maxIndex = records.size - 1
        if (position in 0..maxIndex) {
            adapter.notifyItemChanged(position)
        }
    }

    private fun onHideLoading(hidden: Boolean?) {
        // The emitted value is ignored: any emission of either LiveData that initObserver wires
        // here dismisses the loading dialog.
        dismissLoadingDialog()
    }

    private fun onBottomStateChanged(isAtBottom: Boolean) {
        // Only a true value shows the loading dialog. false changes nothing.
        if (!isAtBottom) return
        showLoading()
    }

    private fun onSendResult(result: Int?) {
        // Result -1 and result 1 each show their own toast. Any other value, null included, only
        // dismisses the loading dialog.
        dismissLoadingDialog()
        when (result) {
            -1 -> showToast(R.string.message_send_failure)
            1 -> showToast(R.string.sending_no_tag)
        }
    }

    /**
     * Handles the result of a full reload (refreshLiveData). A non-empty list replaces the
     * records, while an empty one leaves the current records in place.
     */
    private fun onMessagesLoaded(list: List<MessagePayload>) {
        dismissLoadingDialog()
        if (list.isNotEmpty()) {
            records.clear()
        }
        records.addAll(list)
        // Loading of older pages stays off when there are no records or when the last record has
        // type 50002. In that case the refresh layout is marked as having no more data.
        if (records.isEmpty() || 50002 == records.last().message.type) {
            choiceEnabled = false
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefreshWithNoMoreData()
        } else {
            choiceEnabled = true
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.resetNoMoreData()
        }
        // Pending shared files and the subclass hook run before the empty check, so they run even
        // when nothing was loaded.
        sendPendingFiles()
        onResumeExtra()
        if (records.isEmpty()) return
        adapter.notifyDataSetChanged()
        // A positive targetHash scrolls to the first record with that key and flags it with
        // isSearch. If no record has that key, nothing scrolls and the list stays where it is.
        if (viewModel().targetHash > 0) {
            val targetHash = viewModel().targetHash
            viewModel().records.indexOfFirst { targetHash == it.message.key }.run {
                if (this < 0) return@run
                layoutManager.scrollToPositionWithOffset(this, 0)
                viewModel().records[this].isSearch = true
                adapter.notifyItemChanged(this)
            }
        } else {
            scrollToBottom()
        }
        // Resetting to -1 makes a search target apply to one load only. The next load ends at the
        // bottom again.
        viewModel().targetHash = -1L
        layoutManager.setStackFromEnd(false)
    }

    /**
     * Handles an older page from loadMoreLiveData. The page goes in at index 0 and the existing
     * rows move down by the page size.
     */
    private fun onHistoryLoaded(list: List<MessagePayload>) {
        hasPendingAction = false
        if (list.isNotEmpty()) {
            records.addAll(0, list)
        }
        // A page of 20 or more keeps more loading possible. For example, 20 rows with a last
        // record that is not of type 50002 keep it possible, while 12 rows mark the end and also
        // hide the unread hint.
        if (list.size >= 20 && records.last().message.type != 50002) {
            choiceEnabled = true
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
                .finishRefresh(0, true, false)
        } else {
            choiceEnabled = false
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefreshWithNoMoreData()
            view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility = View.GONE
        }
        if (list.isEmpty()) return
        // NotifyInsertedAction reports the inserted rows to the adapter. An empty page returns
        // before this, so no notification is sent for it.
        tryOrNullLogged(NotifyInsertedAction(this, list))
    }

    private fun onUnreadPositionChanged(position: Int?) {
        // Wrapped in tryLogged because it touches views, which may already be gone when the
        // LiveData emits.
        tryLogged { unreadPositionChangedAction(position) }
    }

    /** Keeps the first unread position for the jump hint, which shows only while there is one. */
    private fun unreadPositionChangedAction(position: Int?) {
        mLastPos = position ?: 0
        view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility = if (position == null) View.GONE else View.VISIBLE
    }

    private fun openMetaCard(position: Int, message: MessageContent) {
        // A group card opens the profile of metaCard.id, and any other card opens the user search
        // page with search type 1024. Messages without a card do nothing.
        message.mediaMeta?.card?.let { metaCard ->
            if (ConversationHelper.isGroupChat(metaCard.idType)) {
                ArouterUtils.openProfile(metaCard.id)
            } else {
                openSearchPage(metaCard.id, 1024)
            }
        }
    }
    private lateinit var viewModelLazy: Lazy<*>
    private val stopwatch: Stopwatch by lazy { Stopwatch() }
    private var tipsDialog2: TipsDialog? = null
    internal var secondTipsDialog: com.dorlarix.basic.view.dialog.TipsDialog? = null
    private fun showRewardSortDialog(chosenItems: Array<Pair<Int, MessageContent>>) {
        // The one-by-one choice is offered only for 10 or fewer items; for example, 11 chosen
        // items leave only the merge choice. Any bottom sheet still open is dismissed first.
        val oneByOneVisible = chosenItems.size <= 10
        bottomPushDialog?.dismiss()
        val list = arrayListOf<BottomPushDialogBean>().apply {
            if (oneByOneVisible) {
                add(
                    BottomPushDialogBean(
                        UiUtil.instance.getString2(R.string.one_by_one_reward), "oneByOne"
                    )
                )
            }
            add(
                BottomPushDialogBean(
                    UiUtil.instance.getString2(R.string.merge_forward), "merge"
                )
            )
        }
        // The click is handled by ShowRewardSortItemClickListener, which gets the same list of
        // choices and the chosen items. The sheet is stored so onDestroy can dismiss it.
        BottomPushDialog(
            requireContext(), list, ShowRewardSortItemClickListener(list, this, chosenItems)
        ).apply {
            bottomPushDialog = this
            show()
        }
    }

    /**
     * Walks viewModel().records from index 0 and collects rows until it finds the one whose mid
     * bytes equal the payload's. It drops those rows and puts the payload at index 0.
     */
    private fun replaceWithPayload(payload: MessagePayload) {
        var dataRecord: MessagePayload?
        val list = mutableListOf<MessagePayload>()
        val iterator: MutableIterator<MessagePayload> = viewModel().records.iterator()
        while (iterator.hasNext()) {
            dataRecord = iterator.next()
            list.add(dataRecord)
            // The mids are compared by content with Arrays.equals, not by reference. For example,
            // with rows A, B, C, D and a payload matching C, the list becomes payload followed by
            // D.
            if (Arrays.equals(payload.message.mid, dataRecord.message.mid)) {
                viewModel().records.removeAll(list)
                adapter.notifyItemRangeRemoved(0, list.size)
                viewModel().records.add(0, payload)
                adapter.notifyItemInserted(0)
                return
            }
        }
        // When no row matches, the whole list is replaced by the payload alone and the adapter is
        // fully refreshed.
        viewModel().records.clear()
        viewModel().records.add(0, payload)
        adapter.notifyDataSetChanged()
    }

    private fun handleMenuOption(
        option: ConversationMenu.Option, payload: MessagePayload, viewHolder: MessageContentViewHolder
    ) {
        // Each branch returns early on a missing row or field, so an option that no longer fits
        // the row does nothing. Options not handled here go to the subclass hook.
        when (option) {
            ConversationMenu.Option.COPY -> {
                val bean = payload.message
                // Only text and horn rows copy. For a type 1 message whose text is HTML, a toast
                // is shown and the method returns before the selection is cleared.
                if (viewHolder is TextMessageContentViewHolder || viewHolder is HornMessageContentViewHolder) {
                    UiUtil.instance.copyToClipboard(conversationActivity, bean.textMsgContent)
                    if (1 == bean.type) {
                        if (HtmlUtil.isHtml(bean.textMsgContent)) {
                            showToastRes(R.string.ok_copy_it)
                            return
                        }
                    }
                    selectableTextHelper?.clearSelection()
                }
            }

            ConversationMenu.Option.FORWARD -> when (payload.message.type) {
                10 -> {
                    // The type is changed on the record's own message object, not on a copy, so
                    // the row keeps type 1 after the forward.
                    payload.message.type = 1
                    forwardMessages(arrayListOf(payload.message))
                }

                52 -> {
                    // Type 52 goes through the merged forward path, not the one-by-one one.
                    forwardChosenItems(listOf(payload.message))
                }

                else -> {
                    forwardMessages(arrayListOf(payload.message))
                }
            }

            ConversationMenu.Option.SPEAKER -> {
                // The preference is saved and applied to the player at once.
                // getOptionMenusByPayload reads the same preference to offer the opposite mode
                // next time.
                SpHoldHelper.isEarpiecePlay = false
                ConversationAudioPlayer.applySpeakerMode(false)
            }

            ConversationMenu.Option.MUTE_PLAY -> {
                // The row is found again by identity in records. If it has gone in the meantime,
                // the preview does not open.
                val index = records.lastIndexOf(payload)
                if (index < 0) return
                onVisionItemClicked(index, true)
            }

            ConversationMenu.Option.EARPIECE -> {
                SpHoldHelper.isEarpiecePlay = true
                ConversationAudioPlayer.applySpeakerMode(true)
            }

            ConversationMenu.Option.FAVORITE -> {
                // Without network nothing happens, and no message is shown. A message without a
                // sticker is also ignored.
                if (!SimpleUtils.instance.checkNetworkAvailable()) return
                val bean = payload.message
                val sticker = bean.sticker ?: return
                viewModel().addFavoriteSticker(sticker.path, sticker.width, sticker.height)
            }

            ConversationMenu.Option.DELETE -> {
                // Order matters: the pending upload is cancelled, the expiry timer is dropped for
                // private chats, the stored message is deleted through loadByMid, and only then is
                // the row removed and its horn cleared.
                val index = records.lastIndexOf(payload)
                if (index < 0) return
                ConversationMediaUploader.instance.cancelUpload(payload.message.key)
                if (ConversationHelper.isPrivateChat(payload.conversationType)) {
                    ExpiringMessageManager.cancelExpiring(payload.message.key)
                }
                loadByMid(payload.message.key, payload.message.mid)
                records.removeAt(index)
                adapter.notifyItemRemoved(index)

                val bean = payload.message
                if (bean.isTipMessage()) {
                    val layout = view?.findViewById<HornLayout>(R.id.hornLayout) ?: return
                    layout.removeHorns(bean.key)
                }
            }

            ConversationMenu.Option.RECALL -> {
                if (records.lastIndexOf(payload) < 0) return
                // Only the recall receipt is sent. The list is changed later, when the recall
                // result arrives through onMessageRecalled.
                ConversationMessageProcessor.getInstance().receiptMsgStatus(
                    conversation.type, conversation.id, PbMsg.MsgReceiptStatus.MRS_Recall, payload.message.mid,
                    isChoiceMode(), false, isSecretConversation()
                )
            }

            ConversationMenu.Option.REPLY -> {
                // onMessageLongClick chooses between note reply, note creation and plain reply
                // based on the message type.
                onMessageLongClick(payload)
            }

            ConversationMenu.Option.CHOICE -> {
                val index = records.lastIndexOf(payload)
                if (index < 0) return
                // The row is checked before resetListState, which sets the adapter's selectedCount
                // to 1 on the assumption that one row is already checked.
                records[index].isChecked = true
                resetListState()
            }

            ConversationMenu.Option.REPORT -> {
                if (1 == payload.message.type) {
                    // A text report needs a qid with a positive type and id; otherwise it is
                    // dropped without notice.
                    if (0 >= payload.qid.type || 0L >= payload.qid.id) return
                    MessageSender.instance.reportText(
                        payload.qid.id, payload.message.uid, payload.message.textMsgContent
                    )
                    return
                }
                // The media report type defaults to 2, becomes 4 for message type 3 and 6 for type
                // 8. For example, type 3 with an empty media string and an original URL reports
                // type 4 with that URL.
                var type = 2
                var text = ""

                if (2 == payload.message.type) {
                    val media = payload.message.mediaMeta?.media ?: return
                    text = if (media.media.isNotEmpty()) {
                        media.media
                    } else {
                        media.original?.url ?: ""
                    }
                }

                if (3 == payload.message.type) {
                    val media = payload.message.mediaMeta?.media ?: return
                    type = 4
                    text = if (media.media.isNotEmpty()) {
                        media.media
                    } else {
                        media.original?.url ?: ""
                    }
                }

                if (8 == payload.message.type) {
                    type = 6
                    text = payload.message.sticker?.path ?: ""
                }

                MessageSender.instance.reportMedia(
                    payload.qid, payload.message.uid, type, text
                )
            }

            ConversationMenu.Option.COLLECTION -> {
                val bean = payload.message
                // The user's own message can be collected only after it has been sent; a
                // sendStatus other than 0 shows a toast instead.
                if (bean.sendStatus != 0 && ConversationHelper.isSelf(bean.uid)) {
                    showToastRes(R.string.plz_send_success_then_try_again)
                    return
                }
                val isGroup = ConversationHelper.isGroupChat(conversation.type)
                MessageSender.instance.collectMessage(payload.message, isGroup, payload.conversationId)
            }

            ConversationMenu.Option.REMIND -> {
                // Reminders are limited by RemindScheduler. The chosen time comes back through
                // OnOptionMenuSelectedAction, which gets the payload and this fragment.
                if (!RemindScheduler.canAddMore()) {
                    showToastRes(R.string.bat_remind_limit)
                } else {
                    remindTimeDialog = RemindTimeDialog(
                        requireContext(), OnOptionMenuSelectedAction(payload, this)
                    ).apply {
                        show()
                    }
                }
            }

            else -> {
                onMenuOptionClick(option, payload, viewHolder)
            }
        }
    }
    private var isLoading = false
    private var tipsDialog3: TipsDialog? = null
    private var itemCount = 0
    private var replyView: ReplyInputView? = null
    internal var tipsDialog: TipsDialog? = null
    private var lastTime = 0L

    private fun onReply(
        payload: MessagePayload,
        isNote: Boolean = false,
        isCreateNote: Boolean = false,
        quote: Quote? = null,
    ) {
        // A group member who may not speak gets a toast and no reply view.
        if (ConversationHelper.isGroupChat(payload.conversationType) && !canSpeak()) {
            showToast(R.string.in_silence)
            return
        }
        // Closes the action menu and any text selection before the reply view is shown.
        dismissPopups()
        viewModel().launch({
            // One-to-one replies address the conversation's id, carry no name and add no
            // Appoint. showReply gets false here and true in the group path.
            if (!ConversationHelper.isGroupChat(conversation.type)) {
                // 非群聊直接回复会话对象
                val message = ReplyInputView.ReplyMessage(
                    conversation.id, "", "", payload.message
                )
                checkNotNull(getReplyInputView()).showReply(message, false)
                requireConversationActivity().showFunctionPanel(false)
                return@launch
            }
            // The user is looked up from the quote's uid when there is a quote, else from the
            // sender. When the user is not cached, the coroutine ends without showing a reply.
            val user = UserCache.getUser(quote?.uid ?: payload.message.uid) ?: return@launch
            var name = quote?.name ?: user.nickname
            // This starts true whenever the view model has a nonzero anonymousId. The branches below
            // can only set it to true, never back to false.
            var atAnonymous = viewModel().anonymousId != 0L
            val groupInfo = GroupCache.getGroupInfo(conversation.id)
            val displayName: String
            // Name choice follows this order: member-help groups mask the name, a quote uses its
            // own name and masks it if anonymous, a message without an anonymous hash or name
            // shows the group member name, and otherwise the message's anonymous name is used.
            if (groupInfo != null && groupInfo.isGroupMemberHelp()) {
                name = ConversationHelper.maskName(name)
                atAnonymous = true
                displayName = name
            } else if (quote != null) {
                if (quote.anonymous) {
                    name = ConversationHelper.maskName(name)
                    atAnonymous = true
                }
                displayName = name
            } else if (payload.message.anonymousHash == 0L || payload.message.anonymousName.isEmpty()) {
                // Here only the displayed name changes; name keeps the nickname, and that is what
                // the Appoint carries.
                displayName = ConversationHelper.getGroupMemberName(payload.conversationId, user) ?: user.nickname
            } else {
                name = payload.message.anonymousName
                atAnonymous = true
                displayName = name
            }
            val message = ReplyInputView.ReplyMessage(
                user.uid, name, displayName, payload.message,
                payload.message.anonymousHash, isNote, isCreateNote
            )
            LogUtil.d("==> atAnonymous:$atAnonymous")
            checkNotNull(getReplyInputView()).showReply(message, true)
            requireConversationActivity().showFunctionPanel(false)
            // The Appoint is inserted with append false, which is the same value onActivityResult
            // does not use for request 119.
            val appoint = Appoint(name, user.uid, atAnonymous)
            requireConversationActivity().insertAppoint(arrayOf(appoint), false)
        })
    }

    private fun onVisionItemClicked(position: Int, mutePlay: Boolean = false) {
        // The synced range check keeps a stale position from reaching records.
        if (!records.isCollectionIndexInRangeSynced(position)) {
            return
        }
        val current = records[position].message
        val bundles = ArrayList<MediaBundle>()
        val payloads = ArrayList<MessagePayload>()
        // Works on a copy, so the loop does not run over records while it changes. Only types 2
        // and 3 with media meta become preview bundles.
        payloads.addAll(records)
        var mediaPosition = 0
        for (index in payloads.indices) {
            val content = payloads[index].message
            // 只收集图片和视频
            if (content.type == 2 || content.type == 3) {
                val info = content.mediaMeta?.media
                if (info != null) {
                    // A burn message is added only once it is opened. For example, with rows text,
                    // img1, an unopened burn image and img2, clicking img2 gives bundles img1 and
                    // img2 and mediaPosition 1.
                    if (!ConversationHelper.isBurnMessage(content.metaFlag, content.burnSeconds) || content.isBurnOpened) {
                        // Messages are matched by key. If the clicked item was not collected
                        // (for example an unopened burn image), mediaPosition stays 0.
                        if (content.key == current.key) {
                            mediaPosition = bundles.size
                        }
                        bundles.add(
                            ConversationHelper.buildMediaBundle(conversation.type, conversation.id, content, info)
                        )
                    }
                }
            }
        }
        // The bundles are handed over through a static setter before navigation, not through the
        // route's extras. The result comes back under request code 115.
        MediaPreviewActivity.setMediaBundles(bundles)
        val postcard = ARouter.getInstance().build("/conversation/MediaPreviewActivity")
            .withBoolean("extra_video_mute", mutePlay)
            .withInt("media_position", mediaPosition)
        Router.navigation(this, postcard, 115)
    }

    private fun getOptionMenusByPayload(
        payload: MessagePayload,
        viewHolder: MessageContentViewHolder,
    ): List<ConversationMenu.Option> {

        // The order of additions is the order of the menu items. DELETE always ends up in the
        // list, and CHOICE does too outside secret chats.
        val options: MutableList<ConversationMenu.Option> = ArrayList()
        val mutePlay = payload.message
        val messageType = mutePlay.type
        // The speaker or earpiece choice for type 4 is added before the decrypt check, so it
        // appears even when decryption failed.
        if (4 == messageType) {
            options.add(if (SpHoldHelper.isEarpiecePlay) ConversationMenu.Option.SPEAKER else ConversationMenu.Option.EARPIECE)
        }
        val isBurnMessage =
            ConversationHelper.isBurnMessage(mutePlay.metaFlag, mutePlay.burnSeconds)
        // If decryption failed, all options below are skipped, leaving only DELETE, CHOICE and the
        // type 4 audio choice.
        if (mutePlay.decryptResult) {
            if ((1 == messageType
                        || 4097 == messageType
                        || 50004 == messageType) && !isBurnMessage
            ) {

                options.add(ConversationMenu.Option.COPY)
                // Building the text selection helper here means a long press already has a helper
                // ready. It is stored in selectableTextHelper, so dismissSelectableText can clear
                // it later.
                var contentView: ConversationContentTextView? = null
                if (viewHolder is TextMessageContentViewHolder) contentView =
                    viewHolder.tvContent
                if (viewHolder is HornMessageContentViewHolder) contentView =
                    viewHolder.contentTextView
                if (contentView != null) {
                    val windowView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.text_selection_window_view, null)
                    val builder = SelectableTextHelper.Builder(contentView)
                    // Copy-all is off, so tvAll selects the text and tvCopy copies only the
                    // selection.
                    selectableTextHelper = builder.setPopupView(windowView)
                        .setCopyAll(false)
                        .build()
                    val tvCopy: View = windowView.findViewById(R.id.tvCopy)
                    tvCopy.forbidAccessibility()
                    tvCopy.singleClick {
                        selectableTextHelper?.copySelection()
                    }
                    val tvCancel: View = windowView.findViewById(R.id.tvCancel)
                    tvCancel.forbidAccessibility()
                    tvCancel.singleClick {
                        selectableTextHelper?.hide()
                    }
                    val tvAll: View = windowView.findViewById(R.id.tvAll)
                    tvAll.forbidAccessibility()
                    tvAll.singleClick {
                        selectableTextHelper?.selectAll()
                    }
                }
            }
            if (3 == messageType) {
                options.add(ConversationMenu.Option.MUTE_PLAY)
            }
            // Reply is offered only for other users' messages that are not burn messages, and only
            // for types that none of the checks below exclude.
            if (!(isBurnMessage || ConversationHelper.isSelf(mutePlay.uid))) {
                if (!MessageTypes.isTextType(mutePlay.type)
                    && viewHolder !is UnknownMessageContentViewHolder
                    && 50004 != messageType
                    && 10 != messageType
                    && !payload.message.isDice()
                    && !payload.message.isRockPaperScissors()
                    && !MessageTypes.isShare4Type(mutePlay.type)
                    && !MessageTypes.isRecallType(mutePlay.type)
                ) {
                    options.add(ConversationMenu.Option.REPLY)
                }
            }
            // Forward needs a previewable type or type 52, and the message must be sent or
            // received and not a burn message.
            if (ConversationHelper.isPreviewable(payload.message.type, false) ||
                payload.message.type == 52
            ) {
                if (!isBurnMessage && mutePlay.isSentOrReceived()) {
                    options.add(ConversationMenu.Option.FORWARD)
                }
            }
            if (payload.message.isCustomSticker()) {
                if (!isBurnMessage && mutePlay.isSentOrReceived()) {
                    options.add(ConversationMenu.Option.FAVORITE)
                }
            }
            // canRecall(payload) comes from the subclass. Secret chats and groups add RECALL
            // whenever that passes and the message is sent or received and not a notification.
            if (canRecall(payload)) {
                if (mutePlay.isSentOrReceived() && !ConversationHelper.isNotificationType(mutePlay.type)) {
                    var show = true
                    if (!isSecretConversation()) {
                        if (!ConversationHelper.isGroupChat(conversation.type)) {
                            // 单聊需判断撤回时间
                            val time = SpHoldHelper.revokeTime
                            // In a normal single chat, the message's age must not exceed
                            // revokeTime. For example, with revokeTime 120000, an age of 100000
                            // keeps RECALL and an age of 130000 drops it.
                            show = ServerSync.currentServerTime() - mutePlay.time <= time
                        }
                        if (show) {
                            options.add(ConversationMenu.Option.RECALL)
                        }
                    } else {
                        options.add(ConversationMenu.Option.RECALL)
                    }
                }
            }
            // The service chat never offers collection. The decryptResult check on the next line
            // is already true inside this branch.
            if (!ConversationHelper.isServiceChat(conversation.type, conversation.id)
                && pendingPositions.contains(messageType) && !isBurnMessage
            ) {
                if (mutePlay.decryptResult) options.add(ConversationMenu.Option.COLLECTION)
            }

            // Reminders are left out for notifications, secret chats, burn messages, simple
            // notification rows and payloads that cannot be sent.
            if (!(ConversationHelper.isNotificationType(mutePlay.type) || isSecretConversation() || isBurnMessage
                        || viewHolder is SimpleNotificationMessageContentViewHolder
                        || !payload.isSendable)
            ) {
                options.add(ConversationMenu.Option.REMIND)
            }
            // 置顶消息

            if (isMessageTypeAllowed(messageType)) {
                options.add(ConversationMenu.Option.STICKY)
            }
            // Reporting is limited to media of types 2 and 3 from others, type 1 from others in
            // groups, and type 8 stickers with scheme stickers whose host is not hotstickers.
            val canReport: Boolean = when {
                3 == messageType ||
                        2 == messageType -> {
                    !ConversationHelper.isSelf(mutePlay.uid)
                }

                1 == messageType ->
                    ConversationHelper.isGroupChat(conversation.type) && !ConversationHelper.isSelf(mutePlay.uid)

                8 == messageType && mutePlay.sticker != null -> {
                    val scheme = mutePlay.sticker?.scheme ?: ""
                    val host = mutePlay.sticker?.host ?: ""
                    when {
                        "stickers" != scheme -> false
                        "hotstickers" == host -> false
                        else -> !ConversationHelper.isSelf(mutePlay.uid)
                    }
                }

                else -> false
            }
            if (canReport) {
                options.add(ConversationMenu.Option.REPORT)
            }
        }
        options.add(ConversationMenu.Option.DELETE)
        if (!isSecretConversation()) {
            options.add(ConversationMenu.Option.CHOICE)
        }
        return options
    }

    /**
     * Chosen items are split by isPreviewable. If any item is unsupported, or none remain, the
     * user confirms first. Either path sends only the supported subset and leaves choice mode.
     */
    private fun oneByOneReward(chosenItems: List<MessageContent>) {
        // Items with a previewable type go into change, and anything else only sets unSupport.
        val change: MutableList<MessageContent> = ArrayList()
        var unSupport = false
        for (s in chosenItems) {
            if (!ConversationHelper.isPreviewable(s.type, false)) {
                unSupport = true
            } else {
                change.add(s)
            }
        }
        // 存在不支持转发类型或没有可转发的消息，弹框提示
        if (unSupport || change.isEmpty()) {
            // A dialog still open from an earlier choice is dismissed before a new one is built.
            tipsDialog3?.dismiss()
            tipsDialog3 =
                TipsDialog.BUILD.createBuilder(requireContext()).hideTitle().setCancelable4(false)
                    .setMessageRes(R.string.forward_ignore_message)
                    .setLeftButtonRes(
                        R.string.cancel, UiUtil.getColor(R.color.color_007EFA)
                    )
                    .setRightButtonRes(
                        R.string.ignore_and_next, UiUtil.getColor(R.color.color_007EFA)
                    ) {
                        // forwardMessages receives its own list rather than change itself.
                        val copy = ArrayList<MessageContent>()
                        copy.addAll(change)
                        // When change is empty, the confirmed dialog still calls forwardMessages,
                        // which then shows the empty-content toast.
                        forwardMessages(copy)
                        closeListCheckBox()
                    }
                    .build()
            tipsDialog3?.show()
            return
        }
        // 启动消息发送
        val copy = ArrayList<MessageContent>()
        copy.addAll(change)
        forwardMessages(copy)
        closeListCheckBox()
    }
    private val lazySecond by lazy { Stopwatch() }
    private var extraTipsDialog: TipsDialog? = null
    protected var isFlagged = false

    /**
     * Opens the file picker, asking for all-files access first where needed.
     */
    private fun prepareSelectFiles() {
        // On this channel the picker opens without asking for all-files access.
        if (VersionUpdateUtil.isGoogleChannel()) {
            openFilePicker()
            return
        }
        if (PermissionHelper.hasAllFilesAccess()) {
            openFilePicker()
            return
        }
        alertDialogRef?.get()?.dismiss()
        // The callback's false opens the picker without the permission. true requests all-files
        // access, and when that request cannot be launched, the picker opens at once.
        alertDialogRef = WeakReference(DialogUtils.createStoragePermissionDialog(requireContext()) { result ->
            if (!result) {
                openFilePicker()
            } else {
                // The request uses maxSelectCount as its request code, and onActivityResult
                // reopens the picker whatever the outcome.
                if (!PermissionHelper.requestAllFilesAccessFromFragment(
                        this,
                        maxSelectCount
                    )
                ) {
                    openFilePicker()
                }
            }
        })
        alertDialogRef?.get()?.show()
    }

    /**
     * Reuses the cached dialog. onContentClick clears the cache before calling this, so every
     * coupon click gets a fresh dialog.
     */
    private fun getCouponShareDialog(): CouponShareDialog {
        val refCache = couponShareDialog
        if (refCache != null) return refCache
        return CouponShareDialog(requireContext()).also { couponShareDialog = it }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; onDestroy dismisses it and clears
     * the cache.
     */
    internal fun getEnvelopeOpenDialog(): EnvelopeOpenDialog {
        val refCache = envelopeOpenDialog
        if (refCache != null) return refCache
        return EnvelopeOpenDialog(requireContext()).also { envelopeOpenDialog = it }
    }

    private fun doForward(result: List<MessageContent>) {
        // Filtering works on a copy, so items can be removed while the original list is iterated.
        // Only items whose isNormalShare() is true are kept.
        val filtered = mutableListOf<MessageContent>().also { it.addAll(result) }
        for (item in result) {
            if (!item.isNormalShare()) {
                filtered.remove(item)
            }
        }
        if (filtered.isEmpty()) {
            showToastRes(R.string.forward_content_empty)
            return
        }
        // The current chat is left out of the targets: a group by its id, a single chat by its
        // uid; the unused id is 0.
        if (ConversationHelper.isGroupChat(conversation.type)) {
            ArouterUtils.forwardMessagesToChat(filtered, conversation.id, 0L)
        } else {
            ArouterUtils.forwardMessagesToChat(filtered, 0L, conversation.id)
        }
        closeListCheckBox()
    }

    internal fun forwardMessages(messages: ArrayList<MessageContent>) {
        // An empty list shows a toast and nothing is sent.
        if (messages.isEmpty()) {
            showToastRes(R.string.forward_content_empty)
            return
        }
        // The current chat is passed in the id slot that matches its type, with 0 in the other
        // slot, in the same way as doForward and forwardChosenItems.
        if (ConversationHelper.isGroupChat(conversation.type)) {
            ArouterUtils.forwardMessages(messages, conversation.id, 0L)
        } else {
            ArouterUtils.forwardMessages(messages, 0L, conversation.id)
        }
    }

    private fun getConstraintRootLayout(): ConstraintLayout? {
        // Returns null both when there is no view and when the root is some other layout.
        // ensureChoiceView and getReplyInputView then attach nothing.
        val root = view ?: return null
        if (root !is ConstraintLayout) return null
        return root
    }

    private fun ensureChoiceView() {
        if (choiceView != null) return
        // The choice view is created once and is given the refresh layout, which it is placed
        // against.
        choiceView = getConstraintRootLayout()?.let { ConversationChoiceView.createView(requireContext(), it, requireView().findViewById(R.id.refreshLayout), this) }
    }

    private fun sendTextWithReply(result: String, appoints: ArrayList<Appoint>?) {
        // The reply path is taken only when the reply view exists, holds a message and is visible.
        // Otherwise the text goes out as a plain message.
        val replyMessage = replyInputView?.replyMessage
        if (replyInputView != null && replyMessage != null && replyInputView?.visibility == View.VISIBLE) {
            // A note reply goes out as a group note message, and any other reply as a reply
            // message; both carry the Appoint list.
            if (!replyMessage.isNote) {
                viewModel().sendReplyMessage(TextExtra(result, appoints), replyMessage)
            } else {
                viewModel().sendGroupNoteMessage(TextExtra(result, appoints), replyMessage)
            }
            // The reply view is hidden after sending, and the activity is told that the reply
            // state changed.
            replyInputView?.visibility = View.GONE
            conversationActivity.updateReplyState(true)
        } else {
            viewModel().sendTextMessage(TextExtra(result, appoints))
        }
    }

    @MainThread
    override fun onRecallNotified(
        executor: Long,
        isAll: Boolean,
        recalledMessage: MessagePayload
    ) {
        // Both jump hints are hidden, because the rows they point to may be removed below.
        view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.visibility = View.GONE
        view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility = View.GONE
        // Single chat
        if (!ConversationHelper.isGroupChat(recalledMessage.conversationType)) {
            // In a single chat, statuses 1 and 3 append the notice; 1 also shows the bilateral
            // recall dialog. Any other status replaces every row up to the recalled one through
            // replaceWithPayload.
            when (recalledMessage.message.bilateralRecallStatus) {
                1 -> {
                    viewModel().records.add(recalledMessage)
                    // indexOf after the add normally gives the last index; it gives an earlier one
                    // only if the same payload was already in the list.
                    adapter.notifyItemInserted(viewModel().records.indexOf(recalledMessage))
                    showBilateralRecallNoticeDialog(recalledMessage to null)
                }

                3 -> {
                    viewModel().records.add(recalledMessage)
                    adapter.notifyItemInserted(viewModel().records.indexOf(recalledMessage))
                }

                else -> {
                    replaceWithPayload(recalledMessage)
                }
            }
            return
        }
        // Group chat: everything was recalled
        if (isAll) {
            showHornMessage(recalledMessage)
            return
        }
        // Group chat: drop the executor's messages
        val notifyKeys = mutableListOf<Long>()
        // Removing through the iterator lets the loop delete rows while it walks the list. Keys of
        // tip messages are collected so their horns can be removed too.
        with(records.iterator()) {
            while (hasNext()) {
                val next = next()
                if (next.message.uid == executor) {
                    remove()
                    if (next.message.isTipMessage()) {
                        notifyKeys.add(next.message.key)
                    }
                }
            }
        }
        view?.findViewById<HornLayout>(R.id.hornLayout)?.removeHorns(*notifyKeys.toLongArray())
        // The notice is appended after the removals, and one full refresh covers both the removed
        // rows and the new one.
        records.add(recalledMessage)
        adapter.notifyDataSetChanged()
    }

    protected fun initRecordData() {
        // The list from the subclass becomes records and the adapter's contents, so both point to
        // the same list.
        records = getRecordList() as MutableList<MessagePayload>
        adapter.contents = records
        // Unregistering the old looper first means that after a chat switch only one looper reacts
        // to audio state changes.
        if (::audioAutoLooper.isInitialized) {
            AudioPlayStateChangedBroadcaster.removeListener(audioAutoLooper)
        }
        audioAutoLooper = AudioAutoLooper(conversation.type, conversation.id, records, scrollLayoutManager, adapter)
        AudioPlayStateChangedBroadcaster.addListener(audioAutoLooper)
        // Secret chats get no background image at all.
        if (isSecretConversation()) return
        SimpleAsyncTask.runFunctionWithOwner(this, {
            // A non-empty tagUserBg wins. Otherwise the group's or the user's background is read
            // from the database in the background task, and an empty string stands for none.
            val userBg = SpHoldHelper.tagUserBg
            if (TextUtils.isEmpty(userBg)) {
                val bgUrl =
                    if (ConversationHelper.isGroupChat(conversation.type)) Dao.groupDao?.getGroupInfo(
                        conversation.id
                    )?.background
                    else Dao.userDao?.getByUid(conversation.id)?.background
                bgUrl.orEmpty()
            } else {
                userBg
            }
        }, {
            // If the activity is finishing by the time the lookup returns, the result is dropped.
            if (requireActivity().isFinishing) return@runFunctionWithOwner
            // A blank result clears any image shown before; otherwise Glide loads the path
            // center-cropped.
            if (it.isNullOrBlank()) {
                requireView().findViewById<AppCompatImageView>(R.id.imgBackground).setImageBitmap(null)
                return@runFunctionWithOwner
            }
            val builder: RequestBuilder<Drawable> = Glide.with(this)
                .load(it)
                .centerCrop()
            builder.into(requireView().findViewById<ImageView>(R.id.imgBackground))
        })
    }

    @MainThread
    override fun onMessageRecalled(
        success: Boolean,
        extra: RecallExtra,
        recallNotification: MessagePayload?
    ) {
        // A failed recall or a missing notification leaves the list as it is.
        if (!success || recallNotification == null) return
        val conversationType = conversation.type
        val singleType = ConversationHelper.isPrivateChat(conversationType)
        if (singleType) {
            when (recallNotification.message.bilateralRecallStatus) {
                // Statuses 0 and 2 replace the recalled row and all rows before it with the notice
                // and hide both jump hints. Other statuses append the notice and scroll to the
                // bottom.
                0, 2 -> {
                    replaceWithPayload(recallNotification)
                    view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.visibility =
                        View.GONE
                    view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility =
                        View.GONE
                }
                else -> {
                    records.add(recallNotification)
                    adapter.notifyItemInserted(records.size - 1)
                    scrollToBottom()
                }
            }
        } else {
            // A recall of everything leaves the list as a system payload from buildSystemPayload,
            // and the notice is appended after it below.
            if (extra.all) {
                records.clear()
                records.add(
                    ConversationHelper.buildSystemPayload(
                        conversation.type,
                        conversation.id
                    )
                )
                view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility =
                    View.GONE
                view?.findViewById<HornLayout>(R.id.hornLayout)?.clear5()
            } else {
                val role: PbTypes.GroupRole? = extra.executed
                when {
                    // When someone else was the target, their rows and horns are removed. With no
                    // target or the current user as target, the current user's rows are removed,
                    // but no horn keys are collected for them.
                    role != null && !ConversationHelper.isSelf(role.id) -> {
                        // Someone else was targeted: drop their messages and horns
                        val notifyKeys = mutableListOf<Long>()
                        with(records.iterator()) {
                            while (hasNext()) {
                                val next = next()
                                if (next.message.uid == role.id) {
                                    if (next.message.isTipMessage()) {
                                        notifyKeys.add(next.message.key)
                                    }
                                    this.remove()
                                }
                            }
                        }
                        view?.findViewById<HornLayout>(R.id.hornLayout)?.removeHorns(*notifyKeys.toLongArray())
                    }
                    else -> {
                        val then = currentUserId()
                        val iterator = records.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().message.uid == then) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
            // Every group case ends with the notice at the end and one full refresh.
            records.add(recallNotification)
            adapter.notifyDataSetChanged()
        }
    }

    protected fun checkConversationList() {
        viewModel().checkConversationListHasThisId()
    }
    protected var isMarked = false

    override fun onExistsAllUpdated(existsAll: Boolean) {
        // A subclass that returns false from isScrollToEndEnabled stops this page from opening.
        if (!isScrollToEndEnabled())
            return
        val postcard = ARouter.getInstance().build("/conversation/SelectContactsActivity")
        // The result returns under REQUEST_CODE_SELECT_CONTACTS with result 120 and is inserted
        // into the input. The flags pass existsAll and isSelectionEnabled2.
        postcard.withParcelable(
                "selected_enterData",
                SelectedEnterData(10, "", conversation.id, 0L, Int.MAX_VALUE))
        postcard.withBoolean("conversation_appoint_has_all", existsAll)
        postcard.withBoolean("conversation_appoint_is_admin", isSelectionEnabled2())
        Router.navigateForResult(this, postcard, REQUEST_CODE_SELECT_CONTACTS)
    }

    fun onAtMenuClicked() {
        conversationActivity.showAtMessages(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The flag stays set until onHistoryLoaded, so the scroll listener starts no second load
        // meanwhile.
        hasPendingAction = true
        viewModel().loadMoreRecords()
    }

    override fun onEvent(tag: String, data: Any?) {
        tryOrNullLogged {
            // The tag carries the conversation id, so a coupon choice made for another chat is
            // ignored. A chat with id 0 ignores every event.
            if (conversation.id != 0L && tag == "bus_select_coupon" + conversation.id) {
                // The fragment unregisters on the first matching event, so a later event under the
                // same tag reaches nothing. Menu id 9 registers again.
                BusProxy.unregister(this)
                val list = data as? List<*>
                // A non-list or an empty list ends the handler before the loading dialog is shown.
                // Only PayCouponBean entries are sent.
                if (list.isNullOrEmpty()) return@tryOrNullLogged
                showLoading()
                viewModel().sendCoupon(list.filterIsInstance<com.dorlarix.basic.bean.PayCouponBean>())
            }
        }
    }

    protected fun checkGroupInfo(gid: Long, listener: () -> Unit) {
        // CheckGroupInfo runs on the IO side of the view model with the given listener.
        viewModel().launchOnIoTryCatchPrintTrack { CheckGroupInfo(gid, this@ConversationFragment, listener).run() }
    }

    override fun canRecall(): Boolean {
        return isShowingNow()
    }

    override fun onContentViewClick(position: Int, anchor: View, viewHolder: MessageContentViewHolder) {
        // While rows are selectable, a click opens no menu.
        if (adapter.selectable) return
        dismissSelectableText()
        if (position < 0 || position > records.size - 1) return
        if (viewHolder !is NormalMessageViewHolder) return
        val payload = records[position]
        // Any text selection is cleared before the options are built, because building them can
        // replace selectableTextHelper.
        val options = getOptionMenusByPayload(payload, viewHolder)
        if (options.isEmpty()) return
        val arrowTextColorAttr = R.attr.quick_action_arrow_text_color
        // The grid uses cells of 60 by 70 dp and at most 5 columns; the colors, border, shadow and
        // radius come from resources.
        actionPopup = Popups.createGridActionPopup(
                requireContext(),
                UiUtil.dpToPx(60f),
                UiUtil.dpToPx(70f))
                .arrow(true)
                .bgColor(UiUtil.getColor(R.color.color_282A2A))
                .setBorderColor(UiUtil.getColor(R.color.color_282A2A))
                .bgColorAttr(R.attr.support_resource_bg)
                .setBorderWidth(0)
                .shadowElevation(UiUtil.dpToPx(10f), 0.5f)
                .radius(UiUtil.dpToPx(10f))
                .setMaxSpanCount(5)
        for (option in options) {
            actionPopup?.addAction(
                    buildMenuAction(arrowTextColorAttr, option)
                            .onClick { popup, action, position ->
                                onOptionPopupClicked(this@ConversationFragment, option, payload, viewHolder, popup, action, position)
                            })
        }
        // The activity is told before the popup appears; the popup itself is shown 60 ms later
        // through the companion helper.
        conversationActivity.onMessageMenuShown()
        UiUtil.runDelayed(60L) {
            showItemLongClickMenu(this@ConversationFragment, anchor)
        }
    }

    @MainThread
    protected fun isMessageVisible(hash: Long): Boolean {
        try {
            if (records.isEmpty()) return false
            // Uses only fully visible rows; when either index is -1, the method returns false.
            val firstIndex = scrollLayoutManager.findFirstCompletelyVisibleItemPosition()
            val lastIndex = scrollLayoutManager.findLastCompletelyVisibleItemPosition()
            if (firstIndex >= 0 && lastIndex >= 0) {
                val firstHash = records[firstIndex].message.key
                val lastHash = records[lastIndex].message.key
                // A hash counts as visible when it lies numerically between the keys of those two
                // rows. For example, keys 100 and 140 with hash 120 give true even if no row has
                // key 120.
                return hash in firstHash..lastHash
            }
        } catch (e: Exception) {
            LogUtil.error(e)
        }
        return false
    }

    // 消息动态加载回调
    @MainThread
    override fun onImageLoaded(image: ConversationImageLoadedBus.ImageRecord) {
        // Images for another chat are ignored, and so is a row that is no longer in the list.
        if (image.type != conversation.type || image.id != conversation.id) return
        val index = indexOfHash(image.hash)
        if (index < 0 || index > records.size - 1) return
        val isOriginal = image.isOriginal
        // A non-original load sets mediaLocal. An original one sets the URL of originalLocal and
        // does nothing when that object is null.
        if (!isOriginal) {
            records[index].message.mediaMeta?.media?.apply {
                mediaLocal = image.path
            }
        } else {
            records[index].message.mediaMeta?.media?.originalLocal?.apply {
                url = image.path
            }
        }
        adapter.notifyItemChanged(index)
    }

    fun closeListCheckBox() {
        // The count, every check flag, the adapter mode, the choice view and the activity's choice
        // mode are all reset together, and the list gets one full refresh.
        adapter.selectedCount = 0
        records.asSequence()
                .filter { it.isChecked }
                .forEach {
                    it.isChecked = false
                }
        adapter.selectable = false
        adapter.notifyDataSetChanged()
        choiceView?.visibility = View.GONE
        // Forwarding is enabled again so that the next selection does not start out disabled.
        choiceView?.setChoiceForwardEnable(true)
        conversationActivity.setChoiceMode(false)
    }

    internal fun dismissSelectableText() {
        // The helper is dropped after being hidden, so the next long press builds a fresh one.
        selectableTextHelper?.apply {
            clearSelection()
            hide()
            selectableTextHelper = null
        }
    }

    protected fun isAtBottom(): Boolean {
        // An empty list counts as being at the bottom.
        val isEmpty = records.isEmpty()
        if (isEmpty) {
            return true
        }
        // Compares the last partly visible row with the adapter's last item.
        return scrollLayoutManager.findLastVisibleItemPosition() == (adapter.itemCount - 1)
    }

    override fun onRefresh() {
        // Pull refresh stays off during the reload. The result comes back through refreshLiveData
        // into onMessagesLoaded, which dismisses the loading dialog.
        setRefreshEnabled(false)
        records.clear()
        adapter.notifyDataSetChanged()
        showLoading()
        viewModel().refreshRecords()
    }

    @MainThread
    override fun onMessageReceived(vararg payloads: MessagePayload) {
        val payload = payloads.firstOrNull()
        if (payload != null) {
            val content = payload.message
            // A private-chat type 50001 message with status 100 from someone other than the user
            // shows the subclass's notice dialog before the rest is handled.
            if (ConversationHelper.isPrivateChat(payload.conversationType)
                    && payload.conversationId != ConversationHelper.getSelfUid()
                    && content.type == 50001
                    && content.bilateralRecallStatus == 100) {
                showOpenBrRecallNoticeDialog(payload)
            }
        }
        LogUtils.i("收到消息")
        viewModel().launchOnUi {
            actionPopup?.apply {
                if (isShowing) dismiss()
            }
            val isGroupType = ConversationHelper.isGroupChat(conversation.type)
            // A group that has not loaded its records only queues the messages in payloadList2 and
            // shows the new-message hint.
            if (isGroupType && !isLoaded()) {
                payloadList2.addAll(payloads)
                getView()?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.apply {
                    setText(R.string.you_have_new_news)
                }
                getView()?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.visibility = View.VISIBLE
                return@launchOnUi
            }
            val payloadList = arrayListOf<MessagePayload>()
            for (entry in payloads) {
                // The secret view keeps only burn messages. The normal view never adds a burn
                // message here; it only updates the title bar's burn hint, and both outcomes of
                // the elvis lead to continue.
                if (isLocked) {
                    if (!ConversationHelper.isBurnMessage(entry.message.metaFlag, entry.message.burnSeconds)) {
                        continue
                    }
                } else {
                    if (ConversationHelper.isBurnMessage(entry.message.metaFlag, entry.message.burnSeconds)) {
                        titleBar?.updateBurnHint() ?: continue
                        continue
                    }
                }
                LogUtils.i("收到消息1")
                // An audio message is marked as downloading when the fetcher already has its task,
                // and its recordRead flag is set to false.
                if (ConversationHelper.isAudioType(entry.message.type)) {
                    entry.isDownloading = AudioFetcher.hasTaskWithKey(entry.message.key)
                    entry.message.recordRead = false
                }
                val container = entry.message.notification
                val noticeMeta = container?.meta
                val flag = noticeMeta?.flag ?: -101
                // A flag 31 notification with coupon meta updates the claimer on the row it refers
                // to. A tip message is also shown in the horn layout.
                if (noticeMeta != null && flag == 31) {
                    val meta: CouponMeta? = NotificationContainer.of(noticeMeta)
                    if (meta != null) {
                        val index = indexOfHash(meta.hash)
                        if (index in 0..(records.size - 1)) {
                            records[index].message.giftGetter = meta.getter.uid
                            adapter.notifyItemChanged(index)
                        }
                    }
                } else if (entry.message.isTipMessage()) {
                    //增加滚动消息
                    inflateHornLayout()
                    getView()?.findViewById<HornLayout>(R.id.hornLayout)?.receiveHorn(entry)
                }
                // Type 50001 messages and messages from others are appended as they are.
                if (50001 == entry.message.type
                    || !ConversationHelper.isSelf(entry.message.uid)) {
                    payloadList.add(entry)
                    continue
                }
                // The user's own message usually echoes a row already in the list; when an own row
                // with that key exists, it is replaced in place instead of being appended twice.
                val itemIndex = lastIndexOfMessage(entry.message.key, true)
                if (itemIndex >= 0) {
                    records[itemIndex] = entry
                    adapter.notifyItemChanged(itemIndex)
                    onRecordsChanged()
                } else {
                    payloadList.add(entry)
                }
            }
            if (payloadList.isEmpty()) {
                return@launchOnUi
            }
            if (ConversationHelper.isPrivateChat(conversation.type)) {
                conversationActivity.updateReceiveState(false)
            }
            // The position is read before the new rows are added, so it reflects where the user
            // was.
            val atBottom = isAtBottom()
            records.addAll(payloadList)
            if (payloadList.size == 1) {
                adapter.notifyItemInserted(records.lastIndex)
                //收到消息 阅后即焚消息
                if (ConversationHelper.isPrivateChat(conversation.type) && isLocked) {
                    val payload1 = payloadList[0]
                    if (ConversationHelper.isBurnMessage(payload1.message.metaFlag, payload1.message.burnSeconds)) {
                        viewModel().onBurnMessageReceived(records.lastIndex)
                    }
                }
            } else {
                // Several rows are reported as one range. For example, 10 old rows plus 3 new give
                // start 10 and count 3.
                adapter.notifyItemRangeInserted(records.size - payloadList.size, payloadList.size)
            }
            if (atBottom) {
                scrollLayoutManager.scrollToPosition(records.lastIndex)
            } else {
                // The first batch received away from the bottom leaves the hint hidden. For
                // example, lastPosition becomes 1 and stays GONE, while the second batch makes it
                // 2 and shows it.
                if (lastPosition == 0) {
                    //代表第一次接收到新的消息
                    lastActionTime = payloadList.last().message.key
                }
                lastPosition++
                val scrollNewMsg = getView()?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)
                scrollNewMsg?.visibility = if (lastPosition <= 1) View.GONE else View.VISIBLE
            }
            onRecordsChanged()
        }
    }

    override fun onMenuFirstOpen() {
        // The qualified super call picks OnInputListener's implementation among the several
        // supertypes.
        super<ConversationInputLayout.OnInputListener>.onMenuFirstOpen()
    }

    protected fun requestByHashes(vararg hash: Long) {
        // Deletes the stored messages for the given keys. Rows in records are not touched here.
        viewModel().deleteRecords(*hash)
    }

    @MainThread
    override fun onMessageStatusChanged(hashKey: Long, status: Int) {
        // Only the user's own rows are searched, from the end. The payload refresh_send_status
        // lets the adapter rebind the status part of the row only.
        val index = lastIndexOfMessage(hashKey, true)
        if (index < 0) return
        records[index].message.sendStatus = status
        adapter.notifyItemChanged(index, "refresh_send_status")
    }

    protected fun loadByMid(midHash: Long, mid: ByteArray) {
        // Deletes the stored message by key and mid. The caller removes the row itself.
        viewModel().deleteMessage(midHash, mid)
    }
    protected lateinit var audioPlayer: AudioAutoLooper

    protected fun setReplyInputView(replyComponentView: ReplyInputView?) {
        this.replyInputView = replyComponentView
    }

    internal fun setRefreshEnabled(enable: Boolean) {
        // The flag and the refresh layout change together; when the view is gone, only the flag
        // changes.
        isLoadingHistory = enable
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            setEnableRefresh(enable)
        }
    }

    protected fun setTipsDialog(tipsDialog: TipsDialog?) {
        this.dialog = tipsDialog
    }

    @MainThread
    override fun onVoiceDownloadEnd(success: Boolean, midHash: Long, filePath: String?) {
        LogUtil.logInfo("==> voice download end. mid:$midHash, file:$filePath")
        // A voice file for a row that is no longer loaded is ignored.
        val index = indexOfHash(midHash)
        if (index == -1) return
        val v = records[index]
        // The local path is set only on success with a non-blank path. A failure still clears the
        // downloading flag.
        if (success && filePath != null && !filePath.isNullOrBlank()) {
            v.message.fileLocal = filePath
        }
        // The row is redrawn only when it had been marked as downloading.
        if (v.isDownloading) {
            v.isDownloading = false
            adapter.notifyItemChanged(index)
        }
    }

    @MainThread
    override fun onVoiceDownloadStart(midHash: Long) {
        LogUtil.logInfo("==> voice download start. mid:$midHash")
        val index = indexOfHash(midHash)
        if (index == -1) return
        val v = records[index]
        // Marks the row so that it draws as downloading until onVoiceDownloadEnd clears the flag.
        v.isDownloading = true
        adapter.notifyItemChanged(index)
    }

    override fun onBanned() {
        // The qualified super call picks OnInputListener's implementation of onBanned.
        super<ConversationInputLayout.OnInputListener>.onBanned()
    }

    protected fun setSelectableTextHelper(selectableTextHelper: SelectableTextHelper?) {
        this.selectableTextHelper = selectableTextHelper
    }

    override fun onBackgroundChanged(conversationType: Int, conversationId: Long, localPath: String) {
        // A change for another chat is ignored, and so is any change in a secret chat.
        if (conversation.type != conversationType ||
            conversation.id != conversationId
        ) return
        if (isSecretConversation()) return
        // The same path as last time does nothing, so repeated broadcasts do not reload the image.
        if (draftText == localPath) return
        draftText = localPath
        if (localPath.isNullOrBlank()) {
            view!!.findViewById<AppCompatImageView>(R.id.imgBackground).setImageBitmap(null)
            return
        }
        // Load the background off the main thread; drop it if the path changed meanwhile.
        SimpleAsyncTask.runFunctionWithOwner<Drawable?>(this, {
            // get() blocks, which is why this runs in the background task. The drawable is dropped
            // if the activity is finishing or if draftText has moved on to another path.
            val drawable = Glide.with(this).load(localPath).centerCrop().submit().get()
            if (drawable != null && !requireActivity().isFinishing && draftText == localPath && !draftText.isNullOrBlank()) drawable else null
        }, { drawable: Drawable? ->
            if (drawable != null) {
                view!!.findViewById<AppCompatImageView>(R.id.imgBackground).setImageDrawable(drawable)
            }
        })
    }

    @MainThread
    protected fun indexOfMessage(messageHash: Long, messageIsSelf: Boolean): Int {
        val currentUserId = currentUserId()
        for (i in records.indices) {
            val e = records[i].message
            if (messageIsSelf) {
                if (e.uid == currentUserId && e.key == messageHash) return i
            } else {
                if (e.uid != currentUserId && e.key == messageHash) return i
            }
        }
        return -1
    }

    @MainThread
    protected fun lastIndexOfMessage(messageHash: Long, messageIsSelf: Boolean): Int {
        val currentUserId = currentUserId()
        for (i in records.indices.reversed()) {
            val e = records[i].message
            if (messageIsSelf) {
                if (e.uid == currentUserId && e.key == messageHash) return i
            } else {
                if (e.uid != currentUserId && e.key == messageHash) return i
            }
        }
        return -1
    }

    protected fun showLoading() {
        tryLogged {
            // Nothing is shown once the activity is finishing.
            if (activity?.isFinishing == true) return@tryLogged

            getLoadingDialog()?.show()
        }
    }

    override fun onMenuClick(menuId: Int) {
        // The menu ids lead to pages whose results return through onActivityResult: 1 uses request
        // 188, 2 uses 117, 3 uses 107, and 4 uses 113 with result 114.
        when (menuId) {
            1 -> {
                MediaSelectorUtil.openGalleryFromFragment(this, 188)
            }
            2 -> {
                val postcard = ARouter.getInstance().build("/conversation/CameraActivity")
                Router.navigateForResult(this, postcard, 117)
            }
            3 -> {
                val postcard = ARouter.getInstance().build("/conversation/LocationNewActivity")
                    .withBoolean("intent_to_location_is_chat", true)
                Router.navigateForResult(this, postcard, 107)
            }
            4 -> {
                val bundle = ArouterUtils.SelectFriendsExtras(
                    conversation.id,
                    0,
                    false,
                    intArrayOf(),
                    true,
                    114
                )
                ArouterUtils.openSelectFriend(bundle, 113, this)
            }
            5 -> {
                SimpleUtils.requestCallPermission(conversation.id, 2)
            }
            6 -> {
                SimpleUtils.requestCallPermission(conversation.id, 1)
            }
            7 -> {
                // Without storage permission, the request runs first and prepareSelectFiles
                // follows only once it is granted.
                if (PermissionHelper.hasAllPermissions("STORAGE")) {
                    prepareSelectFiles()
                } else {
                    PermissionHelper.requestStoragePermission("", {
                        prepareSelectFiles()
                    })
                }
            }
            8 -> sendSpeak()
            9 -> {
                // The fragment registers on the bus under a tag that includes this chat's id;
                // onEvent handles the chosen coupons and unregisters.
                BusProxy.register(this, "bus_select_coupon" + conversation.id)
                ArouterUtils.openSelectCoupon(conversation.type, conversation.id)
            }
            10 -> {
                // Report the latest sender that is not the current user, else the chat target.
                val uid =
                    records.lastOrNull { m ->
                        !ConversationHelper.isSelf(m.message.uid)
                    }?.message?.uid
                        ?: conversation.id
                // uid 200 cannot be reported, and a toast is shown instead.
                if (uid == 200L) {
                    showToast(R.string.report_service_no_hint)
                    return
                }
                ArouterUtils.openReport(Qid.create(conversation.type, uid))
            }
            11 -> {
                ARouter.getInstance().build("/user/BubbleShopActivity")
                    .navigation()
            }
            12 -> {
                ArouterUtils.openCollect(Qid(conversation.type, conversation.id))
            }
            13 -> {
                onResumeRecords()
            }
            14 -> {
                ArouterUtils.openBatGameList()
            }
            15 -> {
                // The reward dialog opens only when the chat partner is in the user cache.
                viewModel().launchOnUiTryCatchPrintTrack {
                    val uDb = UserCache.getCached(conversation.id) ?: return@launchOnUiTryCatchPrintTrack
                    showRewardDialog(uDb)
                }
            }
            16 -> {
                ArouterUtils.openEnvelopesSend(conversation.id)
            }
        }
    }

    /**
     * 打赏对话框
     */
    fun showRewardDialog(uDb: UserTable, groupMemBundle: GroupMemberBundle? = null) {
        val context = requireContext()
        // A chosen amount is confirmed first; only a group chat sends its id as gid (0 in a private chat).
        val gid = if (ConversationHelper.isGroupChat(conversation.type)) conversation.id else 0L
        // The show name from groupMemBundle, or an empty string, goes to ShowRewardDialogAction
        // with the user and gid. The dialog is kept for onDestroy.
        val rewardDialog = RewardDialog(context, ShowRewardDialogAction(groupMemBundle?.showName ?: "", uDb, this, gid))
        this.rewardDialog = rewardDialog
        rewardDialog.show()
    }

    override fun onSelectedCountChanged(checkedCount: Int) {
        // For example, 9 checked rows keep the forward button enabled and 10 disable it.
        choiceView?.setChoiceForwardEnable(checkedCount <= maxForwardCount)
    }

    override fun onForwardSelected(messages: List<MessageContent>, forwardList: List<SelectedUser>, extraMessage: String) {
        // Nothing happens without both messages and targets. The loading dialog is dismissed by
        // onSendResult when forwardLiveData emits.
        if (messages.isEmpty() || forwardList.isEmpty()) return
        showLoading()
        // Only the last message's type decides: type 52 sends everything merged, and any other
        // type sends the messages one by one.
        if (messages.last().type == 52) {
            vmForward.startMergeRewardSendMessage(messages, forwardList, extraMessage, false)
        } else {
            vmForward.startOnByOneRewardSendMessage(messages, forwardList, extraMessage)
        }
    }

    @MainThread
    internal fun indexOfHash(hash: Long): Int {
        // Searches from the end, so the newest row with the key is found first. Returns -1 when no
        // row has it.
        var i: Int = records.lastIndex
        while (i >= 0) {
            if (records[i].message.key == hash) return i
            i--
        }
        return -1
    }

    override fun onBubbleFileReady(isSender: Boolean, bubbleId: Long) {
        val indexList = ArrayList<Int>()
        for (index in 0..records.size - 1) {
            // tryOrNull covers an index that is gone because the list shrank during the loop.
            val record = tryOrNull { records[index] }
            // A row matches on the bubble id and on its side: own rows for the sender's bubble,
            // other users' rows otherwise.
            if (record != null && record.message.bubbleId == bubbleId && ConversationHelper.isSelf(record.message.uid) == isSender) indexList.add(index)
        }
        if (indexList.isEmpty()) return
        indexList.sort()
        // The notifications are posted to the UI thread, so this callback may arrive on another
        // thread.
        UiUtil.runOnUiThread { indexList.forEach { adapter.notifyItemChanged(it) } }
    }

    @MainThread
    override fun onUrlParsed(result: HtmlUtil.UrlQueryResult) {
        // Results for another chat's query key are ignored.
        if (result.query.key != Qid.keyOf(conversation.type, conversation.id)) return
        viewModel().launchOnUiTryCatch({
            // Takes the last type 1 row whose text equals the URL exactly. No match gives -1,
            // which the range check rejects.
            val url = records.indexOfLast {
                1 == it.message.type && it.message.textMsgContent == result.query.url
            }

            if (url in 0..(records.size - 1)) {
                records[url].message.urlThumb = result.thumb
                adapter.notifyItemChanged(url)
            }
        }, {})
    }
    private var mLastPos = 0
    private var mLastActionTime: Long = 0
    private var mTipsDialog: com.dorlarix.basic.view.dialog.TipsDialog? = null
    private var mTipsDialog2: TipsDialog? = null
    // The same manager as layoutManager, which the first commit's scrolling code uses.
    internal val scrollLayoutManager: ScrollLinearLayoutManager get() = layoutManager

    /**
     * 收到消息通知后刷新对应消息
     */
    @MainThread
    override fun onNotificationReceived(
        isSelf: Boolean,
        mid: ByteArray,
        meta: NotificationContainer,
    ) {
        // The row is looked up by the mid's hash on the side given by isSelf; when it is missing,
        // nothing changes.
        val index = indexOfMessage(Mid.parse(mid).hash, isSelf)
        if (index == -1) {
            return
        }
        val messageContent = records[index].message
        if (messageContent.isTipMessage()) {
            val hornLayout = view?.findViewById<HornLayout>(R.id.hornLayout)
            hornLayout?.removeHorns(messageContent.key)
        }
        // The row turns into a type 50003 notification in place, keeping its position. Any horn it
        // had is removed first.
        messageContent.type = 50003
        messageContent.notification = meta
        adapter.notifyItemChanged(index)
    }

    override fun onScorePacketReceived(packet: PbMeta.MsgMetaContentScorePacket) {
        // The send is posted 200 ms later on the UI thread.
        ThreadUtils.postToUiThreadDelayed(200L) {
            viewModel().sendRpMessage(packet)
        }
    }

    protected fun collectPayloadPairs(): Array<Pair<Int, MessageContent>> {
        // Pairs come in ascending index order, so onDelete walks them in reverse to remove rows.
        val messagePayloadPairs = mutableListOf<Pair<Int, MessageContent>>()
        for (i in records.indices) {
            val messagePayload = records[i]
            if (messagePayload.isChecked) {
                messagePayloadPairs.add(Pair(i, messagePayload.message))
            }
        }
        return messagePayloadPairs.toTypedArray()
    }

    /**
     * 搜索用户信息
     */
    protected fun openSearchPage(uid: Long, searchType: Int) {
        // Called by openMetaCard with search type 1024 for non-group cards.
        ArouterUser.jumpUserInfoByCheckForceHindSendMsg(uid, searchType)
    }

    /**
     * 加载数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The adapter and the layout manager are attached before the argument is read, so the list
        // is wired even if there is no conversation.
        adapter = ConversationAdapter(requireContext(), Glide.with(this), viewModel().viewModelScope)
        adapter.setConversationAdapterItemListener(this)
        val conversationList = requireView().findViewById<RecyclerView>(R.id.conversationList)
        // Rows still on the list when the page closes are recycled too, so recycle() drops their
        // listeners; releaseRecycledViews in onDestroy reaches only the pool.
        scrollLayoutManager.recycleChildrenOnDetach = true
        conversationList.layoutManager = scrollLayoutManager
        conversationList.adapter = adapter
        val conversation = arguments?.getParcelable<Conversation>("conversation")
        // Without the conversation argument, the method stops here and conversation stays unset,
        // so no records or listeners are set up.
        if (conversation == null) {
            return
        }
        this.conversation = conversation
        // From here on, the processor delivers this chat's message events to the fragment. Any
        // system notification for the chat is cancelled.
        ConversationMessageProcessor.getInstance().addUiListener(conversation.type, conversation.id, this)
        ConversationMessageProcessor.getInstance().notification?.cancel(
            this.conversation.type,
            this.conversation.id
        )
        val texts = HtmlUtil
        val qid = Qid.keyOf(this.conversation.type, this.conversation.id)
        // URL previews for this chat's query key come back through onUrlParsed.
        texts.addParseUrlCallback(qid, this)
        initRecordData()
        // Type 2 chats get no screenshot listener. The isInitialized check keeps a second initData
        // from creating another one.
        if (2 != this.conversation.type && !::screenshotManager.isInitialized) {
            if (PermissionHelper.hasAllPermissions("STORAGE")) {
                screenshotManager = ScreenshotManager(requireContext())
                screenshotManager.setOnScreenshotListener(this)
            } else {
                PermissionHelper.requestStoragePermission(
                    UiUtil.getString2(R.string.read_cd_permission_hint),
                    granted = {
                        screenshotManager = ScreenshotManager(requireContext())
                        screenshotManager.setOnScreenshotListener(this)
                    },
                    denied = {
                        showToast(R.string.read_cd_permission_hint)
                    },
                    always = {
                        showToast(R.string.always_read_sd_permission)
                    }
                )
            }

        }
    }

    /**
     * 切换会话
     */
    open fun updateConversation(intent: Intent?) {
        // A missing conversation, or one equal to the view model's current target, changes
        // nothing.
        val conversation = intent?.getParcelableExtra<Conversation>("conversation") ?: return
        if (conversation.id == viewModel().targetId && conversation.type == viewModel().chatType) {
            return
        }
        val texts = HtmlUtil
        val qid1 = Qid.keyOf(this.conversation.type, this.conversation.id)
        // The old chat's URL and processor registrations are removed before conversation changes,
        // because both are keyed by its type and id.
        texts.removeParseUrlCallback(qid1, this)
        ConversationMessageProcessor.getInstance().removeUiListener(this.conversation.type, this.conversation.id, this)
        this.conversation = conversation
        ConversationMessageProcessor.getInstance().addUiListener(conversation.type, conversation.id, this)
        // Audio from the old chat is stopped before the records are rebuilt for the new one.
        if (::audioAutoLooper.isInitialized) {
            audioAutoLooper.cleanUpWaitPlayAudios()
            audioAutoLooper.stopPlayingItem()
        }
        val qid2 = Qid.keyOf(conversation.type, conversation.id)
        texts.addParseUrlCallback(qid2, this)
        initRecordData()
        // The subclass hook runs after the records and the audio looper have been reset.
        onRecordsDetached()
    }

    /**
     * 表情点击
     */
    override fun onPicEmotionClick(emotion: PicEmotion) {
        when (emotion.type) {
            1 -> {
                viewModel().sendEmotionMessage(ConversationHelper.buildPicSticker(emotion))
            }

            2 -> {//猜点数游戏
                // nextInt(6) + 1 gives 1 to 6, and this goes out as share content 8.
                val dice = PbShare.RGDice.newBuilder().setRd(Random().nextInt(6) + 1).build()
                viewModel().share(ShareContent(8, dice.toByteArray()))
            }

            3 -> {// 石头剪刀布
                val rps =
                    PbShare.RGRockPaperScissors.newBuilder().setRd(Random().nextInt(3) + 1).build()
                viewModel().share(ShareContent(9, rps.toByteArray()))
            }
        }
    }

    override fun initListener() {
        val manager = ConversationSettingBroadcaster
        // These registrations are removed in onDestroy.
        manager.addBackgroundSettingListener(this)
        manager.addHornListener(this)

        FileFetcher.addEndListener(this)

        BubbleWrapperCache.addBubbleListener(this)

        val scrollUnread = view?.findViewById<AppCompatTextView>(R.id.scrollUnread)
        if (scrollUnread != null) {
            scrollUnread.prepareView()
            scrollUnread.singleClick {
                // Jumps to mLastPos, the first unread position kept by
                // unreadPositionChangedAction.
                requireView().findViewById<RecyclerView>(R.id.conversationList).scrollToPosition(mLastPos)
            }
        }

        val scrollNewMsg = view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)
        if (scrollNewMsg != null) {
            scrollNewMsg.prepareView()
            scrollNewMsg.singleClick {
                requireView().findViewById<RecyclerView>(R.id.conversationList).scrollToPosition(records.size -1)
            }
        }
        // Both tips use listeners that are given an 800 ms value and this fragment.
        binding.tvUnreadTip.apply { prepareView(); setOnClickListener(RecordsDetachedClickListener(this, 800L, this@ConversationFragment)) }
        binding.tvBottomTip.apply { prepareView(); setOnClickListener(EditRecordClickListener(this, 800L, this@ConversationFragment)) }

        requireView().findViewById<RecyclerView>(R.id.conversationList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any open message menu closes as soon as the list moves.
                    actionPopup?.dismiss()
                    if (dx > 0) {
                        return
                    }
                    // In selection mode, scrolling with dy below zero while the first fully
                    // visible row is under 10 loads older records. hasPendingAction stops a second
                    // load until the page arrives.
                    if (isSelectionMode() && !hasPendingAction && dy < 0
                        && scrollLayoutManager.findFirstCompletelyVisibleItemPosition() < 10) {
                        this@ConversationFragment.onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
                    }
                    onRecordsScrolled(dy)
                    onSelectionChanged(dy)
                }
            })
        // The auto-send button is hidden but still wired to sendAutoMessage.
        requireView().findViewById<View>(R.id.autoSend).visibility = View.GONE
        (requireView().findViewById<View>(R.id.autoSend) as Button).setOnClickListener { view ->
            sendAutoMessage(view)
        }
    }

    protected fun getLastPosition(): Int {
        return mLastPos
    }

    override fun onRecordAudioOpen() {
        // The subclass builds the dialog, and it is kept in mTipsDialog.
        mTipsDialog = obtainBilateralRecallDialog()
        mTipsDialog?.show()
    }

    @MainThread
    override fun onFileDownloadEnded(ok: Boolean, task: FileTask, file: File?) {
        // Failed downloads and downloads for another chat are ignored.
        if (!ok || file == null) {
            return
        }
        if (conversation.type != task.conversationType || conversation.id != task.conversationLong) {
            return
        }
        var position: Int = indexOfHash(task.key)
        if (position in 0..(records.size - 1)) {
            // An original file sets originalLocal with the file's size, path and name; other files
            // set mediaLocal. Rows without media meta stay unchanged.
            if (task.isOriginal) {
                records[position].message.mediaMeta?.media?.originalLocal = (MetaFileInfo(
                    file.length(),
                    file.absolutePath,
                    file.name))
            } else {
                records[position].message.mediaMeta?.media?.mediaLocal = file.absolutePath
            }
            adapter.notifyItemChanged(position)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {

        // The refresh layout is flipped with scaleY -1, and the header and footer titles are
        // flipped again, so their text reads upright inside the flipped layout.
        requireView().findViewById<ClassicsFooter>(R.id.footer).findViewById<View>(InternalClassics.ID_TEXT_TITLE).scaleY = -1F
        requireView().findViewById<ClassicsHeader>(R.id.header).findViewById<View>(InternalClassics.ID_TEXT_TITLE).scaleY = -1F
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.scaleY=-1F

        // Pull refresh stays off until a load turns it on.
        setRefreshEnabled(false)

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setScrollBoundaryDecider(ConversationRefreshSBDAdapterImpl())
        refreshLayout.setOnMultiPurposeListener(ConversationRefreshFooterStateListener{
            dismissSelectableText()
        })

        val recycler = requireView().findViewById<RecyclerView>(R.id.conversationList)
        // Thirty rows are cached, and the item animator is removed, so notified rows change at
        // once without animation.
        recycler.setItemViewCacheSize(30)
        recycler.setHasFixedSize(false)
        recycler.setupRecycler()
        recycler.itemAnimator = null
        // The same listener instance is removed in onDestroy.
        recycler.addOnLayoutChangeListener(layoutChangeListener)
        recycler.setOnTouchListener { view, event ->
            handleTouchEvent(view, event)
        }
        if (UiUtil.isDarkMode(requireContext())) {
            // In dark mode, the background image is drawn at 30 percent opacity.
            requireView().findViewById<AppCompatImageView>(R.id.imgBackground).alpha = 0.3f
        }
    }

    protected fun getLastMsgId(): Long {
        return lastActionTime
    }

    protected fun getMaxDisplayCount(): Int {
        return maxAttachCount
    }

    /**
     * @Event InputView监听事件
     */
    override fun onInputExtended() {
        // Opening the input shows the newest row and leaves multi-select mode if it is on.
        requireView().findViewById<RecyclerView>(R.id.conversationList).scrollToPosition(records.lastIndex)
        if (isAdapterSelectable()) {
            closeListCheckBox()
        }
    }

    /**
     * @Event 备注消息
     */
    override fun onCommentGroupNote(payload: MessagePayload, quote: Quote?) {
        // Opens a reply in note mode for an existing note, with the given quote.
        onReply(payload, isNote = true, isCreateNote = false, quote = quote)
    }

    @MainThread
    override fun onMessageSentStatus(
        code: Long,
        hash: Long,
        newMid: Mid?,
        msgPayload: MessagePayload?,
    ) {
        LogUtil.logDebug("==> onMessageSentStatus. hash:$hash")
        // Only the user's own rows are searched for the old hash, from the end.
        val position = lastIndexOfMessage(hash, true)
        if (position >= 0) {
            val payload = records[position]
            // Success needs code 200 and a non-empty new mid. The row then gets sendStatus 0 and
            // the new key and mid, and ExpiringMessageManager moves its timer from the old key to
            // the new one.
            if (code == 200L && newMid != null && newMid.originalData.isNotEmpty()) {
                payload.message.sendStatus = 0
                payload.message.key = newMid.hash
                payload.message.mid = newMid.originalData
                ExpiringMessageManager.updateMessageId(hash, payload.message.key)
                // A confirmed type 4097 message is shown in the horn layout, and the stored horn
                // count is raised off the main thread.
                if (payload.message.type == 4097) {
                    inflateHornLayout()
                    view?.findViewById<HornLayout>(R.id.hornLayout)?.receiveHorn(payload)
                    val myUid = ApiDelegate.getUserId()
                    val sendTime: Long = newMid.time
                    AsyncTaskExecutors.getBoundedExecutor().execute { updateGroupHornCount(myUid, sendTime) }
                }
            } else {
                // Any other code, or a missing mid, marks the row with sendStatus 2.
                payload.message.sendStatus = 2
            }
            adapter.notifyItemChanged(position, "refresh_send_status")
        } else {
            // When no row exists for the hash, a confirmed payload is appended, unless it is null
            // or has burn seconds.
            if (code == 200L && newMid != null && newMid.originalData.isNotEmpty()) {
                if (msgPayload == null || msgPayload.message.burnSeconds > 0) {
                    return
                }
                records.add(msgPayload)
                adapter.notifyItemInserted(records.lastIndex)
            }
        }
    }

    override fun onHornReceived(content: String) {
        // Empty content is ignored; otherwise the send is posted 200 ms later.
        if (content.isEmpty()) {
            return
        }
        ThreadUtils.postToUiThreadDelayed(200L) {
            sendHornContent(content)
        }
    }

    /** A horn goes out as share content 2, whose meta is the text in UTF-8 as the horn view reads it. */
    private fun sendHornContent(content: String) {
        viewModel().share(ShareContent(2, content.toByteArray(Charsets.UTF_8)))
    }
    private var historyLoaded = false
    private var initialized = false

    override fun onRecordFinished(path: String, mills: Long) {
        LogUtil.logInfo("==> onVoiceRecordFinish. path:$path, mills:$mills")
        // Milliseconds become whole seconds by integer division; for example, 2999 gives 2.
        viewModel().sendAudioMessage(path, (mills / 1000).toInt())
    }

    override fun getLayoutId(): Int = R.layout.fragment_conversation_layout

    internal fun isSelectionMode(): Boolean = choiceEnabled

    protected fun hasLoadedHistory(): Boolean = historyLoaded

    protected fun isInitialized(): Boolean = initialized

    protected fun currentUserId(): Long = ApiDelegate.getUserId()

    @MainThread
    override fun onContentClick(position: Int) {
        // Any text selection is cleared before the position is checked.
        dismissSelectableText()
        if (position < 0 || position > records.size - 1) return
        val content = records[position].message
        when (content.type) {
            2, 3 -> onVisionItemClicked(position)
            16, 4096 -> {
                content.shareContent ?: return
                // Only share id 1 holding a coupon gift is handled; other shares of these types do
                // nothing.
                val oneShare = 1 == checkNotNull(content.shareContent).id
                if (oneShare) {
                    val uid = content.uid
                    val bizShare = checkNotNull(content.shareContent).obtainMessage()
                    if (bizShare !is PbPayment.ShareCouponGift) return
                    val id = Qid(conversation.type, conversation.id)
                    // A gift already claimed opens no dialog; only the unbinding card genre then
                    // opens the VIP page with value 10.
                    if (content.giftGetter > 0) {
                        if (bizShare.coupon.genre == PbPayment.CouponGenre.CG_UnBinding_Card) {
                            ArouterUtils.openVipPage(10)
                            return
                        }
                        return
                    }
                    // The cached dialog is dropped, so getCouponShareDialog builds a fresh one for
                    // this click.
                    couponShareDialog?.dismiss()
                    couponShareDialog = null
                    getCouponShareDialog().showWithData(
                        content.mid, content.key, id, content.uid, content.giftGetter, content.time,
                        bizShare
                    ) { getter, giftShare ->
                        if (ConversationHelper.isSelf(getter)) {
                            // The view model receives the gift only when the current user is the
                            // claimer.
                            viewModel().receiveCouponGift(uid, content.mid, giftShare)
                        }
                        // The row is looked up again by key, because the list may have changed
                        // while the dialog was open.
                        val position = indexOfHash(content.key)
                        if (position >= 0) {
                            records[position].message.giftGetter = getter
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            52 -> {
                ArouterUtils.openMidDetail(content.originalContent ?: return)
            }
            5 -> {
                val location = content.mediaMeta?.location ?: return
                ArouterUtils.openNavigationMap(
                    location.latitude, location.longitude,
                    location.name, location.addr
                )
            }
            7 -> {
                val record = FileRecord(
                    conversation.type, content.mid, content.key, content.mediaMeta?.media?.original,
                    content.fileLocal, content.copyFile
                )
                ARouter.getInstance().build("/conversation/FileDetailActivity")
                    .withParcelable("conversation_meta", record).navigation()
            }

            6 -> openMetaCard(position, content)
            9 -> SimpleUtils.requestCallPermission(conversation.id, content.voipType)
            1025 -> SimpleUtils.requestCallPermission(conversation.id, content.voipType)
            4098 -> {
                val share = content.shareContent?.obtainMessage()
                if (share is PbShare.SEGameShare) {
                    // flags 1 opens the game in ShotScreen; any other value opens it in
                    // PortraitScreen.
                    val type = when (share.flags) {
                        1 -> PbGame.GameScreenType.ShotScreen
                        else -> PbGame.GameScreenType.PortraitScreen
                    }
                    val center = PbGame.GameCenter.newBuilder()
                        .setUrl(share.url)
                        .setDesc(share.description)
                        .setIcon(share.icon)
                        .setName(share.title)
                        .setId(0)
                        .setScreen(type).build()
                    ArouterUtils.openGame(center)
                }

            }
            53 -> {
                val share = content.shareContent?.obtainMessage() ?: return
                if (share is PbShare.SECircleShare) {
                    toCircleDetail(share.gid, share.cid)
                }
            }
            // onItemClicked runs inside the view model's coroutine.
            54 ->
                viewModel().launch { onItemClicked(content) }
            50002 -> {
                ARouter.getInstance().build("/base/WebActivity")
                    .withString("url", "https://help.example/helpcenter/html/help.html")
                    .navigation()
            }
            else -> {}
        }
        // The log reads records[position] after the click was handled.
        LogUtil.logInfo("==> onItemClicked. position:$position, payload:${records[position]}")
    }

    override fun onDelete() {
        tryLogged {
            val choice = collectPayloadPairs()
            // Nothing is deleted when no row is checked.
            if (choice.isEmpty()) return@tryLogged
            val hashes = mutableListOf<Long>()
            // Remove from the end so the remaining indices stay valid
            choice.reversed().forEach {
                hashes += it.second.key
                records.removeAt(it.first)
            }
            // Expiry timers are cancelled only in private chats. The stored messages are deleted
            // by key, and closeListCheckBox's full refresh redraws the list after the removals.
            if (ConversationHelper.isPrivateChat(conversation.type)) {
                ExpiringMessageManager.cancelExpiring(*hashes.toLongArray())
            }
            requestByHashes(*hashes.toLongArray())
            closeListCheckBox()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each LiveData of the view model feeds one handler of this fragment; the observers follow
        // the fragment's lifecycle.
        viewModel().refreshLiveData.observe(this) { onMessagesLoaded(it) }
        viewModel().loadMoreLiveData.observe(this) { onHistoryLoaded(it) }
        viewModel().unreadPosition.observe(this) { onUnreadPositionChanged(it) }
        viewModel().noticeRecordLiveData.observe(this) { onItemChangedEvent(it) }
        viewModel().showLoadingLiveData.observe(this) { onHideLoading(it) }
        // The end of a coupon send also just dismisses the loading dialog.
        viewModel().ldSendCouponFinish.observe(this) { onHideLoading(it) }
        viewModel().bottomState.observe(this) { onBottomStateChanged(it) }
        vmForward.forwardLiveData.observe(this) { onSendResult(it) }
    }

    /**
     * Only the chat in front takes the answer: the view models are app-wide, so a chat opened next
     * would get the last chat's answer as it opens.
     */
    protected fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@ConversationFragment) { if (isResumed) onChanged(it) }

    fun isAdapterSelectable() = adapter.selectable
    override fun onFilePicked(path: String) {
        // A picked path is handled as a screenshot: any non-empty path makes the view model send a
        // screenshot message.
        onScreenshotTaken(path)
    }

    override fun onSend(text: String, appoints: ArrayList<Appoint>?) {
        // Below API 29, without the fixed flag or the phone state permission, the dialog is shown
        // first and the text is sent from its callback. Otherwise the text goes out at once.
        if (Build.VERSION.SDK_INT < 29 && !SpHoldHelper.isFixedPhoneStatePermission
            && !PermissionHelper.hasAllPermissions("android.permission.READ_PHONE_STATE")
        ) {
            PhoneStatePermissionDialog
                .show2(requireActivity()) {
                    sendTextWithReply(text, appoints)
                }
            return
        }
        sendTextWithReply(text, appoints)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Older records come back through loadMoreLiveData into onHistoryLoaded.
        viewModel().loadMoreRecords()
    }

    fun resetListState() {
        conversationActivity.setChoiceMode(true)
        // selectedCount starts at 1, because both callers check one row before calling.
        adapter.selectedCount = 1
        adapter.selectable = true
        adapter.notifyDataSetChanged()
        clearChoiceState()
        choiceView?.visibility = View.VISIBLE
    }

    /** Attaches the choice view if missing and re-enables forwarding for the fresh selection. */
    private fun clearChoiceState() {
        ensureChoiceView()
        choiceView?.setChoiceForwardEnable(true)
    }

    override fun onSave() {
        // Nothing happens when no row is checked.
        val selected = collectPayloadPairs()
        if (selected.isEmpty()) return
        val selectedContents = mutableListOf<MessageContent>()
        for (selection in selected) {
            val content = selection.second
            // A single burn message in the selection stops the whole save with a toast and leaves
            // multi-select.
            if (content.burnSeconds > 0) {
                showToastRes(R.string.burn_msg_cannot_trans_or_save)
                closeListCheckBox()
                return
            }
            // Only types 2 and 3 are saved; other types are passed over without a message.
            if (2 == content.type || 3 == content.type) {
                selectedContents.add(content)
            }
        }
        if (selectedContents.isEmpty()) {
            showToastRes(R.string.multiple_choice_save_hint)
        } else {
            ConversationSaveFileProcessor.saveMessageFiles(
                conversation.type, conversation.id, selectedContents
            )
        }
        closeListCheckBox()
    }

    override fun onMessageReply(payload: MessagePayload) {
        // A missing note, an empty note id or an empty latest list opens nothing.
        val nid = payload.message.noteMessageContent?.noteId ?: emptyBytes()
        if (nid.isNullOrEmpty() || payload.message.noteMessageContent == null)
            return
        val content = payload.message.noteMessageContent!!
        val latest = content.latest
        if (latest.isEmpty()) return
        // The group id is parsed from the mid of the first entry in latest (its receiver, as the
        // merged record's note opens it). The check above guarantees that entry exists.
        val mid = IdUtils.parseMid(latest.first().mid).tid
        // The group info's member-help flag is used when the subclass has group info; without it,
        // the value is true unless the conversation is temporary.
        val help = getGroupInfo()?.isGroupMemberHelp() ?: !conversation.isTemporary
        ArouterUtils.openGroupNoteDetail(
            mid, nid,
            payload.message.noteMessageContent?.floor ?: 0, payload.message, help
        )
    }

    override fun onMessageLongClick(payload: MessagePayload) {
        when (payload.message.type) {
            // Type 10 replies as a note, type 51 creates a note, and other types get a plain
            // reply.
            10 -> {
                onReply(payload, true, false)
            }
            51 -> {
                onReply(payload, true, true)
            }
            else -> onReply(payload)
        }
    }

    protected val conversationActivity: ConversationActivity
        get() {
            // Throws NullPointerException when detached and ClassCastException when the host is
            // another activity, so callers must only use it while attached to a
            // ConversationActivity.
            activity ?: throw NullPointerException(
                "Parent activity be null. or fragment not detached activity."
            )

            if (activity !is ConversationActivity) {
                throw ClassCastException(
                    "${
                        (activity ?: throw IllegalStateException("Required value was null.")).javaClass.simpleName
                    } can't cast ConversationActivity.class"
                )
            }

            return activity as ConversationActivity
        }

    fun requireConversationActivity(): ConversationActivity = conversationActivity

    /**
     * Jump marks of the unread and new-message tips; 0 means no pending jump.
     */
    protected var scrollIndex = 0
    protected var recordTimestamp = 0L
    protected var newMessageCount = 0
    protected var newMessageId = 0L

    /**
     * Index of the record whose message key is [key], or -1 when it is not loaded.
     */
    internal fun findMessageIndexById(key: Long): Int = records.indexOfFirst { it.message.key == key }

    /**
     * Views of fragment_conversation_layout, bound on each read so it follows the current view.
     */
    val binding: FragmentConversationLayoutBinding
        get() = FragmentConversationLayoutBinding.bind(requireView())

    private var lastTimestamp = 0L

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Location result: a missing intent, location or item ends the handler without
            // sending.
            107 == requestCode && 108 == resultCode -> {
                data ?: return
                val locationParam = data.getParcelableExtra<ShareLocation>(
                    "intent_to_result_location"
                ) ?: return
                val shareLocationItem = locationParam.item ?: return
                viewModel().sendLocationMessage(
                    shareLocationItem.latitude,
                    shareLocationItem.longitude,
                    shareLocationItem.title,
                    shareLocationItem.address
                )
            }

            113 == requestCode && 114 == resultCode -> {
                data ?: return
                val contacts =
                    data.getParcelableExtra<Contacts>("extra_contact") ?: return
                // The card marks a group contact with 3 and a user contact with 1, and takes the
                // current server time.
                val cardMetaCard = MetaCard(
                    contacts.id,
                    viewModel().currentUserId,
                    ServerSync.currentServerTime(),
                    contacts.batIdx,
                    contacts.name,
                    contacts.headImg,
                    if (contacts.isGroup) 3 else 1
                )
                viewModel().sendCardMessage(cardMetaCard)
            }

            -1 == resultCode && 188 == requestCode -> {
                // Gallery result from PictureSelector.
                val result: MutableList<LocalMedia?>? = PictureSelector.obtainSelectorList(data)
                if (result.isNullOrEmpty()) return

                val images: MutableList<ImageExtra> = ArrayList()
                val videos: MutableList<VideoExtra> = ArrayList()
                // 30 * 1024 * 1024 is 31457280 bytes. Larger files, null entries, entries without
                // a path and entries without a MIME type are skipped silently.
                val maxCapacity: Long = 30 * 1024 * 1024
                result.forEach { media ->
                    if (media == null || media.size > maxCapacity) return@forEach
                    val path = media.realPath ?: ""
                    if (path.isEmpty()) return@forEach

                    var type = media.mimeType
                    // A missing MIME type is worked out from the path. A type that is neither
                    // image nor video is skipped.
                    if (type.isNullOrEmpty()) {
                        type = FileFormatUtils.getMimeType(path)
                    }

                    LogUtil.logDebug("==> Media. path:${path}, mimeType:${type}")
                    if (type.isNullOrEmpty()) return@forEach
                    when {
                        FileFormatUtils.isImageMimeType(type) -> {
                            images.add(ImageExtra(path, Size(media.width, media.height), media.isOriginal))
                        }

                        FileFormatUtils.isVideoMimeType(type) -> {
                            videos.add(
                                VideoExtra(
                                    path,
                                    "",
                                    Size(media.width, media.height),
                                    media.duration.toInt() / 1000,
                                    media.isOriginal
                                )
                            )
                        }
                    }
                }

                if (images.isEmpty() && videos.isEmpty()) {
                    showToast(R.string.not_support_format_or_url_empty)
                    return
                }

                // Images and videos count together toward the limit; for example, 4 images and 2
                // videos give 6, and both sends get true.
                val alreadyCount = images.size + videos.size
                val multipleLimit = alreadyCount >= maxAttachCount
                if (images.isNotEmpty()) viewModel().sendImageMessage(images, multipleLimit)
                if (videos.isNotEmpty()) viewModel().sendVideoMessage(videos, multipleLimit)
            }

            -1 == resultCode && 117 == requestCode -> {
                val path = data?.getParcelableExtra<CameraResult>("CameraResult") ?: return
                val fileUrl = path.getFileUrl() ?: return
                // Camera result type 1 sends an image with the original flag false; type 2 sends a
                // video with the flag true. Other types send nothing.
                if (1 == path.getType()) {
                    viewModel().sendImageMessage(
                        listOf(ImageExtra(fileUrl, Size(path.getWidth(), path.getHeight()), false))
                    )
                } else if (2 == path.getType()) {
                    val videoExtra = VideoExtra(
                        fileUrl,
                        "",
                        Size(
                            path.getWidth(),
                            path.getHeight()
                        ),
                        path.getDuration(), true
                    )
                    viewModel().sendVideoMessage(listOf(videoExtra))
                }
            }

            119 == requestCode && 120 == resultCode -> {
                val list =
                    data?.getParcelableArrayListExtra<Appoint>("conversation_appoint")
                if (list.isNullOrEmpty()) return
                // The stopwatch is reset, and the chosen users are appended to the appoints
                // already in the input.
                stopwatch.reset()
                conversationActivity.insertAppoint(list.toTypedArray(), append = true)
            }

            123 == requestCode && -1 == resultCode -> {
                val filePathList = data?.getParcelableArrayListExtra<FileData>("result_file_path")
                    ?: return
                if (filePathList.isEmpty()) return
                viewModel().sendFileMessage(filePathList, filePathList.size >= maxAttachCount)
            }

            // Whatever the outcome of the all-files access request, the picker opens.
            maxSelectCount == requestCode -> openFilePicker()

            118 == requestCode && 126 == resultCode -> {
                val list =
                    data?.getParcelableArrayListExtra<Appoint>("conversation_appoint_circle")
                if (list.isNullOrEmpty()) return
                val content =
                    data.getStringExtra("conversation_appoint_circle_content")
                        ?: return
                // Goes through onSend, so the phone state check also applies to this text.
                onSend(content, list)
            }
        }
    }

    override fun onDestroy() {
        // Cleanup order: bus, dialogs and popup, horn layout, recycled views, notification span
        // listeners, view model, setting listeners, list listeners, audio, global listeners, then
        // the text selection and the permission dialog.
        tryLogged {
            BusProxy.unregister(this)

            rewardDialog?.dismiss()
            rewardDialog = null
            secondTipsDialog?.dismiss()
            secondTipsDialog = null
            actionPopup?.dismiss()
            actionPopup = null
            confirmDialog?.release()
            confirmDialog = null
            tipsDialog?.release()
            tipsDialog = null
            expireTipsDialog?.release()
            expireTipsDialog = null
            couponShareDialog?.dismiss()
            couponShareDialog = null
            envelopeOpenDialog?.dismiss()
            envelopeOpenDialog = null
            dialog?.release()
            dialog = null
            alertDialogRef?.get()?.dismiss()
            alertDialogRef?.clear()
            alertDialogRef = null
            bottomPushDialog?.dismiss()
            bottomPushDialog = null
            remindTimeDialog?.dismiss()
            remindTimeDialog = null
            remindTaskDialog?.release()
            remindTaskDialog = null

            view?.findViewById<HornLayout>(R.id.hornLayout)?.destroy()

            if (this::adapter.isInitialized) {
                adapter.releaseRecycledViews(
                    view?.findViewById<RecyclerView>(R.id.conversationList)?.recycledViewPool
                )
            }

            // Click listeners are cleared from each notification span, so the spans of the records
            // keep no callbacks once the screen is gone.
            if (this::records.isInitialized) {
                for (messagePayload in records) {
                    val notification = messagePayload.message.notification ?: continue
                    val span = notification.span ?: continue
                    span.resetSpanClickListener()
                }
            }

            viewModel().clearMessageSentBroadcast()
            // Wrapped on its own so the view model's clear() is kept apart from the listener removals that
            // follow.
            tryLogged(ClearViewModelAction(this))
            ConversationSettingBroadcaster.removeBackgroundSettingListener(this)
            ConversationSettingBroadcaster.removeHornListener(this)

            view?.findViewById<ViewGroup>(R.id.conversationList)
                ?.removeOnLayoutChangeListener(layoutChangeListener)
            view?.findViewById<RecyclerView>(R.id.conversationList)
                ?.removeOnScrollListener(pauseLoadImageListener)

            // The looper is unregistered and its playback stopped only when it was created.
            if (this::audioAutoLooper.isInitialized) {
                AudioPlayStateChangedBroadcaster.removeListener(audioAutoLooper)
                audioAutoLooper.cleanUpWaitPlayAudios()
                audioAutoLooper.stopPlayingItem()
            }

            BubbleWrapperCache.removeBubbleListener(this)
            FileFetcher.removeEndListener(this)
            // These removals read conversation, which is set only when initData found its
            // argument.
            HtmlUtil.removeParseUrlCallback(Qid.keyOf(conversation.type, conversation.id), this)
            ConversationMessageProcessor.getInstance().removeUiListener(conversation.type, conversation.id, this)

            dismissSelectableText()
            PhoneStatePermissionDialog.dismissDialog()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen pauses, and screenshot watching stops until onResume.
        ConversationAudioPlayer.stopAndNotify()
        if (this::audioAutoLooper.isInitialized) {
            audioAutoLooper.cleanUpWaitPlayAudios()
            audioAutoLooper.stopPlayingItem()
        }
        if (this::screenshotManager.isInitialized) {
            screenshotManager.stopListening()
        }
    }

    override fun onResume() {
        super.onResume()
        // Screenshot watching resumes only when the manager was created. The chat's system
        // notification is cancelled on every resume.
        if (this::screenshotManager.isInitialized) {
            screenshotManager.startListening()
        }
        val instance = ConversationMessageProcessor.instance
        instance.notification?.cancel(conversation.type, conversation.id)
        onResume2()
    }

    override fun onCreateGroupNote(payload: MessagePayload, quote: Quote?) {
        // Opens a reply that creates a note, with the given quote.
        onReply(payload, true, true, quote)
    }

    @MainThread
    override fun onReceiptStatusChanged(isSelf: Boolean, mid: ByteArray, status: Int) {
        // The row is found by the id composed from the mid, on the side given by isSelf.
        val index = lastIndexOfMessage(IdUtils.composeId(mid), isSelf)
        if (index == -1) return
        if (!isSelf) {
            records[index].message.receiptStatus = status
        } else {
            records[index].message.receiptStatus = status
        }

        adapter.notifyItemChanged(index)
        // In a single chat, status 2 on an own message is also copied to every other own sent row
        // (sendStatus 0) whose status differs.
        if (!ConversationHelper.isGroupChat(conversation.type) && isSelf && 2 == status) {
            // Mark the other own sent messages with the same status, then refresh them
            run {
                val data: ArrayList<Int> = ArrayList()
                records.forEachIndexed { i, payload ->
                    if (payload.message.uid != currentUserId()) return@forEachIndexed
                    if (payload.message.sendStatus != 0) return@forEachIndexed
                    if (payload.message.receiptStatus != status) {
                        records[i].message.receiptStatus = status
                        data.add(i)
                    }
                }
                data
            }.let { payload ->
                if (payload.isNotEmpty()) {
                    // One range covers the first to the last changed index, including unchanged
                    // rows in between; for example, changes at 3, 7 and 9 give start 3 and count
                    // 7.
                    adapter.notifyItemRangeChanged(
                        payload.first(),
                        payload.last() - payload.first() + 1,
                        "refresh_received_status"
                    )
                }
            }
        }
    }

    override fun onContentDoubleClick(position: Int) {
        // Only type 1 rows open the magnifier.
        if (position < 0 || position > records.size - 1) return
        val content = records[position].message
        if (1 != content.type) return
        ArouterUtils.openTextMagnifier(content.textMsgContent)
    }

    override fun onScreenshotTaken(absolutePath: String?) {
        // The path is only checked for being non-empty and logged; the view model builds the
        // message.
        if (absolutePath.isNullOrEmpty()) return
        viewModel().sendScreenShotMessage()
        LogUtil.logWtf("==> onScreenShot. path:$absolutePath")
    }

    val titleBar: ConversationTitleBar?
        get() {
            // Reads through conversationActivity, so it throws when the fragment is not attached
            // to a ConversationActivity.
            return conversationActivity.titleBar
        }

    /**
     * Every record and send call in this class goes through this, so a subclass should return the
     * same instance on each call.
     */
    abstract fun viewModel(): ConversationRecordViewModel

    private var vipLimitDialog: com.dorlarix.basic.view.dialog.TipsDialog? = null
    private var text: String = ""

    abstract fun onRecordsCleared()

    open fun onDataReady() {}

    open fun showOpenBrRecallNoticeDialog(payload: MessagePayload) {
    }

    open fun showBilateralRecallNoticeDialog(pair: Pair<MessagePayload, MessagePayload?>) {
    }

    fun onNotExistGroup() {
    }

    override fun onStatusClick(position: Int) {
        // Nothing happens while the fragment is not active, or while the resend dialog is already
        // showing.
        if (!isActive) return
        if (null == dialog) {
            dialog = lazyResendDialog()
        }
        if (dialog?.isShowing == true) return
        pendingIndex = position
        dialog?.show()
    }

    protected fun removeMessageAt(position: Int) {
        // Indices outside 0 to size minus 1 are ignored.
        if (position < 0 || position > viewModel().records.size - 1) {
            return
        }
        // The record is removed and the adapter notified before the resend, so the list and
        // adapter already agree when the view model reacts.
        val payload = viewModel().records.removeAt(position)
        adapter.notifyItemRemoved(position)
        viewModel().resendMessageByAdapterPosition(payload)
    }

    override fun onScrollToBottom() {
        // Nothing happens when the fragment has no activity, is detached or is not added.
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
        // The chosen rows come with their indices, and the bottom sheet decides how they are
        // forwarded.
        val pairs: Array<Pair<Int, MessageContent>> = collectPayloadPairs()
        if (pairs.isEmpty()) {
            return
        }
        showRewardSortDialog(pairs)
    }

    open fun isScrollToEndEnabled(): Boolean {
        return true
    }

    protected fun scrollToBottom() {
        // When the last row is still not fully visible after the first scroll, for example while
        // layout is still settling, a second scroll follows 300 ms later.
        scrollLayoutManager.scrollToPosition(records.lastIndex)
        if (scrollLayoutManager.findLastCompletelyVisibleItemPosition() < records.lastIndex) {
            (view?.findViewById<View>(R.id.conversationList) as RecyclerView).postDelayed({
                scrollLayoutManager.scrollToPosition(records.lastIndex)
            }, 300L)
        }
    }

    open fun toCircleDetail(gid: Long, cid: Long) {

    }

    /**
     * 点击底部提示（回到底部/回到记录），由 [EditRecordClickListener] 调用
     */
    open fun onEditRecord() {
    }

    override fun onMessageEdited(payload: MessagePayload) {

    }

    override fun onEmotionLongClick(emotion: Emotion) {
        viewModel().sendEmotionMessage(ConversationHelper.buildEmojiSticker(emotion))
    }

    fun onSubViewClick(position: Int) {

    }

    open fun refreshHeader() {}

    @MainThread
    override fun onUserInfoChanged(vararg users: UserTable) {
        if (users.isEmpty()) return
        for (user in users) {
            // The current user's own info is skipped.
            if (currentUserId() == user.uid) {
                continue
            }
            if (!ConversationHelper.isGroupChat(conversation.type)) {
                // In a single chat, the chat with id 200 is left out. Only the partner's rows get
                // the new user, and the method returns after one full refresh, so later users in
                // the array are not handled.
                if (conversation.id == 200L) {
                    continue
                }
                if (conversation.id == user.uid) {
                    val payloads = records.filter { it.message.uid == user.uid }
                    for (message in payloads) {
                        message.message.user = user
                    }
                    adapter.notifyDataSetChanged()
                    return
                }
                continue
            }
            for (payload in records.indices) {
                val message = records[payload]
                if (message.message.uid != user.uid) {
                    continue
                }
                // In groups, a row is redrawn only when the shown user data differ; the payload
                // refresh_user_info limits the rebind.
                if (!user.equalsShow(message.message.user)) {
                    message.message.user = user
                    adapter.notifyItemChanged(payload, "refresh_user_info")
                }
            }

        }
    }

    open fun onRecordsScrolled(dy: Int) {}

    open fun onMenuOptionClick(menu: ConversationMenu.Option, payload: MessagePayload, viewHolder: MessageContentViewHolder) {

    }

    abstract fun onRecordsDetached()

    open fun onLayoutChanged() {
    }

    open fun getGroupInfo(): GroupInfoTable? {
        return null
    }

    protected fun inflateHornLayout() {
        tryOrNullLogged {
            // Nothing is set up while an older page is loading.
            if (hasPendingAction) return@tryOrNullLogged
            view?.findViewById<HornLayout>(R.id.hornLayout)?.setAnonymous(viewModel().anonymousId)
            view?.findViewById<HornLayout>(R.id.hornLayout)?.setOnHornClickListener { serialMsgHash ->
                // 点击喇叭时候寻找到对应的消息并跳转过去
                val index = indexOfHash(serialMsgHash)
                if (records.isCollectionIndexInRange(index)) {
                    view?.findViewById<RecyclerView>(R.id.conversationList)?.smoothScrollToPosition(index)
                }
            }
            view?.findViewById<HornLayout>(R.id.hornLayout)?.visibility = View.VISIBLE
            setHornVisible(true)
        }
    }

    fun sendSpeak() {
        // When horns are not allowed locally, a dialog explains it and nothing else happens.
        if (!com.dorlarix.basic.utils.SpUserHelper.isHornAllowed()) {
            vipLimitDialog?.dismiss()
            vipLimitDialog = null
            vipLimitDialog = DialogUtils.buildSpeakDisabledDialog(requireContext()).apply { show() }
            return
        }
        viewModel().launch {
            // A user who may not send more horns gets a toast if SVIP, otherwise a VIP limit
            // dialog. Only when sending is allowed does the create page open.
            if (!UserHelper.allowSendHorn()) {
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

    /**
     * initRecordData takes this list as records, so it must be mutable.
     */
    abstract fun getRecordList(): List<MessagePayload>

    /**
     * onRecordAudioOpen shows the dialog built here.
     */
    abstract fun obtainBilateralRecallDialog(): com.dorlarix.basic.view.dialog.TipsDialog

    /**
     * getOptionMenusByPayload checks this before it adds RECALL.
     */
    abstract fun canRecall(payload: MessagePayload): Boolean

    fun onHornIdVisible(hash: Long) {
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

    /** Hooks the chat screens override; the base does nothing. */
    open fun onRecordsLoaded() {}
    open fun onResumeRecords() {}
    open fun onBindRecords() {}
    open fun onUnbindRecords() {}
    open fun onBindRecordsEmpty() {}
    open fun onResume2() {}
    open fun registerListeners() {}
    open fun registerSettingListeners() {}
    open fun canShowPopup(): Boolean = true
    open fun canSpeak(): Boolean = true
    open fun hasAdminPermission(): Boolean = false
    open fun isGroupAdmin(): Boolean = false
    open fun onSettingClick() {}
    open fun onGroupTitleClick() {}
    open fun onSpeakerClick() {}
    open fun onCircleClick() {}
    open fun onNotifyClick() {}
    open fun onNotifyClickDetail() {}
    open fun onGroupVoteQueryRecords() {}
    open fun onGroupAnonymous(anonymousId: Long) {}
    open fun onIsolate(isolate: Boolean) {}
    open fun onReplyClick(payload: MessagePayload) {}
    override fun onVoteClick(payload: MessagePayload) {}
    override fun onVoteDetailsClick(payload: MessagePayload) {}
    open fun onOnVoipMsgReceiveOrRefresh(payload: MessagePayload) {}
    open fun onPayloadSelected(payload: MessagePayload) {}
    open fun onPayloadUpdated(payload: MessagePayload) {}
    open fun onPayloadCleared(payload: MessagePayload) {}
    open fun appendPayload(payload: MessagePayload) {}
    open fun onMessageRemoved(messageKey: Long) {}
    open fun onSelectionChanged(position: Int) {}
    open fun onIndexChanged(index: Int) {}
    open fun onUnreadCountChanged(unreadCount: Int) {}
    open fun onBurnTimeSelected(burnSeconds: Int) {}
    open fun onRecordsChanged() {}

    /** Closes the message menu and any text selection before a reply starts. */
    private fun dismissPopups() {
        actionPopup?.dismiss()
        dismissSelectableText()
    }

    /** Loads the latest page of records again. */
    protected fun reloadMessages() {
        viewModel().refreshRecords()
    }

    /** False while a group chat has not loaded its records; arrivals wait in [payloadList2]. */
    open fun isLoaded(): Boolean = true

    /** Messages that arrived while the records were not loaded. */
    internal val payloadList2 = mutableListOf<MessagePayload>()

    /** Burn-after-reading (secret) view: only burn messages are taken into the list. */
    protected val isLocked: Boolean
        get() = isSecretConversation()

    private var expireTipsDialog: TipsDialog? = null

    /** Rows the app adds to this chat (notices, tips, auto-replies) go in as received ones. */
    override fun onMessagesAdded(vararg messages: MessagePayload) = onMessageReceived(*messages)

    // Conversation-layer callbacks this screen takes no action on.
    override fun isInForeground(): Boolean = isShowingNow()
    override fun canSendMessage(): Boolean = true
    override fun onSessionStart() {}
    override fun onReconnected() {}
    override fun onBytesReceived(bytes: ByteArray) {}
    override fun onMessageSending(message: MessagePayload) {}
    override fun onMessageUpdated(messageId: Long, isSuccess: Boolean, payload: MessagePayload) {}
    override fun onMessageDeleted(messageId: Long) {}
    override fun onMessageRead(messageId: Long) {}
    override fun onProgressUpdate(mid: Long, progress: Int) {}
    override fun onGroupNoticeChanged(isForwarded: Boolean, groupId: Long, notice: String?) {}
    override fun onVoiceDataReceived(decrypt: Boolean, data: ByteArray, imageId: Int) {}
    override fun onTextReceived(text: String) {}

    // List and input events this screen takes no action on, or hands to its own handlers.
    override fun onItemLongClick(position: Int) {}
    override fun onSelectClick(position: Int) {}
    override fun onReadClick(position: Int) {}
    override fun onAvatarClick(position: Int) {}
    override fun onInputStateChanged() {}
    override fun onMenuInflated() {}
    override fun onClean() {}
    override fun onMediaClick(position: Int, mediaMeta: com.dorlarix.basic.bean.serialize.MediaMeta) =
        onVisionItemClicked(position)

    /** Selects the message and enters multi-select, as the CHOICE menu option does. */
    override fun onMessageSelect(item: MessagePayload) {
        // The row is found by identity; one that is no longer listed does nothing.
        val index = records.lastIndexOf(item)
        if (index < 0) return
        records[index].isChecked = true
        resetListState()
    }
    private var hornVisible = true

    /** False while an older page is shown: new records are then not appended but reloaded. */
    fun isHornVisible() = hornVisible

    fun setHornVisible(visible: Boolean) {
        hornVisible = visible
    }

    /**
     * The list got shorter (keyboard or a panel opened): the last record is kept in sight.
     */
    private fun onListLayoutChanged(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The scroll is posted, so it runs after the new size is laid out. For example, bottom
        // changing from 1800 to 1200 scrolls, while a list that grows does not.
        if (bottom < oldBottom && isScrollToEndEnabled()) view.post { scrollToBottom() }
    }

    /**
     * Forwards the chosen messages merged into one chat record; the current chat is left out of
     * the targets, as in [forwardMessages].
     */
    internal fun forwardChosenItems(messages: List<MessageContent>) {
        // Groups pass their id in the first slot and single chats pass their uid in the second,
        // with 0 in the other.
        if (ConversationHelper.isGroupChat(conversation.type)) {
            ArouterUtils.forwardMergeMessages(messages, conversation.id, 0L)
        } else {
            ArouterUtils.forwardMergeMessages(messages, 0L, conversation.id)
        }
    }
}
