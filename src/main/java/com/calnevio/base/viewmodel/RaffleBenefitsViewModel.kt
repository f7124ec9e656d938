/*
 * Loads the user's score and a list of raffle entries from RaffleBenefitsRepository, then turns
 * each entry into a RaffleBenefits row whose shown times and count depend on the user's VIP type.
 * Work runs through launchOnIoTryCatch, and results reach observers through LiveData via
 * postValue. The four threshold fields are filled from the list response before calculateBenefit
 * reads them, so the list pass must finish before mapping. getRaffle draws for one entry, posts
 * the outcome, saves a returned VIP expiry and broadcasts refresh events.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calnevio.base.repository.RaffleBenefitsRepository
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.luck.RaffleBenefitsItemView.RaffleBenefits
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.postValueOnLive
import com.dorlarix.basic.utils.SpUserHelper

class RaffleBenefitsViewModel : BaseViewModel() {
    /**
     * Per-type thresholds filled in obtainRaffleList. They stay 0 until a list loads, and a type
     * missing from a later response keeps its earlier value.
     */
    private var gVipTimes: Int = 0
    private var pVipTimes: Int = 0
    private var dVipTimes: Int = 0
    private var noVipTimes: Int = 0

    private val rep: RaffleBenefitsRepository by lazy { RaffleBenefitsRepository() }

    private val mutableTimes = MutableLiveData<Int>()
    val times: LiveData<Int> get() = mutableTimes

    private val mutablePrizes = MutableLiveData<List<RaffleBenefits>>()
    val prizes: LiveData<List<RaffleBenefits>> get() = mutablePrizes

    private val mutableDrawn = MutableLiveData<Boolean>()
    val drawn: LiveData<Boolean> get() = mutableDrawn

    /**
     * Maps the status from the stored expiry onto the same codes the entries use as typeValue.
     * GD_VIP and BD_VIP both give 19, and any other status gives -1.
     */
    private fun resolveVipType(): Int  {
        val vipStatus = UiUtil.getVipHonorStatus(SpUserHelper.getVipExpireTime2())
        return when (vipStatus) {
            VipHonorStatus.G_VIP -> 8
            VipHonorStatus.P_VIP -> 9
            VipHonorStatus.D_VIP -> 10
            VipHonorStatus.GD_VIP -> 19
            VipHonorStatus.BD_VIP -> 19
            else -> -1
        }
    }

    // Returns the times to show for an entry of typeValue and userTimes divided by the required times,
    // depending on the user's VIP type
    private fun calculateBenefit(times: Int, typeValue: Int, userTypeValue: Int, userTimes: Int): Pair<Int, Int> {
        if (userTypeValue == -1) {
            // Integer division: a score of 25 against 10 needed gives 2. A times of 0 gives
            // a count of 0.
            return Pair(times , if (times == 0) 0 else userTimes / times)
        }
        // For user type 19, entries of types 8, 9, 10 and 19 show the raw threshold with a count
        // of 0.
        if (userTypeValue == 19) {
            return when (typeValue) {
                8 -> Pair(gVipTimes, 0)
                9 -> Pair(pVipTimes, 0)
                10 -> Pair(dVipTimes, 0)
                19 -> Pair(noVipTimes, 0)
                else -> Pair(times , userTimes / times)
            }
        }
        // Entries of a higher type show the gap above the user's own threshold. With gVipTimes 10,
        // pVipTimes 30 and score 45, a type 9 entry gives Pair(20, 45 / 20 = 2). Type 8 gives
        // count 0.
        if (userTypeValue == 8) {
            return when (typeValue) {
                8 -> Pair(gVipTimes, 0)
                9 -> Pair(pVipTimes - gVipTimes, userTimes / (pVipTimes - gVipTimes))
                10 -> Pair(dVipTimes - gVipTimes, userTimes / (dVipTimes - gVipTimes))
                19 -> Pair(noVipTimes - gVipTimes, userTimes / (noVipTimes - gVipTimes))
                else -> Pair(times , userTimes / times)
            }
        }
        if (userTypeValue == 9) {
            return when (typeValue) {
                8 -> Pair(gVipTimes, 0)
                9 -> Pair(pVipTimes, 0)
                10 -> Pair(dVipTimes - pVipTimes, userTimes / (dVipTimes - pVipTimes))
                19 -> Pair(noVipTimes - pVipTimes, userTimes / (noVipTimes - pVipTimes))
                else -> Pair(times , userTimes / times)
            }
        }
        if (userTypeValue == 10) {
            return when (typeValue) {
                8 -> Pair(gVipTimes, 0)
                9 -> Pair(pVipTimes, 0)
                10 -> Pair(dVipTimes, 0)
                19 -> Pair(noVipTimes - dVipTimes, userTimes / (noVipTimes - dVipTimes))
                else -> Pair(times , userTimes / times)
            }
        }
       // A user type outside the handled codes gets the entry's raw threshold and the plain
       // quotient.
       return Pair(times , userTimes / times)
    }

    fun obtainRaffleList() {
        // Read once before launching, so every entry in this load is computed against the same
        // type.
        val currentVipValue = resolveVipType()
        launchOnIoTryCatch({
            // Stays 0 if the score call fails or returns no body, so every quotient below then
            // comes out 0.
            var dT = 0
            val countResp = rep.getScore()
            // A failed score call posts an error but does not stop the list request.
            if (countResp.code == 200) {
                countResp.body?.let {
                    mutableTimes.postValue(it.times)
                    dT = it.times
                }
            } else {
                errorLiveData.postValue(ViewError(countResp.code, countResp.error))
            }
            val benefitsResp = rep.obtainRaffleList()
            if (benefitsResp.code == 200) {
                benefitsResp.body?.let { res ->
                    res.dataList.forEach {// 类型：8-G会员  9-P会员  10-D会员  19-无指定会员
                        when (it.typeValue) {
                            // Assigned in a full first pass because the mapping below compares
                            // each entry against all four thresholds.
                            8 -> gVipTimes = it.times
                            9 -> pVipTimes = it.times
                            10 -> dVipTimes = it.times
                            19 -> noVipTimes = it.times
                        }
                    }
                    LogUtils.i("==> count $gVipTimes $pVipTimes $dVipTimes $noVipTimes")
                    val prizes = res.dataList.asSequence().map {
                        val pair = calculateBenefit(it.times, it.typeValue, currentVipValue, dT)
                        // Arguments are name, count (second), wid, shown times (first), typeValue,
                        // and true when the entry's own times is nonzero.
                        RaffleBenefits(it.name, pair.second,
                            it.wid, pair.first, it.typeValue, it.times != 0)
                    }.toList()
                    mutablePrizes.postValue(prizes)
                }
            } else {
                errorLiveData.postValue(ViewError(benefitsResp.code, benefitsResp.error))
            }
        }, {
            // An exception from either request is reported with code -10000 and its message.
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    fun getRaffle(wid: Long) {
        launchOnIoTryCatch({
            val prizeResp = rep.getRaffle(wid)
            if (prizeResp.success()) {
                // True is posted before the body is read, so observers see success even when the
                // body is null.
                mutableDrawn.postValueOnLive(true)
                prizeResp.body?.let {
                    // Only a positive value replaces the stored expiry and triggers the VIP
                    // refresh. The coupon refresh is posted on every success.
                    if (it.vip > 0) {// 会员到期时间
                        SpUserHelper.vipExpireTime = it.vip
                        BusProxy.post("me_refresh_vip", null, true)
                    }
                }
                BusProxy.post("coupon_count_refresh", null, true)
            } else {
                // False is posted on a failed response and on an exception, so an observer of
                // drawn gets an outcome either way.
                mutableDrawn.postValueOnLive(false)
                sendError(prizeResp.code, prizeResp.error)
            }
        }, {
            mutableDrawn.postValueOnLive(false)
            postThrowable(it)
        })
    }

}
