package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.viewmodel.AppointMember

/**
 * Told after a member row of the @-member picker was checked or unchecked.
 */
interface CheckListener {
    fun onItemCheckChanged(checked: Boolean, selectedId: Long)
}

/**
 * @description : @成员选择页面的成员列表 Adapter. A row is checked while its member is in
 * [selectedAdapter]'s list; checking adds the member there, unchecking removes it.
 */
class AppointAdapter(
    private val context: Context,
    private val list: List<AppointMember>,
    private val selectedAdapter: SelectedAdapter,
    private val listener: CheckListener
) : RecyclerView.Adapter<AppointAdapter.MemberHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        return MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_select_contact, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = list[position]
        // The friend remark wins over the group name when it is set.
        val name = member.remark?.takeIf { it.isNotEmpty() } ?: member.name
        holder.nameView.text = name
        SimpleUtils.loadUserAvatar(context, member.avatar, name, holder.avatarView, member.id)
        holder.checkBox.isChecked = selectedAdapter.items.any { it.id == member.id }
    }

    /** Clears the check of [memberId]'s row (its chip was removed). */
    fun uncheck(memberId: Long) {
        val index = list.indexOfFirst { it.id == memberId }
        if (index >= 0) notifyItemChanged(index)
    }

    inner class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(R.id.imgHead)
        val nameView: TextView = view.findViewById(R.id.tvName)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)

        init {
            // The whole row toggles the check, so the box itself takes no taps.
            checkBox.isClickable = false
            view.setOnClickListener {
                val member = list[absoluteAdapterPosition]
                val checked = !checkBox.isChecked
                checkBox.isChecked = checked
                if (checked) selectedAdapter.add(member) else selectedAdapter.remove(member.id)
                listener.onItemCheckChanged(checked, member.id)
            }
        }
    }
}
