/*
 * Builds a display model for a user's payment coupon. create picks a sealed subclass from the
 * coupon's genre and parses the coupon's JSON detail string into CouponDetailV2 with Gson. The
 * chosen subclass then fixes the icon, text colour, name, description and tips, and passes them to
 * the Coupon constructor. Names come either from the item detail or from string resources, some of
 * them formatted with xid or lotteryTimes from the parsed detail. Every display value is computed
 * once at construction, so reassigning detail later leaves the name, description, icon and tips
 * unchanged.
 */
package com.calnevio.base.utils

import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.CouponDetailV2
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbPayment

/**
 * Each subclass redeclares source, detail and userCouponDetail as data-class properties. Because
 * of that, equals, hashCode and copy compare and copy only those three inputs, never the derived
 * icon, name or tips held here.
 */
sealed class Coupon(val icon: IconData,
                    val textColor: TextColor,
                    val name: String,
                    val description: String,
                    val tips: TipsContent,
                    open val source: PbPayment.CouponUserCoupon,
                    open var detail: PbPayment.CouponItemDetail,
                    open val userCouponDetail: CouponDetailV2){

    /**
     * These getters read the overridden properties, so they return the subclass's values.
     * itemDetail follows any reassignment of detail, while name and description keep the values
     * they were built with.
     */
    val userCoupon get() = source
    val itemDetail get() = detail
    val detailV2 get() = userCouponDetail

    /**
     * Built for CG_None. The name and description come straight from the item detail, and the tips
     * are the shared Normal content.
     */
    data class Normal(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                 override val userCouponDetail: CouponDetailV2) : Coupon(IconData.Normal, TextColor.CouponName,
        detail.name, detail.des, TipsContent.Normal, source, detail, userCouponDetail)

    /**
     * Built for CG_Score. The tips combine the item name with the score parsed from the coupon's
     * JSON detail.
     */
    data class Exp(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                 override val userCouponDetail: CouponDetailV2) : Coupon(IconData.Exp, TextColor.CouponName,
        detail.name, detail.des, TipsContent.Exp(detail.name, userCouponDetail.score), source, detail, userCouponDetail)

    /**
     * The name is the id_coupon_format resource filled with xid. The tips read
     * SpUserHelper.batIdx once, at construction, so a later change there does not reach an
     * existing coupon.
     */
    data class Id(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
             override val userCouponDetail: CouponDetailV2) : Coupon(IconData.Id, TextColor.CouponName,
        UiUtil.getString2(R.string.id_coupon_format).format(userCouponDetail.xid), detail.des,
        TipsContent.Id(SpUserHelper.batIdx, userCouponDetail.xid), source, detail, userCouponDetail)

    /**
     * Built for CG_Vip. For example, a first pid ending "_8760h" gets the SVip icon and one ending
     * "_720h" gets Vip. first() needs pidsList to be non-empty; an empty list throws while the
     * coupon is being constructed.
     */
    data class Vip(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
              override val userCouponDetail: CouponDetailV2) : Coupon(
            if (isOverOneYear(detail.pidsList.first())) IconData.SVip else IconData.Vip,
            TextColor.CouponName, detail.name, detail.des,
        TipsContent.Vip(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_Recover. The name is the fixed relist_card resource rather than the item's own
     * name.
     */
    data class ReList(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
             override val userCouponDetail: CouponDetailV2) : Coupon(IconData.ReList, TextColor.CouponName,
        UiUtil.getString2(R.string.relist_card), detail.des,
        TipsContent.ReList, source, detail, userCouponDetail)

    /**
     * Built for CG_Modify. It uses a fixed resource name but shares the same Normal tips as the
     * plain coupon.
     */
    data class Modify(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                 override val userCouponDetail: CouponDetailV2) : Coupon(IconData.Modify, TextColor.CouponName,
        UiUtil.getString2(R.string.modify_card), detail.des,
        TipsContent.Normal, source, detail, userCouponDetail)

    /**
     * Built for CG_Nx_G. The name fills group_coupon_format with xid, like the Id variant, and
     * each coupon gets its own GroupPretty tips instance.
     */
    data class GroupPretty(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                 override val userCouponDetail: CouponDetailV2) : Coupon(IconData.GroupPretty, TextColor.CouponName,
        UiUtil.getString2(R.string.group_coupon_format).format(userCouponDetail.xid), detail.des,
        TipsContent.GroupPretty(), source, detail, userCouponDetail)

    /**
     * Built for CG_UnDisabled. The name is a fixed resource and the tips take no coupon data.
     */
    data class RelBan(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                      override val userCouponDetail: CouponDetailV2) : Coupon(IconData.RelBan, TextColor.CouponName,
        UiUtil.getString2(R.string.relieve_ban_card), detail.des,
        TipsContent.RelBan(), source, detail, userCouponDetail)

    /**
     * Built for CG_Name_Uni. The displayed name is a fixed resource, while the tips still carry
     * the item's own name.
     */
    data class Uni(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
              override val userCouponDetail: CouponDetailV2) : Coupon(IconData.Uni, TextColor.CouponName,
        UiUtil.getString2(R.string.uni_name), detail.des,
        TipsContent.Uni(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_LotteryTimes. lotteryTimes from the parsed detail feeds both the formatted name
     * and the tips, so the two always agree.
     */
    data class CountLottery(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
              override val userCouponDetail: CouponDetailV2) : Coupon(IconData.CountLottery, TextColor.CouponName,
        UiUtil.getFormattedString(R.string.coupon_num_lottery, userCouponDetail.lotteryTimes), detail.des,
        TipsContent.CountLottery(userCouponDetail.lotteryTimes), source, detail, userCouponDetail)

    /**
     * Built for CG_UnBinding_Card. This and the next four variants share one pattern: a fixed
     * resource name with SimpleUse tips built from the item name.
     */
    data class ModifyBind(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                     override val userCouponDetail: CouponDetailV2) : Coupon(IconData.ModifyBind, TextColor.CouponName,
        UiUtil.getString2(R.string.modify_bind_card), detail.des,
        TipsContent.SimpleUse(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_Exposure.
     */
    data class ExposureBind(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                     override val userCouponDetail: CouponDetailV2) : Coupon(IconData.ExposureBind, TextColor.CouponName,
        UiUtil.getString2(R.string.exposure_card), detail.des,
        TipsContent.SimpleUse(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_UserNxService.
     */
    data class PrettyService(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                       override val userCouponDetail: CouponDetailV2) : Coupon(IconData.PrettyService, TextColor.CouponName,
        UiUtil.getString2(R.string.pretty_service_coupon), detail.des,
        TipsContent.SimpleUse(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_UserRecommend.
     */
    data class RecoUser(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                       override val userCouponDetail: CouponDetailV2) : Coupon(IconData.RecoUser, TextColor.CouponName,
        UiUtil.getString2(R.string.reco_user_card), detail.des,
        TipsContent.SimpleUse(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_GroupRecommend.
     */
    data class RecoGroup(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                   override val userCouponDetail: CouponDetailV2) : Coupon(IconData.RecoGroup, TextColor.CouponName,
        UiUtil.getString2(R.string.reco_group_card), detail.des,
        TipsContent.SimpleUse(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_GroupCap. The name falls back only when detail.name is null, while the tips
     * still receive detail.name as it is.
     */
    data class GroupCap(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                        override val userCouponDetail: CouponDetailV2) : Coupon(IconData.GroupCap, TextColor.CouponName,
        detail.name ?: "", detail.des,
        TipsContent.SimpleUse(detail.name), source, detail, userCouponDetail)

    /**
     * Built for CG_Grade. This is the one variant whose icon is not fixed;
     * CouponHelper.getGradeIconData picks it from the coupon's cid.
     */
    data class Grade(override val source: PbPayment.CouponUserCoupon, override var detail: PbPayment.CouponItemDetail,
                   override val userCouponDetail: CouponDetailV2)
        : Coupon(CouponHelper.getGradeIconData(source.cid), TextColor.CouponName,
        detail.name ?: "", detail.des, TipsContent.SimpleUse(detail.name), source, detail,
        userCouponDetail)

    companion object {

        /** Whether the product id names an SVIP product ("svip" in it, in any case). */
        fun isSvip(pid: String?): Boolean = pid?.contains("svip", ignoreCase = true) == true

        // Reads the hour count after the last '_' of a product id and checks it covers at least a year
        fun isOverOneYear(pids: String?): Boolean {
            // A null or empty id returns false here, which is what makes the !! below hold.
            if (pids.isEmptyOrNull()) {
                return false
            }
            // With "vip_8760h", the last piece is "8760h", which becomes 8760 = 24 * 365, so the
            // result is true; "vip_720h" gives 720 and false. Every 'T' and 'h' in that piece is
            // removed, not just one at the end.
            try {
                if (pids!!.split("_").last().replace("T", "")
                            .replace("h", "").toInt() >= 24 * 365) {
                    return true
                }
            } catch (e: Exception) {}
            // Reached for durations under a year and for any tail that toInt cannot parse, such as
            // "month", whose exception is swallowed above.
            return false
        }

        // Every branch parses couponSource.detail into CouponDetailV2 before it constructs the
        // subclass. There is no catch, so any exception from fromJson, or from a subclass
        // constructor, propagates to the caller.
        fun create(couponSource: PbPayment.CouponUserCoupon,
                   couponDetail: PbPayment.CouponItemDetail): Coupon = when (couponSource.genre) {
            PbPayment.CouponGenre.CG_Vip -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Vip(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_Recover -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                ReList(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_Score -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Exp(couponSource, couponDetail, d)
            }
            // CG_Nx_G maps to GroupPretty and CG_Nx_U, below, maps to Id, so both xid-formatted
            // names come from these two genres.
            PbPayment.CouponGenre.CG_Nx_G -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                GroupPretty(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_None -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Normal(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_Nx_U -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Id(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_Modify -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Modify(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_UnDisabled -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                RelBan(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_LotteryTimes -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                CountLottery(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_UnBinding_Card -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                ModifyBind(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_Name_Uni -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Uni(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_Exposure -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                ExposureBind(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_UserNxService -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                PrettyService(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_UserRecommend -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                RecoUser(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_GroupRecommend -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                RecoGroup(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_GroupCap -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                GroupCap(couponSource, couponDetail, d)
            }
            PbPayment.CouponGenre.CG_Grade -> {
                val d = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Grade(couponSource, couponDetail, d)
            }
            else -> {
                // Any genre without a branch here throws a plain Exception. Callers building
                // coupon lists must catch it or filter genres before calling create.
                throw Exception("Un Know Coupon Type")
            }
        }
    }
}
