/*
 * Binds each invited-user record to a row. The row shows the score as "+N", the user's name, the
 * avatar, and the bat id text coloured by the user's pretty and VIP status. Tapping the row hands
 * the record to itemClickCallback, with a debounce. When userDb is null, every field falls back:
 * an empty avatar and id, the unknown-name string, not pretty, and the VIP status for 0.
 */
package com.calnevio.user.adapter

import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.bean.InviteUserExpBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.RoundImageView

/**
 * 成功邀请绑定
 */
class InviteExpStatisticsAdapter : BaseQuickAdapter<InviteUserExpBean, BaseViewHolder>(R.layout.item_invite_user_exp) {

    /**
     * 列表项点击回调事件
     */
    var itemClickCallback: ((InviteUserExpBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: InviteUserExpBean) {
        // toInt() truncates any fraction, so a score of 12.9 shows as "+12".
        holder.setText(R.id.tvScore, "+${item.score.toInt()}")

        val ivHead = holder.getView<RoundImageView>(R.id.ivHead)
        val tvName = holder.getView<PrettyVipNameView>(R.id.tvName)
        val tvBatId = holder.getView<TextView>(R.id.tvBatId)

        tvName.bindUser(item.userDb, true, true)
        val avatar = item.userDb?.avatar ?: ""
        val name = item.userDb?.showName ?: UiUtil.getString2(R.string.unKnow)
        // The loader gets both the avatar URL and the display name. The URL is empty when the
        // record has no user.
        SimpleUtils.loadAvatar(context, avatar, name, ivHead)

        val batId = item.userDb?.batId ?: ""
        tvBatId.text = UiUtil.getFormattedString(R.string.bat_id_format, batId)

        val isPretty = item.userDb?.isPretty() ?: false
        // When there is no user, the raw VIP value 0 is mapped through SpUserHelper like any other
        // value.
        val vip = SpUserHelper.getVipStatus(item.userDb?.vip ?: 0)
        val sets = item.userDb?.sets
        // This colours tvBatId, not the name. The name view is styled by bindUser above. When no
        // special colour applies, the theme subtitle colour is the default.
        UserHelper.setNameColor(
            context,
            tvBatId, isPretty, vip,
            UserHelper.parseUserColor(sets),
            defaultColor = UiUtil.getThemeColor(context, R.attr.subtitle_color)
        )

        holder.itemView.forbidAccessibility()
        // Each bind replaces the listener, so a recycled row always reports the record it
        // currently shows.
        holder.itemView.setOnClickListener { view ->
            // 防止短时间内重复点击
            val currentTime = System.currentTimeMillis()
            // The time of the last accepted click is kept on the view, so a second tap within 800
            // ms is dropped.
            if (currentTime - view.getLastClickTime() > 800L || view is Checkable) {
                view.setLastClickTime(currentTime)
                itemClickCallback?.invoke(item)
            }
        }
    }
}
