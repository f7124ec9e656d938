/*
 * Keeps an ordered table of coupon entries keyed by type id and fills in their counts from the
 * server. coupons is a list of the same CouponItem objects as the map's values. Setting amount
 * through couponMap therefore also changes what coupons shows, without rebuilding the list.
 * getCouponCount queries the counts through the repository, copies each field into its entry, then
 * posts the whole response on couponNumLiveData. A failed response goes to sendError instead.
 */
package com.calnevio.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.CouponViewModel
import com.calnevio.user.activity.shop.CouponItem
import com.calnevio.user.repository.BatShopRepository
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbPayment

class BatShopViewModel : CouponViewModel() {

    private val repository = BatShopRepository()

    /**
     * Resolved once when the view model is created; it is used only as the label of entry 110000.
     */
    private val mergeCouponText = UiUtil.instance.getString2(R.string.merge_coupon)
    /**
     * Each key repeats the first CouponItem argument. Entries appear in the order written, not in
     * numeric order: for example 3 and 7 come before 2, and coupons follows the same order.
     */
    private val couponMap: LinkedHashMap<Int, CouponItem> = linkedMapOf(
        0 to CouponItem(0, 0, true, ""),
        1 to CouponItem(1, 0, true, ""),
        3 to CouponItem(3, 0, true, ""),
        7 to CouponItem(7, 0, false, ""),
        2 to CouponItem(2, 0, true, ""),
        8 to CouponItem(8, 0, true, ""),
        6 to CouponItem(6, 0, true, ""),
        4 to CouponItem(4, 0, true, ""),
        5 to CouponItem(5, 0, true, ""),
        9 to CouponItem(9, 0, true, ""),
        10 to (CouponItem(10, 0, true, "")),
        11 to (CouponItem(11, 0, true, "")),//曝光卡
        12 to (CouponItem(12, 0, true, "")),//用户推荐卡
        13 to (CouponItem(13, 0, true, "")),//成员推荐卡
        14 to (CouponItem(14, 0, true, "")),//NX服务卡
        15 to (CouponItem(15, 0, true, "")),//群容量提升卡
        16 to (CouponItem(16, 0, true, "")),//等级变更卡
        //合并
        110000 to (CouponItem(
            110000,
            0,
            false,
            mergeCouponText
        )),//合并

        1000 to CouponItem(1000, 0, false, ""),
        1001 to CouponItem(1001, 0, false, ""),
        1002 to CouponItem(1002, 0, false, ""),
    )

    /**
     * Built once at construction, so keys added to the map later would not appear here, while
     * amount changes on the existing items do.
     */
    val coupons = couponMap.values.toList()

    /**
     * Only this class can post values; outside code sees it as read-only LiveData.
     */
    private val _couponNumLiveData = MutableLiveData<PbPayment.UserCouponNumQueryResponse>()
    val couponNumLiveData: LiveData<PbPayment.UserCouponNumQueryResponse> =
        _couponNumLiveData

    fun getCouponCount() {
        launchOnIoTryCatchWithDefaults(
            block = {
                val response = repository.getCouponCount()
                if (response.success()) {
                    // A successful response is expected to carry a body; a null body throws inside
                    // the block and reaches the error handler.
                    val body = response.body!!
                    couponMap[0]?.amount = body.discount
                    couponMap[1]?.amount = body.vipCdkey//VIP兑换码
                    couponMap[3]?.amount = body.score//积分
                    // Entries 7, 1000 and 1001 are reset to zero rather than read from the body.
                    // 110000 and 1002 are not touched and keep their earlier amounts.
                    couponMap[7]?.amount = 0
                    couponMap[2]?.amount = body.nx
                    couponMap[8]?.amount = body.groupCdkey//群等级兑换码
                    couponMap[6]?.amount = body.undisable
                    couponMap[4]?.amount = body.recover
                    couponMap[5]?.amount = body.modify
                    couponMap[9]?.amount = body.uniNameNums
                    couponMap[10]?.amount =
                        body.unbindingCard//unbindingCard 解绑卡
                    couponMap[11]?.amount = body.exposureCard//曝光卡
                    couponMap[12]?.amount =
                        body.userRecommendCard//userRecommendCard 用户推荐卡
                    couponMap[13]?.amount =
                        body.groupRecommendCard//groupRecommendCard 成员推荐卡
                    couponMap[14]?.amount = body.nxServiceCard//nxServiceCard
                    couponMap[15]?.amount = body.groupCapCard//groupCapCard 群容量提升卡
                    couponMap[16]?.amount = body.gradeCard
                    couponMap[1000]?.amount = 0
                    couponMap[1001]?.amount = 0
                    // Amounts are set before this post, so an observer reacting to it reads the
                    // updated values from coupons.
                    _couponNumLiveData.postValue(body)
                } else sendError(response.code, response.error)
            },
            error = { e -> postThrowable(e) }
        )
    }

}
