/*
 * Shows chat-group wrappers, binding each one into a MessageGroupItemView that reports its events
 * to the one onItemViewEvent callback. The list given to the constructor is held and edited in
 * place, so replaceData, removeGroup, moveGroup and setEditMode change the caller's own list and
 * then notify RecyclerView. getChatGroups returns a fresh list of the wrapped groups in their
 * current order.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.MessageGroupItemView
import com.dorlarix.basic.bean.serialize.MessageGroupWrapper
import com.dorlarix.im.PbChatGroup
import java.util.Collections

class MessageGroupAdapter(
    private val context: Context,
    private val data: MutableList<MessageGroupWrapper>,
    private val onItemViewEvent: MessageGroupItemView.OnEvent
) : RecyclerView.Adapter<MessageGroupAdapter.ViewHolder>() {

    fun replaceData(list: List<MessageGroupWrapper>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    fun getChatGroups(): List<PbChatGroup.ChatGroup> {
        val chatGroups = arrayListOf<PbChatGroup.ChatGroup>()
        data.forEach {
            chatGroups.add(it.chatGroup)
        }

        return chatGroups
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].let { groupWrapper ->
            holder.groupView.bind(groupWrapper)
            // The same callback object is handed to every row on each bind.
            holder.groupView.onEvent = onItemViewEvent
        }
    }

    fun removeGroup(groupId: Long) {
        var removeIndex = data.indexOfFirst {
            it.chatGroup.id == groupId
        }

        // indexOfFirst gives -1 when no group has that id, so an unknown id changes nothing; if
        // ids repeat, only the first match is removed.
        if (removeIndex < 0 || removeIndex >= data.size) return
        data.removeAt(removeIndex)
        notifyItemRemoved(removeIndex)
        // Rebinds the rows from the removed slot onward so they pick up their new positions.
        notifyItemRangeChanged(removeIndex, data.size)
    }

    /**
     * 调换会话组位置
     */
    fun moveGroup(oldPos: Int, newPos: Int) {
        // Both positions must be inside the list, or Collections.swap throws
        // IndexOutOfBoundsException.
        Collections.swap(data, oldPos, newPos)
        notifyItemMoved(oldPos, newPos)
    }

    fun setEditMode(isEditMode: Boolean) {
        data.forEach {
            // The isEdit flag is written on every wrapper; the full rebind then passes each
            // updated wrapper to its item view.
            it.isEdit = isEditMode
        }
        notifyDataSetChanged()
    }

    fun isListEmpty(): Boolean {
        return data.isEmpty()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_group, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val groupView = view.findViewById<MessageGroupItemView>(R.id.msgGroupView)
    }
}
