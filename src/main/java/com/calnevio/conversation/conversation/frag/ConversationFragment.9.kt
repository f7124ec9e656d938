package com.calnevio.conversation.conversation.frag

import android.content.Intent
import android.os.Parcelable
import android.util.Size
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.CameraResult
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.ShareLocation
import com.calnevio.base.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.MetaCard
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.broadcast.contact.UserInfoBroadcast
import com.calnevio.base.broadcast.setting.ConversationBackgroundSettingListener
import com.calnevio.base.broadcast.setting.ConversationHornListener
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.bubble.BubbleWrapperCache
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.model.bean.Contacts
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.selection.SelectableTextHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FileFormatUtils
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.view.dialog.PhoneStatePermissionDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.ConversationActivity
import com.calnevio.conversation.conversation.adapter.ConversationAdapter
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.AudioPlayStateChangedBroadcaster
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.view.components.ConversationChoiceView
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar
import com.calnevio.conversation.view.components.horn.HornLayout
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Registers as a listener on many shared broadcasters. onDestroy removes each registration so this
 * fragment is not kept alive by them.
 */
abstract class ConversationFragment : VisibleMvvmFragment(), OnLoadMoreListener,
    OnRefreshListener, ConversationUiListener, ConversationBackgroundSettingListener,
    ConversationAdapter.OnConversationAdapterItemListener, ConversationInputLayout.OnInputListener,
    FileFetcher.FileDownloadEndListener, BubbleWrapperCache.OnBubbleDownloadListener,
    UserInfoBroadcast, OnScreenshotListener, HtmlUtil.ParseUrlCallback,
    ConversationImageLoadedBus.OnLoadedListener, ConversationChoiceView.OnChoiceListener,
    ReplyInputView.OnReplyComponentCleanListener, BusProxy.OnBusEvent,
    ConversationHornListener {

    private var noticeDialog: TipsDialog? = null

    private var isInitialized = false

    protected lateinit var messagePayloads: List<MessagePayload>

    private val viewModelLazy: Lazy<*>

    private val audioPlayerLazy: Lazy<*>

    /**
     * Throws NullPointerException while detached and ClassCastException when hosted by any other
     * activity. Call it only while attached to a ConversationActivity.
     */
    protected val conversationActivity: ConversationActivity
        get() {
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

    protected lateinit var audioAutoLooper: AudioAutoLooper

    private val adapterLazy: Lazy<*>

    protected lateinit var adapter: ConversationAdapter

    private var draftText: String

    private lateinit var screenShotManager: ScreenshotManager

    private val maxAttachCount: Int

    private val maxSelectCount: Int

    private val pendingPositions: List<Int>

    private var replyInputView: ReplyInputView? = null

    protected var dialog: TipsDialog? = null

    private var lastPosition = 0

    private var lastTimestamp = 0L

    protected var selectableTextHelper: SelectableTextHelper? = null
        private set

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            107 == requestCode && 108 == resultCode -> {
                data ?: return
                val locationParam = data.getParcelableExtra<ShareLocation>(
                    "intent_to_result_location"
                ) ?: return
                // Returns quietly when the intent, the location extra or its item is missing.
                val shareLocationItem = locationParam.locationItem ?: return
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
                // The card carries the current server time. The last argument is 3 for a group
                // contact and 1 otherwise.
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
                val result: MutableList<LocalMedia?>? = PictureSelector.obtainMultipleResult(data)
                if (result.isNullOrEmpty()) return

                val images: MutableList<ImageExtra> = ArrayList()
                val videos: MutableList<VideoExtra> = ArrayList()
                // The product fits in Int (31,457,280 bytes) before widening to Long. Larger items
                // are dropped without a toast.
                val maxCapacity: Long = 30 * 1024 * 1024
                result.forEach { media ->
                    if (media == null || media.size > maxCapacity) return@forEach
                    val path = media.realPath ?: ""
                    if (path.isEmpty()) return@forEach

                    // The MIME type is derived from the path only when the picker gives none. If
                    // both are empty, the item is skipped.
                    var type = media.mimeType
                    if (type.isNullOrEmpty()) {
                        type = FileFormatUtils.getMimeType(path)
                    }

                    LogUtil.logDebug("==> Media. path:${path}, mimeType:${type}")
                    if (type.isNullOrEmpty()) return@forEach
                    // Media that is neither image nor video falls through both branches and is
                    // ignored.
                    when {
                        FileFormatUtils.isImage(type) -> {
                            images.add(ImageExtra(path, Size(media.width, media.height), media.isOriginal))
                        }

                        FileFormatUtils.isVideo(type) -> {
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

                // The toast appears only when nothing usable is left. Items dropped from a partly
                // usable selection are skipped silently.
                if (images.isEmpty() && videos.isEmpty()) {
                    showToast(R.string.not_support_format_or_url_empty)
                    return
                }

                val alreadyCount = images.size + videos.size
                // Counts only the items that survived filtering. If 9 are picked and 1 is
                // oversized, 8 is compared against maxAttachCount.
                val multipleLimit = alreadyCount >= maxAttachCount
                if (images.isNotEmpty()) viewModel().sendImageMessage(images, multipleLimit)
                if (videos.isNotEmpty()) viewModel().sendVideoMessage(videos, multipleLimit)
            }

            -1 == resultCode && 117 == requestCode -> {
                val path = data?.getParcelableExtra<CameraResult>("CameraResult") ?: return
                val fileUrl = path.fileUrl ?: return
                // Type 1 is sent as an image, type 2 as a video. Any other type is ignored.
                if (1 == path.type) {
                    viewModel().sendImageMessage(
                        listOf(ImageExtra(fileUrl, Size(path.width, path.height), false))
                    )
                } else if (2 == path.type) {
                    val videoExtra = VideoExtra(
                        fileUrl,
                        "",
                        Size(
                            path.width,
                            path.height
                        ),
                        path.duration, true
                    )
                    viewModel().sendVideoMessage(listOf(videoExtra))
                }
            }

            119 == requestCode && 120 == resultCode -> {
                val list =
                    data?.getParcelableArrayListExtra<Appoint>("conversation_appoint")
                if (list.isNullOrEmpty()) return
                stopwatch.reset()
                // The stopwatch is reset before the returned appoints are appended to the
                // activity.
                conversationActivity.insertAppoint(*list.toTypedArray(), append = true)
            }

            123 == requestCode && -1 == resultCode -> {
                val filePathList = data?.getParcelableArrayListExtra<Parcelable>("result_file_path")
                    ?: return
                if (filePathList.isEmpty()) return
                // The limit flag is set once the returned count reaches maxAttachCount.
                viewModel().sendFileMessage(filePathList, filePathList.size >= maxAttachCount)
            }

            // Matches on request code alone, so any result, including a cancel, reopens the file
            // picker. `when` takes the first matching branch, so this one sits ahead of the 118
            // branch.
            maxSelectCount == requestCode -> openFilePicker()

            118 == requestCode && 126 == resultCode -> {
                val list =
                    data?.getParcelableArrayListExtra<Appoint>("conversation_appoint_circle")
                if (list.isNullOrEmpty()) return
                // Both a non-empty appoint list and the text content are required before anything
                // is sent.
                val content =
                    data.getStringExtra("conversation_appoint_circle_content")
                        ?: return
                sendText(content, list)
            }
        }
    }

    override fun onDestroy() {
        // All cleanup runs inside tryLogged, and super.onDestroy() is called after the block.
        tryLogged {
            BusProxy.unregister(this)

            rewardDialog?.dismissDialog()
            rewardDialog = null
            secondTipsDialog?.dismiss()
            secondTipsDialog = null
            actionPopup?.dismiss()
            actionPopup = null
            confirmTipsDialog?.release()
            confirmTipsDialog = null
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

            // view may already be null here, so every lookup is null-safe.
            view?.findViewById<HornLayout>(R.id.hornLayout)?.destroy()

            // onDestroy can run before these lateinit fields are set. Reading one unset would
            // throw UninitializedPropertyAccessException.
            if (this::adapter.isInitialized) {
                adapter.clearRecycledHolders(
                    view?.findViewById<RecyclerView>(R.id.conversationList)?.recycledViewPool
                )
            }

            // Clears click listeners on notification spans. Payloads without a notification or
            // span are skipped.
            if (this::messagePayloads.isInitialized) {
                for (messagePayload in messagePayloads) {
                    val notification = messagePayload.messageValue.notification ?: continue
                    val span = notification.span ?: continue
                    span.resetSpanClickListener()
                }
            }

            viewModel().clearSentBroadcast()
            // Wrapped on its own so onDestroyCleanup is kept apart from the listener removals that
            // follow.
            tryLogged { onDestroyCleanup(this) }
            ConversationSettingBroadcaster.removeBackgroundSettingListener(this)
            ConversationSettingBroadcaster.removeHornListener(this)

            view?.findViewById<ViewGroup>(R.id.conversationList)
                ?.removeOnLayoutChangeListener(layoutChangeListener)
            view?.findViewById<RecyclerView>(R.id.conversationList)
                ?.removeOnScrollListener(pauseLoadImageListener)

            // Detaches the looper from the play-state broadcaster and drops queued and playing
            // audio.
            if (this::audioAutoLooper.isInitialized) {
                AudioPlayStateChangedBroadcaster.removeListener(audioAutoLooper)
                audioAutoLooper.cleanUpWaitPlayAudios2()
                audioAutoLooper.clearPlayingState()
            }

            BubbleWrapperCache.removeBubbleListener(this)
            FileFetcher.removeDownloadEndListener(this)
            HtmlUtil.removeParseUrlCallback(conversation.metadata.key, this)

            dismissSelectableText()
            PhoneStatePermissionDialog.release()
        }
        super.onDestroy()
    }

    /**
     * Screenshot listening is active only between onResume and onPause. Audio playback and queued
     * auto-play are stopped on every pause.
     */
    override fun onPause() {
        super.onPause()
        ConversationAudioPlayer.stop()
        if (this::audioAutoLooper.isInitialized) {
            audioAutoLooper.cleanUpWaitPlayAudios2()
            audioAutoLooper.clearPlayingState()
        }
        if (this::screenShotManager.isInitialized) {
            screenShotManager.stopListening()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::screenShotManager.isInitialized) {
            screenShotManager.startListening()
        }
        val instance = ConversationMessageProcessor.instance
        // Clears any system notification for this conversation once it is visible.
        instance.notification?.cancel(conversation.type, conversation.targetId)
    }

    override fun onCreateGroupNote(payload: MessagePayload, quote: Quote?) {
        startReply(payload, true, true, quote)
    }

    @MainThread
    override fun onReceiptStatusChanged(isSelf: Boolean, mid: ByteArray, status: Int) {
        // -1 means the message is not in the loaded list, so no row is updated.
        val index = lastIndexOfMessage(IdUtils.hash64(mid), isSelf)
        if (index == -1) return
        if (!isSelf) {
            messagePayloads[index].messageValue.receiptStatus = status
        } else {
            messagePayloads[index].messageValue.receiptStatus = status
        }

        adapter.notifyItemChanged(index)
        // Only for a one-to-one conversation, when the current user's own message reaches status
        // 2. Other own messages with sendStatus 0 are then brought to the same status.
        if (!ConversationHelper.isGroupChat(conversation.type) && isSelf && 2 == status) {
            // Mark the other own sent messages with the same status in the background, then refresh them
            SimpleAsyncTask.execute(this, {
                val data: ArrayList<Int> = ArrayList()
                messagePayloads.forEachIndexed { i, payload ->
                    if (payload.messageValue.uid != currentUserId) return@forEachIndexed
                    if (payload.messageValue.sendStatus != 0) return@forEachIndexed
                    if (payload.messageValue.receiptStatus != status) {
                        messagePayloads[i].messageValue.receiptStatus = status
                        data.add(i)
                    }
                }
                data
            }) { payload ->
                if (payload.isNotEmpty()) {
                    // The changed indices are collected in ascending order, so this range runs
                    // from the lowest to the highest and also covers unchanged rows between them.
                    // For example, indices 3, 7 and 9 give start 3 and count 7.
                    adapter.notifyItemRangeChanged(
                        payload.first(),
                        payload.last() - payload.first() + 1,
                        "refresh_received_status"
                    )
                }
            }
        }
    }

    override fun onDoubleClick(position: Int) {
        // Rejects out-of-range positions. With an empty list, size - 1 is -1, so every position is
        // rejected.
        if (position < 0 || position > messagePayloads.size - 1) return
        val content = messagePayloads[position].messageValue
        // Only type 1 messages open the text magnifier.
        if (1 != content.type) return
        ArouterUtils.openTextMagnifier(content.textMsgContent)
    }

    override fun onScreenshotTaken(absolutePath: String?) {
        // A null or empty path sends nothing. The screenshot message is sent before the path is
        // logged.
        if (absolutePath.isNullOrEmpty()) return
        viewModel().sendScreenShotMessage()
        LogUtil.logWtf("==> onScreenShot. path:$absolutePath")
    }

    /**
     * Goes through conversationActivity, so it throws under the same conditions.
     */
    val titleBar: ConversationTitleBar?
        get() {
            return conversationActivity.titleBar
        }


}
