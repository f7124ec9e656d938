/*
 * A DiffUtil callback for a contact list that mixes header rows and friend rows. Header rows match
 * on status and their contents always count as equal. Friend rows match on uid, and their contents
 * differ when the old item's onlineTime text differs from one recomputed from the new item's
 * login, logout and online fields. When only that text changed, getChangePayload returns it in a
 * Bundle so the row can be partly rebound.
 */
package com.calnevio.conversation.ui.adapter

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.calnevio.base.bean.Friends
import com.calnevio.base.utils.SimpleUtils

class ContactItemCallBack : DiffUtil.ItemCallback<Friends>() {
    override fun areItemsTheSame(oldItem: Friends, newItem: Friends): Boolean {
        return if (oldItem.isHeader) {
            oldItem.status == newItem.status
        } else {
            oldItem.userTable?.uid == newItem.userTable?.uid
        }
    }

    override fun areContentsTheSame(oldItem: Friends, newItem: Friends): Boolean {
        if (oldItem.isHeader) {
            return true
        }
        // Missing times default to 0 and a missing onlineFlag to 1 before the status text is
        // built.
        val onlineTime = SimpleUtils.getOnlineStatusText(
            newItem.userTable?.loginInTime ?: 0L,
            newItem.userTable?.loginOutTime ?: 0L, newItem.userTable?.onlineFlag ?: 1
        )
        return oldItem.userTable?.uid == newItem.userTable?.uid && oldItem.onlineTime == onlineTime
    }

    override fun getChangePayload(oldItem: Friends, newItem: Friends): Any? {
        val onlineTime = SimpleUtils.getOnlineStatusText(
            newItem.userTable?.loginInTime ?: 0L,
            newItem.userTable?.loginOutTime ?: 0L, newItem.userTable?.onlineFlag ?: 1
        )

        val bundle = Bundle()
        if (oldItem.onlineTime != onlineTime) {
            bundle.putString("changeOnlineTime", onlineTime)
        }
        // An empty bundle becomes null, which makes RecyclerView fall back to a full rebind of the
        // row.
        return if (bundle.size() == 0) null else bundle
    }
}
