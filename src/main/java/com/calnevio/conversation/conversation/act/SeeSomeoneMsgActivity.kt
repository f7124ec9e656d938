/*
 * Shows every message one member sent in one group, reading both ids from the launch intent and
 * closing at once if either is not positive. The view model loads pages and the member's name, and
 * initViews observes them: it fills the adapter with the first page and puts each later page at
 * the top. Taps on an item are routed by message type to a text magnifier, media preview, file
 * detail, map, card or group-note page. Tapping a normal bubble opens a grid popup of menu options
 * built from the message. For copyable text, building that menu also attaches a
 * SelectableTextHelper, which the three CopyText click listeners and onDestroy later clear.
 */
package com.calnevio.conversation.conversation.act

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.holder.HornMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.holder.NormalMessageViewHolder
import com.calnevio.conversation.conversation.holder.TextMessageContentViewHolder
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.menu.ConversationMenu
import com.calnevio.conversation.conversation.viewmodel.SeeSomeoneMsgVM
import com.calnevio.conversation.databinding.ActivitySeeSomeoneMsgBinding
import com.calnevio.conversation.view.components.ConversationContentTextView
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.FileRecord
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.ext.disableItemAnimations
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isIndexValidSynchronizedFor
import com.dorlarix.basic.selection.SelectableTextHelper
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.pop.Action
import com.dorlarix.basic.view.pop.GridActionPopup
import com.dorlarix.basic.view.pop.Popups

/**
 * 查看某人所有消息
 */
@Route(path = "/conversation/SeeSomeoneMsgActivity")
class SeeSomeoneMsgActivity : BaseMvvmActivity<ActivitySeeSomeoneMsgBinding>(), OnRefreshListener,
    ConversationAdapter.OnConversationAdapterItemListener {
    /**
     * Assigned only in initData, and only after both ids pass validation, so any code that may run
     * without it must check isInitialized.
     */
    private lateinit var adapter: ConversationAdapter

    @InjectVm
    private lateinit var vm: SeeSomeoneMsgVM
    /**
     * Internal so the selection popup's click listener classes can read the current selection and
     * reset it. At most one helper exists at a time.
     */
    internal var textHelper: SelectableTextHelper? = null
    /**
     * Hides and destroys the helper, then drops it, so a second call does nothing. It runs before
     * a new helper is built, and from the copy and cancel buttons.
     */
    internal fun clearTextHelper() {
        textHelper?.let {
            it.hide()
            it.destroy()
            textHelper = null
        }
    }

    /**
     * Opens a magnifier only for type 1, which is the text message. Other types and stale
     * positions are ignored.
     */
    override fun onContentDoubleClick(position: Int) {
        if (position < 0 || position >= adapter.contents.size) {
            return
        }
        val message: MessageContent = adapter.contents[position].message
        // 1: text message
        if (1 != message.type) {
            return
        }
        ArouterUtils.openTextMagnifier(message.textMsgContent)
    }

    override fun onReadClick(position: Int) {

    }



    override fun onAvatarClick(position: Int) {

    }



    override fun onStatusClick(position: Int) {

    }



    override fun onContentClick(position: Int) {
        // The adapter may report a position that no longer exists after the list changed, so
        // anything outside 0 until size is ignored.
        val valid = position in 0..<adapter.contents.size
        if (!valid) {
            return
        }
        val payload: MessagePayload = adapter.contents[position]
        val message: MessageContent = payload.message
        when (message.type) {
            // Types 2 and 3 are the ones openMediaPreview gathers into the preview gallery.
            2, 3 -> {
                openMediaPreview(position)
            }

            7 -> {
                val file = message.mediaMeta?.media?.original
                // Passes the stored remote original, local path and copy of the file, so the
                // detail page gets everything the message holds about it.
                val record = FileRecord(
                    3,
                    message.mid,
                    message.key,
                    file,
                    message.fileLocal,
                    message.copyFile
                )
                ARouter.getInstance().build("/conversation/FileDetailActivity")
                    .withParcelable("conversation_meta", record)
                    .navigation()
            }

            5 -> {
                val location = message.mediaMeta?.location
                // A message of this type without location data opens nothing.
                if (location == null) {
                    return
                }
                ArouterUtils.openNavigationMap(
                    location.latitude,
                    location.longitude,
                    location.name,
                    location.addr
                )
            }

            6 -> openCardDetail(position, message)
            else -> return
        }
    }


    override fun onCreateGroupNote(payload: MessagePayload, quote: Quote?) {

    }



    override fun onCommentGroupNote(payload: MessagePayload, quote: Quote?) {

    }

    override fun onMessageReply(payload: MessagePayload) {
        // Falling back to empty bytes means one emptiness check covers both a missing note and an
        // empty note id.
        var noteId = payload.message.noteMessageContent?.noteId ?: emptyBytes()
        if (noteId.isNullOrEmpty()) {
            return
        }
        // This is false when groupInfo is not loaded yet as well as when the flag is off.
        val isGroupMemberHelp = if (vm.groupInfo?.isGroupMemberHelp() == true) true else false
        ArouterUtils.openGroupNoteDetail(
            vm.groupId,
            noteId,
            payload.message.noteMessageContent?.floor ?: 0,
            payload.message,
            isGroupMemberHelp
        )
    }

    override fun onMessageForward(payload: MessagePayload) {

    }

    /**
     * Does nothing when the message has no card. A card whose idType the helper treats as a group
     * opens the group card, and any other card opens user info.
     */
    private fun openCardDetail(position: Int, message: MessageContent) {
        message.mediaMeta?.card?.let {
            val impl = ConversationHelper.instance
            if (impl.isGroupChat(it.idType)) {
                ArouterUtils.openGroupCard(it.id)
            } else {
                ArouterUser.jumpUserInfoByCheckForceHindSendMsg(it.id, 1024)
            }
        }
    }

    /**
     * Builds one bundle for every message of type 2 or 3 that has media info, in list order, and
     * opens the preview at the tapped one. Example: contents [text, image A, text, video B
     * (tapped), image C] give bundles [A, B, C] and media_position 1.
     */
    private fun openMediaPreview(position: Int, muteVideo: Boolean = false) {
        // 转换媒体包
        if (!adapter.contents.isIndexValidSynchronizedFor(position)) {
            return
        }
        val targetMessage = adapter.contents[position].message
        val mediaBundles: ArrayList<MediaBundle> = ArrayList()
        // The loop runs over a copy, so later changes to adapter.contents cannot disturb it.
        val list = ArrayList<MessagePayload>().apply { addAll(adapter.contents) }
        var validIndex = 0
        for (index in list.indices) {
            val message: MessageContent = list[index].message
            val isValidMsg = (message.type == 2
                    || message.type == 3)
            if (!isValidMsg) {
                continue
            }
            val mediaMeta = message.mediaMeta ?: continue
            val metaMediaInfo = mediaMeta.media ?: continue
            // Matching uses the message key because bundle indexes differ from adapter positions.
            // If the tapped message has no media info, validIndex stays 0 and the preview opens at
            // the first bundle.
            if (message.key == targetMessage.key) {
                validIndex = mediaBundles.size
            }
            val bundle = ConversationHelper.instance.buildMediaBundle(
                3, vm.groupId,
                message, metaMediaInfo
            )
            mediaBundles.add(bundle)
        }
        // 发送媒体包
        MediaPreviewActivity.setMediaBundles(mediaBundles)
        ARouter.getInstance().build("/conversation/MediaPreviewActivity")
            .withBoolean("extra_video_mute", muteVideo)
            .withInt("media_position", validIndex).navigation()
    }

    override fun onMediaClick(position: Int, mediaMeta: MediaMeta) {
    }

    override fun onNotificationUserClick(payload: MessagePayload, user: NotificationUser) {

    }

    override fun onItemLongClick(position: Int) {
    }

    override fun onSelectClick(position: Int) {
    }

    override fun onSelectedCountChanged(selectedCount: Int) {
    }


    /**
     * Only NormalMessageViewHolder bubbles get a menu. An empty option list shows no popup, so a
     * new actionPopup is created only when there is something to offer.
     */
    override fun onContentViewClick(position: Int, anchor: View, viewHolder: MessageContentViewHolder) {
        if (viewHolder !is NormalMessageViewHolder) {
            return
        }
        val payload: MessagePayload = adapter.contents[position]
        // Side effect: for copyable text this also replaces textHelper with one bound to this
        // holder's text view.
        val options: List<ConversationMenu.Option> = getOptionMenusByPayload(payload, viewHolder)
        if (options.isEmpty()) {
            return
        }
        actionPopup = Popups.instance
            .createGridActionPopup(this, UiUtil.instance.dpToPx(60.0f), UiUtil.instance.dpToPx(70.0f))
            .setOutsideTouchable(true)
            .bgColor(UiUtil.instance.getColor(R.color.color_282A2A)) as GridActionPopup
        actionPopup!!.setBorderColor(UiUtil.instance.getColor(R.color.color_282A2A))
            .bgColorAttr(R.attr.support_resource_bg)
            .radius(0)
            .shadowElevation(UiUtil.instance.dpToPx(10.0f), 0.5f)
            .setPaddingHor(UiUtil.instance.dpToPx(10.0f))
            .columnCount(5)
        val attr = R.attr.quick_action_arrow_text_color
        for (option in options)
            // Each action dismisses the popup first and then runs the option against the payload
            // and holder captured here.
            actionPopup?.addAction(createMenuAction(attr, option).onClick { pop, _, _ ->
                pop.dismiss()
                handleMenuOption(option, payload, viewHolder)
                null
            })
        actionPopup?.showAsDropDown(anchor)
    }

    /**
     * Holds the most recent popup. Each content tap replaces it.
     */
    private var actionPopup: GridActionPopup? = null
    private fun createMenuAction(
        @AttrRes colorAttr: Int,
        option: ConversationMenu.Option
    ): Action {
        return Action()
            .textColorAttr(colorAttr)
            .icon(option.iconId)
            .iconSize(resources.getDimension(R.dimen.dp_18).toInt())
            .text(getString(option.menuId))
            .textSizeSp(11)
    }

    /**
     * The speaker and earpiece options store the choice in SpHoldHelper and also apply it to the
     * audio player, so the next menu offers the opposite mode. Options not listed here do nothing.
     */
    private fun handleMenuOption(option: ConversationMenu.Option, payload: MessagePayload, viewHolder: MessageContentViewHolder) {
        when (option) {
            ConversationMenu.Option.SPEAKER -> {
                SpHoldHelper.instance.isEarpiecePlay = false
                ConversationAudioPlayer.applySpeakerMode(false)
            }

            ConversationMenu.Option.EARPIECE -> {
                SpHoldHelper.instance.isEarpiecePlay = true
                ConversationAudioPlayer.applySpeakerMode(true)
            }

            ConversationMenu.Option.COPY -> {
                val message: MessageContent = payload.message
                // Copying puts the whole message text on the clipboard, and only for text and horn
                // holders.
                if (viewHolder is TextMessageContentViewHolder || viewHolder is HornMessageContentViewHolder) {
                    UiUtil.instance.copyToClipboard(this, message.textMsgContent)
                    if (1 == message.type && HtmlUtil.isHtmlText(message.textMsgContent)) {
                        showToast(R.string.ok_copy_it)
                    } else {
                        textHelper?.clearSelection()
                    }
                }
            }

            ConversationMenu.Option.REPORT -> {
                var text = ""
                // This starts at 2 and is replaced for types 3 (4) and 8 (6). Type 2 keeps 2.
                var type = 2
                if (1 == payload.message.type) {
                    // A text report needs a positive qid type and id. Otherwise nothing is sent.
                    if (0 >= payload.qid.type || 0L >= payload.qid.id) {
                        return
                    }
                    MessageSender.instance.reportText(
                        payload.qid.id, payload.message.uid,
                        payload.message.textMsgContent
                    )
                } else {
                    if (2 == payload.message.type) {
                        type = 2
                        // The reported text is the media field when it is not empty, else the
                        // original's url, else "". Missing meta or media returns without
                        // reporting.
                        payload.message.mediaMeta?.let { meta ->
                            meta.media?.let { media ->
                                text = if (media.media.isNotEmpty()) {
                                    media.media
                                } else {
                                    media.original?.url ?: ""
                                }
                            } ?: return
                        } ?: return
                    }
                    if (3 == payload.message.type) {
                        type = 4
                        payload.message.mediaMeta?.let { meta ->
                            meta.media?.let { media ->
                                text = if (media.media.isNotEmpty()) {
                                    media.media
                                } else {
                                    media.original?.url ?: ""
                                }
                            } ?: return
                        } ?: return
                    }
                    if (8 == payload.message.type) {
                        type = 6
                        text = payload.message.sticker?.path ?: ""
                    }
                    MessageSender.instance.reportMedia(
                        payload.qid,
                        payload.message.uid,
                        type,
                        text
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Options come out in a fixed order: a speaker/earpiece toggle for type 4, then COPY and
     * FAVORITE for decrypted messages, then REPORT. The REPORT conditions are each limited to
     * different types, so REPORT appears at most once. Burn messages never get COPY or FAVORITE.
     */
    private fun getOptionMenusByPayload(payload: MessagePayload, holder: MessageContentViewHolder): List<ConversationMenu.Option> {
        val options = mutableListOf<ConversationMenu.Option>()
        val message = payload.message
        val messageType = message.type
        if (4 == messageType) {
            // The option shown is the mode not in use now: earpiece playback offers SPEAKER.
            options.add(if (SpHoldHelper.instance.isEarpiecePlay) ConversationMenu.Option.SPEAKER else ConversationMenu.Option.EARPIECE)
        }
        val isBurnMessage: Boolean = ConversationHelper.instance.isBurnMessage(
            message.metaFlag,
            message.burnSeconds
        )
        if (message.decryptResult) {
            if ((1 == messageType || 4097 == messageType) &&
                !isBurnMessage
            ) {
                options.add(ConversationMenu.Option.COPY)
                // Only text and horn holders expose a text view. Other holders still get COPY but
                // no selection helper.
                val textView: ConversationContentTextView? = when (holder) {
                    is TextMessageContentViewHolder -> {
                        holder.tvContent
                    }

                    is HornMessageContentViewHolder -> {
                        holder.contentTextView
                    }

                    else -> {
                        null
                    }
                }
                textView?.let {
                    // The previous helper is hidden and destroyed first, so only one selection
                    // popup is ever bound.
                    clearTextHelper()
                    val view = LayoutInflater.from(this).inflate(R.layout.text_selection_window_view, null)
                    textHelper = SelectableTextHelper.Builder(textView)
                        .setPopupView(view)
                        .setCopyAll(false)
                        .build()
                    // The copy, cancel and select-all buttons each get a listener that ignores
                    // repeat taps within 800 ms.
                    view.findViewById<View>(R.id.tvCopy)?.apply {
                        forbidAccessibility()
                        setOnClickListener(
                            SeeSomeoneMsgActivityCopyTextClickOne(
                                this,
                                800L,
                                this@SeeSomeoneMsgActivity
                            )
                        )
                    }
                    view.findViewById<View>(R.id.tvCancel)?.apply {
                        forbidAccessibility()
                        setOnClickListener(
                            SeeSomeoneMsgActivityCopyTextClickTwo(
                                this,
                                800L,
                                this@SeeSomeoneMsgActivity
                            )
                        )
                    }
                    view.findViewById<View>(R.id.tvAll)?.apply {
                        forbidAccessibility()
                        setOnClickListener(
                            SeeSomeoneMsgActivityCopyTextClickThree(
                                this,
                                800L,
                                this@SeeSomeoneMsgActivity
                            )
                        )
                    }
                }
            }
            if (payload.message.isCustomSticker() && !isBurnMessage && message.isSentOrReceived()) {
                options.add(ConversationMenu.Option.FAVORITE)
            }
        }
        // Messages of type 2 or 3 can be reported only when someone else sent them.
        if ((2 == messageType || 3 == messageType) &&
            !ConversationHelper.instance.isSelf(message.uid)
        ) {
            options.add(ConversationMenu.Option.REPORT)
        }
        // Text can be reported only in group conversations and only when someone else sent it.
        if (1 == messageType && ConversationHelper.instance.isGroupChat(
                payload.conversationType
            ) &&
            !ConversationHelper.instance.isSelf(message.uid)
        ) {
            options.add(ConversationMenu.Option.REPORT)
        }
        // Stickers are reportable only with the stickers scheme, a host other than hotstickers,
        // and a sender other than the current user.
        if (8 == messageType &&
            "stickers" == message.sticker?.scheme &&
            "hotstickers" != message.sticker?.host &&
            !ConversationHelper.instance.isSelf(message.uid)
        ) {
            options.add(ConversationMenu.Option.REPORT)
        }
        return options
    }

    override fun onProblemKeyClick(payload: MessagePayload, clickKey: ProblemKey) {

    }

    /**
     * Pull-to-refresh stays off until the first page or an error arrives, so no second load can
     * start alongside the first.
     */
    override fun initObservers() {
        super.initObservers()
        binding.refreshLayout.setEnableRefresh(false)
        vm.loadMessages()
        vm.loadSomeoneName()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        binding.refreshLayout.setOnRefreshListener(this)
        if (::adapter.isInitialized) {
            adapter.setConversationAdapterItemListener(this)
        }
    }

    /**
     * Both ids default to 0 when absent, so a missing extra fails the check below. startPage runs
     * before the check, so it runs even when the screen then finishes.
     */
    override fun initData() {
        vm.groupId = intent.getLongExtra("se_som_msg_gid", 0)
        vm.someoneId = intent.getLongExtra("se_som_msg_uid", 0)
        vm.startPage()
        if (vm.groupId <= 0 || vm.someoneId <= 0) {
            finish()
            return
        }
        adapter = ConversationAdapter(
            context = this,
            glideManager = Glide.with(this),
            coroutineScope = vm.viewModelScope
        )
        adapter.contents = ArrayList()
        binding.conversationList.adapter = adapter
        binding.conversationList.disableItemAnimations()
    }

    override fun initViews() {
        super.initViews()
        // The error and the pages in front only: the view model is app-wide, so the page opened for
        // another member would list the last member's messages with its own.
        vm.errorLiveData.observeInFront {
            binding.refreshLayout.setEnableRefresh(true)
            // After an error, load-more is turned off and refresh turned on, so the user can only
            // retry by pulling down.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.finishRefresh()
            showViewError(it)
        }
        vm.ldSomeoneName.observe(this) {
            binding.titleBar.setTitleText(getString(R.string.someone_all_msg_def, it))
        }
        vm.ldGroupMsg.observeInFront { msgList ->
            binding.refreshLayout.setEnableRefresh(true)
            // A short page means nothing older remains. Example: with pageSize 20, a page of 12
            // calls finishRefreshWithNoMoreData, while a page of 20 keeps load-more enabled.
            if (msgList.size < vm.pageSize) {
                binding.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
                binding.refreshLayout.finishRefresh()
            }
            // An empty page only updates the refresh state and adds no rows.
            if (msgList.size == 0) {
                return@observeInFront
            }
            // The first page fills the list and scrolls to its last item. Later pages go in at
            // index 0 with a range insert, so the rows already shown keep their place.
            if (adapter.contents.size == 0) {
                adapter.contents.addAll(msgList)
                adapter.notifyDataSetChanged()
                binding.conversationList.scrollToPosition(msgList.size - 1)
            } else {
                adapter.contents.addAll(0, msgList)
                val rangeStart = 0
                adapter.notifyItemRangeInserted(rangeStart, msgList.size)
            }
        }
    }

    override fun createBinding(): ActivitySeeSomeoneMsgBinding {
        return ActivitySeeSomeoneMsgBinding.inflate(layoutInflater)
    }

    /**
     * Each pull asks the view model for another page, which comes back through ldGroupMsg and is
     * added at the top.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.loadMessages()
    }

    /**
     * The selection helper owns a popup window, so it is hidden and destroyed before the activity
     * goes away.
     */
    override fun onDestroy() {
        textHelper?.let {
            it.hide()
        }
        textHelper?.destroy()
        textHelper = null
        super.onDestroy()
    }

    /** This screen has no multi-select. */
    override fun onMessageSelect(item: MessagePayload) {}
}
