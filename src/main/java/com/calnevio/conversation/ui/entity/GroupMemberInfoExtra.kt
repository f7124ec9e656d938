/*
 * Bundles the target member, the operator's or own member record and the target user with group
 * flags, for showing operator and member details.
 */
package com.calnevio.conversation.ui.entity

import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable

// 展示一些信息用的(操作人信息 、成员信息)
data class GroupMemberInfoExtra(
    var tMDb: GroupMemberTable? = null, // 目标成员信息
    var mMDb: GroupMemberTable? = null, // 管理员 / 自己的群成员信息
    var tUDb: UserTable? = null, // 目标用户信息
    var isHelp: Boolean = false, //是否是大帮主
    var isMiniGroup: Boolean = false, // 是否是小群
    var gXid: String = "",
    var anonymousName:String = "",//匿名群匿名名字
)
{
    /**
     * True only when anonymousName is non-empty.
     */
    public fun getHasAnonymousName(): Boolean{
        return anonymousName?.length!=null && anonymousName?.length!! > 0
    }
}
