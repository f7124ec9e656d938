/*
 * Saves the media of selected messages to the device album. Files already on disk are saved at
 * once on a bounded executor. The rest are submitted to FileFetcher and saved when its
 * download-end callback arrives. Pending downloads live in a concurrent map keyed by message key;
 * it deduplicates requests, and the object unregisters as end listener once the map empties. Both
 * save paths share one stopwatch that limits the success or failure toast.
 */
package com.calnevio.conversation.conversation.impl

import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.FileUtils
import com.dorlarix.basic.bean.FileTask
import com.dorlarix.basic.ext.isNullOrEmptyText
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object ConversationSaveFileProcessor : FileFetcher.FileDownloadEndListener {

    /**
     * Shared by saveFiles and onFileDownloadEnded, so a batch save and a finished download fall
     * under the same toast window.
     */
    private val stopwatch: Stopwatch by lazy {
        Stopwatch(ConversationSaveFileProcessor::class.java.simpleName)
    }

    /**
     * Maps message key to its in-flight FileTask; entries are added in enqueueFile and removed
     * when the download ends.
     */
    private val tasks by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap<Long, FileTask>()
    }

    /**
     * Drops the message without a trace when the resolved URL is empty or its key is already
     * pending. An empty name falls back to the file name taken from the resolved URL.
     */
    private fun enqueueFile(
        type: Int,
        id: Long,
        msg: MessageContent,
        url: String,
        name: String,
        isOriginal: Boolean
    ) {
        val key = msg.key
        val resolvedUrl = FileApiUtil.resolvePathUrl(url)
        if (TextUtils.isEmpty(resolvedUrl)) {
            return
        }
        if (tasks.containsKey(key)) {
            // 文件已在队列中了
            return
        }
        val fName = if (name.isNotEmpty()) {
            name
        } else {
            FileApiUtil.getFileName(resolvedUrl)
        }
        val task = FileTask(type, id, resolvedUrl, fName, key, isOriginal)
        // Recorded before submission, so repeat calls for the same message see it as pending until
        // onFileDownloadEnded removes it.
        tasks[key] = task
        FileFetcher.submitTask(task)
    }

    /**
     * Only image and video MIME types are written to the album; other files are skipped. A
     * non-empty result from savePhotoOrVideoToAlbum counts as saved.
     */
    @WorkerThread
    private fun saveFiles(localFiles: List<Pair<Int, String>>) {
        val saveInfo = ArrayList<CharSequence>()
        localFiles.forEach {
            val file = File(it.second)
            val mimeType = FileFormatUtils.getMimeType(file.absolutePath)

            if (FileFormatUtils.isImageMimeType(mimeType) ||
                FileFormatUtils.isVideoMimeType(mimeType)
            ) {
                val saveResult = FileApiUtil.savePhotoOrVideoToAlbum(
                    UiUtil.getAppContext(),
                    FileFormatUtils.isImageMimeType(mimeType), file.absolutePath
                )
                if (!saveResult.isNullOrEmpty()) {
                    saveInfo.add(saveResult)
                }
            }

            // 3 秒内只提示一次
            val elapsed = stopwatch.elapsedTime
            // This check runs once per file. An elapsed reading of 1 to 2999 ms, e.g. 1500, skips
            // the toast. A reading of 0 or 3000 ms and up restarts the stopwatch and shows success
            // if any file so far was saved, else failure.
            if (elapsed in 1L until 3000L) {
                return@forEach
            }
            stopwatch.start()
            if (saveInfo.isNotEmpty()) {
                UiUtil.showToast(R.string.save_success)
            } else {
                UiUtil.showToast(R.string.save_failed)
            }
        }
    }

    override fun onFileDownloadEnded(isSuccess: Boolean, task: FileTask, file: File?) {
        // The key is removed before the emptiness check, so the listener is detached right after
        // the last pending download ends, whether it succeeded or not.
        tasks.remove(task.key)
        if (tasks.isEmpty()) {
            FileFetcher.removeEndListener(this)
        }
        // A failed download or a null file only clears its task; no toast is shown.
        if (isSuccess && file != null) {
            AsyncTaskExecutors.getBoundedExecutor().execute {
                // Starts empty, so an exception, a non-media type or an empty save result all lead
                // to the failure toast, unless throttled.
                var saveInfo: CharSequence? = ""
                try {
                    val mimeType = FileFormatUtils.getMimeType(file.absolutePath)
                    if (FileFormatUtils.isImageMimeType(mimeType) ||
                        FileFormatUtils.isVideoMimeType(mimeType)
                    ) {
                        saveInfo = FileApiUtil.savePhotoOrVideoToAlbum(
                            UiUtil.getAppContext(),
                            FileFormatUtils.isImageMimeType(mimeType), file.absolutePath
                        )
                    }
                } catch (e: Exception) {
                    LogUtil.e(e)
                } finally {
                    // 3 秒内只提示一次
                    val elapsed = stopwatch.elapsedTime
                    // Returns only from the executor lambda, using the same 1 to 2999 ms window as
                    // saveFiles.
                    if (elapsed in 1L until 3000L) {
                        return@execute
                    }
                    stopwatch.start()
                    if (saveInfo.isNullOrEmpty()) {
                        UiUtil.showToast(R.string.save_failed)
                    } else {
                        UiUtil.showToast(R.string.save_success)
                    }
                }
            }
        }
    }

    /**
     * Messages without media, or whose key is pending, are skipped. An existing original local
     * file is saved directly. If that path is set but missing, only the original URL is tried.
     * With no local path, the original URL, then an existing media-local file, then the media URL
     * are tried.
     */
    fun saveMessageFiles(type: Int, id: Long, msgList: List<MessageContent>) {
        // Registered before any task is submitted, so the end callback is in place when downloads
        // finish.
        FileFetcher.addEndListener(this)
        val localFiles = ArrayList<Pair<Int, String>>()
        msgList.forEach { msg ->
            val key = msg.key
            if (!tasks.containsKey(key)) {
                msg.mediaMeta?.media?.let { media ->
                    val local = media.originalLocal
                    val original = media.original
                    if (local != null && !local.url.isNullOrEmptyText()) {
                        if (FileUtils.isFileExists(File(local.url))) {
                            localFiles.add(Pair(msg.type, local.url))
                        } else if (original != null && !original.url.isNullOrEmptyText()) {
                            enqueueFile(type, id, msg, original.url, original.name, true)
                        }
                    } else if (original != null && !original.url.isNullOrEmptyText()) {
                        enqueueFile(type, id, msg, original.url, original.name, true)
                    } else if (media.mediaLocal.isNotEmpty() && FileUtils.isFileExists(media.mediaLocal)) {
                        localFiles.add(Pair(msg.type, media.mediaLocal))
                    } else if (media.media.isNotEmpty()) {
                        enqueueFile(type, id, msg, media.media, "", false)
                    }
                }
            }
        }
        // Local files are saved as one batch off the caller's thread, as saveFiles' WorkerThread
        // marking requires.
        if (localFiles.isNotEmpty()) {
            AsyncTaskExecutors.getBoundedExecutor().execute { saveFiles(localFiles) }
        }
    }
}
