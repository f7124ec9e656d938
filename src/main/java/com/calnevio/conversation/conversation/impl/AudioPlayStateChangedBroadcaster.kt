package com.calnevio.conversation.conversation.impl

import com.calnevio.base.bean.MessagePayload
import com.dorlarix.basic.utils.Qid

/**
 * 语音播放状态广播，通知所有已注册的监听器
 */
object AudioPlayStateChangedBroadcaster {

    interface AudioPlayStateChangedListener {

        /** 接收到播放状态变更的回调 */
        fun onPlayStateChanged(qid: Qid, payload: MessagePayload, isPlay: Boolean, isClicked: Boolean)

        /** 范围外清理的回调 */
        fun onPlaybackReset(qid: Qid)

    }

    /** 广播的监听器 */
    private val listeners: MutableList<AudioPlayStateChangedListener> by lazy {
        ArrayList()
    }

    /**
     * 添加接收到播放状态变更的回调
     *
     * @param listener AudioPlayStateChangedListener
     */
    fun addListener(listener: AudioPlayStateChangedListener) {
        // Adding a listener twice has no effect, so each one is called once per event.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * 通知播放状态变更
     *
     * @param qid Qid
     * @param payload MessagePayload 携带消息的payload对象
     * @param isPlay 是否正在播放
     * @param isClicked Boolean 是否是点击事件
     */
    fun notifyPlayStateChanged(qid: Qid, payload: MessagePayload, isPlay: Boolean, isClicked: Boolean) {
        // Callbacks run in registration order on the caller's thread. A callback must not add or
        // remove listeners, because the list is iterated directly.
        listeners.forEach {
            it.onPlayStateChanged(qid, payload, isPlay, isClicked)
        }
    }

    /**
     * 通知范围外清理
     *
     * @param qid Qid
     */
    fun notifyPlaybackReset(qid: Qid) {
        listeners.forEach {
            it.onPlaybackReset(qid)
        }
    }

    /**
     * 移除回调
     *
     * @param listener AudioPlayStateChangedListener
     */
    fun removeListener(listener: AudioPlayStateChangedListener) {
        listeners.remove(listener)
    }

}
