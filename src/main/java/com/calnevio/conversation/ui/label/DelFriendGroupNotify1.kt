/*
 * Forwards the given label table to FriendsLabelsObservable.notifyLabelChanged with the fixed code
 * 2.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable

internal fun delFriendGroupNotify1(table: FriendLabelsTable) =
    FriendsLabelsObservable.notifyLabelChanged(2, table)
