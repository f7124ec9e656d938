/*
 * Forwards the given label row to FriendsLabelsObservable, tagging the change with code 0.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable

fun labelsUpdateNotify2(labelsDb: FriendLabelsTable) {
    FriendsLabelsObservable.notifyLabelChanged(0, labelsDb)
}
