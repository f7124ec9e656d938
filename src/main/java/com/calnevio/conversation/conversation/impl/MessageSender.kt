/*
 * Builds, stores and sends every kind of outgoing chat message, and also handles content reports,
 * online-only events and message collection. Most send methods follow the same path:
 * IdUtils.newMid, then a local record from ConversationHelper.buildMessageRecord with saveToFts,
 * then a MessagePayload made from that record for the caller, then a PbMsg.MsgMessageContent that
 * buildSendExtra wraps and ConversationMessageProcessor sends. Image, video, file and audio
 * messages do not send here: sendMediaMessage returns the payload with a MediaWaiter holding the
 * built content, and the public media methods turn that into Upload objects. Each event message
 * that goes through buildSendExtra puts the same int in mm as the fid it passes, and sets countMsg
 * to false. Repository and record calls run on the calling thread, which is why most of these
 * methods are marked @WorkerThread.
 */
package com.calnevio.conversation.conversation.impl

import android.media.MediaMetadataRetriever
import android.util.Size
import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import com.calnevio.base.BatApplication
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SendExtra
import com.dorlarix.basic.bean.serialize.Appoint
import com.calnevio.base.bean.serialize.AtCollection
import com.calnevio.base.bean.serialize.CouponMeta
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaCard
import com.calnevio.base.bean.serialize.NoteInfo
import com.calnevio.base.bean.serialize.NoteMessageContent
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.bean.serialize.QuoteList
import com.calnevio.base.bean.serialize.ScreenShotMeta
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.bean.serialize.SomeOneMergeForwardMsgMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.filepicker.ui.FileData
import com.calnevio.base.http.repository.MessageRepository
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.MessageTypes
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Mt
import com.calnevio.base.message.Qid
import com.calnevio.base.message.task.CollectMessageTask
import com.calnevio.base.message.upload.FileUsageType
import com.calnevio.base.message.upload.MediaWaiter
import com.calnevio.base.message.upload.Upload
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.VideoUtil
import com.calnevio.base.utils.wordsfilter.ComposeWordsFilterFactory
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.intToBytes
import com.calnevio.utils.expand.toHexString
import com.google.protobuf.ByteString
import com.dorlarix.im.PbBottle.MomentGroupContentReportQuery
import com.dorlarix.im.PbFriend.UDMsgBiRecallRefuse
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMeta.IdNameGroup
import com.dorlarix.im.PbMeta.MessageExtentReply
import com.dorlarix.im.PbMeta.MessageTextExtent
import com.dorlarix.im.PbMeta.MessageTextExtentTypes
import com.dorlarix.im.PbMeta.MsgMetaContent
import com.dorlarix.im.PbMeta.MsgMetaContentScorePacket
import com.dorlarix.im.PbMeta.MsgMetaContentStickers
import com.dorlarix.im.PbMeta.MsgMetaInfo
import com.dorlarix.im.PbMeta.UDBurnMsgReadEvent
import com.dorlarix.im.PbMoment.MomentReportFileQuery
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbPayment.CouponGenre
import com.dorlarix.im.PbPayment.ShareCouponGift
import com.dorlarix.im.PbPayment.UDCouponReceived
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbRepost.HCCreateQueryResponse
import com.dorlarix.im.PbRepost.HCMessageContent
import com.dorlarix.im.PbRepost.HCPostInfo
import com.dorlarix.im.PbRepost.HCPostQueryResponse
import com.dorlarix.im.PbRepost.HCUserData
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbTypes.MsgToFlags
import java.io.File
import java.util.ArrayList
import java.util.Vector

/**
 * 消息发送方法集合
 */
object MessageSender: Sender {

    /** The object itself, for callers that write MessageSender.instance. */
    val instance: MessageSender = this

    /**
     * Created on first use, which is from an executor thread running ReportMediaTask or
     * ReportTextTask; lazy's default synchronized mode makes concurrent first calls share one
     * instance.
     */
    private val reportRepository by lazy {
        ReportRepository()
    }
    /**
     * Shared by sendCoupon and the note calls in sendReplyWithResult, and created the first time
     * either runs.
     */
    private val messageRepository by lazy {
        MessageRepository()
    }

    /** Built on first use by EmotionRepositoryFactory; favoriteEmotionTask adds stickers through it. */
    internal val emotionRepository by lazy(EmotionRepositoryFactory)

    /**
     * Asks the server to hand the coupon to qid.id before sendShare stores and sends the share
     * message; returns true only for a response code of exactly 200.
     */
    @WorkerThread
    private fun sendCoupon(qid: Qid, coupon: ShareCouponGift): Boolean {
        return try {
            // CG_UnBinding_Card coupons use their own query, which takes no group flag; every
            // other genre tells the server whether qid is a group chat.
            val result = if (coupon.coupon.genre == CouponGenre.CG_UnBinding_Card) {
                messageRepository.queryMomentUnBindingCardSend(
                    coupon.coupon.id,
                    qid.id
                )
            } else {
                messageRepository.queryCouponItemToFriend(
                    coupon.coupon.id,
                    qid.id,
                    ConversationHelper.isGroupChat(qid.type)
                )
            }
            200 == result.code
        } catch (e: Exception) {
            // Any exception is logged and turned into false, so sendShare returns null and no
            // share message is built.
            LogUtil.logException(e)
            false
        }
    }

    /**
     * Stores the media record and shows its payload but does not send: the built content and
     * SendExtra go into a MediaWaiter returned to the caller, which wraps it in an Upload.
     * sendStatus is set on the payload only, not on the stored record.
     */
    @WorkerThread
    private fun sendMediaMessage(info: SendInfo, msgType: Int, meta: MediaMeta, sendStatus: Int): MediaSendResult {
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val database = ConversationHelper.buildMessageRecord(qid, mid, msgType, info.burnDuration, info.anonymous).also { db ->
            meta.media?.let { media ->
                when (msgType) {
                    // Types 7 (sendFiles), 4 (sendMediaFile) and 3 (sendVideos) keep one local
                    // path, preferring originalLocal's url over mediaLocal when an original
                    // exists.
                    7, 4, 3 -> {
                        db.fileLocal =
                            if (media.originalLocal != null) checkNotNull(media.originalLocal).url else media.mediaLocal
                    }
                    // Type 2 (sendImages) also records whether the original picture was chosen, so
                    // pictureIsOriginal and pictureLocal always agree.
                    2 -> {
                        if (null != media.originalLocal) {
                            db.pictureIsOriginal = true
                            db.pictureLocal = checkNotNull(media.originalLocal).url
                        } else {
                            db.pictureIsOriginal = false
                            db.pictureLocal = media.mediaLocal
                        }
                    }
                }
            }
            // The meta JSON is set before saveToFts so that call sees the full record.
            db.messageMeta = meta.toJson()
            db.saveToFts()
        }
        val messagePayload = MessagePayload.createFromQid(qid, database.toMessageContent(
            checkSend = true
        ))
        // Only the payload's copy gets this status; callers pass 3 for images and videos and 5 for
        // files and audio.
        messagePayload.message.sendStatus = sendStatus

        // The same proto meta is serialised into content and handed to the waiter, so both
        // describe the same media.
        val protoMeta = ProtoConvert.toPbMetaContent(meta)
        val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
        val content = ConversationHelper.buildMessageContent(
            convType,
            msgType,
            protoMeta.toByteArray(),
            info.burnDuration,
            info.anonymous
        ).build()
        val sendExtra = buildSendExtra(info, mid, content, count = true)

        // The waiter holds the mid, content and SendExtra that would otherwise go to sendMessage
        // here, so nothing reaches the server from this method.
        val waiter = MediaWaiter(qid, convType, info.burnDuration, info.anonymous, mid, msgType, protoMeta, content, sendExtra)
        // saveMessage is posted to the UI thread, so this method can return before the payload has
        // been saved.
        UiUtil.runOnUiThread {
            dispatchPayload(info, messagePayload)
        }

        return MediaSendResult(messagePayload, waiter)
    }

    /**
     * Hands the payload to ConversationMessageProcessor.saveMessage under the conversation's type
     * and id.
     */
    private fun dispatchPayload(info: SendInfo, payload: MessagePayload) {
        ConversationMessageProcessor.getInstance().saveMessage(
            info.sendType,
            info.messageId,
            payload
        )
    }

    /**
     * Pairs the shown payload with the waiter that holds its pending send, so media callers can
     * build an Upload from both.
     */
    private class MediaSendResult(val payload: MessagePayload, val waiter: MediaWaiter)

    /**
     * Used for locations (5), cards (6) and rebuildMediaPayload; unlike sendMediaMessage it sends
     * at once. The proto meta is turned into MediaMeta only so the record can store it as JSON.
     */
    @WorkerThread
    private fun sendMetaMessage(info: SendInfo, msgType: Int, meta: MsgMetaContent): MessagePayload {
        val mediaMeta = ProtoConvert.fromPbMetaContent(meta)
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val database = ConversationHelper.buildMessageRecord(qid, mid, msgType, info.burnDuration, info.anonymous).also { db ->
            db.messageMeta = mediaMeta.toJson()
            db.saveToFts()
        }
        /**
         * Unlike sendMediaMessage, the payload keeps the sendStatus of the built record and is not
         * dispatched here.
         */
        val messagePayload = MessagePayload.createFromQid(
            qid,
            database.toMessageContent(
                checkSend = true
            )
        )
        val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
        val content = ConversationHelper.buildMessageContent(
            convType,
            msgType,
            meta.toByteArray(),
            info.burnDuration,
            info.anonymous
        ).build()
        val sendExtra = buildSendExtra(info, mid, content, count = true)
        ConversationMessageProcessor.getInstance().sendMessage(
            sendExtra
        )

        return messagePayload
    }

    /**
     * Builds the share record directly instead of through buildMessageRecord: key is the mid hash,
     * fromUid is the current user, toUid is qid.id, and sendStatus starts at 1 with receiptStatus
     * 0.
     */
    private fun createShareDatabase(qid: Qid, mid: Mid, mt: Mt, info: SendInfo, shareContent: ShareContent): ConversationDatabase {
        return ConversationDatabase(
            qid = qid,
            key = mid.hash,
            mid = mid.original,
            fromUid = ApiDelegate.getInstance().userId,
            toUid = qid.id,
            // 转换成Android类型
            type = MessageTypes.shareIdToMsgType(shareContent.id),
            mt = mt.key,
            shareId = shareContent.id,
            messageContent = shareContent.meta,
            timestamp = mid.time,
            metaFlags = if (info.burnDuration == Int.MAX_VALUE) {
                // A burn duration of exactly Int.MAX_VALUE is the only value stored as metaFlags 2.
                // buildSendExtra maps it to style 2 the same way. Every other value, including 0,
                // gives 0.
                2
            } else 0,
            receiptStatus = 0,
            sendStatus = 1,
            anonymousHash = info.anonymous?.hash ?: 0L,
            anonymousName = info.anonymous?.name ?: ""
        )
    }

    /**
     * Stores and sends one share message; the record's type comes from shareIdToMsgType while the
     * payload and Mt use displayType.
     */
    @WorkerThread
    private fun sendShareContent(shareContent: ShareContent, info: SendInfo): MessagePayload {
        val mid = IdUtils.newMid()
        // Share id 1, the coupon path in sendShare, always uses conversation type 0; every other
        // share uses the encrypt type of the conversation.
        val conversationType = if (1 == shareContent.id) {
            0
        } else ConversationHelper.getEncryptType(info.qid)
        // For example, share id 2 gives 4097, ids 8 and 9 give 17, and any other id gives 16.
        val displayType = when (shareContent.id) {
            2 -> 4097
            8, 9 -> 17
            else -> 16
        }
        val mt = Mt(conversationType, displayType)
        val database = createShareDatabase(info.qid, mid, mt, info, shareContent)

        // Set before toMessageContent so the payload is built from a record already marked as a
        // shared user.
        database.shareUser = true
        val payload = MessagePayload.createFromQid(
            info.qid,
            database.toMessageContent(
                checkSend = true
            )
        )

        // A missing parsed message is only logged, and share id 2 is left out of this check; the
        // message is still sent.
        if (2 != shareContent.id
            && null == payload.message.shareContent?.obtainMessage()) {
            LogUtil.logWarning("==> ShareContent:$shareContent")
        }

        // Overrides the type that came from the record, so the payload shows displayType while the
        // stored record keeps shareIdToMsgType's value.
        payload.message.type = displayType

        // Here saveToFts runs after the payload is built, unlike the other senders, so the
        // shareUser flag set above is in the record when it is saved.
        database.saveToFts()

        val content = ConversationHelper.buildShareMessageContent(
            conversationType,
            shareContent,
            info.anonymous
        ).build()
        // Only share ids 8 and 9 are counted as messages.
        val sendExtra = buildSendExtra(info, mid, content, count = shareContent.id == 8 || shareContent.id == 9)
        ConversationMessageProcessor.getInstance().sendMessage(
            sendExtra
        )
        if (2 == shareContent.id) {
            LogUtil.logWarning("==> Send message type:$displayType. payload message type:${payload.message.type}")
        }

        return payload
    }

    /**
     * Wraps content for ConversationMessageProcessor. fid defaults to 513 for normal messages,
     * while event senders pass the int they also put in mm; count says whether the message is
     * counted.
     */
    private fun buildSendExtra(info: SendInfo, mid: Mid, content: PbMsg.MsgMessageContent, appoints: List<Appoint>? = null, fid: Int = 513, count: Boolean, msgFlags: MsgToFlags? = null): SendExtra {
        // This must stay in step with metaFlags in createShareDatabase, where only Int.MAX_VALUE
        // gives 2.
        val style = if (info.burnDuration == Int.MAX_VALUE) 2 else 0
        // The qid is rebuilt from sendType and messageId, anonymous takes groupAnonymous rather
        // than info.anonymous, and burnSeconds is passed as given.
        return SendExtra(
            qid = Qid(info.sendType, info.messageId),
            localMid = mid,
            content = content,
            appoints = appoints,
            anonymous = info.groupAnonymous,
            metaFlag = style,
            requestFid = fid,
            countMsg = count,
            msgFlags = msgFlags,
            burnSeconds = info.burnDuration
        )
    }

    /**
     * Runs the media report on the unbounded executor so the network call and the toast that
     * follows leave the caller free.
     */
    fun reportMedia(qid: Qid, sender: Long, type: Int, url: String) {
        AsyncTaskExecutors.getUnboundedExecutor().execute(
            ReportMediaTask(qid, sender, type, url)
        )
    }

    /**
     * Reports one media path sent by sender; whatever the outcome, it shows a toast unless path is
     * empty.
     */
    private class ReportMediaTask(private val qid: Qid, private val sender: Long, private val type: Int,
                                  private val path: String) : Runnable {

        override fun run() {
            try {
                // An empty path returns at once, with no request and no toast.
                if (path.isEmpty()) return
                val request = MomentReportFileQuery.newBuilder()
                    .setUid(sender).setTypeValue(type).setPath(path)
                // The group id is added only for qids where isTypeFour is true; other reports
                // carry uid, type and path alone.
                if (qid.isTypeFour) {
                    request.gid = qid.id
                }
                val tip = if (MessageSender.reportRepository.queryMomentReportFile(request.build()).success()) {
                    R.string.report_success
                } else R.string.accuse_failed
                UiUtil.showToastRes(tip)
            } catch (e: Exception) {
                // Any exception gives the same failure toast as a failed response.
                LogUtil.logException(e)
                UiUtil.showToastRes(R.string.accuse_failed)
            }
        }
    }

    /**
     * Reports text rid in group gid from a background executor thread, and always ends with a
     * toast.
     */
    fun reportText(gid: Long, rid: Long, content: String) {
        AsyncTaskExecutors.getUnboundedExecutor().execute(
            ReportTextTask(gid, rid, content)
        )
    }

    private class ReportTextTask(private val gid: Long, private val rid: Long, private val content: String) : Runnable {

        override fun run() {
            try {
                val request = MomentGroupContentReportQuery.newBuilder()
                    .setGid(gid).setRid(rid).setContent(content)
                val result = MessageSender.reportRepository.queryMomentGroupContentReport(request.build())
                if (result.success()) {
                    UiUtil.showToastRes(R.string.report_success)
                } else {
                    // The server's error text is shown when present; an empty error falls back to
                    // the accuse_failed string.
                    val tip = result.error.ifEmpty { UiUtil.getString2(R.string.accuse_failed) }
                    UiUtil.showToastText(tip)
                }
            } catch (e: Exception) {
                LogUtil.logException(e)
                UiUtil.showToastRes(R.string.accuse_failed)
            }
        }
    }

    /**
     * Location messages are type 5 and go out through sendMetaMessage at once.
     */
    @WorkerThread
    fun sendLocation(info: SendInfo, location: LocationExtra): MessagePayload {
        return sendMetaMessage(info, 5, ConversationHelper.buildLocationContent(location.latitude,
            location.longitude, location.name, location.address))
    }

    /**
     * Card messages are type 6 and go out through sendMetaMessage at once.
     */
    @WorkerThread
    fun sendMetaCard(info: SendInfo, metaCard: MetaCard): MessagePayload {
        return sendMetaMessage(info, 6, ConversationHelper.buildCardMetaContent(metaCard))
    }


    /**
     * Returns one Upload per video that got through; a video that throws is logged and left out,
     * so the array can be shorter than videos.
     */
    @WorkerThread
    fun sendVideos(info: SendInfo, videos: Collection<VideoExtra>): Array<Upload> {
        val result = arrayListOf<Upload>()
        for (video in videos) {
            try {
                // 10485760 is 10 × 1024 × 1024 bytes. An 8 MB file is marked original even if not
                // chosen so; a 12 MB file keeps the flag it came with.
                if (!video.isOriginal) {
                    val length = File(video.path).length()
                    if (length <= 10485760L) {
                        video.isOriginal = true
                    }
                }
                var thumbPath = video.thumb
                var width = video.size.width
                var height = video.size.height
                // The retriever is opened only when the thumbnail path or the duration is missing,
                // and it is released in the finally below.
                if (thumbPath.isEmptyText() || video.duration <= 0) {
                    val mediaMetaRetriever = MediaMetadataRetriever()
                    try {
                    mediaMetaRetriever.setDataSource(video.path)

                    // This size is only logged; width and height change only when a thumbnail is
                    // made.
                    val size = VideoUtil.getVideoSize(mediaMetaRetriever, video.path)

                    LogUtil.logDebug("==> Size. width:${size.width}, height:${size.height}")

                    if (thumbPath.isEmptyText()) {
                        val thumb = VideoUtil.getVideoThumb(mediaMetaRetriever, video.path)
                        // When no thumbnail comes back the path becomes empty and the passed size
                        // is kept.
                        thumbPath = thumb?.path ?: ""
                        if (null != thumb) {
                            width = thumb.width
                            height = thumb.height
                        }
                    }
                    if (video.duration <= 0) {
                        video.duration = VideoUtil.getVideoDuration(mediaMetaRetriever, video.path)
                    }
                    } finally {
                        mediaMetaRetriever.release()
                    }
                }
                // The filled-in thumbnail and size are written back to video so toVideoUpload
                // reads the same values as the meta.
                video.thumb = thumbPath
                video.size = Size(width, height)

                // Video messages use type 3 with send status 3.
                val sendResult = sendMediaMessage(
                    info,
                    3,
                    ConversationHelper.buildVideoMediaMeta(
                        video.path,
                        thumbPath,
                        Size(width, height),
                        video.duration,
                        video.isOriginal
                    ),
                    3
                )
                // Private chats upload as SINGLE_MSG, and every other conversation type uploads as
                // GROUP_MSG.
                val usageType = if (ConversationHelper.isPrivateChat(info.sendType)) {
                    FileUsageType.SINGLE_MSG
                } else FileUsageType.GROUP_MSG
                result.add(video.toVideoUpload(sendResult.payload, sendResult.waiter, usageType))
            } catch (e: Exception) {
                LogUtil.logException(e)
            }
        }
        return result.toTypedArray()
    }

    /**
     * Sends a rejection event for group to the conversation as an online-only message; no local
     * record or payload is made.
     */
    @WorkerThread
    fun sendRejectInvitation(info: SendInfo, group: PbGroupEx.IdNameAvatar) {
        val groupEvent = PbGroupEx.UDGroupEvent.newBuilder()
            .setEt(PbGroupEx.UDGroupEventTypes.UDGET_RejectionInvitation)
            .setGroup(group).setUser(PbGroupEx.IdNameAvatar.newBuilder().setId(SpUserHelper.getUid2())
                    .setName(SpUserHelper.getNickname2()).build())
            .setTm(ServerSync.currentServerTime()).build()
        val mid = IdUtils.newMid()
        // Like every event message here except sendCouponGift, the Mt is packed with conversation
        // type 0 and display type 48.
        val mt = IdUtils.packMt(0, 48)
        // os is 18, and mm holds 32774's bytes, the same value passed as fid below.
        val content = PbMsg.MsgMessageContent.newBuilder().setOs(18)
            .setMm(ByteString.copyFrom(32774.intToBytes()))
            .setMc(groupEvent.toByteString()).setMt(mt).build()
        val sendExtra = buildSendExtra(info, mid, content, fid = 32774, count = false)
        // The flags ask for online-only delivery without feedback; sendExtra is passed alongside
        // them.
        val msgFlags = ConversationHelper.buildMsgFlags(online = true, feedback = false)
        ConversationMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
            info.sendType,
            info.messageId,
            content,
            msgFlags,
            sendExtra
        )
    }

    /**
     * Score packets are type 54. Their raw proto bytes are both stored and sent, following the
     * same path as sendStickers.
     */
    fun sendScorePacket(info: SendInfo, packet: MsgMetaContentScorePacket): MessagePayload {
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val mc = packet.toByteArray()
        val database = ConversationHelper.buildMessageRecord(
            qid,
            mid,
            54,
            info.burnDuration,
            info.anonymous
        ).also { db ->
            db.messageContent = mc
            db.saveToFts()
        }
        val messageContent = database.toMessageContent(
            checkSend = true
        )
        val payload = MessagePayload.createFromQid(
            qid,
            messageContent
        )
        val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
        val content = ConversationHelper.buildMessageContent(
            convType,
            54,
            mc,
            info.burnDuration,
            info.anonymous
        ).build()

        val sendExtra = buildSendExtra(info, mid, content, count = true)
        ConversationMessageProcessor.getInstance().sendMessage(
            sendExtra
        )
        return payload
    }

    /**
     * Stores a text message with its mentions. When the sensitive-word check hits, the message is
     * kept locally with sendStatus 0 and never sent.
     */
    @WorkerThread
    fun sendText(info: SendInfo, text: TextExtra): MessagePayload {
        // The check runs on the text with punctuation removed, using the filter picked for this
        // sendType.
        val filter = ComposeWordsFilterFactory.getInstance(info.sendType).isSensitive(UiUtil.removePunctuation(text.text))
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val database = ConversationHelper.buildMessageRecord(qid, mid,
            1, info.burnDuration, info.anonymous).apply {
            if (filter) {
                sendStatus = 0
            }
            textContent = text.text
            atCollection = AtCollection(text.appoints)
            saveToFts()
        }
        // The positional true is checkSend, as the named calls elsewhere pass it.
        val messageContent = database.toMessageContent(true)
        val payload = MessagePayload.createFromQid(
            qid,
            messageContent
        )
        val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
        val msgContent = ConversationHelper.buildMessageContent(
            convType,
            1,
            text.text.toByteArray(),
            info.burnDuration,
            info.anonymous,
            text.appoints
        ).build()
        // A filtered message still returns its payload, so the caller shows it even though nothing
        // reaches the server.
        if (!filter) {
            // Only this sender passes info.msgFlags through to SendExtra.
            val sendExtra = buildSendExtra(info, mid, msgContent, text.appoints, count = true, msgFlags = info.msgFlags)
            ConversationMessageProcessor.getInstance().sendMessage(
                sendExtra
            )
        }
        return payload
    }

    /**
     * Sticker messages are type 8; the proto bytes are stored as the record's content and sent
     * unchanged.
     */
    @WorkerThread
    fun sendStickers(info: SendInfo, sticker: MsgMetaContentStickers): MessagePayload {
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val mc = sticker.toByteArray()
        val database = ConversationHelper.buildMessageRecord(qid, mid,
            8, info.burnDuration, info.anonymous).apply {
            messageContent = mc
            saveToFts()
        }
        val messageContent = database.toMessageContent(
            checkSend = true
        )
        val payload = MessagePayload.createFromQid(
            qid,
            messageContent
        )
        val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
        val content = ConversationHelper.buildMessageContent(
            convType,
            8,
            mc,
            info.burnDuration,
            info.anonymous
        ).build()
        val sendExtra = buildSendExtra(info, mid, content, count = true)
        ConversationMessageProcessor.getInstance().sendMessage(
            sendExtra
        )
        return payload
    }

    /**
     * Merged-forward message (type 52): mc is the MsgMessageForword bytes, stored as the record's
     * content and sent as is. anonymous is the group's anonymous id, 0 outside anonymous groups.
     */
    @WorkerThread
    fun sendForwardMessage(qid: Qid, bytes: ByteArray, anonymous: Long, anonymousInfo: PbMeta.AnonymousInfo?): MessagePayload =
        sendContentMessage(SendInfo(qid.type, qid.id, 0, anonymousInfo, groupAnonymous = anonymous), 52, bytes)

    /**
     * Group vote message (type 55) carrying the vote content.
     */
    @WorkerThread
    fun sendGroupVote(info: SendInfo, vote: PbRepost.GroupVoteContent): MessagePayload =
        sendContentMessage(info, 55, vote.toByteArray(), vote.vid.toByteArray())

    /**
     * Sends an image or video whose media is already uploaded again as a new message, built from
     * the stored meta, in the payload's conversation with its burn time and anonymous name.
     */
    @WorkerThread
    fun rebuildMediaPayload(payload: MessagePayload, meta: MediaMeta): MessagePayload =
        sendMetaMessage(
            SendInfo(
                payload.conversationType, payload.conversationId, payload.message.burnSeconds,
                ConversationHelper.buildAnonymousInfo(payload.message.anonymousHash, payload.message.anonymousName)
            ),
            payload.message.type,
            ProtoConvert.toPbMetaContent(meta)
        )

    /**
     * Stores mc as the record's raw content (a vote's with its [voteId], by which VoteVM updates it)
     * and sends it at once, as sendStickers does.
     */
    @WorkerThread
    private fun sendContentMessage(info: SendInfo, msgType: Int, mc: ByteArray, voteId: ByteArray? = null): MessagePayload {
        // voteId stays null for forwards, so only votes set it on the record.
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val database = ConversationHelper.buildMessageRecord(qid, mid,
            msgType, info.burnDuration, info.anonymous).apply {
            messageContent = mc
            this.voteId = voteId
            saveToFts()
        }
        val payload = MessagePayload.createFromQid(qid, database.toMessageContent(true))
        val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
        val content = ConversationHelper.buildMessageContent(
            convType,
            msgType,
            mc,
            info.burnDuration,
            info.anonymous
        ).build()
        ConversationMessageProcessor.getInstance().sendMessage(buildSendExtra(info, mid, content, count = true))
        return payload
    }

    /**
     * Coupons (share id 1) must be a ShareCouponGift and be accepted by sendCoupon first, or null
     * is returned and nothing is stored; other shares go straight to sendShareContent.
     */
    @WorkerThread
    fun sendShare(info: SendInfo, shareContent: ShareContent): MessagePayload? {
        return if (1 == shareContent.id) {
            // 数据非法直接返回
            val coupon = shareContent.obtainMessage() as? ShareCouponGift ?: return null
            if (!sendCoupon(info.qid, coupon)) {
                return null
            }
            sendShareContent(shareContent, info)
        } else sendShareContent(shareContent, info)
    }

    /**
     * Sorts each file by extension: images go to sendImages, videos to sendVideos, and anything
     * else is sent as type 7. The returned Uploads come from all three paths.
     */
    @WorkerThread
    fun sendFiles(info: SendInfo, fileList: ArrayList<FileData>): Array<Upload> {
        if (fileList.isEmpty()) return arrayOf()
        // The entries are copied and then the caller's list is cleared, so it is empty afterwards
        // even when entries were skipped.
        val clone = Vector<FileData>().also {
            it.addAll(fileList)
        }
        fileList.clear()

        val uploadRequests = arrayListOf<Upload>()
        clone.forEach { entry ->
            if (!entry.path.isNullOrEmpty() && null != entry.file) {
                if (entry.file?.isFile == true) {
                    var path = if (!entry.path.isNullOrEmpty()) entry.path else entry.file?.absolutePath
                    if (path.isNullOrEmpty()) return@forEach
                    // A path with no extension is skipped, since it cannot be classed.
                    var ext = FileApiUtil.getFileExtension(path)
                    if (ext.isEmpty()) return@forEach
                    // Size(0, 0) makes sendImages read the real size from the file, and isOriginal
                    // is false.
                    if (FileFormatUtils.isImage(ext)) {
                        uploadRequests += sendImages(
                            info,
                            listOf(
                                ImageExtra(
                                    path,
                                    Size(0, 0),
                                    false
                                )
                            )
                        )
                    } else if (FileFormatUtils.isVideo(ext)) {
                        // An empty thumb and duration 0 force sendVideos to open the retriever;
                        // isOriginal true skips its 10 MB check.
                        uploadRequests += sendVideos(
                            info,
                            listOf(
                                VideoExtra(
                                    path,
                                    "",
                                    Size(0, 0),
                                    0,
                                    true
                                )
                            )
                        )
                    } else {
                        // Any other file becomes type 7 with send status 5 and uploads by path.
                        val sendResult = sendMediaMessage(info, 7, ConversationHelper.buildFileMeta(path), 5)
                        val usageType = if (ConversationHelper.isPrivateChat(info.sendType)) {
                            FileUsageType.SINGLE_MSG
                        } else FileUsageType.GROUP_MSG
                        uploadRequests += sendResult.payload.toPathUpload(
                            path,
                            usageType,
                            sendResult.waiter
                        )
                    }
                }
            }
        }
        return uploadRequests.toTypedArray()
    }

    /**
     * Audio is type 4 with send status 5, uploaded by its path with the given duration in the
     * meta.
     */
    @WorkerThread
    fun sendMediaFile(info: SendInfo, path: String, duration: Int): Upload {
        val sendResult = sendMediaMessage(info, 4, ConversationHelper.buildAudioMeta(path, duration), 5)
        val usageType = if (ConversationHelper.isPrivateChat(info.sendType)) FileUsageType.SINGLE_MSG else FileUsageType.GROUP_MSG
        return sendResult.payload.toPathUpload(path, usageType, sendResult.waiter)
    }

    /**
     * Sends a bare event with mm 32769 to user uid, using conversation type 1. There is no content
     * body, no local record and no SendExtra, and the flags ask for neither online-only delivery
     * nor feedback.
     */
    fun clearUser(uid: Long) {
        val mt = IdUtils.packMt(0, 48)
        val content = PbMsg.MsgMessageContent.newBuilder()
            .setOs(18)
            .setMm(ByteString.copyFrom(32769.intToBytes()))
            .setMt(mt)
            .build()
        val msgFlags = ConversationHelper.buildMsgFlags(online = false, feedback = false)
        ConversationMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
            1,
            uid,
            content,
            msgFlags,
            null
        )
    }

    /**
     * Sends a refusal event carrying the current user id, with fid 32778 and a new mid;
     * messagePayload rides on the SendExtra and is not stored here.
     */
    @WorkerThread
    fun sendRefuseBilateralRecall(info: SendInfo, messagePayload: MessagePayload) {
        val meta = UDMsgBiRecallRefuse.newBuilder().setUid(ApiDelegate.getInstance().userId).build()
        val mt = IdUtils.packMt(0, 48)
        val content = PbMsg.MsgMessageContent.newBuilder()
            .setOs(18)
            .setMm(ByteString.copyFrom(32778.intToBytes()))
            .setMc(meta.toByteString())
            .setMt(mt)
            .build()
        val mid = IdUtils.newMid()
        val sendExtra = buildSendExtra(info, mid, content, fid = 32778, count = false)
        sendExtra.payload = messagePayload
        ConversationMessageProcessor.getInstance().sendMessage(sendExtra)
    }

    /**
     * Records a screenshot notice locally as type 50001 and sends the event online-only with fid
     * 32770.
     */
    @WorkerThread
    fun sendScreenShot(info: SendInfo): MessagePayload {
        // In a group where the sender is anonymous (anonymousHash > 0), id 0 and the anonymous
        // name are sent; otherwise the real user id and nickname are. A private chat never hides
        // the id.
        val user = PbTypes.IdName.newBuilder().setId(
            if (ConversationHelper.isGroupChat(info.sendType) && info.anonymousHash > 0L) {
                // 如果是匿名的，用0来代替
                0L
            } else ApiDelegate.getInstance().userId
        ).setName(
            if (ConversationHelper.isGroupChat(info.sendType) && info.anonymousHash > 0L) {
                info.anonymous?.name ?: ""
            } else SpUserHelper.getNickname2()
        ).build()

        // The local meta repeats user.name for both name fields, so an anonymous sender shows the
        // anonymous name in both.
        val meta = ScreenShotMeta(
            info.messageId,
            user = NotificationUser(
                user.id,
                user.name,
                user.name
            ),
            isGroup = ConversationHelper.isGroupChat(info.sendType)
        )
        // The server event carries only the user; the screenshot meta is kept in the local record
        // alone.
        val request = PbMeta.UDScreenShotEvent.newBuilder()
            .setUser(user)
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        // sendStatus 0 is set on the record here, before it is saved and before the payload is
        // built.
        val database = ConversationHelper.buildMessageRecord(qid, mid, 50001,
            info.burnDuration, info.anonymous).apply {
            // 内容需要序列化
            messageContent = meta.convertMeta().serialize().toByteArray()
            sendStatus = 0
            saveToFts()
        }
        val payload = MessagePayload.createFromQid(
            qid,
            database.toMessageContent(
                checkSend = true
            )
        )
        val mt = IdUtils.packMt(0, 48)
        val content = PbMsg.MsgMessageContent.newBuilder()
            .setOs(18)
            .setMm(ByteString.copyFrom(32770.intToBytes()))
            .setMc(request.build().toByteString())
            .setMt(mt)
            .build()
        val sendExtra = buildSendExtra(info, mid, content, fid = 32770, count = false)
        val msgFlags = ConversationHelper.buildMsgFlags(online = true, feedback = false)
        ConversationMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
            info.sendType,
            info.messageId,
            content,
            msgFlags,
            sendExtra
        )
        return payload
    }

    /**
     * An empty list starts no task; otherwise ForwardTask runs all messages on the unbounded
     * executor.
     */
    fun forwardMessages(messages: List<ForwardBackgroundTaskContent>) {
        if (messages.isEmpty()) return
        AsyncTaskExecutors.getUnboundedExecutor().execute(
            ForwardTask(messages)
        )
    }

    /**
     * Replies to a group note through the server and returns code, error and payload. A reply that
     * creates a note posts two earlier posts plus the new one, a comment posts one, and a reply
     * with no note returns code 0 with no payload.
     */
    @WorkerThread
    fun sendReplyWithResult(info: SendInfo, text: TextExtra, replyMsg: ReplyInputView.ReplyMessage): Sender.SendResult {
        val name = SpUserHelper.getNickname2()
        val group = GroupCache.getGroupInfo(info.messageId)
        // The name shown is formatMention(nickname) in member-help groups, then the anonymous
        // name, then the nickname. A null info.anonymous also ends at the nickname through the
        // elvis.
        val sender = if (null != group && group.isGroupMemberHelp()) {
            ConversationHelper.formatMention(name)
        } else if (info.anonymous?.hash != 0L) {
            info.anonymous?.name ?: SpUserHelper.getNickname2()
        } else SpUserHelper.getNickname2()
        if (replyMsg.isCreateNote) {
            // The quoted message's stored content is read as a reply, so meta.msg is the message
            // it in turn quoted.
            val meta = MessageTextExtent.parseFrom(replyMsg.message.originalContent).reply
            val msg = meta.msg
            // first is that quoted message, keeping its sender, anonymous flag, mt, mc and mid.
            val first = HCPostInfo.newBuilder().setUid(meta.sender.id)
                .setName(meta.sender.name)
                .setUd(
                    HCUserData.newBuilder().setAnonymous(meta.anonymous).build().toByteString()
                ).setMt(msg.mt)
                .setMc(ByteString.copyFrom(msg.mc.toByteArray()))
            first.mid = msg.mid
            // Mentions are taken from the first quote of the replied message, if any, and put in
            // first's mm.
            replyMsg.message.quoteList?.quoteList?.firstOrNull()?.atCollection?.ofIdNames()
                ?.let {
                    first.mm = MsgMetaInfo.newBuilder().addAllAts(it).build().toByteString()
                }
            
            // second is the replied message itself, sent as type 1. Its name falls back to the
            // user's nickname when replyMsg.name is empty.
            val second = HCPostInfo.newBuilder().setUid(replyMsg.message.uid)
                .setName(
                    if (replyMsg.name.isNotEmpty()) {
                        replyMsg.name
                    } else replyMsg.message.user?.nickname.orEmpty()
                )
                .setMt(1).setUd(
                    HCUserData.newBuilder().setAnonymous(replyMsg.message.anonymousHash != 0L).build().toByteString()
                ).setMc(
                    ByteString.copyFrom(replyMsg.message.textMsgContent.toByteArray())
                ).setMid(ByteString.copyFrom(replyMsg.message.mid))

            replyMsg.message.appoint?.ofIdNames()?.let {
                second.mm = MsgMetaInfo.newBuilder().addAllAts(it).build().toByteString()
            }

            // third is the new text. Its anonymous flag is true when info.anonymous has a non-zero
            // hash, and its mentions are converted to IdNameGroup.
            val third = HCPostInfo.newBuilder().setUid(ApiDelegate.getInstance().userId)
                .setName(sender)
                .setMt(1).setUd(
                    HCUserData.newBuilder().setAnonymous(info.anonymous?.hash ?: 0L != 0L).build().toByteString()
                ).setMc(ByteString.copyFrom(text.text.toByteArray()))
                .setMm(
                    MsgMetaInfo.newBuilder().addAllAts(
                        // 此处需要将类型转换为Protocol Buffers.
                        text.appoints?.map {
                            IdNameGroup.newBuilder().setId(it.uid).setName(it.name).setAnonymous(it.anonymous).build()
                        } ?: listOf()
                    ).build().toByteString()
                ).build()
            LogUtil.logWarning("==> Second:${NoteInfo.fromProtocol(second.build())}")
            // The new post goes as third, with first and second as its history, in that order.
            val response = messageRepository.queryCreatePost(
                info.messageId,
                third,
                listOf(first.build(), second.build())
            )
            // On failure the server's code and error are returned with a null payload, and nothing
            // is stored or sent.
            if (!response.success()) {
                LogUtil.logWarning("==> Create Group Note failed. Code:${response.code}, Message:${response.error}")
                return Sender.SendResult(
                    response.code,
                    response.error,
                    null
                )
            }
            val data = checkNotNull(response.body) as HCCreateQueryResponse
            val messageContent = HCMessageContent.newBuilder().setHid(data.hid).setN(data.post.cid).setPost(data.post)
                .addAllLatest(data.postsList).build()
            // The mid comes from the server's post, not from IdUtils, and sendRepost stores and
            // sends under it.
            val mid = Mid.fromBytes(data.post.mid.toByteArray())
            return Sender.SendResult(
                200, "",
                sendRepost(mid, info, text, messageContent)
            )
        } else if (replyMsg.message.noteMessageContent == null) {
            return Sender.SendResult(
                0,
                "",
                null
            )
        } else {
            // This branch comments on an existing note: only the new post is sent, under the
            // note's id.
            val content = checkNotNull(replyMsg.message.noteMessageContent)
            val third = HCPostInfo.newBuilder().setUid(ApiDelegate.getInstance().userId)
                .setName(sender).setMt(1).setUd(
                    HCUserData.newBuilder().setAnonymous(info.anonymous?.hash ?: 0L != 0L).build().toByteString()
                ).setMc(ByteString.copyFrom(text.text.toByteArray()))
                .setMm(
                    MsgMetaInfo.newBuilder().addAllAts(
                        // 此处需要将类型转换为Protocol Buffers.
                        text.appoints?.map {
                            IdNameGroup.newBuilder().setId(it.uid).setName(it.name).setAnonymous(it.anonymous).build()
                        } ?: listOf()
                    ).build().toByteString()
                )
            // The response's post supplies cid and mid for the message content built below.
            val response = messageRepository.queryGroupPost(
                info.messageId,
                content.noteId,
                third.build()
            )
            if (!response.success()) {
                LogUtil.logWarning(
                    "==> Comment Group Note failed. " +
                            "Code:${response.code}, Message:${response.error}"
                )
                return Sender.SendResult(
                    response.code,
                    response.error,
                    null
                )
            }
            val data = checkNotNull(response.body) as HCPostQueryResponse
            LogUtil.logInfo("==> Post note info:${data.post}")
            // Keeps at most the last five latest entries in their first order, then adds info. For
            // example, seven entries a to g give c, d, e, f, g, then info, six in all.
            val protocolLatest = arrayListOf<HCPostInfo>()
            for (index in (content.latest.size - 1).downTo(0)) {
                if (protocolLatest.size >= 5) {
                    break
                }
                protocolLatest.add(NoteInfo.toProtocol(content.latest[index]))
            }
            protocolLatest.reverse()
            content.info?.let {
                protocolLatest.add(NoteInfo.toProtocol(it))
            }
            val messageContent = HCMessageContent.newBuilder()
                .setHid(ByteString.copyFrom(content.noteId)).setN(data.post.cid).setPost(data.post)
                .addAllLatest(protocolLatest).build()
            // As in the create branch, the message takes the server post's mid.
            val mid = Mid.fromBytes(data.post.mid.toByteArray())
            return Sender.SendResult(
                200,
                "",
                sendRepost(mid, info, text, messageContent)
            )
        }
    }

    /**
     * Stores and sends a type 51 reply that quotes replyMsg. Filtering works as in sendText, and a
     * message with no readable bytes throws IllegalArgumentException before anything is stored.
     */
    @WorkerThread
    fun sendReplyText(info: SendInfo, text: TextExtra, replyMsg: ReplyInputView.ReplyMessage): MessagePayload {
        val filter = ComposeWordsFilterFactory.getInstance(info.sendType).isSensitive(UiUtil.removePunctuation(text.text))
        val original = ConversationHelper.getMessageBytes(replyMsg.message)
        if (original == null || original.isEmpty()) {
            throw IllegalArgumentException()
        }
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val replyContentBytes: ByteArray
        val database = ConversationHelper.buildMessageRecord(qid, mid,
            51, info.burnDuration, info.anonymous).apply {

            val shareType = replyMsg.message.shareContent?.id ?: 0

            // 根据分享，格式化成新类型
            var type = replyMsg.message.type
            // 4097 is the display type sendShareContent gives share id 2, and 17 with share id 2
            // is the same share, so both are quoted as type 1.
            if (4097 == type
                || (17 == type
                    && 2 == shareType)) {
                type = 1
            }

            // The quote list always holds exactly one quote: the replied message with its uid,
            // name, remapped type and original bytes.
            val quoteList = QuoteList(arrayListOf<Quote>().apply {
                addAll(
                    listOfNotNull(
                        Quote(
                            replyMsg.uid,
                            replyMsg.name,
                            type,
                            original
                        )
                    )
                )
            })
            textContent = text.text
            atCollection = AtCollection(text.appoints)
            this.quoteList = quoteList
            if (filter) {
                sendStatus = 0
            }

            // The quoted message is embedded with its mid and bytes, plus its mentions in mm when
            // it has any.
            val extra = PbTypes.BasicMessageContent.newBuilder().setMt(type)
                .setMid(ByteString.copyFrom(replyMsg.message.mid))
                .setMc(ByteString.copyFrom(original))
                .also { messageContent ->
                    replyMsg.message.appoint?.ofIdNames()
                        ?.let {
                            messageContent.mm = MsgMetaInfo.newBuilder().addAllAts(it).build().toByteString()
                        }
                }
            val reply = MessageExtentReply.newBuilder()
                .setSender(PbTypes.IdName.newBuilder().setId(replyMsg.uid).setName(replyMsg.name))
                .setAnonymous(replyMsg.message.anonymousHash != 0L)
                .setMsg(extra)
                .build()
            // Assigned inside apply, so the bytes stored in the record and those sent below are
            // the same array.
            replyContentBytes = MessageTextExtent.newBuilder().setTp(MessageTextExtentTypes.MTET_Reply)
                .setTxt(text.text)
                .setReply(reply)
                .build()
                .toByteArray()
            messageContent = replyContentBytes
            saveToFts()
        }
        val messageContent = database.toMessageContent(
            checkSend = true
        )
        val payload = MessagePayload.createFromQid(
            qid,
            messageContent
        )
        // The payload is returned whether or not the text was filtered; only unfiltered replies
        // are sent.
        if (!filter) {
            val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
            val msgContent = ConversationHelper.buildMessageContent(
                convType,
                51,
                replyContentBytes,
                info.burnDuration,
                info.anonymous,
                text.appoints
            ).build()
            LogUtil.logInfo("==> Reply mc:${msgContent.mc.toByteArray().toHexString(false)}")
            val sendExtra = buildSendExtra(info, mid, msgContent, text.appoints, count = true)
            ConversationMessageProcessor.getInstance().sendMessage(
                sendExtra
            )
        }
        return payload
    }

    fun sendRepost(mid: Mid, info: SendInfo, text: TextExtra, content: HCMessageContent): MessagePayload {
        val qid = info.qid
        val database = ConversationHelper.buildMessageRecord(qid, mid,
            10, info.burnDuration, info.anonymous).apply {
            this.textContent = text.text
            atCollection = AtCollection(text.appoints)
            messageContent = content.toByteArray()
            saveToFts()
        }
        val convType = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
        // The content's mid is set to the server mid, so the sent message and local record share
        // it.
        val msgContent = ConversationHelper.buildMessageContent(
            convType,
            10,
            content.toByteArray(),
            info.burnDuration,
            info.anonymous,
            text.appoints
        )
            .setMid(ByteString.copyFrom(mid.original))
            .build()
        val payload = MessagePayload.createFromQid(qid, database.toMessageContent(true))
        // The payload gets the parsed note content straight away, so the caller does not need to
        // decode the stored bytes.
        payload.message.noteMessageContent = NoteMessageContent.fromProtocol(content)

        val sendExtra = buildSendExtra(info, mid, msgContent, text.appoints, count = true)
        // targetUid is passed the mid's original bytes.
        ConversationMessageProcessor.getInstance().sendMessage(sendExtra, targetUid = mid.original)

        return payload
    }

    /**
     * Returns one Upload per readable image; missing files are skipped silently and failing ones
     * are logged, so the array can be shorter than images.
     */
    @WorkerThread
    fun sendImages(info: SendInfo, images: Collection<ImageExtra>): Array<Upload> {
        val result = arrayListOf<Upload>()
        for (image in images) {
            val file = File(image.path)
            if (file.exists() && file.isFile) {
                try {
                    var width = image.size.width
                    var height = image.size.height
                    var rotation = 0
                    // A zero width or height means the size is unknown, so both are read from the
                    // file.
                    if (width == 0 || height == 0) {
                        val pair = FileApiUtil.getImageSize(image.path)
                        width = pair.first
                        height = pair.second
                    }
                    // EXIF is read only for landscape sizes. For example 4000×3000 with ROTATE_90
                    // becomes 3000×4000 with rotation 90; a portrait or square image always keeps
                    // rotation 0.
                    if (width > height) {
                        val orientationTag = ExifInterface(image.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                        when (orientationTag) {
                            // 顺时针 90
                            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {
                                rotation = if (ExifInterface.ORIENTATION_ROTATE_90 == orientationTag) {
                                    90
                                } else 270

                                val temp = width
                                width = height
                                height = temp
                            }
                            // 180度
                            ExifInterface.ORIENTATION_ROTATE_180 -> {
                                rotation = 180
                            }
                            else -> {
                                // Nothing to do.
                            }
                        }
                    }
                    // The final size is written back so toImageUpload and the meta agree.
                    image.size = Size(width, height)

                    // Images are type 2 with send status 3.
                    val sendResult = sendMediaMessage(
                        info,
                        2,
                        ConversationHelper.buildImageMeta(image.path, width, height, image.isOriginal),
                        3
                    )
                    val usageType = if (ConversationHelper.isPrivateChat(info.sendType)) {
                        FileUsageType.SINGLE_MSG
                    } else FileUsageType.GROUP_MSG
                    result.add(image.toImageUpload(sendResult.payload, sendResult.waiter, rotation, usageType))
                } catch (e: Exception) {
                    LogUtil.logException(e)
                }
            }
        }
        return result.toTypedArray()
    }

    /**
     * Tells the conversation that burn message mid was read. The SendExtra reuses that same mid
     * instead of a new one, with fid 32771, and sends through sendMessage.
     */
    fun sendBurnReadEvent(info: SendInfo, mid: Mid) {
        val meta = UDBurnMsgReadEvent.newBuilder().setMid(ByteString.copyFrom(mid.original)).build()
        val mt = IdUtils.packMt(0, 48)
        val content = PbMsg.MsgMessageContent.newBuilder()
            .setOs(18)
            .setMm(ByteString.copyFrom(32771.intToBytes()))
            .setMc(meta.toByteString())
            .setMt(mt)
            .build()
        val sendExtra = buildSendExtra(info, mid, content, fid = 32771, count = false)
        ConversationMessageProcessor.getInstance().sendMessage(sendExtra)
    }

    /**
     * Records a coupon-received notice locally as type 50001 and sends the event, naming the
     * current user as receiver, online-only with fid 32773.
     */
    @WorkerThread
    fun sendCouponGift(sender: Long, mid: ByteArray, info: SendInfo, coupon: ShareCouponGift): MessagePayload {
        val user = PbTypes.IdName.newBuilder().setId(SpUserHelper.getUid2()).setName(SpUserHelper.getNickname2()).build()
        val meta = UDCouponReceived.newBuilder().setUser(user).setCoupon(coupon.coupon).setDetail(coupon.detail).setMid(ByteString.copyFrom(mid)).build()
        val msgMid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val meta2 = ConversationHelper.buildMessageRecord(qid, msgMid,
            50001, info.burnDuration, info.anonymous).apply {
            messageContent = (
                CouponMeta(
                    info.sendType,
                    info.messageId,
                    IdUtils.hash64(mid),
                    sender = UserCache.getOrLoadSync(sender)?.let {
                        NotificationUser(sender, it.nickname ?: "", it.alias ?: "")
                    } ?: NotificationUser(sender, "", ""),
                    getter = NotificationUser(
                        SpUserHelper.getUid2(),
                        SpUserHelper.getNickname2(),
                        SpUserHelper.getNickname2()
                    ),
                    couponName = coupon.detail.name
                ).convertMeta()
            ).serialize().toByteArray()
            // The local notice is stored with sendStatus 0, as the screenshot and contact notices
            // are.
            sendStatus = 0
            saveToFts()
        }
        val payload = MessagePayload.createFromQid(
            qid,
            meta2.toMessageContent(true)
        )

        // Unlike the other events, this Mt uses the conversation's encrypt type rather than 0.
        val mt = IdUtils.packMt(ConversationHelper.getEncryptType(qid), 48)
        val content = PbMsg.MsgMessageContent.newBuilder()
            .setOs(18)
            .setMm(ByteString.copyFrom(32773.intToBytes()))
            .setMc(meta.toByteString())
            .setMt(mt)
            .build()
        val sendExtra = buildSendExtra(info, msgMid, content, fid = 32773, count = false)
        val msgFlags = ConversationHelper.buildMsgFlags(online = true, feedback = false)
        ConversationMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
            info.sendType,
            info.messageId,
            content,
            msgFlags,
            sendExtra
        )
        return payload
    }

    @WorkerThread
    fun sendContact(info: SendInfo, alias: String): MessagePayload {
        // The same anonymous rule as sendScreenShot applies. Otherwise the given alias is sent as
        // the name.
        val user = PbTypes.IdName.newBuilder().setId(
            if (ConversationHelper.isGroupChat(info.sendType) && 0L < info.anonymousHash) {
                // 如果是匿名的，用0来代替
                0L
            } else ApiDelegate.getInstance().userId
        ).setName(
            if (ConversationHelper.isGroupChat(info.sendType) && 0L < info.anonymousHash) {
                info.anonymous?.name ?: ""
            } else alias
        ).build()

        // gid is the conversation id in group chats and 0 in private ones.
        val meta = SomeOneMergeForwardMsgMeta(
            user = NotificationUser(
                user.id,
                user.name,
                user.name
            ),
            gid = if (ConversationHelper.isGroupChat(info.sendType)) info.messageId else 0L
        )
        // As with screenshots, only the user goes to the server, under fid 32775; the meta stays
        // in the local record.
        val request = PbMeta.UDMsgForwordEvent.newBuilder()
            .setUser(user)
        val mid = IdUtils.newMid()
        val qid = Qid(info.sendType, info.messageId)
        val database = ConversationHelper.buildMessageRecord(qid, mid, 50001,
            info.burnDuration, info.anonymous).apply {
            // 内容需要序列化
            messageContent = meta.convertMeta().serialize().toByteArray()
            sendStatus = 0
            saveToFts()
        }
        val payload = MessagePayload.createFromQid(
            qid,
            database.toMessageContent(
                checkSend = true
            )
        )
        val mt = IdUtils.packMt(0, 48)
        val content = PbMsg.MsgMessageContent.newBuilder()
            .setOs(18)
            .setMm(ByteString.copyFrom(32775.intToBytes()))
            .setMc(request.build().toByteString())
            .setMt(mt)
            .build()
        val sendExtra = buildSendExtra(info, mid, content, fid = 32775, count = false)
        val msgFlags = ConversationHelper.buildMsgFlags(online = true, feedback = false)
        ConversationMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
            info.sendType,
            info.messageId,
            content,
            msgFlags,
            sendExtra
        )
        return payload
    }

    /**
     * Queues collection of message unless it is anonymous or, in a group, its sender is isolated;
     * each refusal shows a toast and stops.
     */
    fun collectMessage(message: MessageContent, isGroup: Boolean, conversationId: Long) {
        if (message.hasAnonymousInfo()) {
            UiUtil.showToastRes(R.string.anonymous_message_can_not_collect)
            return
        }
        // The group and member lookups run inside a coroutine task, so the caller is not blocked.
        CoroutineTaskHelper.launchTask {
            val info = if (isGroup) {
                Dao.groupDao()?.getGroupById(conversationId)
            } else null
            val groupMember = if (isGroup) {
                GroupMemberCache.getGroupMemberBundle(conversationId, message.uid)
            } else null
            // For private chats both values stay null, and so does a group value whose lookup
            // found nothing.
            val groupNickname = if (isGroup && null != groupMember) groupMember.name else null
            val groupId = if (isGroup && null != info) info.gid else null
            val isIsolated = isGroup && null != groupMember && groupMember.isolate

            // An isolated group member's message is refused here, after the lookups and before any
            // task is queued.
            if (isIsolated) {
                UiUtil.showToastRes(com.calnevio.conversation.R.string.group_isolate_can_not_collect)
                return@launchTask
            }
            // CollectMessageTask runs on the unbounded executor with the group nickname and id
            // found above.
            AsyncTaskExecutors.getUnboundedExecutor().execute(
                CollectMessageTask(
                    message,
                    isGroup,
                    groupNickname,
                    groupId
                )
            )
        }
    }
}
