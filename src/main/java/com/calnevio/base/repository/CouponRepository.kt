/*
 * Builds protobuf queries for score and coupon lookups and sends each one through requestApi,
 * which returns the typed ApiResponse. Score data goes through the moment client, and coupon
 * details and user coupon lists go through the bat client. Before it builds its list query,
 * obtainPayCoupon decides which coupon genres to ask for.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle.MomentUserScoreQuery
import com.dorlarix.im.PbBottle.MomentUserScoreQueryResponse
import com.dorlarix.im.PbPayment.CouponGenre
import com.dorlarix.im.PbPayment.CouponItemInfoQuery
import com.dorlarix.im.PbPayment.CouponItemInfoQueryResponse
import com.dorlarix.im.PbPayment.CouponUserCoupon
import com.dorlarix.im.PbPayment.CouponUserCouponListMethods
import com.dorlarix.im.PbPayment.CouponUserCouponListQuery
import com.dorlarix.im.PbPayment.CouponUserCouponListQueryResponse
import com.dorlarix.im.PbPayment.CouponUserCouponStatus
import com.dorlarix.im.PbTypes.SkipCountDesc

class CouponRepository : BaseRepository() {

    /**
     * 获取积分情况
     */
    suspend fun getExpUsedTime(): ApiResponse<MomentUserScoreQueryResponse> {
        val momentUserScoreQuery = MomentUserScoreQuery.newBuilder().build()
        return requestApi { MomentRetrofitClient.instance.getService().getMomentUserScore(momentUserScoreQuery.toRequestBody()) }
    }

    /**
     * 获取优惠券信息
     */
    suspend fun obtainCouponData(cids: List<String>): ApiResponse<CouponItemInfoQueryResponse> {
        // Every id in cids is added in list order, and an empty list gives a query with no ids.
        val couponItemInfoQueryRequest = CouponItemInfoQuery.newBuilder()
            .addAllCids(cids)
            .build()
        return requestApi { BatRetrofitClient.instance.getService().getCouponDetail(couponItemInfoQueryRequest.toRequestBody()) }
    }

    /**
     * 获取可支付商品优惠券
     */
    suspend fun obtainPayCoupon(coupon: CouponUserCoupon, count: Int, isAll: Boolean, isNotGiven: Boolean, couponGenre: CouponGenre?): ApiResponse<CouponUserCouponListQueryResponse> {
        // The request always asks for the first page: skip is fixed at 0, so count alone limits
        // how many coupons come back.
        val skipCountDesc = SkipCountDesc.newBuilder()
            .setSkip(0)
            .setCount(count)
            .setDesc(false)
            .build()
        // An explicit couponGenre takes priority and isAll is then ignored. For example,
        // couponGenre null with isAll true queries four genres, while isAll false queries only
        // CG_None.
        val genreArr = if(couponGenre != null){
            listOf(
                couponGenre
            )
        } else {
            if (isAll)
                listOf(
                    CouponGenre.CG_None,
                    CouponGenre.CG_Vip,
                    CouponGenre.CG_Nx_U,
                    CouponGenre.CG_Score
                )
            else
                listOf(
                    CouponGenre.CG_None
                )
        }
        // Only genre, limit, lst and notgiv change with the arguments, and status and method are
        // the same on every call.
        val couponUserCouponListQuery = CouponUserCouponListQuery.newBuilder()
            .addAllGenre(genreArr)
            .setStatus(CouponUserCouponStatus.CUCS_None)
            .setMethod(CouponUserCouponListMethods.CUCLM_Etm)
            .setLimit(skipCountDesc)
            .setLst(coupon)
            .setNotgiv(isNotGiven)
            .build()
        return requestApi { BatRetrofitClient.instance.getService().listUserCoupons(couponUserCouponListQuery.toRequestBody()) }
    }
}
