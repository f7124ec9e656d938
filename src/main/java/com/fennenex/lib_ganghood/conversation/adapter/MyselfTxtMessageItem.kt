/*
 * Binds the user's own text messages. The header rows match the other own-message items. The
 * content is wrapped in a SpannableString and passed through NConversationHelper.buildRemindResult
 * with the @ color and the message's appoint ats. The returned contentText then goes through
 * EmoticonHandler at an enlarged emoticon size before the skin is applied.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import android.text.SpannableString
import android.view.View
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.conversation.helper.NConversationHelper
import com.fennenex.lib_ganghood.databinding.ItemMyselfMessageTxtLayoutBinding
import com.fennenex.lib_ganghood.emotion.EmoticonHandler
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

// region 自己文本消息 Item（UI 绑定）
//ROUTE: 自己的文字信息holder
@Suppress("DEPRECATION")
class MyselfTxtMessageItem(layoutId: Int) :
    BaseBinder<TextMyselfMsg, ItemMyselfMessageTxtLayoutBinding>(layoutId) {
    /**
     * Resolved on first use and cached for the life of this binder instance, so every row it binds
     * shares one value.
     */
    private val atColor by lazy { ColorUtils.getColor(R.color.color_007EFA) }
    /**
     * Extra emoticon size in pixels; e.g. at a scaled density of 3, 10 sp gives 30 px, so a 42 px
     * text size yields 72 px emoticons.
     */
    private val emotionPlus by lazy { SizeUtils.sp2px(10f) }

    override fun onItemBound(binding: ItemMyselfMessageTxtLayoutBinding, item: TextMyselfMsg, position: Int) {
        binding.headView.setUserInfo(item.user) //设置头像信息
        binding.lifeTagView.setPercentAndText(item.user?.ext) //设置血条百分比
        binding.mStateView.visibility = if (item.user !=null && item.user?.ext != null && item.user?.ext?.buffs != null && item.user?.ext?.buffs?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.mStateView.text = item.user?.ext?.buffs //顶部状态
        binding.timeTv.text = TimeFormatUtil.formatRelativeTime(item.time) //设置时间信息

        //ROUTE: 加载消息
        //加载信息
        val spannableMessage = SpannableString(item.content)
        // When appoint is null, null is passed as appoints. The text displayed is
        // result.contentText, not spannableMessage itself.
        val result = NConversationHelper.buildRemindResult(
            spannable = spannableMessage,
            atColor = atColor,
            appoints =item.appoint?.ats
        )

        // textSize is a float in pixels and is truncated by toInt() before emotionPlus is added.
        binding.contentTv.text = EmoticonHandler.parseEmoticons(
            binding.contentTv.context,
            result.contentText,
            binding.contentTv.textSize.toInt() + emotionPlus
        ) //设置内容
        SkinManager.applySkin(binding.root) //应用皮肤到根视图
    }
}
// endregion
