/*
 * Feeds a RecyclerView from a caller-supplied mutable list of RaffleBenefits. Each row holds a
 * RaffleBenefitsItemView that is bound to its item and handed the one shared OnEvent.
 */
package com.calnevio.base.view.luck

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.view.luck.RaffleBenefitsItemView.OnEvent
import com.calnevio.base.view.luck.RaffleBenefitsItemView.RaffleBenefits

class RaffleBenefitsAdapter(
    private val context: Context,
    private val items: MutableList<RaffleBenefits>,
    obtainClick: OnEvent
) : RecyclerView.Adapter<RaffleBenefitsAdapter.ViewHolder>() {

    private val onEvent: RaffleBenefitsItemView.OnEvent = obtainClick

    /**
     * By default the new data replaces the old; with clear=false it is appended.
     * notifyDataSetChanged then rebinds every row.
     */
    fun updateData(data: List<RaffleBenefits>, clear: Boolean = true) {
        if (clear) items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.benefitsItem.bindData(items[position])
        // The listener is set again on every bind because recycled rows may be reused.
        holder.benefitsItem.onReceiveClick = onEvent
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_raffle_bennefits, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout must contain a RaffleBenefitsItemView with the id rbItem, or this lookup
         * fails when the holder is created.
         */
        val benefitsItem: RaffleBenefitsItemView = view.findViewById(R.id.rbItem)
    }
}
