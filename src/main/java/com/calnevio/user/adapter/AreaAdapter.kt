/*
 * Shows one level of a country, province or city picker, with single selection kept in each item's
 * isChecked flag. A row with children shows an arrow, and a leaf row shows a check mark only while
 * it is checked. A tap clears every flag in the list, checks the tapped item, repaints only when
 * an icon could change, and then calls selectListener. getCheckedItem later reads the result back
 * from the same flags.
 */
package com.calnevio.user.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.bean.serialize.AreaBaseBean
import com.calnevio.base.bean.serialize.CityBean
import com.calnevio.base.bean.serialize.CountryBean
import com.calnevio.base.bean.serialize.ProvinceBean
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * B can be any AreaBaseBean; the when blocks give special handling only to CountryBean,
 * ProvinceBean and CityBean.
 */
class AreaAdapter<B : AreaBaseBean> :
    BaseQuickAdapter<B, BaseViewHolder>(R.layout.item_area) {
    // 选择监听器
    @JvmField var selectListener: ((B) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: B) {
        holder.setText(R.id.tvName, item.name)
        // The "selected" label follows isSelected, while the icon below follows isChecked, so the
        // two can differ.
        holder.setText(
            R.id.tvSelect,
            if (item.isSelected) {
                UiUtil.getString2(R.string.selected_area)
            } else {
                ""
            }
        )

        val ivCheck = holder.getView<AppCompatImageView>(R.id.ivCheck)
        when (item) {
            is CountryBean -> {
                // A country with a null or empty province list is a leaf and gets a check mark
                // instead of an arrow.
                if (item.provences.isNullOrEmpty()) {
                    if (item.isChecked) {
                        ivCheck.setImageResource(R.mipmap.btn_map_ok)
                    } else {
                        ivCheck.setImageDrawable(null)
                    }
                } else {
                    ivCheck.setImageResource(
                        UiUtil.getAttrDrawableRes(context, R.attr.arrow_right)
                    )
                }
            }

            is ProvinceBean -> {
                if (item.cities.isNullOrEmpty()) {
                    if (item.isChecked) {
                        ivCheck.setImageResource(R.mipmap.btn_map_ok)
                    } else {
                        ivCheck.setImageDrawable(null)
                    }
                } else {
                    ivCheck.setImageResource(
                        UiUtil.getAttrDrawableRes(context, R.attr.arrow_right)
                    )
                }
            }

            is CityBean -> {
                if (item.isChecked) {
                    ivCheck.setImageResource(R.mipmap.btn_map_ok)
                } else {
                    ivCheck.setImageDrawable(null)
                }
            }

            else -> ivCheck.setImageDrawable(null)
        }

        // The click handler is attached again on each bind, so it always holds the current item,
        // and repeat taps within 500 ms are dropped.
        holder.itemView.setOnSingleClick({ view ->
            onItemClicked(item, view)
        }, 500L)
    }

    private fun onItemClicked(item: B, view: View) {
        // This is read before the flags are cleared, so it tells whether some row was checked
        // before this tap.
        val hadChecked = data.any { it.isChecked }
        data.forEach {
            it.isChecked = false
        }
        item.isChecked = true
        // Leaf rows need a repaint, and so does any tap that clears an earlier check mark; rows
        // with children show an arrow whatever their checked state. The listener still fires for
        // every tap, so the caller can open the next level.
        when (item) {
            is CityBean -> notifyDataSetChanged()
            is CountryBean -> {
                if (hadChecked || item.provences.isNullOrEmpty()) {
                    notifyDataSetChanged()
                }
            }

            is ProvinceBean -> {
                if (hadChecked || item.cities.isNullOrEmpty()) {
                    notifyDataSetChanged()
                }
            }
        }
        selectListener?.invoke(item)
    }

    /**
     * 获取已选中项
     */
    fun getCheckedItem(): B? {
        // Returns the first checked item, or null for an empty list or when nothing is checked;
        // onItemClicked leaves at most one item checked.
        data.forEach {
            if (it.isChecked) {
                return it
            }
        }
        return null
    }

    /**
     * 设置选择监听器
     */
    fun setSelectListener(l: ((B) -> Unit)?) {
        selectListener = l
    }
}
