/*
 * Pulls all friend labels from the repository, replaces the labels stored in the database with
 * them, then notifies on the main thread. An empty result, or an error, only triggers a refresh
 * notice.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.Dao
import com.calnevio.base.database.kit.DbConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取所有好友标签
 */
private suspend fun loadAllFriendsLabels() {
    val labels = mutableListOf<FriendTagInfo>()
    val repository = ContactProxy.contactRepositoryOf(ContactProxy)
    //加载好友标签
    repository.pullAllLabels(labels)
    //没有标签列表的情况处理
    if (labels.isEmpty()) {
        withContext(Dispatchers.Main) {
            FriendsLabelsObservable.notifyRefresh()
        }
    } else {//有标签列表的处理
        //pb转化
        val labelTables = DbConverter.tagsToLabels(labels)
        //数据库存储(清空前一次)
        Dao.getFriendLabelsDao()?.deleteAllLabels()
        // Runs after deleteAllLabels, so the table holds only this pull's labels. If the DAO is
        // null, both steps are skipped.
        Dao.getFriendLabelsDao()?.insertAllSuspend(labelTables)
        //通知刷新
        withContext(Dispatchers.Main) {
            allFriendsLabelsMain(labelTables)
        }
    }
}

private suspend fun onAllFriendsLabelsError(throwable: Throwable) {
    //通知刷新
    withContext(Dispatchers.Main) {
        FriendsLabelsObservable.notifyRefresh()
    }
}
