/*
 * Event payload for a group info change, with eventType defaulting to NONE; the pinned message is
 * identified by owner id plus mid, and unset fields stay empty, zero or null.
 */
package com.calnevio.base.bean.serialize

data class GroupInfoEvent(
    val eventType: GroupInfoEventType = GroupInfoEventType.NONE,
    var gpAvatar: String = "",
    var gpName: String = "",
    var gpLables: String = "",
    var gpAddress: String = "",
    var gpLat: Double = 0.0,
    var gpLon: Double = 0.0,
    var gpIntro: String = "",
    var xid: String = "",
    var gpmDelList: List<Long>? = null, // 删除的成员uid列表
    val tUid: Long = 0L, // 指定用户id
    var gpmAlias: String = "", // 备注
    var gpTopMsg: String = "", // 置顶消息
    var mMsgOwnerId: Long = 0, // 要置顶的消息的ownerId
    var mMsgTopId: Long = 0, // 要置顶的消息的mid
)
