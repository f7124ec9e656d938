/*
 * Holds one group's profile: gid is fixed at construction, and every other field is a defaulted
 * var, so an instance can start from gid alone.
 */
package com.calnevio.base.bean.serialize

/**
 * labesList defaults to null rather than an empty list, and nameColor defaults to -1.
 */
data class UGP(
    val gid: Long,
    var type: GroupInfoEventType = GroupInfoEventType.NONE,
    var name: String = "",
    var intro: String = "",
    var labesList: MutableList<String>? = null,
    var avatar: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var addressName: String = "",
    var address: String = "",
    var jt: Int = 0,
    var anonymous: Long = 0,
    var jtv: Long = 0,
    var problem: String = "",
    var answer: String = "",
    var nameColor: Int = -1,
    var silent: Long = 0,
    var banNamecard: Boolean = false
)
