/*
 * Plays one audio Uri at a time through MediaPlayer on top of CoreAudioPlayer, which supplies the
 * audio manager, wake lock, proximity sensor, stopwatch and event listener. playUri must come
 * first. It takes audio focus, picks earpiece or speaker, replaces the old player and prepares the
 * new one asynchronously. PreparedListener then starts playback only if playWhenReady was set. A
 * headset broadcast receiver and the proximity sensor re-route output while a track is prepared,
 * and the completion, error and stop paths restore state before notifying the listener.
 */
package com.fennenex.lib_ganghood.widget.audio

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
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.tryQuietly
import com.blankj.utilcode.util.ToastUtils

/**
 * Registers the headset receiver on construction; release() is the only place it is unregistered.
 */
internal class LocalAudioPlayer(context: Context) : CoreAudioPlayer(context) {

    private var mediaPlayer: MediaPlayer? = null

    private var currentUri: Uri? = null
    /**
     * Read by PreparedListener; seekAndPlay sets it when called before preparation finishes, so
     * playback begins as soon as the player is ready.
     */
    private var playWhenReady = false
    /**
     * True from onPrepared until stop or the next playUri; seeking, headset routing and sensor
     * switching all check it.
     */
    private var prepared = false

    private val headsetReceiver: HeadsetReceiver by lazy { HeadsetReceiver() }

    init {
        registerHeadsetReceiver()
    }

    override fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: released

    override fun playUri(uri: Uri, playWhenReady: Boolean) {
        LogUtil.logDebug("==> Has bluetooth:${isBluetoothAudioConnected}")
        currentUri = uri
        this.playWhenReady = playWhenReady

        stopwatch.stop()

        val ret = requestAudioFocus()
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            // isCommunicationMode is set by the sensor handler when the phone is held to the ear,
            // so a new track keeps using the earpiece until stop clears it.
            if (isOnlyEarpiece || isCommunicationMode) {
                useEarpiece()
            } else {
                useSpeaker()
            }

            // Cleared before the old player is released, so the receiver and sensor ignore events
            // until the new player reports it is ready.
            prepared = false
            this.mediaPlayer?.release()
            this.mediaPlayer = null

            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(context, uri)
            } catch (e: Exception) {
                // On a bad source the new player is released, the audio mode is restored and
                // MODE_OTHER is reported; mediaPlayer stays null, so later calls return early.
                mediaPlayer.release()
                restoreAudioMode()
                eventListener?.onError(INAudioPlayer.MODE_OTHER, e)
                return
            }
            mediaPlayer.setOnPreparedListener(PreparedListener())
            mediaPlayer.setOnErrorListener(ErrorListener())
            mediaPlayer.setOnCompletionListener(CompletionListener())

            mediaPlayer.prepareAsync()

            this.mediaPlayer = mediaPlayer
        } else {
            // Without focus no player is created and the routing is left untouched.
            eventListener?.onError(INAudioPlayer.MODE_FOCUS_FAILED, Throwable("Request audio focus failed. result:$ret"))
        }
    }

    override fun seekAndPlay(mills: Long) {
        val mp = mediaPlayer ?: return
        // When the player is not prepared only playWhenReady is recorded; the requested position
        // is not kept.
        if (mills <= 0) {
            if (prepared) {
                if (!isPlaying()) {
                    mp.start()
                    stopwatch.start()
                    eventListener?.onPlaybackStarted()

                    startProgressUpdates()
                }
            } else {
                playWhenReady = true
            }
        } else if (!prepared) {
            playWhenReady = true
        } else {
            mp.seekTo(mills.toInt())
            if (!mp.isPlaying) {

                mp.start()
                stopwatch.start()
                eventListener?.onPlaybackStarted()
                startProgressUpdates()
            }
        }
    }

    override fun getProgress(): INAudioPlayer.Progress {
        val mp = mediaPlayer ?: return INAudioPlayer.Progress(0F, 0L)
        // Example: a position of 1500 ms in a 6000 ms track gives Progress(0.25, 1500); a zero
        // position or an unknown duration gives Progress(0, 0).
        return if (mp.currentPosition > 0 && mp.duration > 0) {
            INAudioPlayer.Progress(mp.currentPosition.toFloat() / mp.duration, mp.currentPosition.toLong())
        } else {
            INAudioPlayer.Progress(0F, 0L)
        }
    }

    override fun playFrom(mills: Long) {
        val mp = mediaPlayer ?: return
        val position = mp.currentPosition
        // Seeks only to a positive target that differs from the current position, e.g. 3000 with
        // the player at 1200 seeks, starts and reports onSeeked; 0 just resumes where it stopped.
        if (mills > 0 && position != mills.toInt()) {
            mp.seekTo(mills.toInt())
            mp.start()
            eventListener?.onSeeked(getProgress())
        } else {
            mp.start()
        }
    }

    override fun pause() {
        mediaPlayer?.pause()
        eventListener?.onPaused(getProgress())
    }

    /**
     * Since the receiver is only registered in init, an instance gets no headset events after
     * this.
     */
    override fun release() {
        stop()

        mediaPlayer?.release()
        mediaPlayer = null

        restoreAudioMode()

        stopProgressUpdates()

        unregisterHeadsetReceiver()
    }

    override fun stop() {
        // Clearing prepared means a later seekAndPlay only sets playWhenReady, so a new playUri is
        // needed to play again.
        released = false
        prepared = false

        isCommunicationMode = false
        releaseWakeLock()
        unregisterProximitySensor()

        tryQuietly { mediaPlayer?.stop() }
    }

    override fun createSensorListener(): SensorEventListener = SensorListener()

    // 使用听筒
    private fun useEarpiece() {

        // The sensor handler reads MODE_IN_COMMUNICATION as the sign that earpiece output is
        // active.
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager?.isSpeakerphoneOn = false
    }

    // 使用扬声器
    private fun useSpeaker() {
        // MODE_NORMAL is the state the sensor handler switches away from when the phone comes
        // near.
        audioManager?.mode = AudioManager.MODE_NORMAL
        audioManager?.isSpeakerphoneOn = true
    }

    private fun disableSpeakerphone() {
        // Used when a wired headset is plugged in; the audio mode is left as it is.
        audioManager?.isSpeakerphoneOn = false
    }

    private fun registerHeadsetReceiver() {
        val intentFilter = IntentFilter()
        // 耳机插拔状态广播
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        context.registerReceiver(headsetReceiver, intentFilter)
    }

    private fun unregisterHeadsetReceiver() {
        tryQuietly {
            context.unregisterReceiver(headsetReceiver)
        }
    }

    inner class CompletionListener : MediaPlayer.OnCompletionListener {

        override fun onCompletion(mp: MediaPlayer?) {
            if (null == mp) return

            // This is the natural end of the track: prepared stays true, so seekAndPlay can start
            // this player again without a new playUri.
            stopwatch.stop()

            restoreAudioMode()
            stopProgressUpdates()
            releaseWakeLock()
            unregisterProximitySensor()

            sensorManager?.unregisterListener(sensorListener)

            eventListener?.onPlaybackStopped()
        }

    }

    inner class HeadsetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null == intent) return

            val action = intent.action ?: return

            when (action) {
                Intent.ACTION_HEADSET_PLUG -> {

                    // The headset plug broadcast is sticky and arrives right after registration in
                    // init, before anything is prepared, so that first delivery is ignored here.
                    if (!prepared) return
                    // 打印是否插入耳机
                    when (intent.getIntExtra("state", 0)) {
                        // 拔出时为0，使用扬声器
                        0 -> {
                            if (!prepared) return
                            // After unplugging, output returns to the speaker unless earpiece-only
                            // is set.
                            if (isOnlyEarpiece) useEarpiece() else useSpeaker()
                            LogUtil.logInfo("拔出耳机。是否有有线耳机:${isWiredHeadsetConnected}")
                        }
                        1 -> {
                            disableSpeakerphone()
                            LogUtil.logInfo("插入耳机。是否有有线耳机:${isWiredHeadsetConnected}")
                        }
                        else -> {

                        }
                    }
                }
                else -> {
                }
            }
        }

    }

    inner class SensorListener : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {
            LogUtil.logDebug("==> isSensorListenerRegister:${isSensorRegistered}")
            if (null == event) return

            when (event.sensor.type) {
                Sensor.TYPE_PROXIMITY -> {
                    if (!prepared) return

                    // Automatic switching applies only when the earpiece is not forced, auto
                    // change is on and no wired or Bluetooth headset is connected.
                    if (isOnlyEarpiece ||
                            !isAutoChange ||
                            isWiredHeadsetConnected ||
                            isBluetoothAudioConnected) {
                        return
                    }

                    val mp = mediaPlayer ?: return

                    // A reading of 0.0 counts as near; a reading equal to the sensor's maximum
                    // range counts as far even if it is below 5.
                    val isNear = (event.values[0] < 5.0f && event.values[0] != proximitySensor?.maximumRange)

                    LogUtil.logDebug("==> isNear:${isNear}, audioMode:${audioManager?.mode}")

                    // Coming near while on the speaker switches to the earpiece and holds the wake
                    // lock for the track's duration in milliseconds.
                    if (isNear && audioManager?.mode == AudioManager.MODE_NORMAL) {
                        LogUtil.logDebug("==> 播放设备切换， 使用听筒播放。")
                        isCommunicationMode = true
                        useEarpiece()
                        wakeLock?.acquire(mp.duration.toLong())
                    } else if (!isNear && audioManager?.mode == AudioManager.MODE_IN_COMMUNICATION) {
                        LogUtil.logDebug("==> 播放设备切换， 停止播放。")
                        releaseWakeLock()
                        stop()
                        stopwatch.stop()
                        restoreAudioMode()
                        stopProgressUpdates()
                        eventListener?.onPlaybackStopped()
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

    }

    inner class PreparedListener : MediaPlayer.OnPreparedListener {

        override fun onPrepared(mp: MediaPlayer?) {
            if (null == mp) return
            // Set before the playWhenReady check, so a later seekAndPlay can start this player
            // directly.
            prepared = true

            // The proximity sensor is registered for each prepared track unless output is fixed to
            // the earpiece or auto change is off.
            if (!isOnlyEarpiece && isAutoChange) {
                registerProximitySensor()
            }

            if (!playWhenReady) return

            stopwatch.start()
            mp.start()

            eventListener?.onPlaybackStarted()
            startProgressUpdates()
        }
    }

    inner class ErrorListener : MediaPlayer.OnErrorListener {

        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            if (mp == null) return false

            LogUtil.logWarning("==> MediaPlayer error. what:$what, extra:$extra")

            stopwatch.stop()

            stop()
            restoreAudioMode()
            stopProgressUpdates()
            unregisterProximitySensor()
            releaseWakeLock()

            showErrorToast(extra)

            eventListener?.onError(INAudioPlayer.MODE_OTHER, RuntimeException("MediaPlayer error. what:$what, extra:$extra"))
            // Returning false lets MediaPlayer call the completion listener as well, so
            // onPlaybackStopped follows the onError reported above.
            return false
        }

        private fun showErrorToast(error: Int) {
            // Maps the extra code to a message; any other value shows the unknown-error text.
            val msg = when (error) {
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "媒体框架不支持该功能"
                MediaPlayer.MEDIA_ERROR_MALFORMED -> "音频不符合相关编码标准或文件规范"
                MediaPlayer.MEDIA_ERROR_IO -> "音频文件操作错误"
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "操作超时"
                else -> "未知错误"
            }

            ToastUtils.showShort("播放失败[$msg]")
        }
    }
}
