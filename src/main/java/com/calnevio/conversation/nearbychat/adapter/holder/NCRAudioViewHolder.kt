/*
 * Binds a voice message row to its duration label, unread dot, download spinner and animated voice
 * icon, and toggles playback when the row is tapped. A tap either queues a download through
 * AudioFetcher when no local file exists, or prepares a ConversationAudioPlayer with this holder
 * as its listener and broadcasts the new play state. The holder-local `playing` flag records what
 * this holder has started, while payload.isPlaying and payload.isDownloading carry state across
 * rebinds; updateViewState and updatePlayingState bring the views in line with them. Player
 * completion, error and progress-change callbacks all end in stopPlayback, and onRecycle stops the
 * player and the animation.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dorlarix.basic.audio.IAudioPlayer
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ext.isNullOrBlank
import com.dorlarix.basic.ext.setOnSingleClick
import com.calnevio.base.fetcher.AudioFetcher
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.AudioPlayStateChangedBroadcaster

import java.io.File

class NCRAudioViewHolder(view: View) :
    NCRBasicViewHolder(view), View.OnClickListener, IAudioPlayer.OnAudioPlayerEventListener {

    /**
     * Holder-local play flag, checked against payload.isPlaying so a rebind of a row that is
     * already playing does not prepare and rewind the player again.
     */
    private var playing: Boolean = false
    /**
     * Lets initDownloadView apply download visibility only once; it is cleared while a download
     * runs and on recycle, so visibility is recomputed after the download ends.
     */
    private var statusInitialized = false

    val _tvDuration by lazy { getView<AppCompatTextView>(R.id.tvDuration) }

    val _voiceIcon by lazy { getView<AppCompatImageView>(R.id.voiceIcon) }

    val _downloadProgress by lazy { getView<ProgressBar>(R.id.downloadProgress) }

    val _iconRead by lazy { getView<View>(R.id.unReadPoint) }

    private var voiceAnimation: AnimationDrawable? = null
    private var audioPlayer: ConversationAudioPlayer? = null

    /**
     * Assigned in bind and read by every other member, so no click or player callback may arrive
     * before the first bind.
     */
    private lateinit var payload: MessagePayload

    private val isSelf: Boolean
        get() = isOwnMessage(payload)

    private val qid: Qid
        get() = Qid(payload.conversationType, payload.conversationId)

    /**
     * When no download is running, the icon is shown (once) and the play state is reconciled;
     * during a download the spinner replaces the icon and statusInitialized is cleared so the next
     * call re-applies visibility.
     */
    private fun updateViewState() {
        if (!payload.isDownloading) {
            initDownloadView()
            updatePlayingState()
        } else {
            showStaticVoiceIcon()
            setDownloadVisibility(payload.isDownloading)
            statusInitialized = false
        }
    }

    private fun updatePlayingState() {
        if (payload.isPlaying) {
            // Already started by this holder, so the player is not rewound or restarted.
            if (playing) return
            playing = true

            preparePlayer(ConversationHelper.getLocalMediaPath(payload)).seekTo(0)
            voiceAnimation?.stop()
            voiceAnimation = null
            _voiceIcon.setBackgroundResource(R.drawable.voice_animation_black)
            _voiceIcon.apply {
                // setBackgroundResource must run first so that background is the new drawable; the
                // cast requires voice_animation_black to be an animation drawable.
                voiceAnimation = background as AnimationDrawable
                voiceAnimation?.start()
            }

            payload.message.isRecordRead = true
            // With isRecordRead just set to true, this always hides the unread dot.
            _iconRead.visibility = if (!isSelf && !payload.message.isRecordRead) View.VISIBLE else View.GONE
        } else {
            // Only a player this holder started is stopped; the flag and animation are reset in
            // either case.
            if (playing) {
                audioPlayer?.stop()
                audioPlayer = null
            }
            playing = false
            voiceAnimation?.stop()
            voiceAnimation = null
            showStaticVoiceIcon()
        }
    }

    private fun showStaticVoiceIcon() {
        _voiceIcon.setBackgroundResource(R.mipmap.icon_c_audio4)
    }

    private fun initDownloadView() {
        if (statusInitialized) return
        setDownloadVisibility(payload.isDownloading)
        statusInitialized = true
    }

    /**
     * Spinner and icon are mutually exclusive: true shows the progress bar and hides the icon,
     * false the reverse.
     */
    private fun setDownloadVisibility(isDownload: Boolean) {
        _downloadProgress.isVisible = isDownload
        _voiceIcon.isGone = isDownload
    }

    private fun stopPlayback() {
        voiceAnimation?.stop()
        voiceAnimation = null
        showStaticVoiceIcon()
        payload.isPlaying = false
        // Broadcasts only if this holder thought it was playing, so a second callback after the
        // first (for example error then completion) sends no extra notification.
        if (playing) {
            AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(qid, payload, false, false)
        }
        playing = false
    }

    override fun onRecycle() {
        super.onRecycle()
        // Cleared so the next bind applies download visibility again; recycling sends no
        // broadcast.
        statusInitialized = false
        audioPlayer?.stop()
        audioPlayer = null
        voiceAnimation?.stop()
        voiceAnimation = null
    }

    override fun bind(data: MessagePayload) {
        super.bind(data)
        payload = data
        val messageContent = data.message
        // Rows without media metadata stop here, before the click listener is set.
        val media = messageContent.mediaMeta?.media ?: return
        // The duration is shown with a double-prime suffix, for example 5 becomes 5″.
        _tvDuration.text = "${media.duration}″"
        _iconRead.visibility = if (!isSelf && !payload.message.isRecordRead) View.VISIBLE else View.GONE
        if (payload.isPlaying) {
            updatePlayingState()
        } else {
            updateViewState()
        }
        itemView.setOnSingleClick(this)
    }

    override fun onClick(v: View?) {
        // Taps are ignored while a download is pending.
        if (payload.isDownloading) {
            return
        }
        if (!playing) {
            payload.isPlaying = false
            playing = true
            // Stops any other voice message that is playing before this one starts, then tells
            // listeners that play state for this conversation was reset.
            ConversationAudioPlayer.stopAndRelease()
            audioPlayer?.stop()
            AudioPlayStateChangedBroadcaster.notifyPlaybackReset(qid)
            val audioUrl = ConversationHelper.getLocalMediaPath(payload)
            if (audioUrl.isNullOrBlank()) {
                // No local file yet: queue a download unless one is already pending
                if (!AudioFetcher.hasTaskWithKey(payload.message.key)) {
                    val audioUrl = ConversationHelper.getMediaRemoteUrl(payload)
                    if (audioUrl.isNullOrBlank()) {
                        return
                    }
                    // The task is keyed by the message key, which hasTaskWithKey checks, so
                    // repeated taps do not queue the same download twice.
                    val task = AudioFetcher.AudioTask(
                        audioUrl,
                        "",
                        payload.qid.checksum,
                        payload.message.key,
                    )
                    AudioFetcher.enqueueTask(task)
                }
                // Marks the row as downloading even when a task already existed, clears both play
                // flags and shows the spinner; playback is not started from here.
                payload.isDownloading = true
                payload.isPlaying = false
                playing = false
                updateViewState()
                return
            }

            preparePlayer(audioUrl).seekTo(0)
            val qid = qid
            // playing is true at this point, so this broadcasts a start.
            AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(qid, payload, playing, true)
            if (!isSelf && !payload.message.isRecordRead) {
                payload.message.isRecordRead = true
            }
            voiceAnimation?.stop()
            voiceAnimation = null
            _voiceIcon.setBackgroundResource(R.drawable.voice_animation_black)
            _voiceIcon.apply {
                voiceAnimation = background as AnimationDrawable
                voiceAnimation?.start()
            }
        } else {
            payload.isPlaying = false
            playing = false
            // If this holder holds no player of its own, the shared current player is released
            // instead, so the tap still ends playback.
            if (audioPlayer == null) {
                if (ConversationAudioPlayer.getCurrentPlayer() != null) {
                    ConversationAudioPlayer.releaseInstance()
                }
            }
            audioPlayer?.stop()
            audioPlayer = null
            voiceAnimation?.stop()
            voiceAnimation = null
            showStaticVoiceIcon()
            AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(qid, payload, playing, true)
        }
        // Re-applied after both branches because the read flag may have changed.
        _iconRead.visibility = if (!isSelf && !payload.message.isRecordRead) View.VISIBLE else View.GONE
    }

    /**
     * Reuses this holder's player by swapping its source file; otherwise creates one with this
     * holder as the event listener and keeps it for later stop calls.
     */
    private fun preparePlayer(audioUrl: String): ConversationAudioPlayer {
        audioPlayer?.let {
            it.setSourceFile(File(audioUrl))
            return it
        }

        return ConversationAudioPlayer.create(this).apply {
            setSourceFile(File(audioUrl))

            audioPlayer = this
        }
    }

    override fun onStart() {
        // Syncs both flags when the player reports that playback started.
        playing = true
        payload.isPlaying = true
    }

    override fun onSeekProgress(progress: IAudioPlayer.Progress) {
    }

    override fun onProgressUpdate(progress: IAudioPlayer.Progress) {
    }

    override fun onProgressChanged(progress: IAudioPlayer.Progress) {
        // A progress change is handled as the end of playback, the same as completion and error.
        stopPlayback()
    }

    override fun onError(code: Int, error: Throwable?) {
        stopPlayback()
    }

    override fun onCompletion() {
        stopPlayback()
    }
}
