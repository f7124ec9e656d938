/*
 * Binds each GroupInfoTable to a search contact row showing the group name, the group avatar and
 * an ID line, and passes row taps to clickListener. The click handler throttles repeated taps by
 * using a timestamp stored on the row view itself, so the throttle follows the recycled view
 * rather than the item.
 */
package com.calnevio.conversation.ui.search.adapter

import android.text.SpannableStringBuilder
import android.widget.Checkable
import com.calnevio.base.R
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil

/**
 * item_search_contacts
 */
class SearchGroupListAdapter : BaseQuickAdapter<GroupInfoTable, BaseViewHolder>(R.layout.item_search_contacts) {

    override fun convert(holder: BaseViewHolder, item: GroupInfoTable) {
        val imgHead = holder.getView<ConversationAvatarView>(R.id.imgHead)
        val tvNames = holder.getView<PrettyVipNameView>(R.id.tvNames)
        //名称
        tvNames.bindName(item.groupName, item.prettyExpireTm, item.official, color = item.getGroupNameColor())
        //头像
        imgHead.loadGroupAvatar(item.gid, item.groupAvatar, item.groupName)
        //id
        val bId = SpannableStringBuilder(UiUtil.instance.getString2(R.string.bat_id)).append(":").append(item.xid)
        holder.setText(R.id.tvNickName, bId)
        //itemClick
        val root = holder.itemView
        root.forbidAccessibility()
        root.setOnClickListener {
            val now = System.currentTimeMillis()
            val lastClickTm = root.lastClickTime
            // A tap passes only if more than 800 ms have gone by since the last accepted one. For
            // example, a last tap at 1000 and now at 1900 gives 900, so the tap fires. Checkable
            // roots skip the throttle entirely.
            if (now - lastClickTm > 800 || root is Checkable) {
                root.lastClickTime = now
                clickListener?.invoke(item)
            }
        }
    }

    /**
     * Set by the owner of the adapter. While it is null, accepted taps only update lastClickTime.
     */
    var clickListener: ((GroupInfoTable) -> Unit)? = null
}
