package com.dorlarix.basic.utils

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one local audio file at a time with a MediaPlayer; starting another stops the previous one.
 */
object VoiceController {

    interface OnPlayAudioListener {
        fun onStart()
        fun onComplete()
        fun onError(message: String?)
    }

    private var mediaPlayer: MediaPlayer? = null

    /** True between [pause] and [resume] (or [stop]). */
    var isPaused = false
        private set

    /** Plays the file at [path]; the listener hears the start, the end or the failure. */
    fun play(context: Context, path: String, listener: OnPlayAudioListener) {
        release()
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(path)
                setOnCompletionListener { listener.onComplete() }
                setOnErrorListener { _, what, extra ->
                    listener.onError("what=$what extra=$extra")
                    true
                }
                prepare()
                start()
            }
            listener.onStart()
        } catch (e: Exception) {
            release()
            listener.onError(e.message)
        }
    }

    /** The same as [play]. */
    fun playAudio(context: Context, path: String, listener: OnPlayAudioListener) = play(context, path, listener)

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    fun pause() {
        if (isPlaying()) {
            mediaPlayer?.pause()
            isPaused = true
        }
    }

    fun resume() {
        if (isPaused) {
            mediaPlayer?.start()
            isPaused = false
        }
    }

    fun stop() {
        if (isPlaying() || isPaused) mediaPlayer?.stop()
        isPaused = false
    }

    /** Frees the player; the next [play] makes a new one. */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPaused = false
    }
}
