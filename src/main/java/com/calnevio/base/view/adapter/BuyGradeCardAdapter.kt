/*
 * Binds one grade-card purchase option into a list row and makes the rows act as a single-choice
 * group. convert fills in the checked state, a name built from the grade, the description, an icon
 * and the price. It then wires the checkbox so that a tap unchecks every item, marks the tapped
 * one, redraws the list and passes the item to the inherited selectListener.
 */
package com.calnevio.base.view.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import com.calnevio.base.R
import com.calnevio.base.bean.serialize.BuyServiceBean
import com.calnevio.base.utils.SimpleUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setLastClickTime

//选择等级卡
class BuyGradeCardAdapter : BuyServiceBasicAdapter(R.layout.item_buy_grade_card) {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: BuyServiceBean) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        val cbBg = holder.getView<CheckBox>(R.id.cbBg)
        val tvHint = holder.getView<TextView>(R.id.tvHint)
        val ivGrade = holder.getView<ImageView>(R.id.ivGrade)

        // Selection is stored on the beans rather than the views, so a recycled row is re-synced
        // from item.isChecked on every bind.
        cbBg.isChecked = item.isChecked
        cbBg.forbidAccessibility()
        cbBg.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                val lastClickTime = cbBg.getLastClickTime()
                if (currentTime - lastClickTime > 800L || cbBg is Checkable) {
                    cbBg.setLastClickTime(currentTime)
                    with(cbBg) {
                        // Every item's coupon list is cleared and its count reset to 1, so
                        // anything attached to the previous choice is discarded when the selection
                        // moves.
                        data.forEach {
                            it.isChecked = false
                            it.listCoupon?.clear()
                            it.count = 1
                        }
                        item.isChecked = true
                        notifyDataSetChanged()
                        selectListener?.invoke(item)

                    }
                }
            }
        })

        // Only grades 30, 60 and 90 have their own icon; any other grade falls back to the default
        // one.
        val icon = when (item.grade) {
            30 -> R.mipmap.i_30dj
            60 -> R.mipmap.i_60dj
            90 -> R.mipmap.i_90dj
            else -> R.mipmap.icon_mk_coul
        }
        tvName.text = context.getString(R.string.any_grade_card_def, item.grade)
        tvHint.text = item.desc
        ivGrade.setImageResource(icon)

        // price is divided by 100 before formatting, so a price of 1990 is formatted from 19.9.
        tvPrice.text = "￥" + SimpleUtils.formatOneDecimal(item.price / 100.0)
    }

}
