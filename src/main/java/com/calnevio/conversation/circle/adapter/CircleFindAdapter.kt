/*
 * Binds each row of a circle list to its group avatar, name, intro text and a join button. Taps go
 * to one optional callback whose Boolean says what was tapped: true for the row, false for the
 * join button.
 */
package com.calnevio.conversation.circle.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.ext.singleClick

/**
 * With no callback passed, both taps are ignored.
 */
class CircleFindAdapter(val itemClickListener: ((Boolean, GroupCircleInfoTable) -> Unit)? = null) :
    BaseQuickAdapter<GroupCircleInfoTable, BaseViewHolder>(R.layout.item_circle_find) {
    override fun convert(holder: BaseViewHolder, item: GroupCircleInfoTable) {
        val imgHead = holder.getView<RoundedImageView>(R.id.imgHead)
        val btnJoin = holder.getView<AppCompatTextView>(R.id.btnJoin)
        SimpleUtils.loadGroupAvatar(context, item.gid, imgHead, item.avatar, item.name, false)
        holder.getView<PrettyVipNameView>(R.id.tvGroupName).bindData(item.name, 0L, 0L)
        holder.setText(R.id.itemSubm, item.intro)
        // The join button shows only when myAdmin is 0; any other value hides it, leaving just the
        // row tap.
        holder.setGone(R.id.btnJoin, !(item.myAdmin == 0))
        holder.itemView.singleClick {
            itemClickListener?.invoke(true, item)
        }
        btnJoin.singleClick {
            itemClickListener?.invoke(false, item)
        }
    }
}
