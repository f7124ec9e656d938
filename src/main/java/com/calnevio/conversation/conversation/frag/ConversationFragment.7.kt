package com.calnevio.conversation.conversation.frag

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.emotion.PicEmotion
import com.calnevio.base.ext.prepareView
import com.calnevio.base.ext.setupRecycler
import com.calnevio.base.ext.singleClick
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.fetcher.FileTask
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Qid
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.impl.ConversationRefreshFooterStateListener
import com.calnevio.conversation.conversation.impl.ConversationRefreshSBDAdapterImpl
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.horn.HornLayout
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.thread.ThreadUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbShare
import java.io.File
import java.util.Random
import kotlin.Pair

/**
 * 会话基础Fragment，作为基类。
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

    protected lateinit var messagePayloads: MutableList<MessagePayload> // 消息列表
    protected lateinit var conversation: Conversation // 会话
    private var mLastPos = 0
    private var mLastActionTime: Long = 0
    /**
     * Subclasses can read the flag, but only this class can change it.
     */
    protected var isLoadingHistory: Boolean = false
        private set
    private var mTipsDialog: TipsDialog? = null
    private var mTipsDialog2: TipsDialog? = null
    private lateinit var screenShotManager: ScreenshotManager
    private val maxAttachCount: Int = 0

    private var pendingIndex: Int = 0

    private var choiceView: ConversationChoiceView? = null // 多选view
    private var replyInputView: ReplyInputView? = null // 回复view

    protected lateinit var audioAutoLooper: AudioAutoLooper

    protected lateinit var adapter: ConversationAdapter
    protected val scrollLayoutManager: ScrollLinearLayoutManager by lazy {
        ScrollLinearLayoutManager(requireContext())
    }

    //弹窗菜单列表
    protected val actionPopup: GridActionPopup? by lazy {
        GridActionPopup(requireContext())
    }
    private var dialog: TipsDialog? = null

    // 列表高度变小（如弹出键盘）时滚动到最后一条
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom && ::messagePayloads.isInitialized) {
            view?.findViewById<RecyclerView>(R.id.conversationList)?.scrollToPosition(messagePayloads.lastIndex)
        }
    }

    /**
     * 收到消息通知后刷新对应消息
     */
    @MainThread
    override fun onNotificationReceived(
        isSelf: Boolean,
        mid: ByteArray,
        meta: NotificationContainer,
    ) {
        // An unknown message leaves the list unchanged.
        val index = indexOfMessage(IdUtils.hashMid(mid), isSelf)
        if (index == -1) {
            return
        }
        val messageContent = messagePayloads[index].messageValue
        // Horns are removed using the message key before the type and notification overwrite the
        // content.
        if (messageContent.isSpecialNotice) {
            val hornLayout = view?.findViewById<HornLayout>(R.id.hornLayout)
            hornLayout?.removeHorns(messageContent.key)
        }
        messageContent.type = 50003
        messageContent.notification = meta
        adapter.notifyItemChanged(index)
    }

    override fun onScorePacketReceived(packet: PbMeta.MsgMetaContentScorePacket) {
        // The score packet is sent 200 ms later on the UI thread, not inside this callback.
        ThreadUtils.postOnUiDelayed(200L) {
            sendScorePacket(packet)
        }
    }

    /**
     * Each checked message is returned together with its list position at the time of the call.
     */
    protected fun collectPayloadPairs(): Array<Pair<Int, MessageContent>> {
        val messagePayloadPairs = mutableListOf<Pair<Int, MessageContent>>()
        for (i in messagePayloads.indices) {
            val messagePayload = messagePayloads[i]
            if (messagePayload.isChecked2) {
                messagePayloadPairs.add(Pair(i, messagePayload.messageValue))
            }
        }
        return messagePayloadPairs.toTypedArray()
    }

    /**
     * 搜索用户信息
     */
    protected fun openSearchPage(uid: Long, searchType: Int) {
        ArouterUser.jumpUserInfoByCheckForceHindSendMsg(uid, searchType)
    }

    /**
     * 加载数据
     */
    override fun initData() {
        super.initData()
        adapter = ConversationAdapter(requireContext(), getGlideRequestManager(), viewModel().viewModelScope)
        adapter.setConversationAdapterItemListener(this)
        val conversationList = requireView().findViewById<RecyclerView>(R.id.conversationList)
        conversationList.layoutManager = scrollLayoutManager
        conversationList.adapter = adapter
        // The adapter and layout manager are attached before this check, so with no "conversation"
        // argument the list stays empty and the conversation property stays uninitialized.
        val conversation = arguments?.getParcelable<Conversation>("conversation")
        if (conversation == null) {
            return
        }
        this.conversation = conversation
        ConversationMessageProcessor.getInstance().notificationHandler?.cancel(
            this.conversation.type,
            this.conversation.id
        )
        val texts = HtmlUtil
        val qid = Qid.keyOf(this.conversation.type, this.conversation.id)
        texts.addParseUrlCallback(qid, this)
        initConversationState()
        // Type 2 conversations get no screenshot listener, and the isInitialized check keeps a
        // second call from creating another manager.
        if (2 != this.conversation.type && !::screenShotManager.isInitialized) {
            if (PermissionHelper.hasAllPermissions("STORAGE")) {
                screenShotManager = ScreenshotManager(requireContext())
                screenShotManager.setOnScreenshotListener(this)
            } else {
                PermissionHelper.requestStoragePermission(
                    UiUtil.getString2(R.string.read_cd_permission_hint),
                    onGranted = {
                        screenShotManager = ScreenshotManager(requireContext())
                        screenShotManager.setOnScreenshotListener(this)
                    },
                    onDenied = {
                        showToast(R.string.read_cd_permission_hint)
                    },
                    onDeniedForever = {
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
        val conversation = intent?.getParcelableExtra<Conversation>("conversation") ?: return
        // Switching to the conversation that is already shown does nothing.
        if (conversation.id == viewModel().getConversationId() && conversation.type == viewModel().getConversationType()) {
            return
        }
        val texts = HtmlUtil
        // The old callback key has to come from the current conversation before it is replaced
        // below.
        val qid1 = Qid.keyOf(this.conversation.type, this.conversation.id)
        texts.removeParseUrlCallback(qid1, this)
        this.conversation = conversation
        // The looper may not be set up yet, so pending and playing audio are cleared only when it
        // exists.
        if (::audioAutoLooper.isInitialized) {
            audioAutoLooper.cleanUpWaitPlayAudios2()
            audioAutoLooper.clearPlayingState()
        }
        val qid2 = Qid.keyOf(conversation.type, conversation.id)
        texts.addParseUrlCallback(qid2, this)
        initConversationState()
        onListRefreshed()
    }

    /**
     * 表情点击
     */
    override fun onPicEmotionClick(emotion: PicEmotion) {
        when (emotion.type) {
            1 -> {
                viewModel().sendEmotionMessage(ConversationHelper.buildPicStickerContent(emotion))
            }

            2 -> {//猜点数游戏
                // nextInt(6) + 1 gives a die value from 1 to 6, for example 0 becomes 1 and 5
                // becomes 6.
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

    override fun initEvent() {
        super.initEvent()
        val manager = ConversationSettingBroadcaster
        manager.addBackgroundSettingListener(this)
        manager.addHornListener(this)

        FileFetcher.addDownloadEndListener(this)

        BubbleWrapperCache.addBubbleListener(this)

        val scrollUnread = view?.findViewById<AppCompatTextView>(R.id.scrollUnread)
        if (scrollUnread != null) {
            scrollUnread.prepareView()
            scrollUnread.singleClick {
                requireView().findViewById<RecyclerView>(R.id.conversationList).scrollToPosition(mLastPos)
            }
        }

        val scrollNewMsg = view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)
        if (scrollNewMsg != null) {
            scrollNewMsg.prepareView()
            scrollNewMsg.singleClick {
                requireView().findViewById<RecyclerView>(R.id.conversationList).scrollToPosition(messagePayloads.size -1)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.conversationList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    actionPopup?.dismiss()
                    // A scroll with positive dx is ignored.
                    if (dx > 0) {
                        return
                    }
                    // This fires only in selection mode with no pending scroll, during an upward
                    // scroll (dy < 0), while the first fully visible item is within the first 10
                    // positions.
                    if (isSelectionMode() && !isPendingScroll() && dy < 0
                        && scrollLayoutManager.findFirstCompletelyVisibleItemPosition() < 10) {
                        this@ConversationFragment.E1(requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
                    }
                    onScrolled2(dy)
                }
            })
        // The auto-send button starts hidden even though it gets a click handler.
        requireView().findViewById<View>(R.id.autoSend).visibility = View.GONE
        (requireView().findViewById<View>(R.id.autoSend) as Button).setOnClickListener { view ->
            sendAutoMessage(view)
        }
    }

    protected fun getLastPosition(): Int {
        return mLastPos
    }

    override fun onRecordAudioOpen() {
        mTipsDialog = createTipsDialog()
        mTipsDialog?.show()
    }

    @MainThread
    override fun onDownloadEnd(ok: Boolean, task: FileTask, file: File?) {
        // Failed downloads, and downloads that belong to another conversation, are ignored.
        if (!ok || file == null) {
            return
        }
        if (conversation.type != task.getConversationType() || conversation.id != task.getConversationLong()) {
            return
        }
        var position: Int = indexOfHash(task.getKey())
        // The range check covers both a hash that was not found (-1) and an index beyond the list.
        if (position in 0..(messagePayloads.size - 1)) {
            // An original download stores size, path and name, while any other download stores
            // only the local path.
            if (task.isOriginal) {
                messagePayloads[position].messageValue.mediaMeta?.media?.setOriginalLocal(MetaFileInfo(
                    file.length(),
                    file.absolutePath,
                    file.name))
            } else {
                messagePayloads[position].messageValue.mediaMeta?.media?.setMediaLocal(file.absolutePath)
            }
            adapter.notifyItemChanged(position)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {

        // The layout is flipped vertically, so the view found in the footer and in the header is
        // flipped again with another -1; the two flips cancel and it shows the right way up.
        requireView().findViewById<ClassicsFooter>(R.id.footer).findViewById<View>(InternalClassics.r).scaleY = -1F
        requireView().findViewById<ClassicsHeader>(R.id.header).findViewById<View>(InternalClassics.r).scaleY = -1F
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The scroll layout is flipped upside down; every view placed inside it has to account for
        // the inverted direction.
        refreshLayout.layout.scaleY=-1F

        setRefreshEnabled(false)

        refreshLayout.w0(this)
        refreshLayout.Y(this)
        refreshLayout.b(ConversationRefreshSBDAdapterImpl())
        refreshLayout.i(ConversationRefreshFooterStateListener{
            dismissSelectableText()
        })

        val recycler = requireView().findViewById<RecyclerView>(R.id.conversationList)
        // Up to 30 off-screen item views are kept, which avoids rebinding when scrolling back a
        // short way.
        recycler.setItemViewCacheSize(30)
        recycler.setHasFixedSize(false)
        recycler.setupRecycler()
        // Without an item animator, notifyItemChanged redraws rows immediately with no change
        // animation.
        recycler.itemAnimator = null
        recycler.addOnLayoutChangeListener(layoutChangeListener)
        recycler.setOnTouchListener { view, event ->
            handleTouchEvent(view, event)
        }
        if (UiUtil.isDarkMode(requireContext())) {
            requireView().findViewById<AppCompatImageView>(R.id.imgBackground).alpha = 0.3f
        }
    }

    protected fun getLastMsgId(): Long {
        return mLastActionTime
    }

    protected fun getMaxDisplayCount(): Int {
        return maxAttachCount
    }

    /**
     * @Event InputView监听事件
     */
    override fun onInputExtended() {
        // Expanding the input jumps to the newest message and leaves choice mode if the adapter is
        // in it.
        requireView().findViewById<RecyclerView>(R.id.conversationList).scrollToPosition(messagePayloads.lastIndex)
        if (isAdapterSelectable()) {
            exitChoiceMode()
        }
    }

    /**
     * @Event 备注消息
     */
    override fun onCommentGroupNote(payload: MessagePayload, quote: Quote?) {
        startReply(payload, isNote = true, isCreateNote = false, quote = quote)
    }

    @MainThread
    override fun onMessageSentStatus(
        code: Long,
        hash: Long,
        newMid: Mid?,
        msgPayload: MessagePayload?,
    ) {
        LogUtil.logDebug("==> onMessageSentStatus. hash:$hash")
        // The search runs from the end with the self flag set, so among matching entries the last
        // one gets the status update.
        val position = lastIndexOfMessage(hash, true)
        if (position >= 0) {
            val payload = messagePayloads[position]
            // A send only counts as successful with code 200 and a non-null mid whose data is not
            // empty; anything else marks the message with status 2.
            if (code == 200L && newMid != null && newMid.originalData.isNotEmpty()) {
                payload.messageValue.sendStatus = 0
                payload.messageValue.key = newMid.hashValue
                payload.messageValue.setMid(newMid.originalData)
                // This has to run after the key is replaced, because it reads the new key and maps
                // the old local hash onto it, so expiry tracking follows the renamed message.
                ExpiringMessageManager.updateMidHash(hash, payload.messageValue.key)
                if (payload.messageValue.type == 4097) {
                    inflateHornLayout()
                    view?.findViewById<HornLayout>(R.id.hornLayout)?.enqueueHorn(payload)
                    // The user id and send time are read here on the main thread, and the worker
                    // only gets the captured values.
                    val myUid = ApiDelegate.getUserId()
                    val sendTime: Long = newMid.timeValue
                    AsyncTaskExecutors.getBoundedExecutor().execute { updateGroupHornCount(myUid, sendTime) }
                }
            } else {
                payload.messageValue.sendStatus = 2
            }
            // The "refresh_send_status" payload asks the adapter for a partial rebind of this row
            // only.
            adapter.notifyItemChanged(position, "refresh_send_status")
        } else {
            // If the message is no longer in the list, a successful send appends it at the end,
            // but only when a payload was given and it has no burn time (burnSeconds > 0 is
            // skipped).
            if (code == 200L && newMid != null && newMid.originalData.isNotEmpty()) {
                if (msgPayload == null || msgPayload.messageValue.burnSeconds > 0) {
                    return
                }
                messagePayloads.add(msgPayload)
                adapter.notifyItemInserted(messagePayloads.lastIndex)
            }
        }
    }

    override fun onHornReceived(content: String) {
        if (content.isEmpty()) {
            return
        }
        // Empty horn content is dropped; anything else is sent 200 ms later on the UI thread.
        ThreadUtils.postOnUiDelayed(200L) {
            sendHornContent(content)
        }
    }
}
