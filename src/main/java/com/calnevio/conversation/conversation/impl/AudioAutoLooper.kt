/*
 * Drives continuous auto-play of voice messages received from others in one conversation. It
 * listens for broadcast play-state events and ignores any whose qid does not match its
 * conversation type and id. It keeps currentPlayingId up to date. When the user starts an unread
 * received voice, it gathers the keys of the following unread received voices that are on screen
 * into waitPlayAudios. When a playback finishes by itself, playNextAudio marks the next payload as
 * playing in the shared records list and refreshes that adapter row. Indices into records are used
 * directly as adapter positions, so the list and the adapter must stay in step.
 */
package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper

/**
 * 语音自动连续播放控制器
 * @constructor
 *
 * @param conversationType 会话类型
 * @param conversationId 会话ID
 * @param records 记录
 * @param layoutManager 会话适配器的布局管理器
 * @param adapter 会话适配器
 */
class AudioAutoLooper(
    private val conversationType: Int,
    private val conversationId: Long,
    private val records: MutableList<MessagePayload>,
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<*>,
) : AudioPlayStateChangedBroadcaster.AudioPlayStateChangedListener {

    private val tag = AudioAutoLooper::class.java.simpleName

    /**
     * 等待播放的语音
     */
    private val waitPlayAudios: ArrayList<Long> by lazy { ArrayList() }

    /**
     * 当前正在播放的语音ID
     */
    var currentPlayingId = 0L
        /**
         * Readable from outside but changed only here. A value of 0 means nothing is playing.
         */
        private set

    /**
     * 接收到播放状态变更的回调
     * @param qid Qid
     * @param payload MessagePayload 携带消息的payload对象
     * @param isPlay 是否正在播放
     * @param isClicked 是否是点击播放按钮触发的
     */
    override fun onPlayStateChanged(
        qid: Qid,
        payload: MessagePayload,
        isPlay: Boolean,
        isClicked: Boolean
    ) {
        // Events from any other conversation are dropped before the state is touched.
        if (!qid.matches(conversationType, conversationId)) return
        LogUtil.instance.logInfo("==> $tag. onChanged. isPlay:$isPlay, isClicked:$isClicked")
        val isSelf = ConversationHelper.instance.isSelf(payload.message.uid)
        // 自己的语音：清理待播放列表，只记录当前播放的ID
        if (isSelf) {
            LogUtil.instance.logWarn("==> $tag. 是自己")
            cleanUpWaitPlayAudios()
            // Playing your own voice never chains into auto-play. Only the playing key is
            // recorded, or 0 when it stops.
            currentPlayingId = if (isPlay) payload.message.key else 0
            return
        }
        // 不是自己的语音
        if (isClicked) {
            if (isPlay) {
                // 播放
                if (payload.message.key == currentPlayingId) return
                LogUtil.instance.logInfo("==> $tag. 不是自己，且不是同一个Item。")
                // 不是自己的语音，且目标语音和正在播放的语音不是同一个Item，看看点击的这条语音是否之前播放过，如果没播放过，就收集后面的语音
                // 尝试更新正在播放的Item的状态
                val playingIndex = records.indexOfLast {
                    it.message.key == currentPlayingId
                }
                // Clears the playing flag on the previously playing row, if it is still in
                // records, before the new key takes over.
                if (records.isIndexValidFor(playingIndex)) {
                    // 更新正在播放
                    records[playingIndex].isPlaying = false
                    adapter.notifyItemChanged(playingIndex)
                }
                currentPlayingId = payload.message.key

                // 为自动连续播放做准备
                cleanUpWaitPlayAudios()
                LogUtil.instance.logInfo("==> $tag. 这条语音之前有没有播放过：${payload.message.isRecordRead}")
                // A clicked voice that was already read leaves the queue empty. When it finishes,
                // playNextAudio therefore returns at once.
                if (payload.message.isRecordRead) {
                    // 点击播放的语音之前播放过了，就不再自动播放后面的语音了
                    return
                }
                collectWaitPlayAudios(payload.message.key)
            } else {
                // 停止播放
                cleanUpWaitPlayAudios()
                currentPlayingId = 0
            }
        } else {
            // 播放完成
            if (isPlay) return
            if (payload.message.key == currentPlayingId) {
                // 是正在播放的音频播放完成
                waitPlayAudios.remove(payload.message.key)
                // 播放完成，播放下一条音频
                playNextAudio()
            } else {
                // 不是正在播放的音频
                ConversationAudioPlayer.stopAndRelease()
                cleanUpWaitPlayAudios()
            }
        }
    }

    /**
     * 范围外清理：重置正在播放的语音的状态
     * @param qid Qid
     */
    override fun onPlaybackReset(qid: Qid) {
        if (!qid.matches(conversationType, conversationId)) return
        // Nothing is done unless some row is flagged as playing and a current key is known.
        val hasPlaying = records.any { it.isPlaying }
        if (!hasPlaying) return
        if (currentPlayingId == 0L) return
        val playingIndex = records.indexOfLast { it.message.key == currentPlayingId }
        if (playingIndex !in records.indices) return
        // 更新状态
        records[playingIndex].isPlaying = false
        adapter.notifyItemChanged(playingIndex)
    }

    /**
     * 根据消息唯一键，获取消息在列表中的索引
     * @param key Long
     */
    @MainThread
    private fun findPayloadIndex(key: Long): Int {
        // Scans from the end, which matches the indexOfLast lookups used elsewhere. It returns -1
        // when the key is not found.
        for (i in records.indices.reversed()) {
            if (records[i].message.key == key) {
                return i
            }
        }
        return -1
    }

    /**
     * 自动连续播放收集待播放的音频
     *
     * @param audioKey Long 音频的ClientMessageKey
     */
    @MainThread
    private fun collectWaitPlayAudios(audioKey: Long) {
        LogUtil.instance.logInfo("==> $tag. 寻找等待自动播放的语音。")
        val recordIndex = findPayloadIndex(audioKey)
        if (recordIndex !in records.indices) return
        val nextPosition = recordIndex + 1
        // 下一项已超出可见范围时不收集
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Nothing is gathered past the last visible row. For example, a record at index 10 with
        // last visible 10 gives nextPosition 11, which is greater than 10, so no later voice is
        // queued.
        if (nextPosition > lastVisiblePosition) return
        // 清理上一次收集的列表，开始新一轮收集
        cleanUpWaitPlayAudios()
        // Messages that are not voice, and your own voices, are skipped. The first already-read
        // received voice ends the run, so only a contiguous stretch of unread voices is queued.
        for (i in nextPosition.rangeTo(lastVisiblePosition)) {
            // 找到下一个未阅读的语音
            if (i !in records.indices) continue
            val findOne = records[i]
            // 类型 4 为语音消息
            if (findOne.message.type == 4
                && !ConversationHelper.instance.isSelf(findOne.message.uid)
            ) {
                if (findOne.message.isRecordRead) break
                waitPlayAudios.add(findOne.message.key)
            }
        }
        if (waitPlayAudios.isNotEmpty()) waitPlayAudios.add(0, audioKey)
        LogUtil.instance.logInfo("==> $tag. 等待自动播放的语音一共有${waitPlayAudios.size}条。")
    }

    /**
     * 清理等待自动播放的音频
     */
    fun cleanUpWaitPlayAudios() {
        LogUtil.instance.logWarn("==> $tag. cleanUpWaitPlayAudios()")
        waitPlayAudios.clear()
    }

    /**
     * 播放下一条语音
     */
    @MainThread
    private fun playNextAudio() {
        LogUtil.instance.logInfo("==> $tag. 自动播放下一条语音。")
        if (waitPlayAudios.isEmpty()) return
        val playMessageKey = waitPlayAudios.last()
        val messageIndex = findPayloadIndex(playMessageKey)
        // Each cancel condition below clears the queue and resets currentPlayingId to 0: the key
        // is gone, the row is off screen, or the voice is already read.
        if (!records.isIndexValidFor(messageIndex)) {
            cleanUpWaitPlayAudios()
            currentPlayingId = 0
            return
        }
        // 取消自动播放条件
        if (messageIndex > layoutManager.findLastVisibleItemPosition()) {
            cleanUpWaitPlayAudios()
            currentPlayingId = 0
            return
        }
        val payload = records[messageIndex]
        if (payload.message.isRecordRead) {
            cleanUpWaitPlayAudios()
            currentPlayingId = 0
            return
        }
        // 开始播放
        val path = ConversationHelper.instance.getLocalMediaPath(payload)
        // When there is no local file, a download is enqueued unless one already exists for this
        // key. The row is marked as downloading, and the queue is cleared, which ends the chain.
        if (path.isEmptyString()) {
            // 音频还没下载，加入下载任务
            LogUtil.instance.logInfo("==> $tag. 文件未下载。")
            if (!AudioFetcher.instance.hasTask(payload.message.key)) {
                val url = ConversationHelper.instance.getMediaRemoteUrl(payload)
                // When there is no remote URL, the method returns without marking the payload and
                // without clearing the queue.
                if (url.isEmptyString()) return
                val task = AudioFetcher.AudioTask(
                    url,
                    "",
                    Qid.calcChecksum(payload.conversationType, payload.conversationId),
                    payload.message.key
                )
                AudioFetcher.instance.enqueue(task, SpUserHelper.instance.uid)
            }
            payload.isDownloading = true
            payload.isPlaying = false
            cleanUpWaitPlayAudios()
        } else {
            LogUtil.instance.logInfo("==> $tag. 开始播放。")
            // 开始播放
            payload.isPlaying = true
            currentPlayingId = payload.message.key
            adapter.notifyItemChanged(messageIndex)
        }
    }

    /**
     * 滚出屏幕之前，结束播放
     */
    fun stopPlayingItem() {
        // Values of 0 or below mean nothing is playing. currentPlayingId itself is left as it is;
        // only the row flag is cleared.
        if (currentPlayingId <= 0L) return
        val index = findPayloadIndex(currentPlayingId)
        if (index !in records.indices) return
        // 更新播放状态
        records[index].isPlaying = false
        adapter.notifyItemChanged(index)
    }

}
