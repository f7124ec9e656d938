/*
 * Renders a list of SingleSelect rows, each with a check box, a title and an optional subtitle,
 * and turns taps into a single choice. The chosen index is kept in selectedPosition, which starts
 * from the items' isSelect flags and is refreshed as rows bind. Tapping another row clears the old
 * row's flag and sets the new one. It then redraws both rows and reports the pick to the optional
 * listener.
 */
package com.calnevio.base.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CheckBox
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isCollectionIndexInRange
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.resource.ResHelper

class SimpleSingleSelectAdapter(
    private val context: Context,
    private val items: List<SingleSelect>,
    private val selectedListener: OnSelectedListener? = null
) :
    RecyclerView.Adapter<SimpleSingleSelectAdapter.SimpleHolder>() {

    /**
     * Title color for the selected row. It is read only when a row binds, so a change shows after
     * rows rebind.
     */
    @ColorInt
    var selectedColor: Int = UiUtil.instance.getColor(R.color.color_007EFA)

    @ColorInt
    var normalColor: Int =
        ResHelper.instance.getThemeAttrValue(context, R.attr.title_color)

    /**
     * -1 means nothing is selected. This starts from the last item flagged isSelect and is
     * updated again from the flags as rows bind.
     */
    private var selectedPosition = items.indexOfLast { it.isSelect }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        return SimpleHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_simple_single_select_adapter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null while selectedPosition is -1 or otherwise outside the list.
     */
    fun getSelectedItem(): SingleSelect? {
        return if (!items.isCollectionIndexInRange(selectedPosition)) {
            null
        } else {
            items[selectedPosition]
        }
    }

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        if (!items.isCollectionIndexInRange(position)) {
            return
        }
        val item = items[position]
        holder.bind(item, selectedColor, normalColor)
        // If several items are flagged, the last one bound wins, and it may differ from the one
        // picked at construction.
        if (item.isSelect) {
            selectedPosition = position
        }
        val itemView = holder.itemView
        itemView.forbidAccessibility()
        itemView.setOnClickListener {
            val now = System.currentTimeMillis()
            // Taps within 800 ms of the last recorded tap are ignored, unless the row view is
            // Checkable, which skips the delay.
            if (now - itemView.getLastClickTime() > 800 || itemView is Checkable) {
                itemView.setLastClickTime(now)
                // This reads the holder's current position rather than the bound one, since rows
                // can move. A detached holder gives -1, which the range check rejects.
                val adapterPosition = holder.absoluteAdapterPosition
                if (!items.isCollectionIndexInRange(adapterPosition)) {
                    return@setOnClickListener
                }
                // Tapping the row that is already selected matches neither branch, so tapping
                // can't clear a choice.
                if (selectedPosition < 0) {
                    selectedPosition = adapterPosition
                    items[adapterPosition].isSelect = true
                    notifyItemChanged(adapterPosition)
                    selectedListener?.onSelected(adapterPosition, items[adapterPosition])
                } else if (selectedPosition != adapterPosition) {
                    items[selectedPosition].isSelect = false
                    items[adapterPosition].isSelect = true
                    // The old row is redrawn before selectedPosition moves on. For example, with
                    // row 2 selected and row 5 tapped, row 2 loses its flag, rows 2 and 5 both
                    // refresh, and the listener gets (5, item 5).
                    notifyItemChanged(selectedPosition)
                    selectedPosition = adapterPosition
                    notifyItemChanged(adapterPosition)
                    selectedListener?.onSelected(adapterPosition, items[adapterPosition])
                }
            }
        }
    }

    class SimpleHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox = view.findViewById(R.id.cbCheck)
        private val titleView: AppCompatTextView = view.findViewById(R.id.tvTitle)
        private val subTitleView: AppCompatTextView = view.findViewById(R.id.tvSubTitle)

        fun bind(item: SingleSelect, @ColorInt selectedColor: Int, @ColorInt normalColor: Int) {
            checkBox.isChecked = item.isSelect

            titleView.text = item.title
            subTitleView.text = item.subTitle
            subTitleView.isGone = item.subTitle.isNullOrEmpty()

            titleView.setTextColor(if (item.isSelect) selectedColor else normalColor)
        }
    }

    interface OnSelectedListener {
        fun onSelected(position: Int, item: SingleSelect)
    }
}
