/*
 * SortedList callback that keeps messages in ascending order of message id and tells the adapter
 * which rows changed. Items with the same id count as one item, and that row is redrawn only when
 * its send or read status differs.
 */
package com.calnevio.conversation.view.components.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.calnevio.base.bean.MessagePayload

/**
 * Conversation 消息排序回调，数据根据 ID 排序
 *
 */
open class ConversationRecordSortListAdapterCallback protected constructor(adapter: RecyclerView.Adapter<*>) :
    SortedListAdapterCallback<MessagePayload>(adapter) {

    override fun areContentsTheSame(oldItem: MessagePayload?, newItem: MessagePayload?): Boolean {
        if (oldItem == null && newItem == null) {
            return true
        }
        return oldItem!!.message.id == newItem!!.message.id && oldItem.message.sendStatus == newItem.message.sendStatus && oldItem.message.readStatus == newItem.message.readStatus
    }

    override fun areItemsTheSame(oldItem: MessagePayload?, newItem: MessagePayload?): Boolean {
        // A null on either side is treated as the same item.
        if (oldItem == null || newItem == null) {
            return true
        }
        return oldItem.message.id == newItem.message.id
    }

    override fun compare(a: MessagePayload?, b: MessagePayload?): Int {
        if (a == null || b == null) {
            return 0
        }
        // Only the sign of the difference is returned. Ids 105 and 100 give 5, so the result is 1
        // and 105 is placed after 100.
        val diff = a.message.id - b.message.id
        return when {
            diff > 0 -> 1
            diff == 0L -> 0
            else -> -1
        }
    }
}
