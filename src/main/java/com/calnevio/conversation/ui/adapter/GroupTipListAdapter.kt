/*
 * Lists tags, each row showing the tag name and the number of groups under it. A row tap passes
 * that name and count to onItemClick.
 */
package com.calnevio.conversation.ui.adapter

import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.GroupTipEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.UiUtil

/**
 * 标签列表
 */
class GroupTipListAdapter : BaseQuickAdapter<GroupTipEntity, BaseViewHolder>(R.layout.item_group_tip, null) {

   var onItemClick: ((String, Long) -> Unit)? = null
   override fun convert(holder: BaseViewHolder, item: GroupTipEntity) {
      holder.setText(R.id.tvNameTip, item.tipName)
      // The count is turned into text and placed in the group_with_lables template with
      // String.format.
      holder.setText(R.id.tvGroupNum, String.format(UiUtil.getString2(R.string.group_with_lables), item.tipOfGroupNum.toString()))
      // A new listener is set on each bind, so a recycled row reports the item it currently shows.
      holder.itemView.setOnClickListener { onItemClick?.invoke(item.tipName, item.tipOfGroupNum) }
   }
}
