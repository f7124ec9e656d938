/*
 * Binds circles the user has joined for a picker list. Each row shows the avatar, the name and the
 * intro, and a blank intro falls back to the guide hint. A tap hands the item to the host
 * callback.
 */
package com.calnevio.conversation.circle.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.calnevio.base.bean.OpenedCircleListBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class SelectJoinedCircleListAdapter : BaseQuickAdapter<OpenedCircleListBean, BaseViewHolder>(R.layout.item_select_joined_circle_list) {

    /**
     * This stays null until the host sets it, and while it is null a tap does nothing.
     */
    var itemClickListener: ((OpenedCircleListBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: OpenedCircleListBean) {
        val ivAvatar = holder.getView<ImageFilterView>(R.id.ivAvatar)
        val tvCircleName = holder.getView<TextView>(R.id.tvCircleName)
        val tvCircleIntro = holder.getView<TextView>(R.id.tvCircleIntro)
        val circle = item.circle
        SimpleUtils.loadGroupAvatar(context, circle.gid, ivAvatar, circle.avatar, circle.name, false)
        tvCircleName.text = circle.name
        // A blank intro shows the shared guide hint instead of an empty line.
        tvCircleIntro.text = if (circle.intro.isBlankString()) UiUtil.getString2(R.string.circle_guide_hint) else circle.intro
        holder.itemView.singleClick { itemClickListener?.invoke(item) }
    }
}
