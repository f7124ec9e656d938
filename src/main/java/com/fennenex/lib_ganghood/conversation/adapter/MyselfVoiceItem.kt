/*
 * Binds the user's own voice messages. The header rows match the other own-message items, followed
 * by the duration label. A click listener on clRoot only keeps a last-click timestamp through the
 * view extension helpers, and the skin is applied last.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import android.view.View
import android.widget.Checkable
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemMyselfVoiceLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.widget.skin.SkinManager

// region 自己语音消息 Item（UI 绑定）
class MyselfVoiceItem(layoutId: Int) :
    BaseBinder<VoiceMyselfMsg, ItemMyselfVoiceLayoutBinding>(layoutId) {
    override fun onItemBound(binding: ItemMyselfVoiceLayoutBinding, item: VoiceMyselfMsg, position: Int) {
        binding.headView.setUserInfo(item.user) //设置头像信息
        binding.lifeTagView.setPercentAndText(item.user?.ext) //设置血条百分比
        binding.mStateView.visibility = if (item.user !=null && item.user?.ext != null && item.user?.ext?.buffs != null && item.user?.ext?.buffs?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.mStateView.text = item.user?.ext?.buffs //顶部状态
        binding.timeTv.text = TimeFormatUtil.formatRelativeTime(item.time) //设置时间信息
        //ROUTE: 进行语音信息设置
        binding.durationTv.text =  "${item.duration}″" //设置语音时长
        binding.clRoot.forbidAccessibility()
        // Setting the listener on each bind replaces the previous one, so a recycled row keeps
        // only one listener.
        binding.clRoot.setOnClickListener {
            //点击防抖：间隔超过 800ms 才记录本次点击时间
            val currentTimeMillis = System.currentTimeMillis()
            // The stored time advances only after more than 800 ms or for Checkable views. E.g.
            // with last 1000, clicks at 1500 and 1900 leave it at 1000, and a click at 2100 sets
            // 2100. Because fast clicks don't update it, the window is measured from the last
            // accepted click.
            if (currentTimeMillis - binding.clRoot.getLastClickTime() > 800L || binding.clRoot is Checkable) {
                binding.clRoot.setLastClickTime(currentTimeMillis)
            }
        }

        SkinManager.applySkin(binding.root) //应用皮肤到根视图
    }
}
// endregion
