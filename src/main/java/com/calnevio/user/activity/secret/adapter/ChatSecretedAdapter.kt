/*
 * Displays a list of users followed by a single trailing "add" cell in a RecyclerView, with a
 * delete control on each user cell. Callers replace the data with setUsers, append with addUsers,
 * or remove with removeUserAt or removeUserById; each of these changes the private users list and
 * then sends the matching RecyclerView notification. The add cell always sits at index users.size,
 * so view types and binding depend on the list size at bind time. Taps on the add cell, a user's
 * delete view or a user row go to three optional callbacks, each throttled by an 800 ms interval
 * recorded on the tapped view.
 */
package com.calnevio.user.activity.secret.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.user.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil

class ChatSecretedAdapter(
    private val context: Context
) : RecyclerView.Adapter<ChatSecretedAdapter.ViewHolder>() {

    /**
     * Holds only real users. The add cell is never stored here and is added on top by
     * getItemCount.
     */
    private var users: MutableList<UserTable> = mutableListOf()
    @JvmField var addClickListener: (() ->Unit)? = null
    @JvmField var indexedItemClickListener: ((UserTable, Int) ->Unit)? = null
    @JvmField var itemClickListener: ((UserTable) ->Unit)? = null

    /**
     * Both view types inflate the same layout, so every holder has all four views, and the add
     * cell just hides the delete group.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ConversationAvatarView = view.findViewById(R.id.img_fiv)
        val nameView: PrettyVipNameView = view.findViewById(R.id.tvName)
        val deleteView: View = view.findViewById(R.id.view_del)
        val deleteGroup: Group = view.findViewById(R.id.del_group)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_user_simple_delete, parent, false)
        return ViewHolder(view)
    }

    fun setUsers(users: List<UserTable>) {
        // Stores a new list, so later changes to the caller's list do not reach the adapter.
        this.users = users.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Both branches yield users.size, so only the last index is the add cell. With 3 users,
     * position 3 is the add cell; with none, position 0 is.
     */
    private fun isAddPosition(position: Int): Boolean {
        return position == if (users.size == 0) 0 else users.size
    }

    fun getUids(): List<Long> {
        return users.map {
            it.uid
        }
    }

    fun addUsers(newUsers: List<UserTable>) {
        tryLogOnly {
            // Always equals users.size, so new users go just before the add cell. With 2 users,
            // adding 3 fills positions 2 to 4 and moves the add cell to 5.
            val startPosition = if (users.size > 0) users.size else 0
            users.addAll(startPosition, newUsers)
            notifyItemRangeInserted(startPosition, newUsers.size)
            // This is true only when the list was empty before the call, and then a full refresh
            // follows the range insert.
            if (users.size == newUsers.size) {
                notifyDataSetChanged()
            }
        }
    }

    fun removeUserAt(position: Int) {
        tryLogOnly {
            users.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the items from the removed index onward so they reflect the shifted list.
            notifyItemRangeChanged(position, users.size)
        }
    }

    fun removeUserById(userId: Long) {
        tryLogOnly {
            // Only the first user with a matching uid is removed. If none matches, nothing changes
            // and no notification is sent.
            val index = users.indexOfFirst { it.uid == userId }
            if (index != -1) {
                users.removeAt(index)
                notifyItemRemoved(index)
                // 通知刷新后续条目
                notifyItemRangeChanged(index, users.size)
            }
        }
    }


    /**
     * Adds one slot for the add cell; the guard keeps the count from overflowing Int.
     */
    override fun getItemCount(): Int = if (users.size < Int.MAX_VALUE) users.size + 1 else users.size

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            // 添加按钮
            holder.nameView.bindData(
                context.getString(R.string.addition),
                0L
            )
            holder.avatarView.setAvatar(
                    UiUtil.getAttrDrawableRes(
                    context,
                    R.attr.btn_groinfo_add),
            )
            holder.avatarView.forbidAccessibility()
            holder.avatarView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                holder.avatarView.apply {
                    // A tap is accepted only if more than 800 ms have passed since this view's
                    // last accepted tap, or whenever the view is Checkable. Rejected taps do not
                    // update the stored time.
                    if (currentTime - getLastClickTime() > 800L || this is Checkable) {
                        setLastClickTime(currentTime)
                        if (addClickListener != null) {
                            addClickListener?.invoke()
                        }
                    }
                }
            }
            // isInvisible keeps the delete group's layout space while hiding it.
            holder.deleteGroup.isInvisible = true
        } else {
            // Set on every bind so the group's visibility never depends on what the holder showed
            // before.
            holder.deleteGroup.isInvisible = false
            // 正常用户项
            val user = users[position]
            holder.deleteView.forbidAccessibility()
            holder.deleteView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                holder.deleteView.apply {
                    if (currentTime - getLastClickTime() > 800L || this is Checkable) {
                        setLastClickTime(currentTime)
                        // Reads the position at tap time rather than bind time, because removals
                        // shift rows. A user bound at 4 reports 3 after the user at 1 is removed.
                        // The checks skip taps on a detached holder or one past the current list.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION && users.size > currentPosition) {
                            if (indexedItemClickListener != null) {
                                indexedItemClickListener?.invoke(user, currentPosition)
                            }
                        }
                    }
                }
            }
            // bindUser shows showNameId with the user's name colour (from sets), no pretty/VIP tags.
            holder.nameView.bindUser(user)
            holder.avatarView.loadUserAvatar(user)
            holder.itemView.forbidAccessibility()
            // The row tap passes only the user captured at bind time, with no index.
            holder.itemView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                holder.itemView.apply {
                    if (currentTime - getLastClickTime() > 800L || this is Checkable) {
                        setLastClickTime(currentTime)
                        if (itemClickListener != null) {
                            itemClickListener?.invoke(user)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike getItemCount, this leaves out the add cell.
     */
    fun getUserCount(): Int = users.size

    fun getAddClickListener(): (() -> Unit)? {
        return addClickListener
    }

    fun getIndexedItemClickListener(): ((UserTable, Int) -> Unit)? {
        return indexedItemClickListener
    }

    fun getItemClickListener(): ((UserTable) -> Unit)? {
        return itemClickListener
    }

    fun setAddClickListener(listener: (() -> Unit)?) {
        this.addClickListener = listener
    }

    fun setIndexedItemClickListener(listener: ((UserTable, Int) -> Unit)?) {
        this.indexedItemClickListener = listener
    }

    fun setItemClickListener(listener: ((UserTable) -> Unit)?) {
        this.itemClickListener = listener
    }

}
