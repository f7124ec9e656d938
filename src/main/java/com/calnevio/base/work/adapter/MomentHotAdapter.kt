/*
 * Binds hot moment tags to rows of a ranked list. Each row shows its one-based position, the count
 * from times put through the moment_num format, and the tag name with its flag drawn by
 * TagTextView.
 */
package com.calnevio.base.work.adapter

import com.calnevio.base.utils.UiUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.calnevio.base.view.text.TagTextView

class MomentHotAdapter : BaseQuickAdapter<com.dorlarix.im.PbMoment.MomentHotTagsEntry, BaseViewHolder>(R.layout.item_hot_moment) {

    override fun convert(holder: BaseViewHolder, item: com.dorlarix.im.PbMoment.MomentHotTagsEntry) {
        // The rank comes from the holder's adapter position, not from the item, so it follows list
        // order.
        val ranking = holder.absoluteAdapterPosition + 1
        holder.setText(R.id.tvNumber, ranking.toString())
        holder.setText(R.id.tvNumMoment, UiUtil.getFormattedString(R.string.moment_num,
                item.times))
        holder.getView<TagTextView>(R.id.tvHotTitle).setNameWithTags(item.tag, item.flag.toInt())

        // Ranks 1 to 3 each get their own color and every later rank shares one fallback color.
        // Adapter position 0 is rank 1 and gets color_FF0000.
        val typeColor = when (ranking) {
            1 -> UiUtil.getColor(R.color.color_FF0000)
            2 -> UiUtil.getColor(R.color.color_E97B40)
            3 -> UiUtil.getColor(R.color.color_F0A62D)
            else -> UiUtil.getColor(R.color.color_B4B4B4)
        }
        holder.setTextColor(R.id.tvNumber, typeColor)
    }
}
