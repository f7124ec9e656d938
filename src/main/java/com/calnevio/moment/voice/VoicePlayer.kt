package com.calnevio.moment.voice

import android.media.MediaPlayer
import com.calnevio.base.utils.record.AudioPlayerManager
import com.calnevio.moment.custom.VoiceAnimationView

/**
 * 动态语音播放：同一时间只播放一条，新的播放会先停止上一条并复位其控件
 */
object VoicePlayer {

    /** The view of the voice now playing; null when nothing is bound. */
    private var boundView: VoiceAnimationView? = null

    /**
     * The next [play] belongs to [view]; [stop] resets it.
     */
    @JvmStatic
    fun bindView(view: VoiceAnimationView) {
        boundView = view
    }

    @JvmStatic
    fun play(path: String?, listener: MediaPlayer.OnCompletionListener) {
        AudioPlayerManager.playFromPath(path, listener)
    }

    /**
     * Stops playback and resets the bound view.
     */
    @JvmStatic
    fun stop() {
        if (AudioPlayerManager.isPlaying()) AudioPlayerManager.pause()
        val view = boundView
        boundView = null
        view?.stopPlaying()
    }
}
