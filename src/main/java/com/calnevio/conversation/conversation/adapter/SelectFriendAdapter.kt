/*
 * Backs a RecyclerView of contacts and groups for picking friends, in single-tap mode or
 * multiple-choice mode as set by extras. In single mode a row tap goes straight to
 * clickedListener. In multiple-choice mode, row taps and checkbox checks go through
 * toggleSelection, which updates the contact's isChecked flag, the row's checkbox and
 * selectedContacts, then notifies selectedAdapterListener. When selectMode is 2, extras.limits and
 * the stored VIP state can cap the selection, and refusals are reported through vipUpdateListener
 * or limitReachedCallback. Outside callers push selection changes back through onFriendSelected
 * and onFriendDeselected, which redraw only the checkbox through the checkedPayload partial bind.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.Contacts
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.interfaces.OnItemClickedListener
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.SimpleCheckBox

/**
 * Adapter positions are plain indices into contacts, and each Contacts' isChecked is what a rebind
 * shows in the checkbox, so list changes and notify calls have to stay in step.
 */
class SelectFriendAdapter(
    private val context: Context,
    private val selectMode: Int,
    private val extras: ArouterUtils.SelectFriendsExtras,
    val contacts: MutableList<Contacts>,
    private val clickedListener: OnItemClickedListener<Contacts>
) : RecyclerView.Adapter<SelectFriendAdapter.ContactsHolder>(), OnFriendSelectListener{

    /**
     * Contacts in the order they were picked; the size of this list is what toggleSelection
     * compares against the limits, so entries added through addSelected also count toward the cap.
     */
    private val selectedContacts = mutableListOf<Contacts>()
    /**
     * Payload tag passed to notifyItemChanged; bindContact treats it as a request to refresh only
     * the checkbox.
     */
    val checkedPayload = "checked"
    var vipUpdateListener: OnVipUpdateListener? = null
    // 添加多选状态回调
    var selectedAdapterListener: OnFriendSelectListener? = null
    /**
     * Called when an SVIP user reaches the last limit, where no further upgrade prompt is sent.
     */
    var limitReachedCallback: (() -> Unit)? = null

    /**
     * Changes only the list, not the contact's isChecked flag or any row, so a caller restoring an
     * earlier selection has to set isChecked as well if the checkbox should show it.
     */
    fun addSelected(contacts: Contacts) {
        selectedContacts.add(contacts)
    }

    fun removeSelected(contacts: Contacts) {
        selectedContacts.remove(contacts)
    }

    /**
     * Returns the live backing list rather than a snapshot, so later picks also show up in a list
     * that was already handed out.
     */
    fun getSelectedUsers(): List<Contacts> = selectedContacts

    /**
     * Matches on isGroup plus id rather than on instance, so a Contacts object from another list
     * still finds its row here; a miss gives -1, which the indices check skips.
     */
    override fun onFriendSelected(contact: Contacts) {
        if (!extras.multipleChoice) return
        val findPosition = contacts.indexOfFirst {
            it.isGroup == contact.isGroup && it.id == contact.id
        }
        if (findPosition in contacts.indices) {
            contacts[findPosition].isChecked = true
            // Only the checkbox is redrawn; selectedContacts is not changed by this call.
            notifyItemChanged(findPosition, checkedPayload)
        }
    }

    override fun onFriendDeselected(contact: Contacts) {
        if (!extras.multipleChoice) return
        // The contains check relies on Contacts equality, so the call returns early unless an
        // equal entry exists, before the id lookup below runs.
        if (!contacts.contains(contact)) return
        val findPosition = contacts.indexOfFirst {
            it.isGroup == contact.isGroup && it.id == contact.id
        }
        if (findPosition in contacts.indices) {
            contacts[findPosition].isChecked = false
            notifyItemChanged(findPosition, checkedPayload)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsHolder {
        return ContactsHolder(
            LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: ContactsHolder, position: Int) {
        holder.bindContact(contacts[position], null)
    }

    /**
     * RecyclerView binds through this overload; an empty payload list falls through to the full
     * bind in bindContact.
     */
    override fun onBindViewHolder(holder: ContactsHolder, position: Int, payloads: List<Any>) {
        holder.bindContact(contacts[position], payloads)
    }

    inner class ContactsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: ConversationAvatarView =
            itemView.findViewById<ConversationAvatarView>(R.id.imgHead)
        private val nameView: PrettyVipNameView = itemView.findViewById(R.id.tvNames)
        private val timeView: TextView = itemView.findViewById(R.id.tvTimes)
        private val batIdView: PrettyVipNameView = itemView.findViewById(R.id.tvBatId)
        private val checkBox: SimpleCheckBox = itemView.findViewById(R.id.checkBox)

        init {
            // Row taps are routed by mode: the click callback in single choice, a selection toggle
            // in multiple choice.
            itemView.setOnClickListener { view ->
                onItemClick(view)
            }
            checkBox.setOnCheckedChangeListener(object : SimpleCheckBox.OnCheckedChangeListener{
                override fun onCheckedChanged(checked: Boolean, fromUser: Boolean) {
                    // Only a report of the checked state calls toggleSelection; an unchecked
                    // report returns without changing the selection.
                    if (!checked) return
                    val contacts = contacts[absoluteAdapterPosition]
                    toggleSelection(contacts)
                }

            })
        }

        private fun onItemClick(view: View) {
            if (!extras.multipleChoice) {
                clickedListener.onItemClicked(absoluteAdapterPosition, contacts[absoluteAdapterPosition])
            } else {
                toggleSelection(contacts[absoluteAdapterPosition])
            }
        }

        /**
         * Deselecting is never capped. Selecting happens at once unless selectMode is 2 and limits
         * is non-empty, where the cap depends on the VIP state. A refused pick only sets the
         * checkbox back to false and leaves isChecked and selectedContacts as they were.
         */
        private fun toggleSelection(contacts: Contacts) {
            if (contacts.isChecked) {
                contacts.isChecked = false
                checkBox.isChecked = false
                selectedContacts.remove(contacts)
                // 通知取消选择状态
                selectedAdapterListener?.onFriendDeselected(contacts)
            } else {
                if (2 == selectMode) {
                    // An empty limits list means no cap.
                    if (extras.limits.isEmpty()) {
                        contacts.isChecked = true
                        checkBox.isChecked = true
                        // 添加到已选联系人
                        selectedContacts.add(contacts)
                        // 通知选择状态
                        selectedAdapterListener?.onFriendSelected(contacts)
                    } else {
                        // Users without a valid VIP expiry are capped by limits.first(). For
                        // example, with limits [3, 9, 20] and three contacts already picked, the
                        // fourth pick is refused and onVipStatusRefreshed fires.
                        if (!SpUserHelper.isVipValid(SpUserHelper.vipExpireTime)) {
                            // 普通用户
                            if (selectedContacts.size < extras.limits.first()) {
                                contacts.isChecked = true
                                checkBox.isChecked = true
                                // 添加到已选联系人
                                selectedContacts.add(contacts)
                                // 通知选择状态
                                selectedAdapterListener?.onFriendSelected(contacts)
                            } else {
                                checkBox.isChecked = false
                                // vip升级提示
                                vipUpdateListener?.onVipStatusRefreshed()
                            }
                        } else {
                            val vipStatus = SpUserHelper.getVipStatus(SpUserHelper.vipExpireTime)
                            // VIP users are capped by limits[1], or not at all if limits has fewer
                            // than two entries; with [3, 9, 20] and nine picked, the tenth is
                            // refused and onVipUpdated fires.
                            if (VipStatus.VIP == vipStatus) {
                                // vip用户
                                if (extras.limits.size < 2) {
                                    contacts.isChecked = true
                                    checkBox.isChecked = true
                                    // 添加到已选联系人
                                    selectedContacts.add(contacts)
                                    // 通知选择状态
                                    selectedAdapterListener?.onFriendSelected(contacts)
                                } else {
                                    if (selectedContacts.size < extras.limits[1]) {
                                        contacts.isChecked = true
                                        checkBox.isChecked = true
                                        // 添加到已选联系人
                                        selectedContacts.add(contacts)
                                        // 通知选择状态
                                        selectedAdapterListener?.onFriendSelected(contacts)
                                    } else {
                                        checkBox.isChecked = false
                                        // svip升级提示
                                        vipUpdateListener?.onVipUpdated()
                                    }
                                }
                            } else if (VipStatus.SVIP == vipStatus) {
                                // svip用户
                                if (extras.limits.size < 3) {
                                    contacts.isChecked = true
                                    checkBox.isChecked = true
                                    // 添加到已选联系人
                                    selectedContacts.add(contacts)
                                    // 通知选择状态
                                    selectedAdapterListener?.onFriendSelected(contacts)
                                } else {
                                    // SVIP users are capped by limits.last() only when limits has
                                    // at least three entries and are uncapped otherwise; with [3,
                                    // 9, 20] and twenty picked, the next pick is refused and
                                    // limitReachedCallback runs.
                                    if (selectedContacts.size < extras.limits.last()) {
                                        contacts.isChecked = true
                                        checkBox.isChecked = true
                                        // 添加到已选联系人
                                        selectedContacts.add(contacts)
                                        // 通知选择状态
                                        selectedAdapterListener?.onFriendSelected(contacts)
                                    } else {
                                        checkBox.isChecked = false
                                        // svip再次升级提示
                                        limitReachedCallback?.invoke()
                                    }
                                }
                            } else {
                                // A valid expiry whose status is neither VIP nor SVIP refuses the
                                // pick without any callback.
                                checkBox.isChecked = false
                            }
                        }
                    }
                } else {
                    // Any selectMode other than 2 selects without a cap.
                    contacts.isChecked = true
                    checkBox.isChecked = true
                    // 添加到已选联系人
                    selectedContacts.add(contacts)
                    // 通知选择状态
                    selectedAdapterListener?.onFriendSelected(contacts)
                }
                return
            }
        }

        /**
         * Visibility is set before the payload check, so checkbox-only updates also keep it in
         * line with the mode.
         */
        fun bindContact(contacts: Contacts, payloads: List<Any>?) {
            // 显示复选框
            checkBox.visibility = if (extras.multipleChoice) View.VISIBLE else View.GONE
            // Partial bind: when the last payload is checkedPayload, only the checkbox is synced,
            // and the name, time and avatar from the earlier full bind stay as they are.
            if (!payloads.isNullOrEmpty() && payloads.last() is String && payloads.last().toString() == checkedPayload) {
                checkBox.isChecked = contacts.isChecked
                return
            }
            // 设置复选框状态
            checkBox.isChecked = contacts.isChecked
            // Groups hide the time and id rows; the person branch sets them visible again because
            // holders are reused across rows.
            if (contacts.isGroup) {
                nameView.bindName(
                    contacts.name,
                    contacts.prettyExpireTm,
                    contacts.official,
                    contacts.groupNameColor
                )
                timeView.visibility = View.GONE
                batIdView.visibility = View.GONE
            } else {
                // The user's own id shows the file-helper string instead of the stored name, with
                // zero for both time values.
                if (ConversationHelper.isSelf(contacts.id)) {
                    nameView.bindData(UiUtil.getString2(R.string.file_helper), 0L, 0L)
                    batIdView.visibility = View.GONE
                    timeView.visibility = View.GONE
                } else {
                    nameView.bindDataWithBytes(
                        contacts.name,
                        contacts.prettyExpireTm,
                        contacts.vip,
                        true,
                        true,
                        userBytes = contacts.sets,
                        flags = contacts.official
                    )
                    timeView.visibility = View.VISIBLE
                    batIdView.visibility = View.VISIBLE
                    // The id line uses the same bytes and VIP data as the name, but with both
                    // flags false.
                    batIdView.bindDataWithBytes(
                        UiUtil.getFormattedString(R.string.bat_id_format, contacts.batIdx),
                        contacts.prettyExpireTm,
                        contacts.vip,
                        false,
                        false,
                        userBytes = contacts.sets
                    )
                    // 设置最后聊天时间格式化显示
                    var time = ""
                    // An empty onlineTimt writes an empty string, which also clears text left from
                    // a recycled row.
                    if (contacts.onlineTimt.isNotEmpty()) {
                        time = UiUtil.getFormattedString(
                            R.string.str_my_id_contacts,
                            contacts.onlineTimt
                        )
                    }
                    timeView.text = time
                }
            }
            // 加载头像
            if (ConversationHelper.isPrivateChat(contacts.type) && ConversationHelper.isSelf(contacts.id)) {
                avatarView.setAvatar(R.mipmap.img_battra)
            } else {
                if (contacts.type == 1) {
                    avatarView.setAvatar(
                        contacts.id,
                        contacts.name,
                        contacts.headImg,
                        0,
                        false,
                        contacts.vip
                    )
                } else {
                    avatarView.loadGroupAvatar(
                        contacts.id,
                        contacts.headImg,
                        contacts.name
                    )
                }
            }
        }
    }
}
