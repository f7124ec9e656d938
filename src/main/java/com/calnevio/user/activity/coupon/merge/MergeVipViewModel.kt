/*
 * Loads the coupon, ticket and score data a merge screen needs, sends merge requests, and
 * publishes each outcome through LiveData. Each public method starts one job via
 * launchOnIoTryCatch, calls one or two repositories, and posts either a result or an error; the
 * second lambda handles what the first one throws. getRebateCouponList builds Rebate rows whose
 * layout depends on the type code, and mergeSplitDiscount takes a Rebate such as one of those rows
 * and merges it. The VIP path is separate: obtainCanMergeVipCoupon fills mergeCoupons with
 * preselected items, and mergeVipCoupon submits chosen ids and signals mergeSuccess.
 */
package com.calnevio.user.activity.coupon.merge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbSignIn

class MergeVipViewModel : com.calnevio.base.viewmodel.BaseViewModel() {

    private val mergeVipRepository = com.calnevio.user.activity.coupon.merge.MergeVipRepository()

    private val raffleBenefitsRepository = com.calnevio.base.repository.RaffleBenefitsRepository()

    private val couponRepository = com.calnevio.user.activity.coupon.CouponRepository()

    /**
     * Written only with postValue from background jobs; observers read it through the read-only
     * mergeCoupons.
     */
    private val mutableMergeCoupons = MutableLiveData<List<com.dorlarix.basic.bean.serialize.MergeCouponItem>>()

    val mergeCoupons: LiveData<List<com.dorlarix.basic.bean.serialize.MergeCouponItem>>
        get() = mutableMergeCoupons

    private val mutableMergeSuccess = MutableLiveData<Boolean>()
    val mergeSuccess: LiveData<Boolean>
        get() = mutableMergeSuccess

    /**
     * Null is posted on every failure in getRebateCouponList, so observers must treat null as an
     * error; an empty list means the request succeeded with no rows.
     */
    val mergeRebateLiveData: MutableLiveData<MutableList<com.calnevio.base.work.bean.Rebate>?> by lazy {
        MutableLiveData()
    }

    /**
     * Holds the raffle score and is posted only when the score request succeeds, so a failed
     * request leaves the previous value in place.
     */
    val mergeNumLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    /**
     * Receives the same Rebate object passed to mergeSplitDiscount once its merge succeeds, so
     * observers can tell which row was merged.
     */
    val mergeDiscountLiveData: MutableLiveData<com.calnevio.base.work.bean.Rebate> by lazy {
        MutableLiveData()
    }

    /**
     * Builds one list of Rebate rows for the given type and posts it to mergeRebateLiveData, or
     * posts null after sending an error.
     */
    fun getRebateCouponList(type: Int) {
        launchOnIoTryCatch({
            val list = mutableListOf<com.calnevio.base.work.bean.Rebate>()

            // Only 7, 0, 3 and 1002 are handled; any other type matches no branch and posts
            // nothing at all.
            if (type == 7) {
                val lotteryTicketRsp = couponRepository.couponLotteryGet()
                if (!lotteryTicketRsp.success()) {
                    sendError(lotteryTicketRsp.code, lotteryTicketRsp.error)
                    postLiveDataValue(mergeRebateLiveData, null)
                    return@launchOnIoTryCatch
                }
                val expiredLotteryTickets =
                    (lotteryTicketRsp.body!! as PbSignIn.MomentGetLotteryTimesQueryResponse).dataList
                val scoreRsp = raffleBenefitsRepository.getScore()
                // Score stays 0 when the score request fails; the ticket rows are still built and
                // posted, each with num 0.
                var score = 0
                if (scoreRsp.success()) {
                    score = (scoreRsp.body!! as PbBottle.MomentUserScoreQueryResponse).times
                    postLiveDataValue(mergeNumLiveData, score)
                }
                // One row per ticket, all sharing the score in num, each with its own times in
                // mergeNum: score 30 with tickets of 2 and 5 times gives rows (30, 2) and (30, 5).
                for(ticket in expiredLotteryTickets) {
                    list.add(
                        com.calnevio.base.work.bean.Rebate(
                            id = ticket.id,
                            type = type,
                            num = score.toLong(),
                            mergeNum = ticket.times.toLong()
                        )
                    )
                }

                postLiveDataValue(mergeRebateLiveData, list)
            } else if (type == 0
                || type == 3
                || type == 1002
            ) {
                // Types 3 and 1002 call rebateList with isLikee true and type 0 with false; the
                // same response type is then read differently per type.
                val isLikee = type == 1002 || type == 3
                val rsp = mergeVipRepository.rebateList(isLikee)
                if (!rsp.success()) {
                    sendError(rsp.code, rsp.error)
                    postLiveDataValue(mergeRebateLiveData, null)
                    return@launchOnIoTryCatch
                }

                rsp.body!!.let {
                    val response = it as PbPayment.CouponsDiscountListQueryResponse
                    // Four rows pairing a source value with a target: 500 and 200 to 1000, 100 to
                    // 200, 50 to 100, with num from the matching count field and mergeNum from the
                    // matching merge field.
                    if (type == 3) {
                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 500,
                                num = response.s500Count.toLong(),
                                targetCoupon = 1000,
                                mergeNum = response.s1000Num500.toLong()
                            )
                        )

                            list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 200,
                                num = response.s200Count.toLong(),
                                targetCoupon = 1000,
                                mergeNum = response.s1000Num200.toLong()
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 100,
                                num = response.s100Count.toLong(),
                                targetCoupon = 200,
                                mergeNum = response.s200Num.toLong()
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 50,
                                num = response.s50Count.toLong(),
                                targetCoupon = 100,
                                mergeNum = response.s100Num.toLong()
                            )
                        )
                    } else if (type == 1002) {

                        // Five rows from 2000 down to 100, all targeting 50; instead of a mergeNum
                        // each carries the ids list for its value, which mergeSplitDiscount
                        // forwards to mergeRebateCoupon.
                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 2000,
                                num = response.s2000Count.toLong(),
                                targetCoupon = 50,
                                ids = response.s2000List
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 1000,
                                num = response.s1000Count.toLong(),
                                targetCoupon = 50,
                                ids = response.s1000List
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 500,
                                num = response.s500Count.toLong(),
                                targetCoupon = 50,
                                ids = response.s500List
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 200,
                                num = response.s200Count.toLong(),
                                targetCoupon = 50,
                                ids = response.s200List
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                type = type,
                                coupon = 100,
                                num = response.s100Count.toLong(),
                                targetCoupon = 50,
                                ids = response.s100List
                            )
                        )
                    } else {
                        // Rows for values 6 through 9, each targeting the value one below, from 9
                        // to 8 down to 6 to 5; no type argument is passed here, unlike the other
                        // branches.
                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                num =  response.d6Count,
                                coupon = 6,
                                targetCoupon = 5,
                                mergeNum = response.d6Num.toLong()
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                num = response.d7Count.toLong(),
                                coupon = 7,
                                targetCoupon = 6,
                                mergeNum = response.d7Num.toLong()
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                num = response.d8Count.toLong(),
                                coupon = 8,
                                targetCoupon = 7,
                                mergeNum = response.d8Num.toLong()
                            )
                        )

                        list.add(
                            com.calnevio.base.work.bean.Rebate(
                                num = response.d9Count.toLong(),
                                coupon = 9,
                                targetCoupon = 8,
                                mergeNum = response.d9Num.toLong()
                            )
                        )
                    }
                }

                // Posted once after the branches, so the three layouts share a single update.
                postLiveDataValue(mergeRebateLiveData, list)
            }

        }, {
            // An exception anywhere in the block ends here: code -91 is sent and null posted, the
            // same signal observers get for a failed response.
            sendError(-91, toErrorMessage(it))
            postLiveDataValue(mergeRebateLiveData, null)
        })
    }

    /**
     * 合成折扣券
     */
    fun mergeSplitDiscount(rebate: com.calnevio.base.work.bean.Rebate) {
        launchOnIoTryCatch({
            // Type 7 rows are merged by ticket id through the lottery call; every other row goes
            // through mergeRebateCoupon.
            val rsp = if (rebate.type == 7) {
                couponRepository.couponLotteryGet(rebate.id)
            } else {
                // The value sent depends on isExpType: true sends coupon unchanged, false sends
                // ten times it, so a row with coupon 500 sends 5000 when isExpType is false.
                val name =  if (rebate.isExpType()){
                     rebate.coupon
                } else {
                    rebate.coupon * 10
                }
                mergeVipRepository.mergeRebateCoupon(name, rebate.isExpType(), rebate.ids)
            }

            // On success a coupon_count_refresh event goes out on the bus before the rebate is
            // posted, so listeners can reload counts.
            if (rsp.success()) {
                // 刷新卡券列表
                BusProxy.post("coupon_count_refresh")

                postLiveDataValue(mergeDiscountLiveData, rebate)

            }  else {
                sendError(rsp.code, rsp.error)
            }
        }, {
            sendError(-91, toErrorMessage(it))
        })
    }

    /**
     * Counts as success only when the response code is exactly 200; failures go straight to
     * errorLiveData as a ViewError rather than through sendError.
     */
    fun mergeVipCoupon(ids: List<Long>) {
        launchOnIoTryCatch({
            val rsp = mergeVipRepository.mergeVipCoupon(ids)
            if (rsp.code == 200) {
                mutableMergeSuccess.postValue(true)
            } else {
                errorLiveData.postValue(ViewError(rsp.code, rsp.error))
            }
        }, {
            // Exceptions become ViewError -10000 carrying the exception message.
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    fun obtainCanMergeVipCoupon() {
        launchOnIoTryCatch({
            val list = mutableListOf<com.dorlarix.basic.bean.serialize.MergeCouponItem>()
            val rsp = mergeVipRepository.obtainMergeVipCoupon()
            if (rsp.code != 200) {
                errorLiveData.postValue(ViewError(rsp.code, rsp.error))
                return@launchOnIoTryCatch
            }
            // A null body is reported as ViewError -10001 even though the code was 200.
            val response = rsp.body as PbPayment.MerageVipCouponListQueryResponse?
            if (response == null) {
                errorLiveData.postValue(ViewError(-10001))
                return@launchOnIoTryCatch
            }

            // An empty list is posted and no detail request is made.
            if (response.dataList.isEmpty()) {
                // 为空
                mutableMergeCoupons.postValue(emptyList())
                return@launchOnIoTryCatch
            }

            // Card ids are collected in response order so the detail response can be matched back
            // to them by position.
            val c = response.dataList.map {
                it.cid
            }.toMutableList()

            // 获取卡券详情
            val listRsp = couponRepository.couponDetail(c)
            val coupons = listRsp.body as PbPayment.CouponItemInfoQueryResponse?

            var index = 0
            var total = 0
            coupons?.let {
                for (d in response.dataList) {
                    if (index < coupons.dataList.size) {
                        // An item is preselected while the running month total is 12 or less:
                        // months 6, 4 and 3 give totals 6, 10 and 13, so checked is true, true,
                        // false.
                        val t = d.t.toInt()
                        total += t
                        list.add(
                            com.dorlarix.basic.bean.serialize.MergeCouponItem(
                                id = d.id,
                                name = coupons.dataList[index++].detail.name,
                                monthNum = t,
                                checked = total <= 12
                            )
                        )
                    }
                }
            }
            mutableMergeCoupons.postValue(list)
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * Posts the score to mergeNumLiveData only on success and does nothing on failure, the same
     * score step as in the type 7 branch.
     */
    private suspend fun obtainRaffleScore(){
        val result = raffleBenefitsRepository.getScore()
        if (result.success()){
            postLiveDataValue(mergeNumLiveData, (result.body!! as PbBottle.MomentUserScoreQueryResponse).times)
        }
    }
}
