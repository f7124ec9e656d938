/*
 * Mutable holder of a slide's type, id, name, avatar and vip values.
 */
package com.dorlarix.basic.bean

data class Slide(
    var type: Int = 1,
    var id: Long = 0,
    var name: String = "",
    var avatar: String = "",
    var vip: Long = 0
)
