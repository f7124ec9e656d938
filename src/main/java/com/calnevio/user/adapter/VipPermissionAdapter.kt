/*
 * Shows each VIP permission as an icon and a name and makes the whole row clickable. Throttled row
 * taps hand that row's permission to onPermissionListener.
 */
package com.calnevio.user.adapter

import android.widget.Checkable
import android.widget.TextView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.VipPermissionBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class VipPermissionAdapter(list: MutableList<VipPermissionBean>) :
    BaseQuickAdapter<VipPermissionBean, BaseViewHolder>(R.layout.item_vip_permission, list){
    var onPermissionListener: ((VipPermissionBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: VipPermissionBean) {
        holder.setImageResource(R.id.iv, item.iconRes)
        holder.getView<TextView>(R.id.tv).text = item.name
        // The listener goes on itemView, not on a child view, so a tap anywhere on the row counts.
        holder.itemView.run {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // The click time is read from and written to the row view, not the item, so a
                // recycled row keeps the throttle state from its earlier binding.
                if (currentTime-it.getLastClickTime()>800 || it is Checkable){
                    it.setLastClickTime(currentTime).apply {
                        onPermissionListener?.invoke(item)
                    }
                }

            }
        }

    }
}
