/*
 * Runs matchFriendsLabels on a label list, then posts that list to labelsListLiveData. A non-empty
 * argument is used as given. Otherwise stored labels are read, and when none exist,
 * fetchAllFriendsLabels is called and nothing is posted.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.setValueSafely

private suspend fun labelsPull(labelsList: MutableList<FriendLabelsTable>?, model: FriendsLabelsViewModel) {
    if (!labelsList.isNullOrEmpty()) {
        model.matchFriendsLabels(labelsList)
        model.labelsListLiveData.setValueSafely(labelsList)
        return
    }

    // No labels given: use the stored ones, or fetch them when none are stored
    val labels = Dao.instance.labelsDao?.loadAllLabels()
    if (labels.isNullOrEmpty()) {
        ContactProxy.fetchAllFriendsLabels()
    } else {
        model.matchFriendsLabels(labels)
        model.labelsListLiveData.setValueSafely(labels)
    }
}
