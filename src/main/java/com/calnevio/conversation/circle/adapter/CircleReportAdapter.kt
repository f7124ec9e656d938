/*
 * Shows report reasons as single-choice checkbox rows and tracks the chosen row in
 * selectedPosition. convert records the position of any item that arrives already checked. Each
 * row's click handler moves the check from the old row to the tapped one and redraws both.
 * getSelectedItem reads the item at selectedPosition back, or null while nothing has been chosen.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.setLastClickTime

class CircleReportAdapter : BaseQuickAdapter<CircleReportReasons, BaseViewHolder>(R.layout.item_report_single_adapter) {

    /**
     * -1 means no choice yet. getSelectedItem returns null while this stays out of range.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: CircleReportReasons) {
        if (item.checked) {
            // Syncs the tracked position with rows bound already checked, so a later tap can
            // uncheck that row. It also picks up a new choice when the tapped row is rebound.
            selectedPosition = holder.absoluteAdapterPosition
        }

        holder.getView<CheckBox>(R.id.cbCheck).isChecked = item.checked
        holder.setText(R.id.tvTitle, item.title)
        holder.itemView.apply {
            forbidAccessibility()//禁止无障碍阅读
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val time = System.currentTimeMillis()
                    // A tap within 800 ms of the last accepted one is ignored, unless the row view
                    // is itself Checkable.
                    if (time - getLastClickTime() > 800 || this@apply is Checkable) {
                        setLastClickTime(time)

                        // Read at click time rather than captured at bind time, since the row may
                        // have moved since convert ran.
                        val currentPosition = holder.absoluteAdapterPosition
                        if (data.isIndexValidFor(currentPosition)) {
                            // Tapping the row that is already selected does nothing, so a choice
                            // cannot be cleared by tapping it again.
                            if (selectedPosition < 0) {
                                selectedPosition = currentPosition
                                data[currentPosition].checked = true
                                notifyItemChanged(currentPosition)
                            } else if (selectedPosition != currentPosition) {
                                // Example: row 2 is selected and row 5 is tapped. Row 2 is
                                // unchecked, row 5 is checked, and both are redrawn.
                                // selectedPosition is not set here; it becomes 5 when convert
                                // rebinds row 5.
                                data[selectedPosition].checked = false
                                data[currentPosition].checked = true
                                notifyItemChanged(selectedPosition)
                                notifyItemChanged(currentPosition)
                            }
                        }
                    }
                }
            })
        }
    }

    fun getSelectedItem(): CircleReportReasons? {
        return if (data.isIndexValidFor(selectedPosition)) {
            data[selectedPosition]
        } else {
            null
        }
    }

}
