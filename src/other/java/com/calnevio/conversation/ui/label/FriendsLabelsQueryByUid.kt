/*
 * Collects one user's friend labels and every stored label from the database, then posts both
 * lists together as a pair to the view model's LiveData.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.utils.setValueSafely
import com.dorlarix.im.PbFriend

class FriendsLabelsQueryByUid(
    private val uid: Long,
    private val model: FriendsLabelsViewModel
) {
    suspend fun query() {
        val ctmList = mutableListOf<FriendLabelsTable>()
        val infoLabels = mutableListOf<FriendLabelsTable>()
        val infoDetail = Dao.instance.userDao?.getByUidSuspend(uid)
        // The user's labels field is parsed as FriendTagsMetaData; if the user or that field is
        // null, the first list stays empty.
        val temp = (infoDetail?.labels)?.run { PbFriend.FriendTagsMetaData.parseFrom(this) }
        temp?.let {
            for (index in 0 until it.ctmList.size) {
                // Label IDs with no matching row are skipped.
                val bean = Dao.instance.labelsDao?.findLabelsById(it.ctmList[index])
                bean?.let { ctmList.add(it) }
            }
        }
        Dao.instance.labelsDao?.loadAllLabels()?.let {
            infoLabels.addAll(it)
        }
        // The first element holds this user's labels, and the second holds all labels.
        model.friendInfoLabelsListLiveData.setValueSafely(ctmList to infoLabels)
    }
}
