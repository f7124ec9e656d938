/*
 * Binds the list of opened circles, each row showing an avatar, a name and an unread red dot. An
 * item whose gid is 0 is drawn as the fixed "my circle" entry instead of a real group. Tapping a
 * row reports the item to the host and then clears its dot locally.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.calnevio.base.bean.OpenedCircleListBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.singleClick

class OpenedGroupCircleListAdapter : BaseQuickAdapter<OpenedCircleListBean, BaseViewHolder>(R.layout.item_circle_list) {

    var itemClickListener: ((OpenedCircleListBean) -> Unit)? = null


    override fun convert(holder: BaseViewHolder, item: OpenedCircleListBean) {
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val tvCircleName = holder.getView<TextView>(R.id.tvCircleName)
        val red = holder.getView<View>(R.id.redPoint)
        // A gid of 0 marks the built-in entry, which uses a bundled icon and string instead of
        // loading group data.
        if (item.circle.gid != 0L) {
            SimpleUtils.loadGroupAvatar(
                context,
                item.circle.gid,
                ivAvatar,
                item.circle.avatar,
                item.circle.name,
                false
            )
            tvCircleName.text = item.circle.name
        } else {
            ivAvatar.setImageResource(R.mipmap.icon_squan_mq)
            tvCircleName.setText(R.string.my_circle)
        }
        // The dot appears only when the newest time is strictly later than the last seen time. For
        // example, 200 against 150 shows it, and 150 against 150 hides it.
        red.isVisible = item.newestTm > item.circle.seenLastTm
        holder.itemView.singleClick {
            itemClickListener?.invoke(item)
            // Zeroing the item's own newestTm keeps the dot hidden after a rebind, unless
            // seenLastTm is negative. The view is hidden directly because the adapter is not
            // notified.
            item.newestTm = 0
            red.visibility = View.GONE
        }
    }
}
