/*
 * Carries one member's id, alias, role code (-1, 0, 1) and mute-end text.
 */
package com.calnevio.base.bean.serialize

data class AUser(
    /**id**/
    var uid: Long,
    /**名字**/
    var alias: String = "",
    //身份-1=群主，0=普通群员，1=管理员
    var admin: Int = 0,
    /** 禁言时间 */
    var endStr: String = ""
)
