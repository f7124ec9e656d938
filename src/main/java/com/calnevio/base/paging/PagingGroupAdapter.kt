/*
 * Renders each group search result as a row showing avatar, formatted id, styled name, optional
 * intro, member count and label chips. Most values come from item.groupDb, but the member count
 * and labels come from the search item itself. DIFF_CALLBACK tells the base adapter which rows
 * stand for the same group and when a row needs rebinding.
 */
package com.calnevio.base.paging

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.base.work.bean.GroupSearch
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility

/**
 * 显示群组
 */
class PagingGroupAdapter :
    BasePagingDataAdapter<GroupSearch>(DIFF_CALLBACK) {
    override fun getLayoutId(): Int {
        return R.layout.item_paging_group
    }

    /**
     * Row views are reused, so every optional part is set in both directions here, shown or
     * hidden, filled or cleared.
     */
    override fun convert(item: GroupSearch, position: Int, holder: BaseViewHolder) {
        (holder.itemView).forbidAccessibility()
        val group = item.groupDb
        val headImg: ConversationAvatarView=holder.getView(R.id.imgHead)
        val llLables: LinearLayout = holder.getView(R.id.llLables)
        val tvSubm: AppCompatTextView = holder.getView(R.id.tvSubm)
        // An empty group name falls back to the unKnow string resource.
        val groupName = if (group.groupName.isEmpty()) UiUtil.instance.getString2(R.string.unKnow) else group.groupName
        holder.setText(R.id.tvId, UiUtil.instance.getFormattedString(R.string.bat_id_format2,group.xid,))
        holder.getView<PrettyVipNameView>(R.id.tvGroupName).bindName(
            groupName,item.groupDb.prettyExpireTm,item.groupDb.official,item.groupDb.getGroupNameColor())
        if (group.intro.isNotEmpty()) {
            tvSubm.visibility = View.VISIBLE
            tvSubm.text = group.intro
        } else {
            tvSubm.visibility = View.GONE
        }
        holder.setText(R.id.tvNum, item.memberNum.toString())
        // The count text is still set, but it is hidden when the group asks to hide its member
        // count.
        holder.setGone(R.id.tvNum,item.groupDb.isHideGroupMemberCount())
        headImg.loadGroupAvatar(group.gid,group.groupAvatar)
        // Clearing first stops labels from an earlier bound item piling up; a null label list
        // leaves the container empty.
        llLables.removeAllViews()
        item.groupLabels?.forEach {
            val lableView =
                View.inflate(holder.itemView.context, R.layout.item_only_lable_small, null)
            lableView.findViewById<AppCompatTextView>(R.id.tvLableName)
                .text = it
            llLables.addView(lableView)
        }
    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroupSearch>() {
            override fun areItemsTheSame(oldItem: GroupSearch, newItem: GroupSearch): Boolean {
                // Rows match by group id, so the same group across pages or refreshes is updated
                // in place rather than removed and re-added.
                return oldItem.groupDb.gid == newItem.groupDb.gid
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: GroupSearch, newItem: GroupSearch): Boolean {
                // Content equality relies on GroupSearch's own equals; the suppression silences
                // the lint check on this comparison.
                return oldItem == newItem
            }
        }
    }
}
