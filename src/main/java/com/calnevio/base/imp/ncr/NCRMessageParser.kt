/*
 * Converts one incoming protobuf message into a ConversationDatabase row, together with mention
 * and user-refresh flags for the caller. parseMessageContent decrypts the message through the
 * processor's secret manager. parseDecryptedContent unpacks the decrypted holder.
 * parseMsgContentToResult then decodes the mid and mt and parses the optional meta from mm. It
 * builds the base row and branches on media type, or on msgType plus event id, to fill text, meta,
 * quote, voip, share or system-notice fields before computing the display text. When decryption
 * failed or an event payload lacks its user, the bare row comes back early, and audio messages
 * with a media URL are queued for prefetch.
 */
package com.calnevio.base.imp.ncr

import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.bean.serialize.RecallAllMessageMeta
import com.calnevio.base.bean.serialize.ScreenShotMeta
import com.calnevio.base.bean.serialize.SomeOneMergeForwardMsgMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.fetcher.AudioFetcher
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.MessageTypes
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.emptyBytes
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbRepost

/*
* 消息解析类
* */
object NCRMessageParser {

    /**
     * Built on first use; in this object it serves only media type 36 notifications, so the
     * processor is created only once such a message arrives.
     */
    private val eventParse by lazy { NCREventProcessor() }

    /**
     * Returns without queueing unless msgType is 4, the meta has media, and a non-blank URL
     * resolves. The already-resolved URL goes through FileApiUtil.resolvePath again and is queued
     * with an empty second argument, the chat checksum and the mid hash.
     */
    fun fetchAudioMedia(meta: MediaMeta?, msgType: Int, qid: Long, midHash: Long) {
        // only message type 4 with media is prefetched
        if (4 != msgType || meta == null || meta.media == null) {
            return
        }
        val uri = resolveMediaUrl(meta)
        if (uri.isNullOrBlank()) {
            return
        }
        AudioFetcher.enqueueTask(AudioFetcher.AudioTask(FileApiUtil.resolvePath(uri), "", qid, midHash))
    }

    /**
     * Prefers media.original.url and falls back to media.media; whichever is non-empty first is
     * resolved with FileApiUtil.resolvePath. Missing media or two empty fields yield an empty
     * string, which the caller treats as nothing to fetch.
     */
    private fun resolveMediaUrl(meta: MediaMeta): String {
        val media = meta.media ?: return ""
        val uri = media.original?.url ?: ""
        if (!TextUtils.isEmpty(uri)) {
            return FileApiUtil.resolvePath(uri)
        }
        val mediaPath = media.media
        if (!TextUtils.isEmpty(mediaPath)) {
            return FileApiUtil.resolvePath(mediaPath)
        }
        return ""
    }

    /**
     * Runs off the main thread because the parse can reach blocking work such as the voip-call DAO
     * query and UserCache.getOrLoadSync. Note that silentUpdateUser defaults to false here, while
     * parseMsgContentToResult defaults it to true.
     */
    @WorkerThread
    fun parseDecryptedContent(
        decryptedContent: DecryptedMessageContent,
        silentUpdateUser: Boolean = false,
        isOnlineMsg: Boolean = true
    ): ParseResult {
        val msgContent = decryptedContent.content
        val decryptResult = decryptedContent.result
        val errorCode = decryptedContent.errorCode
        return parseMsgContentToResult(msgContent, decryptResult, errorCode, silentUpdateUser, isOnlineMsg)
    }

    /**
     * Decrypts first; the decrypted content, the success flag and the error code all travel
     * together in DecryptedMessageContent.
     */
    fun parseMessageContent(
        msgContent: PbMsg.MsgMessageContent,
        silentUpdateUser: Boolean = false,
        isOnlineMsg: Boolean = true
    ): ParseResult {
        val secreterManager = NCRMessageProcessor.getInstance().secretManager
        val decryptedContent = secreterManager.decryptMessage(msgContent)
        return parseDecryptedContent(decryptedContent, silentUpdateUser, isOnlineMsg)
    }

    /**
     * Parses a content whose decryption outcome is already known and returns the row with its
     * reminder and refresh flags. Protobuf parse failures in most branches are not caught here and
     * propagate to the caller.
     */
    fun parseMsgContentToResult(
        msg: PbMsg.MsgMessageContent,
        decryptResult: Boolean,
        decryptErrorCode: Int = 0,
        silentUpdateUser: Boolean = true,
        isOnlineMsg: Boolean = true
    ): ParseResult {
        val mid = Mid.fromBytes(msg.mid.toByteArray())
        val md = IdUtils.decodeMt(msg.mt)
        val mediaType = ProtoConvert.convertType(md.msgType)
        var eventId = 0

        // An mm of exactly 4 bytes is read as an int event id at offset 0. Those same bytes are
        // still tried as MsgMetaInfo below, and a failed parse just leaves meta null through
        // tryOrNull.
        if (msg.mm.size() == 4) {
            eventId = IdUtils.readInt(msg.mm.toByteArray(), 0)
        }

        var meta: PbMeta.MsgMetaInfo? = null
        if (!msg.mm.isEmpty) {
            meta = tryOrNull {
                PbMeta.MsgMetaInfo.parseFrom(msg.mm)
            }
        }

        var metaFlags = meta?.flags ?: 0
        val targetId = ConversationHelper.getChatId(mid)

        var updateUser = false
        // The check uses meta.mtm, or -1 when there is no meta. In silent mode the contact query
        // is enqueued here, with idType 200 passed as the first flag, and false is reported.
        // Otherwise true tells the caller to refresh the user itself.
        val needUpdate = ConversationHelper.needUpdateUserInfo(mid, meta?.mtm ?: -1L)
        if (needUpdate) {
            updateUser = if (silentUpdateUser) {
                ContactQuerier.enqueueUserInfos(
                    200L == mid.idType.toLong(), false, mid.fid
                )
                false
            } else {
                true
            }
        }


        // The same 1003/targetId pair is checksummed with Qid.calcChecksum when an audio prefetch
        // task is queued.
        val qid = Qid(1003, targetId)
        var remindHash = 0L
        var hasRemindMe = false

        // Both names hold mid.hash; remindHash takes this value only when a qualifying mention is
        // found.
        val remindMeHash = mid.hash
        val midHash = mid.hash
        val midOriginal = mid.original
        val midFromId = mid.fid
        val midTid = mid.tid
        val midTime = mid.time
        val burnTime = meta?.burn ?: 0
        val anonymousUserId = meta?.anonymous?.hash ?: 0L
        val anonymousUserName = meta?.anonymous?.name ?: ""
        // Service chats get bubble 0; every other chat derives the bubble from the media type and
        // the meta.
        var bubbleId: Long?
        if (ConversationHelper.isServiceChat(mid.idType, mid.fid)) {
            bubbleId = 0L
        } else {
            bubbleId = ConversationHelper.getBubbleIdFromMeta(mediaType, meta)
        }
        // The base row keeps the raw mc bytes and stores the event id in messageInfo, which stays
        // 0 unless mm was 4 bytes long. Branches below may overwrite key, mid, type, mt and
        // content.
        val conversation = ConversationDatabase(
            qid = qid,
            key = midHash,
            mid = midOriginal,
            fromUid = midFromId,
            toUid = midTid,
            type = mediaType,
            mt = msg.mt,
            decryptResult = decryptResult,
            decryptError = decryptErrorCode,
            timestamp = midTime,
            messageContent = msg.mc.toByteArray(),
            messageInfo = eventId,
            metaFlags = metaFlags,
            burnSeconds = burnTime,
            voipType = 0,
            anonymousHash = anonymousUserId,
            anonymousName = anonymousUserName,
            bubbleId = bubbleId
        )

        // A failed decryption returns the base row untouched: no content parse, no remindMe, no
        // displayContent, and a null notifyMetaEvent.
        if (!decryptResult) {
            return ParseResult(conversation, remindHash, hasRemindMe, updateUser, null)
        }
        var notifyMetaEvent: MessageLite? = null
        // For media types, mc is parsed as MsgMetaContent and stored as JSON in messageMeta; type
        // 4 additionally triggers the audio prefetch.
        if (ConversationHelper.isMediaType(mediaType)) {
            val meta = PbMeta.MsgMetaContent.parseFrom(msg.mc)
            val metaContent = ProtoConvert.fromPbMetaContent(meta)
            conversation.messageMeta = metaContent.toJson()
            if (4 == mediaType) {
                fetchAudioMedia(
                    metaContent, md.msgType, Qid.calcChecksum(1003, targetId), mid.hash
                )
            }
        } else if (ConversationHelper.isTextType(mediaType)) {
            // remindHash is set when someone else sent the message and an @ entry targets self or
            // has id -1. hasRemindMe counts only self, so a message whose only @ entry is -1 sets
            // remindHash but leaves hasRemindMe false.
            if (!ConversationHelper.isSelf(mid.fid) && meta?.atsList?.firstOrNull {
                    ConversationHelper.isSelf(it.id) || it.id == -1L
                } != null) {
                remindHash = remindMeHash
            }
            if (!ConversationHelper.isSelf(mid.fid)) {
                hasRemindMe = meta?.atsList?.firstOrNull { ConversationHelper.isSelf(it.id) } != null
            }

            conversation.textContent = msg.mc.toStringUtf8()
            // Replaces the value assigned just above with the same text after invisible characters
            // are stripped.
            conversation.textContent = FeatureUtil.stripInvisible(msg.mc.toStringUtf8())
            conversation.atCollection = Appoint.forCollection(meta?.atsList)
        } else if (51 == mediaType) {
            val textExtent = PbMeta.MessageTextExtent.parseFrom(msg.mc)
            val content = textExtent?.txt ?: ""
            conversation.textContent = content
            var mention = meta?.atsList?.firstOrNull {
                ConversationHelper.isSelf(it.id) || it.id == -1L
            }
            conversation.atCollection = Appoint.forCollection(meta?.atsList)

            var quoteContent = Quote.CREATOR.fromReplyContent(textExtent.reply)
            conversation.quoteList = QuoteList(arrayListOf(quoteContent))
            if (mention != null) {
                remindHash = remindMeHash
            }
            hasRemindMe = meta?.atsList?.firstOrNull { ConversationHelper.isSelf(it.id) } != null

            conversation.messageContent = msg.mc.toByteArray()
        } else if (9 == mediaType) {
            val event = PbMeta.UDMsgVoipCalledEvent.parseFrom(msg.mc)
            conversation.voipType = event?.mediatypes?.takeIf { it != 0 } ?: 2
            conversation.voipStatus = 101
            // 查找当前的呼叫语音
            val dao = Dao.getSingleConversationDao()
            val result = dao?.findLatestVoipCall(
                conversation.fromUid,
                conversation.timestamp - 65000L,
                conversation.voipType,
                event.callid
            )
            if (result != null) {
                conversation.key = result.key
                conversation.mid = result.mid
            }
        } else if (48 == md.msgType && 32770 == eventId) {
            val event = PbMeta.UDScreenShotEvent.parseFrom(msg.mc.toByteArray())
            if (event != null) {
                val fwdUser = event.user

                if (fwdUser != null) {
                    val fwdUserName = ConversationHelper.getGroupDisplayName(targetId, fwdUser.id)
                    val fwdUserMeta = NotificationUser(fwdUser.id, fwdUser.name, fwdUserName)
                    val screenShotEvent = ScreenShotMeta(0L, fwdUserMeta, true)
                    conversation.messageContent =
                        screenShotEvent.convertMeta().serialize().toByteArray()
                    conversation.mt = 50001
                    conversation.type = 50001
                } else {
                    return ParseResult(conversation, remindHash, hasRemindMe, updateUser, null)
                }
            } else {
                return ParseResult(conversation, remindHash, hasRemindMe, updateUser, null)
            }
        } else if (48 == md.msgType && 32775 == eventId) {
            val event = PbMeta.UDMsgForwordEvent.parseFrom(msg.mc.toByteArray())
            if (event != null) {
                val fwdUser = event.user

                if (fwdUser != null) {
                    val fwdUserName = if (mid.isGroupType())
                        ConversationHelper.getGroupDisplayName(targetId, fwdUser.id)
                    else
                        ""
                    val fwdUserMeta = NotificationUser(fwdUser.id, fwdUser.name, fwdUserName)
                    val screenShotEvent = SomeOneMergeForwardMsgMeta(fwdUserMeta, targetId)
                    conversation.messageContent =
                        screenShotEvent.convertMeta().serialize().toByteArray()
                    conversation.mt = 50001
                    conversation.type = 50001
                } else {
                    return ParseResult(conversation, remindHash, hasRemindMe, updateUser, null)
                }
            } else {
                return ParseResult(conversation, remindHash, hasRemindMe, updateUser, null)
            }
        } else if (48 == md.msgType && 32778 == eventId) {
            // 消息撤回单向拒绝提示
            val event = PbFriend.UDMsgBiRecallRefuse.parseFrom(msg.mc.toByteArray())
            if (event != null) {
                val fromUser = event.uid
                val sender = UserCache.getOrLoadSync(fromUser)
                val fromUserMeta = NotificationUser(
                    fromUser,
                    sender?.nickname ?: "",
                    sender?.showName ?: ""
                )

                val recallEvent = RecallAllMessageMeta(
                    0L,
                    false,
                    fromUserMeta,
                    null,
                    negotiationStatus = 3
                )
                conversation.messageContent =
                    recallEvent.convertMeta().serialize().toByteArray()
                conversation.mt = 50001
                conversation.type = 50001
            } else {
                return ParseResult(conversation, remindHash, hasRemindMe, updateUser, null)
            }
        } else if (16 == md.msgType || 17 == md.msgType) {
            val bytes = msg.mc.toByteArray()
            val contentProvider = ConversationHelper.parseShareContent(bytes)
            conversation.shareId = contentProvider.id
            conversation.type = MessageTypes.shareIdToMsgType(contentProvider.id)
            conversation.messageContent = contentProvider.meta
        } else if (10 == md.msgType) {
            val note = PbRepost.HCMessageContent.parseFrom(msg.mc)
            LogUtil.logDebug("==> Note content:$note")
            if (ConversationHelper.isTextType(note.post.mt)) {
                val noteTextContent = note.post.mc.toStringUtf8()
                conversation.textContent = noteTextContent
            }
            conversation.atCollection = Appoint.forCollection(meta?.atsList)

            if (conversation.atCollection?.ats.isNullOrEmpty()) {
                if (note.post?.mm?.isEmpty == false) {
                    val aptMeta = tryOrNullLogged {
                        PbMeta.MsgMetaInfo.parseFrom(note.post.mm)
                    }
                    conversation.atCollection = Appoint.forCollection(aptMeta?.atsList)
                }
            }


            if (!ConversationHelper.isSelf(mid.fid)) {
                if (meta?.atsList?.firstOrNull {
                        ConversationHelper.isSelf(it.id) || it.id == -1L
                    } != null) {
                    remindHash = remindMeHash
                }
            }
            conversation.messageContent = msg.mc.toByteArray()
        } else if (mediaType == 36) {
            val pair = eventParse.parseNotification(msg, isOnlineMsg)
            if (pair != null && pair.second != null && pair.first >= 0) {
                conversation.type = 50001
                conversation.mt = 50001
                conversation.messageContent =
                    pair.second?.convertMeta()?.serialize()?.toByteArray() ?: emptyBytes()

            } else {
                conversation.type = 60000
                conversation.mt = 60000
                conversation.messageContent = emptyBytes()

            }
            notifyMetaEvent = pair?.third
        }

        // Because the check is on the hash value, a mid hash of zero or below leaves remindMe
        // false even when the message mentions self.
        if (remindHash > 0) {
            conversation.remindMe = true
        }


        // When isGroupChat(1003) is false, text display depends on the peer user existing and
        // having non-empty bas.
        val hasTextContent: Boolean
        if (ConversationHelper.isGroupChat(1003)) {
            hasTextContent = false
        } else {
            val peerUser = ConversationHelper.getUserByMid(mid)
            hasTextContent = peerUser != null && !peerUser.bas.isNullOrEmpty()
        }
        // Burning needs a non-group chat plus either the burn flag or burnSeconds above 1; for
        // example, burn = 1 alone does not count.
        val burning =
            !ConversationHelper.isGroupChat(1003) &&
                    (ConversationHelper.hasBurnFlag(conversation.metaFlags) || conversation.burnSeconds > 1)

        // Display text is built from the final row fields, after the branches may have replaced
        // shareId, content or voipType, but it receives the original mediaType rather than a
        // remapped conversation.type such as 50001.
        conversation.displayContent = ConversationHelper.getMessageDisplay(
            remindMeHash,
            mediaType,
            hasTextContent,
            burning,
            conversation.shareId,
            conversation.textContent,
            true,
            conversation.messageContent,
            conversation.voipType
        )
        return ParseResult(conversation, remindHash, hasRemindMe, updateUser, notifyMetaEvent)
    }

    /**
     * remindHash is 0 unless a qualifying mention was found. onlyRemindMe carries hasRemindMe, and
     * notifyMetaEvent is set only by the type 36 branch.
     */
    data class ParseResult(
        val db: ConversationDatabase,
        val remindHash: Long,
        val onlyRemindMe: Boolean,
        val updateUser: Boolean,
        val notifyMetaEvent: MessageLite?
    )
}
