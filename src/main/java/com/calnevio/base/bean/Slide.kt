/*
 * Plain data holder for a type code, id, name, avatar and vip number.
 */
package com.calnevio.base.bean

data class Slide(
    var type: Int = 1,
    var id: Long = 0,
    var name: String = "",
    var avatar: String = "",
    var vip: Long = 0,
)
