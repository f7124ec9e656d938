/*
 * Plays one audio URI through ExoPlayer on top of CoreAudioPlayer, which supplies audio focus,
 * audio attributes, the wake lock, the proximity sensor, the stopwatch and progress messages.
 * startPlayback builds a new player on every call and attaches a PlayerListener, whose callbacks
 * handle start, end and errors. On the first renderer error, playback restarts once with extension
 * renderers forced on. SensorListener acts on proximity readings while the player is ready: it
 * restarts playback on the voice-call stream when something is near and ends playback when it
 * moves away. stop and release tear down the shared state, and release also resets the renderer
 * fallback for the next source.
 */
package com.calnevio.base.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.media.AudioManager
import android.net.Uri
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.AppUtils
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

class ExoAudioPlayer(context: Context) : CoreAudioPlayer(context) {
    /**
     * Replaced on every startPlayback and null after release; most methods return early while it
     * is null.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Last URI given to startPlayback, kept so the renderer fallback and the earpiece switch can
     * restart the same source.
     */
    private var uri: Uri? = null
    /**
     * Set by the first renderer-error retry, so a second renderer error is reported instead of
     * retried again; only release clears it.
     */
    private var fallbackRenderer: Boolean = false
    /**
     * Copy of the last playWhenReady; the earpiece restart passes false, so its first ready state
     * fires no start callbacks.
     */
    private var autoplay: Boolean = false
    /**
     * Passed to DefaultRenderersFactory on each startPlayback; the renderer fallback switches it
     * to EXTENSION_RENDERER_MODE_ON.
     */
    private var extensionRendererMode: Int = IAudioPlayer.EXTENSION_MODE_PREFER

    inner class PlayerListener : Player.Listener {
        /**
         * Each player gets its own listener, so first-ready handling runs once per player, and
         * later READY states after buffering or seeking are skipped.
         */
        private var started: Boolean = false

        private fun showPlaybackError(error: ExoPlaybackException) {
            val errorHint: String = when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> "加载数据时发生错误"
                ExoPlaybackException.TYPE_RENDERER -> "Renderer发生错误"
                ExoPlaybackException.TYPE_UNEXPECTED -> "意外的错误"
                ExoPlaybackException.TYPE_REMOTE -> "远程组件发生错误"
                else -> ""
            }
            UiUtil.showToast("播放失败[:$errorHint]")
        }

        /**
         * Only logs changes not caused by an API call; playback state is left as it is.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, @Player.PlayWhenReadyChangeReason reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            when (reason) {
                // 由用户API调用引起的播放状态
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
                }
                else -> {
                    LogUtil.logWarning("==> Reason: $reason")
                }
            }
        }

        override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
            when (playbackState) {
                // 只在首次就绪时处理
                Player.STATE_READY -> {
                    if (started) {
                        return
                    }
                    started = true
                    // The sensor is needed only when output may switch automatically, which
                    // earpiece-only playback never does.
                    if (!isOnlyEarpiece() && isAutoChange()) {
                        registerProximitySensor()
                    }
                    val target = player ?: return
                    // On the earpiece without a wired or SCO headset, the wake lock is released
                    // first and then acquired with the track duration as its timeout, so locks do
                    // not stack.
                    if (isOnlyEarpiece() || isVoiceCall()) {
                        if (!isWiredHeadsetConnected() && !isBluetoothScoConnected()) {
                            releaseWakeLock()
                            wakeLock?.acquire(target.duration)
                        }
                    }
                    // Start callbacks, the stopwatch and progress messages run only when playback
                    // was asked to start by itself.
                    if (autoplay) {
                        stopwatch.start()
                        LogUtil.logDebug("==> 播放开始。")
                        eventListener?.onPlaybackStarted()
                        // 定时发送播放进度
                        sendProgressMessage()
                    }
                }
                // 播放到末尾
                Player.STATE_ENDED -> {
                    // Resetting the stopwatch first means a later sensor reading cannot pass the
                    // 500 ms check with a stale elapsed time.
                    stopwatch.reset()
                    stop()
                    restoreAudioMode()
                    removeProgressMessages()
                    releaseWakeLock()
                    unregisterProximitySensor()
                    LogUtil.logDebug("==> 播放结束。")
                    eventListener?.onPlaybackEnded()
                }
                // 播放前需要加载数据
                Player.STATE_BUFFERING -> {
                    LogUtil.logVerbose("==> STATE_BUFFERING。 播放器无法立即从其当前位置播放。 当需要加载更多数据时，通常会出现此状态")
                }
                // 初始化状态
                Player.STATE_IDLE -> {
                    LogUtil.logVerbose("==> STATE_IDLE。 播放器没有任何媒体可播放")
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // The retry is taken only for a renderer error, only once per source, and only when a
            // URI exists to restart.
            if (ExoPlaybackException.TYPE_RENDERER == (error as? ExoPlaybackException)?.type
                    && !fallbackRenderer
                    && uri != null) {
                LogUtil.logDebug("==> EXO播放器出错， 切换Renderer模式。")
                fallbackRenderer = true
                extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                stop()
                // startPlayback releases the failed player and builds a new one with the new mode,
                // and that player's new listener runs first-ready handling again.
                startPlayback(checkNotNull(uri), true)
            } else {
                // Any other error, or a second renderer error, tears everything down and reports
                // ERROR_PLAYER.
                stopwatch.reset()
                stop()
                restoreAudioMode()
                removeProgressMessages()
                unregisterProximitySensor()
                releaseWakeLock()
                LogUtil.logDebug("==> EXO播放器出错。");
                eventListener?.onError(IAudioPlayer.ERROR_PLAYER, error)
            }
        }
    }

    /**
     * Only content type and usage carry over into the ExoPlayer attributes.
     */
    private fun toExoAudioAttributes(attributes: android.media.AudioAttributes): com.google.android.exoplayer2.audio.AudioAttributes {
        return com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                .setContentType(attributes.contentType)
                .setUsage(attributes.usage)
                .build()
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        val userAgent = Util.getUserAgent(context, AppUtils.getAppPackageName())
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        // Constant-bitrate seeking lets seekTo estimate a byte offset in files that have no seek
        // index.
        val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
    }

    /**
     * Focus is requested first; if it is denied, ERROR_FOCUS is reported and the previous player
     * is left untouched.
     */
    override fun startPlayback(uri: Uri, playWhenReady: Boolean) {
        this.uri = uri
        stopwatch.reset();
        // 1. Request focus
        val result = requestFocus()
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != result) {
            eventListener?.onError(IAudioPlayer.ERROR_FOCUS, Throwable("Request audio focus failed. result:$result"))
            return
        }
        // 2. Audio attributes
        val attributes = toExoAudioAttributes(buildAudioAttributes())
        // 3. Renderer factory
        val rendererFactory = DefaultRenderersFactory(context)
        rendererFactory.setExtensionRendererMode(extensionRendererMode)
        // 4. Load control
        val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        Int.MAX_VALUE,
                        Int.MAX_VALUE,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                )
                .build()
        // 5. ExoPlayer builder
        player?.release()
        // The old player is released just before this. The load control above sets both the
        // minimum and the maximum buffer to Int.MAX_VALUE, so loading runs until the source is
        // fully buffered, while playback still starts after the default thresholds.
        val target = SimpleExoPlayer.Builder(context, rendererFactory)
                .setLoadControl(loadControl)
                .setUseLazyPreparation(true)
                .build()
        target.playWhenReady = playWhenReady
        autoplay = playWhenReady
        target.addListener(PlayerListener())
        // ExoPlayer handles focus only when the usage equals AUDIOFOCUS_GAIN (1, the value of
        // USAGE_MEDIA); other usages rely on requestFocus above.
        target.setAudioAttributes(attributes, AudioManager.AUDIOFOCUS_GAIN == attributes.usage)

        val mediaSource = buildMediaSource(uri)
        target.setMediaSource(mediaSource)

        target.prepare()
        player = target
    }

    /**
     * A negative value resumes in place; any other value, zero included, seeks first. In both
     * cases playback and the stopwatch start only if the player was not already playing.
     */
    override fun seek(mills: Long) {
        val target = player ?: return
        if (mills < 0) {
            // 不跳转，仅继续播放
            if (!target.isPlaying) {
                target.play()
                stopwatch.start()
                eventListener?.onPlaybackStarted()
                sendProgressMessage()
            }
            return
        }
        target.seekTo(mills)
        if (!target.isPlaying) {
            target.play()
            stopwatch.start()
            eventListener?.onPlaybackStarted()
        }
    }

    /**
     * Example: position 30000 with duration 120000 gives Progress(0.25, 30000); a zero position or
     * a duration that is zero or unknown gives Progress(0, 0).
     */
    override val progress: IAudioPlayer.Progress get() {
        val target = player ?: return IAudioPlayer.Progress(0f, 0)
        if (target.currentPosition > 0 && target.duration > 0) {
            return IAudioPlayer.Progress(target.currentPosition.toFloat() / target.duration, target.currentPosition)
        }
        return IAudioPlayer.Progress(0f, 0)
    }

    override fun playFrom(mills: Long) {
        val target = player ?: return
        val currentPosition = target.currentPosition
        // Zero, negative or current-position requests resume without seeking and without a
        // progress callback.
        if (mills <= 0 || mills == currentPosition) {
            target.play()
        } else {
            target.seekTo(mills)
            target.play()
            eventListener?.onProgressChanged(progress)
        }
    }

    override val isPlaying: Boolean get() {
        // With no player, the answer falls back to the base class's isPrepared().
        return player?.isPlaying ?: isPrepared()
    }

    override fun pause() {
        player?.pause()
        // onPaused fires even without a player, reporting zero progress.
        eventListener?.onPaused(progress)
    }

    override fun release() {
        // Unlike stop, release also drops the player instance and resets the renderer fallback.
        stop()
        restoreAudioMode()
        removeProgressMessages()
        player?.release()
        player = null

        fallbackRenderer = false
        extensionRendererMode = IAudioPlayer.EXTENSION_MODE_PREFER
    }

    override fun stop() {
        setPlayingFlag(false)
        setVoiceCall(false)
        releaseWakeLock()
        unregisterProximitySensor()
        // The player instance is kept, so later calls still find a player.
        player?.stop()
    }

    override fun createSensorListener(): SensorEventListener {
        return SensorListener()
    }

    inner class SensorListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent?) {
            LogUtil.logDebug("==> isSensorListenerRegister:${isSensorRegistered()}")
            event ?: return
            if (event.sensor.type != Sensor.TYPE_PROXIMITY) {
                return
            }
            val target = player ?: return

            if (Player.STATE_READY != target.playbackState) {
                return
            }
            // Switching happens only while automatic switching is allowed and no headset carries
            // the audio.
            if (isOnlyEarpiece() || !isAutoChange() || isWiredHeadsetConnected() || isBluetoothScoConnected()) {
                return
            }
            // Near means below 5 and not equal to the sensor's maximum range. A range-5 sensor
            // reading 5 is far; a range-8 sensor reading 3 is near.
            val isNearby = event.values[0] < 5f && event.values[0] != (proximitySensor?.maximumRange ?: 5f)
            val targetType = if (!isNearby) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL
            // The current stream is derived from the playing player's audio usage.
            val currentType = Util.getStreamTypeForAudioUsage(target.audioAttributes.usage)

            if (targetType == AudioManager.STREAM_VOICE_CALL && currentType != targetType) {
                // Position and duration are captured before stop so the restarted player can
                // resume there.
                val progress = target.currentPosition
                val duration = target.duration
                stop()
                if (uri == null) {
                    LogUtil.logDebug("==> 播放设备切换， 停止播放。");
                    eventListener?.onPlaybackEnded()
                } else {
                    LogUtil.logDebug("==> 播放设备切换， 使用听筒播放。");
                    setVoiceCall(true)
                    // Voice-call state is set before the rebuild. Passing false keeps first-ready
                    // callbacks quiet; the seek that follows resumes at the saved position and
                    // fires onPlaybackStarted.
                    startPlayback(checkNotNull(uri), false)
                    seek(progress)
                    wakeLock?.acquire(duration)
                }
            } else if (targetType == AudioManager.STREAM_MUSIC && currentType != targetType
                    && stopwatch.elapsedTime > 500L) {
                // This path runs only after 500 ms of stopwatch time, so a far reading right after
                // a start does not end playback.
                LogUtil.logDebug("==> 播放设备切换， 停止播放。");
                releaseWakeLock()
                stop()
                restoreAudioMode()
                removeProgressMessages()
                eventListener?.onPlaybackEnded()
            }
        }
    }
}
