/*
 * Shows RecordPayload entries as fixed-height RecordListItemView rows. The adapter is each row's
 * listener and relays every row event to the single listener set through setOnRecordItemListener.
 * Both bind entry points funnel into bindItem, which either fully binds the row with selectMode
 * and the payloads or, for payload 16, refreshes only its check state.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.RecordPayload
import com.calnevio.conversation.view.components.historylist.OnRecordItemEvent
import com.calnevio.conversation.view.components.historylist.RecordListItemView
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.isIndexValidSynchronizedFor
import com.dorlarix.basic.utils.UiUtil

class RecordAdapter(private val context: Context, private val histories: List<RecordPayload>) :
    RecyclerView.Adapter<RecordAdapter.RecordHolder>(),
    RecordListItemView.OnRecordItemListener {
    private var itemListener: RecordListItemView.OnRecordItemListener? = null
    /**
     * 80dp in pixels, computed once when the first row is created.
     */
    private val itemHeight by lazy { (UiUtil.instance.dpToPx(80f)) }

    var selectMode = false
    var isInteractive = false
    /**
     * Takes effect only when stable ids are enabled on the adapter; out-of-range positions fall
     * back to RecyclerView's default id.
     */
    override fun getItemId(position: Int): Long {
        if (!histories.isIndexValidFor(position)) return super.getItemId(position)
        return histories[position].realQid.checksum
    }

    private fun bindItem(holder: RecordHolder, position: Int, payloads: MutableList<Any>) {
        // If the position check fails or the view is of another type, the holder keeps its
        // previous content.
        if (!histories.isIndexValidSynchronizedFor(position)) return
        val record = histories[position]
        val view = holder.itemView
        if (view !is RecordListItemView) return
        // Payload 16 only refreshes the check state, without a full rebind
        if (payloads.contains(16)) {
            // Returns before the listener and data are set, so it relies on an earlier full bind
            // of this holder.
            view as OnRecordItemEvent
            view.onCheckedChanged()
            return
        }
        // Set on every full bind because holders are recycled.
        view.setRecordItemListener(this)
        view.bind(record, selectMode, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val view = RecordListItemView(context)
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        // The height is forced even when the view already has layout params.
        lp.height = itemHeight
        view.layoutParams = lp
        return RecordHolder(view)
    }

    override fun onBadgeClicked(record: RecordPayload) {
        // Each forwarder drops the event while no listener is set.
        itemListener?.onBadgeClicked(record)
    }

    override fun onCheckChanged(boolean: Boolean) {
        itemListener?.onCheckChanged(boolean)
    }

    override fun onDeleteClicked(record: RecordPayload) {
        itemListener?.onDeleteClicked(record)
    }

    override fun onItemClicked(view: RecordListItemView, record: RecordPayload) {
        itemListener?.onItemClicked(view, record)
    }

    override fun onItemLongClicked(view: RecordListItemView, record: RecordPayload) {
        itemListener?.onItemLongClicked(view, record)
    }

    override fun getItemCount(): Int {
        return histories.size
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        // An empty payload list means a full bind.
        bindItem(holder, position, arrayListOf())
    }

    override fun onBindViewHolder(
        holder: RecordHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        bindItem(holder, position, payloads)
    }

    fun setOnRecordItemListener(listener: RecordListItemView.OnRecordItemListener?) {
        this.itemListener = listener
    }

    inner class RecordHolder(view: View) : RecyclerView.ViewHolder(view)
}
