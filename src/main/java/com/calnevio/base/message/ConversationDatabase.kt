/*
 * Holds one chat message record and converts it between the single-chat and group-chat table
 * entities, the UI MessageContent and the conversation-list RecordPayload. toMessageContent first
 * runs checkSendStatusAndParseMeta, which can write a changed send status back through a message
 * DAO. It then computes the display text and stores it in displayContent, which updateConversation
 * and the table converters later copy out. save and persist choose the group or single table by
 * qid.isTypeThree() and pass the row to FtsHelper, save blocking and persist suspending.
 * updateConversation either bumps and refreshes the existing conversation-list row or inserts a
 * new one built from the table entity.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.bean.serialize.NoteMessageContent
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.serialize.AtCollection
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.ext.tryLogOrKeep
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid

/**
 * Mutable record in which qid selects the conversation and key is the storage row key. Most fields
 * pass unchanged into the table rows and the UI model. displayContent is the one field that
 * toMessageContent rewrites as a side effect.
 */
class ConversationDatabase(
    var qid: Qid,
    var key: Long = 0,//消息入库主键，非消息id，类似数据库的主键id
    var mid: ByteArray = emptyBytes(),//消息id
    var fromUid: Long = 0,//发送方id
    var toUid: Long = 0,//接受方id
    var type: Int = 60000,//消息类型
    var mt: Int = 0,
    var shareId: Int = 0,
    var giftGetter: Long = 0,
    var decryptResult: Boolean = true,
    var decryptError: Int = -1,
    var timestamp: Long = 0,
    var messageContent: ByteArray? = emptyBytes(),//原始消息内容buffer,
    var textContent: String = "",//消息文本内容
    var atCollection: AtCollection? = null,
    val messageInfo: Int = 0,
    var metaFlags: Int = 0,//消息payload额外信息
    var messageMeta: String = "",//各种json的meta data  -- share content is in msg content
    var pictureLocal: String = "",//本地图片url
    var pictureIsOriginal: Boolean = false,//是否显示原图
    var fileLocal: String = "",//文件本地保存url
    var burnSeconds: Int = 0,//消息阅后即焚，单位为秒
    var burnEnd: Long = 0L,//阅后即焚的结束时间，精确的毫秒时间戳
    var sendStatus: Int = -1,//消息发送状态，判断消息是否发送成功
    var receiptStatus: Int = 0,//消息回执状态，未收，已收
    var voiceRead: Boolean = false,// 语音消息是否已经播放, 仅对语音消息有效
    var anonymousHash: Long = 0,
    var anonymousName: String = "",
    var voipStatus: Int = 101,
    var voipType: Int = 2,
    var voipDuration: Int = 0,
    var voipCallId: String = "",//通话id
    var quoteList: QuoteList? = null,
    var displayContent: String = "",//显示内容
    var bubbleId: Long = 0L,
    var remindMe: Boolean = false,//@了自己
    var userUploadTime: Long = 0L,
    var bilateralRecallStatus: Int = 0,
    var bilateralRecallKey: ByteArray? = null,
    var rpStatus: Long = 0,
    var selfVote: Long = 0,
    var voteId: ByteArray? = null,
) {

    /** Marks a just-built record as an outgoing share message; not stored. */
    var shareUser: Boolean = false

    // Builds the single-chat row with qid.id as owner. atCollection, anonymousHash, anonymousName,
    // remindMe, selfVote and voteId are not passed, so they do not survive a trip through this row
    // and fromSingleTable.
    fun toSingleTable(): ConversationSingleTable {
        // Throws IllegalArgumentException for a group-chat qid. save and updateConversation reach
        // this only when qid.isTypeThree() is false, so that test and isGroupChat must agree for
        // those paths to succeed.
        require(!ConversationHelper.isGroupChat(qid.type))
        return ConversationSingleTable(
            key = key,
            mid = mid,
            owner = qid.id,
            fromUid = fromUid,
            toUid = toUid,
            mt = mt,
            shareId = shareId,
            giftGetter = giftGetter,
            type = type,
            decryptResult = decryptResult,
            decryptError = decryptError,
            msgInfo = messageInfo,
            msgMeta = messageMeta,
            picLocal = pictureLocal,
            fileLocal = fileLocal,
            picIsOriginal = pictureIsOriginal,
            textContent = textContent,
            msgContent = messageContent,
            burn = burnSeconds,
            burnEnd = burnEnd,
            metaFlags = metaFlags,
            timestamp = timestamp,
            sendStatus = sendStatus,
            receiptStatus = receiptStatus,
            recordRead = voiceRead,
            voipStatus = voipStatus,
            voipType = voipType,
            voipDuration = voipDuration,
            quoteList = quoteList,
            bubbleId = bubbleId,
            display = displayContent,
            voipCallId = voipCallId,
            userUploadTime = userUploadTime,
            bilateralRecallStatus = bilateralRecallStatus,
            bilateralRecallKey = bilateralRecallKey,
            rpStatus = rpStatus,
        )
    }

    // Blocking conversion to the UI model. With checkSend false it may write a send status to a
    // message DAO, and it always overwrites this.displayContent, so calling it changes the record.
    // this.sendStatus is left as it was even when the returned sendStatus differs.
    @WorkerThread
    fun toMessageContent(checkSend: Boolean = false, forceQueryInfo: Boolean = false): MessageContent {
        // The message's type field, not mt, is passed as the mt argument. The returned messageType
        // is that value after IdUtils.decodeMt(..).msgType plus the 17-to-4097 remap.
        val (sendStatus, messageType, meta, stickerMeta, shareContent) = checkSendStatusAndParseMeta(
            key,
            fromUid,
            this.sendStatus,
            qid.type,
            type,
            shareId,
            messageMeta,
            messageContent,
            checkSend
        )
        // The note body is parsed only when the decoded type is 10 and there are content bytes, so
        // checkNotNull cannot fail here. For example, a type decoding to 10 with an empty array
        // gives null.
        val noteMessageContent =
            if (10 == messageType && !messageContent.isNullOrEmpty()) NoteMessageContent.CREATOR.fromProtocol(
                checkNotNull(messageContent)
            ) else null
        // Burn applies outside type three qids when the burn flag is set in metaFlags or
        // burnSeconds exceeds 1. burnSeconds of 1 with no flag does not count, while 5 does.
        val isBurn =
            (!qid.isTypeThree()) && (ConversationHelper.hasBurnFlag(metaFlags) || burnSeconds > 1)
        // True only outside type three qids when the user found for this mid has a non-empty bas.
        // A null user makes bas null, so the result is false.
        val needUserInfo = (!qid.isTypeThree()) && !(ConversationHelper.getUserByMid(
            Mid.parse(mid)
        )?.bas.isNullOrEmpty())
        // The computed text is stored in the field before the MessageContent is built, so later
        // updateConversation, save and table conversions carry this text.
        displayContent = ConversationHelper.getMessageDisplay(key, messageType, needUserInfo, isBurn, shareId, textContent, true, messageContent, voipType)
        // forceQueryInfo switches the sender lookup from UserCache.getUserSync to
        // UserCache.getOrLoadSync.
        val userTable =
            if (forceQueryInfo) UserCache.getOrLoadSync(fromUid) else UserCache.getUserSync(
                fromUid
            )
        // Direction compares the sender with the current user's uid and is passed on as the enum
        // ordinal, so reordering MsgDirection's constants changes the value consumers receive.
        val msgDirection = if (fromUid == ConversationHelper.getSelfUid()) MsgDirection.SENT
        else MsgDirection.RECEIVED
        val notificationContainer =
            ConversationHelper.parseNotificationContainer(type, messageContent)
        val share = shareContent
        // This test uses the raw type field, not the decoded messageType. For type 2 the picture
        // path goes out as fileLocal, and every other type sends fileLocal. copyFile always gets
        // pictureLocal.
        val shareLink =
            if (2 == type) pictureLocal else fileLocal
        // The thumbnail is also derived from the raw type field together with the text.
        val thumb = ConversationHelper.getUrlThumb(type, textContent)
        // sendStatus and type come from the helper result, not from the fields of the same name.
        return MessageContent(
            uid = fromUid,
            user = userTable,
            mid = mid,
            key = key,
            decryptResult = decryptResult,
            decryptError = decryptError,
            time = timestamp,
            type = messageType,
            direction = msgDirection.ordinal,
            sendStatus = sendStatus,
            receiptStatus = receiptStatus,
            voipStatus = voipStatus,
            textMsgContent = textContent,
            mediaMeta = meta,
            notification = notificationContainer,
            shareContent = share,
            fileLocal = shareLink,
            copyFile = pictureLocal,
            burnSeconds = burnSeconds,
            burnEnd = burnEnd,
            metaFlag = metaFlags,
            sticker = stickerMeta,
            recordRead = voiceRead,
            giftGetter = giftGetter,
            voipType = voipType,
            voipDuration = voipDuration,
            appoint = atCollection,
            anonymousHash = anonymousHash,
            anonymousName = anonymousName,
            urlThumb = thumb,
            quoteList = quoteList,
            originalContent = messageContent,
            noteMessageContent = noteMessageContent,
            bubbleId = bubbleId,
            displayContent = displayContent,
            remind = remindMe,
            bilateralRecallStatus = bilateralRecallStatus,
            bilateralRecallKey = bilateralRecallKey,
            rpStatus = rpStatus,
            selfVote = selfVote,
            voteId = voteId
        )
    }

    // Builds the conversation-list entry for this record. When contentNullable is given, its uid,
    // time, displayContent and decryptResult override the record's own values and toMessageContent
    // is skipped. fromContact is passed through unchanged as the payload user.
    @WorkerThread
    fun toRecordPayload(
        contentNullable: MessageContent? = null,
        fromContact: UserTable? = null,
        lastTime: Long = 0,
        checkHasGroup: Boolean = false
    ): RecordPayload {
        qid.validate()
        val lastFromId = contentNullable?.uid ?: fromUid
        val lastTimestamp = contentNullable?.time ?: timestamp
        // Without contentNullable this is the text the record held on entry, read before
        // toMessageContent below recomputes displayContent, so the two can differ.
        val lastDisplay = contentNullable?.displayContent ?: displayContent
        val lastDecrypt = contentNullable?.decryptResult ?: decryptResult
        val sortTop = TopGetter.isTop(qid)
        val isMuted = MuteConfigGetter.isMutedById(qid.checksum)
        // A null DAO gives an unread count of 0 instead of failing.
        val noticeCount = Dao.conversationListDao?.queryCount(qid.checksum) ?: 0
        val sortTime = Dao.conversationListDao?.querySortTime(qid.checksum) ?: 0L

        // The draft lookup runs through tryLogOrKeep with an empty-string fallback, and the elvis
        // turns a null DAO or a null draft into an empty string too.
        val draft = tryLogOrKeep("") { Dao.draftDao?.getDraft(qid.type, qid.id) } ?: ""
        // Built only when no content was supplied. This path may update the send status in storage
        // and rewrites displayContent.
        val content = contentNullable ?: toMessageContent(false, false)
        // RecordPayload keeps no sort-time or has-group fields, so lastTime, checkHasGroup and the
        // stored sort time are not carried over.
        val payload = RecordPayload(
            type = qid.type,
            id = qid.id,
            qid = qid,
            isTop = sortTop,
            isMute = isMuted,
            draft = draft,
            lastTime = lastTimestamp,
            lastFromId = lastFromId,
            count = noticeCount,
            lastDisplay = lastDisplay,
            decryptResult = lastDecrypt,
            message = content,
            user = fromContact
        )
        // This branch tests isGroupChat, while save and updateConversation branch on isTypeThree.
        // Group info is looked up by toUid. If it is not cached, the group is queued on
        // ContactQuerier and payload.group stays null for this call. The member bundle is keyed by
        // qid.id and the sender uid.
        if (ConversationHelper.isGroupChat(qid.type)) {
            val groupInfo = GroupCache.getFromMemoryOrDiskSync(toUid)
            if (groupInfo == null) {
                ContactQuerier.enqueueGroup(toUid)
            }
            payload.group = groupInfo
            payload.groupMember = (
                GroupMemberCache.getBundleSync(
                    qid.id,
                    contentNullable?.uid ?: fromUid
                )
            )
        }
        // Card-type conversations also carry the news row found by notice id qid.id. A null DAO
        // leaves it null.
        if (ConversationHelper.isCardType(qid.type)) {
            val news = Dao.newsInfoDao?.findByNoticeId(qid.id)
            payload.newsInfoTable = news
        }
        return payload
    }

    // Compares exactly the fields that hashCode mixes, with byte arrays compared by content.
    // bilateralRecallStatus, bilateralRecallKey and shareUser are left out of both methods, so
    // records that differ only there are equal. Adding a field to one method needs the same change
    // in the other to keep equal records hashing alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals a
        // ConversationDatabase.
        if (javaClass != other?.javaClass) return false

        other as ConversationDatabase

        if (qid != other.qid) return false
        if (key != other.key) return false
        if (!mid.contentEquals(other.mid)) return false
        if (fromUid != other.fromUid) return false
        if (toUid != other.toUid) return false
        if (type != other.type) return false
        if (mt != other.mt) return false
        if (shareId != other.shareId) return false
        if (giftGetter != other.giftGetter) return false
        if (decryptResult != other.decryptResult) return false
        if (decryptError != other.decryptError) return false
        if (timestamp != other.timestamp) return false
        // For nullable arrays, two nulls are equal, one null is unequal, and otherwise the
        // contents are compared. voteId below follows the same rule.
        if (messageContent != null) {
            if (other.messageContent == null) return false
            if (!messageContent.contentEquals(other.messageContent)) return false
        } else if (other.messageContent != null) return false
        if (textContent != other.textContent) return false
        if (atCollection != other.atCollection) return false
        if (messageInfo != other.messageInfo) return false
        if (metaFlags != other.metaFlags) return false
        if (messageMeta != other.messageMeta) return false
        if (pictureLocal != other.pictureLocal) return false
        if (pictureIsOriginal != other.pictureIsOriginal) return false
        if (fileLocal != other.fileLocal) return false
        if (burnSeconds != other.burnSeconds) return false
        if (burnEnd != other.burnEnd) return false
        if (sendStatus != other.sendStatus) return false
        if (receiptStatus != other.receiptStatus) return false
        if (voiceRead != other.voiceRead) return false
        if (anonymousHash != other.anonymousHash) return false
        if (anonymousName != other.anonymousName) return false
        if (voipStatus != other.voipStatus) return false
        if (voipType != other.voipType) return false
        if (voipDuration != other.voipDuration) return false
        if (voipCallId != other.voipCallId) return false
        if (quoteList != other.quoteList) return false
        if (bubbleId != other.bubbleId) return false
        if (remindMe != other.remindMe) return false
        if (userUploadTime != other.userUploadTime) return false
        if (rpStatus != other.rpStatus) return false
        if (selfVote != other.selfVote) return false
        if (voteId != null) {
            if (other.voteId == null) return false
            if (!voteId.contentEquals(other.voteId)) return false
        } else if (other.voteId != null) return false

        return true
    }

    // Upserts the conversation-list row. The parameter shadows the property: the checksum lookup
    // and the sender name use the argument, but the insert path builds its row from this.qid
    // through toGroupTable or toSingleTable.
    fun updateConversation(qid: Qid, newMessage: Boolean) {
        qid.validate()
        // The sender name is filled only for type three qids. It is the anonymous name when
        // anonymousHash is positive, otherwise the group display name for toUid and the sender.
        // Other conversations get an empty name.
        val fromName = if (qid.isTypeThree()) {
            if (anonymousHash > 0) {
                anonymousName
            } else {
                ConversationHelper.getGroupDisplayName(toUid, fromUid)
            }
        } else {
            ""
        }
        // A null DAO makes the lookup null and turns the insert below into a no-op, so nothing is
        // written.
        val table = Dao.conversationListDao?.queryByChecksum(qid.checksum)
        if (table != null) {
            if (newMessage) {
                // The unread count grows only for new messages. A row with count 3 becomes 4,
                // while a refresh with newMessage false keeps 3.
                table.count += 1
            }
            // The row takes whatever displayContent holds at call time, as last set by
            // toMessageContent or the constructor.
            table.lastMsgDisplay = displayContent
            table.lastTimestamp = timestamp
            table.lastFromId = fromUid
            table.lastFromName = fromName
            table.receiptStatus = receiptStatus
            table.decryptError = decryptError
            table.decryptResult = decryptResult
            Dao.conversationListDao?.update(table)
        } else {
            // With no row yet, a fresh entry is derived from the table entity. count is set to 1
            // only for a new message; otherwise it keeps what the helper produced.
            val save = if (qid.isTypeThree()) {
                ConversationHelper.toGroupConversation(toGroupTable())
            } else {
                ConversationHelper.toSingleConversation(toSingleTable())
            }
            if (newMessage) {
                save.count = 1
            }
            save.lastTimestamp = timestamp
            save.lastFromId = fromUid
            save.lastFromName = fromName
            save.receiptStatus = receiptStatus
            save.decryptError = decryptError
            save.decryptResult = decryptResult
            Dao.conversationListDao?.insert2(save)
        }
    }

    // Folds the same fields equals compares with a multiplier of 31. Arrays use contentHashCode
    // and nullable fields add 0 when null, so records equal by equals also hash equal.
    override fun hashCode(): Int {
        var result = qid.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + fromUid.hashCode()
        result = 31 * result + toUid.hashCode()
        result = 31 * result + type
        result = 31 * result + mt
        result = 31 * result + shareId
        result = 31 * result + giftGetter.hashCode()
        result = 31 * result + decryptResult.hashCode()
        result = 31 * result + decryptError
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (messageContent?.contentHashCode() ?: 0)
        result = 31 * result + textContent.hashCode()
        result = 31 * result + (atCollection?.hashCode() ?: 0)
        result = 31 * result + messageInfo
        result = 31 * result + metaFlags
        result = 31 * result + messageMeta.hashCode()
        result = 31 * result + pictureLocal.hashCode()
        result = 31 * result + pictureIsOriginal.hashCode()
        result = 31 * result + fileLocal.hashCode()
        result = 31 * result + burnSeconds
        result = 31 * result + burnEnd.hashCode()
        result = 31 * result + sendStatus
        result = 31 * result + receiptStatus
        result = 31 * result + voiceRead.hashCode()
        result = 31 * result + anonymousHash.hashCode()
        result = 31 * result + anonymousName.hashCode()
        result = 31 * result + voipStatus
        result = 31 * result + voipType
        result = 31 * result + voipDuration
        result = 31 * result + voipCallId.hashCode()
        result = 31 * result + (quoteList?.hashCode() ?: 0)
        result = 31 * result + bubbleId.hashCode()
        result = 31 * result + remindMe.hashCode()
        result = 31 * result + userUploadTime.hashCode()
        result = 31 * result + rpStatus.hashCode()
        result = 31 * result + selfVote.hashCode()
        result = 31 * result + (voteId?.contentHashCode() ?: 0)
        return result
    }

    // Builds the group row with qid.id as gid. toUid, burnSeconds, burnEnd, the voip fields and
    // the bilateral recall fields are not passed.
    fun toGroupTable(): ConversationGroupTable {
        // Throws IllegalArgumentException unless the qid is a group chat.
        require(ConversationHelper.isGroupChat(qid.type))
        return ConversationGroupTable(
            gid = qid.id,
            key = key,
            mid = mid,
            fromUid = fromUid,
            mt = mt,
            shareId = shareId,
            giftGetter = giftGetter,
            type = type,
            decryptResult = decryptResult,
            decryptError = decryptError,
            msgInfo = messageInfo,
            metaFlags = metaFlags,
            msgMeta = messageMeta,
            picLocal = pictureLocal,
            picIsOriginal = pictureIsOriginal,
            fileLocal = fileLocal,
            textContent = textContent,
            appoints = atCollection,
            msgContent = messageContent,
            timestamp = timestamp,
            sendStatus = sendStatus,
            receiptStatus = receiptStatus,
            voiceRead = voiceRead,
            anonymousHash = anonymousHash,
            anonymousName = anonymousName,
            quoteList = quoteList,
            bubbleId = bubbleId,
            display = displayContent,
            remindMe = remindMe,
            userUploadTime = userUploadTime,
            rpStatus = rpStatus,
            selfVote = selfVote,
            voteId = voteId,
        )
    }

    // Blocking write through FtsHelper. Type three qids go to the group table and all others to
    // the single table. The chosen converter's require throws if isGroupChat disagrees with that
    // choice.
    @WorkerThread
    fun save() {
        qid.validate()
        if (qid.isTypeThree()) {
            saveGroup(toGroupTable())
        } else {
            saveSingle(toSingleTable())
        }
    }

    // Suspending form of save that uses FtsHelper's suspend inserts, with the same table choice
    // and the same require checks.
    suspend fun persist() {
        qid.validate()
        if (qid.isTypeThree()) {
            saveGroupFts(toGroupTable())
        } else {
            saveSingleFts(toSingleTable())
        }
    }

    /** Same as [save], as the senders and parsers name it. */
    @WorkerThread
    fun saveToFts() = save()

    /** [toMessageContent] with its default flags. */
    fun toMessageContentDefault(): MessageContent = toMessageContent()

    private suspend fun saveGroupFts(table: ConversationGroupTable) {
        FtsHelper.insertGroupSuspend(table)
    }

    private suspend fun saveSingleFts(table: ConversationSingleTable) {
        FtsHelper.insertSingleSuspend(table)
    }

    // Writes the given row as it is. Unlike save, it does no qid validation and no conversion from
    // the record.
    @WorkerThread
    fun saveGroup(db: ConversationGroupTable) {
        FtsHelper.insertGroup(db)
    }

    @WorkerThread
    fun saveSingle(db: ConversationSingleTable) {
        FtsHelper.insertSingle(db)
    }

    // The hash label prints key, and arrays print their full contents, so the raw messageContent
    // bytes appear in any log of this string.
    override fun toString(): String {
        return "ConversationDatabase(qid=$qid, hash=$key, mid=${mid.contentToString()}, " +
            "fromId=$fromUid, toId=$toUid, type=$type, mt=$mt, shareId=$shareId, " +
            "giftGetter=$giftGetter, decryptResult=$decryptResult, decryptError=$decryptError, " +
            "timestamp=$timestamp, messageContent=${messageContent?.contentToString()}, " +
            "textContent=$textContent, appoints=$atCollection, messageInfo=$messageInfo, " +
            "metaFlags=$metaFlags, messageMeta=$messageMeta, pictureLocal=$pictureLocal, " +
            "pictureIsOriginal=$pictureIsOriginal, fileLocal=$fileLocal, burnSeconds=$burnSeconds, " +
            "burnEnd=$burnEnd, sendStatus=$sendStatus, receiptStatus=$receiptStatus, " +
            "voiceRead=$voiceRead, anonymousHash=$anonymousHash, anonymousName=$anonymousName, " +
            "voipStatus=$voipStatus, voipType=$voipType, voipDuration=$voipDuration, " +
            "voipCallId=$voipCallId, quoteList=$quoteList, displayContent=$displayContent, " +
            "bubbleId=$bubbleId, remindMe=$remindMe, userUploadTime=$userUploadTime, " +
            "bilateralRecallStatus=$bilateralRecallStatus, bilateralRecallKey=${bilateralRecallKey?.contentToString()}, " +
            "rpStatus=$rpStatus, selfVote=$selfVote, voteId=${voteId?.contentToString()})"
    }

    companion object {

        /**
         * Rebuilds a record from a single-chat row with the qid type fixed at 1 and owner as the
         * id. Fields the row does not supply keep constructor defaults. These include
         * bilateralRecallStatus and bilateralRecallKey, which toSingleTable does write, as well as
         * atCollection, the anonymous fields, remindMe, selfVote and voteId.
         */
        fun fromSingleTable(db: ConversationSingleTable): ConversationDatabase {
            return ConversationDatabase(
                qid = Qid(1, db.owner),
                key = db.key,
                mid = db.mid,
                fromUid = db.fromUid,
                toUid = db.toUid,
                mt = db.mt,
                shareId = db.shareId,
                giftGetter = db.giftGetter,
                type = db.type,
                decryptResult = db.decryptResult,
                decryptError = db.decryptError,
                messageInfo = db.msgInfo,
                messageMeta = db.msgMeta,
                pictureLocal = db.picLocal,
                pictureIsOriginal = db.picIsOriginal,
                fileLocal = db.fileLocal,
                textContent = db.textContent,
                messageContent = db.msgContent,
                burnSeconds = db.burn,
                burnEnd = db.burnEnd,
                metaFlags = db.metaFlags,
                timestamp = db.timestamp,
                sendStatus = db.sendStatus,
                receiptStatus = db.receiptStatus,
                voiceRead = db.recordRead,
                voipStatus = db.voipStatus,
                voipType = db.voipType,
                voipDuration = db.voipDuration,
                voipCallId = db.voipCallId,
                quoteList = db.quoteList,
                bubbleId = db.bubbleId,
                displayContent = db.display,
                userUploadTime = db.userUploadTime,
                rpStatus = db.rpStatus,
            )
        }

        /**
         * Returned by both parse helpers. toMessageContent destructures it by position, and
         * sendStatus and messageType are both Int, so swapping their order would still compile
         * while mixing up their values.
         */
        data class SendStatusAndMeta(
            val sendStatus: Int,
            val messageType: Int,
            val meta: MediaMeta?,
            val stickerMeta: StickerMeta?,
            val shareContent: ShareContent?,
        )

        /**
         * Blocking: when checkSend is false it may call a message DAO on the calling thread. Media
         * meta, sticker and share content are each decoded only for the matching type and content.
         */
        fun checkSendStatusAndParseMeta(
            key: Long,
            fromUid: Long,
            sendStatus: Int,
            qidType: Int,
            mt: Int,
            shareId: Int,
            messageMeta: String,
            messageContent: ByteArray?,
            checkSend: Boolean
        ): SendStatusAndMeta {
            var seStatus = sendStatus
            /**
             * With checkSend false, messages from others report -1. An own message still at status
             * 1 whose key the processor is no longer sending is written as 2 to the group or
             * single DAO, chosen by qidType, and reported as 2. For example, an own single-chat
             * message at status 1 that is not sending gives updateSentStatus(key, 2) and a result
             * of 2. With checkSend true the input status is returned untouched.
             */
            if (!checkSend) {
                if (ConversationHelper.isSelf(fromUid).not()) {
                    seStatus = -1
                } else if (seStatus == 1 && ConversationMessageProcessor.getInstance().isSending(key).not()) {
                    // still marked as sending but no longer in progress: mark as failed
                    if (ConversationHelper.isGroupChat(qidType)) {
                        Dao.conversationGroupDao?.updateSentStatus(key, 2)
                    } else {
                        Dao.conversationSingleDao?.updateSentStatus(key, 2)
                    }
                    // The result is 2 even when the DAO is null and nothing was written.
                    seStatus = 2
                }
            }
            val messageTypeIn = mt
            val isMedia = ConversationHelper.isMediaType(messageTypeIn)
            /**
             * Media meta is parsed from the messageMeta JSON only for media types; other types get
             * null.
             */
            val metaMedia: MediaMeta? = if (isMedia) {
                GsonUtils.fromJson(messageMeta, MediaMeta::class.java)
            } else null
            /**
             * Sticker meta is read from the raw content bytes and needs only non-null content, so
             * an empty array is still passed on.
             */
            val sticker = if (ConversationHelper.isEmotionType(messageTypeIn)
                && messageContent != null
            ) StickerMeta.CREATOR.asSticker(messageContent) else null
            val isTemplateMessage = MessageTypes.isKnownType(messageTypeIn)
            /**
             * Share content needs a known template type and non-empty bytes, and is built from
             * shareId and those bytes. checkNotNull cannot fail after the isNullOrEmpty test.
             */
            val share = if (isTemplateMessage && messageContent.isNullOrEmpty().not()) {
                ShareContent(shareId, checkNotNull(messageContent))
            } else {
                null
            }
            share?.obtainMessage()
            /**
             * If the code decodes to 17 and share is non-null with id 2, type becomes 4097. A null
             * share, from an unknown type or empty content, leaves it at 17.
             */
            var type = IdUtils.decodeMt(messageTypeIn).msgType
            if (17 == type && share != null
                && 2 == share.id
            ) {
                type = 4097
            }
            return SendStatusAndMeta(
                seStatus,
                type,
                metaMedia,
                sticker,
                share
            )
        }

        /**
         * Suspending variant with the same status rule, but the update for a message no longer
         * sending goes through updateSentStatusAsync or updateSentSuspend. The decoded type is
         * returned without the 17-to-4097 remap, so for the same input the two helpers can report
         * different messageType values.
         */
        suspend fun checkSendStatusAndParseMetaAsync(
            key: Long,
            fromUid: Long,
            sendStatus: Int,
            qidType: Int,
            mt: Int,
            shareId: Int,
            messageMeta: String,
            messageContent: ByteArray?,
            checkSend: Boolean
        ): SendStatusAndMeta {
            // Written as one expression with the same outcomes as the blocking version: -1 for
            // others, 2 after the write for a message no longer sending, and otherwise the input.
            val seStatus = if (!checkSend) {
                if (!ConversationHelper.isSelf(fromUid)) {
                    -1
                } else if (sendStatus == 1 && ConversationMessageProcessor.getInstance().isSending(key).not()) {
                    if (ConversationHelper.isGroupChat(qidType)) {
                        Dao.conversationGroupDao?.updateSentStatusAsync(
                            key,
                            2
                        )
                    } else {
                        Dao.conversationSingleDao?.updateSentSuspend(
                            key,
                            2
                        )
                    }
                    2
                } else {
                    sendStatus
                }
            } else {
                sendStatus
            }
            val metaMedia: MediaMeta? =
                if (ConversationHelper.isMediaType(mt)) GsonUtils.fromJson(messageMeta, MediaMeta::class.java) else null
            val sticker = if (ConversationHelper.isEmotionType(mt)
                && messageContent != null
            ) StickerMeta.CREATOR.asSticker(messageContent) else null
            val isTemplateMessage = MessageTypes.isKnownType(mt)
            val share = if (isTemplateMessage && messageContent.isNullOrEmpty().not()) {
                ShareContent(shareId, checkNotNull(messageContent))
            } else {
                null
            }
            share?.obtainMessage()
            // The IdUtils.decodeMt result is returned directly, without the remap the blocking
            // helper applies.
            return SendStatusAndMeta(
                seStatus,
                IdUtils.decodeMt(mt).msgType,
                metaMedia,
                sticker,
                share
            )
        }
    }
}
