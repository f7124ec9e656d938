/*
 * Binds one VIP/SVIP service option into a fixed-size tile and makes the tiles act as a
 * single-choice group. The constructor's sizeType picks the tile size. promoType picks the
 * wording: 2 turns the duration into exchange text, and 1 shows an SVIP tag on yearly items. A tap
 * unchecks all items, checks the tapped one, redraws the list and reports it through the inherited
 * selectListener.
 */
package com.calnevio.base.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView

import com.calnevio.base.bean.serialize.BuyServiceBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

//购买网络服务：VIP+SVIP
class BuyServiceListAdapter(private val sizeType: Int, private val promoType: Int) : BuyServiceBasicAdapter(R.layout.item_buy_service) {

    override fun convert(helper: BaseViewHolder, item: BuyServiceBean) {
        val layoutParams = helper.itemView.layoutParams
        // sizeType 0 gives a 115x120 dp tile; any other value gives a wider, shorter 155x100 dp
        // tile.
        layoutParams.height = UiUtil.instance.dpToPx(if (sizeType == 0) 120f else 100f)
        layoutParams.width = UiUtil.instance.dpToPx(if (sizeType == 0) 115f else 155f)

        if (sizeType == 1) {
            //调整为小尺寸的时候约束内部边距
            val margin = UiUtil.instance.dpToPx(7f)
            helper.getView<View>(R.id.layoutParent).setPadding(margin, margin, margin, margin)
        }
        helper.itemView.layoutParams = layoutParams
        val cbBg = helper.getView<CheckBox>(R.id.cbBg)
        cbBg.forbidAccessibility()
        cbBg.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                val lastClickTime = cbBg.getLastClickTime()
                if (currentTime - lastClickTime > 800L || cbBg is Checkable) {
                    cbBg.setLastClickTime(currentTime)
                    with(cbBg) {
                        data.forEach {
                            it.isChecked = false
                        }
                        item.isChecked = true
                        notifyDataSetChanged()
                        selectListener?.invoke(item)
                    }

                }
            }
        })
        cbBg.isChecked = item.isChecked
        // The checked tile is disabled, so tapping the current choice again does nothing and
        // selectListener fires only when the choice changes.
        cbBg.isEnabled = !item.isChecked

        val tvMonthDuration = helper.getView<TextView>(R.id.tvMonthDuration)
        // Durations are counted in 30-day months. For example, 15 days gives 0.5 and shows the day
        // count, 45 days gives 1.5 and is truncated to 1 month, and 365 days gives about 12.2 and
        // shows the year text.
        val month = item.days / 30f
        tvMonthDuration.text = if (month < 1) {
            UiUtil.instance.getFormattedString(R.string.day_def, UiUtil.instance.formatTwoDecimals(item.days.toDouble()))
        } else if (month < 12) {
            UiUtil.instance.getFormattedString(R.string.month_vip_def, month.toInt())
        } else {
            context.getString(R.string.year_svip)
        }
        if (promoType == 2) {
            //--如果是点数兑换服务，那显示不同的文字提示
            //最后一行使用SVIP年度兑换的文字
            tvMonthDuration.text = if (helper.adapterPosition != itemCount - 1) {
                String.format(UiUtil.instance.getString2(R.string.exchange_format), tvMonthDuration.text.toString())
            } else {
                UiUtil.instance.getString2(R.string.svip_year_exchange)
            }
        }
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)

        tvPrice.textSize = 20f
        tvPrice.text = item.getShowPriceStr(false)

        val tvMonthUnitPrice = helper.getView<TextView>(R.id.tvMonthUnitPrice)
        tvMonthUnitPrice.visibility = View.GONE
        // The per-month price is filled in although the view is hidden: a price of 5400 over 90
        // days gives 54 / 3 = 18.
        tvMonthUnitPrice.text = UiUtil.instance.getFormattedString(R.string.month_unit_price_def, (UiUtil.instance.roundTwoDecimals(item.price / 100f / month)).toString())
        val tvSVipTag = helper.getView<View>(R.id.tvSVipTag)
        tvSVipTag.visibility = if (month >= 12 && promoType == 1) View.VISIBLE else View.GONE
    }
}
