/*
 * Runs the media upload pipeline for outgoing conversation messages, from local file checks
 * through compression, bundle upload, metadata rewrite and the final send. The public upload
 * methods call prepareUpload to register the message mid in the shared maps. Pictures are
 * compressed on a background task, and videos are compressed one at a time through a queue;
 * originals skip compression. The Uploader reports progress and completion back to this object,
 * which hops to the UI thread and keeps UploadProcess counters. When every pack of a mid has a
 * remote path, UploadListener writes the remote and local paths into the message meta, updates the
 * conversation table and sends the message. Each stage also pushes a numeric state to the message
 * processor and to the search index.
 */
package com.calnevio.base.message.upload

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.upload.compressor.ImageCompressor
import com.calnevio.base.message.upload.compressor.VideoCompressor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.file.filehandler.BatFile
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import java.io.File
import java.lang.ref.SoftReference
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 媒体上传器。
 */
object ConversationMediaUploader : MediaUpload,
    UploadTask.OnUploadTaskListener {

    /** The object itself, for callers that write ConversationMediaUploader.instance. */
    @JvmField
    val instance: ConversationMediaUploader = this
    private val TAG = "MediaUploader"

    /**
     * Holds one progress LiveData per mid, behind a soft reference, so getProgressLiveData can
     * return null once it is collected. isUploading treats the presence of a key as the uploading
     * flag. Entries are created in prepareUpload and removed on completion, failure or cancel.
     */
    private val progressBus: ConcurrentHashMap<Long, SoftReference<MutableLiveData<Int>>> by lazy { ConcurrentHashMap<Long, SoftReference<MutableLiveData<Int>>>(4) }
    /**
     * Holds the external listeners, which the UploadListener callbacks notify before doing their
     * own state work.
     */
    private val listeners: Vector<MediaFileUploadListener> by lazy { Vector<MediaFileUploadListener>(1) }
    /**
     * Holds the byte and pack counters for a mid while its bundle is with the Uploader. The entry
     * is set in startUploadBundle and cleared when the bundle succeeds, fails or is cancelled.
     */
    private val uploadingMap: ConcurrentHashMap<Long, UploadProcess> by lazy { ConcurrentHashMap<Long, UploadProcess>(4) }
    /**
     * Holds the Upload for each registered mid, from prepareUpload until failure or cancel. Each
     * UploadListener callback that reads it stops early when the mid is missing.
     */
    private val mediaWaiterList: ConcurrentHashMap<Long, Upload> by lazy { ConcurrentHashMap<Long, Upload>(4) }
    /**
     * Lets only one video compress at a time. The head of the list is the video being compressed,
     * and every access below synchronizes on the list itself.
     */
    private val videoCompressQueue: ArrayList<Upload> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArrayList<Upload>(4) }
    /**
     * The Uploader is built with this object as its callback target, so onCompleted and onProgress
     * here receive its results.
     */
    private val uploader: Uploader by lazy { Uploader(this) }
    private val uploadListener: UploadListener by lazy { UploadListener() }

    /**
     * 向 list 中添加上传监听器
     *
     * @param listener 监听器对象
     */
    fun addUploadListener(listener: MediaFileUploadListener) {
        // A listener that is already registered is ignored, so each listener hears every event
        // once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * 取消上传
     *
     * @param mid -
     */
    @MainThread
    fun cancelUpload(mid: Long) {
        // The Uploader bundle is cancelled first, and then every map entry for the mid is dropped.
        // After that, isUploading returns false and a later success callback finds no
        // UploadProcess and stops.
        uploader.cancelBundle(mid)
        progressBus.remove(mid)
        uploadingMap.remove(mid)
        mediaWaiterList.remove(mid)
    }

    /**
     * 同步到数据库
     *
     * @param waiter   等待值对象
     */
    private fun updateMessageRecord(waiter: MediaWaiter) {
        val processor = ConversationMessageProcessor.getInstance()
        if (processor.canRecall(waiter.qid.type, waiter.qid.id)) //可撤回的状态。说明已经保存到消息表了，不需要额外更新了。
            return
        //走到这一步说明，不能撤回，可能是阅后即焚、创建了回话数据，但是没有到发送成功。
        //这个时候正常是删除会话列表的，但是因为阅后即焚的关系，有可能有数据没读取，不能删
        //   ！！！所以，这里只更新会话列表中的状态
        //但是会话列表可能还没创建，因为创建会涉及耗时操作，同样的，需要延迟处理
        processor.recordObservable.onRecordStateChanged(
            waiter.qid,
            false
        )
    }

    /**
     * 通知上传某个文件时失败，该方法尽可以调用一次。
     *
     * @param mid       - 消息的 MID hash [MidHash]
     * @param waiter - 封装要等待的数据
     */
    @MainThread
    private fun notifyUploadFailed(mid: Long, waiter: MediaWaiter) {
        // Listeners are told first; then the waiter is dropped, and state 2 goes to the search
        // index in the background and to the message state.
        val iterator: Iterator<*> =
            listeners.iterator()
        while (iterator.hasNext()) {
            val listener: MediaFileUploadListener =
                iterator.next() as MediaFileUploadListener
            listener.onUploadFailed(mid)
        }
        mediaWaiterList.remove(mid)
        runInBackground(waiter, 2)
        ConversationMessageProcessor.getInstance()
            .updateMessageState(
                waiter.qid.type,
                waiter.qid.id,
                waiter.mid.hash,
                2
            )
        updateMessageRecord(waiter)
    }

    override fun onCompleted(
        success: Boolean,
        unique: Long,
        file: UploadPack,
        task: UploadTask?
    ) {
        if (!success) {
            // A fresh Throwable is logged only to record the stack at the moment the Uploader
            // reported the failure.
            LogUtil.instance.logErrorThrowable(Throwable())
        }
        // Result handling is moved to the UI thread so that it touches the maps on the same thread
        // as the @MainThread entry points.
        ThreadUtils.instance.runOnUiThread { handleUploadResult(success, file, unique) }
    }

    private fun handleUploadResult(
        success: Boolean,
        upload: UploadPack,
        unique: Long
    ) {
        // One failed pack, or a success with an empty remote path, fails the whole mid even if its
        // other packs already finished.
        if (!success || upload.remotePath.isEmpty()) {
            progressBus.remove(unique)
            uploadingMap.remove(unique)
            uploadListener.onUploadFailed(unique)
        } else {
            val process: UploadProcess =
                uploadingMap[unique] ?: return
            // Packs are matched by type, so a bundle is expected to hold at most one pack of each
            // type. A second pack of the same type would never be marked completed.
            val cache: UploadPack? =
                process.files.firstOrNull { upload.type == it.type }
            // The isCompleted guard stops a repeated callback for the same pack from being counted
            // twice.
            if (cache != null && !cache.isCompleted) {
                cache.remotePath = upload.remotePath
                cache.isCompleted = true
                ++process.uploadCount
                // For example, a bundle of an ORIGINAL and a SMALL pack finishes when the second
                // distinct type reports, because uploadCount then reaches 2, which equals
                // files.size.
                if (process.uploadCount == process.files.size) {
                    LogUtil.instance
                        .logVerbose("==> Upload task done. unique:$unique")
                    progressBus.remove(unique)
                    uploadingMap.remove(unique)
                    uploadListener.onUploadSucceeded(unique, process.files)
                }
            }
        }
    }

    override fun onProgress(mid: Long, wrote: Long, file: UploadPack) {
        ThreadUtils.instance.runOnUiThread { updateUploadProgress(mid, wrote) }
    }

    /**
     * 更新上传的进度。该方法仅在回调中进行调用。
     *
     * @param mid   - 消息 mid [MidHash]
     * @param wrote - 每次更新的写入的字节大小。
     */
    private fun updateUploadProgress(mid: Long, wrote: Long) {
        val process: UploadProcess? =
            uploadingMap[mid]
        if (process == null) return
        val processor = process
        processor.wroteSize = processor.wroteSize + wrote
        // The wrote value is added as an increment. For example, totalSize 2000 with a running
        // wroteSize of 500 gives 500 / 2000 × 100 = 25 percent.
        val percent = (process.wroteSize.toFloat() / process.totalSize * 100).toInt()
        val reference =
            progressBus[mid]
        // Nothing is posted when no LiveData was registered or its soft reference has been
        // collected; only the log line still runs.
        if (reference != null) {
            val liveData: MutableLiveData<Int>? = reference.get()
            if (liveData != null) {
                postLiveDataValue(liveData, percent)
            }
        }
        LogUtil.instance.logVerbose("==> MediaUploader. mid:$mid, percent: $percent%")
    }

    fun cancelAll() {
        // Every queue, map and external listener is cleared, so listeners must register again
        // afterwards. Any exception is swallowed by tryOrNull.
        tryOrNull {
            mediaWaiterList.clear()
            progressBus.clear()
            listeners.clear()
            uploadingMap.clear()
            synchronized(videoCompressQueue) { videoCompressQueue.clear() }
            uploader.cancelAll()
        }
    }

    /**
     * 获取进度数据。
     * 这里获取它的进度主要是视频类的更加详细的上传日志
     *
     * @param mid 消息 MID。
     * @return nullable [LiveData]
     */
    fun getProgressLiveData(mid: Long): LiveData<Int>? {
        val reference =
            progressBus[mid]
        return if (reference == null) null else reference.get()
    }

    @MainThread
    private fun startCompressPicture(payload: Upload) {
        // Listeners and the message state are told that work started before compression runs. An
        // empty compressor result is reported as a failed progress step, which ends the mid.
        uploadListener.onUploadStarted(payload.mid)
        SimpleAsyncTask.instance.run(
            { ImageCompressor().compress(payload) },
            { result: ArrayList<UploadPack> ->
                if (result.isEmpty()) {
                    uploadListener.onUploadProgress(payload.mid, false)
                } else {
                    startUploadBundle(result, payload.mid)
                }
            }
        )
    }

    @MainThread
    private fun startCompressVideo(payload: Upload) {
        uploadListener.onUploadStarted(payload.mid)
        // Video compression runs on an IO coroutine, and the result handling switches back to
        // Main.
        CoroutineTaskHelper.instance.runIoThread {
            val pack = VideoCompressor().compress(payload)
            // The finished payload leaves the queue right after compression, so the head of the
            // queue becomes the next waiting video.
            synchronized(videoCompressQueue) { videoCompressQueue.remove(payload) }
            withContext(Dispatchers.Main) {
                if (pack.isEmpty()) {
                    uploadListener.onUploadProgress(payload.mid, false)
                } else {
                    for (p in pack) {
                        // Any compressed pack larger than 104857600 bytes (100 MiB) fails the
                        // whole mid, and none of its packs is uploaded.
                        if (p.size > 104857600L) {
                            uploadListener.onUploadProgress(payload.mid, false)
                            return@withContext
                        }
                    }
                    startUploadBundle(pack, payload.mid)
                }
            }
            // The chain stops here when no other video is waiting.
            synchronized(videoCompressQueue) {
                if (videoCompressQueue.isEmpty()) {
                    return@runIoThread
                }
            }

            // The next video starts after a two-second pause. The queue is checked again after the
            // pause because cancelAll may have cleared it in the meantime.
            delay(2000)
            withContext(Dispatchers.Main) {
                var next: Upload? = null
                synchronized(videoCompressQueue) {
                    if (videoCompressQueue.isEmpty()) {
                        return@withContext
                    }

                    next = videoCompressQueue.firstOrNull()
                }
                // The next video stays at the head of the queue while it compresses, so an
                // uploadVideo call arriving meanwhile only appends to the queue.
                next?.let { startCompressVideo(it) }
            }

        }
    }

    @MainThread
    internal fun startUploadBundle(
        bundle: ArrayList<UploadPack>,
        mid: Long,
        isOriginal: Boolean = false
    ) {
        // Only the uncompressed original path reports the progress callback from here. An empty
        // bundle reports failure and stops.
        if (isOriginal) uploadListener.onUploadProgress(mid, bundle.isNotEmpty())
        if (bundle.isEmpty()) return
        // The pack sizes are summed to give the denominator for the progress percentage.
        var total = 0L
        val iterator: Iterator<*> = bundle.iterator()
        while (iterator.hasNext()) {
            total += (iterator.next() as UploadPack).size
        }
        // The process is registered before submit so that progress and completion callbacks for
        // the mid find it.
        val process = UploadProcess(mid, total, 0)
        process.files.addAll(bundle)
        uploadingMap[mid] = process
        uploader.submit(Uploader.UploadBundle(mid, bundle))
    }

    /**
     * The search index status is written on an executor thread, not on the caller's thread.
     */
    private fun runInBackground(waiter: MediaWaiter, status: Int) {
        AsyncTaskExecutors.getUnboundedExecutor()
            .execute { updateSearchStatus(waiter, status) }
    }

    private fun updateSearchStatus(waiter: MediaWaiter, status: Int) {
        FtsHelper.updateStatus(waiter.qid.type, waiter.mid.hash, status)
    }

    /**
     * 将消息内容附加到发送参数中
     *
     * @param waiter 等待值对象，参见 [MediaWaiter]
     * @return 附加内容后的发送参数
     */
    private fun attachContent(
        waiter: MediaWaiter,
        content: PbMsg.MsgMessageContent
    ): SendExtra {
        // The waiter's own SendExtra is changed in place and returned, so the send uses the same
        // object the waiter holds.
        waiter.bundle.content = content
        return waiter.bundle
    }

    /**
     * 检查上传前的有效性
     *
     * @param payload 对应的上传内容
     * @return 结果
     */
    private fun prepareUpload(payload: Upload): Boolean {
        // The checks run in this order: file validity, an upload already in progress for the mid,
        // and the ApiDelegate.isReconnecting() result. Only after all of them pass is the mid
        // registered. Registering progressBus makes isUploading true, so a second call for the
        // same mid is rejected.
        return if (!validateFiles(payload)) {
            false
        } else if (isUploading(payload.mid)) {
            false
        } else if (!ApiDelegate.isReconnecting()) {
            // When ApiDelegate.isReconnecting() returns false, the upload is reported failed at
            // once and nothing is registered.
            notifyUploadFailed(payload.mid, payload.waiter)
            false
        } else {
            mediaWaiterList[payload.mid] = payload
            progressBus[payload.mid] = SoftReference(MutableLiveData<Int>())
            true
        }
    }

    @MainThread
    private fun validateFiles(upload: Upload): Boolean {
        val original = File(upload.original)
        // An upload of type 3 may be up to 2147483648 bytes (2 GiB); any other type is limited to
        // 104857600 bytes (100 MiB).
        val limit =
            if (upload.type == 3) 2147483648L else 104857600L

        if (!original.exists() || !original.isFile || !original.canRead() || original.length() > limit) {
            uploadListener.onUploadFailed(upload.mid)
            return false
        }
        // The extra path is optional. When it is empty, only the original file is checked;
        // otherwise it must also be a readable file of at most 100 MiB.
        if (isEmptyString(upload.extra)) return true
        val thumbnail = File(upload.extra)

        return if (!thumbnail.exists() || !thumbnail.isFile || !thumbnail.canRead() || thumbnail.length() > 104857600L) {
            uploadListener.onUploadFailed(upload.mid)
            false
        } else true
    }

    /**
     * 上传原图
     *
     * @param upload 上传参数 [Upload]
     */
    @MainThread
    fun uploadOriginal(upload: Upload) {
        if (!prepareUpload(upload)) return
        val file = File(upload.original)
        if (isEmptyString(upload.original) || !file.exists() || !file.isFile) return
        // notRename is set to true so that updateMediaMeta names meta.original after the local
        // file rather than the remote path.
        val originalFile: UploadPack = UploadPack(
            type = FileDataType.ORIGINAL,
            filePath = upload.original,
            size = file.length(),
            usage = upload.usageType,
            notRename = true
        )
        val bundle: ArrayList<UploadPack> = ArrayList()
        bundle.add(originalFile)
        startUploadBundle(bundle, upload.mid, true)
    }

    /**
     * 上传图片。图片会被压缩。
     *
     * @param upload 图片上传参数 [Upload]。
     */
    @MainThread
    fun uploadPicture(upload: Upload) {
        if (!prepareUpload(upload)) return
        startCompressPicture(upload)
    }

    /**
     * 上传视频
     *
     * @param payload 视频上传参数相关 [Upload]
     */
    @MainThread
    fun uploadVideo(payload: Upload) {
        if (!prepareUpload(payload)) return
        synchronized(videoCompressQueue) {
            // When the queue is not empty, a compression chain is already running and will pick up
            // this payload. Otherwise, this payload becomes the head and starts the chain.
            if (!videoCompressQueue.isEmpty()) {
                videoCompressQueue.add(payload)
            } else {
                videoCompressQueue.add(payload)
                startCompressVideo(payload)
            }
        }
    }

    /**
     * 从监听列表中移除对象。
     *
     * @param listener - 监听器对象
     */
    fun removeUploadListener(listener: MediaFileUploadListener) {
        tryLogOnly { listeners.remove(listener) }
    }

    fun isUploading(mid: Long): Boolean {
        // The mid counts as uploading from prepareUpload until its progress entry is removed.
        return progressBus.containsKey(mid)
    }

    /**
     * uploadCount counts distinct packs that have completed; the bundle is done when it equals
     * files.size. wroteSize grows with each progress callback.
     */
    private data class UploadProcess(
        val midHash: Long,
        val totalSize: Long,
        var wroteSize: Long,
        val files: ArrayList<UploadPack> = java.util.ArrayList(),
        var uploadCount: Int = 0
    )

    /**
     * 上传结果监听器
     *
     */
    internal class UploadListener : MediaFileUploadListener {
        @WorkerThread
        private fun getAbsolutePath(relativePath: String): String {
            // An empty path gives an empty string, and so does a file that BatFile does not
            // accept. Otherwise, the absolute path of the decoded file is returned.
            if (relativePath.isEmpty()) return ""
            val mediaFile = File(relativePath)
            return if (!BatFile.instance.isValidFile(mediaFile)) "" else FileApiUtil.getInstance()
                .getDecodedFile(mediaFile).absolutePath
        }


        /**
         * 该方法会更新 MsgMeta 中的媒体信息的远程路径。
         *
         * @param mid
         * @param bundle
         * @param uploader
         */
        private fun updateMediaMeta(
            mid: Long,
            bundle: List<UploadPack>,
            uploader: UploadListener
        ) {
            // This runs on an executor thread from onUploadSucceeded. When the waiter is gone,
            // because the mid failed or was cancelled, nothing is sent.
            val upload: Upload =
                mediaWaiterList[mid] ?: return
            runInBackground(upload.waiter, 1)
            val mediaMeta =
                upload.payload.message.mediaMeta ?: return
            val meta = mediaMeta.media ?: return

            // Each pack fills the meta by its type: ORIGINAL fills original and originalLocal,
            // SMALL fills thumb and thumbLocal, and any other type fills media and mediaLocal.
            for (item in bundle) {
                when (item.type) {
                    FileDataType.ORIGINAL -> {
                        val fileOld = File(item.filePath)
                        val fileNew = File(item.remotePath)
                        val size = item.size
                        val filePath: String = item.remotePath
                        // With notRename, the stored name comes from the local file; otherwise, it
                        // comes from the last segment of the remote path.
                        val fileName = if (item.notRename) fileOld.name else fileNew.name
                        meta.original = MetaFileInfo(
                            size = size,
                            url = filePath,
                            name = fileName
                        )

                        meta.originalLocal = MetaFileInfo(
                            size = item.size,
                            url = uploader.getAbsolutePath(
                                item.filePath
                            ),
                            name = fileOld.name
                        )
                    }
                    FileDataType.SMALL -> {
                        meta.thumb = item.remotePath
                        meta.thumbLocal = uploader.getAbsolutePath(item.filePath)
                    }
                    else -> {
                        meta.media = item.remotePath
                        meta.mediaLocal = uploader.getAbsolutePath(item.filePath)
                    }
                }
            }

            upload.payload.message.mediaMeta?.media = meta

            // 更新数据库相关数据。
            val isGroup =
                ConversationHelper.isGroupChat(upload.waiter.qid.type)
            var data = ""

            // Group and private chats each rewrite the msgMeta JSON of their conversation row. For
            // any other chat type, no table is updated, but the message is still built and sent.
            if (isGroup) {
                val table: ConversationGroupTable? = Dao.getConversationGroupDao()?.getByHash(upload.waiter.mid.hash)

                if (table != null) {
                    upload.payload.message.mediaMeta?.media?.thumb = meta.thumb
                    data = upload.payload.message.mediaMeta?.toJson() ?: ""
                    table.msgMeta = data
                    FtsHelper.updateGroupTable(upload.waiter.mid.hash, table)
                }
            } else if (ConversationHelper
                    .isPrivateChat(upload.waiter.qid.type)
            ) {
                val table: ConversationSingleTable? =
                    Dao.getConversationSingleDao()?.getByHash(upload.waiter.mid.hash)

                if (table != null) {
                    data = upload.payload.message.mediaMeta?.toJson() ?: ""
                    table.msgMeta = data
                    FtsHelper.updateSingleTable(upload.waiter.mid.hash, table)
                }
            }

            // A protobuf media info is built from the updated meta, carrying the remote media and
            // thumb paths, the original file info and the dimensions.
            val media = PbMeta.MsgMetaMediaInfo.newBuilder()
                .setMedia(meta.media)
                .setThumb(meta.thumb)
                .setSrc(ProtoConvert.toPbFileInfo(meta.original))
                .setWidth(meta.width)
                .setHeight(meta.height)
                .setDuration(meta.duration)

            /**
             * 如果是语音消息，则需要将语音消息的路径设置为原图路径。
             */
            if (ConversationHelper.isAudioType(upload.waiter.msgType)) {
                // For audio messages, the media field is set to the uploaded original's URL.
                media.media = media.src.url
                media.src = media.src
            }

            //更新meta和content
            val metaContent = PbMeta.MsgMetaContent.newBuilder(upload.waiter.meta)
            // The waiter's existing meta is copied with its media replaced, then serialized into
            // the content's mc field before the send.
            metaContent.media = media.build()

            val content =
                upload.waiter.content.toBuilder()
                    .setMc(metaContent.build().toByteString())
                    .build()
            val extra =
                attachContent(upload.waiter, content)

            ConversationMessageProcessor.getInstance()
                .sendMessage(extra)
        }

        /**
         * 可能有些外部需要监听上传结果，因此这里提供一个监听回调。
         * 但是由于整体监听流程跟上传回调中的功能逻辑混乱，这里对该方法进行标记说明，一定要在上传完成后调用回调，并且只调用一次。
         *
         * @param mid 消息 MID HASH [MidHash]。
         */
        @MainThread
        override fun onUploadStarted(mid: Long) {
            // Listeners are notified before the waiter lookup, so they also hear about mids that
            // were never registered.
            LogUtil.instance.logVerbose("==> onStartCompress. mid:$mid")
            for (it in listeners) {
                it.onUploadStarted(mid)
            }

            val upload: Upload =
                mediaWaiterList[mid] ?: return
            // State 3 is written both to the search index and to the message state.
            runInBackground(upload.waiter, 3)
            ConversationMessageProcessor.getInstance().updateMessageState(
                upload.waiter.qid.type,
                upload.waiter.qid.id,
                upload.waiter.mid.hash,
                3
            )
        }

        /**
         * 可能有些外部需要监听上传结果，因此这里提供一个监听回调。
         * 但是由于整体监听流程跟上传回调中的功能逻辑混乱，这里对该方法进行标记说明，一定要在上传完成后调用回调，并且只调用一次。
         *
         * @param mid 消息 MID HASH [MidHash]。
         * @param files 文件列表
         */
        @MainThread
        override fun onUploadSucceeded(
            mid: Long,
            files: List<UploadPack>
        ) {
            // Listeners are notified on the main thread. The meta update then runs on an executor
            // because it reads the database and files, and getAbsolutePath is marked
            // @WorkerThread.
            for (it in listeners) {
                it.onUploadSucceeded(mid, files)
            }
            // 上传成功，更新媒体信息。
            AsyncTaskExecutors.getUnboundedExecutor()
                .execute { updateMediaMeta(mid, files, this) }
        }

        /**
         * 可能有些外部需要监听上传结果，因此这里提供一个监听回调。
         * 但是由于整体监听流程跟上传回调中的功能逻辑混乱，这里对该方法进行标记说明，一定要在上传完成后调用回调，并且只调用一次。
         *
         * @param mid 消息 MID HASH [MidHash]。
         * @param success 结果
         */
        @MainThread
        override fun onUploadProgress(
            mid: Long,
            success: Boolean
        ) {
            LogUtil.instance.logVerbose("==> onCompressResult. mid:$mid, isSuccessful:$success")
            // A failed step drops the progress entry so isUploading becomes false. A successful
            // step keeps it until the bundle finishes.
            if (!success) progressBus.remove(mid)
            var state: Int
            // A successful step maps to state 5, and a failed one to state 4.
            state = if (success) {
                5
            } else {
                4
            }

            val upload: Upload =
                mediaWaiterList[mid] ?: return

            runInBackground(upload.waiter, state)

            for (it in listeners) {
                it.onUploadProgress(mid, success)
            }
            //不论成功失败，更新状态。
            ConversationMessageProcessor.getInstance().updateMessageState(
                upload.waiter.qid.type,
                upload.waiter.qid.id,
                upload.waiter.mid.hash,
                state
            )

            // Only a failure ends the mid here. After a success, the upload continues through
            // startUploadBundle.
            if (!success) {
                mediaWaiterList.remove(mid)
                updateMessageRecord(upload.waiter)
            }
        }

        /**
         * 可能有些外部需要监听上传结果，因此这里提供一个监听回调。
         * 但是由于整体监听流程跟上传回调中的功能逻辑混乱，这里对该方法进行标记说明，一定要在上传完成后调用回调，并且只调用一次。
         *
         * @param mid 消息 MID HASH [MidHash]。
         */
        @MainThread
        override fun onUploadFailed(mid: Long) {
            for (it in listeners) {
                it.onUploadFailed(mid)
            }

            val upload: Upload =
                mediaWaiterList[mid] ?: return
            // The waiter is removed before the state updates, so a repeated failure callback for
            // the same mid stops at the lookup above.
            mediaWaiterList.remove(mid)

            runInBackground(upload.waiter, 2)
            ConversationMessageProcessor.getInstance()
                .updateMessageState(
                    upload.waiter.qid.type,
                    upload.waiter.qid.id,
                    upload.waiter.mid.hash,
                    2
                )
            updateMessageRecord(upload.waiter)
        }
    }
}
