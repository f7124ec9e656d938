/*
 * Turns picture, video and original-file requests into lists of UploadPack entries and hands them
 * to FileUploader one task after another, relaying each stage to the registered
 * MediaFileUploadListener instances. A request first passes the size and readability check and is
 * recorded in mediaWaiterList. It is then compressed in the background and reaches enqueueUpload
 * with its pack list; videos are compressed one after another through videoCompressQueue unless
 * marked original. enqueueUpload records the task in uploadingMap and appends it to uploadQueue,
 * dispatching at once only when the map was empty. FileUploader's onStart and onFailure callbacks
 * then close the running task and poll the next queued one, so an empty uploadingMap marks the
 * uploader as idle.
 */
package com.calnevio.base.batch

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.annotation.MainThread

import com.calnevio.base.message.upload.FileDataType
import com.calnevio.base.message.upload.FileUploader
import com.calnevio.base.message.upload.MediaFileUploadListener
import com.calnevio.base.message.upload.UploadPack
import com.calnevio.base.message.upload.compressor.FFmpegProcessor
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.compressor.Compressor
import com.dorlarix.basic.compressor.constraint.addFormatConstraint
import com.dorlarix.basic.compressor.constraint.addQualityConstraint
import com.dorlarix.basic.compressor.constraint.addResolutionConstraint
import com.dorlarix.basic.compressor.constraint.addSizeConstraint
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.FileApiUtil

import java.io.File
import java.util.LinkedList
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Acts both as the request entry point and as FileUploader's listener, so the same instance must
 * receive the uploads it dispatched for its bookkeeping to close tasks.
 */
class BatchMediaUploader : BatchMediaUpload, MediaFileUploadListener,
    FileUploader.UploadListener {

    /**
     * A Vector, so listeners can be added or removed while callbacks from background threads
     * iterate a copy of it.
     */
    private val listeners by lazy { Vector<MediaFileUploadListener>() }
    /**
     * Requests accepted for upload, keyed by mid; onUploadProgress only reaches listeners while a
     * mid is present here, and failure or cancel removes it.
     */
    private val mediaWaiterList by lazy { ConcurrentHashMap<Long, BatchUpload>() }
    /**
     * Videos waiting for compression; the head element is the one currently compressing and is
     * removed only after its compression ends.
     */
    private val videoCompressQueue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Vector<BatchUpload>() }
    /**
     * Holds every enqueued task, both the one handed to FileUploader and those still waiting in
     * uploadQueue, keyed by mid.
     */
    private val uploadingMap by lazy { ConcurrentHashMap<Long, UploadProcess>() }
    // Task wait queue
    private val uploadQueue by lazy { LinkedList<QueueContent>() }

    /**
     * Registering here means FileUploader callbacks reach onStart and onFailure from construction
     * on.
     */
    init {
        FileUploader.setUploadListener(this)
    }

    fun addUploadListener(listener: MediaFileUploadListener) {
        // Duplicate registrations are ignored, so a listener is notified once per event.
        if (listeners.contains(listener)) {
            return
        }

        listeners.add(listener)
    }

    /**
     * Each onStart call for a mid counts as one finished pack, and the task is done when the count
     * equals the pack count; for example, [SMALL, COMPRESS, ORIGINAL] needs three calls. Calls for
     * mids no longer in uploadingMap are ignored.
     */
    override fun onStart(mid: Long, uploadPack: UploadPack) {
        val uploadProcess = uploadingMap[mid] ?: return

        // Copy the remote path to the matching file
        uploadProcess.files.forEach {
            // Matching is by type only, so when a list holds two COMPRESS packs (the GIF case),
            // both receive the remote path of each COMPRESS callback.
            if (uploadPack.type == it.type) {
                it.remotePath = uploadPack.remotePath
            }
        }
        // Plus 1 for upload count
        uploadProcess.uploadCount++

        if (uploadProcess.uploadCount == uploadProcess.files.size) {
            LogUtil.logInfo("==> Upload task done. unique:$mid")
            uploadingMap.remove(mid)
            onUploadSucceeded(mid, uploadProcess.files)
            dispatchNextQueued()
        }
    }

    /**
     * Byte progress is ignored; UploadProcess.wroteSize keeps its initial 0.
     */
    override fun onProgress(mid: Long, uploadPack: UploadPack, wroteSize: Long, totalSize: Long) {
    }

    /**
     * One failing pack fails the whole task; the `?: return` drops later failures of sibling
     * packs, so listeners hear of the failure once and only one next task is dispatched.
     */
    override fun onFailure(mid: Long, uploadPack: UploadPack) {
        uploadingMap.remove(mid) ?: return
        onUploadFailed(mid)
        dispatchNextQueued()
    }

    @MainThread
    private fun isUploadable(upload: BatchUpload, type: Int): Boolean {
        val file = File(upload.original)
        // Type 1 (video) allows 2 * 1024 * 1024 * 1024L = 2147483648 bytes; the Int part 2097152
        // is widened by the Long 1024, so nothing overflows. Other types allow 100 * 1024 * 1024L
        // = 104857600 bytes.
        val limit = when (type) {
            1 -> 2 * 1024 * 1024 * 1024.toLong()
            else -> 100 * 1024 * 1024.toLong()
        }
        if (!file.exists() || !file.isFile || !file.canRead() || file.length() > limit) {
            // At this point the mid is not yet in mediaWaiterList, so only the listeners are
            // notified.
            onUploadFailed(upload.mid)
            return false
        }
        // The extra path is optional; when given, it must pass the same checks and limit as the
        // original.
        if (upload.extra.isEmptyString()) {
            return true
        }
        val audioFile = File(upload.extra)
        return if (!audioFile.exists() || !audioFile.isFile || !audioFile.canRead() || audioFile.length() > limit) {
            onUploadFailed(upload.mid)
            false
        } else true
    }

    /**
     * Start the next queue
     * */
    private fun dispatchNextQueued() {
        if (uploadQueue.isEmpty()) return

        val content = uploadQueue.poll() ?: return

        content.files.forEach {
            FileUploader.uploadFile(content.midHash, it)
        }
    }

    /**
     * Upload the original file without compression
     * */
    fun uploadOriginal(upload: BatchUpload) {
        // Type 2 falls to the 100 MiB limit. Unlike pictures and videos, no onUploadStarted is
        // sent for this path.
        if (!isUploadable(upload, 2)) { return }
        if (isUploading(upload.mid)) { return }
        // Work continues only when ApiDelegate.isReconnecting() returns true; otherwise listeners
        // get onUploadFailed.
        if (!ApiDelegate.isReconnecting()) {
            failUpload(upload.mid)
            return
        }

        // Recorded before enqueueing so the progress notification from enqueueUpload passes the
        // mediaWaiterList gate.
        mediaWaiterList[upload.mid] = upload

        val file = File(upload.original)
        if (upload.original.isEmptyString() || !file.exists() || !file.isFile) {
            return
        }

        val files: ArrayList<UploadPack> =
            arrayListOf(
                UploadPack(
                    FileDataType.ORIGINAL,
                    upload.original,
                    file.length(),
                    upload.usageType,
                    notRename = true
                )
            )

        // No compression step reports a result here, so notifyProgress makes enqueueUpload send
        // onUploadProgress(mid, true).
        enqueueUpload(files, upload.mid, true)
    }

    /**
     * Send pictures
     * */
    fun uploadPicture(upload: BatchUpload) {
        if (!isUploadable(upload, 0)) { return }

        if (isUploading(upload.mid)) {
            return
        }
        if (!ApiDelegate.isReconnecting()) {
            failUpload(upload.mid)
            return
        }
        mediaWaiterList[upload.mid] = upload

        startCompressPicture(upload)
    }

    /**
     * Send video
     * */
    fun uploadVideo(upload: BatchUpload) {
        if (!isUploadable(upload, 1)) { return }

        if (isUploading(upload.mid)) {
            return
        }
        if (!ApiDelegate.isReconnecting()) {
            failUpload(upload.mid)
            return
        }

        mediaWaiterList[upload.mid] = upload

        // Original videos skip the compression queue
        if (upload.isOriginal) {
            startCompressVideo(upload)
            return
        }

        // The queue is not empty, it means that there is other video that is compressing, wait for the end
        if (videoCompressQueue.isEmpty()) {
            videoCompressQueue.add(upload)
            startCompressVideo(upload)
        } else {
            videoCompressQueue.add(upload)
        }
    }

    private fun startCompressVideo(upload: BatchUpload) {
        onUploadStarted(upload.mid)

        // Compression runs on an IO coroutine, and enqueueUpload is switched back to
        // Dispatchers.Main because it is main-thread only.
        CoroutineTaskHelper.runIoThread {
            val files = arrayListOf<UploadPack>()

            val context = BatApplication.app

            val compressAudio = File(upload.extra)
            // The extra file becomes the SMALL pack after Compressor.compress; if it is missing,
            // the list holds only the video pack.
            if (compressAudio.exists() && compressAudio.isFile) {
                // 1. Compress the extra file into the small file
                val compressedAudio =
                    Compressor.compress(BatApplication.app, File(upload.extra), null)
                if (compressedAudio.exists() && compressedAudio.isFile) {
                    val batAudio = FileApiUtil.getBatFile(compressedAudio)
                    files.add(
                        UploadPack(
                            FileDataType.SMALL,
                            batAudio.absolutePath,
                            batAudio.length(),
                            upload.usageType
                        )
                    )
                }
            }

            val oriVideo = File(upload.original)

            // 2. Compress videos
            val videoPath = FileApiUtil.getCreatedVideoDirPathForCompress(context)
            // A null size passes 0 for width and height.
            val videoCompressed = FFmpegProcessor().compressVideo(
                upload.original,
                videoPath,
                upload.isOriginal,
                upload.size?.width ?: 0,
                upload.size?.height ?: 0
            )

            if (videoCompressed) {
                val compressedVideo = File(videoPath)

                LogUtil.logVerbose(
                    "==>file comPro Original:${FileApiUtil.getFormatSize(oriVideo.length())}, " +
                            "Compress:${FileApiUtil.getFormatSize(compressedVideo.length())}"
                )

                // Video compression succeeded, compressed video larger than original video, original video selected
                if (!compressedVideo.exists() || !compressedVideo.isFile || compressedVideo.length() >= oriVideo.length()) {

                    if (oriVideo.exists() && oriVideo.isFile) {
                        files.add(
                            UploadPack(
                                FileDataType.COMPRESS,
                                upload.original,
                                oriVideo.length(),
                                upload.usageType
                            )
                        )
                    }
                } else { // Video compression succeeded
                    files.add(
                        UploadPack(
                            FileDataType.COMPRESS,
                            videoPath,
                            compressedVideo.length(),
                            upload.usageType
                        )
                    )
                }
            } else {
                // If the video fails to compress, use the original video
                if (oriVideo.exists() && oriVideo.isFile) {
                    files.add(
                        UploadPack(
                            FileDataType.COMPRESS,
                            upload.original,
                            oriVideo.length(),
                            upload.usageType
                        )
                    )
                }
            }

            // Removed before the emptiness check below, so a queue holding only this video ends
            // the chain here.
            videoCompressQueue.remove(upload)

            withContext(Dispatchers.Main) {
                // Upload all files
                enqueueUpload(files, upload.mid)
            }

            if (upload.isOriginal || videoCompressQueue.isEmpty()) {
                return@runIoThread
            }

            // Waits 2000 ms before compressing the next queued video.
            delay(2000)

            withContext(Dispatchers.Main) { // start next
                // The next video stays at the head of the queue while it compresses.
                startCompressVideo(videoCompressQueue[0])
            }
        }
    }

    override fun onUploadStarted(mid: Long) {
        LogUtil.logVerbose("==> onStartCompress. mid:$mid")

        // Iterating a copy lets a listener add or remove listeners during its callback.
        ArrayList(listeners).forEach { it.onUploadStarted(mid) }
    }

    @MainThread
    private fun failUpload(mid: Long) {
        ArrayList(listeners).forEach { it.onUploadFailed(mid) }
        mediaWaiterList.remove(mid)
    }

    override fun onUploadFailed(mid: Long) {
        LogUtil.logError("==> onUploadFailure. mid:$mid")
        ArrayList(listeners).forEach {
            it.onUploadFailed(mid)
        }
        if (mediaWaiterList[mid] == null) {
            return
        }

        mediaWaiterList.remove(mid)
    }

    /**
     * Only notifies listeners; the mid stays in mediaWaiterList.
     */
    override fun onUploadSucceeded(mid: Long, files: List<UploadPack>) {
        ArrayList(listeners).forEach { it.onUploadSucceeded(mid, files) }
    }

    // Compress the picture, then upload the resulting files
    private fun startCompressPicture(upload: BatchUpload) {
        onUploadStarted(upload.mid)

        // The first block builds the pack list and returns it; the second receives that list and
        // enqueues it.
        SimpleAsyncTask.runSuspend(
            {
                val files = arrayListOf<UploadPack>()

                try {
                    // Gif pictures are not compressed into a small file
                    val isGif = FileApiUtil.isGifUrl(upload.original)
                    // 1. Perform normal compression
                    val compressedPic =
                        Compressor.compress(BatApplication.app, File(upload.original), null)

                    // A non-zero angle rotates the normally compressed file, not the original,
                    // about its centre.
                    var fileOri = // Set picture rotation angle
                        if (upload.rotationAngle != 0) {
                            val bitmapOri = BitmapFactory.decodeFile(compressedPic.absolutePath)
                            val matrix = android.graphics.Matrix()
                            matrix.setRotate(
                                upload.rotationAngle.toFloat(),
                                bitmapOri.width / 2f,
                                bitmapOri.height / 2f
                            )

                            val rotatedBitmap = android.graphics.Bitmap.createBitmap(
                                bitmapOri, 0, 0,
                                bitmapOri.width, bitmapOri.height, matrix, true
                            )
                            bitmapOri.recycle()
                            // The rotated copy is saved to the picture directory. The unrotated
                            // file is deleted once that save succeeds.
                            val batFile =
                                FileApiUtil.saveBitmapToPictureDir(BatApplication.app, rotatedBitmap) ?: ""
                            // If saving returns null or an empty path, the unrotated compressed
                            // file is kept and not deleted.
                            if (batFile.isEmptyString()) compressedPic else File(batFile).also { compressedPic.delete() }
                        } else {
                            compressedPic
                        }
                    // The SMALL pack is compressed from upload.original, so the rotation above is
                    // not applied to it.
                    if (!isGif) { // Gif file does not support compressing
                        //  Compress small files
                        val compressedSmall = Compressor.compress(
                            BatApplication.app,
                            File(upload.original),
                            null
                        ) {
                            // The picture is limited to 320x320, quality 10, JPEG format, and a
                            // size constraint of 1024.
                            addResolutionConstraint(320, 320)
                            addQualityConstraint(10)  // combine with compressFormat and size
                            addFormatConstraint(Bitmap.CompressFormat.JPEG)
                            addSizeConstraint(1024)
                        }

                        if (compressedSmall.exists() && compressedSmall.isFile) {
                            val batFile = FileApiUtil.getBatFile(compressedSmall)
                            files.add(
                                UploadPack(
                                    FileDataType.SMALL,
                                    batFile.absolutePath,
                                    batFile.length(),
                                    upload.usageType
                                )
                            )
                        }
                    }

                    //  Add the compressed picture
                    if (fileOri.exists() && fileOri.isFile) {
                        val batFile = FileApiUtil.getBatFile(fileOri)
                        files.add(
                            UploadPack(
                                FileDataType.COMPRESS,
                                batFile.absolutePath,
                                batFile.length(),
                                upload.usageType
                            )
                        )
                    }

                    //  gif pictures, directly add to file list
                    if (isGif) {
                        val gifFile = FileApiUtil.getBatFile(File(upload.original))
                        files.add(
                            UploadPack(
                                FileDataType.COMPRESS,
                                gifFile.absolutePath,
                                gifFile.length(),
                                upload.usageType
                            )
                        )
                    } else if (upload.isOriginal) { //  Add the original picture
                        val originalFile = FileApiUtil.getBatFile(File(upload.original))
                        files.add(
                            UploadPack(
                                FileDataType.ORIGINAL,
                                originalFile.absolutePath,
                                originalFile.length(),
                                upload.usageType
                            )
                        )

                        LogUtil.logInfo("==> 添加原图")
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.logError("==> File path:${upload.original}")
                    LogUtil.logDebugThrowable(e)

                    UiUtil.postTask {
                        onUploadProgress(upload.mid, false)
                    }
                }

                return@runSuspend files
            },
            {
                // Upload all files
                enqueueUpload(it, upload.mid)
            }
        )
    }

    /**
     * Also true for tasks still waiting in uploadQueue, which blocks a second request for the same
     * mid.
     */
    fun isUploading(mid: Long) = uploadingMap.containsKey(mid)

    @MainThread
    internal fun enqueueUpload(files: ArrayList<UploadPack>, mid: Long, notifyProgress: Boolean = false) {
        // Update progress
        if (notifyProgress) {
            // Reports true when there is something to upload and false when the list is empty.
            onUploadProgress(mid, files.isNotEmpty())
        }
        if (files.isEmpty()) {
            onUploadFailed(mid)
            return
        }
        // totalSize is stored on UploadProcess but not read elsewhere in this class.
        val totalSize = files.sumOf { it.size }

        // Create a new occupied progress
        val process = UploadProcess(mid, totalSize, 0).apply {
            this.files.addAll(files)
        }

        // Read before the put below. Only the first task added to an idle uploader dispatches
        // right away; later tasks start from onStart, onFailure or cancelUpload.
        val isGoUp = uploadingMap.isEmpty()
        // Save the loading progress or send it directly when there is no task
        uploadingMap.put(mid, process)
        // Put in wait queue
        uploadQueue.offer(QueueContent(files, mid))

        //  When there is no task, execute the next task directly
        if (isGoUp) {
            dispatchNextQueued()
        }
    }

    /**
     * Dropped once the mid has failed or been cancelled, because those paths remove it from
     * mediaWaiterList.
     */
    override fun onUploadProgress(mid: Long, isSuccessful: Boolean) {
        LogUtil.logVerbose("==> onCompressResult. mid:$mid, isSuccessful:$isSuccessful")

        if (mediaWaiterList[mid] == null) {
            return
        }

        ArrayList(listeners).forEach {
            it.onUploadProgress(mid, isSuccessful)
        }
    }

    fun removeUploadListener(listener: MediaFileUploadListener) {
        // Any exception from removal is logged rather than thrown.
        tryLogOnly {
            listeners.remove(listener)
        }
    }

    /**
     * A dispatched task is in uploadingMap but no longer in uploadQueue, so only its cancel frees
     * the slot and starts the next task. Cancelling a task still waiting (present in both) removes
     * it without dispatching.
     */
    fun cancelUpload(mid: Long) {
        FileUploader.cancelUpload(mid)

        val wasRunning = uploadingMap.remove(mid) != null && uploadQueue.none { it.midHash == mid }
        uploadQueue.removeAll { it.midHash == mid }
        mediaWaiterList.remove(mid)
        if (wasRunning) {
            dispatchNextQueued()
        }
    }

    /**
     * uploadCount against files.size decides completion in onStart; wroteSize is never advanced.
     */
    private data class UploadProcess(
        val midHash: Long,
        val totalSize: Long,
        var wroteSize: Long,
        val files: ArrayList<UploadPack> = arrayListOf(),
        var uploadCount: Int = 0
    )

    /**
     * One dispatch unit: dispatchNextQueued uploads each of these files under midHash.
     */
    private data class QueueContent(
        val files: java.util.ArrayList<UploadPack>,
        val midHash: Long
    )
}
