/*
 * Draws invite slots whose look is picked by item.type. A type of -1 gives an empty dashed grey
 * circle and -2 gives a dashed blue add button. Any other type loads the invited user's avatar on
 * the title-bar background colour. No clicks are handled here, and the nested ViewHolder only
 * wraps a view.
 */
package com.calnevio.user.adapter

import android.view.View
import android.widget.ImageView
import com.calnevio.base.bean.serialize.InvitedFriendsBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.UiUtil

/**
 * 成功邀请
 */
class InvitedFriendsAdapter : BaseQuickAdapter<InvitedFriendsBean, BaseViewHolder>(R.layout.item_invited_friend) {

    override fun convert(holder: BaseViewHolder, item: InvitedFriendsBean) {
        when (item.type) {
            // 空位
            -1 -> {
                // The same dashed drawable is used as both image and background, so a recycled
                // view keeps no stale avatar.
                holder.setImageResource(R.id.ivIcon, R.drawable.bg_circle_dash_gray)
                holder.setBackgroundResource(R.id.ivIcon, R.drawable.bg_circle_dash_gray)
            }
            // 添加按钮
            -2 -> {
                holder.setImageResource(R.id.ivIcon, R.mipmap.btn_activ_add)
                holder.setBackgroundResource(R.id.ivIcon, R.drawable.bg_circle_dash_blue)
            }
            else -> {
                // A missing user gives an empty URL and an empty name to the avatar loader.
                val url = item.userDb?.avatar ?: ""
                val name = item.userDb?.nickname ?: ""
                SimpleUtils.loadAvatar(context, url, name, holder.getView<ImageView>(R.id.ivIcon))
                // Every branch sets the background, so a recycled slot never keeps the dashed look
                // of an earlier placeholder.
                holder.setBackgroundColor(
                    R.id.ivIcon,
                    UiUtil.getThemeColor(context, R.attr.title_bar_background_color)
                )
            }
        }
    }

    class ViewHolder : BaseViewHolder {
        constructor(v: View) : super(v)
    }
}
