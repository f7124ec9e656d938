/*
 * Loads, in viewModelScope, the labels one user carries and every local label, then posts them
 * together as a pair. The user's tag bytes are parsed as FriendTagsMetaData, and each ctm id is
 * looked up one by one in the local label table. The full list comes from the same table. The
 * block has no error handler, and the table is only read, never rewritten.
 */
package com.calnevio.conversation.ui.label

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.FriendLabelsTable
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.launch

class FriendsLabelsViewModel : ViewModel() {
    var friendInfoLabelsListLiveData = MutableLiveData<Pair<List<FriendLabelsTable>, List<FriendLabelsTable>>>()
    fun queryFriendsLabelsByUid(uid: Long) {
        viewModelScope.launch {
            val batchesManage = ArrayList<FriendLabelsTable>()
            val batchesAll = ArrayList<FriendLabelsTable>()
            //目标用户
            Dao.userDao?.getUserById(uid)?.also {
                val labels = it.labels?.let { it1 -> PbFriend.FriendTagsMetaData.parseFrom(it1) }
                //目标用户标签id集合
                labels?.also { data ->
                    for (i in 0 until data.ctmList.size) {
                        // Ids without a local label row are skipped.
                        Dao.friendLabelsDao?.getLabelById(data.ctmList[i])?.also {
                            batchesManage.add(it)
                        }
                    }
                }
            }
            //自己管理的标签集合
            Dao.friendLabelsDao?.getAllLabels()?.also { batchesAll.addAll(it) }
            val friendInfoAllData = Pair(batchesManage, batchesAll)
            postLiveDataValue(friendInfoLabelsListLiveData, friendInfoAllData)
        }
    }
}
