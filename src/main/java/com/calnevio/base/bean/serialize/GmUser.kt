package com.calnevio.base.bean.serialize

/**
 * 群用户信息
 */
data class GmUser(
    val id:Long,
    val level:Int,
    val name:String,
    val alias: String
) {

    /**
     * 显示群成员名
     */
    val showName get() = if(!alias.isNullOrEmpty()) alias else name


}
