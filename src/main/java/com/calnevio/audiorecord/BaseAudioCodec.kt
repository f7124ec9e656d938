/*
 * Holds the audio-focus handling shared by the codecs. requestAudioFocus looks up the AudioManager
 * and asks for transient exclusive focus: through an AudioFocusRequest from API 26 on, and through
 * the deprecated listener call before that. abandonAudioFocus returns focus through the same
 * request or listener. release() abandons focus and drops both references, so later abandons do
 * nothing. Focus changes arrive but are ignored, and the request's outcome is not checked, so
 * recording goes ahead either way.
 */
package com.calnevio.audiorecord

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

abstract class BaseAudioCodec(private val context: Context) : AudioCodec,
    AudioManager.OnAudioFocusChangeListener {

    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null

    override fun onAudioFocusChange(focusChange: Int) {

    }

    protected fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                audioManager?.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager?.abandonAudioFocus(this)
        }
    }

    protected fun requestAudioFocus() {
        audioManager =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).let {
                    it.setAcceptsDelayedFocusGain(true)
                    it.setWillPauseWhenDucked(true)
                    it.setOnAudioFocusChangeListener(this)
                    it.build()
                }
            // Each call builds a new request and replaces the one kept for abandonAudioFocus.
            audioManager?.requestAudioFocus(checkNotNull(focusRequest))
        } else {
            @Suppress("DEPRECATION")
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
            )
        }

        audioManager?.mode = AudioManager.MODE_NORMAL
    }


    override fun release() {
        abandonAudioFocus()
        audioManager = null
        focusRequest = null
    }

}
