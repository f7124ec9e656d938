/*
 * Publishes a label list: a non-empty argument, else all locally stored labels, each first passed
 * to callMatchFriendsLabels and then posted to labelsListLiveData.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.ContactProxy
import com.dorlarix.basic.utils.postLiveDataValue

suspend fun FriendsLabelsViewModel.labelsPull(labelsList: List<FriendLabelsTable>?) {
    if (!labelsList.isNullOrEmpty()) {
        callMatchFriendsLabels(labelsList)
        labelsListLiveData.postLiveDataValue(labelsList)  // 总体标签列表回调给页面
        return
    }
    // 从本地数据库拉取
    val labelTable = Dao.friendLabelsDao?.getAllLabels()
    // Null or empty local labels trigger a server fetch instead, and nothing is posted here.
    if (labelTable.isNullOrEmpty()) {
        // 尝试从服务端拉取列表
        ContactProxy.getAllFriendsLabels()
    } else {
        callMatchFriendsLabels(labelTable)
        labelsListLiveData.postLiveDataValue(labelTable) // 拉取标签
    }
}
