package com.dorlarix.basic.bean

/**
 * @brief 群升级
 */
data class GroupUpgrade(
    val cap: Int,
    var cnormal: Int = 0, var cv: Int = 0, var csv: Int = 0, var cgv: Int = 0, var cpv: Int = 0, var cdv: Int = 0, var cgdv: Int = 0,var cbdv:Int = 0,
    val adminNum: Int,
    val haveNum: Int = -1, val canNum: Int = 0,var counts:List<Int>?=null,
    var isChecked:Boolean = false,
    var superAdminNum:Int = 0
){

}
