/*
 * Resets the voice view's playing state when MediaPlayer reports the end of playback.
 */
package com.calnevio.moment.adapter

import android.media.MediaPlayer
import com.calnevio.moment.custom.VoiceAnimationView

internal class VoiceCompletionListener(private val view: VoiceAnimationView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        view.stopPlaying()
    }
}
