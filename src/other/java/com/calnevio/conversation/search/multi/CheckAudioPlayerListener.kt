/*
 * Relays audio player events to a RecordAudioProvider. onStart marks the provider and its payload
 * as playing, and onComplete and onError call stopPlayback with the icon and flag given at
 * construction.
 */
package com.calnevio.conversation.search.multi

import android.widget.ImageView
import com.dorlarix.basic.audio.IAudioPlayer

class CheckAudioPlayerListener(
    private val owner: RecordAudioProvider,
    private val isPlaying: Boolean,
    private val iconView: ImageView
) : IAudioPlayer.OnAudioPlayerEventListener {
    override fun onStart() {
        owner.playing = true
        owner.payload?.isPlaying = true
        owner.resetIcon()
    }

    override fun onError(code: Int, cause: Throwable?) {
        owner.stopPlayback(isPlaying, iconView)
        // stopPlayback has already cleared animation; this sets it to null again.
        owner.animation = null
    }

    override fun onBuffering(progress: IAudioPlayer.Progress) {}

    override fun onSeek(progress: IAudioPlayer.Progress) {}

    override fun onComplete() {
        owner.stopPlayback(isPlaying, iconView)
    }

    override fun onStop(progress: IAudioPlayer.Progress) {}
}
