/*
 * Wraps a lazily built CompositeAudioPlayer and forwards every IAudioPlayer call to it. It keeps
 * its own reference to the event listener so that completion can be signalled without playback
 * ending. The companion tracks the last player made by create as the current one and gives each
 * new player the stored earpiece setting and the audio manager mode. Through the companion,
 * callers can also switch the output route of that player, stop it or release it.
 */
package com.calnevio.base.message

import android.net.Uri
import com.calnevio.utils.common.SystemServiceUtil
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.audio.CompositeAudioPlayer
import com.dorlarix.basic.audio.IAudioPlayer
import com.dorlarix.basic.audio.IAudioPlayer.OnAudioPlayerEventListener
import com.dorlarix.basic.utils.SpHoldHelper
import java.io.File

class ConversationAudioPlayer private constructor() : IAudioPlayer {

    private val audioPlayer: IAudioPlayer by lazy {
        CompositeAudioPlayer(BatApplication.getInstance())
    }
    /**
     * Kept so that notifyPlaybackEnded can call onCompletion directly on the same listener given
     * to the wrapped player.
     */
    private var eventListener: OnAudioPlayerEventListener? = null

    override fun setAudioPlayerEventListener(eventListener: OnAudioPlayerEventListener) {
        this.eventListener = eventListener
        audioPlayer.setAudioPlayerEventListener(eventListener)
    }

    override fun pause() {
        audioPlayer.pause()
    }

    override fun stop() {
        audioPlayer.stop()
    }

    override fun release() {
        audioPlayer.release()
    }

    override fun seekTo(position: Long) {
        audioPlayer.seekTo(position)
    }

    override fun setLooping(autoPlay: Boolean) {
        audioPlayer.setLooping(autoPlay)
    }

    override fun setSourceUri(uri: Uri) {
        audioPlayer.setSourceUri(uri)
    }

    override fun setStreamType(mode: Int) {
        audioPlayer.setStreamType(mode)
    }

    override fun setSourceFile(file: File) {
        audioPlayer.setSourceFile(file)
    }

    override fun setUseEarpiece(on: Boolean) {
        audioPlayer.setUseEarpiece(on)
    }

    override fun setCurrentPosition(position: Long) {
        audioPlayer.setCurrentPosition(position)
    }

    override fun getProgress(): IAudioPlayer.Progress = audioPlayer.getProgress()

    override fun isPlaying(): Boolean = audioPlayer.isPlaying()

    /**
     * 主动通知当前没有播放音频了
     */
    fun notifyPlaybackEnded() {
        eventListener?.onCompletion()
    }

    companion object {
        /**
         * Read once when the companion is initialised, or 0 if no AudioManager is returned, so
         * later mode changes do not reach new players.
         */
        private val audioMode: Int = SystemServiceUtil.getAudioManager(BatApplication.getInstance())?.mode ?: 0
        /**
         * Passed to setUseEarpiece as is; it starts from the saved SpHoldHelper value and is
         * overwritten by applySpeakerMode.
         */
        private var speakerEnabled = SpHoldHelper.isEarpiecePlay
        private var instance: ConversationAudioPlayer? = null

        /**
         * 创建一个新的播放器
         */
        fun create(playerListener: OnAudioPlayerEventListener): ConversationAudioPlayer {
            val player = ConversationAudioPlayer()
            player.setUseEarpiece(speakerEnabled)
            player.setLooping(true)
            player.setAudioPlayerEventListener(playerListener)
            player.setStreamType(audioMode)
            instance = player
            return checkNotNull(instance)
        }

        /**
         * 获取目前正在播放音频的播放器
         */
        fun getCurrentPlayer(): ConversationAudioPlayer? = instance

        /**
         * 释放当前播放器[instance]直到它更新为一个新的播放器[create]
         */
        fun releaseInstance() {
            stopAndRelease()
            instance = null
        }

        /**
         * 根据目前的音频播放即播放器状态，切换播放模式，[enabled] true:扬声器 false:听筒
         */
        @Synchronized
        fun applySpeakerMode(enabled: Boolean) {
            // Only a playing instance with a changed setting is re-routed mid-playback: switching
            // false to true at position 5000 calls setUseEarpiece(true) and then seekTo(5000), so
            // playback resumes from the same point.
            if (instance != null && speakerEnabled != enabled) {
                if (instance?.isPlaying() == true) {
                    instance?.setUseEarpiece(enabled)
                    val progress = instance?.getProgress()
                    if (progress != null) {
                        instance?.seekTo(progress.position)
                    }
                }
            }
            // Saved even with no instance so that the next create uses it; the route is set again
            // whether or not the branch above ran.
            speakerEnabled = enabled
            instance?.setUseEarpiece(enabled)
        }

        /**
         * 停止播放[stop]并且释放[release]播放器实例
         * 但是依然保留当前的[instance]播放器实例
         */
        fun stopAndRelease() {
            // After this, getCurrentPlayer keeps returning the released player until create or
            // releaseInstance replaces it.
            instance?.stop()
            instance?.release()
        }

        @Synchronized
        fun stopAndNotify() {
            instance?.stop()
            // Fires the stored listener's onCompletion after stopping, without releasing or
            // clearing the instance.
            instance?.notifyPlaybackEnded()
        }
    }
}
