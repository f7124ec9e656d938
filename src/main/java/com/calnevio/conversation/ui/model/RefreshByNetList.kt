package com.calnevio.conversation.ui.model

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.model.bean.Friends
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.setValueSafely

/**
 * 从网络刷新联系人列表。
 *
 * @param userList 用户列表，用于转换原始数据库联系人为应用内部使用的联系人列表。
 */
internal suspend fun refreshByNetList(userList: List<UserTable>,model:ContactsViewModel) {
    // 创建一个新的列表，用于存放从数据库转换后的联系人数据
    val updateFriends: MutableList<Friends> = mutableListOf()

    // 构建后续需要处理的用户索引列表，并将其添加到联系人列表中
    updateFriends.addAll(SimpleUtils.getTopContactsData())

    // 将原始的用户列表转换为联系人列表，并添加到联系人列表中
    updateFriends.addAll(DbConverter.toFriendList(userList))

    // 安全地更新用户界面，显示最新的联系人列表
    model.contactsLiveData.setValueSafely(updateFriends)

    // 获取在线状态的好友信息
    ContactProxy.getFriendsOnline(userList)
}
