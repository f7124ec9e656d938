/*
 * Handles audio download events for conversation voice messages. When a download succeeds with a
 * file, a coroutine finds the message row by the task's hash key in the single-chat or group DAO,
 * chosen by the type decoded from the task's qid. It then writes the local path into the row and
 * its media meta JSON and refreshes the full-text index. A file with no matching row goes into an
 * in-memory cache under that hash. UI listeners for the qid hear of queued and finished downloads
 * unless the message processor reports it is running.
 */
package com.calnevio.base.message

import android.util.LongSparseArray
import com.blankj.utilcode.util.GsonUtils
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.IdUtils
import java.io.File

class ConversationAudioDownloadListenerImpl(
    private val coroutineTask: CoroutineTask,
    private val messageProcessor: ConversationMessageProcessor,
) : AudioFetcher.OnAudioDownListener {

    /**
     * Holds files whose message row was not found when their download finished, keyed by task
     * hash; putDoneFile writes to it while locking on this array.
     */
    private val doneCache by lazy {
        LongSparseArray<File>()
    }

    /**
     * 处理对应的语音消息文件
     */
    private suspend fun processDatabase(type: Int, file: File, task: AudioFetcher.AudioTask) {
        // Stays false when the DAO is null or no row has the hash, and then the file goes to
        // doneCache instead.
        var updated = false
        if (!ConversationHelper.isGroupChat(type)) {
            val database = Dao.getConversationSingleDao()
            val info = database?.getUnburnedByHash(task.key)
            if (info != null) {
                info.fileLocal = file.absolutePath
                // The meta JSON gets the same path plus the file size and name before the row is
                // passed to the index update.
                info.msgMeta = attachLocalMeta(file, info.msgMeta)
                FtsHelper.updateSingleIndex(info.key, info)
                updated = true
            }
        } else {
            val database = Dao.getConversationGroupDao()
            val info = database?.getByHashAsync(task.key)
            if (info != null) {
                info.fileLocal = file.absolutePath
                info.msgMeta = attachLocalMeta(file, info.msgMeta)
                FtsHelper.updateGroupIndex(info.key, info)
                updated = true
            }
        }
        if (!updated) {
            putDoneFile(task.key, file)
        }
    }

    /**
     * 将下载完成的文件临时放入文件缓存中
     */
    private fun putDoneFile(fileHash: Long, file: File) {
        synchronized(doneCache) {
            doneCache.put(fileHash, file)
        }
    }

    /**
     * Returns metaJson unchanged if parsing throws or yields null; if it parses but has no media,
     * the re-serialized meta comes back without local file info.
     */
    private fun attachLocalMeta(file: File, metaJson: String): String = try {
        GsonUtils.fromJson(metaJson, MediaMeta::class.java)?.apply {
            media?.let {
                it.originalLocal = MetaFileInfo(file.length(), file.absolutePath, file.name)
            }
        }?.toJson()
    } catch (e: Exception) {
        metaJson
    } ?: metaJson

    /**
     * file could be null
     */
    @Synchronized
    override fun onDownloadFinished(success: Boolean, task: AudioFetcher.AudioTask, file: File?) {
        // The decoded type picks single or group storage in processDatabase, and type with id
        // decide whether the finished callback fires.
        val qid = IdUtils.decodeQid(task.qid)
        LogUtil.logInfo("==> onAudioDownLoadEnd. success:$success, task:$task, file:$file")
        // A failed download or a null file skips storage but still reaches the UI notification
        // below, with a null path.
        if (success && file != null) {
            coroutineTask.run {
                processDatabase(qid.type, file, task)
            }
        }
        //处于后台状态则直接返回
        if (messageProcessor.isRunning()) return
        if (messageProcessor.canRecall(qid.type, qid.id)) {
            messageProcessor.getUiListeners(task.qid)?.forEach {
                it.onGroupNoticeChanged(success, task.key, file?.absolutePath)
            }
        }
    }

    /**
     * Unlike onDownloadFinished there is no canRecall check, so every listener for the qid gets
     * onMessageRead with the task key.
     */
    override fun onDownloadQueued(task: AudioFetcher.AudioTask) {
        //处于后台状态则直接返回
        if (messageProcessor.isRunning()) return
        messageProcessor.getUiListeners(task.qid)?.forEach {
            it.onMessageRead(task.key)
        }
    }

    override fun onDownloadProgress(task: AudioFetcher.AudioTask, progress: Int) {
        //TODO 音频下载进度，待支持
    }
}
