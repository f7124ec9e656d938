package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.UserTable

/**
 * 用于监听好友操作. onContactsLoaded has no default, so every implementer supplies it; the
 * other callbacks do nothing unless overridden.
 */
interface ContactObserver {

    fun onContactsLoaded(contacts: List<UserTable>)

    fun onContactsRefreshed() {}

    /**
     * contact may be null here and in onContactRemoved.
     */
    fun onContactAdded(contact: UserTable?) {}

    fun onContactRemoved(contact: UserTable?) {}

    fun onContactsUpdated() {}

    fun onContactCountChanged(oldCount: Int, newCount: Int) {}

    fun onContactsDeleted(disposedFriends: List<Long>?) {}

    fun onContactsReset() {}
}
