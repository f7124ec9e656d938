/*
 * Lists recent conversations as forward targets, each row with a checkbox, and keeps their
 * isChecked flags in step with a separate UserSelectedAdapter that holds the chosen users and
 * groups. A tap on the row or on the checkbox goes through applySelection. That method enforces
 * the limit from OnForwardListSelectedListener.getLimit() and the single-select mode, then adds or
 * removes a SelectedUser and reports the change to the listener. checkItem and uncheckItem let
 * outside code set a row's flag by type and id. bind fills names, subtitle rows and avatars
 * differently for the own account, other private chats and groups.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.SimpleCheckBox

/**
 * items is changed in place, and the limit checks count entries in selectedAdapter, not checked
 * rows in this list.
 */
class ForwardRecentAdapter(
    private val context: Context,
    private val items: MutableList<ForwardNew>,
    private val selectedAdapter: UserSelectedAdapter,
    private val selectedListener: OnForwardListSelectedListener
) : RecyclerView.Adapter<ForwardRecentAdapter.RecentHolder>() {

    /**
     * When true, a new check is refused while selectedAdapter already holds one entry.
     */
    var isSingleSelect = false

    /**
     * Only sets the row's flag and redraws it; nothing is added to selectedAdapter, and an unknown
     * type and id pair is ignored.
     */
    fun checkItem(type: Int, id: Long) {
        val index = items.indexOfFirst { it.type == type && it.id == id }
        if (index < 0) return
        items[index].isChecked = true
        notifyItemChanged(index)
    }

    /**
     * The pair is removed from selectedAdapter before the lookup, so the selection is dropped even
     * when no row here matches; only a found row is unchecked and redrawn.
     */
    fun uncheckItem(type: Int, id: Long) {
        val index = items.indexOfFirst { it.type == type && it.id == id }
        selectedAdapter.removeUser(type, id)
        if (index == -1) return
        items[index].isChecked = false
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isNullOrEmpty()) {
            -1
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecentHolder, position: Int) {
        holder.bind(items[position], null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_contact, parent, false)
        return RecentHolder(view)
    }

    inner class RecentHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {
        private val avatarView: ConversationAvatarView = view.findViewById(R.id.imgHead)
        private val nameView: PrettyVipNameView = view.findViewById(R.id.tvName)
        private val timeView: PrettyVipNameView = view.findViewById(R.id.tvTime)
        private val timesView: AppCompatTextView = view.findViewById(R.id.tvTimes)
        private val checkBox: SimpleCheckBox = view.findViewById(R.id.checkbox)

        /**
         * A row tap passes false so that applySelection flips the checkbox itself; the checkbox
         * listener passes true because the box already shows the new state.
         */
        init {
            view.findViewById<View>(R.id.itemRoot).setOnClickListener {
                applySelection(adapterPosition, false)
            }
            checkBox.setOnCheckedChangeListener(object : SimpleCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(fromUser: Boolean, isChecked: Boolean) {
                    // Comparing with the stored flag means a box state that already matches the
                    // item, as written in bind, triggers nothing.
                    if (fromUser&&items[absoluteAdapterPosition].isChecked!=isChecked) {
                        applySelection(absoluteAdapterPosition, true)
                    }
                }

            })

        }

        /**
         * 选中或取消选中
         */
        private fun applySelection(position: Int, triggeredByCheckBox: Boolean) {
            val item = items[position]
            val userDb = item.userDb
            val groupDb = item.groupDb
            // The new state is the inverse of the stored flag, so each call is one toggle; the
            // flag itself is written only after both refusal checks pass.
            val willBeChecked = !item.isChecked
            if (!triggeredByCheckBox) {
                checkBox.isChecked = willBeChecked
            }

            // A refusal resets the box and leaves item.isChecked untouched. For example, with
            // getLimit() of 9 and 9 entries selected, a tenth tap reverts the box and adds
            // nothing. Unchecking is never limited.
            if (willBeChecked && selectedAdapter.itemCount >= selectedListener.getLimit()) {
                checkBox.isChecked = false
                return
            }
            if (isSingleSelect&&willBeChecked&&selectedAdapter.itemCount>=1) {
                checkBox.isChecked=false
                return
            }
            item.isChecked = willBeChecked
            if (willBeChecked) {
                if (isSingleSelect&&selectedAdapter.itemCount ==1)  return
                // Groups are keyed by gid and use groupName for both name fields; a missing
                // groupDb yields id 0 and empty strings, and the same defaults apply to userDb
                // below.
                if (ConversationHelper.isGroupChat(item.type)) {
                    selectedAdapter.addUser(
                            SelectedUser(
                                    item.type,
                                    groupDb?.gid ?: 0L,
                                    groupDb?.groupName ?: "",
                                    groupDb?.groupName ?: "",
                                    groupDb?.groupAvatar ?: ""
                            )
                    )
                    selectedListener.onForwardSelectChanged(willBeChecked, item.type, groupDb?.gid ?: 0L)
                } else {
                    selectedAdapter.addUser(
                            SelectedUser(
                                    item.type,
                                    userDb?.uid ?: 0L,
                                    userDb?.nickname ?: "",
                                    userDb?.showName ?: "",
                                    userDb?.avatar ?: ""
                            )
                    )
                    selectedListener.onForwardSelectChanged(willBeChecked, item.type, userDb?.uid ?: 0L)
                }
            } else {
                // Removal is keyed by item.type and item.id, not by the uid or gid used when
                // adding.
                selectedAdapter.removeUser(item.type, item.id)
                selectedListener.onForwardSelectChanged(willBeChecked, item.type, item.id)
            }
        }

        fun bind(forwardNew: ForwardNew, payloads: List<Any?>?) {
            // Written unconditionally so a recycled holder shows this item's flag.
            checkBox.isChecked = forwardNew.isChecked
            if (ConversationHelper.isPrivateChat(forwardNew.type)) {
                // The own account shows the file helper label with both subtitle rows hidden, and
                // gets a fixed avatar resource further down.
                if (ConversationHelper.isSelf(forwardNew.id)) {
                    nameView.bindData(UiUtil.instance.getString2(R.string.file_helper), 0L, 0L)
                    timeView.visibility = View.GONE
                    timesView.visibility = View.GONE
                } else {
                    val userDb = forwardNew.userDb
                    if (userDb != null) {
                        timeView.visibility = View.VISIBLE
                        timesView.visibility = View.VISIBLE
                        nameView.bindUser(userDb, true, true)
                        // The first subtitle row shows the formatted batId together with the vip
                        // and pretty-expiry data.
                        timeView.bindDataWithBytes(
                                UiUtil.instance.getFormattedString(com.dorlarix.basic.R.string.bat_id_format, userDb.batId),
                                userDb.prettyExpireTm,
                                userDb.vip,
                                false,
                                false,
                                false,
                                false,
                                SpUserHelper.isAllowedWithVip(userDb.switches, userDb.vip),
                                userDb.sets
                        )
                        val userStatus = SimpleUtils.getOnlineStatusText(
                                userDb.loginInTime,
                                userDb.loginOutTime,
                                userDb.onlineFlag
                        )
                        val userStatusString = context.getString(R.string.str_my_id_contacts, userStatus)
                        // The status line is left blank when getOnlineStatusText returns an empty
                        // string, so the format is not shown with nothing filled in.
                        timesView.text = if (userStatus.isEmpty()) "" else userStatusString
                    }
                }
            } else {
                val groupDb = forwardNew.groupDb
                // Groups show only the name, coloured by getGroupNameColor, with both subtitle
                // rows hidden; a null groupDb leaves the views as they were.
                if (groupDb != null) {
                    timeView.visibility = View.GONE
                    timesView.visibility = View.GONE
                    nameView.bindName(
                            name = groupDb.groupName,
                            prettyExpired = groupDb.prettyExpireTm,
                            flags = groupDb.official,
                            color = groupDb.getGroupNameColor()
                    )
                }
            }
            if (ConversationHelper.isPrivateChat(forwardNew.type)) {
                if (ConversationHelper.isSelf(forwardNew.id)) {
                    // 自己
                    avatarView.setAvatar(R.mipmap.img_battra)
                } else {
                    val userDb = forwardNew.userDb
                    if (userDb != null) {
                        avatarView.setAvatar(
                                userDb.uid,
                                userDb.showName,
                                userDb.avatar,
                                0,
                                false,
                                userDb.vip,
                                false
                        )
                    }
                }
            } else {
                val groupDb = forwardNew.groupDb
                if (groupDb != null) {
                    avatarView.loadGroupAvatar(
                            groupDb.gid,
                            groupDb.groupAvatar,
                            groupDb.groupName
                    )
                }
            }
        }
    }
}
