package com.fennenex.lib_ganghood.widget.audio

import android.net.Uri

import java.io.File

/**
 * 音频播放器接口
 *
 */
interface INAudioPlayer {

    /**
     * 音频播放器事件回调
     *
     */
    interface OnAudioPlayerEventListener {

        /**
         * 播放开始时回调
         */
        fun onPlaybackStarted()

        /**
         * 暂停播放时回调
         *
         * @param progress 已播放进度
         */
        fun onPaused(progress: Progress)

        /**
         * 播放结束时回调
         */
        fun onPlaybackStopped()

        /**
         * 指定播放进度回调
         *
         * @param progress 播放进度
         */
        fun onSeeked(progress: Progress)

        /**
         * 播放时进度回调
         *
         * @param progress 播放进度
         */
        fun onProgress(progress: Progress)

        /**
         * 播放发生异常时回调
         */
        fun onError(code: Int, error: Throwable?)
    }

    /**
     * 播放进度
     *
     * @param progress 进度比
     * @param currentMills 当前进度的毫秒数
     */
    data class Progress(val progress: Float, val currentMills: Long)

    /**
     * The values 1 to 5 are shared by playback modes and error codes. onError receives MODE_ERROR
     * for player failures and MODE_FOCUS_FAILED when audio focus is denied, so a listener can tell
     * the two cases apart by the code alone.
     */
    companion object {
        /**
         * 正常播放
         */
        const val MODE_NORMAL = 1

        /**
         * 听筒播放
         */
        const val MODE_EARPIECE = 2

        /**
         * 播放错误
         */
        const val MODE_ERROR = 3

        /**
         * 未能获取音频焦点
         */
        const val MODE_FOCUS_FAILED = 4

        /**
         * 其他错误
         */
        const val MODE_OTHER = 5
    }

    /**
     * 根据音频文件[file]创建播放源
     *
     * @param file 音频文件
     */
    fun setSourceFile(file: File)

    /**
     * 根据Uri创建播放源
     *
     * @param uri Uri
     */
    fun setSource(uri: Uri)

    /**
     * 指定播放进度
     *
     * @param mills 播放位置的毫秒数，小于0时从当前位置继续播放
     */
    fun seekAndPlay(mills: Long)

    /**
     * 继续从上次暂停位置继续播放
     */
    fun playFrom(mills: Long)

    /**
     * 获取当前播放进度
     *
     * @return 播放进度 [Progress]
     */
    fun getProgress(): Progress

    /**
     * 播放是否正在继续
     *
     * @return true=正在播放中 false=未播放
     */
    fun isPlaying(): Boolean

    /**
     * 设置是否只使用听筒播放
     */
    fun setEarpieceOnly(onlyEarpiece: Boolean)

    /**
     * 设置是否在播放过程中自动切换播放设备
     */
    fun setAutoChange(autoChange: Boolean)

    /**
     * 设置音频模式
     */
    fun setAudioMode(audioMode: Int)

    /**
     * 设置音频播放事件监听器
     */
    fun setAudioPlayerEventListener(eventListener: OnAudioPlayerEventListener)

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 释放播放器资源
     */
    fun release()

    /**
     * 停止播放
     */
    fun stop()
}
