/*
 * Binds a received text message into the other-side text row of a multi-type list adapter, under
 * view type 1. convert fills the avatar, tag view, state label and time from the message. It then
 * sets a body that the message builds itself, with emoticons sized a little above the text. The
 * skin is applied to the whole row last.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.MsgHeaderView
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TextMessageReceivedProvider : BaseItemProvider<NMessageContent>() {
    /**
     * Lazy, so the color and the 10sp-in-pixels size are resolved once per provider instance, on
     * first bind.
     */
    private val atColor by lazy { ColorUtils.getColor(R.color.color_007EFA) }
    private val emotionPlus by lazy { SizeUtils.sp2px(10f) }

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_others_message_txt_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val headView = helper.getView<MsgHeaderView>(R.id.headView)
        val mLifeTagView = helper.getView<LifeTagView>(R.id.mLifeTagView)
        val mStateView = helper.getView<AppCompatTextView>(R.id.mStateView)
        val messageTimeTv = helper.getView<AppCompatTextView>(R.id.time_tv)
        val messageContentTv = helper.getView<AppCompatTextView>(R.id.content_tv)

        headView.setUserInfo(item.userInfo)
        mLifeTagView.setPercentAndText(item.userInfo?.ext)

        // The label is shown only when the message reports buffs, but its text is set either way
        // so a recycled row never keeps old text.
        mStateView.isVisible = item.hasBuffs()
        mStateView.text = item.buffs

        messageTimeTv.text = item.showTimes
        // textSize is in pixels, so with 42 px text and a scaled density of 3 the emoticon size
        // passed is 42 + 30 = 72.
        messageContentTv.text = item.getChatTextContent(
            context,
            messageContentTv.textSize.toInt() + emotionPlus, atColor
        )

        SkinManager.applySkin(helper.itemView)
    }
}
