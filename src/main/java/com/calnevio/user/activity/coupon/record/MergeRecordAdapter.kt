/*
 * Holds the rows of the record list and binds each entry's ctm and name into the two text views of
 * item_merge_record. updateData is the only place rows change: a first-page result clears the list
 * before adding, a load-more result appends, and either way the whole list is redrawn.
 */
package com.calnevio.user.activity.coupon.record

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.user.R
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.im.PbBottle

class MergeRecordAdapter(
    private val context: Context,
    private val data: MutableList<PbBottle.MomentVipToSvipLogEntry>
) : RecyclerView.Adapter<MergeRecordAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(isLoadMore: Boolean, list: MutableList<PbBottle.MomentVipToSvipLogEntry>) {
        // Clearing on refresh stops older pages from staying above the new first page.
        if (!isLoadMore) data.clear()

        data.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: AppCompatTextView = view.findViewById(R.id.tvRecordTime)
        val recordView: AppCompatTextView = view.findViewById(R.id.tvRecord)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_merge_record, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // ctm is passed to millis2String, which reads it as a millisecond timestamp.
        holder.timeView.text = TimeUtils.millis2String(item.ctm)
        holder.recordView.text = item.name
    }
}
