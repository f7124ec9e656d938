/*
 * Shows chat-record search results as RecordSearchItemView rows, built in code rather than
 * inflated, over the list passed to the constructor. Tapping a row forwards that row's
 * RecordSearchResult to the listener set with setListener, if any.
 */
package com.calnevio.conversation.search.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.view.components.search.RecordSearchItemView
import com.dorlarix.basic.view.adapter.SimpleViewHolder

//聊天记录搜索结果适配器
class RecordSearchAdapter constructor(private val context: Context,private val recordSearchEntry:List<RecordSearchResult>): RecyclerView.Adapter<SimpleViewHolder>() {
    private var listener: OnRecordClickListener?=null
    private var maxCount = 256

    fun setListener(listener: OnRecordClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return recordSearchEntry.size
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val convertView = holder.itemView
        val item = convertView as RecordSearchItemView
        // Positions outside the list leave the row as it was instead of throwing.
        if (position < 0 || position >= recordSearchEntry.size)
            return
        item.setSearchResult(recordSearchEntry[position])
        item.setOnClickListener {
            listener?.let {
                // The position is looked up again when the tap happens, since the one given to
                // onBindViewHolder may be out of date by then; a holder no longer in the adapter
                // reports NO_POSITION and the tap is dropped.
                val pos = holder.absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@let
                it.onRecordClick(recordSearchEntry[pos])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = RecordSearchItemView(context)
        // 为每个条目新建布局参数，避免改动父容器自身的布局参数
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = layoutParams
        return SimpleViewHolder(itemView)
    }
    //记录点击监听器
    interface OnRecordClickListener {
        fun onRecordClick(result: RecordSearchResult)
    }
}
