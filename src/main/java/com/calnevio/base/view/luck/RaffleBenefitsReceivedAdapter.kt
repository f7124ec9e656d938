/*
 * Lists received prize entries, each row showing the entry name and its ctm value formatted as a
 * full date and time. The adapter keeps the list passed to its constructor, and updateItems edits
 * that same list in place, so the caller's list changes too. Each call to updateItems redraws
 * every row.
 */
package com.calnevio.base.view.luck

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.im.PbSignIn

class RaffleBenefitsReceivedAdapter(
    private val context: Context,
    private val items: MutableList<PbSignIn.MomentGetPrizeEntry>,
): RecyclerView.Adapter<RaffleBenefitsReceivedAdapter.ViewHolder>() {

    /**
     * With loadMore false the new data replaces the list; with true it is appended, so three
     * entries plus a page of two gives five. Duplicates are kept.
     */
    fun updateItems(loadMore: Boolean, data: List<PbSignIn.MomentGetPrizeEntry>) {
        if (!loadMore) {
            items.clear()
        }
        items.addAll(data)
        // Every row is rebound, since no changed range is reported.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameView.text = items[position].name
        holder.timeView.text = DateUtil.instance.formatFullDateTime(items[position].ctm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_received_benefits, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tvName)
        val timeView: AppCompatTextView = view.findViewById(R.id.tvTime)

    }

}
