/*
 * Wraps a replaceable inner audio player and forwards every control call and property read to
 * whichever player is current. Every setting is also stored on the wrapper, and the wrapper
 * registers itself as the inner player's event listener. Events other than errors are passed
 * straight to the outer listener. Errors go through onError first: one error code triggers a
 * one-time swap to another player, which is then given the stored settings through applySettings.
 * Any error that does not trigger a swap reaches the outer listener unchanged.
 */
package com.calnevio.base.audio

import android.content.Context
import android.net.Uri
import com.calnevio.logger.LogUtil
import java.io.File

/**
 * 支持默认与降级的音频播放器封装：优先使用 ExoPlayer，失败时回退 LocalAudioPlayer。
 */
class CompositeAudioPlayer(private val context: Context) : IAudioPlayer, IAudioPlayer.OnAudioPlayerEventListener {

    /**
     * Starts as an ExoAudioPlayer and is reassigned only inside onError; pause, seek, stop,
     * progress and the other calls act on whatever instance this holds at the time.
     */
    private var player: IAudioPlayer = ExoAudioPlayer(context)
    private var eventListener: IAudioPlayer.OnAudioPlayerEventListener? = null
    /**
     * Both switching branches in onError need this to be false, and both set it to true, so a
     * wrapper swaps its inner player at most once; errors after that go to the outer listener.
     */
    private var fallbackSwitched = false
    private var autoChange = false
    private var onlyEarpiece = false
    private var audioMode = 0
    /**
     * Only one of file and uri is non-null after a setter runs, because setFile clears uri and
     * setSource clears file; applySettings relies on this to replay just the latest source.
     */
    private var file: File? = null
    private var uri: Uri? = null
    private var useExoFirst = true

    /**
     * Replays every setting stored on this wrapper onto a replacement player, so it gets the same
     * listener, routing flags, audio mode and source; only the source set last is stored, so that
     * one is applied.
     */
    private fun applySettings(target: IAudioPlayer) {
        // The wrapper is registered, not the outer listener, so errors from the replacement still
        // pass through onError before anyone else sees them.
        target.setAudioPlayerEventListener(this)
        target.setAutoChange(autoChange)
        target.setOnlyEarpiece(onlyEarpiece)
        target.setAudioMode(audioMode)
        file?.let { target.setFile(it) }
        uri?.let { target.setSource(it) }
    }

    override fun onPlaybackStarted() {
        eventListener?.onPlaybackStarted()
    }

    override fun onPlaybackEnded() {
        eventListener?.onPlaybackEnded()
    }

    override fun onProgressChanged(progress: IAudioPlayer.Progress) {
        eventListener?.onProgressChanged(progress)
    }

    override fun onProgress(progress: IAudioPlayer.Progress) {
        eventListener?.onProgress(progress)
    }

    override fun onPaused(progress: IAudioPlayer.Progress) {
        eventListener?.onPaused(progress)
    }

    override fun onError(code: Int, error: Throwable?) {
        // Example: code 3 with fallbackSwitched false and useExoFirst true selects the first
        // branch; the same code after a swap makes both flags false, so it falls to the else
        // branch and reaches the outer listener.
        val shouldFallback = (code == 3 && !fallbackSwitched && useExoFirst)
        val shouldRestore = (code == 5 && !fallbackSwitched && !useExoFirst)
        when {
            shouldFallback -> {
                val local = LocalAudioPlayer(context)
                // The failing player is released before the reference is replaced, so the dropped
                // instance gives up its resources.
                player.release()
                player = local
                fallbackSwitched = true
                // The settings are applied after fallbackSwitched is set, so an error raised while
                // the new player receives its settings cannot start another swap.
                applySettings(local)
                LogUtil.logWarning("==> Exo播放器出错，使用Local播放器播放。")
            }

            shouldRestore -> {
                val exo = ExoAudioPlayer(context)
                player = exo
                fallbackSwitched = true
                applySettings(exo)
                LogUtil.logWarning("==> Local播放器出错，使用Exo播放器播放。")
            }

            else -> eventListener?.onError(code, error)
        }
    }

    override val progress: IAudioPlayer.Progress
        get() = player.progress

    override val isPlaying: Boolean
        get() = player.isPlaying

    override fun pause() {
        player.pause()
    }

    override fun release() {
        player.release()
    }

    override fun seek(mills: Long) {
        player.seek(mills)
    }

    /**
     * Keeps the caller's listener for forwarding, but registers this wrapper on the inner player
     * so that error interception keeps working.
     */
    override fun setAudioPlayerEventListener(eventListener: IAudioPlayer.OnAudioPlayerEventListener) {
        this.eventListener = eventListener
        player.setAudioPlayerEventListener(this)
    }

    override fun setOnlyEarpiece(onlyEarpiece: Boolean) {
        this.onlyEarpiece = onlyEarpiece
        player.setOnlyEarpiece(onlyEarpiece)
    }

    override fun setAudioMode(audioMode: Int) {
        this.audioMode = audioMode
        player.setAudioMode(audioMode)
    }

    override fun setAutoChange(autoChange: Boolean) {
        this.autoChange = autoChange
        player.setAutoChange(autoChange)
    }

    override fun playFrom(mills: Long) {
        player.playFrom(mills)
    }

    /**
     * Clearing uri here means a later swap replays this file and not an older Uri; setSource does
     * the same in reverse.
     */
    override fun setFile(file: File) {
        this.file = file
        this.uri = null
        player.setFile(file)
    }

    override fun setSource(uri: Uri) {
        this.uri = uri
        this.file = null
        player.setSource(uri)
    }

    override fun stop() {
        player.stop()
    }
}
