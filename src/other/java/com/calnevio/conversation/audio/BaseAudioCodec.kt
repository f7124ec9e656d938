/*
 * Holds the audio-focus handling that recording codecs share: a subclass calls acquireAudioFocus
 * before capture and abandonAudioFocus when capture ends, and release does both cleanups. On API
 * 26 and later, focus goes through a stored AudioFocusRequest, which must be kept so it can be
 * abandoned. On older versions the listener itself identifies the request.
 */
package com.calnevio.conversation.audio

import android.media.AudioFocusRequest
import android.media.AudioManager
import com.calnevio.base.BatApplication
import com.calnevio.base.utils.SdkVersionUtil
import com.calnevio.utils.common.SystemServiceUtil

abstract class BaseAudioCodec : AudioCodec, AudioManager.OnAudioFocusChangeListener {

    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null

    protected fun acquireAudioFocus() {
        audioManager = SystemServiceUtil.getAudioManager(BatApplication.getInstance())

        if (SdkVersionUtil.isAtLeastApi26()) {
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(this)
                .build()
            audioManager?.requestAudioFocus(checkNotNull(focusRequest))
        } else {
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
            )
        }
        // The mode is reset to normal whatever the focus request returned, since its result is not
        // checked.
        audioManager?.mode = AudioManager.MODE_NORMAL
    }

    protected fun abandonAudioFocus() {
        if (SdkVersionUtil.isAtLeastApi26()) {
            // Nothing is abandoned if acquireAudioFocus never ran.
            focusRequest?.let {
                audioManager?.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager?.abandonAudioFocus(this)
        }
    }

    /**
     * Focus changes are ignored, so a loss of focus does not pause or end a recording.
     */
    override fun onAudioFocusChange(focusChange: Int) {
    }

    override fun release() {
        abandonAudioFocus()
        audioManager = null
        focusRequest = null
    }
}
