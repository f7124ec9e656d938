package com.calnevio.conversation.conversation.frag

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Router
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.message.Qid
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.selection.SelectableTextHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.MediaSelectorUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.GridActionPopup
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Conversation screen: menu actions, chat background, message lookup,
 * bubble reloads, forwarding and voice download state.
 */
abstract class ConversationFragment : VisibleMvvmFragment(), OnLoadMoreListener,
    OnRefreshListener, ConversationUiListener, ConversationBackgroundSettingListener,
    ConversationAdapter.OnConversationAdapterItemListener,
    ConversationInputLayout.OnInputListener,
    FileFetcher.FileDownloadEndListener,
    BubbleWrapperCache.OnBubbleDownloadListener,
    UserInfoBroadcast, OnScreenshotListener, HtmlUtil.ParseUrlCallback,
    ConversationImageLoadedBus.OnLoadedListener, ConversationChoiceView.OnChoiceListener,
    ReplyInputView.OnReplyComponentCleanListener, BusProxy.OnBusEvent, ConversationHornListener {

    private lateinit var screenshotManager: ScreenshotManager
    private var draftText: String = ""
    private var choiceView: ConversationChoiceView? = null
    private var replyInputView: ReplyInputView? = null
    protected lateinit var adapter: ConversationAdapter
    protected lateinit var audioPlayer: AudioAutoLooper
    private var selectableTextHelper: SelectableTextHelper? = null

    protected fun setReplyInputView(replyComponentView: ReplyInputView?) {
        this.replyInputView = replyComponentView
    }

    private var dialog: TipsDialog? = null
    private var rewardDialog: RewardDialog? = null
    private var tipsDialog3: TipsDialog? = null
    private var actionPopup: GridActionPopup? = null
    private var pendingIndex = 0
    private var lastPosition = 0
    private var isLoadingHistory = false

    protected fun setRefreshEnabled(enable: Boolean) {
        // The flag is set even when the view is gone and the layout cannot be updated.
        isLoadingHistory = enable
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            s0(enable)
            n0(true)
            a(false)
            i0(true)
            w(false)
            t(true)
            v(true)
        }
    }

    protected fun setTipsDialog(tipsDialog: TipsDialog?) {
        this.dialog = tipsDialog
    }

    protected val appendMsgList: ArrayList<MessagePayload> by lazy { ArrayList<MessagePayload>() }

    protected lateinit var records: List<MessagePayload>

    @MainThread
    override fun onVoiceDownloadEnd(success: Boolean, midHash: Long, filePath: String?) {
        LogUtil.logInfo("==> voice download end. mid:$midHash, file:$filePath")
        val index = indexOfHash(midHash)
        // Events for messages not in records are ignored.
        if (index == -1) return
        val v = records[index]
        // The local path is stored only for a successful download with a non-blank path; a failure
        // still clears the downloading flag.
        if (success && filePath != null && !filePath.isNullOrBlank()) {
            v.messageValue.fileLocal = filePath
        }
        // The row is redrawn only if it was marked downloading, so an end event without a start
        // changes no view state.
        if (v.isDownloadingValue) {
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
        v.isDownloading = true
        adapter.notifyItemChanged(index)
    }

    override fun onBanned() {
        super<ConversationInputLayout.OnInputListener>.onBanned()
    }

    protected fun setSelectableTextHelper(selectableTextHelper: SelectableTextHelper?) {
        this.selectableTextHelper = selectableTextHelper
    }

    override fun onBackgroundChanged(conversationType: Int, conversationId: Long, localPath: String) {
        // Events for other conversations are ignored.
        if (getConversation().type != conversationType ||
            getConversation().targetId != conversationId
        ) return
        if (isSecretConversation()) return
        // draftText holds the last applied background path, so a repeated event for the same path
        // loads nothing.
        if (draftText == localPath) return
        draftText = localPath
        // A blank path clears the background image without starting a load.
        if (localPath.isNullOrBlank()) {
            view!!.findViewById<AppCompatImageView>(R.id.imgBackground).setImageBitmap(null)
            return
        }
        // Load the background off the main thread; drop it if the path changed meanwhile.
        SimpleAsyncTask.runFunctionWithOwner<Drawable?>(this, {
            val drawable = Glide.with(this).load(localPath).j().submit().get()
            // Reading the result happens off the main thread, so the path is rechecked here: a
            // newer background or a finishing activity discards this drawable.
            if (drawable != null && !requireActivity().isFinishing && draftText == localPath && !draftText.isNullOrBlank()) drawable else null
        }, { drawable: Drawable? ->
            if (drawable != null) {
                view!!.findViewById<AppCompatImageView>(R.id.imgBackground).setImageDrawable(drawable)
            }
        })
    }

    @MainThread
    protected fun indexOfMessage(messageHash: Long, messageIsSelf: Boolean): Int {
        val currentUserId = getCurrentUserId()
        for (i in records.indices) {
            val e = records[i].messageValue
            if (messageIsSelf) {
                // A key match alone is not enough: the sender side must also agree with
                // messageIsSelf. Returns the first match from the top.
                if (e.uid == currentUserId && e.key == messageHash) return i
            } else {
                if (e.uid != currentUserId && e.key == messageHash) return i
            }
        }
        return -1
    }

    @MainThread
    protected fun lastIndexOfMessage(messageHash: Long, messageIsSelf: Boolean): Int {
        val currentUserId = getCurrentUserId()
        for (i in records.indices.reversed()) {
            val e = records[i].messageValue
            if (messageIsSelf) {
                // Same rule as indexOfMessage but scanning from the end, so it returns the latest
                // match.
                if (e.uid == currentUserId && e.key == messageHash) return i
            } else {
                if (e.uid != currentUserId && e.key == messageHash) return i
            }
        }
        return -1
    }

    protected fun showLoading() {
        tryLogged {
            // No dialog is shown over a finishing activity; errors are logged, not thrown.
            if (activity?.isFinishing == true) return@tryLogged

            loadingDialog?.show()
        }
    }

    override fun onMenuSelected(menuId: Int) {
        when (menuId) {
            1 -> {
                MediaSelectorUtil.openFromFragment(this, 188)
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
                    getConversation().targetId,
                    0,
                    false,
                    intArrayOf(),
                    true,
                    114
                )
                ArouterUtils.selectFriendsForResult(bundle, 113, this)
            }
            5 -> {
                SimpleUtils.requestCallPermission(getConversation().targetId, 2)
            }
            6 -> {
                SimpleUtils.requestCallPermission(getConversation().targetId, 1)
            }
            7 -> {
                if (PermissionHelper.hasAllPermissions("STORAGE")) {
                    resetListState()
                } else {
                    PermissionHelper.requestRecordAudioPermission("", {
                        resetListState()
                    })
                }
            }
            8 -> sendSpeak()
            9 -> {
                // The bus key includes the target id, so only this conversation receives the
                // coupon selection result.
                BusProxy.register(this, "bus_select_coupon" + getConversation().targetId)
                ArouterUtils.openSelectCoupon(getConversation().type, getConversation().targetId)
            }
            10 -> {
                // Report the latest sender that is not the current user, else the chat target.
                val uid =
                    records.lastOrNull { m ->
                        !ConversationHelper.isSelf(m.messageValue.uid)
                    }?.messageValue?.uid
                        ?: getConversation().targetId
                // Reporting stops here for uid 200 and shows a hint instead.
                if (uid == 200L) {
                    showToast(R.string.report_service_no_hint)
                    return
                }
                ArouterUtils.openReport(Qid.create(getConversation().type, uid))
            }
            11 -> {
                ARouter.getInstance().build("/user/BubbleShopActivity")
                    .navigation()
            }
            12 -> {
                ArouterUtils.openCollection(getConversation().key)
            }
            13 -> {
                onLayoutChanged()
            }
            14 -> {
                ArouterUtils.openBatGameList()
            }
            15 -> {
                viewModel().launchOnUiTryCatchPrintTrack {
                    // Nothing is shown when the target user is not cached.
                    val uDb = UserCache.getCached(getConversation().targetId) ?: return@launchOnUiTryCatchPrintTrack
                    showRewardDialog(uDb)
                }
            }
            16 -> {
                ArouterUtils.openEnvelopesSend(getConversation().targetId)
            }
        }
    }

    /**
     * 打赏对话框
     */
    fun showRewardDialog(uDb: UserTable, groupMemBundle: GroupMemberBundle? = null) {
        val context = requireContext()
        val rewardDialog = RewardDialog(context) { reward ->
            viewModel().sendReward(uDb, groupMemBundle, reward)
        }
        // The dialog is kept in a field so the fragment holds a reference to the one last shown.
        this.rewardDialog = rewardDialog
        rewardDialog.show()
    }

    override fun onChoiceCountChanged(checkedCount: Int) {
        // Forwarding stays enabled up to and including maxForwardCount, so with a limit of 9 a
        // count of 9 is allowed and 10 is not.
        choiceView?.setChoiceForwardEnable(checkedCount <= maxForwardCount)
    }

    override fun forwardMessages(messages: List<MessageContent>, forwardList: List<SelectedUser>, extraMessage: String) {
        // An empty message or target list returns before the loading dialog is shown.
        if (messages.isEmpty() || forwardList.isEmpty()) return
        showLoading()
        // Only the last message's type picks merged or single forwarding.
        if (messages.last().type == 52) {
            forwardViewModel.forwardMergedMessages(messages, forwardList, extraMessage, false)
        } else {
            forwardViewModel.forwardSingleMessages(messages, forwardList, extraMessage)
        }
    }

    @MainThread
    protected fun indexOfHash(hash: Long): Int {
        // Scans from the end and ignores the sender, so with duplicate keys the newest row wins.
        var i: Int = records.lastIndex
        while (i >= 0) {
            if (records[i].messageValue.key == hash) return i
            i--
        }
        return -1
    }

    override fun onReloadBubble(isSender: Boolean, bubbleId: Long) {
        val indexList = ArrayList<Int>()
        for (index in 0..records.size - 1) {
            // A read that throws is skipped, so an index missing from records only drops that row.
            val record = tryOrNull { records[index] }
            // A row matches only if both the bubble id and the sender side agree, so a bubble
            // reload for the sender never redraws received messages.
            if (record != null && record.messageValue.bubbleId == bubbleId && ConversationHelper.isSelf(record.messageValue.uid) == isSender) indexList.add(index)
        }
        if (indexList.isEmpty()) return
        indexList.sort()
        // Rows are collected here but redrawn on the UI thread, in ascending order.
        UiUtil.runOnUiThread { indexList.forEach { adapter.notifyItemChanged(it) } }
    }

    @MainThread
    override fun onUrlParsed(result: HtmlUtil.UrlQueryResult) {
        // Results for other conversations are ignored.
        if (result.query().qidKey() != Qid.keyOf(getConversation().type, getConversation().targetId)) return
        viewModel().launchOnUiTryCatch({
            // The latest text message whose content equals the parsed url gets the thumbnail.
            val url = records.indexOfLast {
                1 == it.messageValue.type && it.messageValue.textMsgContent == result.query().url()
            }

            // indexOfLast returns -1 when nothing matches, which this range excludes.
            if (url in 0..(records.size - 1)) {
                records[url].messageValue.urlThumb = result.thumbUrl()
                adapter.notifyItemChanged(url)
            }
        }, {})
    }

} // ConversationFragment
