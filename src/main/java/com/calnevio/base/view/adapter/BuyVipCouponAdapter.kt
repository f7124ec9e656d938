/*
 * Binds one VIP discount-coupon option into a row and handles selecting it and, in multi-select
 * mode, choosing a quantity. The title joins the duration and the coloured price. A second label
 * shows either a recommendation or a struck-through original price derived from the list's 30-day
 * item. Tapping a row makes it the only checked item; the plus and minus icons then change its
 * count and report it through countChangeListener.
 */
package com.calnevio.base.view.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.calnevio.base.bean.serialize.BuyServiceBean
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

//选择VIP折扣券
class BuyVipCouponAdapter : BuyServiceBasicAdapter(R.layout.item_buy_vip_coupon) {

    /**
     * Set through setCountChangeListener and called only when a plus or minus tap actually changes
     * a count.
     */
    private var countChangeListener: ((item: BuyServiceBean) -> Unit)? = null

    private fun increaseCount(item: BuyServiceBean, tvCount: TextView, adapter: BuyVipCouponAdapter, view: View) {
        // Counts are capped at 50; a tap at the cap returns before the text or the listener is
        // touched.
        if (item.count >= 50) {
            return
        }
        item.count++
        tvCount.text = "${item.count}"
        adapter.countChangeListener?.invoke(item)
    }

    private fun decreaseCount(item: BuyServiceBean, tvCount: TextView, adapter: BuyVipCouponAdapter, view: View) {
        // The count cannot go below 1, so the minus icon never takes it to zero.
        if (item.count <= 1) {
            return
        }
        item.count--
        tvCount.text = "${item.count}"
        adapter.countChangeListener?.invoke(item)
    }

    /**
     * Returns the price of the first item whose days divided by 30 is exactly 1, which only a
     * 30-day item meets, or 0 if there is none. Because forEach is inline, the return inside it
     * exits findMonthPrice itself.
     */
    private fun findMonthPrice(): Int {
        var monthPrice = 0
        data.forEach {
            val month = it.days / 30f
            if (month == 1f) {
                monthPrice = it.price
                return monthPrice
            }
        }
        return monthPrice
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: BuyServiceBean) {
        val cbBg = holder.itemView.findViewById<CheckBox>(R.id.cbBg)
        val tvTitlePrice = holder.itemView.findViewById<TextView>(R.id.tvTitlePrice)
        val ivJia = holder.itemView.findViewById<ImageView>(R.id.ivJia)
        val ivJian = holder.itemView.findViewById<ImageView>(R.id.ivJian)
        val tvCount = holder.itemView.findViewById<TextView>(R.id.tvCount)
        val groupCount = holder.itemView.findViewById<Group>(R.id.groupCount)
        val tvSale = holder.itemView.findViewById<TextView>(R.id.tvSale)

        cbBg.isChecked = item.isChecked
        cbBg.isEnabled = !item.isChecked
        // The quantity controls and the sale label never show together: only the checked row in
        // multi-select mode gets the controls, and every other row gets the label.
        groupCount.visibility = if (item.isChecked && multiSelectMode) View.VISIBLE else View.GONE
        tvSale.visibility = if (groupCount.visibility== View.VISIBLE) View.GONE else View.VISIBLE

        val month = item.days / 30f
        val strDuration = if (month >= 12) {
            UiUtil.instance.getString2(R.string.one_year)
        } else if (month < 1) {
            UiUtil.instance.getFormattedString(R.string.day_def, UiUtil.instance.formatTwoDecimals(item.days.toDouble()))
        } else {
            UiUtil.instance.getFormattedString(R.string.month_def, month.toInt())
        }
        val strPrice = UiUtil.instance.getFormattedString(R.string.price_simple_def, (UiUtil.instance.roundTwoDecimals(item.price / 100f)).toString())
        val span = SpanUtils().apply {
            append(strDuration)
            append("·")
            append(strPrice).setForegroundColor(
                UiUtil.instance.getColor(R.color.color_007EFA)
            )
            if (month >= 12) {//判断是否是SVIP选项
                append(" ")
                appendImage(R.mipmap.img_y_svi, SpanUtils.ALIGN_CENTER)
            }
        }
        tvTitlePrice.text = span.create()
        //找出每个月的正常单价
        val monthPrice = findMonthPrice()
        // Items of one month or less, or lists with no 30-day price to compare against, show the
        // recommendation text instead of an original price.
        if (month <= 1f || monthPrice <= 0) {
            tvSale.setText(R.string.setting_recommend)
            // The strike-through flag is cleared here because a recycled view may still carry it
            // from a row that showed an original price.
            tvSale.paintFlags = tvSale.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            //按月单价算出原价，加删除线显示
            tvSale.text = UiUtil.instance.getFormattedString(R.string.price_simple_def, UiUtil.instance.formatMoneyFloat((monthPrice * month) / 100f))
            tvSale.paintFlags = tvSale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tvCount.text = "${item.count}"

        if (multiSelectMode) {
            ivJia.setOnClickListener {
                increaseCount(item, tvCount, this, it)
            }
            ivJian.setOnClickListener {
                decreaseCount(item, tvCount, this, it)
            }
        }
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
                            it.listCoupon?.clear()
                            // Every count goes back to 1 and every coupon list is cleared, so a
                            // quantity chosen on the previous item is lost when the selection
                            // moves.
                            it.count = 1
                        }
                        item.isChecked = true
                        notifyDataSetChanged()
                        selectListener?.invoke(item)
                    }
                }
            }
        })

    }

    fun setCountChangeListener(listener: ((item: BuyServiceBean) -> Unit)?) {
        this.countChangeListener = listener
    }
}
