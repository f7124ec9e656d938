package com.dorlarix.basic.audio

import android.net.Uri
import java.io.File

/**
 * Contract of the players in this package. Setting a source prepares it and starts playback as
 * soon as it is ready. Positions are in milliseconds.
 */
interface IAudioPlayer {

    fun setLooping(looping: Boolean)

    fun setSourceUri(uri: Uri)

    fun setSourceFile(file: File)

    /**
     * The audio mode restored when the player releases its audio route.
     */
    fun setStreamType(streamType: Int)

    fun setUseEarpiece(useEarpiece: Boolean)

    fun setAudioPlayerEventListener(eventListener: OnAudioPlayerEventListener)

    /**
     * Plays from [position]; a position of 0 or less plays on from where the player is.
     */
    fun seekTo(position: Long)

    /**
     * Resumes playback, first seeking to [position] when it is positive and not the current one.
     */
    fun setCurrentPosition(position: Long)

    fun getProgress(): Progress

    fun isPlaying(): Boolean

    fun pause()

    fun stop()

    fun release()

    interface OnAudioPlayerEventListener {
        fun onStart()

        /**
         * Playback was paused at [progress].
         */
        fun onProgressChanged(progress: Progress)

        /**
         * The periodic tick while playing, about five times a second.
         */
        fun onProgressUpdate(progress: Progress)

        /**
         * Playback resumed at [progress] after a seek.
         */
        fun onSeekProgress(progress: Progress)

        fun onCompletion()

        /**
         * Codes: 1 unusable file, 2 no uri for the file, 3 ExoPlayer failed, 4 audio focus refused,
         * 5 MediaPlayer failed.
         */
        fun onError(code: Int, error: Throwable?)
    }

    /**
     * [progress] is [position] divided by the duration, e.g. 1500 of 6000 ms gives 0.25; both are
     * 0 while either is unknown.
     */
    data class Progress(val progress: Float, val position: Long)
}
