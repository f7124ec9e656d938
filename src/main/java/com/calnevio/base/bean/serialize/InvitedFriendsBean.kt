package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.UserTable

// 被邀请的好友数据实体类
data class InvitedFriendsBean(
    val type: Int = 0,
    var uid: Long = 0,
    var userDb: UserTable? = null
)
