package com.calnevio.conversation.conversation.frag

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.VersionUpdateUtil
import com.calnevio.base.view.dialog.BottomPushDialog
import com.calnevio.base.view.dialog.RemindTimeDialog
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.dialog.CouponShareDialog
import com.calnevio.conversation.conversation.dialog.EnvelopeOpenDialog
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.AudioPlayStateChangedBroadcaster
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.viewmodel.ForwardViewModel
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.horn.HornLayout
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.im.PbTypes
import java.lang.ref.WeakReference

abstract class ConversationFragment : VisibleMvvmFragment(),
    OnLoadMoreListener,
    OnRefreshListener,
    ConversationUiListener,
    ConversationBackgroundSettingListener,
    ConversationAdapter.OnConversationAdapterItemListener,
    ConversationInputLayout.OnInputListener, FileFetcher.FileDownloadEndListener,
    BubbleWrapperCache.OnBubbleDownloadListener, UserInfoBroadcast, OnScreenshotListener,
    HtmlUtil.ParseUrlCallback, ConversationImageLoadedBus.OnLoadedListener,
    ConversationChoiceView.OnChoiceListener, ReplyInputView.OnReplyComponentCleanListener,
    BusProxy.OnBusEvent, ConversationHornListener {
    protected lateinit var audioAutoLooper: AudioAutoLooper
    protected lateinit var adapter: ConversationAdapter
    private lateinit var screenshotManager: ScreenshotManager
    private var rewardDialog: RewardDialog? = null
    private var envelopeOpenDialog: EnvelopeOpenDialog? = null
    private var isInitialized = false
    private val lazySecond by lazy { Stopwatch() }
    private val vmForward by viewModels<ForwardViewModel>()
    private var couponShareDialog: CouponShareDialog? = null
    private var choiceView: ConversationChoiceView? = null
    private var replyInputView: ReplyInputView? = null
    private var bottomPushDialog: BottomPushDialog? = null
    private var tipsDialog: TipsDialog? = null
    private var secondTipsDialog: TipsDialog? = null
    private var remindTimeDialog: RemindTimeDialog? = null
    private var remindTaskDialog: TipsDialog? = null
    private var tipsDialog3: TipsDialog? = null
    private var extraTipsDialog: TipsDialog? = null
    private var alertDialogRef: WeakReference<AlertDialog>? = null
    private var pendingIndex = 0
    protected lateinit var records: MutableList<MessagePayload>
    protected var isFlagged = false

    // Scrolls to the latest message when the layout shrinks by more than the system bars (keyboard shown).
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (oldBottom > bottom && adapter.itemCount != 0 && oldBottom - bottom > Math.max(BarUtils.k(), BarUtils.i())) {
            onKeyboardShown()
            val elapsed = keyboardStopwatch.elapsed()
            // A stopwatch reading from 1 to 1999 ms skips the scroll, so repeated shrink passes
            // within about two seconds scroll only once; a reading of 0 does not skip.
            if (elapsed in 1L..1999L) return@OnLayoutChangeListener
            keyboardStopwatch.restart()
            // The scroll waits 100 ms and checks visibility again, because the page may be hidden
            // before the delayed action runs.
            requireView().findViewById<RecyclerView>(R.id.conversationList).postDelayed({
                if (isPageVisible()) {
                    requireView().findViewById<RecyclerView>(R.id.conversationList)
                        .scrollToPosition(records.lastIndex)
                }
            }, 100L)
        }
    }

    /**
     * Opens the file picker, asking for all-files access first where needed.
     */
    private fun prepareSelectFiles() {
        // This channel skips the all-files access dialog and opens the picker directly.
        if (VersionUpdateUtil.isGoogleChannel()) {
            openFilePicker()
            return
        }
        if (PermissionHelper.hasAllFilesAccess()) {
            openFilePicker()
            return
        }
        // Any earlier permission dialog is dismissed first, so only one is showing.
        alertDialogRef?.get()?.dismiss()
        // The dialog is held weakly, so this field never keeps it alive. A false result opens the
        // picker without all-files access. A true result requests access and falls back to the
        // picker when that request call returns false.
        alertDialogRef = WeakReference(DialogUtils.createStoragePermissionDialog(requireContext()) { result ->
            if (!result) {
                launchFilePicker(this)
            } else {
                if (!PermissionHelper.requestAllFilesAccessFromFragment(
                        this,
                        getMaxSelectCount(this)
                    )
                ) {
                    launchFilePicker(this)
                }
            }
        })
        alertDialogRef?.get()?.show()
    }

    /**
     * The dialog is created on first use and reused afterwards.
     */
    private fun getCouponShareDialog(): CouponShareDialog {
        val refCache = couponShareDialog
        if (refCache != null) return refCache
        return CouponShareDialog(requireContext()).also { couponShareDialog = it }
    }

    private fun getEnvelopeOpenDialog(): EnvelopeOpenDialog {
        val refCache = envelopeOpenDialog
        if (refCache != null) return refCache
        return EnvelopeOpenDialog(requireContext()).also { envelopeOpenDialog = it }
    }

    private fun doForward(result: List<MessageContent>) {
        // Filtering works on a copy, so items can be removed while the original list is iterated.
        // Only items whose isNotGameShare() is true are kept.
        val filtered = mutableListOf<MessageContent>().also { it.addAll(result) }
        for (item in result) {
            if (!item.isNotGameShare()) {
                filtered.remove(item)
            }
        }
        // If every item was filtered out, a toast is shown and choice mode stays active.
        if (filtered.isEmpty()) {
            showToastRes(R.string.forward_content_empty)
            return
        }
        // Group chats pass the target id in the third argument and single chats in the second; the
        // unused id is 0.
        if (conversation.isGroup()) {
            ArouterUtils.forwardMessagesToChat(filtered, 0L, conversation.targetId())
        } else {
            ArouterUtils.forwardMessagesToChat(filtered, conversation.targetId(), 0L)
        }
        exitChoiceMode()
    }

    /**
     * Unlike doForward, this neither filters the messages nor leaves choice mode.
     */
    private fun forwardMessages(messages: ArrayList<MessageContent>) {
        if (messages.isEmpty()) {
            showToastRes(R.string.forward_content_empty)
            return
        }
        if (conversation.isGroup()) {
            ArouterUtils.forwardMessages(messages, 0L, conversation.targetId())
        } else {
            ArouterUtils.forwardMessages(messages, conversation.targetId(), 0L)
        }
    }

    /**
     * Returns null before the view exists or when the root is not a ConstraintLayout.
     */
    private fun getConstraintRootLayout(): ConstraintLayout? {
        val root = view ?: return null
        if (root !is ConstraintLayout) return null
        return root
    }

    /**
     * The choice view is attached only once. If the root is not a ConstraintLayout, the field
     * stays null and the next call retries.
     */
    private fun ensureChoiceView() {
        if (choiceView != null) return
        choiceView = getConstraintRootLayout()?.let { ConversationChoiceView.attach(requireContext(), it, requireView().findViewById(R.id.refreshLayout), this) }
    }

    private fun sendTextWithReply(result: String, appoints: ArrayList<Appoint>?) {
        val replyMessage = replyInputView?.replyMessage
        // A reply is sent only when the reply view exists, holds a message and is visible.
        // Otherwise plain text is sent.
        if (replyInputView != null && replyMessage != null && replyInputView?.visibility == View.VISIBLE) {
            // Note messages are replied to through the group note path.
            if (!replyMessage.isNote()) {
                viewModel().sendReplyMessage(TextExtra(result, appoints), replyMessage)
            } else {
                viewModel().sendGroupNoteMessage(TextExtra(result, appoints), replyMessage)
            }
            // The reply bar is hidden after sending, and the activity is told the reply state
            // changed.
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
        // Recall changes the list, so the new-message and unread hints are hidden.
        view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.visibility = View.GONE
        view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility = View.GONE
        // Single chat
        if (!ConversationHelper.isGroupChat(recalledMessage.getConversationType())) {
            // Status 1 appends the notice and reports a changed pair with no partner. Status 3
            // only appends. Any other status replaces the recalled message in place.
            when (recalledMessage.messageValue.bilateralRecallStatus) {
                1 -> {
                    viewModel().messageList.add(recalledMessage)
                    adapter.notifyItemInserted(viewModel().messageList.indexOf(recalledMessage))
                    onMessagePairChanged(recalledMessage to null)
                }

                3 -> {
                    viewModel().messageList.add(recalledMessage)
                    adapter.notifyItemInserted(viewModel().messageList.indexOf(recalledMessage))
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
        // An explicit iterator allows removal during the loop. Keys of removed special notices are
        // collected so their horns can be dropped too.
        with(records.iterator()) {
            while (hasNext()) {
                val next = next()
                if (next.messageValue.uid == executor) {
                    remove()
                    if (next.messageValue.isSpecialNotice()) {
                        notifyKeys.add(next.messageValue.key)
                    }
                }
            }
        }
        view?.findViewById<HornLayout>(R.id.hornLayout)?.removeHorns(*notifyKeys.toLongArray())
        records.add(recalledMessage)
        // Removals can fall anywhere in the list, so the whole list is refreshed rather than
        // single positions.
        adapter.notifyDataSetChanged()
    }

    private var lastPosition: Int = 0

    private var isLoadingHistory = false

    protected fun initRecordData() {
        // The list must be assigned before setContents and the looper, because both take this same
        // list instance.
        records = getPayloadList()
        adapter.setContents(records)
        audioAutoLooper = AudioAutoLooper(conversation.type(), conversation.targetId(), records, scrollLayoutManager, adapter)
        AudioPlayStateChangedBroadcaster.addListener(audioAutoLooper)
        // Secret conversations never load a chat background.
        if (isSecretConversation()) return
        SimpleAsyncTask.runFunctionWithOwner(this, {
            // A stored user background takes precedence. Otherwise the group or peer background is
            // read on the worker, and a missing value becomes an empty string.
            val userBg = SpHoldHelper.TagUserBg
            if (TextUtils.isEmpty(userBg)) {
                val bgUrl =
                    if (ConversationHelper.isGroupChat(conversation.type())) Dao.groupDao?.getGroupInfo(
                        conversation.targetId()
                    )?.background
                    else Dao.userDao?.getByUid(conversation.targetId())?.background
                bgUrl.orEmpty()
            } else {
                userBg
            }
        }, {
            // A finishing activity means the result is dropped without touching views.
            if (requireActivity().isFinishing) return@runFunctionWithOwner
            // A blank URL clears any previous background image.
            if (it.isNullOrBlank()) {
                requireView().findViewById<AppCompatImageView>(R.id.imgBackground).setImageBitmap(null)
                return@runFunctionWithOwner
            }
            val builder: RequestBuilder<Drawable> = Glide.with(this)
                .load(it)
                .j()
            builder.into(requireView().findViewById<ImageView>(R.id.imgBackground))
        })
    }

    @MainThread
    override fun onBRSentStatus(
        success: Boolean,
        extra: RecallExtra,
        recallNotification: MessagePayload?
    ) {
        // Failed recalls and recalls without a notification leave the list untouched.
        if (!success || recallNotification == null) return
        val conversationType = conversation.type()
        val singleType = ConversationHelper.isPrivateChat(conversationType)
        if (singleType) {
            when (recallNotification.messageValue.bilateralRecallStatus) {
                // Statuses 0 and 2 replace the recalled message in place and hide the scroll
                // hints. Any other status appends the notice at the end and scrolls to it.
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
            if (extra.isAll()) {
                // Recalling everything resets the list to a single default record, and the notice
                // appended below follows it. All horns are cleared as well.
                records.clear()
                records.add(
                    ConversationHelper.buildDefaultRecord(
                        conversation.type(),
                        conversation.targetId()
                    )
                )
                view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.scrollUnread)?.visibility =
                    View.GONE
                view?.findViewById<HornLayout>(R.id.hornLayout)?.clearAll()
            } else {
                val role: PbTypes.GroupRole? = extra.executed
                when {
                    // When the executed role is another user, their messages and horns are
                    // removed. A missing role or the current user falls through to removing the
                    // current user's messages.
                    role != null && !ConversationHelper.isSelf(role.id) -> {
                        // Someone else was targeted: drop their messages and horns
                        val notifyKeys = mutableListOf<Long>()
                        with(records.iterator()) {
                            while (hasNext()) {
                                val next = next()
                                if (next.messageValue.uid == role.id) {
                                    if (next.messageValue.isSpecialNotice()) {
                                        notifyKeys.add(next.messageValue.key)
                                    }
                                    this.remove()
                                }
                            }
                        }
                        view?.findViewById<HornLayout>(R.id.hornLayout)?.removeHorns(*notifyKeys.toLongArray())
                    }
                    else -> {
                        // The current user id is read once, before the loop.
                        val then = currentUserId
                        val iterator = records.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().messageValue.uid == then) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
            // In the group branches the notice is always appended after the removals, followed by
            // a full refresh.
            records.add(recallNotification)
            adapter.notifyDataSetChanged()
        }
    }

    protected fun checkConversationList() {
        viewModel().checkConversationListHasThisId()
    }
}
