/*
 * Turns incoming protobuf chat messages into ConversationDatabase rows, and applies receipt and
 * bilateral-recall events to the local index and database. The entry points are parse,
 * parseDecrypted and parseMsgContentToResult. Each decrypted message goes through one
 * type-specific branch that fills text, meta, mentions or notification bytes, and then gets a
 * display string. onReceiptStatus and handleBilateralRecallQuery update FtsHelper, the reminder
 * DAO and read markers, then save recall records built by ConversationHelper. Most methods read
 * the database or caches synchronously, so they are marked for worker threads.
 */
package com.calnevio.base.message

import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.BilateralRecallSwitchMeta
import com.calnevio.base.bean.serialize.MemberLevelValue
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.bean.serialize.RecallAllMessageMeta
import com.calnevio.base.bean.serialize.ScreenShotMeta
import com.calnevio.base.bean.serialize.SomeOneMergeForwardMsgMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.BatFileLogger
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.MessageTypes
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbTypes

/**
 * Stateless singleton. Every method works only on its arguments and on shared helpers such as
 * ConversationHelper, Dao, FtsHelper and ConversationMessageProcessor.
 */
object MessageParser {

    /** The object itself, for callers that write MessageParser.instance. */
    @JvmField
    val instance: MessageParser = this
    /**
     * Decrypts through the processor's secret manager, then hands off to parseDecrypted.
     * updateContact defaults to false here, so a stale sender profile is only reported through
     * ParseResult.updateUser and is not queued.
     */
    fun parse(msgContent: PbMsg.MsgMessageContent, updateContact: Boolean = false): ParseResult {
        val decrypted = ConversationMessageProcessor.getInstance()
            .secretManager.decryptMessage(msgContent)
        return parseDecrypted(decrypted, updateContact)
    }

    /**
     * 将解密后的消息内容解析为 ParseResult。
     */
    @WorkerThread
    fun parseDecrypted(
        decryptedContent: DecryptedMessageContent,
        updateContact: Boolean
    ): ParseResult = parseMsgContentToResult(
        decryptedContent.content,
        decryptedContent.result,
        decryptedContent.errorCode,
        updateContact
    )

    /**
     * 统一解析解密后的消息内容，生成 ConversationDatabase（ParseResult.db）。
     * - 根据 atsList 计算 remindHash / onlyRemindMe
     * - 资料需要更新且不直接查询时标记 updateUser
     */
    @WorkerThread
    fun parseMsgContentToResult(
        msg: PbMsg.MsgMessageContent,
        decryptResult: Boolean,
        decryptError: Int = 0,
        updateContact: Boolean = true
    ): ParseResult {
        // Mid carries the conversation id type, sender, target, hash and time. Every id below
        // (qid, key, targetUid) is derived from it.
        val mid = Mid.parse(msg.mid.toByteArray())
        val mt = IdUtils.decodeMt(msg.mt)
        val safeType = ProtoConvert.convertType(mt.msgType)
        // The same mm bytes are read two ways: as a 4-byte int sub-type (0 for any other length),
        // and as MsgMetaInfo protobuf. A failed protobuf parse leaves meta null instead of
        // throwing.
        val mm = if (msg.mm.size() == 4) IdUtils.readInt(msg.mm.toByteArray(), 0) else 0
        val meta: PbMeta.MsgMetaInfo? = msg.mm?.takeIf { !it.isEmpty }
            ?.let { bytes -> tryOrNull { PbMeta.MsgMetaInfo.parseFrom(bytes) } }
        val metaFlags = meta?.flags ?: 0

        val idType = ProtoConvert.convertIdType(mid.idType)
        val targetUid = ConversationHelper.getChatId(mid)
        var updateUser = false
        // -1 is passed when there is no meta, so needUpdateUserInfo decides without a profile
        // timestamp.
        val mtm = meta?.mtm ?: -1L

        // A stale profile is either queued for refresh now or, when updateContact is false,
        // flagged for the caller. Never both.
        if (ConversationHelper.needUpdateUserInfo(mid, mtm)) {
            if (updateContact) {
                ContactQuerier.enqueueUserInfos(mid.idType == 200, false, mid.fid)
            } else {
                updateUser = true
            }
        }

        val qid = Qid(idType, targetUid)
        // The row is filled before the decrypt check, so even an undecryptable message keeps its
        // ids, raw content bytes, meta flags and burn timing.
        val messageDb = ConversationDatabase(
            qid = qid,
            key = mid.hash,
            mid = mid.original,
            fromUid = mid.fid,
            toUid = mid.tid,
            type = safeType,
            mt = msg.mt,
            decryptResult = decryptResult,
            decryptError = decryptError,
            timestamp = mid.time,
            messageContent = msg.mc.toByteArray(),
            messageInfo = mm,
            metaFlags = metaFlags,
            burnSeconds = meta?.burn ?: 0,
            sendStatus = if (ConversationHelper.isSelf(mid.fid)) 0 else -1,
            anonymousHash = meta?.anonymous?.hash ?: 0L,
            anonymousName = meta?.anonymous?.name ?: "",
            burnEnd = if (ConversationHelper.isServiceChat(mid.idType, mid.fid)) 0L
            else ConversationHelper.calcExpireTime(safeType, meta)
        )

        // An undecryptable message returns early: no mention reminder, no type-specific fields and
        // no display content.
        if (!decryptResult) {
            return ParseResult(messageDb, 0L, false, updateUser)
        }
        if (mid.isIdType1) BatFileLogger.logMessage(msg)

        var remindHash = 0L
        var onlyRemindMe = false

        // The first matching branch wins. Media, text, 51, 9 and 55 are tested on the converted
        // safeType. The 48/10/16/17 branches test the raw mt.msgType, and the 48 branches also
        // test the mm sub-type.
        when {
            ConversationHelper.isMediaType(safeType) -> {
                val mediaMeta = PbMeta.MsgMetaContent.parseFrom(msg.mc)
                val m = ProtoConvert.fromPbMetaContent(mediaMeta)
                // Media meta is stored as JSON. The raw mc bytes stay in messageContent.
                messageDb.messageMeta = m.toJson()
                // 音频消息预取
                if (4 == safeType) {
                    // prefetchAudio checks the raw msgType for 4 again, so audio is queued only
                    // when both the converted and raw types are 4.
                    prefetchAudio(
                        m,
                        mt.msgType,
                        Qid.calcChecksum(idType, targetUid),
                        mid.hash
                    )
                }
            }

            ConversationHelper.isTextType(safeType) -> {
                val fromSelf = ConversationHelper.isSelf(mid.fid)
                // A mention counts when any at-entry is self or -1, and never on one's own
                // message. Example: ats ids [555, -1] from another user gives remindHash =
                // mid.hash.
                remindHash = if (!fromSelf) {
                    meta?.atsList?.find { ConversationHelper.isSelf(it.id) || it.id == -1L }
                        ?.let { mid.hash } ?: 0L
                } else {
                    0
                }
                // onlyRemindMe needs self to be listed explicitly. An at-entry of -1 alone sets
                // remindHash but leaves this false.
                onlyRemindMe =
                    !fromSelf && meta?.atsList?.find { ConversationHelper.isSelf(it.id) } != null
                messageDb.textContent = msg.mc.toStringUtf8()
                messageDb.textContent = FeatureUtil.stripObjValue(msg.mc.toStringUtf8())
                messageDb.atCollection = Appoint.forCollection(meta?.atsList)
            }

            // 带引用回复的文本
            51 == safeType -> {
                // The quoted reply is kept as a one-element QuoteList. messageContent holds the
                // full raw extent so the quote can be parsed again later.
                val extent = PbMeta.MessageTextExtent.parseFrom(msg.mc)
                messageDb.textContent = extent?.txt ?: ""
                messageDb.atCollection = Appoint.forCollection(meta?.atsList)
                messageDb.quoteList =
                    QuoteList(arrayListOf(Quote.fromReplyContent(extent.reply)))
                val quoteFromSelf = ConversationHelper.isSelf(mid.fid)
                remindHash = if (quoteFromSelf) 0L else (meta?.atsList?.find { ConversationHelper.isSelf(it.id) || it.id == -1L }
                    ?.let { mid.hash } ?: 0L)
                onlyRemindMe =
                    !quoteFromSelf && meta?.atsList?.find { ConversationHelper.isSelf(it.id) } != null
                messageDb.messageContent = msg.mc.toByteArray()
            }

            // 音视频通话
            9 == safeType -> {
                val voip = PbMeta.UDMsgVoipCalledEvent.parseFrom(msg.mc)
                // A mediatypes value of 0 or missing falls back to 2. voipStatus is set to a fixed
                // 101 here.
                messageDb.voipType = voip?.mediatypes?.takeIf { it != 0 } ?: 2
                messageDb.voipStatus = 101
            }

            // 截屏通知
            48 == mt.msgType && mm == 32770 -> {
                val screenEvent = PbMeta.UDScreenShotEvent.parseFrom(msg.mc.toByteArray())
                // If the event has no user, the row is returned as it is, with its original type
                // and no display content.
                val user = screenEvent?.user ?: return ParseResult(messageDb, 0L, false, updateUser)
                val displayName =
                    ConversationHelper.getGroupDisplayName(targetUid, user.id)
                // The raw event is replaced by a serialized ScreenShotMeta, and type and mt are
                // both overwritten. From here on the row is read as a notification, not as the
                // original event.
                messageDb.messageContent =
                    ScreenShotMeta(0, NotificationUser(user.id, user.name, displayName), true)
                            .convertMeta().serialize().toByteArray(Charsets.UTF_8)
                messageDb.type = 50001
                messageDb.mt = 50001
            }

            // 合并转发通知
            48 == mt.msgType && mm == 32775 -> {
                val forwardEvent = PbMeta.UDMsgForwordEvent.parseFrom(msg.mc.toByteArray())
                val user = forwardEvent?.user ?: return ParseResult(messageDb, 0L, false, updateUser)
                // Group display name and group id are filled only when the mid has id type 3.
                // Otherwise they are "" and 0.
                val userName = if (mid.isIdType3) {
                    ConversationHelper.getGroupDisplayName(targetUid, user.id)
                } else ""
                val userId = if (mid.isIdType3) targetUid else 0L
                messageDb.messageContent = SomeOneMergeForwardMsgMeta(NotificationUser(user.id, user.name, userName), userId)
                        .convertMeta().serialize().toByteArray(Charsets.UTF_8)
                messageDb.type = 50001
                messageDb.mt = 50001
            }

            // 双向撤回被拒绝
            48 == mt.msgType && mm == 32778 -> {
                val refuseEvent =
                    PbFriend.UDMsgBiRecallRefuse.parseFrom(msg.mc.toByteArray())
                        ?: return ParseResult(messageDb, 0L, false, updateUser)
                // The refusing user's profile is loaded synchronously. A missing profile gives
                // empty nickname and show name and does not abort.
                val user = UserCache.getOrLoadSync(refuseEvent.uid)
                messageDb.messageContent =
                    RecallAllMessageMeta(
                            0,
                            false,
                            NotificationUser(
                                refuseEvent.uid,
                                user?.nickname ?: "",
                                user?.showName ?: ""
                            ),
                            null,
                            negotiationStatus = 3
                        ).convertMeta().serialize().toByteArray(Charsets.UTF_8)
                messageDb.type = 50001
                messageDb.mt = 50001
            }

            // 转发的帖子
            10 == mt.msgType -> {
                val post = PbRepost.HCMessageContent.parseFrom(msg.mc)
                // Text is taken from the nested post only when the nested post's own mt is a text
                // type. Other reposts keep textContent unset.
                if (ConversationHelper.isTextType(post.post.mt)) {
                    messageDb.textContent = post.post.mc.toStringUtf8()
                }
                messageDb.atCollection = Appoint.forCollection(meta?.atsList)
                // Mentions come from the outer meta first. When that yields none, the nested
                // post's mm is parsed, and a parse failure gives an empty collection.
                if (messageDb.atCollection?.ats.isNullOrEmpty() && post.post.mm.let { it != null && !it.isEmpty }) {
                    messageDb.atCollection = Appoint.forCollection(
                        tryOrNull { PbMeta.MsgMetaInfo.parseFrom(post.post.mm) }?.atsList
                    )
                }
                // Only remindHash is computed for reposts. onlyRemindMe stays false.
                if (!ConversationHelper.isSelf(mid.fid)) {
                    remindHash =
                        meta?.atsList?.find { ConversationHelper.isSelf(it.id) || it.id == -1L }
                            ?.let { mid.hash } ?: 0L
                }
                messageDb.messageContent = msg.mc.toByteArray()
            }

            // 分享内容
            16 == mt.msgType ||
                    17 == mt.msgType -> {
                val shareContent = ConversationHelper.parseShareContent(msg.mc.toByteArray())
                messageDb.shareId = shareContent.id
                // The row type comes from the share id, not from msgType. messageContent is
                // replaced with the share's own meta bytes.
                messageDb.type = com.calnevio.base.message.MessageTypes.shareIdToMsgType(shareContent.id)
                messageDb.messageContent = shareContent.meta
            }

            // 群投票
            55 == safeType -> {
                val voteContent =
                    PbRepost.GroupVoteContent.parseFrom(messageDb.messageContent)
                val vid = voteContent.vid.toByteArray()
                // Looks up a previously stored vote for this group and vote id. When one exists,
                // the user's earlier choice is copied onto the new row.
                val vote = Dao.getConversationGroupDao()?.queryVotesIO(mid.tid, vid, 1)?.firstOrNull()
                vote?.let { messageDb.selfVote = it.selfVote }
                messageDb.voteId = vid
            }

            else -> {}
        }

        // Any nonzero remindHash also marks the row itself as a reminder.
        if (remindHash > 0) messageDb.remindMe = true
        val isName = !ConversationHelper.isGroupChat(idType)
        // Real-name lookup is only done for non-group chats. In groups isRealName is always false.
        var realName = if (isName) ConversationHelper.getUserByMid(mid)?.bas else null
        val isRealName = isName && realName?.isNotEmpty() == true
        // Burn applies only outside groups, when burnSeconds is above 1 or the meta flag is set.
        // Example: burnSeconds 1 with no flag is not treated as burn.
        val isBurnMessage =
            !ConversationHelper.isGroupChat(idType) && ((messageDb.burnSeconds > 1) || ConversationHelper.hasBurnFlag(
                messageDb.metaFlags
            ))
        // The display text uses the original safeType, together with the possibly rewritten
        // shareId, textContent and messageContent.
        messageDb.displayContent = ConversationHelper.getMessageDisplay(
            mid.hash, safeType, isRealName, isBurnMessage, messageDb.shareId, messageDb.textContent,
            true, messageDb.messageContent, messageDb.voipType
        )
        return ParseResult(messageDb, remindHash, onlyRemindMe, updateUser)
    }

    /**
     * Applies one receipt to local storage. Only a recall returns a value: the notification built
     * from the recall record. Read and received receipts return null.
     */
    @WorkerThread
    fun onReceiptStatus(
        senderUid: Long,
        mid: Mid,
        receiptStatus: PbMsg.MsgReceiptStatus,
        operatorRole: PbTypes.GroupRole,
        isResult: Boolean = false,
        metaFlags: Int = 0
    ): NotificationContainer? {
        val idType = ProtoConvert.convertIdType(mid.idType)
        // tableId is the local chat id, worked out from the converted id type and both parties.
        val tableId = ConversationHelper.getChatId(idType, mid.fid, mid.tid)

        if (PbMsg.MsgReceiptStatus.MRS_Recall == receiptStatus) {
            // Removes the recalled message from full-text search before its recall placeholder is
            // built and saved.
            FtsHelper.removeMessage(idType, mid.hash)
            val unSendDb = ConversationHelper.buildRecallMessage(
                idType,
                tableId,
                mid,
                senderUid,
                operatorRole
            )
            // In a private chat, when the low bit of metaFlags is set, the recall placeholder gets
            // burnSeconds 1.
            if (ConversationHelper.isPrivateChat(idType) && metaFlags and 1 > 0) {
                unSendDb.burnSeconds = 1
            }
            // The notification is built from the placeholder's content before save, so it reflects
            // the row exactly as built.
            val result =
                NotificationContainer.fromJson(unSendDb.messageContent, isResult)
            unSendDb.save()
            // Group recalls also drop any mention reminder keyed by the recalled hash.
            if (ConversationHelper.isGroupChat(mid.idType)) {
                Dao.getRemindDao()?.deleteByHash(mid.hash)
            }
            return result
        } else if (PbMsg.MsgReceiptStatus.MRS_Read == receiptStatus &&
            !ConversationHelper.isGroupChat(idType)
        ) {
            // Read receipts are applied only to single chats. Group read receipts are ignored
            // here.
            Dao.getConversationSingleDao()?.markReceiptRead(tableId, mid.hash)
        }

        if (PbMsg.MsgReceiptStatus.MRS_Received == receiptStatus) {
            FtsHelper.updateReceived(idType, mid.hash)
        }
        return null
    }

    /**
     * Applies a bilateral recall query event. Returns the notification payload, the uid whose
     * messages were recalled (0 when the whole group history was recalled), and whether the recall
     * counts as recall-all.
     */
    @WorkerThread
    fun handleBilateralRecallQuery(
        mid: ByteArray,
        recall: PbMsg.MsgBilateralRecallQueryEvent
    ): Triple<MessagePayload, Long, Boolean> {
        val recallMid = Mid.parse(mid)
        // The group path runs when the event's own idt value is 3. The local id type comes
        // separately from the mid: 3 stays 3, and anything else becomes 1.
        val isIdType3 = recall.idtValue == 3
        // 1 when self executed the recall, else 0.
        val uid = if (recall.executor.id == ConversationHelper.getSelfUid()) 1 else 0
        val idType = if (recallMid.idType == 3) 3 else 1
        var recallAll = true
        var messageContentNotification: MessageContent
        var tid: Long
        var recallUid: Long
        if (isIdType3) {
            val hash = recallMid.hash
            tid = if (isIdType3 || uid != 0) recallMid.tid else recallMid.fid
            val qid = Qid.create(idType, tid)
            // Recall-all deletes indexed messages up to the hash, moves the read marker forward
            // when it lags behind, and clears all reminders for the chat.
            if (recall.all) {
                FtsHelper.deleteUpToHash(qid, hash)
                Dao.getConversationListDao()?.updateReadMarkerIfBehind(qid.checksum, hash)
                Dao.getRemindDao()?.deleteByQid(qid.checksum)
                recallUid = 0L
            } else {
                // A self-recall deletes the executor's own messages. Otherwise the executee's
                // messages and their reminders up to the hash are removed, and that uid is
                // reported.
                recallUid = if (recall.executor.id == recall.executee.id) {
                    FtsHelper.deleteForUser(recall.id, recall.executor.id, hash)
                    recall.executor.id
                } else {
                    FtsHelper.deleteForUser(recall.id, recall.executee.id, hash)
                    Dao.getRemindDao()?.deleteByQidAndUidUpToHash(qid.checksum, recall.executee.id, hash)
                    recall.executee.id
                }
                recallAll = false
            }
            val recallDb = ConversationHelper.buildGroupRecallAllMessage(
                recall.id,
                recallMid,
                RecallAllMessageMeta(
                    tid,
                    isIdType3,
                    NotificationUser(
                        recall.executor.id,
                        if (isIdType3) {
                            // The executor's display name lookup gets an extra flag when the
                            // executor's member level converts to 3.
                            ConversationHelper.getGroupDisplayName(
                                tid,
                                recall.executor.id,
                                MemberLevelValue.fromProtocol(
                                    recall.executor.role,
                                    recall.executor.admin
                                ) == 3
                            )
                        } else {
                            recall.executor.name
                        }
                    ),
                    NotificationUser(
                        recall.executee.id,
                        if (isIdType3) {
                            ConversationHelper.getGroupDisplayName(
                                tid,
                                recall.executee.id
                            )
                        } else {
                            recall.executee.name
                        }
                    ),
                    MemberLevelValue.fromProtocol(recall.executor.role, recall.executor.admin),
                )
            )
            // The notification is taken from the record before it is saved.
            messageContentNotification = recallDb.toMessageContent()
            recallDb.save()
        } else {
            var isNegoDispatch = false
            // tid is the other party: the sender when self was the target, otherwise the target.
            tid = if (recallMid.tid == ConversationHelper.getSelfUid()) {
                recallMid.fid
            } else {
                recallMid.tid
            }
            val qid =
                Qid.create(idType, tid)
            val negotiationStatus =
                recall.nego?.status ?: PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_None
            val negoMidBytes =
                recall.nego.mid.toByteArray()
            val negoMid = Mid.parse(negoMidBytes)
            val negoMidHash = negoMid.hash
            // Status None or OK removes indexed messages up to the negotiation mid and updates the
            // friend flag. Only these two statuses make the result count as recall-all.
            if (negotiationStatus == PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_None || negotiationStatus == PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_OK) {
                isNegoDispatch = true
                FtsHelper.deleteUpToHash(qid, negoMidHash)
                ConversationHelper.updateFriendFlag(tid, true)
            }

            // The notification user is the sender of the negotiation mid. Names are left empty.
            val negoUser = NotificationUser(negoMid.fid, "", "")
            val recallDb = ConversationHelper.buildSingleRecallAllMessage(
                tid,
                negoMid,
                RecallAllMessageMeta(
                    gid = 0,
                    isGroup = isIdType3,
                    user = negoUser,
                    executedUser = null,
                    negotiationStatus = negotiationStatus.number
                )
            ).apply {
                // The negotiation status and key are stored on the record itself, not only inside
                // its meta.
                bilateralRecallStatus = negotiationStatus.number
                bilateralRecallKey = recall.nego.key.toByteArray()
            }
            messageContentNotification = recallDb.toMessageContent()
            recallDb.save()
            // The read marker advances to the negotiation hash regardless of status.
            Dao.getConversationListDao()?.updateReadMarkerIfBehind(qid.checksum, negoMidHash)
            // When self initiated an accepted negotiation, an extra local switch notification row
            // is created, indexed and pushed to the UI.
            if (negotiationStatus == PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_OK && negoUser.uid == ConversationHelper.getSelfUid()) {
                val extraMidBytes =
                    IdUtils.encodeMid(recallMid.time + 1, SpUserHelper.uid, tid, 1)
                val extraMid = Mid.parse(extraMidBytes)
                val channelId = Qid.ofId(tid)
                val extra = BilateralRecallSwitchMeta(
                    uid = negoUser.uid,
                    isOpen = true,
                    isAgree = true,
                    isAutoOpen = true
                )
                val uiContentNotification = ConversationSingleTable(
                    key = extraMid.hash,
                    mid = extraMidBytes,
                    fromUid = tid,
                    toUid = tid,
                    owner = ConversationHelper.getSelfUid(),
                    type = 50001,
                    mt = 50001,
                    decryptResult = true,
                    sendStatus = -1,
                    msgContent = extra.convertMeta().serialize().toByteArray(Charsets.UTF_8),
                    timestamp = recallMid.time,
                )
                val uiMessageContent = uiContentNotification.toMessageContentWorkerThread(true)
                FtsHelper.indexSingle(uiContentNotification)
                // UI delivery is posted with a 1000 ms delay. The row is indexed for search but is
                // not saved through this path.
                UiUtil.postDelayed(1000) {
                    deliverMessageUpdate(
                        channelId,
                        uiMessageContent
                    )
                }
            }
            // For single chats, recallUid is always the peer.
            recallAll = isNegoDispatch
            recallUid = tid
        }
        val payload = MessagePayload.create(idType, tid, messageContentNotification)
        return Triple(payload, recallUid, recallAll)
    }

    /**
     * Without registered UI listeners for the chat, only a record-state change is signalled.
     * Otherwise each listener gets onMessagesAdded with a payload built from the qid type and id.
     */
    private fun deliverMessageUpdate(qid: Qid, elseMsgContent: MessageContent) {
        val listeners = ConversationMessageProcessor.getInstance().getUiListeners(qid.checksum)
        if (listeners.isNullOrEmpty()) {
            ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(
                qid,
                true,
            )
        } else {
            val payload = MessagePayload(conversationType = qid.type, conversationId = qid.id, message = elseMsgContent)
            ConversationMessageProcessor.getInstance().getUiListeners(qid.checksum)?.forEach {
                it.onMessagesAdded(
                    payload
                )
            }
        }
    }

    /**
     * remindHash is the message hash when the user was mentioned, else 0. updateUser is true when
     * the sender profile was stale and no refresh was queued.
     */
    data class ParseResult(val db: ConversationDatabase, val remindHash: Long, val onlyRemindMe: Boolean, val updateUser: Boolean)

    /**
     * Does nothing unless the given type is 4 and media is present, or when no URL or path can be
     * resolved. The resolved location is passed through resolvePathUrl before queuing.
     */
    fun prefetchAudio(meta: MediaMeta?, type: Int, qid: Long, hash: Long) {
        if (4 != type || meta?.media == null) return
        val audioUrl = resolveMediaPath(meta)
        if (audioUrl.isEmptyText()) return
        AudioFetcher.enqueue(AudioFetcher.AudioTask(FileApiUtil.resolvePathUrl(audioUrl), "", qid, hash), ConversationHelper.getSelfUid())
    }

    /**
     * Prefers the original media URL, falls back to the media path, and returns "" when both are
     * empty.
     */
    private fun resolveMediaPath(meta: MediaMeta): String {
        val media = meta.media ?: return ""
        val url = media.original?.url.orEmpty()
        if (!TextUtils.isEmpty(url)) return FileApiUtil.resolvePathUrl(url)
        val path = media.media
        if (!TextUtils.isEmpty(path)) return FileApiUtil.resolvePathUrl(path)
        return ""
    }
}
