/*
 * Maps a protocol group role and flag to local member levels. Root becomes OWNER. Admin becomes
 * SUPER_MANAGER only when the flag is 10 and MANAGER otherwise. Every other role becomes NORMAL.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbTypes

object MemberLevelValue {
    // root(群主)
    const val OWNER = 1
    // 普通管理员
    const val MANAGER = 2
    // 普通成员
    const val NORMAL = 3
    // 超级管理员
    const val SUPER_MANAGER = 4

    fun fromProtocol(roles: PbTypes.GroupRoles, flag: Long): Int = when (roles) {
        PbTypes.GroupRoles.GR_Admin -> {
            when (flag.toInt()) {
                10 -> {
                    SUPER_MANAGER
                }
                else -> {
                    MANAGER
                }
            }
        }
        PbTypes.GroupRoles.GR_Root -> OWNER
        else -> NORMAL
    }
}
