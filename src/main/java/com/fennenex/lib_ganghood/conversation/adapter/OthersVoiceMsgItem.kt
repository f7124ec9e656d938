/*
 * Binds another user's voice message into a chat row with the same header fields as text rows,
 * plus the sender's colored name followed by the duration. The row root is excluded from
 * accessibility. Its click handler only throttles rapid repeat taps by keeping a per-view
 * last-click timestamp.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import android.view.View
import android.widget.Checkable
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemOthersVoiceLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.SpanUtils

class OthersVoiceMsgItem(
    layoutId: Int,
    private val listener: NConversationAdapter.OnConversationAdapterListener? = null
) : BaseBinder<MsgOthersVoice, ItemOthersVoiceLayoutBinding>(layoutId) {

    override fun onItemBound(
        bd: ItemOthersVoiceLayoutBinding,
        item: MsgOthersVoice,
        position: Int
    ) {

        bd.headView.setUserInfo(item.user)
        bd.mLifeTagView.setPercentAndText(item.user?.ext)
        bd.mStateView.visibility = if (item.user?.ext?.buffs?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bd.mStateView.text = item.user?.ext?.buffs
        bd.timeTv.text = TimeFormatUtil.formatRelativeTime(item.time)

        // The duration gets a double-prime mark, e.g. 12 becomes 12″. The name before it is
        // colored as in text rows.
        SpanUtils.with(bd.durationTv)
            .append(item.user?.showName ?: "")
            .setForegroundColor(bd.root.context?.resolveColor(UserConfig.getColorForState(item.user?.ext?.justice, R.color.color_188000)) ?: 0)
            .append("${item.duration}″")
            .create()

        bd.clRoot.forbidAccessibility()
        bd.clRoot.setOnClickListener {
            val nowTimeStamp = System.currentTimeMillis()
            val shortClickInterval = nowTimeStamp - it.getLastClickTime()
            // A tap within 800 ms of the last recorded one returns early, e.g. 500 ms later is
            // dropped and 900 ms later is kept. Checkable views skip this check. Dropped taps
            // leave the timestamp unchanged, so the window counts from the last accepted tap.
            if (shortClickInterval <= 800L && it !is Checkable) return@setOnClickListener
            it.setLastClickTime(nowTimeStamp)
        }

        SkinManager.applySkin(bd.root)

    }

}
