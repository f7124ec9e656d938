/*
 * Shows a list of SingleSelect items as a single-choice RecyclerView list, where tapping a row
 * moves the check mark to it. selectedPosition tracks the checked row. The click handler flips
 * isChecked on the shared items, asks RecyclerView to rebind the affected rows, then tells the
 * optional listener. SimpleHolder paints each row from isChecked, so a row's look changes only
 * after its flag changes and it is rebound.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class SimpleSingleSelectAdapter(
    private val context: Context,
    private val items: List<SingleSelect>,
    private val listener: OnSelectedListener? = null
) : RecyclerView.Adapter<SimpleSingleSelectAdapter.SimpleHolder>() {
    @ColorInt
    private var selectedColor = UiUtil.instance.getColor(R.color.color_007EFA)

    @ColorInt
    private var normalColor = ResHelper.instance.getThemeAttrValue(context, R.attr.title_color)

    /**
     * Starts from the last item checked beforehand, or -1 when none is.
     */
    private var selectedPosition = items.indexOfLast { it.isChecked }

    /**
     * Null while selectedPosition is -1, that is before any item is checked or tapped.
     */
    val selectedItem
        get() = if (items.isIndexValidFor(selectedPosition)) items[selectedPosition] else null

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        if (!items.isIndexValidFor(position))
            return
        val item = items[position]
        holder.bind(item, selectedColor, normalColor)

        // Binding a checked item also records its position, so selectedPosition follows flags set
        // on the items from outside the click handler.
        if (item.isChecked)
            selectedPosition = position

        holder.itemView.forbidAccessibility()
        holder.itemView.singleClick(800) {
            // The position is read when the click happens, not taken from the bound position,
            // which can be stale once rows move.
            val absPosition = holder.absoluteAdapterPosition
            if (items.isIndexValidFor(absPosition)) {
                // First pick: there is nothing to uncheck, so only the tapped row is rebound.
                if (selectedPosition < 0) {
                    selectedPosition = absPosition
                    items[selectedPosition].isChecked = true

                    notifyItemChanged(absPosition)

                    listener?.onItemSelected(absPosition, items[absPosition])
                } else if (selectedPosition != absPosition) {
                    // The old flag is cleared before notifying so the old row rebinds unchecked.
                    // Tapping the row that is already selected matches neither branch and does
                    // nothing, so tapping cannot clear a choice.
                    items[selectedPosition].isChecked = false
                    items[absPosition].isChecked = true

                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(absPosition)

                    listener?.onItemSelected(absPosition, items[absPosition])
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        return SimpleHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_simple_single_select_adapter,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SimpleHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox = view.findViewById(R.id.cbCheck)
        private val title: AppCompatTextView = view.findViewById(R.id.tvTitle)
        private val subTitle: AppCompatTextView = view.findViewById(R.id.tvSubTitle)

        fun bind(item: SingleSelect, selectedColor: Int, normalColor: Int) {
            checkBox.isChecked = item.isChecked
            title.text = item.title

            subTitle.text = item.subTitle
            // An empty or null subtitle collapses its view, so one-line rows keep no blank gap.
            subTitle.visibility = if (item.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Checked rows draw the title in selectedColor, others in the theme's title_color.
            title.setTextColor(if (item.isChecked) selectedColor else normalColor)
        }
    }

    interface OnSelectedListener {
        fun onItemSelected(position: Int, item: SingleSelect)
    }
}
