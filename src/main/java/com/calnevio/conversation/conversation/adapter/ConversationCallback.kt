/*
 * Orders, matches and compares message payloads for a SortedList by message.key and reports the
 * resulting changes to the adapter it wraps.
 */
package com.calnevio.conversation.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.calnevio.base.bean.MessagePayload

open class ConversationCallback<VH : RecyclerView.ViewHolder, AP : RecyclerView.Adapter<VH>> protected constructor(adapter: AP) :
    SortedListAdapterCallback<MessagePayload?>(adapter) {
    override fun compare(item1: MessagePayload?, item2: MessagePayload?): Int {
        // If either item is null the two are treated as equal in order (0).
        return if (item1 != null && item2 != null) {
            item1.message.key.compareTo(item2.message.key)
        } else 0
    }

    override fun areItemsTheSame(oldItem: MessagePayload?, newItem: MessagePayload?): Boolean {
        return if (oldItem != null && newItem != null) {
            // Identity is the message key alone; a null on either side never counts as the same
            // item.
            oldItem.message.key == newItem.message.key
        } else false
    }

    override fun areContentsTheSame(oldItem: MessagePayload?, newItem: MessagePayload?): Boolean {
        if (oldItem == null || newItem == null) return false
        if (oldItem == newItem) return true
        // After equals fails, matching hash codes still count as unchanged contents, so no change
        // is reported for that row.
        return oldItem.hashCode() == newItem.hashCode()
    }
}
