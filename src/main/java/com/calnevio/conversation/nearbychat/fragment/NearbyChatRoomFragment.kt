/*
 * Shows the messages of one nearby chat room in a RecyclerView and turns the room's message events
 * and the user's input into list updates and view-model sends. The fragment, its adapter and the
 * AudioAutoLooper all share the one vm.records list, so every change to that list is followed by a
 * matching adapter notification. Records come either from the per-group cache filled by
 * cacheRecords or from a history request whose result arrives through vm.histories. Once that
 * history is shown, the fragment registers with NCRMessageProcessor for chat type 1003, and it
 * unregisters in releaseChat and onDestroy. setCallback must run before the view lifecycle
 * methods, which all read the lateinit callback.
 */
package com.calnevio.conversation.nearbychat.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.CameraResult
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.bean.serialize.MetaMediaInfo
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.constants.Router
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.emotion.Emotion
import com.calnevio.base.emotion.PicEmotion
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.ifeatures.NCRConversationUiListener
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.message.Mid
import com.calnevio.base.model.bean.serialize.PictureBean
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.frag.VisibleMvvmFragment
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.AudioAutoLooper
import com.calnevio.conversation.conversation.impl.AudioPlayStateChangedBroadcaster
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.MessageSentBroadcast
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.nearbychat.adapter.NearbyChatRoomAdapter
import com.calnevio.conversation.nearbychat.model.NearbyChatRoomVM
import com.calnevio.conversation.nearbychat.proxy.NCRFragmentCallback
import com.calnevio.conversation.nearbychat.proxy.NCRItemClickListener
import com.calnevio.conversation.view.components.conversation.ConversationInputLayout
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbShare
import java.util.Random

@SuppressLint("NotifyDataSetChanged")
class NearbyChatRoomFragment :
    VisibleMvvmFragment(),
    NCRConversationUiListener,
    OnScreenshotListener,
    MessageSentBroadcast {
    // The list of the layout (formerly a kotlinx synthetic).
    private val rvChat: RecyclerView get() = requireView().findViewById(R.id.rvChat)
    /**
     * Threshold for the hasExceedMax flag passed with gallery images: reaching 6 or more picked
     * items sets it.
     */
    private val maxMediaCount = 6

    @InjectVm
    private lateinit var vm: NearbyChatRoomVM

    /**
     * The adapter is built on vm.records itself, so it reads that list directly and needs an
     * explicit notify after every mutation.
     */
    private val adapter: NearbyChatRoomAdapter by lazy { NearbyChatRoomAdapter(vm.records) }

    /**
     * Measures the time since the last throttled touch callback; see onTouchRecyclerView.
     */
    private val touchStopwatch: Stopwatch by lazy { Stopwatch("Touch event stopwatch") }

    private lateinit var callback: NCRFragmentCallback

    /**
     * Null until loadData runs, which is why onDestroy only touches it through a safe call.
     */
    private var audioPlayer: AudioAutoLooper? = null

    override fun getLayoutId() = R.layout.fragment_nearby_chat_room

    override fun initView() {
        super.initView()
        // Both observers use the fragment as lifecycle owner; history results go to
        // onRecordsLoaded and errors to handleViewError.
        vm.errorLiveData.observe(this, ::handleViewError)
        vm.histories.observe(this, ::onRecordsLoaded)
    }

    override fun loadData() {
        super.loadData()
        val localCallback = callback
        // The looper gets the same records list, layout manager and adapter as the fragment;
        // rvChat must have a LinearLayoutManager or the cast throws. It is registered with the
        // broadcaster here and removed in onDestroy.
        audioPlayer = AudioAutoLooper(
            1003,
            localCallback.groupId,
            vm.records,
            rvChat.layoutManager as LinearLayoutManager,
            adapter,
        ).also(AudioPlayStateChangedBroadcaster::addListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initObserver() {
        super.initObserver()
        // Routes the view model's send events to onMessagesSent and onPayloadsSent, which append
        // them to the list.
        vm.setMessageSentBroadcast(this)
        rvChat.setOnTouchListener(::onTouchRecyclerView)
        adapter.setItemClickListener(adapterListener)
    }

    override fun initListener() {
        // targetId and chatType set here are the same pair later used to add and remove this
        // fragment as an NCRMessageProcessor listener, so they must not change in between.
        rvChat.adapter = adapter
        vm.targetId = callback.groupId
        vm.chatType = 1003
    }

    private fun onTouchRecyclerView(
        v: View,
        event: MotionEvent,
    ): Boolean {
        // Throttles callback.onDataChanged: it fires on the first touch (elapsed 0) and then only
        // when more than 2000 has elapsed since the last reset, e.g. 1500 is skipped and 2500
        // fires and resets.
        val th = touchStopwatch.elapsedTime
        if (isActive && (th == 0L || th > 2000L)) {
            callback.onDataChanged()
            touchStopwatch.reset()
        }
        // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
        // dispatches clicks normally.
        return false
    }

    /**
     * Does nothing while records are loaded. Cached messages from cacheRecords are preferred over
     * a history request. While inactive, it retries every 200 ms, at most repeatCount times.
     */
    fun loadRecords(repeatCount: Int = 5) {
        if (vm.records.isNotEmpty()) {
            return
        }
        if (isActive) {
            val data = NCRHelper.getMessages(callback.groupId)
            if (data.isNotEmpty()) {
                vm.records.addAll(data)
                // The cache is emptied once copied, so a later load cannot add the same messages a
                // second time.
                NCRHelper.getMessages(callback.groupId).clear()

                // Makes sure the risk notice ends the list: it is appended unless the last record
                // is a notification whose text already equals the risk notice string.
                val last = vm.records.lastOrNull()
                val content = last?.message
                val notify = content?.notification
                if (last != null && content != null && notify != null) {
                    if (notify.content != UiUtil.getString2(R.string.ncr_risk_notify_str)) {
                        vm.records.add(vm.buildRiskNotifyMessage())
                    }
                } else {
                    vm.records.add(vm.buildRiskNotifyMessage())
                }
                adapter.notifyDataSetChanged()
                scrollToBottomDelayed(isSmooth = false)
                callback.onDismiss()
                return
            }
            // Nothing cached: the history request's result comes back through vm.histories to
            // onRecordsLoaded.
            vm.obtainHistoryMsg(callback.groupInfo)
            return
        }
        if (repeatCount <= 0) {
            return
        }
        // With the default of 5, an inactive fragment is checked up to 6 times in all, 200 ms
        // apart, about 1000 ms in total, before giving up.
        UiUtil.runDelayed(200L) {
            loadRecords(repeatCount - 1)
        }
    }

    private fun handleViewError(viewError: ViewError) {
        // Code 404 reloads through callback.onRefresh instead of showing the error toast.
        if (viewError.code == 404) {
            callback.onRefresh()
        } else {
            toastError(viewError)
        }
    }

    /**
     * Replaces the whole list with the loaded history; from then on the room's rows come to this
     * page (releaseChat unregisters it until the history is back).
     */
    private fun onRecordsLoaded(records: List<MessagePayload>) {
        vm.records.clear()
        vm.records.addAll(records)
        adapter.notifyDataSetChanged()
        // Incoming room messages only reach this fragment after the history has replaced the list,
        // so live rows are appended after it.
        NCRMessageProcessor.instance.addUiListener(vm.chatType, vm.targetId, this)
        scrollToBottomDelayed(isSmooth = false)
        callback.onDismiss()
    }

    private fun appendPayloads(vararg data: MessagePayload) {
        vm.records.addAll(data)
        // A single record gets notifyItemInserted and, unless its type is 60000 or 50001, a
        // notifyUserNum for its uid; a batch gets one range insert and no user notification.
        if (data.size == 1) {
            val value = data.single().message
            if (value.type != 60000 && value.type != 50001) {
                NcObservable.notifyUserNum(value.uid)
            }
            adapter.notifyItemInserted(vm.records.lastIndex)
        } else {
            adapter.notifyItemRangeInserted(vm.records.size - data.size, data.size)
        }
        val lm = rvChat.layoutManager as LinearLayoutManager
        val lastPos = lm.findLastVisibleItemPosition()
        // Auto-scrolls only if the row that was last before the insert was visible. Example: 10
        // records plus 2 new ones gives size 12, so the scroll happens only when lastPos is 9.
        if (lastPos >= 0 && lastPos == vm.records.size - data.size - 1) {
            scrollToBottomDelayed(isSmooth = true)
        }
    }

    /**
     * Saves the current list into the group's NCRHelper cache so loadRecords can restore it
     * without a history request, dropping every record sent by vm.systemUid and clearing isPlaying
     * on type 4 records.
     */
    fun cacheRecords() {
        val temp = ArrayList<MessagePayload>()
        vm.records.forEach {
            if (it.message.type == 4) {
                it.isPlaying = false
            }
            if (it.message.uid != vm.systemUid) {
                temp.add(it)
            }
        }
        // The cache is cleared before the copy is added, so it holds exactly this snapshot.
        NCRHelper.getMessages(callback.groupId).clear()
        NCRHelper.getMessages(callback.groupId).addAll(temp)
    }

    override fun onMessagesSent(vararg data: MessagePayload) = appendPayloads(*data)

    override fun onPayloadsSent(vararg data: MessagePayload) = appendPayloads(*data)

    override fun onMessagesAdded(vararg messages: MessagePayload) = appendPayloads(*messages)

    override fun onMessageStatusChanged(
        hashKey: Long,
        status: Int,
    ) {
        val index = vm.indexOfHash(hashKey)
        if (index < 0) {
            return
        }
        vm.records[index].message.sendStatus = status
        // The payload string makes this a partial change, which RecyclerView passes to
        // onBindViewHolder's payload list.
        adapter.notifyItemChanged(index, "refresh_send_status")
    }

    override fun onMessageDeleted(midHash: Long) {
        val id = vm.indexOfHash(midHash)
        if (id < 0) {
            return
        }
        // Marks the record isDownloading and rebinds it; onFileUploaded clears the flag for the
        // same hash.
        vm.records[id].isDownloading = true
        adapter.notifyItemChanged(id)
    }

    override fun leaveRoom(roomId: Long) {
        // Only a leave event for this fragment's own group triggers a refresh.
        if (roomId == callback.groupId) {
            callback.onRefresh()
        }
    }

    private fun scrollToBottomDelayed(
        delay: Long = 80L,
        isSmooth: Boolean = true,
    ) {
        // Posted with a delay so the RecyclerView has laid out newly inserted rows before the
        // scroll; 80 ms unless the caller passes another value.
        rvChat.postDelayed({ scrollToBottom(isSmooth) }, delay)
    }

    private fun scrollToBottom(animate: Boolean) {
        // The post can run after the fragment is no longer active or after the list was emptied,
        // so both are checked before scrolling.
        if (!isActive) {
            return
        }
        if (vm.records.isEmpty()) {
            return
        }
        val index = vm.records.lastIndex
        if (animate) {
            rvChat.smoothScrollToPosition(index)
        } else {
            rvChat.scrollToPosition(index)
        }
    }

    /**
     * 双向撤回确认框
     */
    private fun showDoubleRecallDialog() {
        TipsDialog.createBuilder(requireContext())
            .setTitleRes(R.string.bilateral_recall_title)
            .setMessageRes(R.string.ncr_double_recall_msg)
            .setLeftButtonRes(R.string.close, getColorCompat(R.color.color_007EFA))
            .setRightButtonRes(R.string.recall, getColorCompat(R.color.color_007EFA)) {
                // Values are read when the button is pressed, not when the dialog is built, so
                // they reflect the callback's current group.
                val isOwner = callback.isOwner()
                val groupId = callback.groupId
                val tp = callback.groupInfo.tpValue
                vm.sendGroupRoleUpdate(
                    true,
                    0L,
                    "",
                    false,
                    isOwner,
                    groupId,
                    tp,
                )
            }
            .build()
            .show()
    }

    override fun onRecallNotified(
        executor: Long,
        isAll: Boolean,
        payload: MessagePayload,
    ) {
        resetRecords(payload)
    }

    /**
     * Replaces the whole list with just the given payload followed by a fresh risk notice.
     */
    private fun resetRecords(payload: MessagePayload) {
        vm.records.clear()
        vm.records.add(payload)
        vm.records.add(vm.buildRiskNotifyMessage())
        adapter.notifyDataSetChanged()
    }

    override fun onNotificationReceived(
        isSelf: Boolean,
        mid: ByteArray,
        meta: NotificationContainer,
    ) {
    }

    override fun onFileUploaded(
        success: Boolean,
        midHash: Long,
        filePath: String?,
    ) {
        // A hash with no matching record is ignored.
        val id = vm.indexOfHash(midHash)
        if (id == -1) {
            return
        }
        val data = vm.records[id]
        // The local file path is stored only for a successful upload with a non-blank path; the
        // row is redrawn only if it was marked isDownloading.
        if (success && filePath != null && !filePath.isNullOrBlank()) {
            data.message.fileLocal = filePath
        }
        if (data.isDownloading) {
            data.isDownloading = false
            adapter.notifyItemChanged(id)
        }
    }

    /**
     * Recall is allowed only while the fragment is being shown.
     */
    override fun canRecall() = isShowingNow()

    override fun onTitleBarReady() {
    }

    override fun allocateRoomId(roomId: Long): Long {
        // For this room the owner's uid is returned; any other room id yields 0.
        return if (roomId == callback.groupId) {
            callback.groupInfo.owner.uid
        } else {
            0L
        }
    }

    override fun onMessageRecalled(hash: Long) {
    }

    // Conversation-layer callbacks this room takes no action on.
    override fun isInForeground(): Boolean = isShowingNow()
    override fun canSendMessage(): Boolean = true
    override fun onSessionStart() {}
    override fun onReconnected() {}
    override fun onBytesReceived(bytes: ByteArray) {}
    override fun onMessageSending(message: MessagePayload) {}
    override fun onMessageUpdated(messageId: Long, isSuccess: Boolean, payload: MessagePayload) {}
    override fun onMessageRead(messageId: Long) {}
    override fun onMessageRecalled(isSend: Boolean, extra: RecallExtra, payload: MessagePayload?) {}
    override fun onForwardSelected(item: List<MessageContent>, users: List<SelectedUser>, txt: String) {}
    override fun onProgressUpdate(mid: Long, progress: Int) {}
    override fun onGroupNoticeChanged(isForwarded: Boolean, groupId: Long, notice: String?) {}
    override fun onVoiceDataReceived(decrypt: Boolean, data: ByteArray, imageId: Int) {}
    override fun onTextReceived(text: String) {}
    override fun onNcInfoUpdated(ncInfo: PbGroupNB.GroupNBInfo) {}

    override fun onDistanceExceeded(distanceExceedNcrInfo: PbGroupNB.GroupNBInfo) {
        // Hands the room id from the received info to the callback.
        callback.onRoomSelected(distanceExceedNcrInfo.gid)
    }

    override fun onBRSentStatus(
        result: Boolean,
        extra: RecallExtra,
        payload: MessagePayload?,
    ) {
        // A failure with no payload shows a toast. Otherwise the list is reset to the payload when
        // one exists, even if result is false; a success with a null payload changes nothing.
        if (!result && payload == null) {
            showToastRes(R.string.recall_msg_failure)
            return
        }
        resetRecords(payload ?: return)
    }

    override fun onScreenshotTaken(absolutePath: String?) {
        val path = absolutePath
        // A null or empty path is ignored; otherwise a screenshot message is sent through the view
        // model.
        if (path.isNullOrEmpty()) return
        vm.sendScreenShotMessage()
        LogUtil.logWtf("==> onScreenShot. path:$absolutePath")
    }

    override fun onDestroy() {
        // Unregisters the send broadcast, the NCRMessageProcessor listener and the audio looper
        // before super.onDestroy, so no event reaches the fragment after it is gone.
        vm.clearMessageSentBroadcast()
        NCRMessageProcessor.instance.removeUiListener(vm.chatType, vm.targetId, this)
        ConversationAudioPlayer.releaseInstance()
        audioPlayer?.let {
            AudioPlayStateChangedBroadcaster.removeListener(it)
            it.cleanUpWaitPlayAudios()
            it.stopPlayingItem()
        }
        super.onDestroy()
    }

    /**
     * Forwards adapter clicks to the fragment's private handlers below.
     */
    private val adapterListener: NCRItemClickListener = object : NCRItemClickListener {
        override fun onUserClick(uid: Long, data: MessagePayload) {
            this@NearbyChatRoomFragment.onUserClick(uid, data)
        }

        override fun onUserAvatarClick(
            user: UserTable,
            data: MessagePayload,
        ) {
            this@NearbyChatRoomFragment.onUserAvatarClick(user, data)
        }

        override fun onMessageClick(data: MessagePayload) {
            this@NearbyChatRoomFragment.onMessageClick(data)
        }
    }

    private fun onUserClick(
        uid: Long,
        data: MessagePayload,
    ) {
        callback.onMessageReceived(uid, data)
    }

    private fun onUserAvatarClick(
        user: UserTable,
        data: MessagePayload,
    ) {
        // Tapping one's own avatar does nothing; any other avatar inserts a mention of that user
        // into the input through the callback.
        if (user.uid == SpUserHelper.getUid2()) return

        val insertedAppoint = Appoint(user.nickname, user.uid, false)
        callback.insertAppoint(arrayOf(insertedAppoint))
    }

    /**
     * Opens the picture viewer over every type 2 record with media info, starting at the clicked
     * one. Example: records [text, image A, text, image B] and a click on B give the gallery [A,
     * B] with current 1; if no key matches, current stays 0.
     */
    private fun onMessageClick(data: MessagePayload) {
        val pictureBeanArrays = ArrayList<PictureBean>()
        var current = 0
        for (index in 0..vm.records.size - 1) {
            val payload = vm.records[index]
            val fileMeta = payload.message.mediaMeta
            if (payload.message.type == 2) {
                payload.message.mediaMeta?.media?.let { mediaInfo: MetaMediaInfo ->
                    val url = when {
                        !mediaInfo.media.isNullOrBlank() -> mediaInfo.media
                        !mediaInfo.mediaLocal.isNullOrBlank() -> mediaInfo.mediaLocal
                        else -> mediaInfo.originalLocal?.url.orEmpty()
                    }
                    pictureBeanArrays.add(
                        PictureBean(
                            url,
                            mediaInfo.width,
                            mediaInfo.height,
                        ),
                    )
                    if (payload.message.key == data.message.key) {
                        current = pictureBeanArrays.size - 1
                    }
                }
            }
        }
        ArouterUtils.openPicMore(requireActivity(), pictureBeanArrays, current)
    }

    override fun onFilePicked(path: String) {
        // A picked file path goes through the same handling as a screenshot.
        onScreenshotTaken(path)
    }

    override fun onNCRCloseByRooterLeave(ncInfo: PbGroupNB.GroupNBInfo) {
        // The dialog cannot be cancelled; only pressing the button passes the room info to
        // NcObservable.notifyNcInfo.
        TipsDialog.createBuilder(requireContext())
            .setTitleRes(R.string.notice)
            .setMessageRes(R.string.ncr_rooter_outer_ncr_closed)
            .setKnowButtonRes(R.string.i_konw) { NcObservable.notifyNcInfo(ncInfo) }
            .setCancelable4(false)
            .build()
            .show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Request code 188 is the gallery picker opened by onMenuClick type 1; 117 is the camera
        // route opened by type 2.
        if (Activity.RESULT_OK == resultCode && 188 == requestCode) {
            val localMedia = PictureSelector.obtainSelectorList(data) ?: return
            if (localMedia.isEmpty()) {
                return
            }

            /**
             * 结果回调
             */
            val imagePaths = ArrayList<ImageExtra>()
            val videoList = ArrayList<VideoExtra>()
            localMedia.forEach {
                // Null items and files over 30 * 1024 * 1024 = 31,457,280 bytes are skipped, as
                // are items with an empty real path.
                if (it == null || it.size > (30 * 1024 * 1024)) {
                    return@forEach
                }
                val path = it.realPath.orEmpty()
                if (path.isEmpty()) {
                    return@forEach
                }
                var mimeType = it.mimeType
                // A missing mime type is derived from the file path; items still without one, or
                // whose type is neither image nor video, are dropped.
                if (mimeType.isNullOrEmpty()) {
                    mimeType = FileFormatUtils.getMimeType(path)
                }
                LogUtil.logDebug("==> Media. path:$path, mimeType:$mimeType")
                if (mimeType.isNullOrEmpty()) {
                    return@forEach
                }
                when {
                    FileFormatUtils.isImageMimeType(mimeType) -> {
                        imagePaths.add(
                            ImageExtra(
                                path,
                                Size(it.width, it.height),
                                it.isOriginal,
                            ),
                        )
                    }

                    FileFormatUtils.isVideoMimeType(mimeType) -> {
                        videoList.add(
                            VideoExtra(
                                path,
                                "",
                                Size(it.width, it.height),
                                it.duration.toInt() / 1000,
                                it.isOriginal,
                            ),
                        )
                    }
                }
            }
            // A toast is shown only when no picked item passed the filters.
            if (imagePaths.isEmpty() && videoList.isEmpty()) {
                showToastRes(R.string.not_support_format_or_url_empty)
                return
            }
            // Counts images and videos together. Example: 4 images and 2 videos give 6, which
            // reaches maxMediaCount and sets the flag.
            val hasExceedMax = imagePaths.size + videoList.size >= maxMediaCount
            if (imagePaths.isNotEmpty()) {
                vm.sendImageMessage(imagePaths, hasExceedMax)
            }
        } else if (Activity.RESULT_OK == resultCode && 117 == requestCode) {
            val cameraResult = data?.getParcelableExtra<CameraResult>("CameraResult")
            // A camera result without a file URL is ignored; type 1 sends a single image marked as
            // not original.
            val fileUrl = cameraResult?.getFileUrl() ?: return
            if (1 == cameraResult.getType()) {
                vm.sendImageMessage(listOf(ImageExtra(fileUrl, Size(cameraResult.getWidth(), cameraResult.getHeight()), false)))
            } else if (2 == cameraResult.getType()) {
                VideoExtra(fileUrl, "", Size(cameraResult.getWidth(), cameraResult.getHeight()), cameraResult.getDuration(), true)
            }
        }
    }

    override fun onMessageSentStatus(
        code: Long,
        hash: Long,
        newMid: Mid?,
        msgPayload: MessagePayload?,
    ) {
        val index = vm.indexOfHash(hash)
        if (index < 0) {
            // A success for a hash that has no record in the list appends the returned payload,
            // unless it is missing or has burnSeconds above 0.
            if (200L == code && newMid != null && newMid.originalData.isNotEmpty()) {
                if (msgPayload == null) {
                    return
                }
                if (msgPayload.message.burnSeconds > 0) {
                    return
                }
                vm.records.add(msgPayload)
                adapter.notifyItemInserted(vm.records.lastIndex)
            }
            return
        }
        val item = vm.records[index]
        // Success needs code 200 and a non-empty new mid; the record then gets sendStatus 0, the
        // new hash as key and the new mid bytes. Any other result sets sendStatus 2.
        if (200L == code && newMid != null && newMid.originalData.isNotEmpty()) {
            item.message.sendStatus = 0
            // The key must be replaced before updateMidHash, which reads the new key from
            // item.message to remap the entry held under the old hash.
            item.message.key = newMid.hash
            item.message.mid = newMid.originalData
            // Tells ExpiringMessageManager to move from the old hash to the record's new key.
            ExpiringMessageManager.updateMessageId(hash, item.message.key)
        } else {
            item.message.sendStatus = 2
        }
        adapter.notifyItemChanged(index, "refresh_send_status")
    }

    /**
     * Unregisters, drops the cached messages and asks for history again; onRecordsLoaded registers
     * the fragment again once the history arrives.
     */
    fun releaseChat() {
        NCRMessageProcessor.instance.removeUiListener(vm.chatType, vm.targetId, this)
        NCRHelper.getMessages(callback.groupId).clear()
        vm.obtainHistoryMsg(callback.groupInfo)
    }

    /**
     * Public so the input layout can report sends, menu taps and recordings back to this fragment.
     */
    val inputListener: ConversationInputLayout.OnInputListener = object : ConversationInputLayout.OnInputListener {
        override fun onMenuFirstOpen() {
            super.onMenuFirstOpen()
        }

        override fun onBanned() {
            super.onBanned()
        }

        override fun onExistsAllUpdated(isAll: Boolean) {
            super.onExistsAllUpdated(isAll)
        }

        // Text and its mention list go to the view model as one TextExtra.
        override fun onSend(
            content: String,
            appoints: ArrayList<Appoint>?,
        ) {
            vm.sendTextMessage(TextExtra(content, appoints))
        }

        override fun onEmotionLongClick(emotion: Emotion) {
            vm.sendEmotionMessage(ConversationHelper.buildEmojiSticker(emotion))
        }

        override fun onPicEmotionClick(emotion: PicEmotion) {
            // Type 1 sends a picture sticker; type 2 shares a roll from 1 to 6 as share type 8;
            // type 3 shares a value from 1 to 3 as share type 9. Other types are ignored.
            when (emotion.type) {
                1 -> {
                    vm.sendEmotionMessage(ConversationHelper.buildPicSticker(emotion))
                }

                2 -> {
                    val dice =
                        PbShare.RGDice.newBuilder().setRd(1 + Random().nextInt(6)).build()
                    vm.share(ShareContent(8, dice.toByteArray()))
                }

                3 -> {
                    val gesture =
                        PbShare.RGRockPaperScissors.newBuilder().setRd(1 + Random().nextInt(3)).build()
                    vm.share(ShareContent(9, gesture.toByteArray()))
                }
            }
        }

        override fun onRecordFinished(
            path: String,
            duration: Long,
        ) {
            // Duration is integer-divided by 1000 before sending, e.g. 5900 becomes 5.
            vm.sendAudioMessage(path, (duration / 1000L).toInt())
        }

        override fun onInputExtended() {
            // Waits 100 ms instead of the default so the extended input area has resized the list
            // first.
            scrollToBottomDelayed(100L)
        }

        override fun onRecordAudioOpen() {
            // Opening the audio recorder shows the recall confirmation dialog.
            showDoubleRecallDialog()
        }

        override fun onMenuClick(type: Int) {
            when (type) {
                1 -> {
                    // Request code 188 here must match the gallery branch of onActivityResult.
                    MediaSelectorUtil.openGalleryFromFragment(this@NearbyChatRoomFragment, 188, SelectMimeType.ofImage())
                }
                2 -> {
                    val pt =
                        ARouter.getInstance().build("/conversation/CameraActivity").withBoolean("extraCanShootVideo", false)
                    Router.navigateForResult(this@NearbyChatRoomFragment, pt, 117)
                }
                else -> {}
            }
        }
    }

    /**
     * Must be called before the view lifecycle methods run; callback is lateinit, and reading it
     * unset throws UninitializedPropertyAccessException.
     */
    fun setCallback(callback: NCRFragmentCallback) {
        this.callback = callback
    }
}
