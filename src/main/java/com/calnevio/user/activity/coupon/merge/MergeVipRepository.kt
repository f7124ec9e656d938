/*
 * Builds protobuf queries for coupon lists and VIP-to-SVIP upgrades, and runs each through
 * requestApi from BaseRepository to get an ApiResponse. The two list calls go to the coupon
 * client. Both upgrade calls go to the moment client's upgradeVipToSvip and differ only in which
 * query fields they set.
 */
package com.calnevio.user.activity.coupon.merge

import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbPayment.CouponGenre
import com.dorlarix.im.PbSignIn.MomentCouponJoinType
import com.dorlarix.im.PbSignIn.MomentVipToSvipQuery
import com.dorlarix.im.PbSignIn.MomentVipToSvipQueryResponse

class MergeVipRepository : BaseRepository() {

    suspend fun obtainMergeVipCoupon(): ApiResponse<PbPayment.MerageVipCouponListQueryResponse> {
        return requestApi {
            val query =
                PbPayment.MerageVipCouponListQuery.newBuilder().build().toRequestBody()

            return@requestApi CouponRetrofitClient.apiMain().listMergeVipCoupons(query)
        }
    }

    suspend fun rebateList(rebatePay: Boolean): ApiResponse<PbPayment.CouponsDiscountListQueryResponse> {
        return requestApi {
            val query =
                PbPayment.CouponsDiscountListQuery.newBuilder()
                    .setGenre(if (rebatePay) CouponGenre.CG_Score else CouponGenre.CG_None).build()
                    .toRequestBody()

            return@requestApi CouponRetrofitClient.apiMain().listDiscountCoupons(query)
        }
    }

    // 返利折扣券
    suspend fun mergeRebateCoupon(
        value: Int,
        rebatePay: Boolean,
        splitCoupons: List<Long>?
    ): ApiResponse<MomentVipToSvipQueryResponse> {
        return requestApi {
            val builder = MomentVipToSvipQuery.newBuilder().apply {
                // Example: rebatePay true with ids [5] gives SplitScore, true with null or empty
                // ids gives Score, and false gives Discount even when ids are given.
                type =
                    if (rebatePay) {
                        if (splitCoupons?.isNotEmpty() == true) MomentCouponJoinType.SplitScore
                        else MomentCouponJoinType.Score
                    } else MomentCouponJoinType.Discount
                // Only one of score or discount is set.
                if (rebatePay) score = value
                else discount = value
            }
            // A null or empty list adds no ids, and with rebatePay false any ids are still sent
            // alongside Discount.
            if (splitCoupons?.isNotEmpty() == true) builder.addAllIds(splitCoupons)
            return@requestApi MomentRetrofitClient.apiMain().upgradeVipToSvip(builder.build().toRequestBody())
        }
    }

    // 会员合并券
    suspend fun mergeVipCoupon(selectedCoupons: List<Long>): ApiResponse<MomentVipToSvipQueryResponse> {
        return requestApi {
            // No type or value is set here, so the query carries only the selected ids.
            val builder = MomentVipToSvipQuery.newBuilder()
            builder.addAllIds(selectedCoupons)
            return@requestApi MomentRetrofitClient.apiMain()
                .upgradeVipToSvip(builder.build().toRequestBody())
        }
    }
}
