/*
 * Binds voice-message search rows and keeps one set of playback state that every voice row of this
 * provider shares. While playing is false, convert points the shared icon view and payload at each
 * row it binds, so a listener acts on the last row bound before playback began.
 * CheckAudioPlayerListener sets the playing flags in onStart and calls stopPlayback on error or
 * completion to undo them.
 */
package com.calnevio.conversation.search.multi

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil

/**
 * 语音
 */
class RecordAudioProvider : BaseItemProvider<RecordSearchResult>() {

    /**
     * Reassigned on each convert while nothing plays, so during playback it keeps the icon bound
     * when playback began.
     */
    lateinit var ivThumb: AppCompatImageView
    /**
     * Shared by every voice row of this one provider instance. While nothing plays, convert
     * overwrites it with the last bound row's record.
     */
    internal var payload: MessagePayload? = null
    /**
     * Held only so stopPlayback can stop it; it is cleared there and again in the listener's
     * onError.
     */
    internal var animation: AnimationDrawable? = null
    /**
     * True from the player's onStart until stopPlayback; while it is true, convert leaves ivThumb
     * and payload alone.
     */
    internal var playing: Boolean = false

    //点击之前状态
    internal fun stopPlayback(isPlaying: Boolean, ivAudio: ImageView) {
        // The animation is stopped and the idle icon restored first; then isPlaying is cleared on
        // the shared payload, which does nothing when payload is null.
        animation?.stop()
        animation = null
        showIdleIcon(isPlaying, ivAudio)
        payload?.let {
            it.isPlaying = false
        }
        playing = false
    }

    //初始框颜色
    private fun applyIdleStyle(ivAudio: ImageView) {
        ivAudio.setBackgroundResource(R.drawable.circle_blue_alpha_6)
        if (UiUtil.isDarkMode(context)) {
            ivAudio.setImageResource(R.mipmap.icon_c_audio4)
        } else {
            ivAudio.setImageResource(R.mipmap.icon_c_audio4)
        }
    }
    /**
     * Besides binding the row, this rebinds the shared ivThumb and payload to this row unless
     * playback is running.
     */
    override fun convert(helper: BaseViewHolder, item: RecordSearchResult) {
        val tvTimes = helper.getView<AppCompatTextView>(R.id.tvTimes)
        val avatarView = helper.getView<ConversationAvatarView>(R.id.imgHead)
        val prettyNameView = helper.getView<PrettyVipNameView>(R.id.tvNames)
        val tvVoiceDuration = helper.getView<AppCompatTextView>(R.id.voiceSize)
        val clVoice = helper.getView<ConstraintLayout>(R.id.clVoice)
        val ivRowThumb = helper.getView<AppCompatImageView>(R.id.ivThumb)
        // During playback the row being bound may be a different one, so skipping this keeps
        // ivThumb on the row that started playing.
        if (!playing) ivThumb = ivRowThumb

        tvTimes.text = DateUtil.formatMessageTime(item.timestamp)
        avatarView.bindAvatar(
            if (item.anonymousHash != 0L) item.anonymousHash else item.fromId,
            item.fromName,
            FileApiUtil.resolvePathUrl(item.fromAvatar),
            0,
            item.anonymousHash != 0L,
            item.vipExpireTm
        )
        prettyNameView.bindDataWithBytes(
            item.fromName,
            item.prettyExpireTm,
            item.vipExpireTm,
            true, true,
            userBytes = item.sets, flags = item.official, showOnlyIcon = item.isUni, showSfzIcon = item.isVef
        )
        applyIdleStyle(ivRowThumb)
        // A record that is not a MessagePayload yields null, so payload may become null and the
        // duration falls back to 0.
        val rowPayload = item.record as? MessagePayload
        if (!playing) payload = rowPayload
        val media = rowPayload?.message?.mediaMeta?.media
        val duration = media?.duration ?: 0
        tvVoiceDuration.text = String.format("%d\u2033", duration)
    }

    //语音图标初始状态
    private fun showIdleIcon(isPlaying: Boolean, ivAudio: ImageView) {
        if (isPlaying) {
            ivAudio.setImageResource(R.mipmap.icon_c_audio4)
        } else {
            ivAudio.setImageResource(R.mipmap.icon_c_audio4)
        }
    }

    //重置语音图标
    internal fun resetIcon() {
        // ivThumb is lateinit, so this requires convert to have run at least once.
        ivThumb?.let {
            it.setImageResource(R.mipmap.icon_c_audio4)
        }
    }

    override val itemViewType: Int = 4
    override val layoutId: Int = R.layout.item_record_voice
}
