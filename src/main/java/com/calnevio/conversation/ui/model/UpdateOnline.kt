package com.calnevio.conversation.ui.model

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.model.bean.Friends
import com.calnevio.base.utils.ContactsHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.setValueSafely

/**
 * 更新在线状态的好友列表。
 *
 * @param userDbList 用户数据库列表，包含用户的基本信息。
 * @param oldFriendSize 上一次更新时的好友列表大小，用于判断列表是否发生变化。
 */
internal suspend fun updateOnline(userDbList:List<UserTable>,oldFriendSize:Int,model:ContactsViewModel) {
    // 创建一个新的列表，用于存储更新的好友信息。
    val updateFriends: MutableList<Friends> =
        ArrayList()

    // 构建好友索引列表并添加到更新好友列表中。
    updateFriends.addAll(SimpleUtils.getTopContactsData())
    // 将用户数据库中的用户信息转换为好友列表并添加到更新好友列表中。
    updateFriends.addAll(DbConverter.toFriendList(userDbList))

    // 检查更新后的好友列表大小与旧列表大小是否相同，如果不同则直接返回。
    if (updateFriends.size != oldFriendSize) return

    // 对更新后的好友列表进行排序。
    ContactsHelper.sortSourceDatas(updateFriends)

    // 安全地更新在线状态的好友列表。
    model.onLineLiveData.setValueSafely(updateFriends)
}
