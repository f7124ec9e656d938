/*
 * Wraps an IAudioPlayer delegate, starting with ExoAudioPlayer, and records every setting and the
 * most recent source so that a replacement delegate can be set up the same way. The wrapper
 * registers itself as the delegate's event listener and passes events on to the outer listener. On
 * a qualifying error it swaps the delegate once, replays the stored state and keeps that error
 * from the outer listener. Playback controls and queries go straight to whichever delegate is
 * current.
 */
package com.dorlarix.basic.audio

import android.content.Context
import android.net.Uri
import com.calnevio.logger.LogUtil
import java.io.File

class CompositeAudioPlayer(private val context: Context) : IAudioPlayer,
    IAudioPlayer.OnAudioPlayerEventListener {
    /**
     * Replaced at most once per wrapper, because fallbackUsed is set on the swap and never
     * cleared.
     */
    private var delegate: IAudioPlayer = ExoAudioPlayer(context)
    private var eventListener: IAudioPlayer.OnAudioPlayerEventListener? = null
    /**
     * Each source setter clears the other field, so at most one of sourceUri and sourceFile is
     * non-null; applySettings relies on this to replay a single source.
     */
    private var sourceUri: Uri? = null
    private var sourceFile: File? = null
    private var looping = false
    private var useEarpiece = false
    private var streamType = 0
    /**
     * After one swap, every later error, including codes 3 and 5, reaches the outer listener.
     */
    private var fallbackUsed = false
    private var usingExo = true

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        delegate.setLooping(looping)
    }

    override fun setSourceUri(uri: Uri) {
        sourceUri = uri
        sourceFile = null
        delegate.setSourceUri(uri)
    }

    override fun setStreamType(streamType: Int) {
        this.streamType = streamType
        delegate.setStreamType(streamType)
    }

    override fun setSourceFile(file: File) {
        sourceFile = file
        sourceUri = null
        delegate.setSourceFile(file)
    }

    override fun setUseEarpiece(useEarpiece: Boolean) {
        this.useEarpiece = useEarpiece
        delegate.setUseEarpiece(useEarpiece)
    }

    /**
     * Errors with codes 1 and 2 from CoreAudioPlayer.setSourceFile match neither branch and go to
     * the outer listener unchanged.
     */
    override fun onError(code: Int, error: Throwable?) {
        // Switch once to the other player implementation when the current one fails.
        if (code == 3 && !fallbackUsed && usingExo) {
            fallbackUsed = true
            // The failing delegate is released before the reference is overwritten.
            delegate.release()
            delegate = LocalAudioPlayer(context)
            applySettings(delegate)
            LogUtil.logError("==> Exo播放器出错，使用Local播放器播放。")
        } else if (code == 5 && !fallbackUsed && !usingExo) {
            fallbackUsed = true
            delegate = ExoAudioPlayer(context)
            applySettings(delegate)
            LogUtil.logError("==> Local播放器出错，使用Exo播放器播放。")
        } else {
            eventListener?.onError(code, error)
        }
    }

    private fun applySettings(player: IAudioPlayer){
        // The new delegate reports back to this wrapper, so its own errors pass through onError
        // again.
        player.setAudioPlayerEventListener(this)
        player.setLooping(looping)
        player.setUseEarpiece(useEarpiece)
        player.setStreamType(streamType)
        // Settings are replayed before the source because setting a source prepares and starts
        // playback at once. Only the source given last is stored, so that one is applied.
        sourceFile?.let { player.setSourceFile(it) }
        sourceUri?.let { player.setSourceUri(it) }
    }

    override fun setAudioPlayerEventListener(eventListener: IAudioPlayer.OnAudioPlayerEventListener) {
        this.eventListener = eventListener
        // The delegate gets this wrapper, not the caller's listener, so errors pass through the
        // fallback check first.
        delegate.setAudioPlayerEventListener(this)
    }

    override fun onProgressChanged(progress: IAudioPlayer.Progress) {
        eventListener?.onProgressChanged(progress)
    }

    override fun onStart() {
        eventListener?.onStart()
    }

    override fun onProgressUpdate(progress: IAudioPlayer.Progress) {
        eventListener?.onProgressUpdate(progress)
    }

    override fun seekTo(position: Long) {
        delegate.seekTo(position)
    }

    override fun setCurrentPosition(position: Long) {
        delegate.setCurrentPosition(position)
    }

    override fun getProgress(): IAudioPlayer.Progress {
        return delegate.getProgress()
    }

    override fun isPlaying(): Boolean {
        return delegate.isPlaying()
    }

    override fun onCompletion() {
        eventListener?.onCompletion()
    }

    override fun pause() {
        delegate.pause()
    }

    /**
     * Only the current delegate is released. The stored settings and listener stay in this object.
     */
    override fun release() {
        delegate.release()
    }

    override fun onSeekProgress(progress: IAudioPlayer.Progress) {
        eventListener?.onSeekProgress(progress)
    }

    override fun stop() {
        delegate.stop()
    }
}
