/*
 * Plays one audio URI through MediaPlayer and moves output between the speaker and the earpiece.
 * startPlayback requests audio focus, picks the route, builds a new MediaPlayer and prepares it
 * asynchronously. PreparedListener then marks it prepared and starts playback only if
 * playWhenReady is set, which seek can also set before preparation ends. A headset receiver,
 * registered at construction and unregistered in release, and a proximity sensor listener,
 * registered once prepared, change the route during playback. The prepared flag gates seek,
 * headset and sensor handling, while the error and completion listeners undo the route, progress
 * messages, wake lock and sensor registration.
 */
package com.calnevio.base.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil

/**
 * 描述： 本地音乐播放器，使用Media player实现
 */
class LocalAudioPlayer(context: Context) : CoreAudioPlayer(context) {

    /**
     * Last URI passed to startPlayback.
     */
    private var uri: Uri? = null
    /**
     * Current player; replaced on each startPlayback and set to null by release.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only in onPrepared and cleared by startPlayback and stop; while it is false, seek
     * records intent instead of touching the player.
     */
    private var prepared = false
    /**
     * Read in onPrepared to decide whether to start at once.
     */
    private var playWhenReady = false

    /**
     * Lazy, so register and unregister use the same receiver instance.
     */
    private val headsetReceiver by lazy { HeadsetReceiver() }

    /**
     * Registered once per instance; release does the matching unregister.
     */
    init {
        registerHeadsetReceiver()
    }

    /**
     * 启用听筒
     */
    private fun enableEarpiece() {
        // Communication mode with speakerphone off routes output to the earpiece.
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager?.isSpeakerphoneOn = false
    }

    /**
     * 启用扬声器
     */
    private fun enableSpeaker() {
        audioManager?.mode = AudioManager.MODE_NORMAL
        audioManager?.isSpeakerphoneOn = true
    }

    /**
     * 禁用扬声器
     */
    private fun disableSpeaker() {
        // Leaves the mode unchanged; used on headset plug so sound goes to the headset.
        audioManager?.isSpeakerphoneOn = false
    }

    /**
     * 注册耳机监听
     */
    private fun registerHeadsetReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        context.registerReceiver(headsetReceiver, filter)
    }

    /**
     * 取消耳机监听
     */
    private fun unregisterHeadsetReceiver() {
        // Wrapped because unregisterReceiver throws if the receiver is not registered, for example
        // on a second release.
        tryOrNull {
            context.unregisterReceiver(headsetReceiver)
        }
    }

    /**
     * 开始播放
     *
     * @param playWhenReady true: 音频准备好后立即开始播放
     * @param uri           音频资源uri
     */
    override fun startPlayback(uri: Uri, playWhenReady: Boolean) {
        LogUtil.logDebug("==> Has bluetooth:" + isBluetoothScoConnected())
        this.uri = uri
        this.playWhenReady = playWhenReady
        // Stops timing from any previous session.
        stopwatch.stop()
        // If focus is not granted, nothing else changes: the old player is kept and error code 4
        // is reported.
        val result = requestFocus()
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            eventListener?.onError(
                4,
                Throwable("Request audio focus failed. result:$result")
            )
            return
        }
        // Uses the earpiece when only the earpiece is allowed or a voice call is flagged, and the
        // speaker otherwise.
        if (isOnlyEarpiece() || isVoiceCall()) {
            enableEarpiece()
        } else {
            enableSpeaker()
        }
        // The old player is released before the new one is made, so only one exists at a time.
        prepared = false
        this.mediaPlayer?.release()
        this.mediaPlayer = null
        val mediaPlayer = MediaPlayer()
        // 设置音频资源
        try {
            mediaPlayer.setDataSource(context, uri)
        } catch (e: Exception) {
            // Releases the new player, restores the route and reports code 5; mediaPlayer stays
            // null afterwards.
            mediaPlayer.release()
            restoreAudioMode()
            eventListener?.onError(5, e)
            return
        }
        // The listeners are inner classes, so they act on this player's fields.
        mediaPlayer.setOnPreparedListener(PreparedListener())
        mediaPlayer.setOnErrorListener(ErrorListener())
        mediaPlayer.setOnCompletionListener(CompletionListener())
        // 异步准备
        mediaPlayer.prepareAsync()
        // 等待 onPrepared 后再开始播放
        this.mediaPlayer = mediaPlayer
    }

    /**
     * seek 到指定位置后，播放音频
     *
     * @param mills 毫秒数。mills <= 0 -> 不 seek，直接播放
     */
    override fun seek(mills: Long) {
        // Does nothing until startPlayback has created a player.
        val mediaPlayer = this.mediaPlayer ?: return
        // A value of 0 or less means play from the current position without seeking.
        if (mills <= 0) {
            // Before preparation only the intent is stored, and onPrepared starts playback; the
            // requested position is not kept.
            if (!prepared) {
                playWhenReady = true
                return
            }
            // isPlaying reads the player, so a running player is not restarted or reported twice.
            if (!isPlaying) {
                mediaPlayer.start()
                stopwatch.start()
                eventListener?.onPlaybackStarted()
                sendProgressMessage()
            }
            return
        }
        if (!prepared) {
            playWhenReady = true
            return
        }
        // MediaPlayer takes an Int position, so mills is cut down by toInt.
        mediaPlayer.seekTo(mills.toInt())
        // While already playing, this only moves the position and sends no start event.
        if (mediaPlayer.isPlaying) {
            return
        }
        mediaPlayer.start()
        stopwatch.start()
        eventListener?.onPlaybackStarted()
        sendProgressMessage()
    }

    override val progress: IAudioPlayer.Progress
        get() {
            // Example: position 3000 and duration 12000 give Progress(0.25f, 3000); a zero
            // position or a non-positive duration gives (0f, 0).
            val mediaPlayer = this.mediaPlayer ?: return IAudioPlayer.Progress(0f, 0)
            if (mediaPlayer.currentPosition > 0 && mediaPlayer.duration > 0) {
                return IAudioPlayer.Progress(
                    mediaPlayer.currentPosition * 1.0f / mediaPlayer.duration,
                    mediaPlayer.currentPosition.toLong()
                )
            }
            return IAudioPlayer.Progress(0f, 0)
        }

    override fun playFrom(mills: Long) {
        val mediaPlayer = this.mediaPlayer ?: return
        val currentPosition = mediaPlayer.currentPosition
        // Seeks only to a positive position that differs from the current one, then reports
        // progress; otherwise it resumes without a progress event. It does not check prepared or
        // start the stopwatch.
        if (mills > 0 && mills.toInt() != currentPosition) {
            mediaPlayer.seekTo(mills.toInt())
            mediaPlayer.start()
            eventListener?.onProgressChanged(progress)
            return
        }
        mediaPlayer.start()
    }

    override val isPlaying: Boolean
        get() {
            // With no player, falls back to isPrepared() from the base class.
            return mediaPlayer?.isPlaying ?: isPrepared()
        }

    override fun pause() {
        mediaPlayer?.pause()
        eventListener?.onPaused(progress)
    }

    /**
     * stop runs first so the flags, wake lock and sensor are cleared before the player is freed.
     */
    override fun release() {
        stop()
        mediaPlayer?.release()
        mediaPlayer = null

        restoreAudioMode()
        removeProgressMessages()
        unregisterHeadsetReceiver()
    }

    /**
     * Keeps the player object, so startPlayback or release must follow; the stopwatch and progress
     * messages are left alone.
     */
    override fun stop() {
        setPlayingFlag(false)
        prepared = false
        setVoiceCall(false)
        releaseWakeLock()
        unregisterProximitySensor()
        // MediaPlayer.stop throws IllegalStateException in some states, such as while still
        // preparing.
        tryOrNull {
            mediaPlayer?.stop()
        }
    }

    /**
     * The base class uses this to get the listener for the proximity sensor.
     */
    override fun createSensorListener(): SensorEventListener {
        return SensorListener()
    }

    /**
     * media player 准备好
     */
    inner class PreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            if (mp == null) {
                return
            }
            this@LocalAudioPlayer.prepared = true
            // Sets up proximity switching only when playback is not earpiece-only and auto change
            // is on.
            if (!isOnlyEarpiece() && isAutoChange()) {
                registerProximitySensor()
            }
            // Prepared but held; a later seek starts playback.
            if (!this@LocalAudioPlayer.playWhenReady) {
                return
            }
            stopwatch.start()
            mp.start()
            eventListener?.onPlaybackStarted()
            sendProgressMessage()
        }
    }

    /**
     * 错误监听
     */
    inner class ErrorListener : MediaPlayer.OnErrorListener {

        private fun showError(error: Int) {
            var msg = "未知错误"
            when (error) {
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> msg = "操作超时"
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> msg = "媒体框架不支持该功能"
                MediaPlayer.MEDIA_ERROR_MALFORMED -> msg = "音频不符合相关编码标准或文件规范"
                MediaPlayer.MEDIA_ERROR_IO -> msg = "音频文件操作错误"
            }
            UiUtil.showToast("播放失败[$msg]")
        }

        /**
         * Clears all session state and reports code 5; the toast text is chosen from extra.
         */
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            if (mp == null) {
                return false
            }
            LogUtil.logWarning("==> MediaPlayer error. what:$what, extra:$extra")
            stopwatch.stop()
            stop()
            restoreAudioMode()
            removeProgressMessages()
            unregisterProximitySensor()
            releaseWakeLock()
            showError(extra)
            eventListener?.onError(
                5,
                RuntimeException("MediaPlayer error. what:$what, extra:$extra")
            )
            // Returning false makes MediaPlayer go on to call the completion listener, so
            // onPlaybackEnded follows too.
            return false
        }
    }

    /**
     * 播放结束
     */
    inner class CompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
            if (mp == null) {
                return
            }
            stopwatch.stop()
            restoreAudioMode()
            removeProgressMessages()
            releaseWakeLock()
            unregisterProximitySensor()
            // Also removes the listener directly from the sensor manager, in addition to
            // unregisterProximitySensor.
            sensorManager?.unregisterListener(sensorListener)
            eventListener?.onPlaybackEnded()
        }
    }

    /**
     * 耳机监听
     */
    inner class HeadsetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action ?: return
            if (Intent.ACTION_HEADSET_PLUG != action) {
                return
            }
            // Route changes are ignored until the player is prepared.
            if (!prepared) {
                return
            }
            // The state extra is 1 on plug and 0 on unplug; a missing extra defaults to 0 and is
            // handled as an unplug.
            when (intent.getIntExtra("state", 0)) {
                0 -> {
                    // 拔出耳机
                    if (!prepared) {
                        return
                    }
                    // On unplug the voice-call flag is not checked, unlike in startPlayback.
                    if (isOnlyEarpiece()) {
                        enableEarpiece()
                    } else {
                        enableSpeaker()
                    }
                    LogUtil.logInfo("拔出耳机。是否有有线耳机:" + isWiredHeadsetConnected())
                }
                1 -> {
                    // 插入耳机
                    disableSpeaker()
                    LogUtil.logInfo("插入耳机。是否有有线耳机:" + isWiredHeadsetConnected())
                }
            }
        }
    }

    /**
     * 传感器监听
     */
    inner class SensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            LogUtil.logDebug("==> isSensorListenerRegister:${isSensorRegistered()}")
            if (event == null) {
                return
            }
            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                if (!prepared) {
                    return
                }
                // Skips when routing is fixed to the earpiece, auto change is off, or a wired or
                // SCO headset carries the output.
                if (isOnlyEarpiece() || !isAutoChange() || isWiredHeadsetConnected() || isBluetoothScoConnected()) {
                    return
                }
                val mediaPlayer = this@LocalAudioPlayer.mediaPlayer ?: return

                // [0]在智能手机上：0.0f表示near以及max range为远
                val isNear = event.values[0] < 5f && event.values[0] != proximitySensor?.maximumRange
                LogUtil.logDebug("==> isNear:" + isNear + ", audioMode:" + audioManager?.mode)
                // Near means a reading below 5 that is not the sensor's maximum range: 0f is near
                // and 5f is far, and with a maximum range of 1f a reading of 1f is far. Near
                // switches to the earpiece only while the mode is still normal.
                if (isNear) {
                    if (audioManager?.mode == AudioManager.MODE_NORMAL) {
                        LogUtil.logDebug("==> 播放设备切换， 使用听筒播放。")
                        setVoiceCall(true)
                        enableEarpiece()
                        // The wake lock timeout is the whole track duration in milliseconds.
                        wakeLock?.acquire(mediaPlayer.duration.toLong())
                        return
                    }
                }
                if (!isNear) {
                    // Moving away while on the earpiece ends playback rather than switching back,
                    // and reports it as ended.
                    if (audioManager?.mode == AudioManager.MODE_IN_COMMUNICATION) {
                        LogUtil.logDebug("==> 播放设备切换， 停止播放。")
                        releaseWakeLock()
                        stop()
                        stopwatch.stop()
                        restoreAudioMode()
                        removeProgressMessages()
                        eventListener?.onPlaybackEnded()
                    }
                }
            }
        }

        /**
         * Accuracy changes are not used.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
