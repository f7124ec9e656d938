/*
 * Group chat record view model that reads pages of group conversation rows from the local DAO,
 * turns each row into a MessagePayload and publishes the pages through the inherited refresh,
 * load-more and remove live data. GroupMessagePresenter handles offline pulls and the id-based
 * queries, so initPresenter must run before any load or query; the lateinit presenter throws if it
 * is read first. The same class resends failed messages by stored type, fetches and creates sticky
 * messages, removes members and looks up circle state, and each of these reports back through its
 * own EventLiveData. The upload listener is registered at construction and removed in clear.
 */
package com.calnevio.conversation.conversation.viewmodel

import android.util.Size
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.compat.RemindCompat
import com.calnevio.base.database.dao.ConversationGroupDao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.GroupMessagePresenter
import com.calnevio.base.message.RecordFeedback
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.message.upload.FileUploader
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.repositories.MessageStickyRepository
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.bean.Sticky
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.filepicker.ui.FileData
import com.dorlarix.basic.utils.EventLiveData
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbNowTop
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbShare
import com.dorlarix.im.PbTypes
import java.io.File
import java.util.Random

class GroupRecordViewModel : ConversationRecordViewModel() {

    /**
     * Read without an initialization check by every load and query method; only setAdmin checks
     * isInitialized before using it.
     */
    lateinit var presenter: GroupMessagePresenter

    /**
     * Changed only through setAdmin or updateAdmin, which also pass the value to
     * presenter.setLargeGroup when the presenter already exists.
     */
    var isAdmin: Boolean = false
        private set
    private val repository by lazy { GroupRepository() }
    private val stickyMsgRepository by lazy { MessageStickyRepository() }
    /**
     * Receives true only when the kick-out request succeeds; receives false on a failed response
     * or an exception.
     */
    val kickOutLiveData by lazy { EventLiveData<Boolean>() }
    val queryStickyMessageLiveData by lazy { EventLiveData<Sticky?>() }
    val createStickyMessageLiveData by lazy { EventLiveData<Sticky?>() }
    /**
     * Receives the circle's seti value, or -1 when there is no circle info or the lookup throws.
     */
    val circleLiveData by lazy { EventLiveData<Int>() }
    /**
     * Receives the CircleCache.isGroupOwner result, or false when the lookup throws.
     */
    val circlePointLiveData by lazy { EventLiveData<Boolean>() }

    /**
     * Fetched from Dao on every access and may be null; each caller falls back to an empty list in
     * that case.
     */
    private val conversationGroupDao: ConversationGroupDao?
        get() = Dao.getConversationGroupDao()

    /**
     * Paired with removeUploadListener in clear(), so the listener stays registered until clear()
     * runs.
     */
    init {
        ConversationMediaUploader.addUploadListener(this)
    }

    /**
     * 类似ScrollView 下拉刷新
     */
    override fun loadMoreRecords() {
        // With nothing shown yet there is no anchor to page from, so a full refresh runs in its
        // place.
        if (records.isEmpty()) {
            refreshRecords()
            return
        }
        // Starts the presenter's reverse offline pull before the local page is read.
        presenter.pullReverseOffline()
        launchOnIoTryCatch(
            {
                val frontKey = lastRecordId
                // A zero lastRecordId gives no usable anchor, so the load falls back to
                // refreshRecords.
                if (frontKey == 0L) {
                    refreshRecords()
                    return@launchOnIoTryCatch
                }
                // Reads up to 20 rows before the anchor and reverses them before use; a null DAO
                // gives an empty list.
                val list = conversationGroupDao?.getPageBeforeHash(targetId, frontKey, 20)?.reversed() ?: arrayListOf()
                // When no older rows remain, the system payload is posted once, but only if the
                // list has records and does not already end with the special record; otherwise an
                // empty page ends the load.
                if (list.isEmpty()) {
                    //已经没有更多数据了
                    if (records.isNotEmpty() && !isLastRecordSpecial) {
                        //需要加载虚拟记录
                        val defaultMt = ConversationHelper.buildSystemPayload(chatType, targetId)
                        postLiveDataValue(loadMoreLiveData, arrayListOf(defaultMt))
                    } else {
                        postLiveDataValue(loadMoreLiveData, arrayListOf())
                    }
                    return@launchOnIoTryCatch
                }
                val mts = arrayListOf<MessagePayload>()
                // The page's first and last keys set the range whose reminders are deleted.
                RemindCompat.deleteRemindForRange(qid.checksum, list.first().key, list.last().key)
                //检查用户信息
                checkUpdateUserInfo(list)
                list.forEach {
                    val mt = MessagePayload.create(qid, it.toMessageContentWorkerThread())
                    mts.add(mt)
                }

                // A special record already at index 0 is removed, because the older rows posted
                // next go ahead of it.
                if (list.isNotEmpty() && isLastRecordSpecial) {
                    //端上会话列表有一条虚拟记录, 需要移除
                    postLiveDataValue(removeLiveData, 0)
                }
                // When the page is not beyond the limit, the system payload goes to index 0 so it
                // sits ahead of the oldest rows.
                if (!isBeyondLimit(mts.size)) {
                    //需要加载虚拟记录
                    val defaultMt = ConversationHelper.buildSystemPayload(chatType, targetId)
                    mts.add(0, defaultMt)
                }
                postLiveDataValue(loadMoreLiveData, mts)

            }, {
                // An empty page is posted on failure so the UI still gets a load-more result.
                LogUtil.e(it)
                postLiveDataValue(loadMoreLiveData, arrayListOf())
            })
    }

    override fun refreshRecords() {
        // Cancels any reverse pull still running before starting a new one, so only one reverse
        // pull is active per refresh.
        presenter.cancelReversePull()
        presenter.pullReverseOffline()
        launchOnIoTryCatch(
            {
                val list = arrayListOf<ConversationGroupTable>()
                // A positive targetHash opens the list at that record; zero or below loads the
                // latest page of 20.
                if (targetHash > 0L) {
                    val afterList = conversationGroupDao?.getFromHash(targetId, targetHash) ?: arrayListOf()
                    // When the records from targetHash onward are within the limit, one page of 20
                    // older records is placed ahead of them so the located view still has history
                    // above it.
                    if (!isBeyondLimit(afterList.size)) {
                        val beforeList = conversationGroupDao?.getPageBeforeHash(targetId, targetHash, 20) ?: arrayListOf()
                        list.addAll(beforeList)
                    }
                    // Reversed rows from targetHash onward go in front of the older page, and the
                    // whole list is reversed below. Example: before [b1,b2] and after [a1,a2] give
                    // [a2,a1,b1,b2], then [b2,b1,a1,a2].
                    list.addAll(0, afterList.reversed())
                } else {
                    // Without a target, the latest 20 rows are read; the reverse below puts them
                    // in display order.
                    val latestList = conversationGroupDao?.getLatestPage(targetId, 20) ?: arrayListOf()
                    list.addAll(latestList)
                }
                // An empty conversation still shows the system payload as its only item.
                if (list.isEmpty()) {
                    //需要加载虚拟记录
                    val defaultMt = ConversationHelper.buildSystemPayload(chatType, targetId)
                    postLiveDataValue(refreshLiveData, arrayListOf(defaultMt))
                    return@launchOnIoTryCatch
                }
                val mts = arrayListOf<MessagePayload>()
                // Undoes the DAO order so the first and last entries give the key range for
                // reminder deletion.
                list.reverse()
                RemindCompat.deleteRemindForRange(qid.checksum, list.first().key, list.last().key)
                //检查用户信息
                checkUpdateUserInfo(list)
                list.forEach {
                    val mt = MessagePayload.create(qid, it.toMessageContentWorkerThread())
                    mts.add(mt)
                }
                if (!isBeyondLimit(mts.size)) {
                    //需要加载虚拟记录
                    val defaultMt = ConversationHelper.buildSystemPayload(chatType, targetId)
                    mts.add(0, defaultMt)
                }
                postLiveDataValue(refreshLiveData, mts)
                // Read from GroupCache and defaults to false when the group is not cached; it
                // decides the last argument of the read receipt.
                val isMiniGroup = GroupCache.getFromMemoryOrDiskSync(targetId)?.isMiniGroup ?: false
                //对最后一条符合条件的他人消息回执已读
                val lastPayload = mts.lastOrNull {
                    it.message.type != 50002 && it.message.uid != currentUserId && it.message.receiptStatus != 2
                }
                if (lastPayload != null) {
                    ConversationMessageProcessor.instance.receiptMsgStatus(
                        lastPayload.conversationType, lastPayload.conversationId, PbMsg.MsgReceiptStatus.MRS_Read,
                        lastPayload.message.mid, true, !isMiniGroup
                    )
                }
            }, {
                // An empty list is posted on failure so the refresh still completes for the UI.
                LogUtil.e(it)
                postLiveDataValue(refreshLiveData, arrayListOf())
            })

    }

    /**
     * 检测并更新用户用户信息, 确保能够显示昵称信息
     */
    private fun checkUpdateUserInfo(list: Collection<ConversationGroupTable>) {
        // Keeps rows whose mid and userUploadTime need an update and collects their fromUid. The
        // result is a list, so a uid appears once for each matching row.
        val updateUserSet = list.asSequence().filter {
            ConversationHelper.needUpdateUserInfo(Mid.from(it.mid), it.userUploadTime)
        }.map {
            it.fromUid
        }.toList()
        // No query is sent when no row needs an update.
        if (updateUserSet.isEmpty()) {
            return
        }
        ContactQuerier.queryUserInfo(updateUserSet)
    }

    /**
     * Starts the positive offline pull, then returns the records from the presenter's
     * start-of-conversation load.
     */
    suspend fun queryLatestRecords(): ArrayList<MessagePayload> {
        presenter.pullPositiveOffline()
        return presenter.loadWithStartConversation(targetId).records
    }

    /**
     * Only stores the flag when the presenter does not exist yet; the presenter is updated only
     * when it is already initialized.
     */
    fun setAdmin(value: Boolean) {
        isAdmin = value
        if (::presenter.isInitialized) {
            presenter.setLargeGroup(isAdmin)
        }
    }

    /**
     * Builds a new presenter for the current targetId, replacing any earlier one.
     */
    fun initPresenter() {
        presenter = GroupMessagePresenter(targetId)
    }

    fun updateAdmin(value: Boolean) {
        setAdmin(value)
    }

    fun getIsAdmin(): Boolean {
        return isAdmin
    }

    suspend fun loadRecordsBefore(id: Long): ArrayList<MessagePayload> {
        // Copies the presenter's result into a new ArrayList.
        return ArrayList(presenter.queryMessagesContainForMid(id))
    }

    /**
     * Posts a Sticky made from the first returned entry. It posts null for a non-200 code, a null
     * body, an empty data list or any exception, including a failed cast of the body.
     */
    fun createStickyMessage(content: String) {
        launchOnIoTryCatch({
            val apiResponse = stickyMsgRepository.addStickyMsg(targetId, currentUserId, content)
            if (200 == apiResponse.code && apiResponse.body != null) {
                val response = checkNotNull(apiResponse.body) as PbNowTop.NewsTopAddQueryResponse
                if (response.dataList.isNullOrEmpty()) {
                    createStickyMessageLiveData.postValue(null)
                } else {
                    val topInfo = response.dataList.first()
                    createStickyMessageLiveData.postValue(Sticky(topInfo.id, topInfo.uid, topInfo.content))
                }
            } else {
                createStickyMessageLiveData.postValue(null)
            }
        }, {
            createStickyMessageLiveData.postValue(null)
        })
    }

    fun queryCirclePoint(gid: Long) {
        launchOnIoTryCatch({
            // Posts the isGroupOwner result from CircleCache.
            val table = CircleCache.isGroupOwner(gid)
            postLiveDataValue(circlePointLiveData, table)
        }, {
            postLiveDataValue(circlePointLiveData, false)
        })
    }

    suspend fun loadRecordsByCount(count: Int): List<MessagePayload> {
        return presenter.queryHornMessage(count)
    }

    suspend fun loadLatestRecords(): List<MessagePayload> {
        return presenter.queryLastMessagesFromDatabase()
    }

    fun queryStickyMessage() {
        launchOnIoTryCatch({
            // Shows the first sticky entry from the server unless the local sticky DAO marks that
            // id as closed.
            val apiResponse = stickyMsgRepository.queryStickyMsgList(targetId)
            if (200 == apiResponse.code && apiResponse.body != null) {
                val response = checkNotNull(apiResponse.body) as PbNowTop.NewsTopListQueryResponse
                if (response.dataList.isNullOrEmpty()) {
                    queryStickyMessageLiveData.postValue(null)
                    return@launchOnIoTryCatch
                }
                val topInfo = response.dataList.first()
                // When the sticky DAO is null, isClose is null, so the entry is treated as not
                // closed and is shown.
                val isClose = Dao.getStickyMessageDao()?.isClosed(topInfo.id)
                if (isClose == true) {
                    queryStickyMessageLiveData.postValue(null)
                } else {
                    queryStickyMessageLiveData.postValue(Sticky(topInfo.id, topInfo.uid, topInfo.content))
                }
            } else {
                queryStickyMessageLiveData.postValue(null)
            }
        }, {
            queryStickyMessageLiveData.postValue(null)
        })
    }

    suspend fun queryFeedback(id: Long): RecordFeedback {
        return presenter.queryWithAppoint(id)
    }

    suspend fun loadRecordsAfter(id: Long): List<MessagePayload> {
        return presenter.queryMessagesNotContainForMid(id)
    }

    suspend fun loadRecordsAround(id: Long): List<MessagePayload> {
        return presenter.queryRecordsWithSearch(id)
    }

    suspend fun queryFeedbackAfter(id: Long): RecordFeedback {
        return presenter.queryWithRemind(id)
    }

    suspend fun queryFeedbackBefore(id: Long): RecordFeedback {
        return presenter.queryWithUnread(id)
    }

    /**
     * Finds the stored row by the payload's key and returns quietly when the DAO or the row is
     * missing. It deletes the old message first, then sends a new one built from the stored fields
     * for that row type.
     */
    override fun resendMessageByAdapterPosition(payload: MessagePayload) {
        launchOnIo {
            val dao = Dao.getConversationGroupDao() ?: return@launchOnIo
            val table = dao.getByHashAsync(payload.message.key) ?: return@launchOnIo
            val isSecret = ConversationHelper.hasEncryptFlag(payload.message.metaFlag)
            deleteMessage(table.key, table.mid)
            //按消息类型重新发送
            when (table.type) {
                1 -> {
                    sendTextMessage(TextExtra(table.textContent, table.appoints?.ats))
                }
                2 -> {
                    // Cancels any upload still tied to the old key before the message is sent
                    // again.
                    FileUploader.cancelUpload(table.key)
                    val meta = parseMediaMeta(table.msgMeta) ?: return@launchOnIo
                    // If the media already has a non-empty media value, the payload is rebuilt
                    // from the stored meta without uploading again; otherwise the local picture is
                    // sent, with width and height defaulting to 0.
                    if (!isEmptyString(meta.media?.media)) {
                        onSendResult(MessageSender.rebuildMediaPayload(payload, meta))
                    } else {
                        val size = Size(meta.media?.width ?: 0, meta.media?.height ?: 0)
                        sendImageMessage(listOf(ImageExtra(table.picLocal, size, table.picIsOriginal)))
                    }
                }
                3 -> {
                    FileUploader.cancelUpload(table.key)
                    val meta = parseMediaMeta(table.msgMeta) ?: return@launchOnIo
                    // Same rule as images: stored media is reused, and otherwise the local file
                    // and thumbnail are sent again, with duration defaulting to 0.
                    if (!isEmptyString(meta.media?.media)) {
                        onSendResult(MessageSender.rebuildMediaPayload(payload, meta))
                    } else {
                        val size = Size(meta.media?.width ?: 0, meta.media?.height ?: 0)
                        val extra = VideoExtra(
                            table.fileLocal, meta.media?.thumbLocal ?: "", size,
                            meta.media?.duration ?: 0, table.picIsOriginal
                        )
                        sendVideoMessage(listOf(extra))
                    }
                }
                4 -> {
                    // A row whose meta cannot be parsed is skipped without sending.
                    val meta = parseMediaMeta(table.msgMeta) ?: return@launchOnIo
                    sendAudioMessage(table.fileLocal, meta.media?.duration ?: 0)
                }
                5 -> {
                    val meta = parseMediaMeta(table.msgMeta) ?: return@launchOnIo
                    // Missing location fields fall back to 0.0 coordinates and empty strings.
                    sendLocationMessage(
                        meta.location?.latitude ?: 0.0,
                        meta.location?.longitude ?: 0.0,
                        meta.location?.name ?: "",
                        meta.location?.addr ?: ""
                    )
                }
                6 -> {
                    val card = parseMediaMeta(table.msgMeta)?.card ?: return@launchOnIo
                    sendCardMessage(card)
                }
                7 -> {
                    // Reads the path from the payload, not from the table row; an empty path or a
                    // file that no longer exists stops the resend.
                    if (isEmptyString(payload.message.fileLocal)) return@launchOnIo
                    val file = File(payload.message.fileLocal)
                    if (!file.exists()) return@launchOnIo
                    sendFileMessage(arrayListOf(FileData(file)))
                }
                8 -> {
                    if (table.msgContent == null) return@launchOnIo
                    // Rebuilds the protocol stickers from the stored message bytes.
                    val stickers = StickerMeta.asProtocol(StickerMeta.asSticker(checkNotNull(table.msgContent)))
                    sendEmotionMessage(stickers)
                }
                10 -> {
                    if (table.msgContent == null) return@launchOnIo
                    // Parses the stored bytes again and reuses the row's original mid for the
                    // repost.
                    val content = PbRepost.HCMessageContent.parseFrom(checkNotNull(table.msgContent))
                    val extra = TextExtra(table.textContent, table.appoints?.ats)
                    val msg = MessageSender.sendRepost(
                        Mid.fromBytes(table.mid), createSendInfo(), extra, content
                    )
                    onSendResult(msg)
                }
                17 -> {
                    val share = payload.message.shareContent ?: return@launchOnIo
                    // Share id 8 rolls a new dice value and id 9 draws a new value from 1 to 3,
                    // since nextInt(3) gives 0 to 2 and 1 is added. Any other share is sent again
                    // unchanged.
                    when (share.id) {
                        8 -> {
                            val content = PbShare.RGDice.newBuilder().setRd(ConversationHelper.rollDice()).build()
                            share(ShareContent(8, content.toByteArray()))
                        }
                        9 -> {
                            val content = PbShare.RGRockPaperScissors.newBuilder()
                                .setRd(Random().nextInt(3) + 1).build()
                            share(ShareContent(9, content.toByteArray()))
                        }
                        else -> share(share)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only midHash is used: the row is removed through FtsHelper.deleteGroupConversation, and mid
     * is not read.
     */
    override fun deleteMessage(midHash: Long, mid: ByteArray) {
        launchOnIo {
            FtsHelper.deleteGroupConversation(midHash)
        }
    }

    /**
     * Send failures go to handleError instead of a live data value.
     */
    fun sendVoteCreate(voteMsg: PbRepost.GroupVoteContent) {
        launchOnIoTryCatch(
            {
                val msg = MessageSender.sendGroupVote(createSendInfo(), voteMsg)
                onSendResult(msg)
            }, {
                handleError(it)
            })
    }

    /**
     * Deletes each hash in turn on the IO scope; with no hashes, nothing runs.
     */
    override fun deleteRecords(vararg hash: Long) {
        launchOnIo {
            hash.forEach {
                FtsHelper.deleteGroupConversation(it)
            }
        }
    }

    override fun clear() {
        // Undoes the registration made in init.
        ConversationMediaUploader.removeUploadListener(this)
    }

    /**
     * The local member list changes only after the server confirms the removal, and the result is
     * posted in both cases.
     */
    fun adminKickOutMember(uid: Long, name: String, isOwner: Boolean) {
        launchOnIoTryCatch(
            {
                val success = kickOut(uid, name, isOwner)
                if (success) {
                    GroupDbHelper.letMembersOut(listOf(uid), targetId)
                }
                kickOutLiveData.postValue(success)
            }, {
                kickOutLiveData.postValue(false)
            })
    }

    /**
     * The acting role is GR_Root when isOwner is true and GR_Admin otherwise. The acting id and
     * nickname come from SpUserHelper, and the call returns the response's success flag.
     */
    private suspend fun kickOut(uid: Long, name: String, isOwner: Boolean): Boolean {
        val idName = PbTypes.IdName.newBuilder().setId(uid).setName(name).build()
        val role = if (isOwner.not()) {
            PbTypes.GroupRoles.GR_Admin
        } else {
            PbTypes.GroupRoles.GR_Root
        }
        val fromRole = PbTypes.GroupRole.newBuilder().setRole(role)
            .setId(SpUserHelper.getUserId())
            .setName(SpUserHelper.getNickname())
            .build()
        return repository.leaveGroupMember(targetId, listOf(idName), fromRole).success()
    }

    fun checkCircle(gid: Long) {
        launchOnIoTryCatch({
            // Reads cached circle info only; a missing entry is reported as -1.
            val table = CircleCache.getInfoOnly(gid)
            postLiveDataValue(circleLiveData, table?.seti ?: -1)
        }, {
            postLiveDataValue(circleLiveData, -1)
        })
    }
}
