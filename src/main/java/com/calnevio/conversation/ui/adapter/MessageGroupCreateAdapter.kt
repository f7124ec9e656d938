/*
 * Shows a caller-supplied, mutable list of group and individual contacts as swipe-to-delete rows,
 * with a move button shown only when moveEnabled is set. The adapter edits the list object it was
 * given, so the caller sees every add and remove. addContacts appends contacts whose ids are not
 * yet present, and removeContact drops one row and reports success. Each row's delete button goes
 * through removeContact and then tells OnEvent. The move button only reports the row's current
 * index to OnEvent and never reorders the list itself.
 */
package com.calnevio.conversation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.Contacts
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

class MessageGroupCreateAdapter(
    private val context: Context,
    private val contacts: MutableList<Contacts>,
    private val onEvent: OnEvent?,
    private val moveEnabled: Boolean
) : RecyclerView.Adapter<MessageGroupCreateAdapter.ViewHolder>() {
    /**
     * Duplicates are checked only against the current contents, not within list itself: with ids
     * [1,2] present and list ids [2,3], only 3 is appended. When the adapter is empty, list is
     * added unchanged, duplicates included.
     */
    fun addContacts(list: List<Contacts>) {
        if (contacts.isNotEmpty()) {
            val filtered = mutableListOf<Contacts>()
            list.forEach {
                if (!contacts.map { m -> m.id }.contains(it.id)) {
                    filtered.add(it)
                }
            }
            if (filtered.isNotEmpty()) {
                contacts.addAll(filtered)
            }
        } else {
            contacts.addAll(list)
        }
        // A full refresh runs even when nothing was appended, because the inserted range is not
        // tracked.
        notifyDataSetChanged()
    }

    /**
     * Returns pairs in display order, and the flag is true for every contact that is not a group.
     */
    fun getIdAndFlagPairs(): MutableList<Pair<Long, Boolean>> {
        val list = mutableListOf<Pair<Long, Boolean>>()
        contacts.forEach {
            list.add(Pair(it.id, !it.isGroup))
        }
        return list
    }

    /**
     * Matches with Contacts equality and removes the first hit. A second tap on an already removed
     * row returns false, so the removal event is not sent twice.
     */
    fun removeContact(contact: Contacts): Boolean {
        val temp = contacts
        val pos = temp.indexOf(contact)
        if (pos >= 0 && pos < contacts.size) {
            contacts.removeAt(pos)
            notifyItemRemoved(pos)
            // Rows after pos are asked to rebind so that views shifted by the removal refresh.
            notifyItemRangeChanged(pos, contacts.size)
            return true
        }
        return false
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    /**
     * Returns a copy, so later edits to the adapter's list do not affect what the caller holds.
     */
    fun getContactsSnapshot(): List<Contacts> {
        return contacts.toList()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(contacts[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var avatar: ConversationAvatarView = itemView.findViewById(R.id.imgHead)
        private var nameView: PrettyVipNameView = itemView.findViewById(R.id.tvNames)
        private var timeView: TextView = itemView.findViewById(R.id.tvTimes)
        private var batIdView: PrettyVipNameView = itemView.findViewById(R.id.tvBatId)
        private var deleteButton: AppCompatTextView = itemView.findViewById(R.id.btnDelete)
        private var moveButton: AppCompatTextView = itemView.findViewById(R.id.btnMove)

        /**
         * Listeners are set again on every bind because holders are recycled. The click handlers
         * capture the contact rather than the position, so they still act on the right row after
         * earlier rows are removed.
         */
        fun bindData(contact: Contacts) {
            moveButton.isVisible = moveEnabled
            deleteButton.forbidAccessibility()
            deleteButton.singleClick {
                if (removeContact(contact)) {
                    onEvent?.onContactRemoved(contact)
                }
            }
            moveButton.forbidAccessibility()
            moveButton.singleClick {
                // The index is looked up at click time because removals above this row shift its
                // position after binding.
                val index = contacts.indexOf(contact)
                if (index in 0..<contacts.size) {
                    onEvent?.onContactMoved(contact, index)
                }
            }
            // Groups show only a name, the user's own id shows a fixed label, and everyone else
            // gets name, id line and online time.
            if (contact.isGroup) {
                nameView.bindName(contact.getShowName(), contact.prettyExpireTm, contact.official)
                timeView.isVisible = false
                batIdView.isVisible = false
            } else {
                if (ConversationHelper.isSelf(contact.id)) {
                    nameView.bindData(UiUtil.getString2(R.string.file_helper), 0L, 0L)
                    batIdView.isVisible = false
                    timeView.isVisible = false
                } else {
                    nameView.bindDataWithBytes(
                        contact.getShowName(),
                        contact.prettyExpireTm,
                        contact.vip,
                        showPrettyFlag = true,
                        showVipIcon = true,
                        userBytes = contact.sets,
                        flags = contact.official,
                    )
                    batIdView.isVisible = true
                    timeView.isVisible = true
                    batIdView.bindDataWithBytes(
                        UiUtil.getString(R.string.bat_id_format, contact.batIdx),
                        contact.prettyExpireTm,
                        contact.vip,
                        showPrettyFlag = false,
                        showVipIcon = false,
                        userBytes = contact.sets
                    )
                    val timeStr = UiUtil.getString(R.string.str_my_id_contacts, contact.onlineTimt)
                    // An empty online time leaves the field blank instead of showing the format
                    // string with nothing filled in.
                    timeView.text = if (contact.onlineTimt.isEmpty()) "" else timeStr
                }
            }
            // The avatar is chosen separately from the name branch above; a type value of 3 uses
            // the group avatar loader.
            if (ConversationHelper.isPrivateChat(contact.type) && ConversationHelper.isSelf(contact.id)) {
                avatar.setAvatar(R.mipmap.img_battra)
            } else if (contact.type == 3) {
                avatar.loadGroupAvatar(contact.id, contact.headImg, contact.getShowName())
            } else {
                avatar.setAvatarByName(contact.id, contact.getShowName(), contact.headImg, contact.vip, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(inflater.inflate(R.layout.item_contacts_swipe_delete, parent, false))
    }

    /**
     * fromPosition is the contact's index at the moment of the click, and any reordering is left
     * to the implementer.
     */
    interface OnEvent {
        fun onContactRemoved(information: Contacts)
        fun onContactMoved(information: Contacts, fromPosition: Int)
    }

}
