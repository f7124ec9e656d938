/*
 * Callback contract for friend labels: a refresh signal after label edits, delivery of loaded
 * labels, and updates to one label's members.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.FriendLabelsTable

interface FriendsLabelsObserver {

    /**
     * 新增、删除、重命名标签
     */
    fun onLabelsRefresh()

    /**
     * 获取标签列表数据
     */
    fun onLabelsLoaded(labelsList: List<FriendLabelsTable>)

    /**
     * 标签中的好友信息更新
     */
    fun onLabelChanged(type: Int, labelDb: FriendLabelsTable)
}
