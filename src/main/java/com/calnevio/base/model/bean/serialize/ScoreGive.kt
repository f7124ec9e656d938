/*
 * Mutable score record; every field defaults to zero or an empty string.
 */
package com.calnevio.base.model.bean.serialize

data class ScoreGive(
    var score: Long = 0,
    var type: Long = 0,
    var uid: Long = 0,
    var gid: Long = 0,
    var uname: String = "",
    var gname: String = "",
    var content: String = "",
)
