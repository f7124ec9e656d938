/*
 * Renders the user's own attack message, for rows the adapter tags as TYPE_ATTACK_SENT, using the
 * "myself" hurt layout. It binds the same fields as the received variant: header, life tag, buff
 * line, time and content. It then reapplies the skin.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.MsgHeaderView
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 发送-攻击信息
 */
class AttackMessageSentProvider : BaseItemProvider<NMessageContent>() {
    override val itemViewType: Int
        get() = JhChatAdapter.TYPE_ATTACK_SENT

    override val layoutId: Int
        get() = R.layout.item_myself_hurt_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val headView: MsgHeaderView = helper.getView(R.id.headView)
        val mLifeTagView: LifeTagView = helper.getView(R.id.mLifeTagView)
        val mStateView: AppCompatTextView = helper.getView(R.id.mStateView)
        val timeTv: AppCompatTextView = helper.getView(R.id.time_tv)
        val contentTv: AppCompatTextView = helper.getView(R.id.content_tv)
        headView.setUserInfo(item.userInfo)
        mLifeTagView.setPercentAndText(item.userInfo?.ext)
        // The buff line collapses entirely when hasBuffs() is false, so the row shrinks instead of
        // leaving a blank line.
        mStateView.visibility = if (item.hasBuffs()) View.VISIBLE else View.GONE
        mStateView.text = item.buffs
        timeTv.text = item.showTimes
        // No LinkMovementMethod is set here, so link spans in a sent message's content are not
        // clickable.
        contentTv.text = item.content

        SkinManager.applySkin(helper.itemView)
    }
}
