package com.calnevio.conversation.conversation.frag

import android.os.Build
import android.view.View
import androidx.annotation.MainThread
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.FileRecord
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Qid
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.view.dialog.PhoneStatePermissionDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.GridActionPopup
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.adapter.ScrollLinearLayoutManager
import com.calnevio.conversation.conversation.dialog.CouponShareDialog
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.impl.ConversationSaveFileProcessor
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.im.PbGame
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbShare

abstract class ConversationFragment : VisibleMvvmFragment(), OnLoadMoreListener,
    OnRefreshListener,
    ConversationUiListener, ConversationBackgroundSettingListener,
    ConversationAdapter.OnConversationAdapterItemListener, ConversationInputLayout.OnInputListener,
    FileFetcher.FileDownloadEndListener,
    BubbleWrapperCache.OnBubbleDownloadListener, UserInfoBroadcast, OnScreenshotListener,
    HtmlUtil.ParseUrlCallback,
    ConversationImageLoadedBus.OnLoadedListener, ConversationChoiceView.OnChoiceListener,
    ReplyInputView.OnReplyComponentCleanListener, BusProxy.OnBusEvent, ConversationHornListener {

    protected lateinit var records: MutableList<MessagePayload>
    private var historyLoaded = false
    private var initialized = false

    protected val layoutManager: ScrollLinearLayoutManager by lazy {
        ScrollLinearLayoutManager(requireContext())
    }

    override fun onVoiceRecordFinish(path: String, mills: Long) {
        LogUtil.logInfo("==> onVoiceRecordFinish. path:$path, mills:$mills")
        // Milliseconds are truncated to whole seconds, so 2999 ms is sent as 2.
        viewModel().sendVoice(path, (mills / 1000).toInt())
    }

    override fun getLayoutId(): Int = R.layout.fragment_conversation_layout

    private var couponShareDialog: CouponShareDialog? = null

    protected var replyInputView: ReplyInputView? = null
        private set
    private var choiceEnabled: Boolean = false
    private var choiceView: ConversationChoiceView? = null
    protected var tipsDialog3: TipsDialog? = null
        private set
    protected var actionPopup: GridActionPopup? = null
        private set


    protected fun isSelectionMode(): Boolean = choiceEnabled

    protected fun hasLoadedHistory(): Boolean = historyLoaded

    protected fun isInitialized(): Boolean = initialized

    protected fun currentUserId(): Long = ApiDelegate.getUserId()

    @MainThread
    override fun onItemClicked(position: Int) {
        dismissSelectableText()
        // Rejects taps outside the current list, including any tap while the list is empty, so the
        // lookups below and the final log cannot go out of range.
        if (position < 0 || position > records.size - 1) return
        val content = records[position].messageValue
        when (content.type) {
            2, 3 -> playAudioAt(position)
            16, 4096 -> {
                content.shareContent ?: return
                // Only a share content with id 1 is handled; other shares of these types do
                // nothing.
                val oneShare = 1 == checkNotNull(content.shareContent).id
                if (oneShare) {
                    val uid = content.uid
                    val bizShare = checkNotNull(content.shareContent).obtainMessage()
                    if (bizShare !is PbPayment.ShareCouponGift) return
                    val id = Qid(conversation.type, conversation.targetId)
                    // A gift that is already claimed opens no dialog. Only the unbinding-card
                    // genre leads anywhere, to the VIP page.
                    if (content.giftGetter > 0) {
                        if (bizShare.coupon.genre == PbPayment.CouponGenre.CG_UnBinding_Card) {
                            ArouterUtils.openVipPage(10)
                            return
                        }
                        return
                    }
                    // Any earlier coupon dialog is dismissed and dropped first, so at most one is
                    // referenced at a time.
                    couponShareDialog?.dismiss()
                    couponShareDialog = null
                    getCouponShareDialog().showCoupon(
                        content.mid, content.key, id, content.uid, content.giftGetter, content.time,
                        bizShare
                    ) { getter, giftShare ->
                        if (ConversationHelper.isSelf(getter)) {
                            // Only the current user claiming the gift triggers the receive call;
                            // any getter still updates the row below.
                            viewModel().receiveCouponGift(uid, content.mid, giftShare)
                        }
                        // The row is looked up again by key instead of reusing the clicked
                        // position, because records can change while the dialog is open.
                        val position = indexOfHash(content.key)
                        records[position].messageValue.giftGetter = getter
                        adapter.notifyItemChanged(position)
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
                ARouter.j().d("/conversation/FileDetailActivity")
                    .withParcelable("conversation_meta", record).navigation()
            }

            6 -> openMetaCard(position, content)
            // Types 9 and 1025 start the same call permission flow with the message's voip type.
            9 -> SimpleUtils.requestCallPermission(conversation.targetId, content.voipType)
            1025 -> SimpleUtils.requestCallPermission(conversation.targetId, content.voipType)
            4098 -> {
                val share = content.shareContent?.obtainMessage()
                if (share is PbShare.SEGameShare) {
                    // A flags value of 1 selects ShotScreen; any other value falls back to
                    // portrait.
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
                    onGroupConversationChanged(share.gid, share.cid)
                }
            }
            54 ->
                viewModel().launch(onItemClickedAction(content, this@ConversationFragment))
            50002 -> {
                ARouter.j().d("/base/WebActivity")
                    .withString("url", "https://help.example/helpcenter/html/help.html")
                    .navigation()
            }
            else -> {}
        }
        // Branches that return early skip this log, so it only records clicks that fell through
        // the whole when block.
        LogUtil.logInfo("==> onItemClicked. position:$position, payload:${records[position]}")
    }

    override fun onChoiceDelete() {
        tryLogged {
            val choice = collectPayloadPairs()
            // An empty selection returns before anything is removed and leaves choice mode active.
            if (choice.isEmpty()) return@tryLogged
            val hashes = mutableListOf<Long>()
            // Remove from the end so the remaining indices stay valid
            choice.reversed().forEach {
                hashes += it.second.key
                // Rows leave the local list before the hashes are sent, so the UI drops them
                // without waiting for the request.
                records.removeAt(it.first)
            }
            // Expiry timers are cancelled only in single chats.
            if (ConversationHelper.isPrivateChat(conversation.type)) {
                ExpiringMessageManager.cancelExpiring(*hashes.toLongArray())
            }
            requestByHashes(*hashes.toLongArray())
            exitChoiceMode()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel().messageList.observe(this) { onMessagesLoaded(it) }
        viewModel().historyList.observe(this) { onHistoryLoaded(it) }
        viewModel().unreadPosition.observe(this) { onUnreadPositionChanged(it) }
        viewModel().itemChanged.observe(this) { onItemChangedEvent(it) }
        viewModel().hideLoading.observe(this) { onHideLoading(it) }
        viewModel().bottomState.observe(this) { onBottomStateChanged(it) }
        getForwardViewModel().sendResult.observe(this) { onSendResult(it) }
    }

    fun isAdapterSelectable() = adapter.isEditMode
    override fun onFilePicked(path: String) {
        // A picked file is handled the same way as a captured screenshot.
        onScreenshotTaken(path)
    }

    override fun sendText(text: String, appoints: ArrayList<Appoint>?) {
        // Below API 29, the first send without phone-state permission shows the dialog once. The
        // text is then sent from its callback, and the return prevents a second send.
        if (Build.VERSION.SDK_INT < 29 && !SpHoldHelper.isPhoneStateDialogShown()
            && !PermissionHelper.hasAllPermissions("android.permission.READ_PHONE_STATE")
        ) {
            PhoneStatePermissionDialog
                .show(requireActivity()) {
                    sendTextWithAppoints(text, appoints)
                }
            return
        }
        sendTextWithAppoints(text, appoints)
    }

    override fun onLoadMore() {
        viewModel().loadMore()
    }

    /**
     * Enters selection mode with one item counted as checked. notifyDataSetChanged redraws every
     * row in edit mode before the choice state is cleared.
     */
    fun resetListState() {
        getConversationActivity().setChoiceMode(true)
        adapter.setCheckedCount(1)
        adapter.setEditMode(true)
        adapter.notifyDataSetChanged()
        clearChoiceState()
        choiceView?.visibility = View.VISIBLE
    }

    override fun saveSelectedFiles() {
        val selected = collectPayloadPairs()
        if (selected.isEmpty()) return
        val selectedContents = mutableListOf<MessageContent>()
        for (selection in selected) {
            val content = selection.second
            // A single burn-after-reading message cancels the whole save, and nothing in the
            // selection is saved.
            if (content.burnSeconds > 0) {
                showToastRes(R.string.burn_msg_cannot_trans_or_save)
                exitChoiceMode()
                return
            }
            // Only types 2 and 3 are collected; other selected messages are skipped silently.
            if (2 == content.type || 3 == content.type) {
                selectedContents.add(content)
            }
        }
        if (selectedContents.isEmpty()) {
            showToastRes(R.string.multiple_choice_save_hint)
        } else {
            ConversationSaveFileProcessor.saveConversationFiles(
                conversation.type, conversation.targetId, selectedContents
            )
        }
        // Every path past a non-empty selection ends by leaving choice mode.
        exitChoiceMode()
    }

    override fun onNoteClick(payload: MessagePayload) {
        val nid = payload.messageValue.noteMessageContent?.noteId ?: emptyBytes()
        // noteId defaults to empty bytes, so a missing note and an empty id both return here.
        if (nid.isNullOrEmpty() || payload.messageValue.noteMessageContent == null)
            return
        val content = payload.messageValue.noteMessageContent!!
        val latest = content.latest
        if (latest.isEmpty()) return
        // The uid is parsed from the mid of the first entry in latest. The check above guarantees
        // that entry exists.
        val mid = IdUtils.parseMid(latest.first().mid).uid
        // The group's flag is used when group info is known; otherwise help is true for any
        // non-temporary conversation.
        val help = groupInfo?.isGroupMemberHelp() ?: !conversation.isTemporary
        ArouterUtils.openGroupNoteDetail(
            mid, nid,
            payload.messageValue.noteMessageContent?.floor ?: 0, payload.messageValue, help
        )
    }

    /**
     * Types 10 and 51 pass explicit flags that differ only in the last argument; every other type
     * uses the defaults.
     */
    override fun onMessageMenuRequested(payload: MessagePayload) {
        when (payload.messageValue.type) {
            10 -> {
                triggerMessageAction(payload, true, false)
            }
            51 -> {
                triggerMessageAction(payload, true, true)
            }
            else -> triggerMessageAction(payload)
        }
    }

}
