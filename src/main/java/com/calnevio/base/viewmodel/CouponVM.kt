/*
 * Pages through the user's coupons that can pay for an item and posts each one, with its coupon
 * details, to ldPayCoupon. The last coupon of each page is kept as the cursor for the next
 * request, and a refresh clears it. Details are cached by cid, so only cids not seen before are
 * fetched, in one batch, before the list is posted. Any failure or exception goes to errorLiveData
 * instead.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.repository.CouponRepository
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbPayment

/**
 * 描述：用户优惠券相关
 */
class CouponVM : BaseViewModel() {

    val pageSize = 20
    val refreshSize = 20

    /** The most coupons that can be picked to send at once (the value is a guess: no source names it). */
    val maxChoose = 9
    var allFlag = false

    var genre: PbPayment.CouponGenre? = null
    /**
     * Paging cursor: the last coupon of the latest page, or null before the first page or after a
     * refresh.
     */
    private var coupon: PbPayment.CouponUserCoupon? = null

    /**
     * 可用的可以支付的优惠卷
     */
    val ldPayCoupon by lazy { MutableLiveData<Pair<Boolean, List<PayCouponBean>>>() }

    /**
     * Coupon details keyed by cid. The cache is kept across refreshes, so later pages skip cids
     * already known.
     */
    private val mapCoupon by lazy {
        HashMap<String, PbPayment.CouponItemInfo>()
    }

    private val rep by lazy { CouponRepository() }

    /**
     * 该商品可用的优惠卷
     */
    fun obtainPayCouponList(isRefresh: Boolean, isAll: Boolean) {
        // Runs off the main thread, so results are sent with postValue. An exception is reported
        // with code -10000.
        launchOnIoTryCatch({
            if (isRefresh) {
                coupon = null
            }
            if (coupon == null) {
                // The first page starts from a cursor with id 0 and the current server time.
                coupon = PbPayment.CouponUserCoupon.newBuilder()
                    .setId(0)
                    .setEtm(ServerSync.getServerTime())
                    .build()
            }
            val res = rep.obtainPayCoupon(coupon!!, pageSize, isAll, true, genre)
            if (res.success()) {
                val list = ArrayList<PayCouponBean>()
                val couponResponse = res.body as PbPayment.CouponUserCouponListQueryResponse
                // An empty page posts an empty list and leaves the cursor unchanged.
                if (couponResponse.dataCount <= 0) {
                    ldPayCoupon.postValue(Pair(isRefresh, list))
                    return@launchOnIoTryCatch
                }
                val cidList = ArrayList<String>()
                val size = couponResponse.dataCount
                for (i in 0 until size) {
                    val data = couponResponse.dataList[i]
                    // The last item becomes the cursor for the next call.
                    if (i == couponResponse.dataCount - 1) {
                        coupon = data
                    }
                    val couponData = mapCoupon[data.cid]
                    val bean = PayCouponBean()
                    bean.couponUser = data
                    // A cid shared by several coupons on the page is added once for each of them.
                    if (couponData == null) {
                        cidList.add(data.cid)
                    } else {
                        bean.couponData = couponData
                    }
                    list.add(bean)
                }

                // Every detail was already cached, so no second request is made.
                if (cidList.isEmpty()) {
                    ldPayCoupon.postValue(Pair(isRefresh, list))
                    return@launchOnIoTryCatch
                }

                val res2 = rep.obtainCouponData(cidList)
                when {
                    res2.success() -> {
                        val infoResponse = res2.body as PbPayment.CouponItemInfoQueryResponse
                        for (data in infoResponse.dataList) {
                            mapCoupon[data.cid] = data
                        }

                        // Beans still missing details take them from the updated cache. A cid the
                        // server did not return leaves couponData null.
                        for (u in list) {
                            if (u.couponData != null) {
                                continue
                            }
                            val cid = u.couponUser?.cid ?: ""
                            u.couponData = mapCoupon[cid]
                        }
                        ldPayCoupon.postValue(Pair(isRefresh, list))
                    }
                    else -> {
                        // Only the error is posted here. The cursor stays on this page's last
                        // coupon.
                        errorLiveData.postValue(ViewError(res2.code, res2.error.toString()))
                    }
                }
            } else {
                errorLiveData.postValue(ViewError(res.code, res.error.toString()))
            }
        }, { e ->
            errorLiveData.postValue(ViewError(-10000, e.message.toString()))
        })
    }
}
