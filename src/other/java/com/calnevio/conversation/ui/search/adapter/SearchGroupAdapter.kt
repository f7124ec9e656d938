/*
 * Binds paged group search results into list rows: each GroupSearch supplies a groupDb record, a
 * member count and optional labels, which convert writes into the row's views. The companion's
 * diff callback lets the paging adapter match rows by group gid and rebind a row when its item no
 * longer equals the old one.
 */
package com.calnevio.conversation.ui.search.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.wight.ConversationAvatarView
import com.calnevio.base.view.wight.PrettyVipNameView
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.paging.BasePagingDataAdapter
import com.calnevio.conversation.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 搜索群聊
 */
class SearchGroupAdapter : BasePagingDataAdapter<GroupSearch>(DIFF_CALLBACK) {
    /**
     * Row layout whose views convert looks up by id.
     */
    override val layoutId2: Int
        get() = R.layout.item_tip_result


    override fun convert(data: GroupSearch, position: Int, helper: BaseViewHolder) {
        helper.itemView.forbidAccessibility()
        val group = data.groupDb
        val imageView = helper.getView<ConversationAvatarView>(R.id.imgHead)
        val llListLables = helper.getView<LinearLayout>(R.id.llLables)
        val tvSubm = helper.getView<AppCompatTextView>(R.id.tvSubm)

        // An empty group name falls back to the unknown-name string, so the name view never shows
        // a blank.
        val groupName: String =
            if (group.groupName.isEmpty()) UiUtil.getString2(R.string.unKnow) else group.groupName
        helper.setText(R.id.tvId, UiUtil.getFormattedString(R.string.bat_id_format2, group.xid))
        val tvGroupName = helper.getView<PrettyVipNameView>(R.id.tvGroupName)
        tvGroupName.showOfficialName(
            groupName,
            data.groupDb.prettyExpireTm,
            data.groupDb.isOfficial,
            data.groupDb.getGroupNameColor()
        )

        // The intro view is hidden when the intro is empty, so rows without one take no space.
        if (group.intro.isNotEmpty()) {
            tvSubm.visibility = View.VISIBLE
            tvSubm.text = group.intro
        } else {
            tvSubm.visibility = View.GONE
        }

        helper.setText(R.id.tvNum, data.memberNum.toString())
        imageView.setAvatarByUrl(group.gid, group.groupAvatar)

        // Recycled rows keep the previous item's label views, so they are cleared first; a null
        // label list then adds none.
        llListLables.removeAllViews()
        for (label in data.groupLabels ?: emptyList()) {
            val item = View.inflate(helper.itemView.context, R.layout.item_only_lable_small, null)
            val tvLabel = item.findViewById<AppCompatTextView>(R.id.tvLableName)
            tvLabel.text = label
            llListLables.addView(item)
        }
    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroupSearch>() {
            // Identity is the gid alone, so a new result for the same group updates its existing
            // row.
            override fun areItemsTheSame(oldItem: GroupSearch, newItem: GroupSearch): Boolean =
                oldItem.groupDb.gid == newItem.groupDb.gid

            // The content check relies on GroupSearch's equals to decide whether the row is
            // rebound.
            override fun areContentsTheSame(oldItem: GroupSearch, newItem: GroupSearch): Boolean =
                oldItem == newItem
        }
    }

}
