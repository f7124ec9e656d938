/*
 * Looks up the stored user for each uid, wraps each in a FriendsLabelsBean and posts the list to
 * labelsEditListLiveData, or null when uidList is null.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.Dao
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun FriendsLabelsViewModel.editLabels(uids: Uids) {
    val uidList = uids.uidList ?: run {
        postLiveDataValue(this.labelsEditListLiveData, null)
        return
    }
    val list = ArrayList<FriendsLabelsBean>()
    for (uid in uidList) {
        // Uids with no stored user, or a null userDao, are skipped.
        val table = Dao.userDao?.getUserByUid(uid.uid) ?: continue
        val labelsBean = FriendsLabelsBean(userDb = table)
        list.add(labelsBean)
    }
    postLiveDataValue(this.labelsEditListLiveData, list)
}
