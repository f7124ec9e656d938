/*
 * Forwards chat messages, or a shared item, to a set of chosen chats, and builds the list of chats
 * the user can pick from. Chosen chats live in forwardList and the source messages in messages;
 * sendForward picks one-by-one or merged sending from mergeMode, unless shareContent is set, which
 * turns the one-by-one path into a share. Both forward paths save a local copy of each outgoing
 * message before handing it to ConversationMessageProcessor or MessageSender. Results come back
 * through LiveData: forwardLiveData for forwards, shareLiveData for shares and contactsLiveData
 * once loadSelectList has filled recentNewList.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.http.repository.MessageRepository
import com.calnevio.conversation.ui.welfare.model.WelfareRepository
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ForwardNew
import com.calnevio.conversation.conversation.impl.ForwardBackgroundTaskContent
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.ui.model.BaseShareViewModel
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.google.protobuf.ByteString
import com.dorlarix.basic.constans.MsgStatus
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Holds the picker state and the sending logic; callers set the public fields and fill messages
 * and forwardList before calling loadSelectList or sendForward.
 */
class ForwardViewModel : BaseShareViewModel() {
    companion object

    var initialized: Boolean = false
        private set

    /**
     * Only the job from startOnByOneRewardSendMessage is stored here, so cancelForward cannot stop
     * a merge or a share.
     */
    private var forwardJob: Job? = null

    /**
     * loadSelectList leaves this user out of both the recent list and the friends list.
     */
    var selfUid: Long = 0L
    /**
     * A recent group whose gid equals this value is left out of the picker.
     */
    var groupId: Long = 0L

    /**
     * When false, loadSelectList keeps only private chats from the recent conversations.
     */
    var includeAll = true

    var singleMode = false
    var mergeMode = false

    /**
     * When true and the user's own chat is not already among the recent entries, loadSelectList
     * puts it first.
     */
    var includeSelf = true

    /**
     * When set, startOnByOneRewardSendMessage shares this item to every target and ignores both
     * the messages and the extra text.
     */
    var shareContent: ShareContent? = null

    /**
     * 待发送条数超过该值时交给 [MessageSender] 后台批量发送
     */
    private val maxBatchSize = 5
    private val repository: WelfareRepository by lazy { WelfareRepository() }

    private val repFile: FileRepository by lazy { FileRepository() }
    private val repMsg by lazy { MessageRepository() }

    /**
     * Posts 1 when sends were handed to MessageSender in the background, 0 when sending finished
     * here, and -1 on failure or when a merge has nothing to send.
     */
    val forwardLiveData by lazy { MutableLiveData<Int>() }
    val contactsLiveData by lazy { MutableLiveData<Boolean>() }
    val shareLiveData by lazy { MutableLiveData<Int>() }

    /**
     * The messages sendForward forwards; the one-by-one path may rewrite their type and text in
     * place.
     */
    val messages: MutableList<MessageContent> by lazy { mutableListOf() }

    /**
     * The chats sendForward sends to.
     */
    val forwardList: MutableList<SelectedUser> by lazy { mutableListOf() }
    /**
     * Filled by loadSelectList: recent chats first, then friends not already listed.
     */
    val recentNewList: MutableList<ForwardNew> by lazy { mutableListOf() }

    /**
     * Sends each message as its own new message to every target, plus an optional text after them.
     * Small jobs are sent here with short pauses; larger jobs are collected and passed to
     * MessageSender in one call.
     */
    fun startOnByOneRewardSendMessage(
        messages: List<MessageContent>,
        forwardList: List<SelectedUser>,
        extraMessage: String
    ) {
        forwardJob = launchOnIoTryCatch({
            // Counts every message, including ones skipped below. For 2 targets, 2 messages and an
            // extra text: 2 × 3 = 6, above maxBatchSize, so all sends go to the background; 1
            // target with the same input gives 3 and sends here.
            val totalCount =
                forwardList.size * if (extraMessage.isNotEmpty()) {
                    messages.size + 1
                } else {
                    messages.size
                }
            // Collects the work for the background sender when totalCount is too large.
            val extras = mutableListOf<ForwardBackgroundTaskContent>()
            // A share returns early without posting to forwardLiveData; shareMessages reports
            // through shareLiveData in its own coroutine.
            if (shareContent != null) {
                val shareObjects = mutableListOf<ShareObject>()
                forwardList.forEach { userGroup ->
                    var anonymous = 0L
                    var anonymousInfo: PbMeta.AnonymousInfo? = null
                    // Anonymous settings come from the target group, so the sender may appear
                    // under a group alias; private chats keep 0 and null.
                    if (ConversationHelper.isGroupChat(userGroup.type)) {
                        val group = GroupCache.getFromMemoryOrDisk(userGroup.id)
                        anonymous = group?.anonymous ?: 0L
                        anonymousInfo = ConversationHelper.getAnonymousInfo(anonymous, ApiDelegate.uid)
                    }
                    shareObjects.add(
                        ShareObject(
                            Qid(userGroup.type, userGroup.id),
                            anonymous,
                            anonymousInfo
                        )
                    )
                }
                shareMessages(checkNotNull(shareContent), shareObjects)
                return@launchOnIoTryCatch
            }
            // Outer loop over targets and inner loop over messages, so all messages go to one chat
            // before the next chat starts.
            forwardList.forEach { userGroup ->
                var anonymous = 0L
                var anonymousInfo: PbMeta.AnonymousInfo? = null
                if (ConversationHelper.isGroupChat(userGroup.type)) {
                    val group = GroupCache.getFromMemoryOrDisk(userGroup.id)
                    anonymous = group?.anonymous ?: 0L
                    anonymousInfo = ConversationHelper.getAnonymousInfo(anonymous, ApiDelegate.uid)
                }
                messages.forEach {
                    // Messages that failed to decrypt or cannot be previewed are skipped for every
                    // target.
                    if (!it.decryptResult) {
                        return@forEach
                    }
                    if (!ConversationHelper.isPreviewable(it.type, true)) {
                        return@forEach
                    }
                    // 分享、自动回复和提示类消息转为文本转发
                    if (it.type == 4097) {
                        // The conversion writes into the caller's MessageContent, so for later
                        // targets the same object is already type 1.
                        it.type = 1
                        it.textMsgContent = String(it.shareContent?.meta ?: byteArrayOf())
                    }
                    if (it.type == 50004) {
                        it.type = 1
                        it.textMsgContent = "[${UiUtil.getString2(R.string.automatic_response)}]${it.textMsgContent}"
                    }
                    if (it.type == 51) {
                        it.type = 1
                        it.textMsgContent = it.textMsgContent
                    }
                    // Each target gets a fresh mid, so each copy is a separate message.
                    val mid = IdUtils.nextMid
                    val onlineStatus = ConversationHelper.getConversationStatus(userGroup.type, userGroup.id)
                    // Only media types get their media meta written to messageMeta below.
                    val mediaMeta = if (ConversationHelper.isMediaType(it.type)) {
                        it.mediaMeta
                    } else {
                        null
                    }
                    val qid = Qid(userGroup.type, userGroup.id)
                    val mt = Mt(onlineStatus, it.type)
                    val message = SimpleUtils.buildConversationMessage(
                        qid, mid, mt, it.textMsgContent, it.burnSeconds,
                        it.mediaMeta
                    )
                    // The local copy is marked decrypted and given metaFlags 1 before it is
                    // persisted.
                    message.decryptResult = true
                    message.metaFlags = 1
                    // Stickers are stored as their protocol bytes; type 10 keeps its original
                    // content bytes.
                    if (ConversationHelper.isEmotionType(it.type) && it.sticker != null) {
                        message.messageContent =
                            StickerMeta.CREATOR.asProtocol(checkNotNull(it.sticker)).toByteArray()
                    } else if (it.type == 10) {
                        message.messageContent = it.originalContent
                    }
                    if (mediaMeta != null) {
                        message.messageMeta = mediaMeta.toJson()
                    }
                    // Alias fields are filled only in a group with a nonzero anonymous value and
                    // resolved alias info.
                    if (ConversationHelper.isGroupChat(userGroup.type) && 0L != anonymous && anonymousInfo != null) {
                        message.anonymousHash = anonymousInfo.hash
                        message.anonymousName = anonymousInfo.name
                    }
                    // Saved locally before sending; when getMessageBytes returns null the copy
                    // stays saved but is neither sent nor queued.
                    message.persist()
                    val content = ConversationHelper.getMessageBytes(it)
                    if (content != null) {
                        val contentBuilder = ConversationHelper.buildMessageContent(
                            onlineStatus,
                            it.type,
                            content,
                            0,
                            anonymousInfo
                        ).build()
                        val sendExtra = ConversationHelper.buildSendExtra(
                            qid,
                            mid,
                            contentBuilder,
                            anonymous
                        )
                        // Inline sends wait 100 ms each, which keeps sends apart for small
                        // batches.
                        if (totalCount <= maxBatchSize) {
                            ConversationMessageProcessor.getInstance().sendMessage(sendExtra)
                            delay(100)
                        } else {
                            extras.add(
                                ForwardBackgroundTaskContent(
                                    userGroup.type,
                                    userGroup.id,
                                    contentBuilder,
                                    sendExtra
                                )
                            )
                        }
                    }
                }
                // The extra text follows the forwarded messages for this target; the 20 ms pause
                // puts a gap between it and the last forwarded message.
                if (extraMessage.isNotEmpty()) {
                    delay(20)
                    val sendExtra =
                        buildTextSendExtra(extraMessage, Qid(userGroup.type, userGroup.id), anonymous, anonymousInfo)
                    if (totalCount <= maxBatchSize) {
                        ConversationMessageProcessor.getInstance().sendMessage(sendExtra)
                        delay(100)
                    } else {
                        extras.add(
                            ForwardBackgroundTaskContent(
                                userGroup.type,
                                userGroup.id,
                                sendExtra.content,
                                sendExtra
                            )
                        )
                    }
                }
            }
            // One background call covers all queued sends. The 1 posted here means the sends were
            // handed off, not that they finished.
            if (extras.isNotEmpty()) {
                MessageSender.forwardMessages(extras)
                forwardLiveData.postValue(1)
            } else {
                forwardLiveData.postValue(0)
            }
        }, {
            // Any exception, including cancellation through cancelForward, ends the job and posts
            // -1.
            LogUtil.logErrorThrowable(it)
            forwardLiveData.postValue(-1)
        })
    }

    /**
     * Packs all usable messages into one forwarded record and sends that record, with optional
     * text, to every target. When needAddNoticeMsg is true it then sends a contact message back to
     * the chat the messages came from.
     */
    fun startMergeRewardSendMessage(
        messages: List<MessageContent>,
        forwardList: List<SelectedUser>,
        extraMessage: String,
        needAddNoticeMsg: Boolean
    ) {
        // Empty input returns at once and posts nothing.
        if (messages.isEmpty() || forwardList.isEmpty()) {
            return
        }
        launchOnIoTryCatch({
            // Title, id type and flags come from the first kept message; last and isG end up
            // describing the last kept one.
            var title = ""
            var type = PbTypes.IdTypes.IT_Uid
            var path = ""
            var flags = 0
            var last: Mid? = null
            var isG = false
            val contents = mutableListOf<PbMsg.MsgForworContent>()
            for (message in messages) {
                // Keeps only decrypted messages whose sendStatus is -1 or a sent code, so unsent
                // or failed messages are dropped.
                if (!message.decryptResult || message.sendStatus != -1 &&
                    !MsgStatus.SentStatus.isSentCode(message.sendStatus)
                ) {
                    continue
                }
                val mid = IdUtils.parseMid(message.mid)
                last = mid
                isG = ConversationHelper.isGroupChat(mid.idType)
                // The title is set only once, from the first kept message.
                if (title.isEmptyString()) {
                    if (isG) {
                        type = PbTypes.IdTypes.IT_Group
                        val groupInfo = Dao.getGroupInfoDao()?.loadGroupInfo(mid.tid)
                        if (groupInfo != null &&
                            groupInfo.isGroupMemberHelp()
                        ) {
                            // The flag also decides below whether getGroupMemberName gets true for
                            // its last argument.
                            flags = 4
                        }
                        title = UiUtil.getString2(R.string.group_chat_record)
                    } else {
                        type = PbTypes.IdTypes.IT_Uid
                        // The title names the other party: tid when the current user sent the
                        // message, fid otherwise.
                        val uid = if (mid.fid == SpUserHelper.getUid()) {
                            mid.tid
                        } else {
                            mid.fid
                        }
                        title = UiUtil.getFormattedString(
                            R.string.user_chat_record_format,
                            UserCache.getFromMemory(uid)?.nickname
                                ?: "",
                            SpUserHelper.getNickname2()
                        )
                    }
                }
                // Messages whose bytes come back null are left out of the record.
                val typeAndBytes = ConversationHelper.getMessageTypeAndBytes(message)
                if (typeAndBytes.second != null) {
                    val builder = ConversationHelper.buildMessageContent(
                        0,
                        typeAndBytes.first,
                        typeAndBytes.second!!,
                        0,
                        ConversationHelper.buildAnonymousInfo(message.anonymousHash, message.anonymousName)
                    ).setMid(ByteString.copyFrom(message.mid))
                    // The group alias, when present, wins over the user's nickname; with neither,
                    // the name is empty.
                    val nickname: String =
                        if (!message.anonymousName.isEmptyString()) {
                            message.anonymousName
                        } else {
                            message.user?.nickname ?: ""
                        }
                    val msgForworContent = PbMsg.MsgForworContent.newBuilder()
                        .setName(nickname)
                        .setMsg(builder)
                        .build()
                    contents.add(msgForworContent)
                }
            }
            // Posts -1 and stops when no message survived the filters.
            if (contents.isEmpty()) {
                return@launchOnIoTryCatch forwardLiveData.postValue(-1)
            }

            // Path is still empty here, so the first record carries the messages inline.
            val forwardOrigin = PbMsg.MsgForwordOrigin.newBuilder()
                .setIdt(type)
                .setFlags(flags)
                .setTitle(title).build()

            var msgMsgMessageForword = PbMsg.MsgMessageForword.newBuilder()
                .setOrg(forwardOrigin)
                .setSrc(path)
                .addAllMsgs(contents).build()
            val content = msgMsgMessageForword.toByteArray()
            // 内容过大时先上传，消息里只带文件地址
            if (content.size > 102400) {
                val response = repFile.uploadBytes(
                    content, "bytes",
                    if (isG) PbHttp.FileUsages.FU_MsgGroup else PbHttp.FileUsages.FU_Msg
                )
                val uploadBody = response?.body
                path = uploadBody?.realPath ?: ""
                // A null response leaves path empty, so it also fails here with -1.
                if (response?.success() == false || path.isEmptyString()) {
                    return@launchOnIoTryCatch forwardLiveData.postValue(-1)
                }
                // The replacement record holds only the origin and the uploaded path, without the
                // messages.
                msgMsgMessageForword = PbMsg.MsgMessageForword.newBuilder()
                    .setOrg(forwardOrigin)
                    .setSrc(path)
                    .build()
            }
            // Each target gets the same record bytes, with anonymous settings taken from that
            // target group.
            forwardList.forEach { userGroup ->
                var anonymous = 0L
                var anonymousInfo: PbMeta.AnonymousInfo? = null
                if (ConversationHelper.isGroupChat(userGroup.type)) {
                    val group = GroupCache.getFromMemoryOrDisk(userGroup.id)
                    anonymous = group?.anonymous ?: 0L
                    anonymousInfo = ConversationHelper.getAnonymousInfo(anonymous, ApiDelegate.uid)
                }
                val qid = Qid.create(userGroup.type, userGroup.id)
                MessageSender.sendForwardMessage(
                    qid,
                    msgMsgMessageForword.toByteArray(),
                    anonymous,
                    anonymousInfo
                )
                // A 200 ms pause follows each forward and each extra text.
                delay(200)
                if (extraMessage.isNotEmpty()) {
                    val sendExtra =
                        buildTextSendExtra(extraMessage, Qid(userGroup.type, userGroup.id), anonymous, anonymousInfo)
                    ConversationMessageProcessor.getInstance().sendMessage(sendExtra)
                    delay(200)
                }
                // Success is posted once, while handling the last target; the notice message is
                // sent after this.
                if (forwardList.lastOrNull() == userGroup) {
                    forwardLiveData.postValue(0)
                }
            }
            // Merge calls from sendForward always pass true.
            if (!needAddNoticeMsg) {
                return@launchOnIoTryCatch
            }
            // Returns when no message passed the filters.
            val mid = last ?: return@launchOnIoTryCatch
            // Skipped only when the source is the user's own chat, where tid, fid and the current
            // uid are all the same.
            if (mid.tid != mid.fid || mid.fid != ApiDelegate.uid) {
                var groupNickname = SpUserHelper.getNickname2()
                var anonymousInfo: PbMeta.AnonymousInfo? = null
                if (isG) {
                    val group = GroupCache.getFromMemoryOrDisk(mid.tid)
                    val anonymous = group?.anonymous ?: 0L
                    anonymousInfo = ConversationHelper.getAnonymousInfo(anonymous, ApiDelegate.uid)
                    if (group != null) {
                        groupNickname = ConversationHelper.getGroupMemberName(
                            group.gid,
                            ApiDelegate.uid,
                            flags == 4
                        )
                    }
                }
                val id = if (mid.isIdType3 || mid.tid != ApiDelegate.uid) {
                    mid.tid
                } else {
                    mid.fid
                }
                val sendInfo = SendInfo(
                    mid.idType,
                    id,
                    0,
                    anonymousInfo,
                    null
                )
                // The name sent is the user's nickname, or in a group, the member name from
                // getGroupMemberName.
                val message = MessageSender.sendContact(sendInfo, groupNickname)
                // UI listeners for the source chat are told on the main thread, keyed by
                // Qid.calcChecksum with 3 or 1 as the type.
                switchMainThread {
                    ConversationMessageProcessor.getInstance()
                        .getUiListeners(
                            Qid.calcChecksum(
                                if (mid.isIdType3) 3 else 1,
                                id
                            )
                        )?.forEach {
                            it.onMessagesAdded(message)
                        }
                }
            }
        }, {
            LogUtil.logErrorThrowable(it)
            forwardLiveData.postValue(-1)
        })
    }

    /**
     * 发送转发消息
     * @param extraMessage 新消息
     */
    fun sendForward(
        extraMessage: String
    ) {
        // Both modes use this view model's messages and forwardList; merge mode always asks for
        // the notice message.
        if (mergeMode) {
            startMergeRewardSendMessage(
                messages,
                forwardList,
                extraMessage,
                true
            )
        } else {
            startOnByOneRewardSendMessage(
                messages,
                forwardList,
                extraMessage
            )
        }
    }

    /**
     * Builds a type 1 text message for one target, saves the local copy and returns the SendExtra;
     * it does not send anything itself.
     */
    private fun buildTextSendExtra(
        text: String,
        qid: Qid,
        anonymous: Long,
        anonymousInfo: PbMeta.AnonymousInfo?
    ): SendExtra {
        val mid = IdUtils.nextMid
        val onlineStatus = ConversationHelper.getConversationStatus(qid.type, qid.id)
        val mt = Mt(onlineStatus, 1)
        val message = SimpleUtils.buildConversationMessage(qid, mid, mt, text)
        message.decryptResult = true
        if (ConversationHelper.isGroupChat(qid.type) && 0L != anonymous && anonymousInfo != null) {
            message.anonymousHash = anonymousInfo.hash
            message.anonymousName = anonymousInfo.name
        }
        message.save()
        val content = ConversationHelper.buildMessageContent(
            onlineStatus,
            1,
            text.toByteArray(),
            0,
            anonymousInfo
        ).build()
        return ConversationHelper.buildSendExtra(qid, mid, content, anonymous)
    }

    /**
     * Saves and sends one share to one target, blocking the calling thread; shareMessages calls it
     * from its IO coroutine.
     */
    @WorkerThread
    private fun sendShareMessage(content: ShareContent, obj: ShareObject) {
        val mid = IdUtils.nextMid
        val onlineStatus = ConversationHelper.getEncryptType(obj.qid)
        // Content ids 1 and 3 use status 0; the other ids use the target chat's encryption type.
        val status = if (1 == content.id || 3 == content.id) {
            0
        } else {
            onlineStatus
        }
        // Message type is 4098 for content id 3 and 16 otherwise.
        val mt = if (3 == content.id) {
            Mt(status, 4098)
        } else {
            Mt(status, 16)
        }
        // The local copy has empty text and carries the share content itself.
        val message = SimpleUtils.buildConversationMessage(obj.qid, mid, mt, "", 0, null, content)
        message.decryptResult = true
        val anonymousInfo = obj.anonymousInfo
        if (ConversationHelper.isGroupChat(obj.qid.type) && 0L != obj.anonymous && anonymousInfo != null) {
            message.anonymousHash = anonymousInfo.hash
            message.anonymousName = anonymousInfo.name
        }
        message.save()
        // The name content now means the built protocol message; the ShareContent argument is
        // hidden below this line.
        val content = ConversationHelper.buildShareMessageContent(status, content, anonymousInfo).build()
        val sendExtra = ConversationHelper.buildSendExtra(obj.qid, mid, content, obj.anonymous)
        ConversationMessageProcessor.getInstance().sendMessage(sendExtra)
    }

    /**
     * Checks with the server whether this coupon can go to the target. Only code 200 returns true;
     * any other code shows the server error as a toast, and an exception is logged and returns
     * false.
     */
    @WorkerThread
    private fun checkCouponGift(qid: Qid, gift: PbPayment.ShareCouponGift): Boolean {
        try {
            // Unbinding-card coupons use their own query; other coupons are checked against the
            // target, flagged as group or not.
            val rsp = if (gift.coupon.genre == PbPayment.CouponGenre.CG_UnBinding_Card) {
                repMsg.queryMomentUnBindingCardSend(gift.coupon.id, qid.id)
            } else {
                repMsg.queryCouponItemToFriend(gift.coupon.id, qid.id, ConversationHelper.isGroupChat(qid.type))
            }
            if (200 != rsp.code) {
                UiUtil.showToast(rsp.error)
            }
            if (200 == rsp.code) {
                return true
            }
        } catch (e: Exception) {
            LogUtil.logErrorThrowable(e)
        }
        return false
    }

    /**
     * Runs in its own IO coroutine and posts 1 to shareLiveData at the start and 0 at the end.
     */
    private fun shareMessages(content: ShareContent, list: List<ShareObject>) {
        launchOnIoTryCatchPrintTrack {
            shareLiveData.postLiveDataValue(1)
            // Any content id other than 1 goes to every target with no server check.
            if (1 != content.id) {
                // A 300 ms pause comes between targets but not after the last; with three targets
                // the pauses total 600 ms.
                list.forEachIndexed loop@{ i, qid ->
                    sendShareMessage(content, qid)
                    if (i >= list.lastIndex) {
                        return@loop
                    }
                    delay(300)
                }
            } else {
                // Content id 1 must be a coupon gift and pass checkCouponGift for each target;
                // targets that fail are skipped and the loop goes on.
                list.forEachIndexed loop@{ i, qid ->
                    val message = content.obtainMessage()
                    // obtainMessage is called again for each target.
                    if (message !is PbPayment.ShareCouponGift || !checkCouponGift(qid.qid, message)) {
                        return@loop
                    }
                    sendShareMessage(content, qid)
                    if (i >= list.lastIndex) {
                        return@loop
                    }
                    delay(300)
                }
            }
            // Posts 0 even when every target was skipped.
            shareLiveData.postLiveDataValue(0)
        }
    }

    /**
     * Fills recentNewList with up to ten recent chats, the user's own chat first when wanted, then
     * the remaining friends, and posts true to contactsLiveData.
     */
    fun loadSelectList() {
        launchOnIoTryCatchPrintTrack {
            // Cleared on the IO thread before being refilled, so the list is briefly empty.
            recentNewList.clear()
            val mutableList = mutableListOf<ConversationListTable>()
            // A missing DAO gives an empty list instead of failing.
            val recentList =
                Dao.getConversationListDao()?.getLatestConversations(10) ?: mutableListOf()
            // With includeAll false, groups are filtered out here, and the group check below skips
            // any that remain.
            if (includeAll) {
                mutableList.addAll(recentList)
            } else {
                mutableList.addAll(recentList.filter { ConversationHelper.isPrivateChat(it.type) })
            }
            val result = mutableListOf<ForwardNew>()
            mutableList.forEach { table ->
                LogUtil.logError("==> recent:${table.lastTimestamp}")
                // Groups missing from the cache are dropped, as are groups with status 8 and the
                // group in groupId.
                if (ConversationHelper.isGroupChat(table.type)) {
                    if (!includeAll) {
                        return@forEach
                    }
                    GroupCache.getCached(table.id)?.run {
                        if ((8 != this.status) && (gid != groupId)) {
                            result.add(
                                ForwardNew(table.type, table.id, groupDb = this, isRecent = true)
                                    .withIndexTag(UiUtil.getString2(R.string.recent_chat))
                                    .withBarTopIndexTag("↑")
                            )
                        }
                    }
                } else {
                    // Chat id 200 is skipped; so are users missing from the memory cache and users
                    // that are killed or disabled.
                    if (200L == table.id) {
                        return@forEach
                    }
                    UserCache.getFromMemory(table.id)?.let {
                        if (it.isKill() || it.isDisable()) {
                            return@let
                        }
                        // When exactly one message is forwarded, its sender's private chat is
                        // hidden unless it is the user's own.
                        if (messages.size == 1 && messages[0].uid == table.id && !ConversationHelper.isSelf(table.id)) {
                            return@let
                        }
                        // The selfUid entry is skipped even when it is the user's own chat.
                        if (it.uid == selfUid) {
                            return@forEach
                        }
                        result.add(
                            ForwardNew(table.type, table.id, userDb = it, isRecent = true)
                                .withIndexTag(UiUtil.getString2(R.string.recent_chat))
                                .withBarTopIndexTag("↑")
                        )
                    }
                }
            }
            // The user's own chat is added at the front only if includeSelf is set, it is not
            // already listed and the user is in the memory cache.
            val selfMemo = result.find { ConversationHelper.isPrivateChat(it.type) && ConversationHelper.isSelf(it.id) }
            if (includeSelf && selfMemo == null) {
                UserCache.getFromMemory(SpUserHelper.getUid())?.let {
                    result.add(
                        0,
                        ForwardNew(1, it.uid, userDb = it, isRecent = true)
                            .withIndexTag(UiUtil.getString2(R.string.recent_chat))
                            .withBarTopIndexTag("↑")
                    )
                }

            }

            // Friends already in the recent part, and selfUid, are removed so no user appears
            // twice.
            val uLikeSet = Dao.getUserDao()?.getFriends()?.toMutableList() ?: mutableListOf()
            result.forEach {
                if (ConversationHelper.isPrivateChat(it.type)) {
                    val user = it.userDb
                    uLikeSet.removeAll { item -> (user != null && item.uid == user.uid) || (item.uid == selfUid) }
                }
            }
            // Remaining friends are sorted by ContactsHelper and added after the recent entries,
            // without the recent tags.
            uLikeSet.toMutableList().takeIf { it.isNotEmpty() }?.let {
                val transformToForwardNew = it.map { user -> ForwardNew(1, user.uid, user) }
                ContactsHelper.sortSourceDatas(transformToForwardNew)
                result.addAll(transformToForwardNew)
            }
            // Observers of contactsLiveData should read recentNewList after true is posted.
            recentNewList.addAll(result)
            contactsLiveData.postValue(true)
        }
    }

    /**
     * Cancels the one-by-one forward job; a cancel or any failure inside is only logged.
     */
    fun cancelForward() {
        tryLogOnly {
            forwardJob?.cancel()
            forwardJob = null
        }
    }

    /**
     * One share target: the chat, the group's anonymous value (0 for private chats) and the alias
     * info used for that chat.
     */
    data class ShareObject(val qid: Qid, val anonymous: Long, val anonymousInfo: PbMeta.AnonymousInfo?)
}
