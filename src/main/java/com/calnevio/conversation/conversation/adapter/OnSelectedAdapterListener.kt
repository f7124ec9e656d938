/*
 * Callback for adding a selected user, or removing a chosen one by its type and id.
 */
package com.calnevio.conversation.conversation.adapter

import com.calnevio.base.bean.SelectedUser

interface OnSelectedAdapterListener {

    /**
     * 选择联系人
     */
    fun addUser(item: SelectedUser)

    /**
     * 移除已选择联系人
     */
    fun removeUser(type: Int, id: Long)

}
