/*
 * Loads one page of coupons for CouponViewModel by querying a list with the cursor coupon
 * lastCoupon. It then fetches details for that page's cids and joins the two lists by cid.
 * Results, or an empty list, go to couponListData paired with isLoadMore. A failure of either
 * request goes to sendError instead.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.bean.serialize.Coupon
import com.calnevio.base.utils.setValueSafely
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.im.PbPayment

internal suspend fun CouponViewModel.obtainCouponOtherList(isLoadMore: Boolean) {
    val list = arrayListOf<Coupon>()
    if (!isLoadMore) {
        // Reset the paging cursor so the query starts from the first page in the current order
        lastCoupon = PbPayment.CouponUserCoupon.newBuilder()
            .setId(if (searchState.desc) Int.MAX_VALUE.toLong() else 0L)
            .setEtm(ServerSync.currentServerTime())
            .setStatus(searchState.status.number)
            .build()
    }
    val response =
        rep.couponList(searchState.status, lastCoupon, searchState.desc, searchState.type.genres())
    if (response.success()) {
        val dataList = response.body!!.dataList
        // An empty page still publishes an empty list, and lastCoupon is left unchanged.
        if (dataList.isNullOrEmpty()) {
            couponListData.setValueSafely(isLoadMore to list)
        } else {
            // The cursor moves to this page's last item before the detail request, so it advances
            // even if that request fails.
            lastCoupon = dataList.last()
            val couponIds = dataList.map {
                it.cid
            }.toList()
            val result = rep.couponDetail(couponIds)
            if (result.success()) {
                val detailList = result.body!!.dataList

                // The list query's order is kept; an entry with no detail of the same cid is
                // dropped, and only the first match is used.
                dataList.forEach {
                    detailList.firstOrNull { one ->
                        one.cid == it.cid
                    }?.let { item ->
                        list += buildStatus(searchState, Coupon.make(it, item.detail))
                    }
                }

                couponListData.setValueSafely(isLoadMore to list)
            } else {
                sendError(result.code, result.error)
            }
        }
    } else {
        sendError(response.code, response.error)
    }
}
