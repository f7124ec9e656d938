/*
 * Maps each coupon search filter to the list of PbPayment.CouponGenre values it matches. All
 * covers the genres declared before UNRECOGNIZED, and every other object wraps exactly one genre.
 */
package com.calnevio.user.activity.coupon

import com.dorlarix.im.PbPayment

/**
 * genres is the full match list for a filter, so a caller can query by a list whether it holds one
 * genre or many.
 */
sealed class SearchType(val genres: List<PbPayment.CouponGenre>) {
    /**
     * takeWhile stops at the first UNRECOGNIZED, so All keeps only the genres declared before it
     * in enum order. Any genre placed after UNRECOGNIZED would be left out of All.
     */
    object All : SearchType(PbPayment.CouponGenre.values().takeWhile {
        it != PbPayment.CouponGenre.UNRECOGNIZED
    })
    object Vip : SearchType(listOf(PbPayment.CouponGenre.CG_Vip))
    object Exp : SearchType(listOf(PbPayment.CouponGenre.CG_Score))
    object Id : SearchType(listOf(PbPayment.CouponGenre.CG_Nx_U))
    object Normal : SearchType(listOf(PbPayment.CouponGenre.CG_None))
    object ReList : SearchType(listOf(PbPayment.CouponGenre.CG_Recover))
    object Modify : SearchType(listOf(PbPayment.CouponGenre.CG_Modify))
    object RelBan : SearchType(listOf(PbPayment.CouponGenre.CG_UnDisabled))
    object GroupPretty : SearchType(listOf(PbPayment.CouponGenre.CG_Nx_G))
    object CountLottery : SearchType(listOf(PbPayment.CouponGenre.CG_LotteryTimes))
    object UNI : SearchType(listOf(PbPayment.CouponGenre.CG_Name_Uni))
    object ModifyBind : SearchType(listOf(PbPayment.CouponGenre.CG_UnBinding_Card))
    object Exposure : SearchType(listOf(PbPayment.CouponGenre.CG_Exposure))
    object RecoUser : SearchType(listOf(PbPayment.CouponGenre.CG_UserRecommend))
    object RecoGroup : SearchType(listOf(PbPayment.CouponGenre.CG_GroupRecommend))
    object PrettyService : SearchType(listOf(PbPayment.CouponGenre.CG_UserNxService))
    object GroupCap : SearchType(listOf(PbPayment.CouponGenre.CG_GroupCap))
    object Grade : SearchType(listOf(PbPayment.CouponGenre.CG_Grade))
}
