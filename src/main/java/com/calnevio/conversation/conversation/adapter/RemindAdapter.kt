/*
 * Shows RecordPayload entries as wrap-content RemindItemView rows and relays each row's check and
 * click events to the single listener set through setOnItemListener. As in the record list, both
 * bind entry points go through bindItem, which fully rebinds with selectMode unless payload 16
 * asks only for a check-state refresh. Unlike the record list, payloads are not passed on to the
 * row's bind.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.RecordPayload
import com.calnevio.conversation.view.components.historylist.OnRecordItemEvent
import com.calnevio.conversation.view.components.historylist.RemindItemView
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.isIndexValidSynchronizedFor

class RemindAdapter(private val context: Context, private val histories: List<RecordPayload>) :
    RecyclerView.Adapter<RemindAdapter.RecordHolder>(), RemindItemView.OnItemListener {
    private var itemListener: RemindItemView.OnItemListener? = null

    var selectMode = false
    var isInteractive = false

    private fun bindItem(holder: RecordHolder, position: Int, payloads: MutableList<Any>) {
        // Positions that fail the index check, and holders whose view is not a RemindItemView, are
        // left untouched.
        if (!histories.isIndexValidSynchronizedFor(position)) return
        val record = histories[position]
        val view = holder.itemView
        if (view !is RemindItemView) return
        // Payload 16 only refreshes the check state, without a full rebind
        if (payloads.contains(16)) {
            view as OnRecordItemEvent
            view.onCheckedChanged()
            return
        }
        // Registered again on each full bind because holders are recycled; the partial path above
        // skips this step.
        view.setOnItemListener(this)
        view.bind(record, selectMode)
    }

    override fun getItemId(position: Int): Long {
        // The id comes straight from record.id; out-of-range positions use RecyclerView's default.
        if (!histories.isIndexValidFor(position)) return super.getItemId(position)
        return histories[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val view = RemindItemView(context)
        // Row height follows the content, unlike the fixed 80dp record rows.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RecordHolder(view)
    }

    override fun onItemChecked(checked: Boolean) {
        // Events are dropped while no listener is set.
        itemListener?.onItemChecked(checked)
    }

    override fun onItemClick(record: RecordPayload) {
        itemListener?.onItemClick(record)
    }

    override fun getItemCount(): Int {
        return histories.size
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        bindItem(holder, position, arrayListOf())
    }

    override fun onBindViewHolder(
        holder: RecordHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        bindItem(holder, position, payloads)
    }

    fun setOnItemListener(onItemListener: RemindItemView.OnItemListener) {
        this.itemListener = onItemListener
    }
    inner class RecordHolder(view: View) : RecyclerView.ViewHolder(view)
}
