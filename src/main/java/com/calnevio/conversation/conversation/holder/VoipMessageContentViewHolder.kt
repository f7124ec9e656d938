/*
 * Renders a call-record message row by letting the parent bind fill the common message parts and
 * then setting a label and an icon from the message's call fields. bindCallState reads voipStatus,
 * voipType, voipDuration and direction from the MessageContent. It picks the label text and colour
 * from the status and type, then picks the icon from the type, direction and status. initViews has
 * to run before bind, because the two lateinit views are looked up there and bind writes to them.
 */
package com.calnevio.conversation.conversation.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.MsgDirection
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.CoroutineScope

@ConversationGeneralLayout("holder_voip_message_content_layout")
@ConversationClickable(true, true)
@ConversationContentType([1025, 9])
class VoipMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope,
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    /**
     * Holds the call icon; it is assigned in initViews and used by bindCallState on every bind.
     */
    private lateinit var voipIcon: AppCompatImageView
    private lateinit var voipDescription: AppCompatTextView

    /**
     * Splits the seconds into whole minutes and leftover seconds without zero-padding. For
     * example, 125 gives "2′5″" and 45 gives "45″". The result is then placed into the
     * call_duration string resource.
     */
    private fun formatCallDuration(duration: Int): String {
        val minutes = duration / 60
        val callDurationStr = if (minutes == 0) "${duration % 60}″" else "${minutes}′${duration % 60}″"
        return UiUtil.instance.getFormattedString(R.string.call_duration, callDurationStr)
    }

    @SuppressLint("SetTextI18n")
    private fun bindCallState(vCalling: TextView, ivVoicePhone: ImageView, entity: MessageContent) {
        // If the view has no context, the method returns before touching the text or the icon, so
        // the row keeps whatever it showed before.
        val context = vCalling.context ?: return
        // The prefix is non-empty only for sent messages, and only the 101, 102 and 103 branches
        // prepend it. Cancelled, ended and unknown statuses never carry it.
        val openPrefix = if (entity.direction == MsgDirection.SENT.ordinal) UiUtil.instance.getString2(R.string.opposite_str) else ""
        // voipType 为 2 时是语音通话，否则是视频通话
        when (entity.voipStatus) {
            // 未接
            101 -> {
                if (entity.voipType == 2) {
                    vCalling.text = openPrefix + UiUtil.instance.getString2(R.string.voip_missing_audio)
                } else {
                    vCalling.text = openPrefix + UiUtil.instance.getString2(R.string.voip_missing_video)
                }
                // Status 101 is the only case with a fixed colour resource. Every other branch
                // takes the colour from the title_bar_text_color theme attribute, so it follows
                // the current theme.
                vCalling.setTextColor(UiUtil.instance.getColor(R.color.color_FF0000))
            }
            // 拒绝
            102 -> {
                if (entity.voipType == 2) {
                    vCalling.text = openPrefix + UiUtil.instance.getString2(R.string.voip_refuse_audio)
                } else {
                    vCalling.text = openPrefix + UiUtil.instance.getString2(R.string.voip_refuse_video)
                }
                vCalling.setTextColor(UiUtil.instance.getThemeColor(context, R.attr.title_bar_text_color))
            }
            // 忙线
            103 -> {
                vCalling.text = openPrefix + UiUtil.instance.getString2(R.string.busy_str)
                vCalling.setTextColor(UiUtil.instance.getThemeColor(context, R.attr.title_bar_text_color))
            }
            // 通话结束
            104 -> {
                if (entity.voipType == 2) {
                    // A duration of 0 shows the plain call-type label instead of a formatted "0″".
                    // Any other value goes through formatCallDuration.
                    vCalling.text = if (entity.voipDuration == 0) {
                        UiUtil.instance.getString2(R.string.audio_call)
                    } else {
                        formatCallDuration(entity.voipDuration)
                    }
                } else {
                    vCalling.text = if (entity.voipDuration == 0) {
                        UiUtil.instance.getString2(R.string.video_call)
                    } else {
                        formatCallDuration(entity.voipDuration)
                    }
                }
                vCalling.setTextColor(UiUtil.instance.getThemeColor(context, R.attr.title_bar_text_color))
            }
            // 取消
            105 -> {
                vCalling.text = UiUtil.instance.getString2(R.string.voip_call_cancel)
                vCalling.setTextColor(UiUtil.instance.getThemeColor(context, R.attr.title_bar_text_color))
            }
            else -> {
                if (entity.voipType == 2) {
                    vCalling.text = UiUtil.instance.getString2(R.string.audio_call)
                } else {
                    vCalling.text = UiUtil.instance.getString2(R.string.video_call)
                }
                vCalling.setTextColor(UiUtil.instance.getThemeColor(context, R.attr.title_bar_text_color))
            }
        }

        // The icon is chosen separately from the label. A sent message always gets the outgoing
        // icon for its type, whatever its status. A received message gets a distinct icon only for
        // status 101. For example, a received audio call with status 104 shows
        // icon_chatin_untels2.
        if (entity.voipType == 2) {
            val tel = when (entity.direction) {
                MsgDirection.SENT.ordinal -> R.mipmap.icon_chatin_tels
                else -> when (entity.voipStatus) {
                    101 -> R.mipmap.icon_chat_untels
                    else -> R.mipmap.icon_chatin_untels2
                }
            }
            ivVoicePhone.setImageResource(tel)
        } else {
            val video = when (entity.direction) {
                MsgDirection.SENT.ordinal -> R.mipmap.icon_chat_videos
                else -> when (entity.voipStatus) {
                    101 -> R.mipmap.icon_chat_unvideos
                    else -> R.mipmap.icon_chatin_unvideos2
                }
            }
            ivVoicePhone.setImageResource(video)
        }
    }

    /**
     * Calls super first so the parent's views exist, then binds this row's two views.
     */
    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        voipIcon = itemView.findViewById(R.id.voipIcon)
        voipDescription = itemView.findViewById(R.id.voipDescription)
    }

    /**
     * The parent bind runs first, and this row's label and icon are written after it.
     */
    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        bindCallState(voipDescription, voipIcon, payload.message)
    }

}
