package com.calnevio.conversation.conversation.frag

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.constants.Router
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.isCollectionIndexInRangeSynced
import com.calnevio.base.ext.singleClick
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.message.MessageTypes
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.selection.SelectableTextHelper
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.dorlarix.basic.view.pop.GridActionPopup
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.MediaPreviewActivity
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.holder.HornMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.holder.SimpleNotificationMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.TextMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.UnknownMessageContentViewHolder
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ConversationContentTextView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference

abstract class ConversationFragment : VisibleMvvmFragment(), OnLoadMoreListener,
    OnRefreshListener, ConversationUiListener, ConversationBackgroundSettingListener,
    ConversationAdapter.OnConversationAdapterItemListener, ConversationInputLayout.OnInputListener,
    FileFetcher.FileDownloadEndListener,
    BubbleWrapperCache.OnBubbleDownloadListener, UserInfoBroadcast, OnScreenshotListener,
    HtmlUtil.ParseUrlCallback, ConversationImageLoadedBus.OnLoadedListener, ConversationChoiceView.OnChoiceListener,
    ReplyInputView.OnReplyComponentCleanListener, BusProxy.OnBusEvent, ConversationHornListener {
    private var isLoading = false
    private var confirmDialog: TipsDialog? = null
    private var tipsDialog3: TipsDialog? = null
    private var itemCount = 0
    private var choiceView: ConversationChoiceView? = null
    private var replyView: ReplyInputView? = null
    private var alertDialogRef: WeakReference<AlertDialog>? = null
    protected lateinit var audioAutoLooper: AudioAutoLooper
    protected lateinit var adapter: ConversationAdapter
    private var rewardDialog: RewardDialog? = null
    private var tipsDialog: TipsDialog? = null
    private var noticeDialog: TipsDialog? = null
    private var lastPosition = 0
    private var lastTime = 0L
    private lateinit var screenshotManager: ScreenshotManager

    /** 当前会话 */
    protected lateinit var conversation: Conversation
    private var selectableTextHelper: SelectableTextHelper? = null
    private var actionPopup: GridActionPopup? = null
    private var draftText = ""
    private val pendingPositions = mutableListOf<Int>()

    private fun onReply(
        payload: MessagePayload,
        isNote: Boolean = false,
        isCreateNote: Boolean = false,
        quote: Quote? = null,
    ) {
        // Muting is checked against the payload's conversation type and applies only to groups.
        // Returning here leaves any open popups showing.
        if (ConversationHelper.isGroupChat(payload.conversationType) && !canSpeak()) {
            showToast(R.string.in_silence)
            return
        }
        dismissPopups()
        viewModel().launch({
            // One-to-one replies address the conversation's targetId, carry no name and add no
            // Appoint. setReplyMessage gets false here and true in the group path.
            if (!ConversationHelper.isGroupChat(conversation.type)) {
                // 非群聊直接回复会话对象
                val message = ReplyInputView.ReplyMessage(
                    conversation.targetId, "", "", payload.messageValue
                )
                checkNotNull(getReplyInputView()).setReplyMessage(message, false)
                requireConversationActivity().showFunctionPanel(false)
                return@launch
            }
            // A quoted uid takes precedence over the sender's uid. If that user is not in
            // UserCache, the reply is dropped after the popups have already been dismissed.
            val user = UserCache.getUser(quote?.uid ?: payload.messageValue.uid) ?: return@launch
            var name = quote?.name ?: user.nickname
            // This starts true whenever the view model has a nonzero groupId. The branches below
            // can only set it to true, never back to false.
            var atAnonymous = viewModel().groupId != 0L
            val groupInfo = GroupCache.getGroupInfo(conversation.targetId)
            val displayName: String
            // Branch order matters. Member-help groups anonymise every name, quoted ones included.
            // After that come the quote's own anonymous flag, then the payload's anonymous fields.
            if (groupInfo != null && groupInfo.isGroupMemberHelp) {
                name = ConversationHelper.getAnonymousName(name)
                atAnonymous = true
                displayName = name
            } else if (quote != null) {
                if (quote.anonymous) {
                    name = ConversationHelper.getAnonymousName(name)
                    atAnonymous = true
                }
                displayName = name
            } else if (payload.messageValue.anonymousId == 0L || payload.messageValue.anonymousName.isEmpty()) {
                // Only here do name and displayName differ. The reply view shows the group member
                // name, while the Appoint below keeps the user's nickname.
                displayName = ConversationHelper.getGroupMemberNameByUser(payload.conversationId, user)
            } else {
                name = payload.messageValue.anonymousName
                atAnonymous = true
                displayName = name
            }
            val message = ReplyInputView.ReplyMessage(
                user.uid, name, displayName, payload.messageValue,
                payload.messageValue.anonymousId, isNote, isCreateNote
            )
            LogUtil.d("==> atAnonymous:$atAnonymous")
            checkNotNull(getReplyInputView()).setReplyMessage(message, true)
            requireConversationActivity().showFunctionPanel(false)
            // The Appoint is built from name, not displayName, so it carries the anonymous name or
            // nickname.
            val appoint = Appoint(name, user.uid, atAnonymous)
            requireConversationActivity().addAppoints(arrayOf(appoint), false)
        }, { })
    }

    private fun onVisionItemClicked(position: Int, mutePlay: Boolean = false) {
        // Bounds are checked through the synced helper before indexing, so a stale position from
        // the adapter returns quietly.
        if (!getMessagePayloads().isCollectionIndexInRangeSynced(position)) {
            return
        }
        val current = getMessagePayloads()[position].messageValue
        val bundles = ArrayList<MediaBundle>()
        val payloads = ArrayList<MessagePayload>()
        // The loop walks this copied list. The clicked message itself is read from the live list
        // at position.
        payloads.addAll(getMessagePayloads())
        var mediaPosition = 0
        for (index in payloads.indices) {
            val content = payloads[index].messageValue
            // 只收集图片和视频
            if (content.type == 2 || content.type == 3) {
                val info = content.mediaMeta?.media
                if (info != null) {
                    // Burn messages are skipped until opened. mediaPosition is an index into
                    // bundles, not into payloads. For example, with [text, image A, unopened burn
                    // image B, video C], clicking C gives 1.
                    if (!ConversationHelper.isBurnMessage(content.metaFlag, content.burnSeconds) || content.isBurnOpened) {
                        // Messages are matched by localId. If the clicked item was not collected
                        // (for example an unopened burn image), mediaPosition stays 0.
                        if (content.localId == current.localId) {
                            mediaPosition = bundles.size
                        }
                        bundles.add(
                            ConversationHelper.toMediaBundle(conversation.type, conversation.targetId, content, info)
                        )
                    }
                }
            }
        }
        // The bundle list goes through MediaPreviewActivity.setMediaBundles before navigation.
        // Only the mute flag and start index travel as postcard extras.
        MediaPreviewActivity.setMediaBundles(bundles)
        val postcard = ARouter.getInstance().build("/conversation/MediaPreviewActivity")
            .withBoolean("extra_video_mute", mutePlay)
            .withInt("media_position", mediaPosition)
        Router.navigation(this, postcard, 115)
    }

    /**
     * Options appear in the order they are added. Everything except DELETE and CHOICE requires
     * decryptResult. DELETE is always present, and CHOICE is present unless the conversation is
     * secret.
     */
    private fun getOptionMenusByPayload(
        payload: MessagePayload,
        viewHolder: MessageContentViewHolder,
    ): List<ConversationMenu.Option> {

        val options: MutableList<ConversationMenu.Option> = ArrayList()
        val mutePlay = payload.messageValue
        val messageType = mutePlay.type
        if (4 == messageType) {
            // This offers the output route not currently selected in SpHoldHelper.
            options.add(if (SpHoldHelper.isEarpiecePlay) ConversationMenu.Option.SPEAKER else ConversationMenu.Option.EARPIECE)
        }
        val isBurnMessage =
            ConversationHelper.isBurnMessage(mutePlay.metaFlag, mutePlay.burnSeconds)
        if (mutePlay.decryptResult) {
            if ((1 == messageType
                        || 4097 == messageType
                        || 50004 == messageType) && !isBurnMessage
            ) {

                options.add(ConversationMenu.Option.COPY)
                var contentView: ConversationContentTextView? = null
                // Only text and horn holders get in-place selection. The helper is rebuilt each
                // time the menu is built, and the popup buttons read the field through ?. so they
                // act on the current helper.
                if (viewHolder is TextMessageContentViewHolder) contentView =
                    viewHolder.getContentView()
                if (viewHolder is HornMessageContentViewHolder) contentView =
                    viewHolder.getContentView()
                if (contentView != null) {
                    val windowView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.text_selection_window_view, null)
                    val builder = SelectableTextHelper.Builder(contentView)
                    selectableTextHelper = builder.setPopupView(windowView)
                        .setSelectAll(false)
                        .build()
                    val tvCopy: View = windowView.findViewById(R.id.tvCopy)
                    forbidAccessibility(tvCopy)
                    tvCopy.singleClick {
                        selectableTextHelper?.copySelection()
                    }
                    val tvCancel: View = windowView.findViewById(R.id.tvCancel)
                    forbidAccessibility(tvCancel)
                    tvCancel.singleClick {
                        selectableTextHelper?.dismiss()
                    }
                    val tvAll: View = windowView.findViewById(R.id.tvAll)
                    forbidAccessibility(tvAll)
                    tvAll.singleClick {
                        selectableTextHelper?.selectAll()
                    }
                }
            }
            if (3 == messageType) {
                options.add(ConversationMenu.Option.MUTE_PLAY)
            }
            // Reply is never offered for burn messages or for the user's own messages.
            if (!(isBurnMessage || ConversationHelper.isSelf(mutePlay.uid))) {
                if (!MessageTypes.isTextType(mutePlay.type)
                    && viewHolder !is UnknownMessageContentViewHolder
                    && 50004 != messageType
                    && 10 != messageType
                    && !payload.messageValue.isDiceShare
                    && !payload.messageValue.isRockPaperScissorsShare
                    && !MessageTypes.isShare4Type(mutePlay.type)
                    && !MessageTypes.isRecallType(mutePlay.type)
                ) {
                    options.add(ConversationMenu.Option.REPLY)
                }
            }
            // Forwarding needs a previewable message or type 52, and it must be deliverable and
            // not a burn message.
            if (payload.messageValue.canShowPreview() ||
                payload.messageValue.type == 52
            ) {
                if (!isBurnMessage && mutePlay.isDeliverable) {
                    options.add(ConversationMenu.Option.FORWARD)
                }
            }
            if (payload.messageValue.isStickerMessage) {
                if (!isBurnMessage && mutePlay.isDeliverable) {
                    options.add(ConversationMenu.Option.FAVORITE)
                }
            }
            // Secret conversations and group conversations offer recall without a time limit. Only
            // one-to-one, non-secret conversations apply the revoke window.
            if (canRecall(payload)) {
                if (mutePlay.isDeliverable && !mutePlay.isNotifyType) {
                    var show = true
                    if (!isSecretConversation()) {
                        if (!ConversationHelper.isGroupChat(conversation.type)) {
                            // 单聊需判断撤回时间
                            val time = SpHoldHelper.getRevokeTime()
                            // Server time is used so the device clock does not move the window.
                            // With a limit of 120 and a message 90 older in the same units as
                            // mutePlay.time, recall is shown; at 121 older it is not.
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
            if (!ConversationHelper.isSystemConversation(conversation.type, conversation.targetId)
                && pendingPositions.contains(messageType) && !isBurnMessage
            ) {
                if (mutePlay.decryptResult) options.add(ConversationMenu.Option.COLLECTION)
            }

            if (!(mutePlay.isNotifyType || isSecretConversation() || isBurnMessage
                        || viewHolder is SimpleNotificationMessageContentViewHolder
                        || !payload.isDisplayable)
            ) {
                options.add(ConversationMenu.Option.REMIND)
            }
            // 置顶消息

            if (isMessageTypeAllowed(messageType)) {
                options.add(ConversationMenu.Option.STICKY)
            }
            // Images and videos from others can be reported. Type 1 is reportable only in groups
            // and only from others. Type 8 needs a sticker with scheme "stickers" and a host other
            // than "hotstickers".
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
        // Delete is offered even when decryption failed.
        options.add(ConversationMenu.Option.DELETE)
        if (!isSecretConversation()) {
            options.add(ConversationMenu.Option.CHOICE)
        }
        return options
    }

    /**
     * Chosen items are split by canShowPreview. If any item is unsupported, or none remain, the
     * user confirms first. Either path sends only the supported subset and leaves choice mode.
     */
    private fun oneByOneReward(chosenItems: List<MessageContent>) {
        val change: MutableList<MessageContent> = ArrayList()
        var unSupport = false
        for (s in chosenItems) {
            if (!s.canShowPreview()) {
                unSupport = true
            } else {
                change.add(s)
            }
        }
        // 存在不支持转发类型或没有可转发的消息，弹框提示
        if (unSupport || change.isEmpty()) {
            // The previous dialog is dismissed before its reference is replaced, so an earlier one
            // is not left on screen unreachable.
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
                        // sendMessages receives its own list rather than change itself.
                        val copy = ArrayList<MessageContent>()
                        copy.addAll(change)
                        sendMessages(copy)
                        exitChoiceMode()
                    }
                    .build()
            tipsDialog3?.show()
            return
        }
        // 启动消息发送
        val copy = ArrayList<MessageContent>()
        copy.addAll(change)
        sendMessages(copy)
        exitChoiceMode()
    }

}
