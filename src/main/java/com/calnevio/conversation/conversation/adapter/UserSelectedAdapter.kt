/*
 * Shows the avatars of users and groups already picked, and keeps that list in step through the
 * addUser and removeUser calls of OnSelectedAdapterListener. A tap on an avatar only reports its
 * type and id to removeListener; the entry leaves this list only when removeUser is called.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * @description : 选择好友页面，已经选取的好友的列表 Adapter
 */
class UserSelectedAdapter(
    private val context: Context,
    private val items: MutableList<SelectedUser>, private val removeListener: OnSelectRemoveListener
) : RecyclerView.Adapter<UserSelectedAdapter.SelectedHolder>(), OnSelectedAdapterListener{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedHolder {
        return SelectedHolder(LayoutInflater.from(context).inflate(R.layout.item_selected_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SelectedHolder, position: Int) {
        val user = items[position]
        // Private-chat entries load a user avatar, or the built-in image for the user's own id;
        // all other types load a group avatar.
        if (ConversationHelper.isPrivateChat(user.type)) {
            if (ConversationHelper.isSelf(user.id)) {
                holder.avatarView.setImageResource(R.mipmap.img_battra)
            } else {
                SimpleUtils.loadUserAvatar(
                    context,
                    user.avatar,
                    user.nickname,
                    holder.avatarView,
                    user.id
                )
            }
        } else {
            SimpleUtils.loadGroupAvatar(
                context,
                user.id,
                holder.avatarView,
                user.avatar,
                user.nickname
            )
        }
    }

    /**
     * Matches on type plus id, so removal works without the same instance; a pair that isn't found
     * does nothing.
     */
    override fun removeUser(type: Int, id: Long) {
        val removeIndex = items.indexOfFirst {
            it.type == type && it.id == id
        }
        if (removeIndex >= 0) {
            items.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }
    }

    override fun addUser(item: SelectedUser) {
        // Duplicates are judged by SelectedUser equality, not by type and id as in removeUser; a
        // new item is appended and announced at the last index.
        if (items.indexOf(item) != -1) return
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    inner class SelectedHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: RoundedImageView = view.findViewById(R.id.rivAvatar)

        init {
            avatarView.setOnClickListener { view ->
                val pos = absoluteAdapterPosition
                // The position is NO_POSITION while the holder is detached or its item has just
                // been removed, so such a tap is ignored.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val user = items[pos]
                removeListener.onItemRemoved(user.type, user.id)
            }
        }
    }
}
