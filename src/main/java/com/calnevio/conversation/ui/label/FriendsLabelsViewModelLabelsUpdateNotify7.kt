/*
 * Passes the label row to FriendsLabelsObservable with change code 3, same as labelsUpdateNotify4.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable

fun labelsUpdateNotify7(lDb: FriendLabelsTable) {
    FriendsLabelsObservable.notifyLabelChanged(3, lDb)
}
