/*
 * Describes one group-info change: eventType names the kind of change, and the other fields carry
 * its values, defaulting to empty strings, zero or null.
 */
package com.calnevio.base.model.bean.serialize

data class GroupInfoEvent(
    val eventType: GroupInfoEventType = GroupInfoEventType.NONE,
    var gpAvatar: String = "",
    var gpName: String = "",
    var gpLables: String = "",
    var gpAddress: String = "",
    var gpLat:Double=0.0,
    var gpLon:Double=0.0,
    var gpIntro: String = "",
    var xid: String = "",
    var gpmDelList:List<Long>?=null,
    val tUid: Long = 0L,
    var gpmAlias : String ="",

    var gpTopMsg:String = "",
    var mMsgOwnerId: Long = 0L,
    var mMsgTopId: Long =0L,
)
