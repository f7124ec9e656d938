/*
 * Callback contract notified separately when a Contacts entry is selected or deselected.
 */
package com.calnevio.conversation.conversation.adapter

import com.calnevio.base.model.bean.Contacts

interface OnFriendSelectListener {
    fun onFriendSelected(contact: Contacts)

    fun onFriendDeselected(contact: Contacts)

}
