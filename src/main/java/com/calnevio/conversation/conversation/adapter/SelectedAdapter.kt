package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.viewmodel.AppointMember
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Told when a chip of the @-member picker was tapped away.
 */
interface RemoveListener {
    fun onRemove(position: Int, memberId: Long)
}

/**
 * @description : @成员选择页面，已经选取的成员的头像列表 Adapter; a tap removes the chip.
 */
class SelectedAdapter(
    private val context: Context,
    val items: MutableList<AppointMember>,
    private val listener: RemoveListener
) : RecyclerView.Adapter<SelectedAdapter.SelectedHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedHolder {
        return SelectedHolder(LayoutInflater.from(context).inflate(R.layout.item_selected_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SelectedHolder, position: Int) {
        val member = items[position]
        SimpleUtils.loadUserAvatar(context, member.avatar, member.name, holder.avatarView, member.id)
    }

    /** Appends [member] once, judged by id. */
    fun add(member: AppointMember) {
        if (items.any { it.id == member.id }) return
        items.add(member)
        notifyItemInserted(items.size - 1)
    }

    /** Removes the chip of [memberId]; an unknown id leaves the list unchanged. */
    fun remove(memberId: Long) {
        val index = items.indexOfFirst { it.id == memberId }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    inner class SelectedHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: RoundedImageView = view.findViewById(R.id.rivAvatar)

        init {
            avatarView.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val member = items[position]
                remove(member.id)
                listener.onRemove(position, member.id)
            }
        }
    }
}
