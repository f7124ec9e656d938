/*
 * Renders a received attack message in the chat list, for rows the adapter tags as
 * TYPE_ATTACK_RECEIVED. convert fills the sender header, life tag, optional buff line, time and
 * content from one NMessageContent, then reapplies the skin to the row.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.MsgHeaderView
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AttackMessageReceivedProvider : BaseItemProvider<NMessageContent>() {
    override val itemViewType: Int
        get() = JhChatAdapter.TYPE_ATTACK_RECEIVED

    override val layoutId: Int
        get() = R.layout.item_others_hurt_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val headView: MsgHeaderView = helper.getView(R.id.headView)
        val mLifeTagView: LifeTagView = helper.getView(R.id.mLifeTagView)
        val mStateView: AppCompatTextView = helper.getView(R.id.mStateView)
        val timeTv: AppCompatTextView = helper.getView(R.id.time_tv)
        val contentTv: AppCompatTextView = helper.getView(R.id.content_tv)
        headView.setUserInfo(item.userInfo)
        mLifeTagView.setPercentAndText(item.userInfo?.ext)
        // GONE rather than INVISIBLE, so a message without buffs leaves no empty gap; the text is
        // still assigned either way.
        mStateView.visibility = if (item.hasBuffs()) View.VISIBLE else View.GONE
        mStateView.text = item.buffs
        timeTv.text = item.showTimes
        contentTv.text = item.content
        // Unlike the sent layout, this row makes link spans in the content respond to taps.
        contentTv.movementMethod = LinkMovementMethod.getInstance()

        // Runs on every bind, after all data is set, so the whole row gets the current skin.
        SkinManager.applySkin(helper.itemView)
    }
}
