/*
 * Screen for topping up the paid balance: it asks the view model for the balance, shows the total
 * and frozen amounts, and either hosts an embedded recharge fragment or runs a dialog-then-SDK
 * payment flow, chosen by the fixed googleMode flag. In the dialog flow, the confirm button checks
 * protocol consent and a whole-number amount, and the channel picked in the dialog goes to
 * vm.recharge. ldBalanceRecharge then builds a WeChat or Alipay payment object, which requests
 * prepay data. onPrepayResult hands that data to the matching SDK call, and onCheckResult credits
 * Long extras. Both paths end in applyRecharge, which adds to vm.balance locally, broadcasts it
 * and redraws.
 */
package com.calnevio.user.activity.shop

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.pay.PaymentAliV235
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.pay.PaymentWeChatV235
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.frag.GoogleBalanceRechargeFragment
import com.calnevio.user.databinding.ActivityBalanceRechargeBinding
import com.calnevio.user.R
import com.calnevio.user.vm.PayBalanceVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.im.PbPay

/**
 * 付费余额充值
 */
@Route(path = "/user/BalanceRechargeActivity")
class BalanceRechargeActivity : BaseMvvmActivity<ActivityBalanceRechargeBinding>(), PaymentV235.PaymentListener {
    @InjectVm
    private lateinit var vm: PayBalanceVM
    private var payment: PaymentV235? = null

    /**
     * Constant true, so initData shows the fragment container and hides cLayoutNormal, and
     * showPaymentDialog passes this flag and its negation to the dialog.
     */
    private val googleMode = true

    /**
     * Values are in hundredths: a balance of 1234 with 500 frozen shows 17.34 as the headline. The
     * frozen line is hidden when freezeCoin is 0 or less, but its text still lists both parts.
     */
    private fun updateBalanceViews(balance: Long, freezeCoin: Long) {
        binding.tvBalance.text =
            SimpleUtils.roundTo2Decimals((balance + freezeCoin) / 100.0f).toString()
        binding.tvFreeze.visibility = if (freezeCoin > 0) View.VISIBLE else View.GONE
        //冻结金额
        binding.tvFreeze.text = getString(R.string.free_balance_freeze_balance_def,
            SimpleUtils.formatMoney(balance / 100.0),
            SimpleUtils.formatMoney(freezeCoin / 100.0)
        )
    }

    private val googleFragment:GoogleBalanceRechargeFragment by lazy {
        GoogleBalanceRechargeFragment()
    }

    override fun initObservers() {
        vm.loadBalance()
    }

    override fun initListeners() {

        setupTitleBar(binding.titleBar) {
            ArouterUtils.openDefaultSingleConversation()
        }

        binding.tvProtocol.singleClick{
            ArouterUtils.openWebView(HttpConstant.userProtocolUrl)
        }

        binding.btnSurePay.singleClick{
            if (!binding.cbProtocol.isChecked) {
                showToast(R.string.please_sure_user_protocol)
            } else {
                // amount stays 0 unless the parse succeeds, so empty or non-numeric input fails
                // the below-1 check; accepted amounts run from 1 to 50000 whole units.
                var amount = 0
                tryLogOrNull {
                    amount = binding.etRecharge.text.toString().trim().toInt()
                }
                if (amount < 1) {
                    showToast(R.string.please_input_recharge_amount)
                } else if (amount > 50000) {
                    showToast(R.string.single_recharge_order_must_less_than_limit)
                } else {
                    showPaymentDialog(amount) {
                        loadingDialog?.show()
                        // it.first is the PayChannel picked in the dialog; the server reply comes
                        // back through ldBalanceRecharge.
                        vm.recharge(amount, it.first)
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.tvBatIdName.text =
            UiUtil.getFormattedString(R.string.bat_id_name_format, SpUserHelper.batIdx, SpUserHelper.nickname)

        binding.cLayoutNormal.visibility = if (googleMode) View.GONE else View.VISIBLE
        binding.fLayoutGoogle.visibility = if (googleMode) View.VISIBLE else View.GONE

        // The fragment is committed at once, so it is attached before its callback is set; the
        // callback credits whatever amount the fragment reports.
        if (googleMode) {
            supportFragmentManager.beginTransaction().add(R.id.fLayoutGoogle, googleFragment, "fLayoutGoogle").show(googleFragment)
                .commitNowAllowingStateLoss();
            googleFragment.callback = {//Google充值成功，加余额
                applyRecharge(it)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }

        vm.ldBalance.observe(this) {
            updateBalanceViews(it.first, it.second)
        }

        // The triple carries the payment term, an order object with oid, and extras that come back
        // through the listener callbacks. An unknown term leaves payment null, so payPrepay is
        // skipped.
        vm.ldBalanceRecharge.observeInFront {//充值，获取支付返回值
            dismissLoadingDialog()
            payment?.attachActivity(this)
            payment = when (it.first) {
                PbPay.PaymentTerms.PT_WX -> {//微信支付
                    PaymentWeChatV235(this, this)
                }
                PbPay.PaymentTerms.PT_Ali -> {//阿里支付
                    PaymentAliV235(this, this)
                }
                else -> {
                    showToast(R.string.data_error)
                    null
                }
            }
            //获取微信或支付宝支付返回参数后，唤起sdk
            payment?.payPrepay(it.second.oid,it.first, it.third)
        }
    }

    /**
     * Only the local copy of the balance changes here, with no reload from the server, and
     * freezeCoin is redrawn unchanged.
     */
    private fun applyRecharge(amount: Long) {
        vm.balance += amount
        //通知我的界面更新
        BusProxy.post("refresh_balance", vm.balance)
        updateBalanceViews(vm.balance, vm.freezeCoin)
    }

    override fun onDestroy() {
        // The reference is cleared before super.onDestroy, so no payment object stays held by this
        // screen.
        payment?.attachActivity(this)
        payment = null
        super.onDestroy()
    }

    /**
     * 充值，获取微信或支付宝支付返回参数
     */
    override fun onPrepayResult(
        body: PbPay.UnifiedOrderPrepayQueryResponse,
        payWay: PbPay.PaymentTerms,
        extras: Any?
    ) {
        // Each branch reads only the prepay fields of its own channel; any other term does
        // nothing.
        when (payWay) {
            PbPay.PaymentTerms.PT_WX ->//微信支付
                payment?.payByWeChat(body.wechat.oid, body.wechat.prepay,extras)
            PbPay.PaymentTerms.PT_Ali ->//阿里支付
                payment?.payByAli(body.ali.oid, body.ali.signed, customData = extras)
            else -> {}
        }
    }

    /**
     * 唤起sdk支付后，收到后台回调支付结果时触发
     */
    override fun onPayResult(body: PbPay.UnifiedpayQueryResponse, payWay: PbPay.PaymentTerms, extras: Any?) {

    }

    /**
     * 支付成功
     */
    override fun onCheckResult(body: PbPay.UnifiedOrderCheckQueryResponse?, payWay: PbPay.PaymentTerms, extras: Any?) {
        showToast(R.string.pay_success)
        // Only Long extras are credited, so a payment with other extras shows the success toast
        // but leaves the balance unchanged.
        if (extras is Long) {
            applyRecharge(extras)
        }
    }

    private fun showPaymentDialog(amount: Int, function: ((Pair<PayChannel, String>) -> Unit)) {
        // With googleMode true, the boolean arguments come out as false, false, false, true.
        val paymentDialog = PaymentDialog(
            this,
            SimpleUtils.formatFloatTwoDecimals(amount.toFloat()),
            { function(it) },
            !googleMode,
            false,
            !googleMode,googleMode
        )
        paymentDialog.show()
    }

    override fun onError(error: ViewError) {
        showViewError(error)
    }

    override fun createBinding(): ActivityBalanceRechargeBinding {
        return ActivityBalanceRechargeBinding.inflate(layoutInflater)
    }

}
