/*
 * Lists the capacity cards a group can buy, each with a title built from its capacity and a price
 * taken from its cost. Taps on a card's use button go to clickListener, with a time check that
 * drops repeat taps.
 */
package com.calnevio.user.adapter

import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.bean.serialize.BuyGroupCapUpCardConfig
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class BuyGroupCapUpAdapter : BaseQuickAdapter<BuyGroupCapUpCardConfig, BaseViewHolder>(R.layout.item_buy_group_cap_card) {

    var clickListener: ((BuyGroupCapUpCardConfig) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: BuyGroupCapUpCardConfig) {
        holder.setText(
            R.id.tvTitle,
            context.getString(
                R.string.count_person,
                item.cap
            ) + "·" + context.getString(R.string.group_cap_card)
        )
        // The cost is divided by 100.0 before formatting, so 1990 becomes 19.9.
        holder.setText(R.id.tvPrice, context.getString(R.string.price_simple_def, SimpleUtils.formatMoney(item.cost / 100.0)))
        val tvUse = holder.getView<TextView>(R.id.tvUse)
        tvUse.run {
            forbidAccessibility()
            setOnClickListener {
                val now = System.currentTimeMillis()
                // A second tap within 800 ms of the last recorded click is ignored, for example
                // taps 500 ms apart; a view that implements Checkable skips this check.
                if (now - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(now)
                    clickListener?.invoke(item)
                }
            }
        }
    }
}
