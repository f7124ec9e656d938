/*
 * Binds one of the user's own hurt messages (MyselfHurtMsg) into its row: avatar, health bar, buff
 * strip, relative time and colored content, then applies the skin to the row's root last, after
 * every view is filled.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import android.view.View
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemMyselfHurtLayoutBinding
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.widget.skin.SkinManager

// region 自己拳击 Item（UI 绑定）
class MyselfAttackItem(layoutId: Int) : BaseBinder<MyselfHurtMsg, ItemMyselfHurtLayoutBinding>(layoutId) {
    override fun onItemBound(binding: ItemMyselfHurtLayoutBinding, item: MyselfHurtMsg, position: Int) {
        binding.headerView.setUserInfo(item.user) //设置头像信息
        binding.lifeTagView.setPercentAndText(item.user?.ext) //设置血条百分比
        // The buff strip shows only when user, ext and buffs are all non-null and buffs is
        // non-empty; the text on the next line is set either way, so a hidden strip can hold null
        // text.
        binding.mStateView.visibility = if (item.user !=null && item.user?.ext != null && item.user?.ext?.buffs != null && item.user?.ext?.buffs?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.mStateView.text = item.user?.ext?.buffs //顶部状态
        binding.timeTv.text = TimeFormatUtil.formatRelativeTime(item.time) //设置时间信息
        binding.titleTv.text = item.content.toColoredSpannable() //设置内容
        SkinManager.applySkin(binding.root) //应用皮肤到根视图
    }
}
// endregion
