/*
 * Renders and plays voice messages in a conversation list. On bind it sizes the bubble by clip
 * duration, colours the duration label from the bubble style, shows the unread dot, and restores
 * play or download state from the payload. A click toggles playback; if there is no local file, it
 * queues a download through AudioFetcher and shows a progress bar instead. The holder keeps its
 * own playing flag alongside payload.isPlaying and payload.isDownloading, and the player callbacks
 * update them. Each start or stop is announced through AudioPlayStateChangedBroadcaster with the
 * conversation Qid, and listened messages are marked played in the database on a serial executor.
 */
package com.calnevio.conversation.conversation.holder

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.bubble.BubbleWrapperCache
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.conversation.impl.AudioPlayStateChangedBroadcaster
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.audio.IAudioPlayer
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope

@ConversationContentType(msgTypes = [4])
@ConversationGeneralLayout(layoutName = "holder_voice_message_content_layout")
@ConversationClickable(clickable = false, longClickable = true)
class VoiceMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope),
        View.OnClickListener,
        IAudioPlayer.OnAudioPlayerEventListener {

    private lateinit var voiceIcon: AppCompatImageView
    private lateinit var durationText: AppCompatTextView
    private lateinit var downloadProgressBar: ProgressBar

    private var audioPlayer: ConversationAudioPlayer? = null //只在播放消息时候持有不然就投放
    private var voiceAnimation: AnimationDrawable? = null
    /**
     * Holder-local play flag. payload.isPlaying is what bind reads back to restore state, and
     * updatePlayState compares the two.
     */
    private var playing: Boolean = false
    private var bubbleDisabled = false
    /**
     * True once resetDownloadUi has applied the idle download UI. refreshDownloadState clears it
     * while downloading so the next reset runs again.
     */
    private var downloadUiShown = false

    private val voiceMaxSeconds by lazy { SpUserHelper.getVipCreateInterval() }
    /**
     * The lazy widths are computed once per holder, on first use. The bubble spans from a quarter
     * of the screen up to the screen width minus 145dp.
     */
    private val maxWidth by lazy { UiUtil.getWidthPixels() - UiUtil.dpToPx(145f) }
    private val minWidth by lazy { UiUtil.getWidthPixels() / 4 }
    private val difference by lazy { maxWidth - minWidth }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        voiceIcon = itemView.findViewById(R.id.voiceIcon)
        durationText = itemView.findViewById(R.id.tvDuration)
        downloadProgressBar = itemView.findViewById(R.id.downloadProgress)
        contentView.setOnClickListener(this)
        popView.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(payload: MessagePayload, position: Int, payloads: MutableList<Any>) {
        super.bind(payload, position, payloads)
        // Stops here when the base bind leaves bindActive false, and again when
        // updateDecryptVisibility returns false, so no voice UI is touched.
        if (!bindActive) {
            return
        }
        if (!updateDecryptVisibility()) return

        bubbleDisabled = payload.message.isBubbleDisabled()

        // apply bubble...
        if (payload.message.bubbleId > 0 && !payload.message.hasAnonymousInfo() && payload.message.hasBubbleBackground() && !bubbleDisabled) {
            popView.setBubbleId(payload.message.bubbleId)
        } else {
            popView.setDefaultBackground()
        }

        payload.message.mediaMeta?.media?.let {

            // Width grows linearly from minWidth by duration/voiceMaxSeconds of the spare width.
            // For example, with minWidth 270, maxWidth 700 and voiceMaxSeconds 60, a 30-second
            // clip gives 30/60*430+270 = 485 px. Clips longer than voiceMaxSeconds are capped
            // at maxWidth.
            val width =
                    ((it.duration.toFloat() / voiceMaxSeconds).coerceAtMost(1f) * difference).toInt() + minWidth
            val lp = contentView.layoutParams
            lp.width = width
            LogUtil.logVerbose("布局宽度$width")
            contentView.layoutParams = lp
            durationText.text = "${it.duration}″"

            val titleColor = getTitleColor()
            // popTextColor checks bubbleDisabled again, so a disabled bubble still ends up with
            // titleColor.
            if (payload.message.bubbleId > 0 && !payload.message.hasAnonymousInfo()) {
                popTextColor(
                        bubbleId = payload.message.bubbleId,
                        isSender = this.isSelfMessage,
                        optColor = titleColor,
                        textView = durationText
                )
            } else {
                durationText.setTextColor(titleColor)
            }

            // The unread dot shows only on received messages that have not been listened to.
            iconRead?.visibility =
                    if (isSelfMessage || payload.message.isRecordRead) View.GONE else View.VISIBLE

            // Returning here skips refreshDownloadState, so a playing message keeps its animation
            // and no download UI is applied.
            if (payload.isPlaying) {
                startPlayback()
                return
            }
            refreshDownloadState()
        }
    }

    /**
     * Stops and drops this holder's player and animation, so a reused holder does not keep playing
     * audio for its previous message.
     */
    override fun recycle() {
        super.recycle()
        resetDownloadUi()
        audioPlayer?.stop()
        audioPlayer = null
        voiceAnimation?.stop()
        voiceAnimation = null
    }

    override fun setView(view: View) {
        super.setView(view)
        // Clicks on the whole row toggle playback the same way as clicks on the bubble.
        holderView.setOnClickListener(this)
    }

    companion object {
        /**
         * Lives in the companion so the background task holds only the payload, not the holder.
         * Group chats use markVoicePlayed and other chats use updateVoice; a null DAO skips the
         * write.
         */
        private fun updateMessageStatus(payload: MessagePayload) {
            if (ConversationHelper.isGroupChat(payload.conversationType)) {
                Dao.getConversationGroupDao()?.markVoicePlayed(payload.message.key)
            } else {
                Dao.getConversationSingleDao()?.updateVoice(payload.message.key)
            }
        }
    }

    override fun onClick(view: View?) {
        // Clicks are ignored while a download for this message is in progress.
        if (payload.isDownloading) {
            return
        }
        if (!playing) {
            payload.isPlaying = false
            playing = true
            // Stops the shared player and this holder's player, then broadcasts a reset, so only
            // one voice message plays at a time.
            ConversationAudioPlayer.stopAndRelease()
            audioPlayer?.stop()
            AudioPlayStateChangedBroadcaster.notifyPlaybackReset(qid)
            val localPath = ConversationHelper.getLocalMediaPath(payload)
            // With no local file, a download is queued unless AudioFetcher already has a task for
            // this key. Playback does not start in this click.
            if (localPath.isEmptyString()) {
                if (!AudioFetcher.hasTask(payload.message.key)) {
                    val mediaUrl = ConversationHelper.getMediaRemoteUrl(this.payload)
                    // With no remote URL either, the click is dropped and playing is reset.
                    if (mediaUrl.isEmptyString()) {
                        playing = false
                        return
                    }
                    AudioFetcher.enqueue(
                            AudioFetcher.AudioTask(
                                    url = mediaUrl,
                                    name = "",
                                    qid = payload.qid.checksum,
                                    key = payload.message.key
                            ),
                            SpUserHelper.getUid()
                    )
                }
                payload.isDownloading = true
                payload.isPlaying = false
                playing = false
                refreshDownloadState()
                return
            }
            // Reuses this holder's player or creates one, then seeks to the beginning of the file.
            preparePlayer(localPath).seekTo(0)


            AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(qid, payload, playing, true)

            // Only received unread messages are marked read. The in-memory flag changes at once;
            // the database write runs later.
            if (!isSelfMessage && !payload.message.isRecordRead) {
                scheduleMessageStatusUpdate()
                payload.message.isRecordRead = true
            }
            val blackBackgroundResId = R.drawable.voice_animation_black

            voiceAnimation?.stop()
            voiceAnimation = null

            voiceIcon.setBackgroundResource(blackBackgroundResId)
            // The cast requires the drawable to be an AnimationDrawable; any other resource throws
            // ClassCastException.
            voiceAnimation = voiceIcon.background as AnimationDrawable
            voiceAnimation?.start()

        } else {
            payload.isPlaying = false
            playing = false
            // If this holder has no player, for example after being recycled and rebound, any
            // current shared player is stopped and notified instead.
            if (audioPlayer == null) {
                ConversationAudioPlayer.getCurrentPlayer()?.let {
                    ConversationAudioPlayer.stopAndNotify()
                }
            }
            audioPlayer?.stop()
            audioPlayer = null
            voiceAnimation?.stop()
            voiceAnimation = null

            resetVoiceIcon()
            AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(qid, payload, playing, true)
        }
        // Refreshes the unread dot after either branch, since the start branch may have just
        // marked the message read.
        iconRead?.visibility = if (isSelfMessage || payload.message.isRecordRead) View.GONE else View.VISIBLE
    }

    /**
     * Runs from player callbacks. It broadcasts only if the holder was playing, so a second stop
     * sends nothing. It does not release audioPlayer.
     */
    private fun stopVoicePlayback() {
        voiceAnimation?.stop()
        voiceAnimation = null
        resetVoiceIcon()
        payload.isPlaying = false
        if (playing) {
            AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(qid, payload, false, false)
        }
        playing = false
    }

    override fun onProgressChanged(progressData: IAudioPlayer.Progress) {
        // no-op
    }

    override fun onProgressUpdate(progressData: IAudioPlayer.Progress) {
        // no-op
    }

    override fun onSeekProgress(progressData: IAudioPlayer.Progress) {
        // no-op
    }

    /**
     * Player start callback; it sets both the holder flag and the payload flag.
     */
    override fun onStart() {
        playing = true
        payload.isPlaying = true
    }

    override fun onError(errorCode: Int, throwable: Throwable?) {
        stopVoicePlayback()
    }

    override fun onCompletion() {
        stopVoicePlayback()
    }

    private fun getTitleColor(): Int {
        return UiUtil.getThemeColor(getContext(), R.attr.title_color)
    }

    private fun startPlayback() {
        updatePlayState(true)
    }

    /**
     * One player per holder. An existing player gets the new source file; otherwise a new player
     * is created with this holder as its event listener.
     */
    private fun preparePlayer(localPath: String): ConversationAudioPlayer {
        if (audioPlayer != null) {
            audioPlayer?.setSourceFile(File(localPath))
        } else {
            val createPlayer = ConversationAudioPlayer.create(this)
            val outputFile = File(localPath)
            createPlayer.setSourceFile(outputFile)
            audioPlayer = createPlayer
        }

        return checkNotNull(audioPlayer)
    }

    private fun resetVoiceIcon() {
        voiceIcon.setBackgroundResource(R.mipmap.icon_c_audio4)
    }

    private fun popTextColor(
        bubbleId: Long,
        isSender: Boolean,
        optColor: Int,
        textView: TextView
    ) {
        // A cached font colour is applied at once. Otherwise it loads in the background, and the
        // result is applied only if the holder is still bound to the same payload object, so a
        // late result cannot recolour a reused holder.
        if (payload.message.bubbleId > 0 && !payload.message.hasAnonymousInfo() && !bubbleDisabled) {
            val textColor = BubbleWrapperCache.fontColorFromCache(bubbleId)
            if (textColor != null) {
                textView.setTextColor(textColor)
                // The bubble extra is tinted with the font colour at 60 percent alpha.
                bubbleExtra.setColor(UiUtil.instance.getColorWithAlpha(0.6f, textColor))
            } else {
                val boundPayload = payload
                SimpleAsyncTask.run({
                    BubbleWrapperCache.loadFontColor(bubbleId, isSender, optColor)
                }, { fontColor ->
                    if (payload === boundPayload) {
                        textView.setTextColor(fontColor)
                        // In the async path the extra is tinted only when the loaded colour
                        // differs from the fallback.
                        if (optColor != fontColor) {
                            bubbleExtra.setColor(UiUtil.instance.getColorWithAlpha(0.6f, fontColor))
                        }
                    }
                })
            }
            return
        }
        textView.setTextColor(optColor)
    }

    /**
     * Built fresh on each access from the current payload's conversation type and id.
     */
    private val qid: Qid
        get() = Qid(payload.conversationType, payload.conversationId)

    private fun scheduleMessageStatusUpdate() {
        // Captures the payload now, so the write targets this message even if the holder is
        // rebound before the task runs.
        val boundPayload = payload
        AsyncTaskExecutors.serialExecutor.execute { updateMessageStatus(boundPayload) }
    }

    /**
     * When idle, it restores the normal UI and syncs the play state. While downloading, it swaps
     * the icon for the progress bar and clears downloadUiShown.
     */
    private fun refreshDownloadState() {
        if (!payload.isDownloading) {
            resetDownloadUi()
            startPlayback()
        } else {
            resetVoiceIcon()
            setDownloadingVisibility(payload.isDownloading)
            downloadUiShown = false
        }
    }

    /**
     * invertIcon picks the black or white animation; its only caller, startPlayback, passes true.
     */
    private fun updatePlayState(invertIcon: Boolean) {
        if (payload.isPlaying) {
            // Already playing, so the player is not restarted.
            if (playing) return
            playing = true
            preparePlayer(ConversationHelper.getLocalMediaPath(payload)).seekTo(0)
            val iconResId = if (invertIcon) R.drawable.voice_animation_black
            else R.drawable.voice_animation_white
            voiceAnimation?.stop()
            voiceAnimation = null
            voiceIcon.setBackgroundResource(iconResId)
            voiceAnimation = voiceIcon.background as AnimationDrawable
            voiceAnimation?.start()
            // Unlike onClick, this path marks the message read and schedules the database write
            // without checking isSelfMessage.
            payload.message.isRecordRead = true
            iconRead?.visibility = if (isSelfMessage || payload.message.isRecordRead) View.GONE else View.VISIBLE
            scheduleMessageStatusUpdate()
        } else {
            // The player is released only if this holder was the one playing.
            if (playing) {
                audioPlayer?.stop()
                audioPlayer = null
            }
            playing = false
            voiceAnimation?.stop()
            voiceAnimation = null
            resetVoiceIcon()
        }
    }

    private fun resetDownloadUi() {
        // Guarded by downloadUiShown, so repeated binds and recycles apply the idle UI once until
        // a download clears the flag.
        if (downloadUiShown) return
        setDownloadingVisibility(payload.isDownloading)
        popView.alpha = 1.0f
        downloadUiShown = true
    }

    private fun setDownloadingVisibility(downloading: Boolean) {
        // The progress bar and the voice icon are never visible together.
        downloadProgressBar.visibility = if (downloading) View.VISIBLE else View.GONE
        voiceIcon.visibility = if (downloading) View.GONE else View.VISIBLE
    }
}
