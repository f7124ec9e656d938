/*
 * Shows each label as a chip whose text colour and background reflect the item's isSelected flag,
 * with the close button hidden. Selection state lives on the LabelsSelect items themselves.
 * selectLabel and deselectLabel flip that flag on matching items and request a rebind, so convert
 * repaints the chip.
 */
package com.calnevio.conversation.ui.label

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.calnevio.conversation.R
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FriendsInfoAllLabelsAdapter :
    BaseQuickAdapter<LabelsSelect, BaseViewHolder>(R.layout.item_friend_labels_setting) {

    override fun convert(holder: BaseViewHolder, item: LabelsSelect) {
        val bindTv = holder.getView<AppCompatTextView>(R.id.tagName)
        // INVISIBLE rather than GONE keeps the button's space, so chips stay the same size as in
        // the shared settings layout.
        holder.getView<AppCompatImageView>(R.id.btnClose).visibility = View.INVISIBLE
        bindTv.text = item.lab
        if (item.isSelected) {
            bindTv.setTextColor(ColorUtils.getColor(R.color.color_007EFA))
            bindTv.setBackgroundResource(R.drawable.corners_blue_light_12dp)
        } else {
            bindTv.setTextColor(ColorUtils.getColor(R.color.color_A4AAB2))
            bindTv.setBackgroundResource(R.drawable.corners_gray_12dp)
        }
    }

    /**
     * 选中这个label
     */
    fun selectLabel(lab: String) {
        // Every item whose lab matches is updated, so duplicates all change; no match does
        // nothing.
        data.forEachIndexed { index, it ->
            if (it.lab == lab) {
                it.isSelected = true
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 不选中这个label
     */
    fun deselectLabel(lab: String) {
        data.forEachIndexed { index, it ->
            if (it.lab == lab) {
                it.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

}
