package com.calnevio.conversation.conversation.frag

import android.view.View
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.CouponMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.constants.Router
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.fetcher.AudioFetcher
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.selection.SelectableTextHelper
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.GridActionPopup
import com.dorlarix.basic.view.pop.Popups
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.holder.NormalMessageViewHolder
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.horn.HornLayout
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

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
    companion object {
        private const val REQUEST_CODE_SELECT_CONTACTS = 119
    }

    protected var hasPendingAction = false

    private var tipsDialog3: TipsDialog? = null

    protected lateinit var messagePayloads: List<MessagePayload>; protected set
    private var pendingIndex = -1
    private var choiceView: ConversationChoiceView? = null
    private var replyInputView: ReplyInputView? = null
    // 音频批量播放控制
    protected lateinit var audioAutoLooper: AudioAutoLooper
    protected lateinit var adapter: ConversationAdapter
    private var dialog: TipsDialog? = null

    protected var lastPosition: Int = 0
    private lateinit var pendingPositions: List<Int>
    protected var lastActionTime: Long = 0L
    private var isLoadingHistory = false
    private lateinit var screenshotManager: ScreenshotManager
    protected lateinit var conversation: Conversation
    private var selectableTextHelper: SelectableTextHelper? = null
    protected var isFlagged = false
    protected var isMarked = false

    override fun onExistsAllUpdated(existsAll: Boolean) {
        // Nothing opens unless scrolling to the end is enabled. The picked contacts come back
        // under REQUEST_CODE_SELECT_CONTACTS.
        if (!isScrollToEndEnabled())
            return
        val postcard = ARouter.getInstance().build("/conversation/SelectContactsActivity")
        postcard.withParcelable(
                "selected_enterData",
                SelectedEnterData(10, null, conversation.id, 0L, Int.MAX_VALUE))
        postcard.withBoolean("conversation_appoint_has_all", existsAll)
        postcard.withBoolean("conversation_appoint_is_admin", isSelectionEnabled())
        Router.navigateForResult(this, postcard, REQUEST_CODE_SELECT_CONTACTS)
    }

    override fun onAtMenuClicked() {
        conversationActivity.showAtMessages(true)
    }
    
    protected var actionPopup: GridActionPopup? = null

    override fun E1(refreshLayout: RefreshLayout) {
        // Set before the page request so the pending state is already visible when the result
        // arrives.
        hasPendingAction = true
        viewModel().loadNextPage()
    }

    override fun onBus(tag: String, data: Any?) {
        tryOrNullLogged {
            // The tag carries the conversation id, so an id of 0 never matches. The listener
            // unregisters on the first matching event, even when the data turns out to be empty.
            if (conversation.id != 0L && tag == "bus_select_coupon" + conversation.id) {
                BusProxy.unregister(this)
                val list = data as? List<*>
                // Null, empty or non-list data ends here, before the loading indicator is shown.
                if (list.isNullOrEmpty()) return@tryOrNullLogged
                showLoading()
                viewModel().onCouponsSelected(list)
            }
        }
    }

    protected fun checkGroupInfo(gid: Long, listener: () -> Unit) {
        viewModel().launchRequest(checkGroupInfoRequest(gid, this, listener))
    }

    override fun canRecall(): Boolean {
        return isShowingNow()
    }

    override fun showMessageMenu(position: Int, anchor: View, viewHolder: MessageContentViewHolder) {
        if (adapter.isEditMode) return
        dismissSelectableText()
        // Guards against a stale position from a holder whose record has since been removed.
        if (position < 0 || position > records.size - 1) return
        if (viewHolder !is NormalMessageViewHolder) return
        val payload = records[position]
        val options = getOptionMenusByPayload(payload, viewHolder)
        if (options.isEmpty()) return
        val arrowTextColorAttr = R.attr.quick_action_arrow_text_color
        actionPopup = Popups.createGridActionPopup(
                requireContext(),
                UiUtil.dpToPx(60f),
                UiUtil.dpToPx(70f))
                .setArrowEnabled(true)
                .setBackgroundColor(UiUtil.getColor(R.color.color_282A2A))
                .setBorderColor(UiUtil.getColor(R.color.color_282A2A))
                .setBackgroundAttr(R.attr.support_resource_bg)
                .setBorderWidth(0)
                .setShadowElevation(UiUtil.dpToPx(10f), 0.5f)
                .setRadius(UiUtil.dpToPx(10f))
                .setSpanCount(5)
        for (option in options) {
            actionPopup?.addAction(
                    buildMenuAction(arrowTextColorAttr, option)
                            .onClick { popup, _, _ ->
                                onOptionPopupClicked(option, payload, viewHolder, popup)
                            })
        }
        conversationActivity.onMessageMenuShown()
        // The menu opens 60 ms after the activity has been told about it.
        UiUtil.runDelayed(60L) {
            showItemLongClickMenu(anchor)
        }
    }

    @MainThread
    protected fun isHashVisible(hash: Long): Boolean {
        try {
            if (records.isEmpty()) return false
            val firstIndex = scrollLayoutManager.findFirstCompletelyVisibleItemPosition()
            val lastIndex = scrollLayoutManager.findLastCompletelyVisibleItemPosition()
            if (firstIndex >= 0 && lastIndex >= 0) {
                val firstHash = records[firstIndex].messageValue.key
                val lastHash = records[lastIndex].messageValue.key
                // Assumes message keys increase in list order, so a key between the first and last
                // fully visible keys counts as visible. When no item is fully visible the
                // positions are -1 and the result is false; any exception is logged and also gives
                // false.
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
        // Records are only updated when the image's hash is found in the current list; an index
        // outside the list leaves everything untouched.
        if (image.type2 != conversation.type && image.id2 != conversation.id) return
        val index = indexOfHash(image.hash2)
        if (index < 0 || index > records.size - 1) return
        val isOriginal = image.isOriginal2()
        if (!isOriginal) {
            records[index].messageValue.mediaMeta?.media?.apply {
                mediaLocal = image.path2
            }
        } else {
            records[index].messageValue.mediaMeta?.media?.originalLocal?.apply {
                url = image.path2
            }
        }
        adapter.notifyItemChanged(index)
    }

    fun closeListCheckBox() {
        // Clears every checked flag and the count together, so leaving edit mode never leaves
        // stale selections.
        adapter.checkedCount = 0
        records.asSequence()
                .filter { it.isChecked }
                .forEach {
                    it.isChecked = false
                }
        adapter.isEditMode = false
        adapter.notifyDataSetChanged()
        choiceView?.visibility = View.GONE
        choiceView?.setChoiceForwardEnable(true)
        conversationActivity.setChoiceMode(false)
    }

    protected fun dismissSelectableText() {
        selectableTextHelper?.apply {
            exitSelectedStatus()
            dismissPopWindow()
            // Cleared after exiting, so a second call does nothing.
            selectableTextHelper = null
        }
    }

    protected fun isAtBottom(): Boolean {
        val isEmpty = records.isEmpty()
        if (isEmpty) {
            return true
        }
        // An empty list counts as being at the bottom. A partly visible last item also counts.
        return scrollLayoutManager.findLastVisibleItemPosition() == (adapter.itemCount - 1)
    }

    override fun onRefresh() {
        // Refresh stays disabled and the list is emptied before the reload, so stale records are
        // not shown next to reloaded ones.
        setRefreshEnabled(false)
        records.clear()
        adapter.notifyDataSetChanged()
        showLoading()
        viewModel().reloadRecords()
    }

    @MainThread
    override fun onMessageReceived(vararg payloads: MessagePayload) {
        // Only the first payload is checked for a bilateral recall in a single chat with another
        // user.
        val payload = payloads.firstOrNull()
        if (payload != null) {
            val content = payload.messageValue
            if (ConversationHelper.isPrivateChat(payload.conversationType)
                    && payload.conversationId != ConversationHelper.getSelfUid()
                    && content.type == 50001
                    && content.bilateralRecallStatus == 100) {
                onPayloadChanged(payload)
            }
        }
        LogUtils.F("收到消息")
        viewModel().launchUi {
            actionPopup?.apply {
                if (isShowing) dismiss()
            }
            val isGroupType = ConversationHelper.isGroupChat(conversation.type)
            // While a group conversation is not loaded, incoming payloads are buffered in
            // payloadList2 and only the new-message banner is shown; records stay unchanged.
            if (isGroupType && !isLoaded()) {
                payloadList2.addAll(payloads)
                getView()?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.apply {
                    setText(R.string.you_have_new_news)
                }
                getView()?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)?.visibility = View.VISIBLE
                return@launchUi
            }
            val payloadList = arrayListOf<MessagePayload>()
            for (entry in payloads) {
                // Locked mode keeps only burn messages. Unlocked mode drops them and only
                // refreshes the title bar hint, and the entry is skipped whether or not a title
                // bar exists.
                if (isLocked) {
                    if (!ConversationHelper.isBurnMessage(entry.messageValue.metaFlag, entry.messageValue.burnSeconds)) {
                        continue
                    }
                } else {
                    if (ConversationHelper.isBurnMessage(entry.messageValue.metaFlag, entry.messageValue.burnSeconds)) {
                        titleBar?.updateBurnHint() ?: continue
                        continue
                    }
                }
                LogUtils.F("收到消息1")
                if (ConversationHelper.isAudioMsgType(entry.messageValue.type)) {
                    // Marks the entry as downloading when an audio task for its key already
                    // exists, and resets its read flag.
                    entry.isDownloading = AudioFetcher.hasTaskWithKey(entry.messageValue.key)
                    entry.messageValue.recordRead = false
                }
                val container = entry.messageValue.notification
                val noticeMeta = container?.meta
                // -101 is only a fallback so a missing meta can never match flag 31. A flag-31
                // notice updates the getter on the message it refers to and still goes on through
                // the checks below.
                val flag = noticeMeta?.flag ?: -101
                if (noticeMeta != null && flag == 31) {
                    val meta: CouponMeta? = NotificationContainer.CREATOR_2.of(noticeMeta)
                    if (meta != null) {
                        val index = indexOfHash(meta.hash)
                        if (index in 0..(records.size - 1)) {
                            records[index].messageValue.giftGetter = meta.getter.uid
                            adapter.notifyItemChanged(index)
                        }
                    }
                } else if (entry.messageValue.isSpecialNotice) {
                    //增加滚动消息
                    inflateHornLayout()
                    getView()?.findViewById<HornLayout>(R.id.hornLayout)?.enqueueHorn(entry)
                }
                // Type 50001 messages and messages from other users are always appended. The
                // user's own messages first try to replace an existing record with the same key,
                // so an echo of a message already in the list does not appear twice.
                if (50001 == entry.messageValue.type
                    || !ConversationHelper.isSelf(entry.messageValue.uid)) {
                    payloadList.add(entry)
                    continue
                }
                val itemIndex = lastIndexOfMessage(entry.messageValue.key, true)
                if (itemIndex >= 0) {
                    records[itemIndex] = entry
                    adapter.notifyItemChanged(itemIndex)
                    onRecordsChanged()
                } else {
                    payloadList.add(entry)
                }
            }
            if (payloadList.isEmpty()) {
                return@launchUi
            }
            if (ConversationHelper.isPrivateChat(conversation.type)) {
                conversationActivity.updateReceiveState(false)
            }
            // Must be measured before the new payloads are added; afterwards the new last index
            // would not be visible yet and this would read as scrolled up.
            val atBottom = isAtBottom()
            records.addAll(payloadList)
            // Example: with 10 existing records and 3 new payloads, items 10 to 12 are reported as
            // inserted.
            if (payloadList.size == 1) {
                adapter.notifyItemInserted(records.lastIndex)
                //收到消息 阅后即焚消息
                if (ConversationHelper.isPrivateChat(conversation.type) && isLocked) {
                    val payload1 = payloadList[0]
                    if (ConversationHelper.isBurnMessage(payload1.messageValue.metaFlag, payload1.messageValue.burnSeconds)) {
                        viewModel().onBurnMessageReceived(records.lastIndex)
                    }
                }
            } else {
                adapter.notifyItemRangeInserted(records.size - payloadList.size, payloadList.size)
            }
            if (atBottom) {
                scrollLayoutManager.scrollToIndex(records.lastIndex)
            } else {
                // lastPosition counts arrivals while the list is scrolled up. The first arrival
                // stores the newest key in lastActionTime, and the banner only shows from the
                // second arrival on (lastPosition 2).
                if (lastPosition == 0) {
                    //代表第一次接收到新的消息
                    lastActionTime = payloadList.last().messageValue.key
                }
                lastPosition++
                val scrollNewMsg = getView()?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)
                scrollNewMsg?.visibility = if (lastPosition <= 1) View.GONE else View.VISIBLE
            }
            onRecordsChanged()
        }
    }

    override fun onMenuFirstOpen() {
        super<ConversationInputLayout.OnInputListener>.onMenuFirstOpen()
    }

    protected fun requestByHashes(vararg hash: Long) {
        viewModel().queryByHashes(*hash)
    }

    @MainThread
    override fun onMessageStatusChanged(hashKey: Long, status: Int) {
        // Status updates for messages not in the list are ignored. The payload string lets the
        // adapter rebind only the send status.
        val index = lastIndexOfMessage(hashKey, true)
        if (index < 0) return
        records[index].messageValue.sendStatus = status
        adapter.notifyItemChanged(index, "refresh_send_status")
    }

    protected fun loadByMid(midHash: Long, mid: ByteArray) {
        viewModel().loadByMid(midHash, mid)
    }
}
