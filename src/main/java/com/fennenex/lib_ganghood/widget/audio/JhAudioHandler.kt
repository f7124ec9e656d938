/*
 * Toggles playback of voice messages, keeping one player, one animated icon and the key of the
 * last tapped message as shared state. Each tap goes through onVoiceClick. It either stops the
 * current clip, plays a stored local file, or enqueues a download and plays the file once the
 * fetcher reports it finished. obtainPlayer reuses one player by swapping its source. The player's
 * callbacks clear the playing flag and reset the icon, and they set playing to true only once
 * playback has actually started.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.fetcher.NAudioFetcher
import com.fennenex.lib_ganghood.utils.FileApiUtils
import java.io.File
import java.util.Objects

object JhAudioHandler {

    /**
     * Set true by onPlaybackStarted and false on stop, error or stopPlayback; onVoiceClick
     * combines it with lastKey to decide whether a tap means stop.
     */
    private var playing = false

    /**
     * True from the fetcher's waiting callback until the task finishes; while it is true every tap
     * is ignored.
     */
    private var downloading = false

    private var lastKey = 0L

    private var audioPlayer: NAudioPlayer? = null

    private var voiceIcon: AppCompatImageView? = null

    private var animation: AnimationDrawable? = null

    /**
     * A message that is not a voice message yields an empty string, which onVoiceClick treats as
     * having no local file.
     */
    private inline fun getLocalPath(item: NMessageContent): String = item.run {
        if (isVoiceMsg()) {
            voiceLocal
        } else {
            ""
        }
    }

    private inline fun resolveVoiceUrl(item: NMessageContent): String = item.run {
        if (isVoiceMsg()) {
            FileApiUtils.resolvePath(voiceUrl)
        } else {
            ""
        }
    }

    private inline fun playAudio(url: String) {

        if (url.isEmpty()) return
        // Playback is requested before the icon is swapped; the animation of the previous clip is
        // stopped and replaced by the one taken from the new background.
        obtainPlayer(url).seekAndPlay(0L)

        animation?.stop(); animation = null

        voiceIcon?.setBackgroundResource(R.drawable.voice_animation_black)
        val drawable = voiceIcon?.background
        // Throws if the icon or its background is null or the background is not an
        // AnimationDrawable; onVoiceClick assigns voiceIcon before any call reaches here.
        animation = Objects.requireNonNull(drawable, "null cannot be cast to non-null type android.graphics.drawable.AnimationDrawable") as AnimationDrawable
        animation?.start()
    }

    private inline fun showIdleIcon() {
        voiceIcon?.setBackgroundResource(R.mipmap.icon_c_audio4)
    }

    private inline fun stopPlayback() {

        showIdleIcon()

        NAudioPlayer.stopAndNotifyListener()

        // Dropping the reference makes the next obtainPlayer build a fresh player with a new
        // listener.
        audioPlayer?.stop()
        audioPlayer = null

        animation?.stop(); animation = null
        playing = false
    }

    private inline fun obtainPlayer(url: String): NAudioPlayer {
        // An existing player is reused by pointing it at the new file, so its listener from the
        // first creation stays attached.
        audioPlayer?.apply {
            setSourceFile(File(url))
            return checkNotNull(audioPlayer)
        }

        return NAudioPlayer.create(object : INAudioPlayer.OnAudioPlayerEventListener {
            override fun onPlaybackStarted() {
                playing = true
            }

            override fun onPaused(progress: INAudioPlayer.Progress) {

            }

            override fun onSeeked(progress: INAudioPlayer.Progress) {

            }

            override fun onPlaybackStopped() {

                animation?.stop(); animation = null
                showIdleIcon()
                playing = false
            }

            override fun onError(code: Int, error: Throwable?) {
                animation?.stop(); animation = null
                showIdleIcon()
                playing = false
            }

            override fun onProgress(progress: INAudioPlayer.Progress) {

            }

        }).apply {
            setSourceFile(File(url))
            audioPlayer = this
        }
    }

    fun onVoiceClick(item: NMessageContent, iconVoice: AppCompatImageView) {
        if (downloading) {
            return
        }

        // A tap on the clip that is currently playing acts as a stop toggle.
        if (item.key == lastKey && playing) {
            stopPlayback()
            return
        }

        lastKey = item.key

        // Runs before voiceIcon is replaced, so the previously tapped icon returns to its idle
        // image.
        showIdleIcon()
        if (playing) {
            stopPlayback()
        }

        voiceIcon = iconVoice

        val voiceLocal = getLocalPath(item)
        if (voiceLocal.isNotEmpty()) {
            playAudio(voiceLocal)
        } else {

            // A download already queued for this key is not enqueued again, and the tap then does
            // nothing.
            if (!NAudioFetcher.hasTaskWithKey(item.key)) {

                val voiceUrl = resolveVoiceUrl(item)
                if (voiceUrl.isEmpty()) return

                NAudioFetcher.enqueue(NAudioFetcher.AudioTask(voiceUrl, "", item.key), object : NAudioFetcher.OnAudioDownListener {

                    override fun onTaskWaiting(task: NAudioFetcher.AudioTask) {
                        downloading = true
                    }

                    override fun onTaskProgress(task: NAudioFetcher.AudioTask, progress: Int) {

                    }

                    override fun onTaskFinished(success: Boolean, task: NAudioFetcher.AudioTask, file: File?) {
                        downloading = false
                        // On failure the file is null, so the stored path becomes empty and
                        // playAudio returns at its empty check; a later tap tries the download
                        // again.
                        item.voiceLocal = file?.absolutePath ?: ""
                        playAudio(file?.absolutePath ?: "")
                    }
                })
            }
        }
    }
}
