/*
 * Plays one local audio Uri at a time through an Android MediaPlayer and switches output between
 * loudspeaker and earpiece. prepareSource requests audio focus, picks a route, replaces any
 * earlier player and prepares it asynchronously. PreparedListener then sets prepared2 and starts
 * playback if playWhenReady is set; otherwise seekTo starts it later. prepared2 gates seeking,
 * headset and proximity handling, and stop or a new prepareSource clears it. A headset receiver is
 * registered at construction and removed in release, while the proximity listener moves looping
 * speaker playback to the earpiece when something is near.
 */
package com.dorlarix.basic.audio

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
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.Logg
import com.dorlarix.basic.utils.UiUtil

/**
 * Each instance registers a broadcast receiver in init, so release must be called to unregister
 * it.
 */
class LocalAudioPlayer(context: Context) : CoreAudioPlayer(context) {
    private val headsetReceiverLazy = lazy { HeadsetReceiver() }
    private val logLazy = lazy { Logg("LocalAudioPlayer") }

    private var mediaPlayer : MediaPlayer? = null
    private var currentUri : Uri? = null
    /**
     * Read by PreparedListener; seekTo sets it to true when called before preparation, so playback
     * starts once the player is ready.
     */
    private var playWhenReady : Boolean = false
    /**
     * True only from onPrepared of the current player until the next prepareSource or stop.
     */
    private var prepared2 : Boolean = false

    private val headsetReceiver by headsetReceiverLazy
    private val logger by logLazy

    override fun isPlaying(): Boolean {
        // With no player, the base isPrepared flag is returned instead.
        return mediaPlayer?.isPlaying ?: isPrepared
    }

    override fun prepareSource(uri : Uri, playWhenReady : Boolean) {
        logger.d("==> Has bluetooth:${isBluetoothScoConnected}")
        super.prepareSource(uri, playWhenReady)
        currentUri = uri
        this.playWhenReady = playWhenReady
        stopwatch.stop()

        // When focus is refused, error code 4 is reported and the method returns before the old
        // player is released, so it stays in place.
        val result = requestAudioFocus()
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            eventListener?.onError(4, Throwable("Request audio focus failed. result:$result"))
            return
        }
        // isBluetoothRouted is also set by SensorListener when it switches to the earpiece, so a
        // new source keeps that route.
        if (isUseEarpiece || isBluetoothRouted) {
            useEarpiece()
        }else {
            useSpeaker()
        }
        // Cleared so readiness of the previous source is not carried over to the new one.
        prepared2 = false
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().also{
            // If setDataSource throws, the new player is released, the field is nulled, the audio
            // mode is released and code 5 is reported; no listeners are attached.
            try {
                it.setDataSource(context, uri)
            } catch (e: Exception) {
                it.release()
                mediaPlayer = null
                releaseAudioMode()
                eventListener?.onError(5, e)
                return
            }
            it.setOnPreparedListener(PreparedListener())
            it.setOnErrorListener(ErrorListener())
            it.setOnCompletionListener(CompletionListener())
            // Returns at once; playback begins later in PreparedListener.
            it.prepareAsync()
        }
    }

    /**
     * Acts as play as well as seek. A position of zero or less resumes from where the player is,
     * without seeking. A positive position seeks and then starts if not playing: seekTo(3000) on a
     * paused prepared player seeks to 3000 ms, starts it and fires onStart. Before preparation,
     * both branches only set playWhenReady, so the position is dropped.
     */
    override fun seekTo(position: Long) {
        mediaPlayer?.apply {
            if (position <= 0) {
                if (!prepared2) {
                    this@LocalAudioPlayer.playWhenReady = true
                    return
                }
                if (!isPlaying()) {
                    start()
                    stopwatch.start()
                    eventListener?.onStart()
                    startProgressUpdates()
                }
            }else {
                if (!prepared2) {
                    this@LocalAudioPlayer.playWhenReady = true
                    return
                }
                seekTo(position.toInt())
                if(isPlaying) {
                    return
                }
                start()
                stopwatch.start()
                eventListener?.onStart()
                startProgressUpdates()
            }
        }
    }

    /**
     * Seeks only when the position is positive and differs from the current one, and reports
     * onSeekProgress only then; start is called in both cases.
     */
    override fun setCurrentPosition(position: Long) {
        mediaPlayer?.apply {
            val nowPosition = currentPosition
            if (position > 0 && position.toInt() != nowPosition) {
                seekTo(position.toInt())
                start()
                eventListener?.onSeekProgress(getProgress())
            }else {
                start()
            }
        }
    }

    /**
     * The fraction is position over duration: 15000 ms of 60000 ms gives (0.25, 15000). A position
     * or duration of zero or less, as at the very start, gives (0, 0).
     */
    override fun getProgress(): IAudioPlayer.Progress {
        mediaPlayer?.let {
            val currentPosition = it.currentPosition
            val duration = it.duration
            if (currentPosition > 0 && duration > 0) {
                return IAudioPlayer.Progress(currentPosition / duration.toFloat(), currentPosition.toLong())
            }
        }
        return IAudioPlayer.Progress(0F, 0L)
    }

    override fun pause() {
        mediaPlayer?.apply {
            pause()
        }
        // Reported even when no player exists, in which case the progress is (0, 0).
        eventListener?.onProgressChanged(getProgress())
    }

    /**
     * stop runs first to reset the flags and stop playback; only then is the player freed and the
     * headset receiver removed.
     */
    override fun release() {
        stop()
        mediaPlayer?.apply {
            release()
        }
        mediaPlayer = null
        releaseAudioMode()
        stopProgressUpdates()
        unregisterHeadsetReceiver()
    }

    /**
     * Leaves the MediaPlayer allocated. Its stop is wrapped in tryOrNull, so a throw from the
     * player does not escape.
     */
    override fun stop() {
        isPrepared = false
        prepared2 = false
        isBluetoothRouted = false
        releaseWakeLock()
        unregisterProximitySensor()
        tryOrNull { mediaPlayer?.stop() }
    }

    /**
     * Communication mode with the speakerphone off sends output to the earpiece.
     */
    private fun useEarpiece() {
        audioManager?.let {
            it.mode = AudioManager.MODE_IN_COMMUNICATION
            it.isSpeakerphoneOn = false
        }
    }

    private fun useSpeaker() {
        audioManager?.let {
            it.mode = AudioManager.MODE_NORMAL
            it.isSpeakerphoneOn = true
        }
    }

    /**
     * Turns off only the speakerphone and keeps the current audio mode.
     */
    private fun disableSpeakerphone() {
        audioManager?.let {
            it.isSpeakerphoneOn = false
        }
    }

    private fun registerHeadsetReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        context.registerReceiver(headsetReceiver, intentFilter)
    }

    /**
     * unregisterReceiver throws if the receiver is not registered, for example when release is
     * called twice; tryOrNull absorbs that.
     */
    private fun unregisterHeadsetReceiver() {
        tryOrNull {
            context.unregisterReceiver(headsetReceiver)
        }
    }

    override fun createSensorListener(): SensorEventListener {
        return SensorListener()
    }

    init {
        registerHeadsetReceiver()
    }

    inner class ErrorListener : MediaPlayer.OnErrorListener {
        /**
         * Logs the error, tears down playback state, shows a toast chosen by extra and reports
         * error code 5.
         */
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            if (mp == null) {
                return false
            }
            logger.e("==> MediaPlayer error. what:$what, extra:$extra")
            stopwatch.stop()
            // 停止播放; 释放资源
            stop()
            releaseAudioMode()
            stopProgressUpdates()
            unregisterProximitySensor()
            releaseWakeLock()

            showErrorMessage(extra)

            eventListener?.onError(5, RuntimeException("MediaPlayer error. what:$what, extra:$extra"))
            // Returning false makes MediaPlayer also call the completion listener, so onCompletion
            // follows onError.
            return false
        }

        /**
         * Codes outside the four listed fall back to the unknown-error text.
         */
        private fun showErrorMessage(errorCode: Int) {
            val message = when (errorCode) {
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "媒体框架不支持该功能"
                MediaPlayer.MEDIA_ERROR_MALFORMED -> "音频不符合相关编码标准或文件规范"
                MediaPlayer.MEDIA_ERROR_IO -> "音频文件操作错误"
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "操作超时"
                else -> "未知错误"
            }
            UiUtil.showToast("播放失败[$message]")
        }
    }

    inner class CompletionListener : MediaPlayer.OnCompletionListener{
        /**
         * Also unregisters sensorListener directly on the sensor manager, in addition to
         * unregisterProximitySensor.
         */
        override fun onCompletion(mp: MediaPlayer?) {
            if (mp == null) {
                return
            }
            stopwatch.stop()
            releaseAudioMode()
            stopProgressUpdates()
            releaseWakeLock()
            unregisterProximitySensor()
            sensorManager?.unregisterListener(sensorListener)
            eventListener?.onCompletion()
        }
    }

    inner class PreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            if (mp == null) {
                return
            }
            prepared2 = true
            // This is the only place here that registers the proximity sensor, and only for
            // looping playback not forced to the earpiece.
            if (!isUseEarpiece && isLooping) {
                registerProximitySensor()
            }
            // Without playWhenReady the player stays prepared until seekTo starts it.
            if (!playWhenReady) {
                return
            }
            stopwatch.start()
            mp.start()
            eventListener?.onStart()
            startProgressUpdates()
        }
    }

    inner class HeadsetReceiver : BroadcastReceiver() {
        /**
         * Ignored until prepared. A state of 0, which is also the default when the extra is
         * missing, reapplies the configured route. A state of 1 turns the speakerphone off. Other
         * values do nothing.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action ?: return
            if (Intent.ACTION_HEADSET_PLUG != action) {
                return
            }
            if (!prepared2) {
                return
            }
            when(intent.getIntExtra("state", 0)) {
                0 -> {
                    if (!prepared2) {
                        return
                    }
                    if (isUseEarpiece) useEarpiece() else useSpeaker()
                    logger.i("拔出耳机。是否有有线耳机:${isWiredHeadsetConnected}")
                }

                1 -> {
                    disableSpeakerphone()
                    logger.i("插入耳机。是否有有线耳机:${isWiredHeadsetConnected}")
                }
            }
        }
    }

    inner class SensorListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

        /**
         * A reading below 5 that is not equal to the sensor's maximumRange counts as near: with a
         * maximum of 5.0, 0.0 is near and 5.0 is not. Near in normal mode switches to the earpiece
         * and holds the wake lock for the track duration. Far in communication mode returns to the
         * speaker. The mode checks keep repeated events from switching again.
         */
        override fun onSensorChanged(event: SensorEvent?) {
            logger.d("==> 传感器变动 isSensorListenerRegister:${isSensorRegistered}")
            if(event == null) {
                return
            }
            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                if (!prepared2) {
                    return
                }
                // Switching is skipped when the earpiece is forced, playback is not looping, or a
                // wired or SCO headset is connected.
                if (isUseEarpiece || !isLooping
                    || isWiredHeadsetConnected || isBluetoothScoConnected
                ) {
                    return
                }
                val mediaPlayer = mediaPlayer ?: return
                var isNear = event.values[0] < 5.0f && event.values[0] != proximitySensor?.maximumRange

                logger.d("==> isNear:$isNear, audioMode:${audioManager?.mode.toString()}")

                if (isNear && audioManager?.mode == AudioManager.MODE_NORMAL) {
                    logger.d("==> 播放设备切换， 使用听筒播放。")
                    isBluetoothRouted = true
                    useEarpiece()
                    wakeLock?.acquire(mediaPlayer.duration.toLong())
                } else if (!isNear && audioManager?.mode == AudioManager.MODE_IN_COMMUNICATION) {
                    logger.d("==> 播放设备切换， 停止播放。")
                    isBluetoothRouted = false
                    releaseWakeLock()
                    useSpeaker()
                }
            }
        }
    }

}
