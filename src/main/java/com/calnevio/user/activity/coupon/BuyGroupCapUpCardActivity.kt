/*
 * Shows a list of group cap-up cards loaded from a service config and lets the user buy one.
 * initObservers starts loading cards into the adapter that initData attaches to the card list.
 * Clicking a card opens a card dialog, and the coupon and card config it returns feed a payment
 * dialog. The chosen channel creates a WeChat, Alipay or balance payment object, kept in payment,
 * which asks for an order id. paymentListener then drives each later step through that same stored
 * object and ends with a toast and refresh events.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.BuyGroupCapUpCardConfig
import com.calnevio.base.bean.serialize.ExchangeVipBean
import com.calnevio.base.pay.PaymentAliV235
import com.calnevio.base.pay.PaymentBalanceV235
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.pay.PaymentWeChatV235
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.BuyGroupCapUpAdapter
import com.calnevio.user.databinding.ActivityBuyGroupCapUpCardBinding
import com.calnevio.user.dialog.BuyGroupCapUpCardDialog
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment

@Route(path = "/user/BuyGroupCapUpCardActivity")
class BuyGroupCapUpCardActivity : BaseMvvmActivity<ActivityBuyGroupCapUpCardBinding>() {

    /**
     * One lazy adapter is filled by getConfig and bound to the list by initData, so both share the
     * same instance.
     */
    private val adapter by lazy { BuyGroupCapUpAdapter() }
    // When set, the payment dialog offers neither coupons nor membership
    private val hideDiscountOptions = true
    /**
     * Replaced on every channel pick; the listener callbacks always act on the most recent payment
     * object.
     */
    private var payment: PaymentV235? = null

    override fun createBinding(): ActivityBuyGroupCapUpCardBinding {
        return ActivityBuyGroupCapUpCardBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        super.initObservers()
        getConfig()
    }

    // Loads the card list from the service config, retrying up to remainType times
    private fun getConfig(remainType: Int = 3) {
        // This guard stops the recursion: with the default of 3, three successive null card lists
        // end in a data-error toast and no further request.
        if (remainType <= 0) {
            showToast(R.string.data_error)
            return
        }
        // A successful response with a non-null card list replaces the adapter's contents in one
        // setList call.
        ServiceConfigProxy.obtainServiceConfig<ExchangeVipBean>(fail = Consumer<ViewError> { error ->
            showError(error)
        }, success = Consumer<ExchangeVipBean> { exchangeVipBean: ExchangeVipBean ->
            exchangeVipBean.listGroupCapCardConfig?.let { adapter.setList(it) }
                ?: kotlin.run {
                    // A null card list clears the cached second value for ExchangeVipBean,
                    // then retries with one fewer try left. An error callback shows the error and
                    // does not retry.
                    ServiceConfigProxy.configFileMap[ExchangeVipBean::class.java]?.let {
                        // Clearing this cached entry before the retry makes the next request fetch
                        // again rather than reuse the value that had no card list.
                        it.second = null
                    }
                    getConfig(remainType - 1)
                }
        })
    }

    override fun initData() {
        binding.cardList.adapter = adapter
    }

    override fun onDestroy() {
        payment?.attachActivity(this)
        super.onDestroy()
    }

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)
        adapter.clickListener = {
            BuyGroupCapUpCardDialog(this, it) { dialog, coupon, uit ->
                showPaymentDialog(coupon, uit)
            }.show()
        }
    }

    private fun showPaymentDialog(coupon: PayCouponBean?, uit: BuyGroupCapUpCardConfig) {
        // The card cost is scaled by the coupon's discount rate, or by 1 when there is no coupon.
        val i = uit.cost * (coupon?.discountRate ?: 1f)
        // The scaled cost is divided by 100 and shown with two decimals: a cost of 1990 with a
        // rate of 0.8 gives 1592, shown as 15.92.
        val priceInCent = SimpleUtils.formatFloatTwoDecimals(i / 100)
        PaymentDialog(this, priceInCent, payClick = Consumer<Pair<PayChannel, String>> { pair ->
            val couponUserList = if (coupon?.couponUser != null) listOf(coupon.couponUser!!) else listOf()
            payment?.attachActivity(this)
            // Each branch stores its new payment object before calling payGenerateOid, because the
            // listener callbacks reach it through payment. Any other channel does nothing.
            when (pair.first) {
                PayChannel.WeChat -> {
                    PaymentWeChatV235(this, paymentListener).apply {
                        payment = this
                        payGenerateOid(uit.pid, couponUserList, PbPay.PaymentTerms.PT_WX, 1)
                    }
                }
                PayChannel.ALi -> {
                    PaymentAliV235(this, paymentListener).apply {
                        payment = this
                        payGenerateOid(uit.pid, couponUserList, PbPay.PaymentTerms.PT_Ali, 1)
                    }
                }
                PayChannel.Balance -> {
                    PaymentBalanceV235(this, paymentListener).apply {
                        payment = this
                        payGenerateOid(uit.pid, couponUserList, PbPay.PaymentTerms.PT_COIN, 1)
                    }
                }
                else -> {
                }
            }
        // The old coupon/card/member/group-cap-up switches have no counterpart in this dialog; the
        // three channels handled above are offered.
        }, hasAli = true,
            hasBalance = true,
            hasWx = true,
            hasGoogle = false).show()
    }

    /**
     * Defined as a property, so it already exists when the payment objects are built in
     * showPaymentDialog.
     */
    private val paymentListener = object : PaymentV235.PaymentListener {

        override fun onPrepayResult(response: PbPay.UnifiedOrderPrepayQueryResponse, payOption: PbPay.PaymentTerms, extras: Any?) {
            // A balance payment is done at this step. WeChat and Alipay pass the order id and
            // prepay or signed data on to the matching pay call.
            when (payOption) {
                PbPay.PaymentTerms.PT_COIN -> {
                    notifyStatusChanged(response.user)
                }
                PbPay.PaymentTerms.PT_WX -> {
                    payment?.payByWeChat(response.wechat.oid, response.wechat.prepay, extras)
                }
                PbPay.PaymentTerms.PT_Ali -> {
                    payment?.payByAli(response.ali.oid, response.ali.signed, true, extras)

                }
                else -> {
                }
            }
        }

        // Shared end point for balance payments and for check results. The userInfo argument is
        // not read here.
        private fun notifyStatusChanged(userInfo: PbPayment.PayUserInfo?) {
            dismissLoadingDialog()
            payment?.attachActivity(this@BuyGroupCapUpCardActivity)
            showToast(R.string.buy_success)
            // Posts two bus events so that coupon-related screens can refresh after the purchase.
            BusProxy.post("coupon_count_refresh")

            BusProxy.post("bus_coupon_change")
        }

        override fun onPayResult(payOidResult: PbPay.UnifiedpayQueryResponse, payOption: PbPay.PaymentTerms, extras: Any?) {
            // Second step of the flow: the order id from payGenerateOid is sent to payPrepay, and
            // its answer comes back in onPrepayResult.
            payment?.payPrepay(payOidResult.oid, payOption, extras)
        }

        override fun onCheckResult(userInfo: PbPay.UnifiedOrderCheckQueryResponse?, payOption: PbPay.PaymentTerms, extras: Any?) {
            notifyStatusChanged(userInfo?.user)
        }

        override fun onError(error: ViewError) {
            dismissLoadingDialog()
            payment?.attachActivity(this@BuyGroupCapUpCardActivity)
            showError(error)
        }
    }
}
