/*
 * Binds each label row: the name is formatted together with a member count, and the member-names
 * line is hidden when empty.
 */
package com.calnevio.conversation.ui.label

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.UiUtil

class FriendsLabelsAdapter :
    BaseQuickAdapter<FriendLabelsTable, BaseViewHolder>(R.layout.item_friends_labels_list) {
    override fun convert(holder: BaseViewHolder, item: FriendLabelsTable) {
        val memTv = holder.getView<AppCompatTextView>(R.id.labelMem)

        // 总数
        val memCount = item.uids?.uidList?.size ?: 0
        val labelName = UiUtil.getFormattedString(R.string.labels_name_tag,
            item.labels, memCount)
        holder.setText(R.id.labelName, labelName)

        memTv.text = item.unames
        memTv.visibility = if (item.unames.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
