/*
 * A sealed set of singleton icon descriptors, each pairing a colorful and a colorless image
 * resource id with a background for each of the two states. A caller picks one object and reads
 * the field that matches the state it wants to show. Every object shown passes the same two
 * backgrounds, so only the foreground icons differ.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.R

/**
 * All four fields hold R.mipmap resource ids; colorfulBack is the background for colorful and
 * colorlessBack the background for colorless.
 */
sealed class IconData(
    val colorful: Int,
    val colorless: Int,
    val colorfulBack: Int,
    val colorlessBack: Int,
) {
    /**
     * Arguments are positional, so swapping the first two would swap the colorful and colorless
     * images.
     */
    object Id : IconData(
        R.mipmap.icon_mk_iddh,
        R.mipmap.icon_mk_uiddh,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object Exp : IconData(
        R.mipmap.icon_mk_exp,
        R.mipmap.icon_mk_uexp,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object Vip : IconData(
        R.mipmap.icon_mk_dhm,
        R.mipmap.icon_mk_udhm,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )
    object SVip : IconData(
        R.mipmap.icon_mk_svip,
        R.mipmap.icon_mk_svipgr,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object ReList : IconData(
        R.mipmap.icon_mk_relist,
        R.mipmap.icon_mk_relisth,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object Modify : IconData(
        R.mipmap.icon_mk_mod,
        R.mipmap.icon_mk_modh,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object RelBan : IconData(
        R.mipmap.icon_jie,
        R.mipmap.icon_jie_1,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object GroupPretty : IconData(
        R.mipmap.icon_groups,
        R.mipmap.icon_ugroups,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object CountLottery : IconData(
        R.mipmap.icon_voucher,
        R.mipmap.icon_uvoucher,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object Normal : IconData(
        R.mipmap.icon_mk_coul,
        R.mipmap.icon_mk_ucou,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object Uni : IconData(
        R.mipmap.icon_mk_na,
        R.mipmap.icon_mk_una,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    object ModifyBind : IconData(
        R.mipmap.icon_mk_change,
        R.mipmap.icon_mk_cg,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )

    /**
     * ExposureBind also reuses img_mkbg and img_umkbg, as every object here does.
     */
    object ExposureBind : IconData(
        R.mipmap.icon_mk_expos,
        R.mipmap.icon_mk_exposb,
        R.mipmap.img_mkbg,
        R.mipmap.img_umkbg
    )
}
