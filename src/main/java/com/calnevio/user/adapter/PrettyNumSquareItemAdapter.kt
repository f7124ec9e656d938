/*
 * Binds one number cell in the grid. The cell shows the xid, an optional price taken from
 * xchs.cost, and a sold or available style chosen by info.id. prettyMode only changes the badge of
 * available numbers. Every branch sets the background, badge and text colour, so a recycled cell
 * keeps none of its previous style.
 */
package com.calnevio.user.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.PrettyNumSquareItemBean
import com.dorlarix.basic.utils.UiUtil

/**
 * 吉靓号广场item适配器
 */
class PrettyNumSquareItemAdapter(
    private val prettyMode: Boolean
) : BaseQuickAdapter<PrettyNumSquareItemBean, BaseViewHolder>(R.layout.item_good_num_square_item) {

    override fun convert(holder: BaseViewHolder, item: PrettyNumSquareItemBean) {
        val tvGoodNum = holder.getView<TextView>(R.id.tvGoodNum)
        val cLayoutItem = holder.getView<ConstraintLayout>(R.id.cLayoutItem)
        val tvPrettyIcon = holder.getView<TextView>(R.id.tvPrettyIcon)
        val tvPrettyNumPrice = holder.getView<TextView>(R.id.tvPrettyNumPrice)

        tvGoodNum.text = item.info.xid
        // Visibility follows isShowPrice alone, even when no price text is set.
        tvPrettyNumPrice.visibility = if(item.isShowPrice) View.VISIBLE else View.GONE

        val xchs = item.xchs
        // With no xchs, the price text is cleared. Visibility alone follows isShowPrice.
        if (xchs != null) {
            // cost is divided by 100 and rounded to two decimals, e.g. 12345 becomes 123.45,
            // before being formatted with the price string.
            tvPrettyNumPrice.text =
                UiUtil.getFormattedString(R.string.price_def, SimpleUtils.roundTo2Decimals(xchs.cost / 100f).toString())
        } else {
            tvPrettyNumPrice.text = ""
        }

        // A positive id marks the number as sold. Zero or a negative id is treated as available.
        if (item.info.id > 0) {
            cLayoutItem.setBackgroundColor(UiUtil.getColor(R.color.color_12_ADB2BA))
            // The text is cleared so a "pretty" label from another cell does not show over the
            // sold image.
            tvPrettyIcon.text = ""
            tvPrettyIcon.setBackgroundResource(R.mipmap.img_sold)
            tvGoodNum.setTextColor(UiUtil.getThemeColor(context, R.attr.subtitle_color))
        } else {
            // Available cells get the grey rounded background. In prettyMode the badge is an
            // image, otherwise it is a red label with text.
            cLayoutItem.setBackgroundResource(R.drawable.bg_corners_gray)
            if (prettyMode) {
                tvPrettyIcon.text = ""
                tvPrettyIcon.setBackgroundResource(R.mipmap.icon_l_gro)
            } else {
                tvPrettyIcon.setText(R.string.pretty)
                tvPrettyIcon.setBackgroundResource(R.drawable.bg_corners_2dp_red)
            }
            tvGoodNum.setTextColor(UiUtil.getThemeColor(context, R.attr.title_bar_text_color))
        }
    }
}
