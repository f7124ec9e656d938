/*
 * Binds selectable friend groups, each showing its label with the member count, the member names
 * and a checkbox. The item's isChecked flag holds the selection, and either the checkbox or the
 * whole row can flip it. Every change made by the user calls the single host listener with no
 * arguments, so the host must read the current state itself.
 */
package com.calnevio.conversation.circle.adapter

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.calnevio.base.bean.SelectFriendGroupBean
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class SelectFriendGroupAdapter : BaseQuickAdapter<SelectFriendGroupBean, BaseViewHolder>(R.layout.item_select_friends_group_) {

    var selectionChangedListener: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SelectFriendGroupBean) {
        val friendGroupBean = item.table
        val friendNames = holder.getView<AppCompatTextView>(R.id.tvNames)
        val friendGroupName = holder.getView<AppCompatTextView>(R.id.tvGroupName)
        val cb = holder.getView<CheckBox>(R.id.cb)
        // The count falls back to 0 when either uids or its uidList is null.
        val size: Int = friendGroupBean.uids?.uidList?.size ?: 0
        friendGroupName.text =
            UiUtil.getFormattedString(R.string.labels_name_tag, friendGroupBean.labels, size)
        // Drops one trailing comma, so "Ann,Bob," becomes "Ann,Bob". Only one comma is removed.
        friendNames.text = if (friendGroupBean.unames.endsWith(",")) {
            friendGroupBean.unames
                .substring(0, friendGroupBean.unames.length - 1)
        } else {
            friendGroupBean.unames
        }
        friendNames.isVisible = friendGroupBean.unames.isNotEmpty()
        cb.isChecked = item.isChecked
        // The listener also fires when isChecked is set in code, for example on a rebind or after
        // a row tap. The isPressed check limits toggling to real taps on the checkbox, which
        // avoids a double toggle and stops a recycled holder's old listener from flipping another
        // item.
        cb.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                item.isChecked = !item.isChecked
                selectionChangedListener?.invoke()
            }
        }
        // The model is flipped first and the checkbox is then set to match, so the two cannot
        // drift apart.
        holder.itemView.singleClick {
            item.isChecked = !item.isChecked
            cb.isChecked = item.isChecked
            selectionChangedListener?.invoke()
        }
    }
}
