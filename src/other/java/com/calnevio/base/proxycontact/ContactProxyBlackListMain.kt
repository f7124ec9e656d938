/*
 * Loads the blacklist from the network with a page size of 200, fills in user details, merges
 * online status and saves the users to the user table. Every exit path, including the error
 * handler, stops the ContactProxy stopwatch.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.paging.RequestConfig
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbUser

private suspend fun getBlackListMainLoad() {
    val blackList = mutableListOf<UserTable>()
    val config = RequestConfig(pageSize = 200)
    val repository = ContactProxy.contactRepositoryOf(ContactProxy)
    //黑名单数据刷新
    repository.queryBlackFromNetwork(config, blackList)
    // An empty blacklist ends the load here, with no database write.
    if (blackList.isEmpty()) {
        ContactProxy.stopWatchOf(ContactProxy).stop()
        return
    }
    //用户表信息加载
    LogUtils.d("黑名单有数据")
    repository.userGets(blackList)
    //在线状态的更新
    val onlineList = mutableListOf<PbUser.UserOnlineInfo>()
    val onlineConfig = RequestConfig(pageSize = 50)
    val friendRepository = ContactProxy.contactRepositoryOf(ContactProxy)
    val userIds = mutableListOf<Long>()
    blackList.forEach {
        userIds.add(it.uid)
    }
    // Online status is queried for the uid of every blacklisted user. The returned entries are
    // applied to blackList only when the list is not empty, so the rows are saved either way.
    friendRepository.getUserOnline(onlineConfig, userIds, onlineList)
    if (onlineList.isNotEmpty()) {
        DbConverter.applyOnlineInfos(onlineList, blackList)
    }
    //更新到数据库
    Dao.getUserDao()?.insertAllSuspend(blackList)
    ContactProxy.stopWatchOf(ContactProxy).stop()
}

private fun onBlackListMainError(throwable: Throwable) {
    ContactProxy.stopWatchOf(ContactProxy).stop()
}
