/*
 * Shows selectable background images in a grid or list, with one item's check mark visible at a
 * time. Selection is stored in each item's isSelected flag, and selectedPosition mirrors it. Full
 * binds and payload binds both refresh selectedPosition from the bound item. A tap flips the flags
 * and sends payload 101, which makes the partial convert toggle only the check mark.
 */
package com.calnevio.conversation.nearbychat.adapter

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isCollectionIndexInRange
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.ext.tryLogged
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.bean.NearbyBackground
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Description:附近背景看图
 */
class NearbyBackgroundAdapter : BaseQuickAdapter<NearbyBackground, BaseViewHolder>(
    R.layout.item_nearby_chat_background
) {
    /**
     * Starts at -1, meaning nothing is selected yet. It is updated whenever a selected item is
     * bound, and also directly when the first tap selects an item.
     */
    private var selectedPosition = -1

    /**
     * Marks partial updates so that the payload convert changes only the check mark.
     */
    private val payloadKey = 101

    override fun convert(holder: BaseViewHolder, item: NearbyBackground) {
        holder.setImageResource(R.id.imgBg, item.imgResId)
        holder.setGone(R.id.checkBox, !item.isSelected)
        if (item.isSelected) {
            selectedPosition = holder.absoluteAdapterPosition
        }
        val itemView = holder.itemView
        itemView.forbidAccessibility()
        itemView.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - itemView.getLastClickTime() > 800 || itemView is Checkable) {
                itemView.setLastClickTime(curTime)
                val curSelectedPosition = holder.absoluteAdapterPosition
                // A tap on an item that is already selected changes nothing. For example, with 2
                // selected, tapping 5 clears 2, sets 5 and notifies both positions. The payload
                // rebind of 5 then sets selectedPosition to 5, because this branch does not assign
                // it.
                if (isCollectionIndexInRange(data, curSelectedPosition)) {
                    if (selectedPosition < 0) {
                        selectedPosition = curSelectedPosition
                        data[curSelectedPosition].isSelected = true
                        notifyItemChanged(curSelectedPosition, payloadKey)
                    } else if (selectedPosition != curSelectedPosition) {
                        data[selectedPosition].isSelected = false
                        data[curSelectedPosition].isSelected = true
                        notifyItemChanged(selectedPosition, payloadKey)
                        notifyItemChanged(curSelectedPosition, payloadKey)
                    }
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: NearbyBackground,
        payloads: List<Any?>
    ) {
        val checkBox = holder.getView<AppCompatImageView>(R.id.checkBox)
        // Exceptions in the payload pass are caught by tryLogged, so a failed check mark update
        // does not crash the bind.
        tryLogged {
            payloads.forEach {
                if (it == payloadKey) {
                    checkBox.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                    if (item.isSelected) {
                        // Only the newly selected item writes here. The item that was deselected
                        // hides its check mark but does not reset selectedPosition.
                        selectedPosition = holder.absoluteAdapterPosition
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when no item is selected.
     */
    fun getSelectedImgRes() = data.firstOrNull { it.isSelected }?.imgResId ?: 0
}
