/*
 * Data class keyed by a fixed gid, whose other fields are mutable and default to NONE, zero, empty
 * or null.
 */
package com.calnevio.base.model.bean.serialize

data class UGP(
    val gid: Long,
    var type: GroupInfoEventType = GroupInfoEventType.NONE,
    var name: String = "",
    var intro: String = "",
    var labesList: List<String>? = null,
    var avatar: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var addressName: String = "",
    var address: String = "",
    var jt: Int = 0,
    var anonymous: Long = 0L, //匿名
    var jtv: Long = 0L,
    var problem: String = "",// 验证问题
    var answer: String = "",// 验证问题答案
    var nameColor: Int = -1, // 群名颜色
    var silent: Long = 0, // 静默加群
)
