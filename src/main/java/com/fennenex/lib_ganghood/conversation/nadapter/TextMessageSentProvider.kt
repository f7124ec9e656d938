/*
 * Binds a sent text message into the own-side text row, under view type 0. Unlike the received
 * text provider, it assembles the body here. The raw text becomes a colored spannable, mentions
 * from the message's appoint ats are marked in atColor, and emoticons are parsed into that result.
 * Header, tag, state label and time are bound the same way, and the skin is applied to the row
 * last.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import android.text.SpannableString
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.helper.NConversationHelper
import com.fennenex.lib_ganghood.emotion.EmoticonHandler
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.MsgHeaderView
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TextMessageSentProvider : BaseItemProvider<NMessageContent>() {
    private val atColor by lazy { ColorUtils.getColor(R.color.color_007EFA) }
    private val emotionPlus by lazy { SizeUtils.sp2px(10f) }

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_myself_message_txt_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val headView = helper.getView<MsgHeaderView>(R.id.headView)
        val mLifeTagView = helper.getView<LifeTagView>(R.id.mLifeTagView)
        val mStateView = helper.getView<AppCompatTextView>(R.id.mStateView)
        val messageTimeTv = helper.getView<AppCompatTextView>(R.id.time_tv)
        val messageContentTv = helper.getView<AppCompatTextView>(R.id.content_tv)

        headView.setUserInfo(item.userInfo)
        mLifeTagView.setPercentAndText(item.userInfo?.ext)

        mStateView.isVisible = item.hasBuffs()
        mStateView.text = item.buffs

        messageTimeTv.text = item.showTimes
        val messageContent = SpannableString(item.textMsgContent.toColoredSpannable())
        // ats is null when the message has no appoint. Mentions are marked before emoticons are
        // parsed, so this pass sees the colored text before any emoticon replacement.
        val result = NConversationHelper.buildRemindResult(
            messageContent, atColor, item.appoint?.ats
        )
        // The emoticon size is the body's pixel text size truncated to Int plus 10sp in pixels.
        // For example, 40.5 px becomes 40, plus 30 at scaled density 3, giving 70.
        messageContentTv.text = EmoticonHandler.parseEmoticons(
            context, result.contentText,
            messageContentTv.textSize.toInt() + emotionPlus
        )

        SkinManager.applySkin(helper.itemView)
    }
}
