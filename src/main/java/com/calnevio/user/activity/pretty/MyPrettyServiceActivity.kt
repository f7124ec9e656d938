/*
 * Shows the signed-in user's vanity-id status and offers ways to open, renew or exchange it, or to
 * buy a service card for it. initView loads the avatar and name, then calls refreshPrettyInfo,
 * which reads the expiry from SpUserHelper and redraws the id badge, the expiry text and the
 * button labels through updatePrettyViews. The card purchase runs from btnBuyCard through payCard
 * into cardListener, whose callbacks carry one order from creation to prepay to the channel
 * payment, sharing the cardPayment field. A "pretty_suc_finish" bus event closes the screen, and
 * onDestroy unregisters from the bus.
 */
package com.calnevio.user.activity.pretty

import androidx.core.util.Consumer
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.calnevio.base.bean.serialize.BuyPrettyServiceCardConfig
import com.calnevio.base.bean.serialize.ExchangeVipBean
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.pay.PaymentAliV235
import com.calnevio.base.pay.PaymentBalanceV235
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.pay.PaymentWeChatV235
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.ext.singleClick
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityMyPrettyBinding
import com.calnevio.user.dialog.BuyPrettyServiceCouponDialog
import com.calnevio.user.vm.PrettyNumVM
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.im.PbPay
import java.util.Calendar
import java.util.Date

/**
 * 我的靓号
 */
@Route(path = "/user/MyPrettyActivity")
class MyPrettyServiceActivity : BaseMvvmActivity<ActivityMyPrettyBinding>(), BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var vm: PrettyNumVM
    /**
     * Kept so onDestroy can call resetState on the last dialog shown and drop the reference.
     */
    private var buyServiceDialog: BuyServiceListDialog? = null
    /**
     * Set only by refreshPrettyInfo, and read by updatePrettyViews, so it must be assigned before
     * that call.
     */
    private var hasPrettyService = false
    /**
     * Holds the payment object of the latest card purchase; cardListener continues the order on
     * it, and each pay click replaces it.
     */
    private var cardPayment: PaymentV235? = null

    override fun initObservers() {
        super.initObservers()
        // Any view-model error first closes the loading dialog and then shows the error.
        vm.errorLiveData.observe(this, Observer {
            dismissLoadingDialog()
            showViewError(it)
        })
    }

    override fun createBinding() = ActivityMyPrettyBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)

        binding.tvBatId.apply {
            // Positions 0 and 1 open the vanity-number square in BUY mode unless skip is true;
            // other positions do nothing.
            setOnViewClickListener { pos, skip, _ ->
                when (pos) {
                    0, 1 -> {
                        if (skip) {
                            return@setOnViewClickListener
                        }
                        ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.BUY)
                    }
                }
            }
        }

        binding.btnOpenPrettyTag.forbidAccessibility()
        binding.btnOpenPrettyTag.singleClick(2000L) {
            // A new service dialog (type 0) is built on each click; its listener refreshes the
            // status only when the purchase reports true.
            buyServiceDialog = BuyServiceListDialog.newBuilder(this)
                .setServiceType(0)
                .setBuyListener {
                    if (it) {
                        refreshPrettyInfo()
                    }
                }
                .build()
            buyServiceDialog?.show()
        }

        binding.btnExchangePretty.forbidAccessibility()
        binding.btnExchangePretty.singleClick {
            ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.BUY)
        }

        // A vanity-id service card (the nx_coupon of the exchange config) through its purchase
        // dialog, paid as the group-cap card is.
        binding.btnBuyCard.forbidAccessibility()
        binding.btnBuyCard.singleClick {
            // Only the first card in listPrettySerCardConfig is offered; a null or empty list
            // means the click does nothing, and a failed config fetch shows the error.
            ServiceConfigProxy.obtainServiceConfig<ExchangeVipBean>(success = Consumer { config ->
                config.listPrettySerCardConfig?.firstOrNull()?.let { card ->
                    BuyPrettyServiceCouponDialog(this, card) { coupon, item -> payCard(coupon, item) }.show()
                }
            }, fail = Consumer { showViewError(it) })
        }
    }

    private fun payCard(coupon: PayCouponBean?, card: BuyPrettyServiceCardConfig) {
        // The rate defaults to 1 without a coupon, e.g. cost 3000 gives 3000 * 1 / 100 = 30.00,
        // while discountRate 0.8 gives 24.00.
        val price = SimpleUtils.formatFloatTwoDecimals(card.cost * (coupon?.discountRate ?: 1f) / 100)
        PaymentDialog(this, price, payClick = Consumer { pair ->
            val coupons = listOfNotNull(coupon?.couponUser)
            cardPayment?.attachActivity(this)
            // WeChat and Alipay map to their own payment classes; any other channel pays from
            // balance with PT_COIN.
            val (payment, terms) = when (pair.first) {
                PayChannel.WeChat -> PaymentWeChatV235(this, cardListener) to PbPay.PaymentTerms.PT_WX
                PayChannel.ALi -> PaymentAliV235(this, cardListener) to PbPay.PaymentTerms.PT_Ali
                else -> PaymentBalanceV235(this, cardListener) to PbPay.PaymentTerms.PT_COIN
            }
            cardPayment = payment
            // The order is created for the card's pid with a quantity of 1.
            payment.payGenerateOid(card.pid, coupons, terms, 1)
        }, hasAli = true, hasBalance = true, hasWx = true, hasGoogle = false).show()
    }

    private val cardListener = object : PaymentV235.PaymentListener {
        override fun onPayResult(response: PbPay.UnifiedpayQueryResponse, payWay: PbPay.PaymentTerms, customData: Any?) {
            // Step two: the new order id goes to payPrepay on the same payment object, keeping
            // payWay and customData.
            cardPayment?.payPrepay(response.oid, payWay, customData)
        }

        override fun onPrepayResult(response: PbPay.UnifiedOrderPrepayQueryResponse, payWay: PbPay.PaymentTerms, customData: Any?) {
            when (payWay) {
                // Balance payment needs no third-party step, so success is reported at once with a
                // null check response.
                PbPay.PaymentTerms.PT_COIN -> onCheckResult(null, payWay, customData)
                // WeChat and Alipay take the oid and prepay or signed data from their matching
                // part of the prepay response.
                PbPay.PaymentTerms.PT_WX -> cardPayment?.payByWeChat(response.wechat.oid, response.wechat.prepay, customData)
                PbPay.PaymentTerms.PT_Ali -> cardPayment?.payByAli(response.ali.oid, response.ali.signed, true, customData)
                else -> {}
            }
        }

        override fun onCheckResult(response: PbPay.UnifiedOrderCheckQueryResponse?, payWay: PbPay.PaymentTerms, customData: Any?) {
            cardPayment?.attachActivity(this@MyPrettyServiceActivity)
            // Shows success and posts "coupon_count_refresh" to the bus for listeners of the
            // coupon count.
            showToast(R.string.buy_success)
            BusProxy.post("coupon_count_refresh")
        }

        override fun onError(error: ViewError) {
            cardPayment?.attachActivity(this@MyPrettyServiceActivity)
            showViewError(error)
        }
    }

    override fun initView() {
        // Logs the page event before any view is filled.
        UMEvent.onPayNxtm()

        val headUrl = SpUserHelper.getAvatar()
        val name = SpUserHelper.nickname
        SimpleUtils.loadAvatar(this, headUrl, name, binding.ivHead)
        binding.tvName.text = SpUserHelper.nickname

        // Draws the status once on entry; the buy dialog's listener calls it again after a
        // successful purchase.
        refreshPrettyInfo()

        // Paired with unregister in onDestroy; onEvent handles this one event.
        BusProxy.register(this, "pretty_suc_finish")
    }

    /**
     * 根据靓号状态更新到期日期与按钮的显示
     */
    private fun updatePrettyViews(expireTimestamp: Long) {
        if (hasPrettyService) {
            val instance = Calendar.getInstance().apply { time = Date(expireTimestamp) }
            val year = instance.get(Calendar.YEAR)
            // Any expiry year at least 99 past 2020 is shown as long-term: 2119 gives 99 and shows
            // pretty_forever with the button disabled, while 2030 gives 10 and shows the formatted
            // date.
            val content = if (year - 2020 >= 99) {
                val longTerm = getString(R.string.pretty_forever)
                binding.btnOpenPrettyTag.text = longTerm
                binding.btnOpenPrettyTag.isEnabled = false
                longTerm
            } else {
                binding.btnOpenPrettyTag.text = getString(R.string.continue_pay_by_pretty)
                getString(R.string.pretty_expire_date_def, TimeUtils.millis2String(expireTimestamp))
            }
            binding.tvPrettyExpireDate.text = content
            binding.btnExchangePretty.text = getString(R.string.change_good_num_now)
        } else {
            binding.btnOpenPrettyTag.text = getString(R.string.click_open_pretty_service)
            binding.btnExchangePretty.text = getString(R.string.exc_pretty_num_obtain_pretty_tag)
        }
        // The notice group and the expiry date always show opposite visibility.
        binding.groupNotHavePrettyNotice.isVisible = !hasPrettyService
        binding.tvPrettyExpireDate.isVisible = hasPrettyService
    }

    /**
     * 刷新uid和靓号状态（是否过期）
     */
    private fun refreshPrettyInfo() {
        val prettyExpireTime = SpUserHelper.prettyExpireTime2
        this.hasPrettyService = SpUserHelper.isPrettyExpireValid(prettyExpireTime)

        // The stored expiry value is turned into milliseconds so the Calendar year and TimeUtils
        // formatting can use it.
        val prettyExpireTimestamp = SpUserHelper.getPrettyExpireTimestamp(prettyExpireTime)
        updatePrettyViews(prettyExpireTimestamp)

        //靓号展示
        binding.tvBatId.apply {
            // The id text comes from batIdx through the bat_id_format string, and is drawn with
            // the vanity and VIP expiry values and the stored color.
            val uid = getString(R.string.bat_id_format, SpUserHelper.batIdx)
            bindData(uid, SpUserHelper.prettyExpireTime2, SpUserHelper.vipExpireTime2,
                showPrettyFlag = true, showVipIcon = true, color = SpUserHelper.colorSetInt2)
        }
    }

    override fun onDestroy() {
        BusProxy.unregister(this)
        buyServiceDialog?.resetState()
        buyServiceDialog = null
        cardPayment?.attachActivity(this)
        super.onDestroy()
    }

    /*-----------------事件回调------------------*/

    override fun onEvent(event: String, data: Any?) {
        // Only "pretty_suc_finish" is handled, and it closes this screen; other events are
        // ignored.
        when (event) {
            "pretty_suc_finish" -> {
                finish()
            }
        }
    }

}
