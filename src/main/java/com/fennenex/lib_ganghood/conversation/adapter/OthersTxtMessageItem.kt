/*
 * Binds another user's text message into a chat row: avatar, life tag, an optional status badge
 * and a relative time. It also builds a content line from the sender's name in a state color
 * followed by the message text. The message text is first processed for mentions, then for
 * emoticon images.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import android.text.SpannableString
import android.view.View
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.conversation.helper.NConversationHelper
import com.fennenex.lib_ganghood.databinding.ItemOthersMessageTxtLayoutBinding
import com.fennenex.lib_ganghood.emotion.EmoticonHandler
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

class OthersTxtMessageItem(
    layoutId: Int,
    private val listener: NConversationAdapter.OnConversationAdapterListener? = null
) : BaseBinder<TextOthersMsg, ItemOthersMessageTxtLayoutBinding>(layoutId) {

    /**
     * Mention highlight color, resolved once per binder on first bind and reused for every row.
     */
    private val atColor by lazy { ColorUtils.getColor(R.color.color_007EFA) }
    /**
     * Extra emoticon size in pixels: 10sp at the device's scaled density, e.g. 30px at scale 3.
     */
    private val emotionPlus by lazy { SizeUtils.sp2px(10f) }

    override fun onItemBound(
        bd: ItemOthersMessageTxtLayoutBinding,
        item: TextOthersMsg,
        position: Int
    ) {

        bd.headView.setUserInfo(item.user)
        bd.lifeTagView.setPercentAndText(item.user?.ext)
        // The badge shows only when buffs is non-empty; null or empty sets GONE, so it takes no
        // space.
        bd.mStateView.visibility = if (item.user?.ext?.buffs?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bd.mStateView.text = item.user?.ext?.buffs
        bd.timeTv.text = TimeFormatUtil.formatRelativeTime(item.time)

        // Mention processing runs on a spannable copy of the raw content, and emoticon parsing
        // then works on its contentText.
        val strSpan = SpannableString(item.content)
        val result = NConversationHelper.buildRemindResult(strSpan, atColor, item.appoint?.ats)
        // Emoticon images are sized to the view's text size plus emotionPlus, e.g. 42px text plus
        // 30px gives 72px.
        val emoticonText = EmoticonHandler.parseEmoticons(
            bd.contentTv.context,
            result.contentText,
            bd.contentTv.textSize.toInt() + emotionPlus
        )
        SpanUtils.with(bd.contentTv).apply {
            append(item.user?.showName ?: "")
            // SpanUtils styles the segment appended just before, so only the name gets this color,
            // with color_188000 passed as the default resource. A null context yields 0.
            setForegroundColor(bd.root.context?.resolveColor(UserConfig.getColorForState(item.user?.ext?.justice, R.color.color_188000)) ?: 0)
            append(emoticonText)
        }.create()

        // The skin is applied last, over the whole row, after every text and color is set.
        SkinManager.applySkin(bd.root)
    }



}
