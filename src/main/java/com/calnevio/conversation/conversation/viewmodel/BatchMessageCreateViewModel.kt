/*
 * Sends one message to every user chosen through addUsers, as a single batch request. Text and
 * stickers go straight to the repository, while files, images and videos are first handed to
 * BatchMediaUploader and resumed through its callbacks, with onUploadSucceeded building the media
 * content and sending it. After the server answers 200, a batch row is stored, a "send_event" bus
 * event is posted and one conversation record is saved per recipient. msgType, meta and sendId are
 * shared between a send call and the later upload callbacks, so they describe only the most recent
 * send, and addUsers must run before sending.
 */
package com.calnevio.conversation.conversation.viewmodel

import android.media.MediaMetadataRetriever
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.batch.BatchMediaUploader
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BatchMessageDatabase
import com.calnevio.base.database.entity.setEmotion
import com.calnevio.base.database.entity.setMediaBasic
import com.calnevio.base.database.entity.setText
import com.calnevio.base.database.entity.setUsers
import com.calnevio.base.http.repository.BatchMessageRepository
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.upload.FileDataType
import com.calnevio.base.message.upload.MediaFileUploadListener
import com.calnevio.base.message.upload.UploadPack
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.conversation.impl.buildFileExtraUpload
import com.calnevio.conversation.conversation.impl.buildImageExtraUpload
import com.calnevio.conversation.conversation.impl.buildVideoExtraUpload
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.expand.emptyBytes
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.ext.isNullOrEmptyText
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VideoUtil
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchMessageCreateViewModel : BaseViewModel(), MediaFileUploadListener {

  /**
   * Recipient ids, rebuilt from the keys of userNames on every addUsers call; used both for the
   * batch request and for the per-recipient records.
   */
  private val userIds: ArrayList<Long> = ArrayList<Long>()
  /**
   * Recipient id to display name, turned into the UserOutline list stored with each batch row.
   */
  private val userNames: HashMap<Long, String> = HashMap()
  private val rep: BatchMessageRepository by lazy { BatchMessageRepository() }

  /**
   * Moves through Status.Before when a send starts, Compress when an upload starts, and Success
   * when the server accepts the batch.
   */
  private val sendStatus by lazy { MutableLiveData<Int>() }
  val status: LiveData<Int> = sendStatus

  private val uploader by lazy {
    BatchMediaUploader()
  }

  /**
   * Set by sendFile, sendImage and sendVideo and read in onUploadSucceeded; reading it before any
   * media send throws UninitializedPropertyAccessException.
   */
  private lateinit var meta: MediaMeta
  /**
   * Set by each send method (text 1, image 2, video 3, file 4, sticker 8) and read later by
   * parseContent, onUploadSucceeded and recordingConversation.
   */
  private var msgType = 1
  /**
   * Upload id of the latest media send; cancelSending uses it, and text or sticker sends leave it
   * unchanged.
   */
  private var sendId = 0L


  init {
    uploader.addUploadListener(this)
  }

  /**
   * Needs no upload: the text bytes become the message content, and the batch row and template
   * entity get the plain text.
   */
  fun sendText(text: TextExtra) {
    setStatusLoading()

    msgType = 1

    val textByte = text.text.toByteArray()
    val pbContent = parseContent(textByte)
    val outline = userNames.asSequence().map { ud ->
      BatchMessageDatabase.UserOutline(ud.key, ud.value)
    }.toList()
    val temp = BatchMessageDatabase.pure(msgType)
    val batchMsgDbRow = temp.setText(text.text).setUsers(outline)

    // Template entity whose qid, key, mid and timestamp are overwritten per recipient in
    // recordingConversation.
    val entity = createConversation(msgType)
    entity.textContent = text.text
    sendBatchMessage(entity, pbContent, batchMsgDbRow)
  }

  /**
   * Builds the common template; qid, key and messageContent start empty and are filled in by the
   * caller or by recordingConversation.
   */
  private fun createConversation(msgType: Int) =
    ConversationDatabase(
      qid = Qid.createEmpty(),
      key = 0L,
      messageContent = emptyBytes(),
      fromUid = ApiDelegate.uid,
      type = msgType,
      timestamp = ServerSync.getServerTime(),
      metaFlags = 8,
      sendStatus = 0,
      receiptStatus = 1,
      bubbleId = ConversationHelper.getBubbleId(msgType)
    )

  /**
   * Replaces the recipients rather than appending, so the last call decides who receives the
   * batch.
   */
  fun addUsers(list: Map<Long, String>) {
    // A page's users come first; the page before removed the listener as it was destroyed.
    uploader.addUploadListener(this)
    userNames.clear()
    userIds.clear()
    userNames.putAll(list)
    userIds.addAll(userNames.keys)
  }

  /**
   * Files upload only their original; the message is built and sent later in onUploadSucceeded.
   */
  fun sendFile(path: String, type: Int) {
    setStatusLoading()

    msgType = 4
    meta = ConversationHelper.buildFileMeta(path)
    sendId = IdUtils.nextMid.hash
    val f = buildFileExtraUpload(path, sendId)
    uploader.uploadOriginal(f)
  }

  fun sendSticker(sticker: PbMeta.MsgMetaContentStickers) {
    setStatusLoading()

    msgType = 8

    // The serialized sticker serves both as message content and as the emotion stored in the batch
    // row.
    val mc = sticker.toByteArray()
    val pbContent = parseContent(mc)
    val outline = userNames.asSequence().map { ud ->
      BatchMessageDatabase.UserOutline(ud.key, ud.value)
    }.toList()
    val temp = BatchMessageDatabase.pure(msgType)
    val batchMsgDbRow = temp.setEmotion(mc).setUsers(outline)

    val entity = createConversation(msgType)
    entity.messageContent = mc
    sendBatchMessage(entity, pbContent, batchMsgDbRow)
  }

  fun sendImage(image: ImageExtra) {
    setStatusLoading()

    msgType = 2
    // The meta takes the size passed by the caller, before dispatchImage may read it from the file
    // or swap it for EXIF rotation.
    meta = ConversationHelper.buildImageMeta(
      image.path,
      width = image.size.width,
      height = image.size.height,
      isOriginal = image.isOriginal
    )

    dispatchImage(image)
  }

  fun sendVideo(video: VideoExtra) {
    setStatusLoading()

    msgType = 3
    meta = ConversationHelper.buildVideoMediaMeta(
      video.path,
      video.thumb,
      video.size,
      video.duration,
      video.isOriginal
    )

    dispatchVideo(video)
  }

  private fun dispatchImage(extra: ImageExtra) {
    val file = File(extra.path)
    // A missing path returns without posting an error, so status stays at Before.
    if (!file.exists() || !file.isFile) {
      return
    }

    try {
      // A zero width or height means the size is unknown, so it is read from the image file
      // itself.
      var (w, h) = if (extra.size.width == 0 || extra.size.height == 0) {
        FileApiUtil.getImageSize(extra.path)
      } else {
        Pair(extra.size.width, extra.size.height)
      }

      var rotation = 0

      // EXIF is read only for landscape dimensions; for example 4000x3000 tagged ROTATE_90 becomes
      // 3000x4000 with rotation 90, while portrait or square images keep rotation 0.
      if (w > h) {
        when (val orientation = ExifInterface(extra.path)
          .getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
          )) {
          ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {
            val temp = w
            w = h
            h = temp

            rotation = if (orientation == ExifInterface.ORIENTATION_ROTATE_90) 90 else 270
          }
          ExifInterface.ORIENTATION_ROTATE_180 -> {
            rotation = 180
          }
        }
      }

      // The corrected size is written back so buildImageExtraUpload sees the final dimensions.
      extra.size = Size(w, h)
      sendId = IdUtils.nextMid.hash
      uploader.uploadPicture(buildImageExtraUpload(extra, sendId, rotation))

    } catch (e: Exception) {
      LogUtil.logThrowable(e)
      errorLiveData.postValue(ViewError(4))
    }
  }

  private fun dispatchVideo(extra: VideoExtra) {
    try {
      if (!extra.isOriginal) {
        // files up to 10 MiB are always sent as original
        if (File(extra.path).length() <= 10485760L) {
          extra.isOriginal = true
        }
      }
      var width = extra.size.width
      var height = extra.size.height
      var thumb = extra.thumb

      // The retriever is opened only when a thumbnail or duration is missing, and the finally
      // block releases it even if frame extraction throws.
      if (thumb.isNullOrEmptyText() || extra.duration <= 0) {
        val meta = MediaMetadataRetriever()
        try {
          meta.setDataSource(extra.path)

          if (thumb.isNullOrEmptyText()) {
            val frame = VideoUtil.getVideoFrame(meta, extra.path)
            // A failed save leaves an empty thumbnail path rather than null.
            thumb = FileApiUtil.saveBitmapToPictureDir(UiUtil.getAppContext(), frame) ?: ""
            // Dimensions come from the extracted frame only when a new thumbnail was made;
            // otherwise the caller's size is kept.
            if (frame != null) {
              width = frame.width
              height = frame.height
            }
          }
          if (extra.duration <= 0) {
            extra.duration = VideoUtil.getVideoDuration(meta, extra.path)
          }
        } finally {
          meta.release()
        }

      }
      extra.thumb = thumb
      extra.size = Size(width, height)
      sendId = IdUtils.nextMid.hash
      uploader.uploadVideo(
        buildVideoExtraUpload(extra, sendId)
      )
    } catch (e: Exception) {
      LogUtil.logThrowable(e)
      errorLiveData.postValue(ViewError(4))
    }
  }

  /**
   * The uuid is ignored; any started upload moves status to Compress.
   */
  override fun onUploadStarted(uuid: Long) {
    sendStatus.postValue(Status.Compress)
    LogUtil.logVerbose("==> batchMessageCreateVM onStartCompress-$uuid")
  }

  override fun onUploadProgress(uuid: Long, process: Boolean) {
    // A false result posts error 5, and the upload flow is not stopped here.
    if (!process) {
      errorLiveData.postValue(ViewError(5))
    }
    LogUtil.logVerbose("==> batchMessageCreateVM onCompressResult-$uuid successful")
  }

  override fun onUploadFailed(uuid: Long) {
    errorLiveData.postValue(ViewError(4))
    LogUtil.logVerbose("==> batchMessageCreateVM onUploadFailure-$uuid ")
  }

  override fun onUploadSucceeded(uuid: Long, files: List<UploadPack>) {
    LogUtil.logVerbose("==> batchMessageCreateVM onUploadSuccessful-$uuid $files")
    // Without media info in the meta, nothing is sent and no error is posted.
    val info = meta.media
    if (info == null) {
      return
    }

    for (file in files) {
      // SMALL packs fill the thumbnail, ORIGINAL packs the original file info, and any other type
      // the main media url and local path.
      when (file.type) {
        FileDataType.SMALL -> {
          info.thumb = file.remotePath
          info.thumbLocal = file.filePath
        }
        FileDataType.ORIGINAL -> {
          val localFile = File(file!!.filePath)
          val remoteFile = File(file!!.remotePath)
          // notRename keeps the local file name; otherwise the name is the last segment of the
          // remote path.
          val name = if (file.notRename) localFile.name else remoteFile.name
          info.original = MetaFileInfo(file.size, file.remotePath, name)
          info.originalLocal = MetaFileInfo(file.size, file.filePath, localFile.name)
        }
        else -> {
          info.media = file.remotePath
          info.mediaLocal = file.filePath
        }
      }
    }

    // Width, height and duration come from the meta built at send time, not from the uploaded
    // packs.
    val mediaInfo = PbMeta.MsgMetaMediaInfo.newBuilder().setMedia(info.media)
      .setThumb(info.thumb)
      .setSrc(ProtoConvert.toPbFileInfo(info.original))
      .setWidth(info!!.width)
      .setHeight(info.height)
      .setDuration(info.duration)
    // voice (4) and file (7) upload only the original, so its url also serves as the media url
    if (4 == msgType || 7 == msgType) {
      mediaInfo.setMedia(mediaInfo.src.url)
      mediaInfo.setSrc(mediaInfo.src)
    }
    val metaContent = PbMeta.MsgMetaContent.newBuilder().setMedia(mediaInfo).build()

    val content = metaContent.toByteArray()
    val batchMsgDbRow = BatchMessageDatabase.pure(msgType)
      .setMediaBasic(info)
      .setUsers(
        userNames.asSequence().map { ud ->
          BatchMessageDatabase.UserOutline(ud.key, ud.value)
        }.toList()
      )
    val entity = createConversation(msgType)
    ProtoConvert.fromPbMetaContent(metaContent)

    // Images prefer the original's local path and mark the picture as original only when an
    // original was uploaded; other media types fall back to the media local path the same way.
    if (msgType == 2) {
      if (info.originalLocal != null) {
        entity.pictureIsOriginal = true
        entity.pictureLocal = checkNotNull(info.originalLocal).url
      } else {
        entity.pictureIsOriginal = false
        entity.pictureLocal = info.mediaLocal
      }
    } else if (msgType == 4 || msgType == 3 || msgType == 7) {
      entity.fileLocal = if (info.originalLocal != null) {
        checkNotNull(info.originalLocal).url
      } else {
        info.mediaLocal
      }
    }
    // The whole meta, now holding remote urls, is stored as JSON on the local record.
    entity.messageMeta = meta.toJson()

    sendBatchMessage(entity, parseContent(content), batchMsgDbRow)
  }

  /**
   * Reads the msgType field, so the send method must set msgType before calling this.
   */
  private fun parseContent(content: ByteArray): PbMsg.MsgMessageContent {
    return ConversationHelper.buildMessageContent(
      0,
      msgType = msgType,
      msgContent = content,
      ridMass = true
    ).build()
  }

  /**
   * Runs on the IO dispatcher; any thrown error goes to postThrowable instead of the status
   * LiveData.
   */
  private fun sendBatchMessage(
    db: ConversationDatabase,
    content: PbMsg.MsgMessageContent,
    batchMsgDbRow: BatchMessageDatabase
  ) = launchOnIoTryCatchWithDefaults(
    {
      val r = rep.sendBatchMessage(userIds, content)
      // Only code 200 counts as success; Success is posted before the local row and records are
      // written.
      if (r?.code == 200) {
        sendStatus.postValue(Status.Success)
        SpUserHelper.isTodaySendBatchMsg = true

        // Without a DAO the row keeps id 0 and the event is still posted.
        val entityId = Dao.getBatchMessageDao()?.insertAndGetId(batchMsgDbRow) ?: 0L
        batchMsgDbRow.id = entityId

        BusProxy.post("send_event", batchMsgDbRow, async = true)
        // record to db
        recordingConversation(db)
      } else {
        // A null response is reported as code -11111 with an empty message.
        sendEmptyError(r?.code ?: -11111, r?.error ?: "")
      }
    }, { throwable: Throwable ->
      postThrowable(throwable)
    }
  )

  private fun setStatusLoading() {
    // Uses setValue, so every send method must be called on the main thread.
    sendStatus.value = Status.Before
  }

  /**
   * One entity object is reused, mutated and saved once per recipient, each with its own mid
   * encoded from server time, the sender id and the recipient id.
   */
  private suspend fun recordingConversation(entity: ConversationDatabase) {
    for (uid in userIds) {
      val qid = Qid(1, uid)
      val now = ServerSync.getServerTime()
      val mid = IdUtils.parseMid(IdUtils.encodeMid(now, ApiDelegate.uid, uid, 1))
      entity.qid = qid
      entity.key = mid.hash
      entity.mid = mid.original
      entity.fromUid = ApiDelegate.uid
      entity.toUid = qid.id
      entity.mt = ConversationHelper.buildPlainMt(msgType).id
      entity.type = msgType
      entity.timestamp = mid.time
      entity.sendStatus = 0
      entity.save()
    }
    // The record observers are reset once, on the main thread, after all recipients are saved.
    withContext(Dispatchers.Main) {
      ConversationMessageProcessor.getInstance().recordObservable.onRecordReset()
    }
  }

  /**
   * 取消发送
   */
  fun cancelSending() {
    // Only the latest upload id is cancelled, and tryLogOnly swallows and logs any failure.
    tryLogOnly {
      uploader.cancelUpload(sendId)
    }

  }

  /**
   * Undoes the registration made in init or addUsers; without it the uploader keeps calling back
   * into this instance.
   */
  fun clear() {
    tryLogOnly {
      uploader.removeUploadListener(this)
    }
  }

  companion object {

    /**
     * Before is 1, Compress 2 and Success 3, each derived from Before.
     */
    object Status {
      const val Before = 1
      const val Compress = Status.Before + 1
      const val Success = Status.Before + 2
    }
  }

}
