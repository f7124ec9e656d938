/*
 * Forwards the given label table to FriendsLabelsObservable.notifyLabelChanged with the fixed code
 * 1.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable

internal fun labelsCreateNotify(lDb: FriendLabelsTable) =
    FriendsLabelsObservable.notifyLabelChanged(1, lDb)
