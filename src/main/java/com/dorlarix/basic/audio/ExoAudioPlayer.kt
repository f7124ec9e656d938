/*
 * Plays a single audio URI through an ExoPlayer instance that is rebuilt on every prepareSource
 * call, using the focus, wake-lock, stopwatch and routing state inherited from CoreAudioPlayer.
 * prepareSource requests audio focus, builds a fresh player with a progressive media source and
 * attaches a new PlayerListener. That listener starts the stopwatch and progress reporting on the
 * first READY and tears everything down on ENDED or on an error. A renderer error triggers one
 * rebuild in extension-renderer ON mode, and only release() undoes it. While looping and not on
 * the earpiece, SensorListener reacts to the proximity sensor by stopping the player and
 * re-preparing the cached URI at the saved position, which switches between earpiece and speaker
 * output.
 */
package com.dorlarix.basic.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.media.AudioManager
import android.net.Uri

import com.blankj.utilcode.util.AppUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.dorlarix.basic.utils.Logg

/**
 * 基于EXO播放器的音频播放器
 */
class ExoAudioPlayer(context: Context) : CoreAudioPlayer(context) {

    private val log: Logg by lazy { Logg("ExoAudioPlayer") }

    // 播放器对象
    private var exoPlayer: SimpleExoPlayer? = null

    // 当前播放的URI
    private var currentUri: Uri? = null

    // 是否使用Fallback
    private var rendererFallback: Boolean = false
    /**
     * Copy of the last playWhenReady given to prepareSource. The STATE_READY handler reads it to
     * decide whether to start the stopwatch, fire onStart and begin progress updates.
     */
    private var autoplay: Boolean = false

    // 渲染模式
    private var extensionRendererMode: Int =
        DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER

    /**
     * Android的音频播放属性转成EXO的音频播放属性
     * @param attributes Android的音频播放属性
     * @return EXO的音频播放属性
     */
    private fun toExoAudioAttributes(attributes: android.media.AudioAttributes): com.google.android.exoplayer2.audio.AudioAttributes {
        // Only content type and usage are carried over as raw ints, and any flags on the platform
        // attributes are dropped. The resulting usage later decides whether ExoPlayer manages
        // audio focus itself.
        return com.google.android.exoplayer2.audio.AudioAttributes.Builder()
            .setContentType(attributes.contentType)
            .setUsage(attributes.usage)
            .build()
    }

    /**
     * 创建音源
     * @param uri 音源
     * @return 媒体活动源
     */
    @Suppress("SameParameterValue")
    private fun createMediaSource2(uri: Uri): MediaSource {
        // The user agent is built from the app's package name and handed to the data source
        // factory, which serves both local and network URIs.
        val userAgent = Util.getUserAgent(context, AppUtils.getAppPackageName())
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        // Constant-bitrate seeking lets the extractor seek approximately in files that carry no
        // seek table, by assuming a fixed bitrate.
        val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        // Only a progressive single-file source is built, so manifest-based stream formats are not
        // handled by this method.
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.Builder().setUri(uri).build())
    }


    /**
     * 准备音源
     * @param uri 音源
     * @param playWhenReady 准备完成立即播放
     */
    override fun prepareSource(uri: Uri, playWhenReady: Boolean) {
        super.prepareSource(uri, playWhenReady)
        // 缓存uri
        currentUri = uri
        // 停止计时器
        stopwatch.stop()
        // 请求音频焦点
        val f = requestAudioFocus()
        // On refusal the method reports an error and returns before the old player is released or
        // a new one is built. currentUri is already updated by then, so a later renderer fallback
        // or sensor rebuild uses the new uri.
        if (f != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // 通知请求音频焦点失败
            eventListener?.onError(
                Player.STATE_ENDED,
                Throwable("Request audio focus failed. result:$f")
            )
            return
        }
        // 创建音频播放属性
        val attributes = toExoAudioAttributes(buildAudioAttributes())

        // 创建Exo音频子系统
        val renderersFactory = DefaultRenderersFactory(context)
        // extensionRendererMode is PREFER until a renderer error in onPlayerError switches it to
        // ON, and the rebuild that follows reads the new mode here.
        renderersFactory.setExtensionRendererMode(extensionRendererMode)

        // 创建Exo播放器
        val loadControl = DefaultLoadControl.Builder()
            // 设置缓冲时长MS
            .setBufferDurationsMs(
                Int.MAX_VALUE,
                Int.MAX_VALUE,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .build()

        // The min and max buffer limits are Int.MAX_VALUE ms, so no time limit caps how far ahead
        // data is loaded; playback starts after the library's default buffer durations.
        exoPlayer?.release()
        autoplay = playWhenReady
        // A new player and a new PlayerListener are created on every call, so the listener's
        // playbackStarted flag starts false for each prepared source. The focus flag passed to
        // setAudioAttributes is true only for media usage, and only in that case does ExoPlayer
        // handle focus itself.
        exoPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
            .setLoadControl(loadControl)
            .setUseLazyPreparation(true)
            .build()
            .also {
                // 设置是否立即播放
                it.playWhenReady = playWhenReady
                // 设置播放器监听器
                it.addListener(PlayerListener())
                // 设置系统焦点
                it.setAudioAttributes(
                    attributes,
                    C.USAGE_MEDIA == attributes.usage
                )
                // 准备音源
                it.setMediaSource(createMediaSource2(uri))
                // 准备播放器
                it.prepare()
            }
    }

    /**
     * 播放器监听
     */
    inner class PlayerListener : Player.Listener {

        /**
         * Set on the first STATE_READY of this listener. Later READY transitions, for example
         * after rebuffering or a seek, skip the start logic, so onStart fires once per prepared
         * source.
         */
        private var playbackStarted = false

        @Override
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            // Only changes that were not requested by the user are logged; user-requested ones
            // return early.
            if (Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST == reason) {
                return
            }
            log.e("==> Reason: $reason")
        }

        @Override
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    // 没有任何媒体可播放
                    log.i("==> STATE_IDLE。 播放器没有任何媒体可播放")
                }

                Player.STATE_BUFFERING -> {
                    // 播放器无法立即从其当前位置播放。 当需要加载更多数据时，通常会出现此状态
                    log.i("==> STATE_BUFFERING。 播放器无法立即从其当前位置播放。 当需要加载更多数据时，通常会出现此状态")
                }

                Player.STATE_READY -> {
                    // 播放器可以立即从当前位置播放
                    if (playbackStarted) {
                        // 播放开始过
                        return
                    }
                    playbackStarted = true
                    // The proximity sensor is watched only for looping playback that is not
                    // already on the earpiece, which matches the check SensorListener makes before
                    // switching output.
                    if (!isUseEarpiece && isLooping) {
                        // 监听传感器变化
                        registerProximitySensor()
                    }
                    val player = exoPlayer ?: return
                    // The wake lock is renewed only when output goes to the earpiece or a
                    // Bluetooth route and no wired or SCO headset is connected. The track duration
                    // is passed as the acquire argument.
                    if ((isUseEarpiece || isBluetoothRouted)
                        && !isWiredHeadsetConnected
                        && !isBluetoothScoConnected) {
                        // 重新获取唤醒锁
                        releaseWakeLock()
                        wakeLock?.acquire(player.duration)
                    }
                    // With autoplay false the player is ready but paused, so nothing is started
                    // here, and a later seekTo call plays and fires onStart.
                    if (autoplay) {
                        stopwatch.start()
                        log.e("==> 播放开始。")
                        eventListener?.onStart()
                        startProgressUpdates()
                    }

                }

                Player.STATE_ENDED -> {
                    // 播放已结束
                    stopwatch.stop()
                    // Teardown runs before onCompletion, so the listener sees a stopped player with
                    // focus and wake lock already released.
                    stop()
                    releaseAudioMode()
                    stopProgressUpdates()
                    releaseWakeLock()
                    abandonAudioFocus()
                    log.e("==> 播放结束。")
                    eventListener?.onCompletion()
                }

                else -> {}
            }
        }

        @Override
        override fun onPlayerError(error: PlaybackException) {
            // Only a renderer error gets a retry, and only once. rendererFallback stays
            // true until release() resets it, so a second failure of this kind falls through to
            // the error path below.
            if (ExoPlaybackException.TYPE_RENDERER == (error as? ExoPlaybackException)?.type
                && !rendererFallback
                && currentUri != null
            ) {
                log.e("==> EXO播放器出错， 切换Renderer模式。")
                // The mode change is kept in fields, so the prepareSource call below builds its
                // player with extension renderers ON and restarts the cached uri with
                // playWhenReady true.
                rendererFallback = true
                extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                stop()
                prepareSource(checkNotNull(currentUri), true)
                return
            }
            // Any other error, or a second renderer error, runs the same teardown as STATE_ENDED
            // but ends with onError instead of onCompletion.
            stopwatch.stop()
            stop()
            releaseAudioMode()
            stopProgressUpdates()
            abandonAudioFocus()
            releaseWakeLock()
            log.e("==> EXO播放器出错。")
            eventListener?.onError(3, error)
        }

        /**
         * This override and the ones after it only call the Player.Listener defaults and add no
         * behavior.
         */
        @Override
        override fun onAudioAttributesChanged(audioAttributes: com.google.android.exoplayer2.audio.AudioAttributes) {
            super.onAudioAttributesChanged(audioAttributes)
        }

        @Override
        override fun onAudioSessionIdChanged(audioSessionId: Int) {
            super.onAudioSessionIdChanged(audioSessionId)
        }

        @Override
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
            super.onAvailableCommandsChanged(availableCommands)
        }

        @Override
        override fun onCues(cues: MutableList<Cue>) {
            super.onCues(cues)
        }

        @Override
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
            super.onDeviceInfoChanged(deviceInfo)
        }

        @Override
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
            super.onDeviceVolumeChanged(volume, muted)
        }

        @Override
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
        }

        @Override
        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
        }

        @Override
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        @Override
        override fun onLoadingChanged(isLoading: Boolean) {
            super.onLoadingChanged(isLoading)
        }

        @Override
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
            super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
        }

        @Override
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
        }

        @Override
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            super.onMediaMetadataChanged(mediaMetadata)
        }

        @Override
        override fun onMetadata(metadata: Metadata) {
            super.onMetadata(metadata)
        }

        @Override
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            super.onPlaybackParametersChanged(playbackParameters)
        }

        @Override
        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
            super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        @Override
        override fun onPlayerErrorChanged(error: PlaybackException?) {
            super.onPlayerErrorChanged(error)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        @Override
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
        }

        @Override
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
            super.onPlaylistMetadataChanged(mediaMetadata)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        @Override
        override fun onPositionDiscontinuity(reason: Int) {
            super.onPositionDiscontinuity(reason)
        }

        @Override
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        }

        @Override
        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
        }

        @Override
        override fun onRepeatModeChanged(repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
        }

        @Override
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
            super.onSeekBackIncrementChanged(seekBackIncrementMs)
        }

        @Override
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
            super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
        }


        @Override
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }

        @Override
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
            super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
        }

        @Override
        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            super.onSurfaceSizeChanged(width, height)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        @Override
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
        }

        @Override
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
            super.onTrackSelectionParametersChanged(parameters)
        }



        @Override
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
        }

        @Override
        override fun onVolumeChanged(volume: Float) {
            super.onVolumeChanged(volume)
        }

    }

    /**
     * A negative position means resume without seeking. For example, seekTo(-1) on a paused player
     * plays, starts the stopwatch, fires onStart and starts progress updates, while on a playing
     * one it does nothing.
     */
    override fun seekTo(position: Long) {
        val player = exoPlayer ?: return
        if (position < 0) {
            if (!player.isPlaying) {
                player.play()
                stopwatch.start()
                eventListener?.onStart()
                startProgressUpdates()
            }
            return
        }
        // For position 5000 the player seeks to 5000 ms. If it was already playing no event is
        // sent; otherwise playback resumes and onStart fires.
        player.seekTo(position)
        if (player.isPlaying) {
            return
        }
        player.play()
        stopwatch.start()
        eventListener?.onStart()
    }

    override fun getProgress(): IAudioPlayer.Progress {
        // Zero progress is returned when there is no player, when playback has not moved yet, or
        // while the duration is unknown, because ExoPlayer reports an unknown duration as
        // C.TIME_UNSET, which is negative.
        val player = exoPlayer ?: return IAudioPlayer.Progress(0f, 0L)
        if (player.currentPosition <= 0 || player.duration <= 0) {
            return IAudioPlayer.Progress(0f, 0L)
        }
        // For example, position 30000 of duration 120000 gives fraction 0.25f and position 30000.
        return IAudioPlayer.Progress(
            player.currentPosition / player.duration.toFloat(),
            player.currentPosition
        )
    }

    override fun isPlaying(): Boolean {
        // Without a player, the inherited isPrepared flag answers instead.
        return exoPlayer?.isPlaying ?: isPrepared
    }

    override fun setCurrentPosition(position: Long) {
        val player = exoPlayer ?: return
        val currentPosition = player.currentPosition
        // Only a positive position that differs from the current one seeks and reports
        // onSeekProgress. Otherwise playback simply continues with no event.
        if (position > 0 && position != currentPosition) {
            player.seekTo(position)
            player.play()
            eventListener?.onSeekProgress(getProgress())
            return
        }
        player.play()
    }

    override fun pause() {
        exoPlayer?.pause()
        // Progress is reported after pausing, so the listener receives the paused position.
        eventListener?.onProgressChanged(getProgress())
    }

    override fun stop() {
        // stop() keeps the player instance. prepareSource releases it when it builds the next one,
        // and release() drops it. isBluetoothRouted is cleared here, so callers that set it must
        // do so after calling stop().
        isPrepared = false
        isBluetoothRouted = false
        releaseWakeLock()
        abandonAudioFocus()
        exoPlayer?.stop()
    }

    override fun release() {
        stop()
        releaseAudioMode()
        stopProgressUpdates()
        exoPlayer?.release()
        exoPlayer = null
        // Resetting these lets the next source try PREFER mode again and allows one more renderer
        // fallback.
        rendererFallback = false
        extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
    }

    override fun createSensorListener(): SensorEventListener = SensorListener()

    inner class SensorListener : SensorEventListener {
        @Override
        override fun onSensorChanged(event: SensorEvent?) {
            val player = exoPlayer
            log.e("==> 传感器变动"
                    + " state=${player?.playbackState}"
                    + " 耳机=${isWiredHeadsetConnected}"
                    + " 蓝牙=${isBluetoothScoConnected}"
                    + " isSensorListenerRegister:${isSensorRegistered} "
            )
            // The log above runs for every event. Only proximity readings go further, and only
            // while the player is READY.
            if (event == null || Sensor.TYPE_PROXIMITY != event.sensor.type) {
                return
            }
            val p = exoPlayer ?: return
            if (p.playbackState != Player.STATE_READY) {
                return
            }
            // Switching happens only for looping speaker playback with no wired or SCO headset,
            // the same case in which STATE_READY registered the sensor.
            if (!isUseEarpiece && isLooping && !isWiredHeadsetConnected && !isBluetoothScoConnected) {
                val distance = event.values[0]
                // 靠近传感器时切到听筒，否则外放
                val newAudioStream = if (distance < 5.0f && distance != proximitySensor?.maximumRange) {
                    AudioManager.STREAM_VOICE_CALL
                } else {
                    AudioManager.STREAM_MUSIC
                }
                // The current stream is derived from the player's audio usage, for example media
                // usage maps to STREAM_MUSIC. A rebuild happens only when this derived stream
                // differs from the wanted one.
                val currentAudioStream = Util.getStreamTypeForAudioUsage(p.audioAttributes.usage)
                if (newAudioStream == AudioManager.STREAM_VOICE_CALL
                    && currentAudioStream != newAudioStream
                ) {
                    // 听筒
                    val positionMS = p.currentPosition
                    // Position and duration are read before stop(), since playback resumes in a
                    // new player built by prepareSource, and that player starts at position 0.
                    val duration = p.duration
                    stop()
                    // Without a cached uri the source cannot be rebuilt, so playback ends with
                    // onCompletion instead.
                    if (currentUri == null) {
                        log.e("==> 播放设备切换， 停止播放。")
                        eventListener?.onCompletion()
                        return
                    }
                    log.e("==> 播放设备切换， 使用听筒播放。")
                    // This is set after stop(), which clears it, and before prepareSource, which
                    // builds the new player's audio attributes.
                    isBluetoothRouted = true
                    // prepareSource gets playWhenReady false, so the READY handler starts nothing.
                    // The seekTo that follows jumps to the saved position, plays and fires
                    // onStart.
                    prepareSource(checkNotNull(currentUri), false)
                    seekTo(positionMS)
                    // 重新获取唤醒锁
                    wakeLock?.acquire(duration)
                } else if (newAudioStream == AudioManager.STREAM_MUSIC
                    && currentAudioStream != newAudioStream
                    && stopwatch.elapsedTime > 500) {
                    // Returning to the speaker also requires the stopwatch to read above 500, a
                    // gate the earpiece branch does not have, and this branch does not renew the
                    // wake lock.
                    log.e("==> 切换外放")
                    val positionMS = p.currentPosition
                    stop()
                    if (currentUri == null) {
                        log.e("==> 切换外放 uri为空， 停止播放。")
                        eventListener?.onCompletion()
                        return
                    }
                    isBluetoothRouted = false
                    prepareSource(checkNotNull(currentUri), false)
                    seekTo(positionMS)
                }
            }
        }

        // Accuracy changes are ignored; only readings in onSensorChanged affect routing.
        @Override
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

    }
}
