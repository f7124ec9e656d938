package com.calnevio.conversation.ui.entity

import com.calnevio.base.bean.GroupInfoMember
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable

// 详情的实体类
data class GroupDetail(
    var gpDb: GroupInfoTable? = null, // 群信息
    var myGpMDb: GroupMemberTable? = null, // 我的群成员信息
    var memDbList: List<GroupInfoMember>? = null, // 全量的群成员信息
)
