/*
 * Shows a bottom dialog that lists purchasable plans for one of four kinds of service, chosen by
 * serviceType (0 to 3, per the Builder's comment), and takes the user through paying for the
 * selected plan. The Builder writes serviceType, selectedIndex, orderOrigin and buyListener into
 * one dialog instance before it is shown. initViews then picks the title, layout manager and
 * adapter, and checkInitData loads a JSON config on an IO coroutine and turns it into
 * BuyServiceBean rows. Types 0 and 1 are matched against Google Play products before display; the
 * other types are shown directly. Paying goes through PaymentDialog and pay(), which uses either
 * GooglePayment or a PaymentV235 handler; success updates stored expiry times, posts bus refresh
 * events and resets state.
 */
package com.calnevio.base.view.dialog

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calnevio.base.bean.serialize.BuyServiceBean
import com.calnevio.base.bean.serialize.BuyVipPSerConfig
import com.calnevio.base.bean.serialize.ExchangeVipBean
import com.calnevio.base.bean.serialize.PrettySerConfig
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.databinding.DialogBuyPrettyServiceBinding
import com.calnevio.base.ifeatures.GooglePayListener
import com.calnevio.base.pay.GooglePayment
import com.calnevio.base.pay.PaymentAliV235
import com.calnevio.base.pay.PaymentBalanceV235
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.pay.PaymentWeChatV235
import com.calnevio.base.repository.PayRepository
import com.calnevio.base.repository.ServiceConfigRepository
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.adapter.BuyGradeCardAdapter
import com.calnevio.base.view.adapter.BuyServiceBasicAdapter
import com.calnevio.base.view.adapter.BuyServiceListAdapter
import com.calnevio.base.view.adapter.BuyVipCouponAdapter
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseBottomDialog
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbSys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The mutable fields below are shared by the view setup, the coroutine load, both payment
 * listeners and the bus callback. They are all touched on the main thread, except canPurchase,
 * which is written inside the IO coroutine before the switch to Main.
 */
@SuppressLint("NotifyDataSetChanged")
class BuyServiceListDialog(private val mActivity: BaseActivity<*>) :
    BaseBottomDialog<DialogBuyPrettyServiceBinding>(mActivity), BusProxy.OnBusEvent {

    private val mConfigRep: ServiceConfigRepository by lazy {
        ServiceConfigRepository()
    }
    /**
     * Current non-Google payment handler. pay() replaces it on each non-Google payment, and
     * resetState sets it back to null. payListener checks its runtime subclass to decide how to
     * finish a prepay.
     */
    private var payment: PaymentV235? = null
    /**
     * Must be set through the Builder before the dialog is shown, because initViews chooses the
     * layout and adapter from it only once.
     */
    private var serviceType = 0 //0=靓号服务 1=VIP服务 2=兑换服务 3=等级流量卡

    /**
     * Index of the row to preselect. In showServiceList an out-of-range value leaves every row
     * unchecked, because no index ever equals it.
     */
    private var selectedIndex = 0

    /**
     * Called with false from payListener.onError and with true from handlePayUserInfo. The Google
     * verification path dismisses the dialog without calling it.
     */
    private var buyListener: ((success: Boolean) -> Unit)? = null
    /**
     * Holds the config-loading coroutine so that a repeated load or resetState can cancel it.
     */
    private var checkJob: Job? = null
    private var pendingJob: Job? = null
    private val googlePay: GooglePayment by lazy { GooglePayment() }

    /**
     * This is a constant true. Because of that, the coupon views are hidden and types 0 and 1 go
     * through the Google product query. Dismissing also detaches googlePay, and PaymentDialog
     * offers balance but neither Google nor WeChat.
     */
    private val autoDismiss = true  //是否走google支付流程
    /**
     * Only type 2 can make this true, from the server's UPT_VipCoupon answer. It switches the
     * adapter to multi-select and controls the Ali option for type 2.
     */
    private var canPurchase: Boolean = false  //是否有购买兑换卡的权限
    private var adapter: BuyServiceBasicAdapter? = null
    /**
     * OO_UnBind makes start() load data without showing this dialog. showServiceList then opens
     * PaymentDialog at once for the preselected row.
     */
    private var orderOrigin = PbPayment.OrderOrigin.OO_None

    companion object {
        fun newBuilder(activity: BaseActivity<*>): Builder {
            return Builder(activity)
        }
    }

    /**
     * Sets texts first and layouts second, then creates the adapter. initEvent has to run after
     * the adapter exists because it attaches the selection listeners to it. The bus registration
     * comes before the data load.
     */
    override fun initViews() {
        setCanceledOnTouchOutside(false)
        when (serviceType) {
            0 -> {
                binding.titleText.text = UiUtil.instance.getString2(R.string.bat_pretty_service)
                binding.tvProtocol.text = UiUtil.instance.getString2(R.string.read_pretty_service_protocol)
            }

            1 -> {
                binding.titleText.text = UiUtil.instance.getString2(R.string.bat_vip_service)
                binding.tvProtocol.text = UiUtil.instance.getString2(R.string.read_vip_protocol)
            }

            2 -> {
                binding.titleText.text = UiUtil.instance.getString2(R.string.buy_exchange_vip)
                binding.tvProtocol.text = UiUtil.instance.getString2(R.string.read_vip_protocol)
                binding.contentLayout.setBackgroundResource(R.drawable.bg_corners_top_left_right_12dp_white)
                binding.tvCoupon.setBackgroundResource(R.drawable.bg_corners_gray_strok_30dp)
                binding.payButton.setBackgroundResource(R.drawable.selector_press_corners_blue_30dp)
            }

            3 -> {
                binding.titleText.text = UiUtil.instance.getString2(R.string.buy_grade_card)
                binding.tvProtocol.isInvisible = true
                binding.cbProtocol.isInvisible = true
                // Grade cards hide the agreement checkbox but pre-check it, so the pay button's
                // agreement check always passes for type 3.
                binding.cbProtocol.isChecked = true
                binding.tvHint.isVisible = true
                binding.tvHint.text = context.getString(R.string.grade_card_explain)
            }

            else -> {
                binding.tvProtocol.isInvisible = true
                binding.cbProtocol.isInvisible = true
            }
        }
        binding.tvCoupon.isInvisible = autoDismiss
        binding.ivCoupon.isInvisible = autoDismiss
        // Without a window, no layout manager, adapter, click listeners, bus registration or data
        // load is set up.
        if (window == null) return
        when (serviceType) {
            0 -> {
                binding.priceRecyclerView.layoutManager = LinearLayoutManager(
                    mActivity, RecyclerView.HORIZONTAL, false
                )
                binding.priceRecyclerView.apply {
                    val lp = layoutParams
                    // Type 0 shows plans as a single horizontal strip 120dp tall.
                    lp.height = UiUtil.instance.dpToPx(120f)
                    layoutParams = lp
                }
            }

            2 -> {
                binding.priceRecyclerView.layoutManager = LinearLayoutManager(mActivity)
                binding.priceRecyclerView.apply {
                    val lp = layoutParams
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams = lp
                }
            }

            3 -> {
                binding.priceRecyclerView.layoutManager = GridLayoutManager(
                    mActivity, 2, RecyclerView.VERTICAL, false
                )
                binding.priceRecyclerView.apply {
                    val lp = layoutParams
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = UiUtil.instance.dpToPx(360f)
                    layoutParams = lp
                }
            }

            else -> {
                binding.priceRecyclerView.layoutManager = GridLayoutManager(
                    mActivity, 2,
                    RecyclerView.VERTICAL, false
                )
                binding.priceRecyclerView.apply {
                    val lp = layoutParams
                    lp.height = UiUtil.instance.dpToPx(210f)
                    layoutParams = lp
                }
            }
        }
        // Type 1 and any unknown type share the list adapter with type 0; only the first
        // constructor argument differs.
        adapter = when (serviceType) {
            0 -> BuyServiceListAdapter(0, serviceType)
            2 -> BuyVipCouponAdapter()
            3 -> BuyGradeCardAdapter()
            else -> BuyServiceListAdapter(1, serviceType)
        }
        binding.priceRecyclerView.adapter = adapter
        initEvent()
        // onEvent receives coupon picks under this tag. The dismiss listener set in initEvent
        // unregisters it.
        BusProxy.instance.register(this, "bus_select_coupon")
        checkInitData()
    }

    /**
     * Type 1 and type 0 get their own agreement prompts, and every other type gets the exchange
     * prompt. For type 3 the prompt is never reached because the checkbox is forced on.
     */
    private fun getProtocolSureRes(): Int {
        return if (serviceType == 1) {
            R.string.read_vip_protocol_sure
        } else if (serviceType == 0) {
            R.string.read_pretty_service_protocol_sure
        } else {
            R.string.read_exchange_protocol_sure
        }
    }

    /**
     * Attached to googlePay only in checkInitData for types 0 and 1. Its callbacks drive the
     * loading spinner, toasts and the final state update.
     */
    private val googlePayListener: GooglePayListener by lazy {
        object : GooglePayListener {
            override fun onProductsLoaded(products: List<ProductDetails>, extra: Any?) {
                binding.loading.isVisible = false
                // extra is the config list passed to startProductQuery. Each config row takes the
                // first product whose id, with "_bat" removed, equals its pid ignoring case; for
                // example, productId "p1_bat" matches pid "P1". Rows without a matching product
                // are dropped.
                if (extra is MutableList<*>) {
                    var purchaseProductPresenters = extra as MutableList<BuyServiceBean>
                    val needSetResultList = mutableListOf<BuyServiceBean>()
                    purchaseProductPresenters.forEach {
                        for (product in products) {
                            if (product.productId.replace("_bat", "", false)
                                    .equals(it.pid, true)
                            ) {
                                it.productDetail = product
                                needSetResultList.add(it)
                                break
                            }
                        }
                    }
                    purchaseProductPresenters = needSetResultList
                    val size = purchaseProductPresenters.size
                    // Marks the preselected row, or row 0 if the index is out of range.
                    // showServiceList afterwards reassigns isChecked from selectedIndex alone.
                    if (selectedIndex in 0..<size) {
                        purchaseProductPresenters[selectedIndex].isChecked = true
                    } else if (size > 0) {
                        purchaseProductPresenters[0].isChecked = true
                    }
                    showServiceList(purchaseProductPresenters)
                }
            }

            override fun onPayError(isFirstErrorWrap: Boolean, error: ViewError) {
                // Only errors that are not the first wrap produce a message here.
                if (!isFirstErrorWrap) {
                    SimpleUtils.showViewErrorText(error, 1)
                }
            }

            override fun onPayStart() {
                binding.loading.isVisible = true
            }

            override fun onRetry() {
                binding.loading.isVisible = true
            }

            override fun onQueryCompleted() {}

            /**
             * This callback is treated as unfinished, so it shows the "not finished" toast rather
             * than success.
             */
            override fun onPurchaseFinished() {
                binding.loading.isVisible = false
                UiUtil.instance.showToastRes(R.string.pay_not_finish)
            }

            override fun onPayCancelled() {
                binding.loading.isVisible = false
                UiUtil.instance.showToastRes(R.string.pay_failed)
            }

            /**
             * A server-verified purchase updates the pretty-number or VIP expiry according to
             * serviceType and then closes the dialog.
             */
            override fun onPurchaseVerified(suc: PbPay.GooglePayQueryResponse, purchase: Purchase) {
                binding.loading.isVisible = false
                UiUtil.instance.showToastRes(R.string.pay_success)
                if (serviceType == 0) {
                    updateNxtm(suc.nxtm)
                } else if (serviceType == 1) {
                    updateVipInfo(suc.vip, suc.official)
                }
                dismiss()
            }

            override fun onViewError(error: ViewError) {
                binding.loading.isVisible = false
                SimpleUtils.showViewErrorText(error, 1)
            }

        }
    }

    /**
     * Drives the non-Google order chain. onPayResult passes the order id to payPrepay.
     * onPrepayResult then either opens the Ali or WeChat SDK, or, for balance, finishes at once
     * with the returned user info. onCheckResult finishes with the checked order's user info.
     */
    private val payListener = object : PaymentV235.PaymentListener {
        override fun onPrepayResult(
            queryBody: PbPay.UnifiedOrderPrepayQueryResponse,
            payWay: PbPay.PaymentTerms, extra: Any?
        ) {
            // payWay and the handler's subclass must agree. Any other combination only shows a
            // data_error toast and never calls buyListener.
            if (payWay == PbPay.PaymentTerms.PT_Ali && payment is PaymentAliV235) {
                (payment as PaymentAliV235).payByAli(
                    queryBody.ali.oid, queryBody.ali.signed
                )
            } else if (payWay == PbPay.PaymentTerms.PT_WX && payment is PaymentWeChatV235) {
                (payment as PaymentWeChatV235).payByWeChat(
                    queryBody.wechat.oid,
                    queryBody.wechat.prepay
                )
            } else if (payWay == PbPay.PaymentTerms.PT_COIN && payment is PaymentBalanceV235) {
                handlePayUserInfo(queryBody.user)
            } else {
                UiUtil.instance.showToastRes(R.string.data_error)
            }
        }

        override fun onCheckResult(
            response: PbPay.UnifiedOrderCheckQueryResponse?,
            payWay: PbPay.PaymentTerms, extra: Any?
        ) {
            // A null response still reaches handlePayUserInfo. The expiry update is skipped, but
            // the state is reset and success is still reported to buyListener.
            handlePayUserInfo(response?.user)
        }

        override fun onPayResult(
            queryBody: PbPay.UnifiedpayQueryResponse,
            payWay: PbPay.PaymentTerms, extra: Any?
        ) {
            payment?.payPrepay(queryBody.oid, payWay, extra)
        }

        override fun onError(error: ViewError) {
            buyListener?.invoke(false)
            SimpleUtils.showViewError(error)
        }

    }

    /**
     * A list already held by the adapter is shown again without reloading. Otherwise any earlier
     * load is cancelled before a new one starts.
     */
    private fun checkInitData() {
        if (!adapter?.data.isNullOrEmpty()) {
            showServiceList(adapter?.data)
            return
        }
        checkJob?.cancel()
        checkJob = CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            val response =
                mConfigRep.obtainServiceConfig(listOf(getConfigFileName()))
            // A failed config response ends the coroutine silently, and the list stays empty.
            if (!response.success()) {
                return@runIoThreadTryCatchPrintTrack
            }
            // Takes the config string from the first returned entry. body!! and getData(0) assume
            // the response carries at least one entry.
            val cs = (response.body!! as PbSys.SysConfigQueryResponse).getData(0).cs
            LogUtil.instance.logError(cs)
            val listPresenter = mutableListOf<BuyServiceBean>()
            when (serviceType) {
                0 -> {// 靓号
                    val config: PrettySerConfig = GsonUtils.fromJson(cs, PrettySerConfig::class.java)
                    listPresenter.addAll(config.listConfig)
                }

                1 -> {//VIP服务
                    val config: BuyVipPSerConfig = GsonUtils.fromJson(cs, BuyVipPSerConfig::class.java)
                    listPresenter.addAll(config.listConfig)
                }

                2 -> {//兑换卡
                    val config: ExchangeVipBean =
                        GsonUtils.fromJson(cs, ExchangeVipBean::class.java)
                    listPresenter.addAll(config.listConfig)
                }

                // Grade cards read listGradeCardConfig from the type 2 file. Each entry is rebuilt
                // as a BuyServiceBean, and a null list adds no rows.
                3 -> {
                    //等级流量卡
                    val config: ExchangeVipBean =
                        GsonUtils.fromJson(cs, ExchangeVipBean::class.java)
                    // Grade cards come from the same file as type 2, read from a separate list.
                    // cost becomes price, and days is 0.
                    val tempDataList = config.listGradeCardConfig
                    tempDataList?.let {
                        val tempDataList2 = tempDataList.map { temp ->
                            BuyServiceBean(
                                pid = temp.pid, price = temp.cost, days = 0,
                                grade = temp.grade,
                                cid = temp.cid, desc = temp.desc
                            )
                        }
                        listPresenter.addAll(tempDataList2)
                    }
                }

                else -> {}
            }
            // Every type except 2 resets canPurchase to false. For type 2 it takes the server's ok
            // flag, or false if the response is unsuccessful.
            if (serviceType != 2) {
                canPurchase = false
            } else {
                try {
                    val canPurchaseCoupon = PayRepository().obtainBalanceWhite(
                        PbPayment.UserPurchaseType.UPT_VipCoupon
                    )
                    canPurchase = if (canPurchaseCoupon.successExt()) {
                        (canPurchaseCoupon.body!! as PbPayment.UserCanPurchaseQueryResponse).ok
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    // 查询失败时保持原状态
                }
            }
            // The views are touched from here on, so the rest runs on the main thread.
            withContext(Dispatchers.Main) {
                // Only types 0 and 1 go through the Google product query, and the spinner stays up
                // until onProductsLoaded. Inside this branch serviceType is never 2, so the pids
                // are passed unchanged.
                if (autoDismiss && (serviceType == 1 || serviceType == 0)) {
                    binding.loading.isVisible = true
                    val pids = listPresenter.map {
                        return@map if (serviceType == 2) {
                            "${it.pid}_bat"
                        } else {
                            it.pid
                        }
                    }
                    googlePay.let {
                        it.attach(mActivity, googlePayListener)
                        it.startProductQuery(pids, listPresenter)
                    }
                } else {
                    showServiceList(listPresenter)
                }
            }
        }
    }

    /**
     * Types 2 and 3 share one config file. Type 0 and any unknown type use the pretty-number file.
     */
    private fun getConfigFileName(): String {
        return when (serviceType) {
            1 -> "pm_vip.a.2.1.8.json"
            2, 3 -> "a.vip_cdkey.json"
            else -> "pm_nxtm_ad.json"
        }
    }

    /**
     * Stored expiry only moves forward or stays equal. For example, with 1000 stored, an nxtm of
     * 900 changes nothing, while 1000 or 1200 is saved and a refresh is posted.
     */
    private fun updateNxtm(nxtm: Long) {
        val spUserHelper = SpUserHelper.instance
        if (nxtm >= spUserHelper.prettyExpireTime) {
            spUserHelper.prettyExpireTime = nxtm
            BusProxy.instance.post("me_refresh_pretty", null, true)
        }
    }

    /**
     * Any positive vip value overwrites the stored expiry, even an earlier one. official is saved
     * only when it is positive, and nothing happens at all when vip is 0.
     */
    private fun updateVipInfo(vip: Long, official: Long) {
        if (vip > 0L) {
            val spUserHelper = SpUserHelper.instance
            spUserHelper.vipExpireTime = vip
            if (official > 0L) {
                spUserHelper.official = official
            }
            BusProxy.instance.post("me_refresh_vip", null, true)
        }
    }

    /**
     * Every clickable view uses the same guard: a tap within 800ms of that view's last accepted
     * tap is ignored. For example, a second tap after 500ms does nothing, and one after 900ms goes
     * through. Checkable views bypass the guard.
     */
    private fun initEvent() {
        binding.closeImage.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTime)
                    dismiss()
                }
            }
        }

        // Choosing a row clears that row's coupons. The coupon text and the price on the buy
        // button then follow the newly checked row.
        adapter?.setSelectListener { item ->
            item.listCoupon?.clear()
            bindCouponText(item)
            setBuyButtonText(adapter?.getCheckedItem())
        }

        // Only the coupon adapter reports quantity changes. A new count clears the chosen coupons,
        // since they were picked for the old count.
        if (adapter is BuyVipCouponAdapter) {
            (adapter as BuyVipCouponAdapter).setCountChangeListener {
                it.listCoupon?.clear()
                setBuyButtonText(it)
                bindCouponText(it)
            }
        }

        binding.tvHint.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTime)
                    // tvHint is made visible only for type 3, and only that type opens the grade
                    // card rules page.
                    if (serviceType == 3) {
                        val tempH5Url = "https://www.app-host.example/crules/rangeGradeCardDes.html"
                        ArouterUtils.instance.openWebPage(tempH5Url)
                    }
                }
            }
        }

        binding.payButton.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTime)
                    // With no checked row the tap does nothing. Without the agreement checked, it
                    // shows the type's prompt instead of paying.
                    adapter?.getCheckedItem()?.let { buyService ->
                        if (!binding.cbProtocol.isChecked) {
                            UiUtil.instance.showToastRes(getProtocolSureRes())
                        } else {
                            showPaymentDialog(buyService)
                        }
                    }
                }
            }
        }
        binding.contactServiceText.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTime)
                    ArouterUtils.instance.openDefaultSingleConversation()
                }
            }
        }
        binding.tvCoupon.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTime)
                    val buyService = adapter?.getCheckedItem()
                    if (buyService != null) {
                        // The picker receives the row's quantity, and its result comes back
                        // through onEvent.
                        ArouterUtils.instance.openPayCoupon(buyService.count)
                    }
                }
            }
        }
        binding.tvProtocol.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTime)
                    // Every type except 0 opens the VIP agreement page.
                    when (serviceType) {
                        0 -> {
                            ArouterUtils.instance.openWebPage(
                                HttpConstant.instance.prettyNumberServiceUrl
                            )
                        }

                        1 -> {
                            ArouterUtils.instance.openWebPage(
                                HttpConstant.instance.vipAgreementUrl
                            )
                        }

                        else -> {
                            ArouterUtils.instance.openWebPage(
                                HttpConstant.instance.vipAgreementUrl
                            )
                        }
                    }
                }
            }
        }

        // Dismissing undoes the bus registration from initViews and detaches Google billing,
        // including when a verified purchase closes the dialog.
        setOnDismissListener {
            BusProxy.instance.unregister(this)
            if (autoDismiss) {
                googlePay.detach()
            }
        }
    }

    /**
     * Types 2 and 3 only post a coupon count refresh and ignore info. After every type, the state
     * is reset and buyListener receives true.
     */
    private fun handlePayUserInfo(info: PbPayment.PayUserInfo?) {
        when (serviceType) {
            0 -> {
                if (info != null) {
                    updateNxtm(info.nxtm)
                }
            }

            1 -> {
                if (info != null) {
                    updateVipInfo(info.vip, info.official)
                }
            }

            2, 3 -> BusProxy.instance.post("coupon_count_refresh", null, true)
            else -> {}
        }
        resetState()
        buyListener?.invoke(true)
    }

    private fun pay(presenter: BuyServiceBean, payChannel: PayChannel) {
        // The Google path needs the ProductDetails attached during the product query. A row
        // without one makes the tap do nothing.
        if (payChannel == PayChannel.Google) {
            val productDetails = presenter.productDetail as? ProductDetails
            if (productDetails != null) {
                googlePay.launchPurchaseFlow(productDetails)
            }
        } else {
            payment?.attachActivity(mActivity)
            val payWay: PbPay.PaymentTerms
            // Each non-Google payment gets a fresh handler bound to payListener. Every channel
            // other than Ali and WeChat is paid from the balance.
            payment = when (payChannel) {
                PayChannel.ALi -> {
                    payWay = PbPay.PaymentTerms.PT_Ali
                    PaymentAliV235(mActivity, payListener)
                }

                PayChannel.WeChat -> {
                    payWay = PbPay.PaymentTerms.PT_WX
                    PaymentWeChatV235(mActivity, payListener)
                }

                else -> {
                    payWay = PbPay.PaymentTerms.PT_COIN
                    PaymentBalanceV235(mActivity, payListener)
                }
            }
            // Coupons with no couponUser are skipped instead of sending a null id.
            val discountIds = if(presenter.listCoupon.isNullOrEmpty()){
                emptyList() //传一个空列表
            }else{
                presenter.listCoupon!!.mapNotNull {it.couponUser }
            }
            // The order carries the row's pid, its coupon ids, the channel, the quantity and
            // orderOrigin.
            payment?.payGenerateOid(
                presenter.pid, discountIds, payWay,
                presenter.count, orderOrigin
            )
        }
    }

    /**
     * No coupons shows "not used". For type 2, savings add up price × (1 − discountRate) for each
     * coupon and are divided by 100 before being formatted to two decimals. For example, price
     * 1000 with two coupons at rate 0.8 gives 200 + 200 = 400, shown as 4.00. Other types show the
     * first coupon's name, or the picker prompt.
     */
    private fun bindCouponText(buyService: BuyServiceBean) {
        val discountCoupon = buyService.listCoupon
        binding.tvCoupon.text = when {
            discountCoupon.isNullOrEmpty() -> {
                UiUtil.instance.getString2(R.string.not_use_coupon)
            }

            serviceType == 2 -> {
                var savePrice = 0f
                discountCoupon.forEach {
                    val useCoupon = 1 - it.discountRate
                    val priceSaved = buyService.price * useCoupon
                    savePrice += priceSaved
                }
                SpanUtils().append(
                    UiUtil.instance.getFormattedString(
                        R.string.user_coupon_count_for,
                        discountCoupon.size
                    )
                )
                    .append("·").append(
                        UiUtil.instance.getFormattedString(
                            R.string.save_money_for,
                            SimpleUtils.formatFloatTwoDecimals(
                                (savePrice / 100)
                            )
                        )
                    )
                    .setForegroundColor(UiUtil.instance.getColor(R.color.color_DA2319)).create()
            }

            else -> {
                (discountCoupon.getOrNull(0)?.couponData?.detail?.name)
                    ?: UiUtil.instance.getString2(R.string.please_selcet_coupons)
            }
        }
    }

    private fun showPaymentDialog(buyService: BuyServiceBean) {
        // A zero or negative price, or final price, opens nothing and shows no message.
        if (buyService.price <= 0 || buyService.getFinalPrice() <= 0) {
            return
        }
        // autoDismiss is always true, so this dialog stays open under the payment dialog.
        if (!autoDismiss) {
            dismiss()
        }
        // With autoDismiss true: types 0 and 1 offer Ali and balance; type 2 offers Ali only when
        // canPurchase is true; type 3 offers Ali only.
        PaymentDialog(mActivity,
            buyService.getShowPriceStr(isPrice = true),
            payClick = {
                pay(buyService, it.first)
            }, hasGoogle = !autoDismiss && serviceType != 3,
            hasWx = !autoDismiss && serviceType != 3,
            hasAli = if (serviceType == 2) canPurchase else true,
            hasBalance = autoDismiss && (serviceType != 3 && serviceType != 2),
            orderOrigin = orderOrigin
        ).let {
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
    }

    /**
     * Each display resets every row to quantity 1 and rechecks it from selectedIndex. It also
     * gives each row an empty coupon list, so later calls can clear or add to it without null
     * checks.
     */
    private fun showServiceList(purchaseProductPresenters: MutableList<BuyServiceBean>?) {
        if (purchaseProductPresenters.isNullOrEmpty()) {
            return
        }
        purchaseProductPresenters.forEachIndexed { index, buyService ->
            buyService.isChecked = index == selectedIndex
            buyService.count = 1
            if (buyService.listCoupon == null) {
                buyService.listCoupon = mutableListOf()
            }
        }
        //直接弹出支付方式选择
        if (orderOrigin == PbPayment.OrderOrigin.OO_UnBind) {
            val size = purchaseProductPresenters.size
            if (selectedIndex in 0..<size) {
                showPaymentDialog(purchaseProductPresenters[selectedIndex])
                return
            }
        }
        adapter?.setMultiSelectMode(canPurchase)
        adapter?.setList(purchaseProductPresenters)
        setBuyButtonText(adapter?.getCheckedItem())
        // The pay button is made clickable only once a list is showing.
        binding.payButton.isClickable = true
    }

    /**
     * A list whose first element is a PayCouponBean replaces the checked row's coupons. An empty
     * list or any other content clears coupons on all rows and resets the label.
     */
    override fun onEvent(tag: String, data: Any?) {
        if (data is MutableList<*>) {
            adapter?.getCheckedItem()?.let { buyService ->
                val tempData = (data as MutableList<PayCouponBean>)
                if (tempData.getOrNull(0) is PayCouponBean) {
                    buyService.listCoupon?.clear()
                    buyService.listCoupon?.addAll(tempData)
                    bindCouponText(buyService)
                } else {
                    adapter?.data?.forEach {
                        it.listCoupon?.clear()
                    }
                    adapter?.notifyDataSetChanged()
                    binding.tvCoupon.text = UiUtil.instance.getString2(R.string.not_use_coupon)
                }
                setBuyButtonText(buyService)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setBuyButtonText(buyService: BuyServiceBean?) {
        // A null row leaves the button text unchanged.
        buyService ?: return
        binding.payButton.text =
            "${UiUtil.instance.getString2(R.string.buy_now)} ${buyService.getShowPriceStr(true)}"
    }

    /**
     * Drops the payment handler, cancels pending coroutines and calls initData on every row, so a
     * later purchase starts from fresh rows.
     */
    fun resetState() {
        payment?.attachActivity(mActivity)
        payment = null
        checkJob?.cancel()
        checkJob = null
        pendingJob?.cancel()
        pendingJob = null
        adapter?.data?.forEach {
            it.initData()
        }
    }

    /**
     * OO_UnBind 时直接加载数据并弹出支付方式选择，否则显示本弹窗
     */
    fun start() {
        // In the OO_UnBind case this dialog is never shown by start(); the loaded data leads
        // straight to PaymentDialog.
        if (orderOrigin == PbPayment.OrderOrigin.OO_UnBind) {
            checkInitData()
        } else {
            show()
        }
    }

    override fun createBinding(): DialogBuyPrettyServiceBinding {
        return DialogBuyPrettyServiceBinding.inflate(layoutInflater)
    }

    /**
     * The lazy dialog is created once per Builder. Every setter changes that same instance and
     * build() returns it, so the setters must run before the dialog is shown.
     */
    class Builder(activity: BaseActivity<*>) {
        private val buyDialog by lazy {
            BuyServiceListDialog(activity)
        }

        fun setOrderOrigin(orderOrigin: PbPayment.OrderOrigin): Builder {
            buyDialog.orderOrigin = orderOrigin
            return this
        }

        /**
         * 默认为0
         * 0=靓号服务 1=VIP服务 2=兑换服务 3=等级流量卡
         * */
        fun setServiceType(serviceType: Int): Builder {
            buyDialog.serviceType = serviceType
            return this
        }

        fun build(): BuyServiceListDialog {
            return buyDialog
        }

        /**
         * 设置选中那一条的下标
         * */
        fun setSelectedIndex(defaultPosition: Int): Builder {
            // No range check is done here. showServiceList and the Google callback handle an
            // out-of-range index.
            buyDialog.selectedIndex = defaultPosition
            return this
        }

        /**
         * 支付回调
         * */
        fun setBuyListener(buyListener: (success: Boolean) -> Unit): Builder {
            buyDialog.buyListener = buyListener
            return this
        }
    }

}
