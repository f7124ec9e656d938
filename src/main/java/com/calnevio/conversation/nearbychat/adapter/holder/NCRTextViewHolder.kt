/*
 * Renders a text message. When textMsgContent is not blank, parseRemind colors its remind (@)
 * parts with atColor and EmoticonHandler swaps in emoticons at the text size. The link color then
 * depends on whether the parse result reports a round background. When there is no text content,
 * displayContent is shown as it is, with the default link color set earlier in bind.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.text.SpannableString
import android.view.View

import androidx.core.content.ContextCompat

import com.calnevio.base.bean.MessagePayload
import com.dorlarix.basic.emotion.EmoticonHandler
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.ConversationContentTextView

/**
 *@desc   附近人页面：文本消息样式
 */
class NCRTextViewHolder(view: View) : NCRBasicViewHolder(view) {

    /**
     * Resolved once, on first use, and reused for every bind of this holder.
     */
    private val atColor by lazy { UiUtil.getColor(R.color.color_007EFA) }

    override fun bind(data: MessagePayload) {
        super.bind(data)
        val tvContent = getView<ConversationContentTextView>(R.id.tvContent)

        // Emoticons are sized to the view's current text size, and caching is turned off.
        tvContent.setEmoticonSize(tvContent.textSize.toInt())
        tvContent.setUseCache(false)

        // This is the default link color; it is replaced below only when textMsgContent is
        // present.
        tvContent.setLinkColor(context.getColorStateList(R.color.text_color_enable_white_gray))

        val message = data.message

        if (!message.textMsgContent.isNullOrBlank()) {
            //处理过@后的文本信息
            val spannable = SpannableString(message.textMsgContent!!)

            // The message's appoint ats list is passed and may be null.
            var textStr = ConversationHelper.parseRemind(
                    data.qid,
                    spannable,
                    atColor,
                    message.appoint?.ats
            )

            // 处理表情
            val styleText = EmoticonHandler.findEmoticons(
                    context,
                    textStr.content,
                    tvContent.textSize.toInt()
            )

            // Links are white when the parse result has a round background; otherwise the standard
            // link color is used.
            tvContent.setLinkColor(
                    ContextCompat.getColorStateList(
                            context,
                            if (textStr.hasRoundBackground) R.color.white else R.color.qmui_s_link_color
                    )
            )

            tvContent.setText(styleText)
        } else {
            // Fallback path: displayContent is set with a null second argument.
            tvContent.setText(message.displayContent, null)
        }
    }
}
