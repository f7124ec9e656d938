/*
 * Base for codecs that hold exclusive transient audio focus while they work. requestFocus takes
 * focus through AudioFocusRequest on API 26 and later, or through the stream-based call before
 * that, and abandonFocus releases it through the matching API. release abandons focus before
 * clearing the stored references.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.media.AudioFocusRequest
import android.media.AudioManager
import com.calnevio.utils.common.SystemServiceUtil
import com.fennenex.lib_ganghood.tools.SdkVersionUtil
import com.blankj.utilcode.util.Utils

abstract class BaseAudioCodec : AudioCodec ,AudioManager.OnAudioFocusChangeListener {
    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Focus is abandoned before the fields are cleared, because abandoning needs the same manager
     * and, on API 26 and later, the same request object.
     */
    override fun release() {
        abandonFocus()
        audioManager = null
        focusRequest = null
    }

    protected fun requestFocus() {
        audioManager = SystemServiceUtil.getAudioManager(Utils.getApp())
        if (SdkVersionUtil.isSdkAtLeast26()) {
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(this)
                    .build()
            audioManager?.requestAudioFocus(checkNotNull(focusRequest))
        } else {
            audioManager?.requestAudioFocus(
                this, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
            )
        }
        // The audio mode is set to normal after focus is requested, whichever API was used.
        audioManager?.mode = AudioManager.MODE_NORMAL
    }
    /**
     * 结束焦点
     */
    protected fun abandonFocus() {
        if (SdkVersionUtil.isSdkAtLeast26()) {
            if (focusRequest != null && audioManager != null) {
                audioManager!!.abandonAudioFocusRequest(focusRequest!!)
            }
        } else {
            if (audioManager != null) {
                audioManager!!.abandonAudioFocus(this)
            }
        }
    }

    /**
     * Focus changes are received but do not affect the codec.
     */
    override fun onAudioFocusChange(focusChange: Int) {

    }
}
