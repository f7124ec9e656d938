/*
 * Renders VIP offers, starting from an empty list. Each row shows a title, a subtitle and an icon
 * chosen from item.type, and its buy button forwards throttled taps to onBuyListener with that
 * offer.
 */
package com.calnevio.user.adapter

import android.widget.Button
import android.widget.Checkable
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.VipCenter
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class VipCenterAdapter : BaseQuickAdapter<VipCenter, BaseViewHolder>(R.layout.item_vip_center,null)  {
    var onBuyListener: ((VipCenter) -> Unit)? = null
    /**
     * Maps a level code to an icon resource; any code outside 11 to 17, such as 0 or a negative
     * value, falls back to the same icon as level 11.
     */
    private fun getIconForLevel(level: Int): Int = when (level) {
        11 -> R.mipmap.icon_bvip_sv
        12 -> R.mipmap.icon_bvip_v
        13 -> R.mipmap.icon_mk_gold
        14 -> R.mipmap.icon_mk_plat
        15 -> R.mipmap.icon_mk_diam
        16 -> R.mipmap.icon_mk_goldi
        17 -> R.mipmap.icon_mk_goldi
        else -> R.mipmap.icon_bvip_sv// Default icon
    }


    override fun convert(holder: BaseViewHolder, item: VipCenter) {
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.sub, item.sub)
        holder.setImageResource(R.id.imgTag,getIconForLevel(item.type))
        holder.getView<Button>(R.id.btnBuyVip).run {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // A second tap within 800 ms of the time stored on this button is ignored unless
                // the button is Checkable; e.g. taps at 2000 and 2700 ms buy once, and a tap at
                // 2900 ms buys again.
                if (currentTime-it.getLastClickTime()>800 || it is Checkable){
                    it.setLastClickTime(currentTime).apply {
                        onBuyListener?.invoke(item)
                    }
                }

            }
        }


    }
}
