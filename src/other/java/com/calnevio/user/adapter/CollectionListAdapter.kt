/*
 * Shows a list of collection messages, binding each one into a CollectionItemView and passing taps
 * to the caller through OnEvent with the item and its position. The adapter edits the caller's
 * mutable list in place: updateItems replaces or appends entries, and removeByMid deletes the
 * first entry whose collect.mid matches.
 */
package com.calnevio.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.view.collection.CollectionItemView
import com.calnevio.user.R

/**
 * @Description: 收藏适配器
 */
class CollectionListAdapter(
    private val items: MutableList<CollectionMsgBean>,
    private val context: Context,
    private val onEvent: OnEvent
) :
    RecyclerView.Adapter<CollectionListAdapter.CollectionViewHolder>() {

    /**
     * item 点击事件处理
     */
    fun interface OnEvent {
        fun onItemClick(item: CollectionMsgBean, position: Int)
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(list: List<CollectionMsgBean>, isRefresh: Boolean = true) {
        // When true the current entries are cleared first; when false the new list is appended
        // after them.
        if (isRefresh) {
            items.clear()
        }

        items.addAll(list)
        notifyDataSetChanged()
    }

    fun removeByMid(mid: Long) {
        if (items.isNotEmpty()) {
            val position = items.indexOfFirst { it.collect.mid == mid }
            // indexOfFirst gives -1 when no entry matches, so nothing is removed.
            if (position !in 0..items.size - 1) {
                return
            }
            items.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows from the removed index onward, so the position each click listener
            // captured matches its new row.
            notifyItemRangeChanged(position, items.size)
        }
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.collectionView.bindCollection(items[position])
        holder.collectionView.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Taps are dropped unless 800 ms have passed since the last accepted click; a tap
                // after 500 ms is ignored. Views that implement Checkable skip this check.
                if (currentTimeMillis - lastClickTime > 800 || it is Checkable) {
                    lastClickTime = currentTimeMillis
                    onEvent.onItemClick(items[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false)
        return CollectionViewHolder(view)
    }

    inner class CollectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val collectionView: CollectionItemView =
            view.findViewById(R.id.collectionView)
    }
}
