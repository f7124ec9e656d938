package com.calnevio.base.bean.serialize

/**
 * These are plain Int constants that are matched against GpListEnterData.type.
 */
object GpEnterType {
    const val NONE = 0//正常点击去列表
    const val COMMON = 1//普通
    const val FORWARD = 2//转发
    const val CARD = 3//显示名片
    const val FRIENDS_LABELS = 4 //显示群成员标签
    const val GROUP_BAN = 5 //显示群封禁记录
    const val SHARE_CIRCLE = 6 //带拼团延迟拉群
    const val BUY = 7 // 仅查询Root 购买
}
