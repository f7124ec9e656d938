/*
 * Lists voice-message search results and plays them in place, one row per RecordSearchResult,
 * tracking which row is playing. convert hands each row to its holder's bindData, which fills the
 * header, sender and duration views, restores the playing or downloading look from the
 * MessagePayload flags, and wires a click to togglePlay. togglePlay stops any other playback, then
 * either queues a download when no local file exists or starts the holder's player, animation and
 * read marking. Player callbacks keep the holder's playing flag, the payload's isPlaying flag and
 * the adapter's playingHolder in step, so starting one row resets the previous row's thumbnail.
 */
package com.calnevio.conversation.search.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.AudioPlayStateChangedBroadcaster
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.audio.IAudioPlayer
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import java.io.File

//记录音频适配器
class RecordAudioAdapter :
    BaseQuickAdapter<RecordSearchResult, RecordAudioAdapter.RecordAudioViewHolder>(R.layout.item_record_audio) {
    // 记录当前播放：方便切换语音时复位上一条「正在播放」的缩略图
    private var playingHolder: RecordAudioAdapter.RecordAudioViewHolder? = null

    /**
     * Puts the previously playing row's thumbnail back to the idle icon; it does nothing when the
     * given holder is already that row or when no row is recorded.
     */
    private fun resetThumb(holder: RecordAudioAdapter.RecordAudioViewHolder) {
        if (holder == playingHolder) return
        val playingThumb = playingHolder?.getView<AppCompatImageView>(R.id.ivThumb)
        playingThumb?.setImageResource(R.mipmap.icon_c_audio4)
    }

    override fun convert(holder: RecordAudioAdapter.RecordAudioViewHolder, item: RecordSearchResult) {
        holder.bindData(item)
    }

    fun setPlayingHolder(holder: RecordAudioAdapter.RecordAudioViewHolder?) {
        playingHolder = holder
    }

    /**
     * Per-row playback state: payload is the message bound last, audioPlayer is this row's player
     * (null when idle), animation is the running frame animation and playing mirrors whether this
     * row thinks it is playing.
     */
    inner class RecordAudioViewHolder(view: View) : BaseViewHolder(view) {
        lateinit var thumbView: androidx.appcompat.widget.AppCompatImageView
        private var payload: MessagePayload? = null
        private var audioPlayer: ConversationAudioPlayer? = null
        private var animation: AnimationDrawable? = null
        private var playing = false

        private fun toQid(payload: MessagePayload): Qid = Qid.create(payload.conversationType, payload.conversationId)

        /**
         * The database write runs on the serial executor, off the main thread and in submission
         * order. It captures payload when it is scheduled, not when it runs.
         */
        private fun scheduleMarkRead() {
            val p = payload ?: return
            AsyncTaskExecutors.serialExecutor.execute {
                markPayloadRead(p)
            }
        }

        /**
         * Group and one-to-one messages live in different tables, so the conversation type picks
         * the DAO; if that DAO is null nothing is written.
         */
        private fun markPayloadRead(p: MessagePayload) {
            if (ConversationHelper.isGroupChat(p.conversationType)) {
                Dao.getConversationGroupDao()?.markVoicePlayed(p.message.key)
            } else {
                Dao.getConversationSingleDao()?.updateVoice(p.message.key)
            }
        }

        /**
         * Reuses this row's existing player by swapping its source file; otherwise creates one and
         * stores it in audioPlayer. The listener keeps the sent flag and image view captured at
         * creation, so a reused player still reports to those.
         */
        private fun preparePlayer(path: String, sent: Boolean, iv: ImageView): ConversationAudioPlayer {
            val player = audioPlayer
            if (player != null) {
                player.setSourceFile(File(path))
                return player
            }
            val adapter = this@RecordAudioAdapter
            return ConversationAudioPlayer.create(object : IAudioPlayer.OnAudioPlayerEventListener {
                // Order matters: resetThumb must run before setPlayingHolder, while playingHolder
                // still names the previous row.
                override fun onStart() {
                    playing = true
                    payload?.isPlaying = true
                    resetThumb(this@RecordAudioViewHolder)
                    adapter.setPlayingHolder(this@RecordAudioViewHolder)
                }

                override fun onProgressChanged(progress: IAudioPlayer.Progress) {}
                override fun onProgressUpdate(progress: IAudioPlayer.Progress) {}
                override fun onSeekProgress(progress: IAudioPlayer.Progress) {}
                override fun onCompletion() {
                    stopPlaying(sent, iv)
                    adapter.setPlayingHolder(null)
                }

                override fun onError(code: Int, throwable: Throwable?) {
                    stopPlaying(sent, iv)
                    animation = null
                }
            }).also {
                it.setSourceFile(File(path))
                audioPlayer = it
            }
        }

        private fun stopPlaying(sent: Boolean, iv: ImageView) {
            animation?.stop()
            animation = null
            showDefaultIcon(sent, iv)
            payload?.isPlaying = false
            playing = false
        }

        /**
         * Calls while a download is pending are ignored. Starting first stops the shared player
         * and this row's own and broadcasts a reset, so only one voice message plays at a time.
         */
        private fun togglePlay(it: MessagePayload, iv: ImageView, sent: Boolean) {
            if (it.isDownloading) return
            if (!playing) {
                it.isPlaying = false
                playing = true
                ConversationAudioPlayer.stopAndRelease()
                audioPlayer?.stop()
                AudioPlayStateChangedBroadcaster.notifyPlaybackReset(toQid(it))
                val filePath = ConversationHelper.getLocalMediaPath(it)
                val animationId = R.drawable.voice_animation_black
                // No local file: queue a fetch unless one is already queued for this message key,
                // then show the downloading animation instead of playing. Without a remote URL the
                // start is abandoned and playing is cleared.
                if (filePath.isNullOrEmpty()) {
                    if (!AudioFetcher.hasTask(it.message.key)) {
                        val assetId = ConversationHelper.getMediaRemoteUrl(it)
                        if (assetId.isNullOrEmpty()) {
                            playing = false
                            return
                        }
                        AudioFetcher.enqueue(
                            AudioFetcher.AudioTask(assetId, "", it.qid.checksum, it.message.key),
                            SpUserHelper.uid
                        )
                    }
                    it.isDownloading = true
                    it.isPlaying = false
                    playing = false
                    showPlayState(it, iv, animationId, sent)
                    return
                }
                preparePlayer(filePath, sent, iv).seekTo(0)
                AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(toQid(it), it, playing, true)
                // Only received messages are marked read, and only once; the in-memory flag is set
                // right away while the database write happens later on the serial executor.
                if (!sent && !it.message.isRecordRead) {
                    scheduleMarkRead()
                    it.message.isRecordRead = true
                }
                startAnimation(iv, animationId)
            } else {
                it.isPlaying = false
                playing = false
                // When this row has no player of its own but some other player is active, that one
                // is stopped with notification so the stop still takes effect.
                if (audioPlayer == null && ConversationAudioPlayer.getCurrentPlayer() != null) {
                    ConversationAudioPlayer.stopAndNotify()
                }
                audioPlayer?.stop()
                audioPlayer = null
                animation?.stop()
                animation = null
                showDefaultIcon(sent, iv)
                AudioPlayStateChangedBroadcaster.notifyPlayStateChanged(toQid(it), it, playing, true)
            }
        }

        /**
         * src must be an animation drawable, since the cast of the resulting drawable to
         * AnimationDrawable throws otherwise.
         */
        private fun startAnimation(iv: ImageView, @DrawableRes src: Int) {
            animation?.stop()
            animation = null
            iv.setImageResource(src)
            animation = iv.drawable as AnimationDrawable
            animation?.start()
        }

        /**
         * A row that is downloading shows the animation; any other row is routed to
         * applyPlayState, which resumes playback or resets the icon according to
         * payload.isPlaying.
         */
        private fun showPlayState(it: MessagePayload, iv: ImageView, @DrawableRes src: Int, sent: Boolean) {
            if (!it.isDownloading) {
                applyPlayState(iv, sent)
                return
            }
            startAnimation(iv, src)
        }

        /**
         * Brings this row's player in line with payload.isPlaying: a payload that is missing or
         * not playing stops any local player and shows the idle icon. A playing payload starts
         * playback only when this row is not already playing, so repeated rebinds do not restart
         * it. Unlike togglePlay, it marks the message read whatever its direction.
         */
        private fun refreshPlaying(sent: Boolean, iv: ImageView, right: Boolean) {
            val it = payload
            if (it == null || !it.isPlaying) {
                if (playing) {
                    audioPlayer?.stop()
                    audioPlayer = null
                }
                playing = false
                animation?.stop()
                animation = null
                showDefaultIcon(right, iv)
                return
            }
            if (playing) return
            playing = true
            val path = ConversationHelper.getLocalMediaPath(it)
            preparePlayer(path, right, iv).seekTo(0)
            val animationId = if (sent) R.drawable.voice_animation_black else R.drawable.voice_animation_black
            animation?.stop()
            animation = null
            iv.setImageResource(animationId)
            animation = iv.drawable as AnimationDrawable
            animation?.start()
            it.message.isRecordRead = true
            scheduleMarkRead()
        }

        /**
         * The third argument to refreshPlaying is the one passed on to preparePlayer and
         * showDefaultIcon; the first only feeds the animation choice there.
         */
        private fun applyPlayState(iv: ImageView, sent: Boolean) {
            if (sent) {
                refreshPlaying(true, iv, sent)
                return
            }
            val isLight = !UiUtil.isDarkMode(this@RecordAudioAdapter.context)
            refreshPlaying(isLight, iv, sent)
        }

        private fun setDefaultThumb(iv: ImageView) {
            with(iv) {
                setBackgroundResource(R.drawable.circle_blue_alpha_6)
                when {
                    UiUtil.isDarkMode(this@RecordAudioAdapter.context) -> setImageResource(R.mipmap.icon_c_audio4)
                    else -> setImageResource(R.mipmap.icon_c_audio4)
                }
            }
        }

        private fun showDefaultIcon(sent: Boolean, iv: ImageView) {
            iv.setImageResource(R.mipmap.icon_c_audio4)
        }

        fun bindData(item: RecordSearchResult) {
            val tvDate = getView<TextView>(R.id.tvDate)
            val ivAvatar = getView<ConversationAvatarView>(R.id.ivAvatar)
            val tvTime = getView<TextView>(R.id.tvTime)
            val tvName = getView<PrettyVipNameView>(R.id.tvName)
            thumbView = getView(R.id.ivThumb)
            val tvContentTitle = getView<TextView>(R.id.tvContentTitle)
            val tvContent = getView<TextView>(R.id.tvContent)
            val cLayoutAudio = getView<ConstraintLayout>(R.id.cLayoutAudio)
            //年月
            val index = this@RecordAudioAdapter.data.indexOf(item)
            val last = if (index <= 0) "" else TimeUtils.millis2String(
                this@RecordAudioAdapter.data[index - 1].timestamp,
                "yyyy-MM"
            )
            val current = TimeUtils.millis2String(item.timestamp, "yyyy-MM")
            tvDate.visibility = if (index > 0 && last == current) View.GONE else View.VISIBLE
            tvDate.text = current
            // A nonzero anonymousHash hides the sender, so the avatar and name are built from the
            // display name alone with zero ids and timestamps.
            if (item.anonymousHash != 0L) {
                ivAvatar.setAvatarByName(0L, item.fromName, "", 0L, 0)
                tvName.bindData(item.fromName, 0L, 0L)
            } else {
                ivAvatar.bindAvatar(item.fromId, item.fromName, item.fromAvatar, index, false, item.vipExpireTm)
                tvName.bindDataWithBytes(
                    item.fromName,
                    item.prettyExpireTm,
                    item.vipExpireTm,
                    true, true,
                    userBytes = item.sets, flags = item.official, showOnlyIcon = item.isUni, showSfzIcon = item.isVef
                )
            }
            tvTime.text = TimeUtils.millis2String(item.timestamp, "yyyy-MM-dd")
            setDefaultThumb(thumbView)
            tvContentTitle.setText(R.string.voice_str)
            payload = item.record as? MessagePayload
            // A missing payload or duration shows as 0″.
            val duration = payload?.message?.mediaMeta?.media?.duration ?: 0
            tvContent.text = String.format("%d″", duration)
            // Marks the message as sent by the current user; with no payload the uid falls back to
            // 0L for the comparison.
            val self = (payload?.message?.uid ?: 0L) == ApiDelegate.getUid()
            payload?.let {
                if (it.isPlaying) {
                    applyPlayState(thumbView, self)
                } else {
                    showPlayState(it, thumbView, R.drawable.voice_animation_black, self)
                }
            } ?: run {
                animation?.stop()
                animation = null
                val drawable = thumbView.drawable
                if (drawable is AnimationDrawable) drawable.stop()
            }
            cLayoutAudio.forbidAccessibility()
            cLayoutAudio.singleClick {
                // The payload field is read at click time, so a click after rebinding acts on the
                // newly bound message.
                payload?.let {
                    togglePlay(it, thumbView, self)
                }
            }
        }
    }
}
