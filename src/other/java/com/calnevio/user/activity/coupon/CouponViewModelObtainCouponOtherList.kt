/*
 * Loads one page of coupons for searchState and posts it to ldCouponList, paired with isLoadMore.
 * lastCoupon is the paging cursor: reset on a fresh load, moved to the last item of each non-empty
 * page. Page cids are then resolved to details in a second request, and a failure of either
 * request goes to sendError instead of posting.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.utils.Coupon
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbPayment

internal suspend fun CouponViewModel.obtainCouponOtherList(isLoadMore: Boolean) {
    val list = mutableListOf<CouponStatus<Coupon>>()
    if (!isLoadMore) {
        // Fresh cursor, for example id Int.MAX_VALUE for Used or Expired and 0 for UnUsed, with
        // current server time.
        this.lastCoupon = PbPayment.CouponUserCoupon.newBuilder().setId(if (this.searchState.isUsedFlag()) Int.MAX_VALUE.toLong() else 0L)
            .setEtm(ServerSync.instance.serverTime).setStatus(searchState.getStatus().number).build()
    }
    val couponList = this.repCoupon.couponList(
        this.searchState.getStatus(), this.lastCoupon,
        this.searchState.isUsedFlag(),
        this.searchState.getSearchType().genres
    )
    if (couponList.success()) {
        val couponBodyList = couponList.body!!.dataList
        if (couponBodyList.isNullOrEmpty()) {
            // An empty page still posts, with an empty list.
            ldCouponList.postLiveDataValue(isLoadMore to list)
        } else {
            this.lastCoupon = couponBodyList.last()
            val itemInfo = this.repCoupon.couponDetail(couponBodyList.map {
                it.cid
            })
            if (itemInfo.success()) {
                val body = itemInfo.body!!.dataList
                couponBodyList.forEach {
                    val first = body.find { it1 ->
                        it1.cid == it.cid
                    }
                    // Coupons whose cid has no matching detail are left out of the page.
                    if (null != first) {
                        val create = Coupon.create(it, first.detail)
                        list.add(this.buildCouponStatus(this.searchState, create))
                    }
                }
                ldCouponList.postLiveDataValue(isLoadMore to list)
            } else {
                this.sendError(itemInfo.code, itemInfo.error)
            }
        }
    } else {
        this.sendError(couponList.code, couponList.error)
    }
}
