/*
 * Shows one row per tag with its name and a delete icon. A tap on the icon passes the row's
 * current position and the tag name to onDelete, and removing the row is left to the caller.
 */
package com.calnevio.conversation.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.GroupTipEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.singleClick

/**
 * 标签设置
 */
class GroupTipEtAdapter : BaseQuickAdapter<GroupTipEntity, BaseViewHolder>(R.layout.item_group_tip_et, null) {
    var onDelete : ((Int, String) -> Unit)? = null

   override fun convert(holder: BaseViewHolder, item: GroupTipEntity) {
      holder.setText(R.id.tvTipName, item.tipName)
      val imgTipDel = holder.getView<AppCompatImageView>(R.id.imgTipDel)
      // The position is read at tap time, so it stays correct after earlier rows are removed.
      imgTipDel.singleClick { onDelete?.invoke(holder.adapterPosition, item.tipName) }
   }
}
