/*
 * Wraps one INAudioPlayer, starting with ExoAudioPlayer, and forwards every control call to
 * whichever player is current, while keeping its own copies of the mode flags and the last source.
 * It registers itself as the inner player's event listener and relays events to the outer
 * listener. This lets onError step in: on a first matching error it swaps in the other
 * implementation, replays the stored state through applySettings and hides that error from the
 * outer listener. fallbackUsed allows only one swap per instance, so any later error is passed on.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import com.calnevio.logger.LogUtil
import java.io.File

/**
 * ExoPlayer 或 Local
 */
class CompositeAudioPlayer(private val context: Context) :
    INAudioPlayer,
    INAudioPlayer.OnAudioPlayerEventListener {

    private var listener: INAudioPlayer.OnAudioPlayerEventListener? = null

    // 如果ExoPlayer出错，用原生的播放语音
    private var fallbackUsed = false

    /**
     * Only one of file and uri is non-null at a time, because each source setter clears the other,
     * so a replay after a swap restarts only the most recent source.
     */
    private var file: File? = null
    private var audioMode:Int = AudioManager.MODE_NORMAL
    private var uri: Uri? = null
    private var autoChange = false
    private var onlyEarpiece = false
    /**
     * Current delegate; onError replaces it, so every call below goes to whichever player was
     * installed last.
     */
    private var player: INAudioPlayer = ExoAudioPlayer(context)

    /**
     * 错误处理时候用。
     */
    private var useExo = true

    override fun setAudioPlayerEventListener(eventListener: INAudioPlayer.OnAudioPlayerEventListener) {
        this.listener = eventListener
        // The inner player reports to this wrapper rather than to eventListener, so that errors
        // pass through onError before the caller sees them.
        this.player.setAudioPlayerEventListener(this)
    }

    override fun setAudioMode(audioMode: Int) {
        this.audioMode = audioMode
        this.player.setAudioMode(audioMode)
    }

    override fun setAutoChange(autoChange: Boolean) {
        this.autoChange = autoChange
        this.player.setAutoChange(autoChange)
    }


    override fun setEarpieceOnly(onlyEarpiece: Boolean) {
        this.onlyEarpiece = onlyEarpiece
        this.player.setEarpieceOnly(onlyEarpiece)
    }

    /**
     * Listener and modes go on before the source, because setting a source starts playback. Only
     * the source set last is stored, so that one is applied.
     */
    private fun applySettings(player: INAudioPlayer) {
        player.setAudioPlayerEventListener(this)
        player.setAutoChange(autoChange)
        player.setEarpieceOnly(onlyEarpiece)
        player.setAudioMode(audioMode)
        file?.let { player.setSourceFile(it) }
        uri?.let { player.setSource(it) }
    }

    override fun setSourceFile(file: File) {
        this.file = file
        this.uri = null
        this.player.setSourceFile(file)
    }

    override fun setSource(uri: Uri) {
        this.uri = uri
        this.file = null
        this.player.setSource(uri)
    }

    override fun seekAndPlay(mills: Long) {
        this.player.seekAndPlay(mills)
    }

    override fun playFrom(mills: Long) {
        this.player.playFrom(mills)
    }

    override fun pause() {
        this.player.pause()
    }

    override fun stop() {
        this.player.stop()
    }

    override fun onPlaybackStarted() {
        listener?.onPlaybackStarted()
    }

    override fun onPlaybackStopped() {
        listener?.onPlaybackStopped()
    }

    override fun onProgress(progress: INAudioPlayer.Progress) {
        listener?.onProgress(progress)
    }

    override fun onPaused(progress: INAudioPlayer.Progress) {
        listener?.onPaused(progress)
    }

    override fun onSeeked(progress: INAudioPlayer.Progress) {
        listener?.onSeeked(progress)
    }

    override fun onError(code: Int, error: Throwable?) {
        // Example: the first MODE_ERROR while useExo is true releases the Exo player, builds a
        // LocalAudioPlayer, sets fallbackUsed and replays listener, flags, mode and source, and
        // the caller gets no onError.
        if (INAudioPlayer.MODE_ERROR == code && !fallbackUsed && useExo) {
            // 当前的ExoPlayer出错的时候，使用原本的播放器
            player.release()
            player = LocalAudioPlayer(context)
            fallbackUsed = true
            // 复制设定
            applySettings(player)
            LogUtil.logWarning("==> Exo播放器出错，使用Local播放器播放。")
        } else if (INAudioPlayer.MODE_OTHER == code && !fallbackUsed && !useExo) {
            // 当前播放器出错的时候，使用Exo播放器
            player = ExoAudioPlayer(context)
            fallbackUsed = true
            applySettings(player)
            LogUtil.logWarning("==> Local播放器出错，使用Exo播放器播放。")
        } else {
            // Reached for other codes and for any error after a swap, so the caller sees failures
            // only once fallback is used up or does not apply.
            listener?.onError(code, error)
        }
    }

    override fun getProgress(): INAudioPlayer.Progress {
        return player.getProgress()
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun release() {
        player.release()
    }
}
