/*
 * Sends every kind of outgoing chat message and control event and runs report and collect
 * requests. Content messages follow one pattern: create a Mid and Qid, build and store a
 * ConversationDatabase record (usually also indexed through saveToFts), turn it into the
 * MessagePayload the caller displays, build the wire PbMsg.MsgMessageContent, wrap it through
 * buildSendExtra and hand it to NCRMessageProcessor. Media messages stop before sending:
 * sendMediaMessage returns the payload plus a MediaWaiter, which the Upload objects carry onward.
 * Control events (os 18, an int code as mm, fid equal to that code) go online-only without
 * feedback. Reports, collects and forwards run as Runnables on the unbounded executor and report
 * back only through toasts.
 */
package com.calnevio.conversation.nearbychat.impl

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Size
import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import com.calnevio.base.BatApplication
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.bean.serialize.AtCollection
import com.calnevio.base.bean.serialize.CouponMeta
import com.calnevio.base.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaCard
import com.calnevio.base.bean.serialize.MetaMediaInfo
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
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.isNullOrBlank
import com.dorlarix.basic.filepicker.ui.FileData
import com.calnevio.base.http.repository.MessageRepository
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.ifeatures.NCRIConversationProxy
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.MessageTypes
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Mt
import com.calnevio.base.message.Qid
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
import com.calnevio.conversation.conversation.impl.ForwardBackgroundTaskContent
import com.calnevio.conversation.conversation.impl.ForwardTask
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.LocationExtra
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.Sender
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.conversation.impl.toImageUpload
import com.calnevio.conversation.conversation.impl.toPathUpload
import com.calnevio.conversation.conversation.impl.toVideoUpload
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.intToBytes
import com.calnevio.utils.expand.toHexString
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbTypes
import java.io.File
import java.net.SocketTimeoutException
import java.util.Vector

/**
 * Message sender impl.
 */
object NCRMessageSender : Sender {
  /**
   * Created on first use and shared by the coupon transfer and the group-note calls in
   * sendReplyWithResult.
   */
  private val messageRepository by lazy {
    MessageRepository()
  }

  /**
   * Created on first use and shared by the report tasks and CollectMessageTask, which run on
   * executor threads.
   */
  private val reportRepository by lazy {
    ReportRepository()
  }

  /**
   * Sends a message whose body is a PbMeta.MsgMetaContent, such as a card (type 6) or a location
   * (type 5). The same proto becomes the local meta JSON for the stored record and the serialized
   * wire body, so both copies always agree. Sending is synchronous through NCRMessageProcessor,
   * and the returned payload mirrors the stored record.
   */
  @WorkerThread
  private fun sendMetaMessage(info: SendInfo, messageType: Int, message: PbMeta.MsgMetaContent): MessagePayload {
    val meta = ProtoConvert.fromPbMetaContent(message)
    // Create mid.
    val mid = IdUtils.newMid()
    // The Qid is built from sendType and messageId, the same way buildSendExtra builds its target,
    // so the stored record and the outgoing extra point at the same conversation.
    val qid = Qid(info.sendType, info.messageId)
    // Build database message.
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(
      qid,
      mid,
      messageType,
      info.burnDuration,
      info.anonymous,
    )
    db.messageMeta = meta.toJson()
    // The record is indexed before toMessageContent, so the payload is built from the record as
    // stored.
    db.saveToFts()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))
    // Send out message by building MsgMessageContent.
    val status: Int = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
    // The conversation status is looked up per send and passed as the first argument, so the wire
    // content follows the current state of this conversation.
    val content: PbMsg.MsgMessageContent = ConversationHelper.buildMessageContent(
      status,
      messageType,
      message.toByteArray(),
      info.burnDuration,
      info.anonymous,
    ).build()
    // Ordinary content messages pass allowCount true; the control events further down pass false.
    val ex = buildSendExtra(info, mid, content, allowCount = true)
    NCRMessageProcessor.getInstance().sendMessage(ex)
    return payload
  }

  /**
   * Prepares a media message without sending it. It stores the record with its local file path,
   * builds the wire content from the meta and packs everything into a MediaWaiter, so the send can
   * happen after the upload. uploadStatus goes only onto the payload's message: 3 for images and
   * videos, 5 for files and audio as called in this object.
   */
  @WorkerThread
  private fun sendMediaMessage(
    info: SendInfo,
    messageType: Int,
    message: MediaMeta,
    uploadStatus: Int,
  ): MediaSendResult {
    // Create mid.
    val mid = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    // Build database message.
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(
      qid,
      mid,
      messageType,
      info.burnDuration,
      info.anonymous,
    )
    // When the meta has no media info, no local path is written and the record only gets the meta
    // JSON.
    val media: MetaMediaInfo? = message.media
    if (media != null) {
      when (messageType) {
        // Type 2 (images) prefers the original-quality local URL, and pictureIsOriginal records
        // which of the two paths was stored.
        2 -> if (media.originalLocal != null) {
          db.pictureIsOriginal = true
          db.pictureLocal = checkNotNull(media.originalLocal).url
        } else {
          db.pictureIsOriginal = false
          db.pictureLocal = media.mediaLocal
        }
        // Types 3, 4 and 7 (video, audio and file in this object) keep a single fileLocal, taking
        // the original path when one exists.
        3, 4, 7 -> {
          val filePath = if (media.originalLocal == null) {
            media.mediaLocal
          } else checkNotNull(media.originalLocal).url
          db.fileLocal = filePath
        }
        else -> {
        }
      }
    }
    db.messageMeta = message.toJson()
    db.saveToFts()
    val payload = MessagePayload.createFromQid(qid, db.toMessageContent(true))
    // Only the payload's message gets uploadStatus; db.sendStatus is not changed by this line.
    payload.message.sendStatus = uploadStatus

    // Here we use ProtoConvert convert MediaMeta to protobuf MsgMetaContent.
    val meta = ProtoConvert.toPbMetaContent(message)

    // Send out message by building MsgMessageContent wrapped by MediaWaiter.
    val status: Int = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
    val content = ConversationHelper.buildMessageContent(
      status,
      messageType,
      meta.toByteArray(),
      info.burnDuration,
      info.anonymous,
    ).build()
    val ex = buildSendExtra(info, mid, content, allowCount = true)
    // The waiter bundles qid, status, burn, anonymous, mid, type, meta, wire content and extra, so
    // the later send needs nothing else from this call.
    val waiter = MediaWaiter(qid, status, info.burnDuration, info.anonymous, mid, messageType, meta, content, ex)
    return MediaSendResult(payload, waiter)
  }

  /**
   * Builds the record for share messages by calling the constructor directly, so the positional
   * arguments must stay in the constructor's order. The sender is the current user, the peer is
   * qid.id, and the message type comes from shareIdToMsgType(shareContent.id). The burn flag is 2
   * only when burnDuration equals Int.MAX_VALUE, and the anonymous hash and name fall back to 0
   * and "" when info.anonymous is null.
   */
  private fun buildConversationDatabase(
    qid: Qid,
    mid: Mid,
    mt: Mt,
    info: SendInfo,
    shareContent: ShareContent,
  ): ConversationDatabase {
    return ConversationDatabase(
      qid,
      mid.hash,
      mid.originalData,
      ApiDelegate.getInstance().getUserId(),
      qid.id,
      MessageTypes.shareIdToMsgType(shareContent.id),
      mt.key,
      shareContent.id,
      0,
      false,
      0,
      mid.time,
      shareContent.meta,
      "",
      null,
      0,
      if (info.burnDuration == Int.MAX_VALUE) 2 else 0,
      "",
      "",
      false,
      "",
      0,
      0,
      1,
      0,
      false,
      info.anonymous?.hash ?: 0,
      info.anonymous?.name ?: "",
    )
  }

  /**
   * Stores and sends a share message. Share id 1 uses status 0, and every other id uses the
   * encryption type of info.qid. The wire type maps id 2 to 4097, ids 8 and 9 to 17 and all others
   * to 16. For example, id 9 with encryption type E gives Mt(E, 17) with allowCount true, while id
   * 3 gives Mt(E, 16) with allowCount false.
   */
  @WorkerThread
  fun sendShareContent(shareContent: ShareContent, info: SendInfo): MessagePayload {
    // Create mid.
    val mid = IdUtils.newMid()
    val status: Int = if (shareContent.id == 1) 0 else ConversationHelper.getEncryptType(info.qid)
    val type: Int = when (shareContent.id) {
      2 -> 4097
      8, 9 -> 17
      else -> 16
    }
    val mt = Mt(status, type)
    val db: ConversationDatabase = buildConversationDatabase(info.qid, mid, mt, info, shareContent)
    db.shareUser = true
    val payload: MessagePayload = MessagePayload.createFromQid(info.qid, db.toMessageContent(true))
    // Logs a warning when the stored share content cannot be turned back into a proto message; id
    // 2 is excluded from this check.
    if (2 != shareContent.id && payload.message.shareContent?.obtainMessage() == null) {
      LogUtil.logWarning("==> ShareContent:$shareContent")
    }
    // The payload's type is overwritten with the mapped wire type, so the displayed message and
    // the sent message report the same type.
    payload.message.type = type
    val content: PbMsg.MsgMessageContent =
      ConversationHelper.buildShareMessageContent(status, shareContent, info.anonymous).build()
    // Only share ids 8 and 9 are sent with allowCount true.
    val allowCount = 8 == shareContent.id || 9 == shareContent.id
    val ex: SendExtra = buildSendExtra(info, mid, content, allowCount = allowCount)
    NCRMessageProcessor.getInstance().sendMessage(ex)
    if (2 == shareContent.id) {
      LogUtil.logWarning("==> Send message type:$type. payload message type:${payload.message.type}")
    }
    return payload
  }

  /**
   * Transfers the coupon on the server before its share message may be sent. The unbinding-card
   * genre uses queryMomentUnBindingCardSend; other genres use queryCouponItemToFriend, with the
   * group flag taken from qid.type. Returns true only for response code 200; any exception is
   * logged and yields false.
   */
  @WorkerThread
  private fun transferCoupon(qid: Qid, coupon: PbPayment.ShareCouponGift): Boolean {
    var success = false
    try {
      val response =
        if (coupon.coupon.genre == PbPayment.CouponGenre.CG_UnBinding_Card) {
          messageRepository.queryMomentUnBindingCardSend(coupon.coupon.id, qid.id)
        } else {
          messageRepository.queryCouponItemToFriend(coupon.coupon.id, qid.id, ConversationHelper.isGroupChat(qid.type))
        }
      val code = response.code
      success = 200 == code
    } catch (e: Exception) {
      LogUtil.logException(e)
    }
    return success
  }

  // fid 513 is the default delivery type.
  private fun buildSendExtra(
    info: SendInfo,
    mid: Mid,
    content: PbMsg.MsgMessageContent,
    list: List<Appoint>? = null,
    fid: Int = 513,
    allowCount: Boolean,
    msgFlags: PbTypes.MsgToFlags? = null,
  ): SendExtra {
    // Every send in this object builds its extra here. The target Qid is rebuilt from sendType and
    // messageId, and the burn flag uses the same Int.MAX_VALUE rule as the records. Text messages
    // pass their appoints as list. Control events pass a fid equal to their mm code together with
    // allowCount false.
    return SendExtra(
      Qid(info.sendType, info.messageId),
      mid,
      content,
      0,
      list,
      info.groupAnonymous,
      false,
      if (info.burnDuration == Int.MAX_VALUE) 2 else 0, // This is set burn.
      fid,
      allowCount,
      msgFlags,
      null,
      info.burnDuration,
    )
  }

  /**
   * Fire-and-forget: returns at once, and the outcome reaches the user only as a toast from
   * ReportMediaTask.
   */
  fun reportMedia(qid: Qid, sender: Long, type: Int, url: String) {
    AsyncTaskExecutors.getUnboundedExecutor().execute(ReportMediaTask(qid, sender, type, url))
  }

  /**
   * Fire-and-forget like reportMedia, with the outcome shown by ReportTextTask.
   */
  fun reportText(gid: Long, rid: Long, content: String) {
    AsyncTaskExecutors.getUnboundedExecutor().execute(ReportTextTask(gid, rid, content))
  }

  /**
   * Runs on an executor thread. Any exception is logged and shown as the generic failure toast, so
   * a report never throws to the caller.
   */
  private class ReportMediaTask(private val qid: Qid, private val sender: Long, private val type: Int, private val path: String) : Runnable {
    override fun run() {
      try {
        // An empty path ends the task silently, with no request and no toast.
        if (path.isEmpty()) return
        val builder = PbMoment.MomentReportFileQuery.newBuilder().setUid(sender).setTypeValue(type).setPath(path)
        // The group id is added only when the Qid reports isTypeTwoOrSpecial; otherwise only uid,
        // type and path are sent.
        if (qid.isTypeTwoOrSpecial) {
          builder.setGid(qid.id)
        }
        val response = reportRepository.queryMomentReportFile(builder.build())
        val msgRes = if (response.success()) {
          R.string.report_success
        } else {
          R.string.accuse_failed
        }
        UiUtil.getInstance().showToast(msgRes)
      } catch (e: Exception) {
        LogUtil.logException(e)
        UiUtil.getInstance().showToast(R.string.accuse_failed)
      }
    }
  }

  /**
   * Reports text content for a gid/rid pair. On failure it shows the server's error text, falling
   * back to the generic failure string when that text is empty.
   */
  private class ReportTextTask(private val gid: Long, private val rid: Long, private val content: String) : Runnable {
    override fun run() {
      try {
        val builder = PbBottle.MomentGroupContentReportQuery.newBuilder()
          .setGid(gid)
          .setRid(rid)
          .setContent(content)
        val response = reportRepository.queryMomentGroupContentReport(builder.build())
        if (response.success()) {
          UiUtil.getInstance().showToast(R.string.report_success)
        } else {
          val error = response.error
          UiUtil.getInstance().showToastText(
            if (error.isEmpty()) {
              UiUtil.getInstance().getString(R.string.accuse_failed)
            } else {
              error
            },
          )
        }
      } catch (e: Exception) {
        LogUtil.logException(e)
        UiUtil.getInstance().showToast(R.string.accuse_failed)
      }
    }
  }

  /**
   * Share id 1 is a coupon gift. The content must decode as ShareCouponGift and the server
   * transfer must succeed, or the method returns null and neither stores nor sends anything. All
   * other ids go straight to sendShareContent.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendShare(info: SendInfo, shareContent: ShareContent): MessagePayload? {
    if (1 == shareContent.id) {
      val gift = shareContent.obtainMessage() as? PbPayment.ShareCouponGift ?: return null
      if (transferCoupon(info.qid, gift)) {
        return sendShareContent(shareContent, info)
      }
      return null
    }
    return sendShareContent(shareContent, info)
  }

  /**
   * Sorts picked files by extension: images go to sendImages, videos to sendVideos, and everything
   * else becomes a type-7 file message with upload status 5. Entries are skipped when the path is
   * empty, the File is null or not a regular file, or the extension is empty. The returned array
   * can therefore be shorter than the input, and it is empty for an empty list.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendFiles(info: SendInfo, fileList: ArrayList<FileData>): Array<Upload> {
    if (fileList.isEmpty()) {
      return emptyArray()
    }
    // Create copy and clear origin input params data.
    val temp = Vector<FileData>()
    temp.addAll(fileList)
    fileList.clear()
    // Convert the rest file data to file URI or file path.
    val uploadList = ArrayList<Upload>()
    var path: String?
    for (file in temp) {
      val source = file.file
      if (file.path.isNullOrEmpty() || source == null || !source.isFile) {
        continue
      }
      path = if (file.path.isNullOrEmpty()) {
        source.absolutePath
      } else {
        file.path
      }
      if (path.isNullOrEmpty()) {
        continue
      }
      val extension = FileApiUtil.getFileExtension(path)
      if (extension.isEmpty()) {
        continue
      }
      if (FileFormatUtils.isImage(extension)) {
        // A 0x0 size makes sendImages measure the file itself, and isOriginal false marks it as
        // not original quality.
        uploadList.addAll(sendImages(info, listOf(ImageExtra(path, Size(0, 0), false))))
      } else if (FileFormatUtils.isVideo(extension)) {
        // An empty thumb and zero duration make sendVideos read both from the file; isOriginal
        // true skips its size check.
        uploadList.addAll(sendVideos(info, listOf(VideoExtra(path, "", Size(0, 0), 0, true))))
      } else {
        val result: MediaSendResult = sendMediaMessage(info, 7, ConversationHelper.buildFileMeta(path), 5)
        // Plain files use SINGLE_MSG in private chats and GROUP_MSG otherwise.
        val usageType =
          if (ConversationHelper.isPrivateChat(info.sendType)) {
            FileUsageType.SINGLE_MSG
          } else {
            FileUsageType.GROUP_MSG
          }
        val up: Upload = result.payload.toPathUpload(path, usageType, result.waiter)
        uploadList.add(up)
      }
    }
    return uploadList.toTypedArray()
  }

  @WorkerThread
  @Throws(Exception::class)
  fun sendMetaCard(info: SendInfo, metaCard: MetaCard): MessagePayload {
    return sendMetaMessage(info, 6, ConversationHelper.buildCardMetaContent(metaCard))
  }

  @WorkerThread
  @Throws(Exception::class)
  fun sendLocation(info: SendInfo, location: LocationExtra): MessagePayload {
    return sendMetaMessage(
      info,
      5,
      ConversationHelper.buildLocationContent(
        location.latitude,
        location.longitude,
        location.name,
        location.address,
      ),
    )
  }

  /**
   * The sensitivity check runs on the text with punctuation removed, using filter instance 3.
   * Sensitive text is still stored, with sendStatus 0, and returned as a payload, but it is never
   * handed to the processor. Clean text is sent with its appoints and info.msgFlags.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendText(info: SendInfo, text: TextExtra): MessagePayload {
    val isSensitive = ComposeWordsFilterFactory.getInstance(3).isSensitive(UiUtil.getInstance().removePunctuation(text.text))
    // Create mid.
    val mid = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    // Build database message.
    val db = ConversationHelper.buildMessageRecord(
      qid,
      mid,
      1,
      info.burnDuration,
      info.anonymous,
    )
    if (isSensitive) {
      db.sendStatus = 0
    }
    db.textContent = text.text
    // The same appoints feed the local AtCollection, the wire content and the SendExtra list, so
    // mentions match in all three.
    db.atCollection = AtCollection(text.appoints)

    val payload = MessagePayload.createFromQid(qid, db.toMessageContent(true))

    val status: Int = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
    val content: PbMsg.MsgMessageContent = ConversationHelper.buildMessageContent(
      status,
      1,
      text.text.toByteArray(),
      info.burnDuration,
      info.anonymous,
      text.appoints,
    ).build()
    if (!isSensitive) {
      val ex = buildSendExtra(info, mid, content, text.appoints, allowCount = true, msgFlags = info.msgFlags)
      NCRMessageProcessor.getInstance().sendMessage(ex)
    }
    return payload
  }

  /**
   * Builds one upload per readable image. Paths that do not exist or are not files are skipped
   * silently. An exception on one image is logged and drops only that image, so the returned array
   * may be shorter than the input.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendImages(
    info: SendInfo,
    images: Collection<ImageExtra>,
  ): Array<Upload> {
    val uploadList = ArrayList<Upload>()
    for (image in images) {
      val file = File(image.path)
      if (!file.exists() || !file.isFile) {
        continue
      }
      try {
        var width: Int = image.size.width
        var height: Int = image.size.height
        var rotate = 0
        // When either dimension is 0, both are read from the file, so a partly known size is fully
        // replaced.
        if (width == 0 || height == 0) {
          val size: Pair<Int, Int> = FileApiUtil.getImageSize(image.path)
          width = size.first
          height = size.second
        }
        // EXIF orientation is read only when the image is wider than tall; for 90 and 270 degrees
        // width and height are swapped, so the sent size is upright.
        if (width > height) {
          val exifInterface = ExifInterface(image.path)
          val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
          when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> {
              // Swap trace for width 4000 and height 3000: width+height gives 7000 first, then
              // also sets width to 7000-4000=3000 and yields the old height 3000, so height
              // becomes 7000-3000=4000. The result is 3000x4000 with rotate 270.
              height = width + height - height.also { width = width + height - width }
              rotate = 270
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> {
              height = width + height - height.also { width = width + height - width }
              rotate = 90
            }
            else -> {
            }
          }
        }
        // The caller's ImageExtra is updated with the final size, after any swap.
        image.size = Size(width, height)
        val result: MediaSendResult = sendMediaMessage(
          info,
          2,
          ConversationHelper.buildImageMeta(image.path, width, height, image.isOriginal),
          3,
        )
        // Image uploads always use GROUP_MSG, whatever the chat type.
        val usageType = FileUsageType.GROUP_MSG
        val up = image.toImageUpload(result.payload, result.waiter, rotate, usageType)
        uploadList.add(up)
      } catch (e: Exception) {
        LogUtil.logException(e)
      }
    }
    return uploadList.toTypedArray()
  }

  /**
   * Builds one upload per video and fills in a missing thumbnail and duration from the file. An
   * exception on one video is logged and drops only that video.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendVideos(info: SendInfo, videos: Collection<VideoExtra>): Array<Upload> {
    val uploadList = ArrayList<Upload>()
    for (v: VideoExtra in videos) {
      try {
        if (!v.isOriginal) {
          // Non-original videos of at most 10 * 1024 * 1024 = 10,485,760 bytes are promoted to
          // original. A missing file has length 0, so it is promoted too.
          if (File(v.path).length() <= 10 * 1024 * 1024) {
            v.isOriginal = true
          }
        }
        var width: Int = v.size.width
        var height: Int = v.size.height
        var thumb = v.thumb
        // The retriever is opened only when a thumbnail or the duration is missing, and it is
        // released in finally even when extraction throws.
        if (isNullOrBlank(thumb) || v.duration <= 0) {
          val retriever = MediaMetadataRetriever()
          try {
          retriever.setDataSource(v.path)
          val videoSize: Size = VideoUtil.getVideoSize(retriever, v.path)
          LogUtil.logDebug("==> Size. width:" + videoSize.width + ", height:" + videoSize.height)
          if (isNullOrBlank(thumb)) {
            // Save first thumbnail if thumb is empty.
            val bitmap = VideoUtil.getVideoThumb(retriever, v.path)
            // When the thumbnail cannot be saved, the thumb becomes an empty string rather than null.
            thumb = bitmap?.path ?: ""
            // Width and height come from the saved thumbnail bitmap, while videoSize is only
            // logged. When no bitmap is produced, the sizes from v.size stay.
            if (bitmap != null) {
              width = bitmap.width
              height = bitmap.height
            }
          }
          if (v.duration <= 0) {
            v.duration = VideoUtil.getVideoDuration(retriever, v.path)
          }
          } finally {
            retriever.release()
          }
        }
        // The caller's VideoExtra gets back the thumb, the size and, above, the duration used in
        // the meta.
        v.thumb = thumb
        v.size = Size(width, height)
        val result: MediaSendResult = sendMediaMessage(
          info,
          3,
          ConversationHelper.buildVideoMediaMeta(v.path, thumb, Size(width, height), v.duration, v.isOriginal),
          3,
        )
        // Videos use SINGLE_MSG in private chats and GROUP_MSG otherwise.
        val usageType =
          if (ConversationHelper.isPrivateChat(info.sendType)) {
            FileUsageType.SINGLE_MSG
          } else {
            FileUsageType.GROUP_MSG
          }
        uploadList.add(v.toVideoUpload(result.payload, result.waiter, usageType))
      } catch (e: Exception) {
        LogUtil.logException(e)
      }
    }
    return uploadList.toTypedArray()
  }

  /**
   * Prepares an audio message (type 4, upload status 5) and returns its path-based upload; the
   * usage type is always GROUP_MSG.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendMediaFile(info: SendInfo, path: String, duration: Int): Upload {
    val result: MediaSendResult = sendMediaMessage(
      info,
      4,
      ConversationHelper.buildAudioMeta(path, duration),
      5,
    )
    val usageType: FileUsageType = FileUsageType.GROUP_MSG
    return result.payload.toPathUpload(path, usageType, result.waiter)
  }

  /**
   * Records a screenshot notice locally and sends a screenshot event online-only. In a group with
   * anonymousHash > 0, the user id becomes 0 and the name becomes the anonymous name; otherwise
   * the current user id and nickname are used. The local record has type 50001 with sendStatus 0
   * and stores a ScreenShotMeta.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendPlaceholder(info: SendInfo): MessagePayload {
    val uid = if (ConversationHelper.isGroupChat(info.sendType) && info.anonymousHash > 0)
      0L
    else ApiDelegate.getInstance().getUserId()

    val nickname = if (ConversationHelper.isGroupChat(info.sendType) && info.anonymousHash > 0)
      info.anonymous?.name ?: ""
    else SpUserHelper.getNickname()

    val self = PbTypes.IdName.newBuilder().setId(uid).setName(nickname).build()
    val from = ScreenShotMeta(
      info.messageId,
      NotificationUser(self.id, self.name, self.name),
      ConversationHelper.isGroupChat(info.sendType),
    )
    val group = PbMeta.UDScreenShotEvent.newBuilder().setUser(self).build()

    val id = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(qid, id, 50001, info.burnDuration, info.anonymous)
    db.messageContent = from.convertMeta().serialize().toByteArray()
    db.sendStatus = 0
    db.saveToFts()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))

    // Event layout shared by the control sends below: os 18, mm holding the event code 32770 as
    // bytes, mc holding the event proto, and mt packed from 0 and 48.
    val content: PbMsg.MsgMessageContent = PbMsg.MsgMessageContent.newBuilder()
      .setOs(18)
      .setMm(ByteString.copyFrom(32770.intToBytes()))
      .setMc(group.toByteString())
      .setMt(IdUtils.packMt(0, 48)).build()
    // The fid repeats the mm code 32770, and allowCount false keeps the event from counting.
    val ex = buildSendExtra(info, id, content, fid = 32770, allowCount = false)
    // Sent online-only with feedback ignored, using flags built from (true, false).
    NCRMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
      info.sendType,
      info.messageId,
      content,
      ConversationHelper.buildMsgFlags(true, false),
      ex,
    )
    return payload
  }

  /**
   * Sends a rejection-invitation group event carrying the group, the current user and the server
   * time. It stores no record and returns nothing.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendGroupCard(info: SendInfo, group: PbGroupEx.IdNameAvatar) {
    val event = PbGroupEx.UDGroupEvent.newBuilder()
      .setEt(PbGroupEx.UDGroupEventTypes.UDGET_RejectionInvitation)
      .setGroup(group)
      .setUser(PbGroupEx.IdNameAvatar.newBuilder().setId(SpUserHelper.getUid()).setName(SpUserHelper.getNickname()).build())
      .setTm(ServerSync.currentServerTime())
      .build()
    val id = IdUtils.newMid()
    val content: PbMsg.MsgMessageContent = PbMsg.MsgMessageContent.newBuilder()
      .setOs(18)
      .setMm(ByteString.copyFrom(32774.intToBytes()))
      .setMc(event.toByteString()).setMt(IdUtils.packMt(0, 48)).build()
    val ex = buildSendExtra(info, id, content, fid = 32774, allowCount = false)
    NCRMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
      info.sendType,
      info.messageId,
      content,
      ConversationHelper.buildMsgFlags(true, false),
      ex,
    )
  }

  /**
   * Reuses the caller's mid instead of creating one, and also puts its bytes in the event. The
   * event goes through the ordinary sendMessage rather than the online-only path.
   */
  fun markSent(info: SendInfo, mid: Mid) {
    val evt = PbMeta.UDBurnMsgReadEvent.newBuilder().setMid(ByteString.copyFrom(mid.originalData)).build()
    val content: PbMsg.MsgMessageContent = PbMsg.MsgMessageContent.newBuilder().setOs(18)
      .setMm(ByteString.copyFrom(32771.intToBytes()))
      .setMc(evt.toByteString())
      .setMt(IdUtils.packMt(0, 48)).build()
    val ex = buildSendExtra(info, mid, content, fid = 32771, allowCount = false)
    val processor: NCRIConversationProxy = NCRMessageProcessor.getInstance()
    processor.sendMessage(ex)
  }

  /**
   * Records that a coupon was received and sends a UDCouponReceived event containing the original
   * mid. The local record links back through IdUtils.hash64(mid). Unlike the other events here, mt
   * packs the conversation's encryption type instead of 0.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendCouponGift(sender: Long, mid: ByteArray, info: SendInfo, coupon: PbPayment.ShareCouponGift): MessagePayload {
    val userName =
      PbTypes.IdName.newBuilder().setId(SpUserHelper.getUid()).setName(SpUserHelper.getNickname()).build()
    val evt = PbPayment.UDCouponReceived.newBuilder().setUser(userName).setCoupon(coupon.coupon).setDetail(coupon.detail).setMid(ByteString.copyFrom(mid)).build()
    val id = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(qid, id, 50001, info.burnDuration, info.anonymous)
    // When the sender is not found, the notice uses empty nickname and alias.
    val user: UserTable? = UserCache.getOrLoadSync(sender)
    val u = NotificationUser(sender, user?.nickname ?: "", user?.alias ?: "")
    val me = NotificationUser(SpUserHelper.getUid(), SpUserHelper.getNickname(), SpUserHelper.getNickname())
    val from = CouponMeta(
      info.sendType,
      info.messageId,
      IdUtils.hash64(mid),
      u,
      me,
      coupon.detail.name,
    )
    db.messageContent = from.convertMeta().serialize().toByteArray()
    db.sendStatus = 0
    db.saveToFts()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))

    val content = PbMsg.MsgMessageContent.newBuilder()
      .setOs(18)
      .setMm(ByteString.copyFrom(32773.intToBytes()))
      .setMc(evt.toByteString())
      .setMt(IdUtils.packMt(ConversationHelper.getEncryptType(qid), 48)).build()
    val ex = buildSendExtra(info, id, content, fid = 32773, allowCount = false)
    NCRMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
      info.sendType,
      info.messageId,
      content,
      ConversationHelper.buildMsgFlags(true, false),
      ex,
    )
    return payload
  }

  /**
   * Same identity masking as sendPlaceholder, but the visible name is the given alias. The stored
   * meta gets the conversation id in groups and 0 in private chats, and the event is sent
   * online-only under code 32775.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendContact(info: SendInfo, alias: String): MessagePayload {
    val uid = if (ConversationHelper.isGroupChat(info.sendType) && info.anonymousHash > 0)
      0L
    else ApiDelegate.getInstance().getUserId()

    val user = if (ConversationHelper.isGroupChat(info.sendType) && info.anonymousHash > 0)
      info.anonymous?.name ?: ""
    else alias

    val self = PbTypes.IdName.newBuilder().setId(uid).setName(user).build()
    val from = SomeOneMergeForwardMsgMeta(
      NotificationUser(self.id, self.name, self.name),
      if (ConversationHelper.isGroupChat(info.sendType)) info.messageId else 0L,
    )
    val group = PbMeta.UDMsgForwordEvent.newBuilder().setUser(self).build()
    val id = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(qid, id, 50001, info.burnDuration, info.anonymous)
    db.messageContent = from.convertMeta().serialize().toByteArray()
    db.sendStatus = 0
    db.saveToFts()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))

    val content: PbMsg.MsgMessageContent = PbMsg.MsgMessageContent.newBuilder()
      .setOs(18)
      .setMm(ByteString.copyFrom(32775.intToBytes()))
      .setMc(group.toByteString())
      .setMt(IdUtils.packMt(0, 48)).build()
    val ex = buildSendExtra(info, id, content, fid = 32775, allowCount = false)
    NCRMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
      info.sendType,
      info.messageId,
      content,
      ConversationHelper.buildMsgFlags(true, false),
      ex,
    )
    return payload
  }

  /**
   * Sends event code 32769 with no mc body to target type 1 and the given uid, with flags (false,
   * false) and no extra. Nothing is stored locally.
   */
  fun clearUser(uid: Long) {
    val content: PbMsg.MsgMessageContent = PbMsg.MsgMessageContent.newBuilder()
      .setOs(18)
      .setMm(ByteString.copyFrom(32769.intToBytes()))
      .setMt(IdUtils.packMt(0, 48)).build()
    NCRMessageProcessor.getInstance().sendOnlineOnlyMessageIgnoreFeedback(
      1,
      uid,
      content,
      ConversationHelper.buildMsgFlags(false, false),
      null,
    )
  }

  /**
   * The raw sticker proto bytes are both the stored content and the wire body of a type-8 message.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun sendStickers(info: SendInfo, sticker: PbMeta.MsgMetaContentStickers): MessagePayload {
    // Create mid.
    val mid = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    val buffer = sticker.toByteArray()
    // Build database message.
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(qid, mid, 8, info.burnDuration, info.anonymous)
    db.messageContent = buffer
    db.saveToFts()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))
    // Send out message by building MsgMessageContent.
    val status: Int = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
    val content: PbMsg.MsgMessageContent = ConversationHelper.buildMessageContent(
      status,
      8,
      buffer,
      info.burnDuration,
      info.anonymous,
    ).build()
    val extra = buildSendExtra(info, mid, content, allowCount = true)

    NCRMessageProcessor.getInstance().sendMessage(extra)
    return payload
  }

  /**
   * Same flow as sendStickers for a type-54 score packet: the proto bytes are stored, indexed and
   * sent synchronously.
   */
  fun sendScorePacket(info: SendInfo, packet: PbMeta.MsgMetaContentScorePacket): MessagePayload {
    val mid = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    val buffer = packet.toByteArray()
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(qid, mid, 54, info.burnDuration, info.anonymous)
    db.messageContent = buffer
    db.saveToFts()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))
    // Send out message by building MsgMessageContent.
    val status: Int = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
    val content: PbMsg.MsgMessageContent = ConversationHelper.buildMessageContent(status, 54, buffer, info.burnDuration, info.anonymous).build()
    val extra = buildSendExtra(info, mid, content, allowCount = true)

    NCRMessageProcessor.getInstance().sendMessage(extra)
    return payload
  }

  /**
   * Anonymous messages are rejected on the calling thread with a toast. Group lookups run in a
   * coroutine, and a sender whose member record is isolated is refused. Otherwise the request is
   * queued as a CollectMessageTask.
   */
  fun collectMessage(message: MessageContent, isGroup: Boolean, conversationId: Long) {
    if (message.hasAnonymousInfo()) {
      val msg = R.string.anonymous_message_can_not_collect
      UiUtil.getInstance().showToast(msg)
      return
    }
    CoroutineTaskHelper.launch {
      val group = if (isGroup) {
        Dao.groupInfoDao()?.getGroupById(conversationId)
      } else {
        null
      }

      val member = if (isGroup) {
        GroupMemberCache.getGroupMemberBundle(conversationId, message.uid)
      } else {
        null
      }
      // groupName is the message sender's member name in the group, not the group's name, and
      // stays null when the member is not found.
      val groupName = if (isGroup && member != null) {
        member.name
      } else {
        null
      }
      val gid = if (isGroup && group != null) {
        group.gid
      } else {
        null
      }

      if (isGroup && member != null && member.isolate) {
        UiUtil.getInstance().showToast(R.string.group_isolate_can_not_collect)
        return@launch
      }

      AsyncTaskExecutors.getUnboundedExecutor().execute(CollectMessageTask(message, isGroup, groupName, gid))
    }
  }

  class CollectMessageTask(
    private val message: MessageContent,
    private val isGroup: Boolean,
    private val groupName: String? = null,
    private val groupId: Long? = null,
  ) : Runnable {
    /**
     * Type 50004 is sent as 1; every other type is sent as is. Group messages send gid (0 if
     * unknown) and the member name. Friend messages send the sender's nickname, or "" without a
     * user.
     */
    override fun run() {
      try {
        val builder = PbCollect.MessageCollectQuery.newBuilder()
          .setMete(ByteString.copyFrom(ConversationHelper.getContentBytes(message)))
          .setMid(ByteString.copyFrom(message.mid))
          .setMtValue(if (message.type == 50004) 1 else message.type)
          .setUid(message.uid)
        if (isGroup) {
          builder.setSt(PbCollect.MsgSrcTypes.MST_Group)
          builder.setGid(groupId ?: 0L)
          builder.setNick(groupName ?: "")
        } else {
          builder.setSt(PbCollect.MsgSrcTypes.MST_Friend)
          builder.setNick(message.user?.nickname ?: "")
        }

        val response = reportRepository.queryMessageCollect(builder.build())
        if (response.success()) {
          UiUtil.getInstance().showToast(R.string.collect_success)
        } else {
          val error = response.error
          // Code 499 gets its own over-size toast. Other failures show the server error, or the
          // generic failure text when that error is empty.
          when (response.code) {
            499 -> {
              UiUtil.getInstance().showToast(R.string.collect_fail_over_size)
            }
            else -> {
              UiUtil.getInstance().showToastText(if (error.isEmpty()) UiUtil.getInstance().getString(R.string.collect_fail) else error)
            }
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
        UiUtil.getInstance().showToast(R.string.collect_fail)
      }
    }
  }

  /**
   * Pairs the displayed payload with the waiter that finishes the send after upload.
   */
  private class MediaSendResult(val payload: MessagePayload, val waiter: MediaWaiter)

  /**
   * An empty list starts no task.
   */
  fun forwardMessages(messages: List<ForwardBackgroundTaskContent>) {
    if (messages.isEmpty()) return
    val task = ForwardTask(messages)
    AsyncTaskExecutors.getUnboundedExecutor().execute(task)
  }

  /**
   * Sends a recall-refuse event under code 32778 with the current user id and a fresh mid. The
   * payload to resend is attached to the extra rather than being rebuilt here.
   */
  @WorkerThread
  @Throws(Exception::class)
  fun resend(info: SendInfo, messagePayload: MessagePayload) {
    val evt = PbFriend.UDMsgBiRecallRefuse.newBuilder().setUid(ApiDelegate.getInstance().getUserId()).build()
    val content: PbMsg.MsgMessageContent = PbMsg.MsgMessageContent.newBuilder()
      .setOs(18)
      .setMm(ByteString.copyFrom(32778.intToBytes()))
      .setMc(evt.toByteString())
      .setMt(IdUtils.packMt(0, 48)).build()
    val id = IdUtils.newMid()
    val ex = buildSendExtra(info, id, content, fid = 32778, allowCount = false)
    ex.payload = messagePayload
    NCRMessageProcessor.getInstance().sendMessage(ex)
  }

  @WorkerThread
  @Throws(Exception::class)
  fun sendReplyText(info: SendInfo, text: TextExtra, replyMsg: ReplyInputView.ReplyMessage): MessagePayload {
    // canSend holds the filter's isSensitive result for the punctuation-stripped text, this time
    // using filter instance info.sendType.
    val canSend = ComposeWordsFilterFactory.getInstance(info.sendType).isSensitive(UiUtil.getInstance().removePunctuation(text.text))
    val mtc = ConversationHelper.getContentBytes(replyMsg.message)
    // A quoted message with null or empty content throws IllegalArgumentException before anything
    // is stored.
    if (mtc == null || mtc.isEmpty()) {
      throw IllegalArgumentException()
    }
    // Create mid.
    val mid = IdUtils.newMid()
    val qid = Qid(info.sendType, info.messageId)
    // Build database message.
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(qid, mid, 51, info.burnDuration, info.anonymous)
    val c = replyMsg.message.shareContent
    val sc = c?.id ?: 0
    var mt: Int = replyMsg.message.type
    // Quoted type 4097, or type 17 with share id 2, is recorded as 1; because && binds before ||,
    // 17 with any other share id stays 17. For example, a share with id 2 stored as 17 is quoted
    // as type 1 in both the Quote and the BasicMessageContent.
    if (4097 == mt || 17 == mt && 2 == sc) {
      mt = 1
    }
    val messages = arrayListOf(Quote(replyMsg.uid, replyMsg.name, mt, mtc))
    val quoteList = QuoteList(messages)
    db.textContent = text.text
    db.atCollection = AtCollection(text.appoints)
    db.quoteList = quoteList
    // When the filter flags the text, the reply is stored with sendStatus 0 and never sent, as in
    // sendText.
    if (canSend) {
      db.sendStatus = 0
    }
    val msg = PbTypes.BasicMessageContent.newBuilder().setMt(mt)
      .setMid(ByteString.copyFrom(replyMsg.message.mid))
      .setMc(ByteString.copyFrom(mtc))
    // The quoted message's mentions travel with the quote as MsgMetaInfo in mm.
    replyMsg.message.appoint?.ofIdNames()?.run {
      msg.setMm(
        PbMeta.MsgMetaInfo.newBuilder()
          .addAllAts(this)
          .build()
          .toByteString(),
      )
    }
    val reply = PbMeta.MessageExtentReply.newBuilder()
      .setSender(PbTypes.IdName.newBuilder().setId(replyMsg.uid).setName(replyMsg.name))
      .setAnonymous(replyMsg.message.anonymousHash != 0L).setMsg(msg).build()
    // The type-51 body is a MessageTextExtent of reply kind, and the same bytes are stored locally
    // and sent.
    val content = PbMeta.MessageTextExtent.newBuilder().setTp(PbMeta.MessageTextExtentTypes.MTET_Reply).setTxt(text.text).setReply(reply).build().toByteArray()
    db.messageContent = content
    db.saveToFts()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))
    // Send out message by building MsgMessageContent.
    if (!canSend) {
      val status: Int = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
      val c1: PbMsg.MsgMessageContent = ConversationHelper.buildMessageContent(status, 51, content, info.burnDuration, info.anonymous, text.appoints).build()
      LogUtil.logInfo("==> Reply mc:" + c1.mc.toByteArray().toHexString(false))
      val ex = buildSendExtra(info, mid, c1, text.appoints, allowCount = true)
      // This reply goes out through ConversationMessageProcessor, not NCRMessageProcessor.
      ConversationMessageProcessor.getInstance().sendMessage(ex)
    }
    return payload
  }

  /**
   * Posts a reply to a group note on the server and then sends the note message. The display name
   * is masked in member-help groups; otherwise it is the own nickname when the anonymous hash is
   * 0, else the anonymous name with the nickname as fallback. A server failure returns its code
   * and error with a null payload. A quote without note content returns code 0 and null.
   */
  @WorkerThread
  @Throws(SocketTimeoutException::class, InvalidProtocolBufferException::class)
  fun sendReplyWithResult(info: SendInfo, text: TextExtra, replyMsg: ReplyInputView.ReplyMessage): Sender.SendResult {
    val nickname = SpUserHelper.getNickname()
    val group = GroupCache.getGroupInfo(info.messageId)
    val conversionName = if (group?.isGroupMemberHelp() == true) {
      ConversationHelper.maskName(nickname)
    } else {
      if (info.anonymous != null && info.anonymous!!.hash == 0L) SpUserHelper.getNickname() else info.anonymous?.name ?: SpUserHelper.getNickname()
    }

    return if (replyMsg.isCreateNote) {
      // The quoted message's original content must parse as a MessageTextExtent; a parse error
      // propagates as the declared InvalidProtocolBufferException.
      val repost = PbMeta.MessageTextExtent.parseFrom(replyMsg.message.originalContent).reply
      val first = PbRepost.HCPostInfo.newBuilder()
        .setUid(repost.sender.id)
        .setName(repost.sender.name)
        .setUd(PbRepost.HCUserData.newBuilder().setAnonymous(repost.anonymous).build().toByteString())
        .setMt(repost.msg.mt)
        .setMc(ByteString.copyFrom(repost.msg.mc.toByteArray()))
      first.setMid(repost.msg.mid)
      // The first post's mentions come from the first quote's AtCollection, if any.
      replyMsg.message.quoteList?.quoteList?.firstOrNull()?.atCollection?.ofIdNames()?.run {
        first.setMm(PbMeta.MsgMetaInfo.newBuilder().addAllAts(this).build().toByteString())
      }

      val uname = if (replyMsg.name.isNotEmpty()) replyMsg.name else replyMsg.message.user?.nickname ?: ""
      val second = PbRepost.HCPostInfo.newBuilder().setUid(replyMsg.message.uid).setName(uname)
        .setMt(1)
        .setUd(PbRepost.HCUserData.newBuilder().setAnonymous(replyMsg.message.anonymousHash != 0L).build().toByteString())
        .setMc(ByteString.copyFrom(replyMsg.message.textMsgContent.toByteArray()))
        .setMid(ByteString.copyFrom(replyMsg.message.mid))
      replyMsg.message.appoint?.ofIdNames()?.run {
        second.setMm(PbMeta.MsgMetaInfo.newBuilder().addAllAts(this).build().toByteString())
      }

      // The anonymous flag is true only for a non-zero anonymous hash, and null appoints become an
      // empty mention list.
      val pinfo = PbRepost.HCPostInfo.newBuilder().setUid(ApiDelegate.getInstance().getUserId()).setName(conversionName).setMt(1)
        .setUd(PbRepost.HCUserData.newBuilder().setAnonymous((info.anonymous?.hash ?: 0L) != 0L).build().toByteString())
        .setMc(ByteString.copyFrom(text.text.toByteArray()))
        .setMm(PbMeta.MsgMetaInfo.newBuilder().addAllAts(text.appoints?.map {
          PbMeta.IdNameGroup.newBuilder().setId(it.uid).setName(it.name).setAnonymous(it.anonymous).build()
        } ?: listOf()).build().toByteString()).build()

      LogUtil.logWarning("==> Second:" + NoteInfo.CREATOR.fromProtocol(second.build()))
      // The new note is created from the quoted reply first and the quoting message second, with
      // pinfo as the new text.
      val data = messageRepository.queryCreatePost(info.messageId, pinfo, listOf(first.build(), second.build()))
      if (!data.success()) {
        LogUtil.logWarning("==> Create Group Note failed. Code:" + data.code + ", Message:" + data.error)
        Sender.SendResult(data.code, data.error, null)
      } else {
        // A successful response must carry a body of this type; a null body throws here.
        val ret = checkNotNull(data.body) as PbRepost.HCCreateQueryResponse
        Sender.SendResult(200, "", sendReplyCreate(
          Mid.fromBytes(ret.post.mid.toByteArray()),
          info,
          text,
          PbRepost.HCMessageContent.newBuilder().setHid(ret.hid).setN(ret.post.cid).setPost(ret.post).addAllLatest(ret.postsList).build(),
        ))
      }
    } else {
      if (replyMsg.message.noteMessageContent == null) {
        Sender.SendResult(0, "", null)
      } else {
        val content = checkNotNull(replyMsg.message.noteMessageContent)
        val pinfo = PbRepost.HCPostInfo.newBuilder().setUid(ApiDelegate.getInstance().getUserId()).setName(conversionName).setMt(1)
          .setUd(PbRepost.HCUserData.newBuilder().setAnonymous((info.anonymous?.hash ?: 0L) != 0L).build().toByteString())
          .setMc(ByteString.copyFrom(text.text.toByteArray()))
          .setMm(PbMeta.MsgMetaInfo.newBuilder().addAllAts(text.appoints?.map {
            PbMeta.IdNameGroup.newBuilder().setId(it.uid).setName(it.name).setAnonymous(it.anonymous).build()
          } ?: listOf()).build().toByteString()).build()

        val data = messageRepository.queryGroupPost(info.messageId, content.noteId, pinfo)
        if (!data.success()) {
          LogUtil.logWarning("==> Comment Group Note failed. Code:" + data.code + ", Message:" + data.error)
          Sender.SendResult(data.code, data.error, null)
        } else {
          val ret = checkNotNull(data.body) as PbRepost.HCPostQueryResponse
          LogUtil.logInfo("==> Post note info:${ret.post}")
          val latest = mutableListOf<PbRepost.HCPostInfo>()
          // Keeps at most the five newest earlier posts. For 8 posts at indices 0..7, it takes 7,
          // 6, 5, 4 and 3, reverses them to 3..7, then appends content.info, giving up to six
          // entries.
          if (content.latest.size > 0) {
            for (index in (content.latest.size - 1).downTo(0)) {
              val elem: NoteInfo = content.latest[index]
              if (latest.size < 5) {
                latest.add(NoteInfo.CREATOR.toProtocol(elem))
              } else {
                break
              }
            }
          }
          latest.reverse()
          content.info?.run {
            latest.add(NoteInfo.CREATOR.toProtocol(this))
          }
          Sender.SendResult(200, "", sendReplyCreate(
            Mid.fromBytes(ret.post.mid.toByteArray()),
            info,
            text,
            PbRepost.HCMessageContent.newBuilder().setHid(ByteString.copyFrom(content.noteId)).setN(ret.post.cid).setPost(ret.post).addAllLatest(latest).build(),
          ))
        }
      }
    }
  }

  /**
   * Stores and sends a type-10 note message under the server-issued mid, which is also set on the
   * wire content, so the local record, the wire message and the post share one id. The payload's
   * noteMessageContent is filled from the proto so it can be shown at once. The send passes 0 and
   * the mid bytes to the processor.
   */
  fun sendReplyCreate(mid: Mid, info: SendInfo, text: TextExtra, content: PbRepost.HCMessageContent): MessagePayload {
    val qid = info.qid
    val db: ConversationDatabase = ConversationHelper.buildMessageRecord(qid, mid, 10, info.burnDuration, info.anonymous)
    db.textContent = text.text
    db.atCollection = AtCollection(text.appoints)
    db.messageContent = content.toByteArray()
    db.saveToFts()
    // Send out message by building MsgMessageContent.
    val status: Int = ConversationHelper.getConversationStatus(info.sendType, info.messageId)
    val c = ConversationHelper.buildMessageContent(status, 10, content.toByteArray(), info.burnDuration, info.anonymous, text.appoints)
      .setMid(ByteString.copyFrom(mid.originalData)).build()
    val payload: MessagePayload = MessagePayload.createFromQid(qid, db.toMessageContent(true))
    payload.message.noteMessageContent = NoteMessageContent.fromProtocol(content)
    val ex = buildSendExtra(info, mid, c, text.appoints, allowCount = true)
    NCRMessageProcessor.getInstance().sendMessage(ex, 0, mid.originalData)
    return payload
  }
}
