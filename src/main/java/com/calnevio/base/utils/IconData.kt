/*
 * Defines a closed set of singleton icon descriptors, each holding four drawable ids: a normal
 * icon, a disabled icon, a normal background and a disabled background. Because the class is
 * sealed with a private constructor, only the nested objects below can exist, so a when over
 * IconData can be exhaustive without an else branch. Every object here shares the same background
 * pair, img_mkbg and img_umkbg, and differs only in its two icon resources.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.R

/**
 * All four values are fixed at construction and never change.
 */
sealed class IconData private constructor(
        val normalIconRes: Int,
        val disabledIconRes: Int,
        val normalBackgroundRes: Int,
        val disabledBackgroundRes: Int
) {

    object Id : IconData(R.mipmap.icon_mk_iddh, R.mipmap.icon_mk_uiddh, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Exp : IconData(R.mipmap.icon_mk_exp, R.mipmap.icon_mk_uexp, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Vip : IconData(R.mipmap.icon_mk_dhm, R.mipmap.icon_mk_udhm, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object SVip : IconData(R.mipmap.icon_mk_svip, R.mipmap.icon_mk_svipgr, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object ReList : IconData(R.mipmap.icon_mk_relist, R.mipmap.icon_mk_relisth, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Modify : IconData(R.mipmap.icon_mk_mod, R.mipmap.icon_mk_modh, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object RelBan : IconData(R.mipmap.icon_jie, R.mipmap.icon_jie_1, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object GroupPretty : IconData(R.mipmap.icon_groups, R.mipmap.icon_ugroups, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object CountLottery : IconData(R.mipmap.icon_voucher, R.mipmap.icon_uvoucher, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Normal : IconData(R.mipmap.icon_mk_coul, R.mipmap.icon_mk_ucou, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Uni : IconData(R.mipmap.icon_mk_na, R.mipmap.icon_mk_una, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object ModifyBind : IconData(R.mipmap.icon_mk_change, R.mipmap.icon_mk_cg, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object ExposureBind : IconData(R.mipmap.icon_mk_expos, R.mipmap.icon_mk_exposb, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object RecoUser : IconData(R.mipmap.icon_mk_tj, R.mipmap.icon_mk_tjg, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    /**
     * Uses exactly the same resources as RecoUser but is a separate object, so only identity or
     * type checks can tell the two apart.
     */
    object RecoGroup : IconData(R.mipmap.icon_mk_tj, R.mipmap.icon_mk_tjg, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object PrettyService : IconData(R.mipmap.icon_lfw, R.mipmap.icon_lfwg, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object GroupCap : IconData(R.mipmap.icon_mk_qrl, R.mipmap.icon_mk_qrlh, R.mipmap.img_mkbg, R.mipmap.img_umkbg)


    /**
     * GradeDefault and the numbered Grade objects follow the same pattern: a grade icon and its
     * alternate version over the shared backgrounds.
     */
    object GradeDefault : IconData(R.mipmap.kq_3dj, R.mipmap.kq_3dj2, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Grade30 : IconData(R.mipmap.i_30dj, R.mipmap.i_30dj2, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Grade60 : IconData(R.mipmap.i_60dj, R.mipmap.i_60dj2, R.mipmap.img_mkbg, R.mipmap.img_umkbg)

    object Grade90 : IconData(R.mipmap.i_90dj, R.mipmap.i_90dj2, R.mipmap.img_mkbg, R.mipmap.img_umkbg)
}
