/*
 * Keeps a locally cached coin balance and runs the balance payment flows: loading the balance,
 * recharging it, and buying personal or group pretty numbers with it. Each operation runs through
 * launchOnIoTryCatchWithDefaults and goes on only when disposeSimpleResultWithDefaults accepts the
 * repository result. Outcomes are posted to the matching LiveData, and errors go to errorLiveData.
 * The buy methods rely on loadBalance having filled balance first, since they check it locally
 * before any request.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.repository.PayRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbXid

class PayBalanceVM : BaseViewModel() {
    /**
     * Created lazily, so no repository exists until the first request is made.
     */
    private val repository by lazy { PayRepository() }
    private val prettyVM by lazy { PrettyNumVM() }
    /**
     * Set only by loadBalance and lowered by the three buy methods. Its starting value of 0
     * rejects any positive price until the balance has been loaded.
     */
    var balance: Long = 0
    var freezeCoin: Long = 0
    /**
     * Posts the pair (balance, freezeCoin) after each successful loadBalance; the buy methods do
     * not post to it.
     */
    val ldBalance by lazy { MutableLiveData<Pair<Long, Long>>() }

    // 余额支付完靓号
    val ldBalanceBuyPretty by lazy { MutableLiveData<Boolean>() }
    val ldBalanceBuyPrettyCoupon by lazy { MutableLiveData<Boolean>() }
    val ldBalanceBuyGroupPretty by lazy { MutableLiveData<Boolean>() }

    // 余额充值
    val ldBalanceRecharge by lazy { MutableLiveData<Triple<PbPay.PaymentTerms, PbPay.UnifiedpayCoinsQueryResponse, Long>>() }

    // 余额充值
    fun recharge(amount: Int, payChannel: PayChannel) {
        launchOnIoTryCatchWithDefaults({
            // Scales the amount by 100 using Int arithmetic, so 5 becomes 500. Amounts above
            // 21474836 overflow before the value is widened to Long.
            val realAmount = amount * 100
            val paymentTerms = PaymentV235.toPaymentTerms(payChannel)
            repository.balanceRecharge(realAmount).let {
                if (!disposeSimpleResultWithDefaults(it, true)) return@let
                ldBalanceRecharge.postValue(Triple(paymentTerms,
                    it.body as PbPay.UnifiedpayCoinsQueryResponse, realAmount.toLong()))
            }
            }, {
            // Any exception thrown in the block is reported as code -10000, carrying its message.
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    // 余额购买靓号
    fun buyPretty(xid: String, grade: Int, totalPrice: Long, coupon: PbPayment.CouponUserCoupon?) {
        // Rejected locally, with no request sent: a balance of 300 against a price of 500 posts
        // -21001 and returns.
        if (balance < totalPrice) {
            errorLiveData.postValue(ViewError(-21001, ""))
            return
        }
        // The repository takes a list, so an absent coupon becomes an empty list and a present one
        // becomes a single-element list.
        val list = if (coupon == null) emptyList() else listOf(coupon)
        launchOnIoTryCatchWithDefaults({
            repository.balanceBuyPretty(xid, grade, totalPrice, list).let {
                if (!disposeSimpleResultWithDefaults(it, true)) return@let
                // A negative hint is treated as a failure even when the result was accepted, and
                // it reuses the insufficient-balance code -21001.
                if ((it.body as PbXid.XidXchQueryResponse).hint < 0) {
                    errorLiveData.postValue(ViewError(-21001))
                    return@let
                }
                // 重新设置蝙蝠ID
                SpUserHelper.batIdx = xid
                prettyVM.paySuccessSavePrettyData((it.body as PbXid.XidXchQueryResponse).nxtm)
                BusProxy.post("me_refresh_pretty", isSticky = true)
                // Lowers only the local copy, for example from 1000 to 700 for a price of 300;
                // freezeCoin and ldBalance stay unchanged until loadBalance runs again.
                balance -= totalPrice // 本地余额先扣除
                ldBalanceBuyPretty.postValue(true)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    // 使用靓号优惠券
    fun buyPrettyCoupon(xid: String, grade: Int, totalPrice: Long, coupon: PbPayment.CouponUserCoupon?) {
        if (balance < totalPrice) {
            errorLiveData.postValue(ViewError(-21001, ""))
            return
        }
        val list = if (coupon == null) emptyList() else listOf(coupon)
        launchOnIoTryCatchWithDefaults({
            // Unlike buyPretty, this path leaves the stored id unchanged, posts no bus event and
            // does not check the response hint.
            repository.balanceBuyPrettyCoupon(xid, grade, totalPrice, list).let {
                if (!disposeSimpleResultWithDefaults(it, true)) return@let
                balance -= totalPrice // 本地余额先扣除
                ldBalanceBuyPrettyCoupon.postValue(true)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    // 余额购买群靓号
    fun buyGroupPretty(table: GroupInfoTable?, gxid: String, grade: Int, totalPrice: Long, coupon: PbPayment.CouponUserCoupon?, payType: PbTypes.GroupXidPayType) {
        if (balance < totalPrice) {
            errorLiveData.postValue(ViewError(-21001, ""))
            return
        }
        val list = if (coupon == null) emptyList() else listOf(coupon)
        launchOnIoTryCatchWithDefaults({
            // A null table sends group id 0.
            repository.balanceBuyGroupPretty(table?.gid ?: 0L, gxid, grade, totalPrice, list, payType).let {
                if (!disposeSimpleResultWithDefaults(it, true)) return@let
                balance -= totalPrice // 本地余额先扣除
                ldBalanceBuyGroupPretty.postValue(true)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    // 获取余额信息
    fun loadBalance() {
        launchOnIoTryCatchWithDefaults({
            repository.getBalance().let {
                if (!disposeSimpleResultWithDefaults(it, true)) return@let
                // Overwrites any local deductions with the server values.
                balance = (it.body as PbUser.UserCoinInfoQueryResponse).data.coin
                freezeCoin = (it.body as PbUser.UserCoinInfoQueryResponse).data.freezeCoin
                ldBalance.postValue(Pair(balance, freezeCoin))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }
}
