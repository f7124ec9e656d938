/*
 * Turns a user coupon record and its item detail into a typed Coupon that fixes the icon, text
 * color, title, description and tips content shown for that coupon. make picks the subclass from
 * the record's genre. It parses the record's JSON detail string into CouponDetailV2 with Gson and
 * passes that, with both inputs, to the subclass. Each subclass computes its display fields once,
 * inside its superclass constructor call, from those three values. Vip alone calls isSVipCoupon to
 * choose between two icons.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.R
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.im.PbPayment.CouponGenre
import com.dorlarix.im.PbPayment.CouponItemDetail
import com.dorlarix.im.PbPayment.CouponUserCoupon

/**
 * The private constructor means only the nested subclasses can create instances. The display
 * values are stored at construction, so later assigning a new detail does not update title, des or
 * tipsContent.
 */
sealed class Coupon private constructor(
    val iconData: IconData,
    val textColor: TextColor,
    val title: String,
    val des: String,
    val tipsContent: TipsContent,
    open val source: CouponUserCoupon,
    open var detail: CouponItemDetail,
    open val userCouponDetail: CouponDetailV2
) {
    companion object {
        /**
         * Takes the text after the last underscore, removes every T and h, and reads the rest as
         * hours. For example, "a_T8760h" gives 8760, which is 365 * 24, so it returns true;
         * "a_T720h" gives 720 and returns false. A pid without an underscore is parsed whole.
         */
        fun isSVipCoupon(pid: String?): Boolean {
            if (pid.isNullOrBlank())
                return false
            return try {
                // The replace calls strip every T and h in the segment, not only a leading or
                // trailing one. Anything else that is not a digit makes toInt throw, and the catch
                // below turns that into false.
                val end = pid!!.split("_").last().replace("T", "").replace("h", "").toInt()
                end >= 365 * 24
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Each branch parses couponSource.detail before building the subclass, because subclasses
         * such as Id, GroupPretty, CountLottery and Exp read xid, lotteryTimes or score from the
         * parsed object while computing their title or tips.
         */
        fun make(couponSource: CouponUserCoupon, couponDetail: CouponItemDetail): Coupon = when (
            couponSource.genre
        ) {
            CouponGenre.CG_Vip -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Vip(couponSource, couponDetail, v)
            }
            CouponGenre.CG_Nx_U -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Id(couponSource, couponDetail, v)
            }
            CouponGenre.CG_Score -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Exp(couponSource, couponDetail, v)
            }
            CouponGenre.CG_None -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Normal(couponSource, couponDetail, v)
            }
            CouponGenre.CG_Recover -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                ReList(couponSource, couponDetail, v)
            }
            CouponGenre.CG_Modify -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Modify(couponSource, couponDetail, v)
            }
            CouponGenre.CG_UnDisabled -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                RelBan(couponSource, couponDetail, v)
            }
            CouponGenre.CG_Nx_G -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                GroupPretty(couponSource, couponDetail, v)
            }
            CouponGenre.CG_LotteryTimes -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                CountLottery(couponSource, couponDetail, v)
            }
            CouponGenre.CG_Name_Uni -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                Uni(couponSource, couponDetail, v)
            }
            CouponGenre.CG_UnBinding_Card -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                ModifyBind(couponSource, couponDetail, v)
            }
            CouponGenre.CG_Exposure -> {
                val v = GsonUtils.fromJson(couponSource.detail, CouponDetailV2::class.java)
                ExposureBind(couponSource, couponDetail, v)
            }
            else -> {
                // A genre with no branch above, including any value added to CouponGenre later,
                // makes make throw a plain Exception, so callers must catch it.
                throw Exception("Un Know Coupon Type")
            }
        }
    }

    /**
     * As a data class, equality and hashCode use only source, detail and userCouponDetail. Because
     * detail is a var, reassigning it changes the hash of an instance already stored in a
     * hash-based collection. The icon depends on the last pid. An empty pidsList gives null,
     * isSVipCoupon returns false, and the plain Vip icon is used.
     */
    data class Vip(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                   override val userCouponDetail: CouponDetailV2) : Coupon(
        if (isSVipCoupon(detail.pidsList.lastOrNull())) IconData.SVip else IconData.Vip,
        TextColor.CouponName,
        detail.name,
        detail.des,
        TipsContent.Vip(detail.name),
        source,
        detail,
        userCouponDetail
    )

    /**
     * The title inserts xid from the parsed JSON into a string resource. The tips content also
     * captures SpUserHelper.batIdx as it is at the moment the coupon is built.
     */
    data class Id(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                  override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.Id,
        TextColor.CouponName,
        String.format(UiUtil.getString2(R.string.id_coupon_format), userCouponDetail.xid),
        detail.des,
        TipsContent.Id(SpUserHelper.batIdx, userCouponDetail.xid),
        source,
        detail,
        userCouponDetail
    )

    /**
     * The title is a fixed resource string and ignores detail.name. Only des comes from the item
     * detail.
     */
    data class ReList(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                      override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.ReList,
        TextColor.CouponName,
        UiUtil.getString2(R.string.relist_card),
        detail.des,
        TipsContent.ReList,
        source,
        detail,
        userCouponDetail
    )

    data class Modify(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                      override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.Modify,
        TextColor.CouponName,
        UiUtil.getString2(R.string.modify_card),
        detail.des,
        TipsContent.Normal,
        source,
        detail,
        userCouponDetail
    )

    /**
     * The title is a fixed resource string, while the tips content receives the item's name.
     */
    data class Uni(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                   override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.Uni,
        TextColor.CouponName,
        UiUtil.getString2(R.string.uni_name),
        detail.des,
        TipsContent.Uni(detail.name),
        source,
        detail,
        userCouponDetail
    )

    data class ModifyBind(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                          override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.ModifyBind,
        TextColor.CouponName,
        UiUtil.getString2(R.string.modify_bind_card),
        detail.des,
        TipsContent.ModifyBind(detail.name),
        source,
        detail,
        userCouponDetail
    )

    /**
     * The tips content is built with the same TipsContent type that ModifyBind uses, filled with
     * the item's name.
     */
    data class ExposureBind(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                            override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.ExposureBind,
        TextColor.CouponName,
        UiUtil.getString2(R.string.exposure_card),
        detail.des,
        TipsContent.ModifyBind(detail.name),
        source,
        detail,
        userCouponDetail
    )

    /**
     * Reached for CG_None. The title is the item's own name and the tips content is the shared
     * Normal value.
     */
    data class Normal(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                      override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.Normal,
        TextColor.CouponName,
        detail.name,
        detail.des,
        TipsContent.Normal,
        source,
        detail,
        userCouponDetail
    )

    /**
     * The title comes from a resource, and a new TipsContent.RelBan instance is created for each
     * coupon.
     */
    data class RelBan(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                      override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.RelBan,
        TextColor.CouponName,
        UiUtil.getString2(R.string.relieve_ban_card),
        detail.des,
        TipsContent.RelBan(),
        source,
        detail,
        userCouponDetail
    )

    /**
     * The title formats the parsed xid into the group coupon resource string, the same way Id does
     * for its own format.
     */
    data class GroupPretty(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                           override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.GroupPretty,
        TextColor.CouponName,
        String.format(UiUtil.getString2(R.string.group_coupon_format), userCouponDetail.xid),
        detail.des,
        TipsContent.GroupPretty(),
        source,
        detail,
        userCouponDetail
    )

    /**
     * The count of lottery draws from the parsed JSON fills both the formatted title and the tips
     * content.
     */
    data class CountLottery(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                            override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.CountLottery,
        TextColor.CouponName,
        UiUtil.getFormattedString(R.string.coupon_num_lottery, userCouponDetail.lotteryTimes),
        detail.des,
        TipsContent.CountLottery(userCouponDetail.lotteryTimes),
        source,
        detail,
        userCouponDetail
    )

    /**
     * The title is the item's name. The tips content pairs that name with the score from the
     * parsed JSON.
     */
    data class Exp(override val source: CouponUserCoupon, override var detail: CouponItemDetail,
                   override val userCouponDetail: CouponDetailV2) : Coupon(
        IconData.Exp,
        TextColor.CouponName,
        detail.name,
        detail.des,
        TipsContent.Exp(detail.name, userCouponDetail.score),
        source,
        detail,
        userCouponDetail
    )
}
