package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.UserTable

/**
 * 联系人变化观察者接口。
 */
interface ContactObserver {
    /**
     * 当用户信息更新时回调。
     * @param user 更新的用户对象
     */
    fun onUserUpdated(user: UserTable?) {}

    /**
     * 成功时回调。
     * @param userList 成功返回的用户列表
     */
    fun onSuccess(userList: List<UserTable>)

    /**
     * 当同步过程中发生错误时回调。
     */
    fun onSyncError() {}

    /**
     * 当同步完成时回调。
     */
    fun onSyncComplete() {}

    /**
     * 当用户加载完成时回调。
     * @param users 加载后的用户列表
     */
    fun onUsersLoaded(users: List<UserTable>) {}

    /**
     * 当同步开始时回调。
     */
    fun onSyncStart() {}

    /**
     * 当同步进度更新时回调。
     * @param progress 当前进度
     * @param total    总进度
     */
    fun onProgress(progress: Int, total: Int) {}

    /**
     * 当用户UID列表变化时回调。
     * @param uids 最新的UID列表
     */
    fun onUidsChanged(uids: List<Long>?) {}

    /**
     * 当用户被删除时回调。
     * @param user 被删除的用户对象
     */
    fun onUserDeleted(user: UserTable?) {}
}
