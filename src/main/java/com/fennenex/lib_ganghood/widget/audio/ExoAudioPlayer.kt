/*
 * Plays one audio Uri at a time through an ExoPlayer instance that is rebuilt on every playUri
 * call, on top of CoreAudioPlayer, which supplies audio focus, audio attributes, the stopwatch,
 * the wake lock, the proximity sensor and the event listener. playUri requests focus, builds the
 * player and prepares a progressive source. The inner PlayerListener then arms the sensor, the
 * wake lock and the start callbacks when the player reaches READY, and tears that state down on
 * ENDED or on an error. A renderer error triggers a single retry with extension renderers switched
 * on; rendererFallback records that retry until release resets it. SensorListener restarts
 * playback in communication mode at the same position when the sensor reports near, and stops
 * playback when it reports far.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri

import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * Holds at most one player: playUri releases the previous instance before building the next, and
 * release nulls it, so the other methods guard against a null exoPlayer.
 */
class ExoAudioPlayer(context: Context) : CoreAudioPlayer(context) {

    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * The last Uri passed to playUri, which the renderer fallback in onPlayerError and the
     * earpiece switch in SensorListener replay.
     */
    private var currentUri: Uri? = null
    /**
     * Set once the renderer fallback has been tried, so a second renderer error is reported
     * instead of retried; only release resets it.
     */
    private var rendererFallback: Boolean = false
    /**
     * Copy of playWhenReady from the last playUri; the READY handler fires the start callbacks and
     * progress updates only when it is true.
     */
    private var autoplay: Boolean = false
    /**
     * 这个字段决定Renderer的扩展模式
     *
     * 默认情况为 EXTENSION_RENDERER_MODE_PREFER，除非发生Renderer错误
     *
     */
    private var extensionRendererMode: Int = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER

    /**
     * Copies only the content type and usage from the platform attributes into ExoPlayer's own
     * attribute type; no other field is carried over.
     */
    private fun toExoAudioAttributes(attributes: AudioAttributes): com.google.android.exoplayer2.audio.AudioAttributes {
        return com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                .setContentType(attributes.contentType)
                .setUsage(attributes.usage)
                .build()
    }

    /**
     * 根据Uri创建合适的[MediaSource]
     *
     * @param uri 待创建的Uri
     * @return 创建好的[MediaSource]
     */
    private fun createMediaSource2(uri: Uri): MediaSource {
        // The user agent built from the app name is handed to the data source factory for any
        // network requests it makes.
        val userAgent = Util.getUserAgent(context, AppUtils.getAppName())
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        // Constant-bitrate seeking lets seekTo work on files without a seek index, by estimating
        // the byte offset from the bitrate.
        val extractorsFactory = DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true)

        val mediaItem = MediaItem.Builder().setUri(uri).build()

        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(mediaItem)
    }

    /**
     * Replaces any current playback with uri; if audio focus is not granted, no player is built
     * and the listener gets MODE_FOCUS_FAILED instead.
     */
    override fun playUri(uri: Uri, playWhenReady: Boolean) {
        currentUri = uri

        // Stopped here and started again only on the paths that begin playback, namely READY with
        // autoplay and seekAndPlay.
        stopwatch.stop()

        val result = requestAudioFocus()
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != result) {
            if (null != eventListener) {
                eventListener!!.onError(INAudioPlayer.MODE_FOCUS_FAILED, Throwable("Request audio focus failed. result:$result"))
            }
            return
        }

        // Shadows the inherited audioAttributes with the converted ExoPlayer type used below.
        val audioAttributes = toExoAudioAttributes(audioAttributes)

        // extensionRendererMode is PREFER on a first attempt and ON after a renderer-error
        // fallback.
        val renderersFactory = DefaultRenderersFactory(context).apply {
                setExtensionRendererMode(extensionRendererMode)
            }

        val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(Integer.MAX_VALUE, Integer.MAX_VALUE,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .build()

        // The min and max buffer thresholds are set to the maximum, so the player keeps loading the
        // whole source instead of stopping at a partial buffer; playback starts after the library's
        // default buffer durations.
        exoPlayer?.release()
        // Set before the new player is built, so that player's READY callback reads this call's
        // value.
        autoplay = playWhenReady
        exoPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
                .setLoadControl(loadControl)
                // 在准备前延迟加载MediaSource
                .setUseLazyPreparation(true)
                .build()

        exoPlayer?.run {
            setPlayWhenReady(playWhenReady)
            // A fresh PlayerListener per player, so its readyHandled flag starts false and the
            // READY setup runs once per playUri.
            addListener(PlayerListener())
            // The second argument lets ExoPlayer handle audio focus itself only for USAGE_MEDIA;
            // for other usages focus stays with the requestAudioFocus call above.
            setAudioAttributes(audioAttributes, AudioAttributes.USAGE_MEDIA == audioAttributes.usage)

            setMediaSource(createMediaSource2(uri))
            prepare()
        }
    }

    /**
     * A negative mills resumes without seeking, while any other value seeks first; in both cases
     * play and onPlaybackStarted happen only if the player is not already playing, and only the
     * negative branch calls startProgressUpdates.
     */
    override fun seekAndPlay(mills: Long) {
        if (null == exoPlayer) {
            return
        }

        exoPlayer.apply {
            // Narrows the mutable property for the compiler; the null case has already returned
            // above.
            checkNotNull(this)

            if (mills < 0) {
                if (!isPlaying) {
                    play()
                    stopwatch.start()

                    eventListener?.onPlaybackStarted()
                    startProgressUpdates()
                }
                return
            }

            seekTo(mills)
            if (!isPlaying) {
                play()
                stopwatch.start()

                eventListener?.onPlaybackStarted()
            }
        }
    }

    /**
     * Returns position over duration as a fraction, e.g. 15000 ms of 60000 ms gives Progress(0.25,
     * 15000); while the position is zero or the duration is still unknown (C.TIME_UNSET is
     * negative), it returns Progress(0, 0).
     */
    override fun getProgress(): INAudioPlayer.Progress {
        if (null == exoPlayer) {
            return INAudioPlayer.Progress(0F, 0)
        }

        exoPlayer.apply {
            checkNotNull(this)

            return if (currentPosition > 0 && duration > 0) {
                INAudioPlayer.Progress((currentPosition.toFloat() / duration.toFloat()), currentPosition)
            } else {
                INAudioPlayer.Progress(0F, 0)
            }
        }
    }

    /**
     * A non-positive mills, or one equal to the current position, just plays; otherwise it seeks,
     * plays and reports onSeeked. Unlike seekAndPlay, it neither starts the stopwatch nor fires
     * onPlaybackStarted.
     */
    override fun playFrom(mills: Long) {
        if (null == exoPlayer) {
            return
        }
        exoPlayer.apply {
            checkNotNull(this)

            val currentMills = this.currentPosition

            if (mills <= 0 || mills == currentMills) {
                play()
                return
            }

            seekTo(mills)
            play()
            if (null != eventListener) {
                eventListener!!.onSeeked(getProgress())
            }
        }
    }

    override fun isPlaying(): Boolean {
        // With no player, falls back to the inherited released flag.
        return exoPlayer?.isPlaying ?: released
    }

    override fun pause() {
        exoPlayer?.pause()

        // onPaused is sent even when there is no player, in which case getProgress yields
        // Progress(0, 0).
        if (null != eventListener) {
            eventListener!!.onPaused(getProgress())
        }
    }

    /**
     * Full teardown: stop clears the per-playback state, the audio mode and progress updates are
     * restored, the player is freed, and the renderer fallback is re-armed so the next playUri
     * starts with PREFER.
     */
    override fun release() {
        stop()

        restoreAudioMode()
        stopProgressUpdates()

        exoPlayer?.release()
        exoPlayer = null

        rendererFallback = false
        extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
    }

    /**
     * Stops the player but keeps the instance for release to free, leaves communication mode, and
     * drops the wake lock and the proximity sensor registration.
     */
    override fun stop() {
        released = false

        isCommunicationMode = false
        releaseWakeLock()
        unregisterProximitySensor()

        exoPlayer?.stop()
    }

    override fun createSensorListener(): SensorEventListener {
        return SensorListener()
    }

    /**
     * Exoplayer事件回调监听类
     *
     */
    inner class PlayerListener : Player.Listener {
        private var readyHandled = false

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            // User-requested changes are ignored; any other reason, such as focus loss, is only
            // logged as a warning.
            when (reason) {
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
                    // DO NOTHING
                }
                else -> {
                    LogUtil.logWarning("==> Reason: $reason")
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> LogUtil.logVerbose("==> STATE_IDLE。 播放器没有任何媒体可播放")
                Player.STATE_BUFFERING -> LogUtil.logVerbose("==> STATE_BUFFERING。 播放器无法立即从其当前位置播放。 当需要加载更多数据时，通常会出现此状态")
                Player.STATE_READY -> {
                    // READY can recur after buffering or a seek, so readyHandled limits the setup
                    // below to the first READY of this player.
                    if (readyHandled) {
                        return
                    }
                    readyHandled = true

                    // The proximity sensor is needed only when switching is allowed and playback
                    // is not fixed to the earpiece.
                    if (!isOnlyEarpiece && isAutoChange) {
                        registerProximitySensor()
                    }

                    checkNotNull(exoPlayer)
                    // 听筒播放时持有WakeLock直到播放结束
                    if ((isOnlyEarpiece || isCommunicationMode) && !isWiredHeadsetConnected && !isBluetoothAudioConnected) {
                        releaseWakeLock()
                        // The timeout equals the media duration in milliseconds, e.g. a 30000 ms
                        // clip keeps the lock for up to 30 s; any earlier hold is released first.
                        wakeLock?.acquire(exoPlayer!!.duration)
                    }

                    exoPlayer?.apply {
                        // Playback started with playWhenReady false, as in the earpiece switch,
                        // gets its start callbacks from seekAndPlay instead.
                        if (autoplay) {
                            stopwatch.start()
                            LogUtil.logDebug("==> 播放开始。")

                            eventListener?.onPlaybackStarted()
                            startProgressUpdates()
                        }
                    }
                }
                // On a natural end, stop clears communication mode, the wake lock and the sensor,
                // the remaining cleanup runs and onPlaybackStopped fires; the player is stopped
                // but not released.
                Player.STATE_ENDED -> {
                    stopwatch.stop()

                    stop()
                    restoreAudioMode()
                    stopProgressUpdates()

                    releaseWakeLock()
                    unregisterProximitySensor()

                    LogUtil.logDebug("==> 播放结束。")
                    eventListener?.onPlaybackStopped()
                }
            }
        }

        private fun showPlaybackError(error: ExoPlaybackException) {
            // Maps the exception type to the detail of a short toast; any other type leaves the
            // detail empty.
            val message = when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> "加载数据时发生错误"
                ExoPlaybackException.TYPE_RENDERER -> "Renderer发生错误"
                ExoPlaybackException.TYPE_UNEXPECTED -> "意外的错误"
                ExoPlaybackException.TYPE_REMOTE -> "远程组件发生错误"
                else -> ""
            }
            ToastUtils.showShort("播放失败[:$message]")
        }

        override fun onPlayerError(playbackError: PlaybackException) {
            // Errors from ExoPlayer itself are ExoPlaybackExceptions, which carry the type.
            val error = playbackError as ExoPlaybackException
            // Retries only once: the first renderer error with a known Uri switches to
            // EXTENSION_RENDERER_MODE_ON and replays from the start with autoplay. A second
            // renderer error, or any other type, falls through to the error path.
            if (ExoPlaybackException.TYPE_RENDERER == error.type && !rendererFallback && null != currentUri) {
                LogUtil.logDebug("==> EXO播放器出错， 切换Renderer模式。")

                rendererFallback = true
                extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON

                stop()
                playUri(checkNotNull(currentUri), true)
                return
            }

            // Runs the same cleanup as STATE_ENDED but reports MODE_ERROR with the exception
            // instead of onPlaybackStopped.
            stopwatch.stop()

            stop()
            restoreAudioMode()
            stopProgressUpdates()

            unregisterProximitySensor()
            releaseWakeLock()

            LogUtil.logDebug("==> EXO播放器出错。")

            eventListener?.onError(INAudioPlayer.MODE_ERROR, error)
        }
    }

    inner class SensorListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent?) {
            LogUtil.logDebug("==> isSensorListenerRegister:$isSensorRegistered")
            // Acts only on proximity readings while a player is READY, playback is not
            // earpiece-only, automatic switching is on and no wired or Bluetooth output is
            // connected.
            if (event == null || event.sensor.type != Sensor.TYPE_PROXIMITY) {
                return
            }

            val player = exoPlayer ?: return

            if (player.playbackState != Player.STATE_READY) {
                return
            }

            if (isOnlyEarpiece || !isAutoChange || isWiredHeadsetConnected || isBluetoothAudioConnected) {
                return
            }

            // 判断状态
            val isNear = event.values[0] < 5.0f && event.values[0] != proximitySensor?.maximumRange
            // Near means the reading is below 5.0 and differs from the sensor's maximum range. The
            // target stream is compared with the stream the current usage maps to, so nothing
            // happens when they already match.
            val streamType = if (isNear) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC
            val usageStreamType = Util.getStreamTypeForAudioUsage(player.audioAttributes.usage)

            // On near while on a non-voice stream, the position and duration are saved, playback
            // stops, and the same Uri restarts in communication mode without autoplay; seekAndPlay
            // then resumes at the saved position, e.g. 12000 ms.
            if (streamType == AudioManager.STREAM_VOICE_CALL && usageStreamType != streamType) { // 靠近
                val currentPosition = player.currentPosition
                val duration = player.duration
                stop()
                if (null == currentUri) {
                    LogUtil.logDebug("==> 播放设备切换， 停止播放。")
                    eventListener?.onPlaybackStopped()
                    return
                }
                LogUtil.logDebug("==> 播放设备切换， 使用听筒播放。")

                isCommunicationMode = true
                playUri(checkNotNull(currentUri), false)
                seekAndPlay(currentPosition)

                // Keeps the wake lock for the full clip duration read before the restart.
                wakeLock?.acquire(duration)
                return
            }

            if (streamType == AudioManager.STREAM_MUSIC && usageStreamType != streamType) { // 远离
                // 避免从听筒播放切换到扬声器播放后，立刻停止播放
                if (stopwatch.elapsedTime > 500) {
                    LogUtil.logDebug("==> 播放设备切换， 停止播放。")

                    releaseWakeLock()
                    stop()
                    restoreAudioMode()
                    stopProgressUpdates()

                    eventListener?.onPlaybackStopped()
                }
            }
        }
    }
}
