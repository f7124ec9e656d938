/*
 * Contract for audio players: callers set a source, routing options and a listener, then control
 * playback, and the player reports back through OnAudioPlayerEventListener.
 */
package com.calnevio.base.audio

import android.net.Uri
import java.io.File

interface IAudioPlayer {

    fun setFile(file: File)

    fun setSource(uri: Uri)

    fun setOnlyEarpiece(onlyEarpiece: Boolean)

    fun setAudioMode(audioMode: Int)

    fun setAutoChange(autoChange: Boolean)

    fun setAudioPlayerEventListener(eventListener: OnAudioPlayerEventListener)

    val progress: Progress

    val isPlaying: Boolean

    fun playFrom(mills: Long)

    fun pause()

    fun stop()

    fun seek(mills: Long)

    fun release()

    interface OnAudioPlayerEventListener {
        fun onPlaybackStarted()

        fun onPaused(progress: Progress)

        fun onProgressChanged(progress: Progress)

        fun onPlaybackEnded()

        fun onError(code: Int, error: Throwable?)

        fun onProgress(progress: Progress)
    }

    /**
     * progress is a fraction from 0 to 1, and currentMills is the position in milliseconds.
     */
    data class Progress(val progress: Float, val currentMills: Long)

    companion object {
        const val ERROR_PLAYER = 3
        const val ERROR_FOCUS = 4
        const val FOCUS_GRANTED = 1
        /**
         * Default value for the extension renderer mode of a player.
         */
        const val EXTENSION_MODE_PREFER = 2
        const val STATE_ENDED = 5
    }
}
