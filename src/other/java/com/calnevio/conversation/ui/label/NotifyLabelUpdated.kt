/*
 * Notifies FriendsLabelsObservable of an updated label with code 0, unlike the other label
 * notifiers here, which pass 3.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable

fun notifyLabelUpdated(table: FriendLabelsTable?) {
    FriendsLabelsObservable.instance.notifyLabelChanged(0, table)
}
