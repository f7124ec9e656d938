/*
 * Binds other players' hurt messages. The header rows match the own-hurt row. The content line is
 * built with SpanUtils as the sender's show name in a fixed color, followed by the colored message
 * content, and then the skin is applied.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import android.view.View
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemOthersHurtLayoutBinding
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.SpanUtils

// region 别人拳击 Item（UI 绑定）
class OthersAttackItem(layoutId: Int) : BaseBinder<OthersHurtMsg, ItemOthersHurtLayoutBinding>(layoutId) {
    override fun onItemBound(binding: ItemOthersHurtLayoutBinding, item: OthersHurtMsg, position: Int) {
        binding.headView.setUserInfo(item.user) //设置头像信息
        binding.lifeTagView.setPercentAndText(item.user?.ext) //设置血条百分比
        //ROUTE: 设置buffs
        binding.mStateView.visibility = if (item.user !=null && item.user?.ext != null && item.user?.ext?.buffs != null && item.user?.ext?.buffs?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.mStateView.text = item.user?.ext?.buffs //顶部状态
        binding.timeTv.text = TimeFormatUtil.formatRelativeTime(item.time) //设置时间信息
        //ROUTE: 设置消息内容
        SpanUtils.with(binding.contentTv)
            .append(item.user?.showName?: "")
            .setForegroundColor(binding.root.context?.resolveColor(R.color.color_188000) ?: 0)
            .append(item.content.toColoredSpannable()).create()
        SkinManager.applySkin(binding.root) //应用皮肤到根视图

    }
}
// endregion
