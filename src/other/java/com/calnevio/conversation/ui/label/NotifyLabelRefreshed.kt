/*
 * Sends the refreshed label to FriendsLabelsObservable with change code 3, the same code used for
 * deleted and saved labels.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable

fun notifyLabelRefreshed(table: FriendLabelsTable?) {
    FriendsLabelsObservable.instance.notifyLabelChanged(3, table)
}
