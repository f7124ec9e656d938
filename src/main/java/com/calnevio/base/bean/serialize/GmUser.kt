package com.calnevio.base.bean.serialize

import com.dorlarix.basic.ext.a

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
    fun getShowName() = if(!alias.a()) alias else name


}
