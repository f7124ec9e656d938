/*
 * Holds one group-upgrade record: fixed cap and admin values, mutable per-tier counts defaulting
 * to zero, an optional counts list and a mutable checked flag.
 */
package com.calnevio.base.bean

/**
 * Only cap and adminNum must be passed; haveNum defaults to -1, not 0.
 */
data class GroupUpgrade(
    //普通用户升级到群主所需要的邀请数
    val cap: Int,
    //普通用户邀请升级所需人数
    var cnormal: Int = 0,  // normal
    var cv: Int = 0,       // video
    var csv: Int = 0,      // super_video
    var cgv: Int = 0,      // gold_video
    var cpv: Int = 0,      // platinum_video
    var cdv: Int = 0,      // diamond_video
    var cgdv: Int = 0,     // gold_diamond_video
    var cbdv: Int = 0,     // black_diamond_video
    val adminNum: Int,
    //用户群内管理员数
    val haveNum: Int = -1,
    //用户当前可升级的群主数
    val canNum: Int = 0,
    //用户当前可以升级的群主可升级成的群主数量
    var counts: List<Int>? = null,
    var isChecked: Boolean = false
) {
    /**
     * Prints every property in declaration order; a null counts list prints as null.
     */
    override fun toString(): String {
        return "GroupUpgrade(cap=$cap, cnormal=$cnormal, cv=$cv, csv=$csv, cgv=$cgv, cpv=$cpv," +
                " cdv=$cdv, cgdv=$cgdv, cbdv=$cbdv, adminNum=$adminNum, haveNum=$haveNum, canNum=$canNum," +
                " counts=$counts, isChecked=$isChecked)"
    }
}
