/*
 * Shows one ID (batId) with its price and sale state, and lets the user follow it, exchange it for
 * invites, buy it, or buy a coupon for it. initData reads the intent and picks a layout by entry
 * type, then asks the view models for the item, the follow list and invite counts. Results come
 * back through the LiveData observers in observeLiveData, which call the on… handlers. Those
 * handlers move widgets between the sold, for-sale, exchange, search and success layouts. Buying
 * has three routes: balance through PayBalanceVM, WeChat through WeChatPayment, and coupon orders
 * through a PaymentV235 instance whose callbacks land in this activity.
 */
package com.calnevio.user.activity.pretty

import android.view.Gravity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.pay.PaymentAliV235
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.pay.PaymentWeChatV235
import com.calnevio.base.pay.WeChatPayment
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPrettyNumDetailBinding
import com.calnevio.user.vm.PayBalanceVM
import com.calnevio.user.vm.PrettyNumVM
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.PrettyNumSquareItemBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.bean.serialize.PrettyNumInviteAndCostBean
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.pay.Payment
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbXid

/**
 * Registers itself on the bus for coupon selection, and is the PaymentV235 listener for the
 * coupon-order payment route.
 */
@Route(path = "/user/PrettyNumDetailActivity")
class PrettyNumDetailActivity : BaseMvvmActivity<ActivityPrettyNumDetailBinding>(),
    BusProxy.OnBusEvent, PaymentV235.PaymentListener {

    /**
     * Holds the payment object for the current coupon order. The couponOrderLiveData observer
     * replaces it on each order, and onDestroy drops it.
     */
    private var paymentV235: PaymentV235? = null

    /**
     * Comes from xchBean.count and is the number of spare invites an exchange needs.
     */
    private var needInviteCount = 0
    /**
     * inviteCount minus exchangeCost is the spare invite balance that isExchangeConditionMet and
     * onInviteCostLoaded compare with needInviteCount.
     */
    private var inviteCount = 0
    private var exchangeCost = 0
    private var grade = 0
    /**
     * Written only by showSoldOrSaleState. Together with isAttention it decides whether
     * tvAttention is shown.
     */
    private var isSold = false
    private var isAttention = false
    private var attentionCount = 0

    /**
     * The price in hundredths of the shown unit, because every display divides it by 100. initData
     * finishes the screen when it is zero or less, and both payment dialogs ignore a confirm in
     * that case.
     */
    private var cost = 0L
    @InjectVm
    private lateinit var vm: PrettyNumVM
    @InjectVm
    private lateinit var vmBalance: PayBalanceVM


    /**
     * Stays null for the SEARCH and ATTENTION entries. The duration text then falls back to grade
     * 10.
     */
    private var xchBean: PrettyNumConfigBean.Xchs? = null

    private var isExchangeAble = false
    /**
     * Null means no coupon, so both price helpers use a rate of 1.
     */
    private var selectedCoupon: PayCouponBean? = null

    /**
     * 靓号专区入口类型
     */
    private var enterType: PrettyNumEnterType = PrettyNumEnterType.EXCHANGE
    /**
     * The value "-1" marks a missing intent extra. initData finishes on it in the buy/exchange
     * path, and updateAttentionState skips its work.
     */
    private var batId = "-1"
    /**
     * Stays true until a channel is confirmed in showBuyPaymentDialog. After that, each
     * infoLiveData result is handled as the availability check before a WeChat order, not as a
     * price display.
     */
    private var isPriceQuery = true
    /**
     * Created on first use. initData registers this activity on it, and onOrderResponse starts
     * WeChat orders through it.
     */
    private val payment: WeChatPayment by lazy {
        WeChatPayment()
    }
    /**
     * Always true, so each !enabled argument passed to PaymentDialog is false.
     */
    private val enabled = true

    /**
     * Multiplies in Float and truncates toward zero. For example, cost 999 with rate 0.85 gives
     * 849.15, which becomes 849.
     */
    private fun getDiscountedCostFen(): Long {
        return (cost.toFloat() * (selectedCoupon?.discountRate ?: 1f)).toLong()
    }

    /**
     * Gives the same discounted amount as the fen helper, without truncation, for display. For
     * example, cost 12800 with rate 0.8 gives 102.4.
     */
    private fun getCostYuan(): Float {
        return (cost / 100f) * (selectedCoupon?.discountRate ?: 1f)
    }

    private fun onAttentionListLoaded(list: List<String>) {
        dismissLoadingDialog()
        updateAttentionState(list)
    }

    /**
     * Updates the local follow flag and count, then redraws the button. Only an unfollow posts
     * "Rem_atte_pre" with batId so that other bus listeners can react.
     */
    private fun onAttentionChanged(state: Boolean) {
        if (state) {
            isAttention = true
            attentionCount += 1
        } else {
            isAttention = false
            attentionCount -= 1
            BusProxy.post("Rem_atte_pre", batId)
        }
        refreshAttentionButton()
    }

    /**
     * A false result only closes the loading dialog. On success it switches to the "obtained"
     * layout, so tvChangeNow now reads "sure" and its click handler calls refreshMe.
     */
    private fun onExchangeResult(state: Boolean) {
        dismissLoadingDialog()
        if (state) {
            binding.imageView1.setImageResource(R.mipmap.img_text_activok)
            binding.tvNeedInviteCount.setText(R.string.obtained_this_good_num)
            binding.tvNotice.setText(R.string.login_again_show_new_id)
            binding.tvChangeNow.setText(R.string.sure)
            binding.titleBar.setLeftVisible(false)
            // Storing the new ID here makes later dialogs that quote SpUserHelper.batIdx show it
            // as the user's current ID.
            SpUserHelper.batIdx = batId
            showExchangeSucDialog()
        }
    }

    /**
     * Handles the WeChat order. Without a prepay payload and a non-empty oid it shows a toast and
     * stops, so no payment starts.
     */
    private fun onOrderResponse(response: PbXid.PayNewOrderXchXidQueryResponse) {
        dismissLoadingDialog()
        if (response.prepay == null || response.oid.isEmptyOrNull()) {
            showToast(R.string.obtain_pay_order_fail)
            return
        }
        payment.startPayWithOrder(response.prepay, object : Payment.PayResultListener {
            override fun paySuccess(data: Any?) {
                loadingDialog?.show()
                // The check result comes back through ldWeChatOrderStatus into onQueryBuyResult. A
                // failed payment only shows the error.
                vm.queryPaySuccessFact(batId, response)
            }

            override fun payFailed(error: ViewError) {
                showError(error)
            }
        })
    }

    /**
     * A confirmed purchase shows the success view and dialog. Anything else offers a call to
     * customer service.
     */
    private fun onQueryBuyResult(state: Boolean) {
        dismissLoadingDialog()
        if (state) {
            showExchangeSucDialogAndView(batId)
        } else {
            showQueryBuyResultFailDialog()
        }
    }

    private fun onVmError(error: ViewError) {
        dismissLoadingDialog()
        showError(error)
    }

    private fun onBalanceVmError(error: ViewError) {
        dismissLoadingDialog()
        showError(error)
    }

    /**
     * The item counts as sold when it exists and its info id is non-zero. In price-query mode this
     * only draws the sold or for-sale layout. In purchase mode a sold item stops the purchase with
     * a toast; otherwise a WeChat order is requested with the undiscounted cost and the coupon's
     * user id.
     */
    private fun onSquareItemLoaded(item: PrettyNumSquareItemBean?) {
        val isSold = item != null && item.info.id != 0L
        if (isPriceQuery) {
            showSoldOrSaleState(isSold)
        } else {
            if (isSold) {
                UiUtil.showToast(getString(R.string.search_pretty_num_fail_notice))
                return
            }
            loadingDialog?.show()
            vm.getWxPayOrderInfo(batId, grade, cost, selectedCoupon?.couponUser)
        }
    }

    /**
     * For example, invite 12, cost 5 and need 5 leave 7 spare, so the "can obtain" text shows 7.
     * With need 10 the text says 3 more are needed.
     */
    private fun onInviteCostLoaded(bean: PrettyNumInviteAndCostBean) {
        inviteCount = bean.invite
        exchangeCost = bean.cost
        if (inviteCount - exchangeCost >= needInviteCount) {
            binding.tvNotice.text =
                getString(R.string.already_invite_can_obtain, inviteCount - exchangeCost)
        } else {
            binding.tvNotice.text =
                getString(
                    R.string.already_invite_need_invite,
                    inviteCount - exchangeCost,
                    needInviteCount - (inviteCount - exchangeCost)
                )
        }
    }

    /**
     * Hides the button only for a sold ID the user does not follow. The label and colour then
     * follow isAttention.
     */
    private fun refreshAttentionButton() {
        binding.tvAttention.visibility = if (!isAttention && isSold) View.GONE else View.VISIBLE
        binding.tvAttention.text = getString(
            if (isAttention) R.string.attention_cancel else R.string.add_attention
        )
        binding.tvAttention.setTextColor(
            if (isAttention) {
                UiUtil.getAttrColor(this, R.attr.small_title_color)
            } else {
                ContextCompat.getColor(this, R.color.color_007EFA)
            }
        )
    }

    /**
     * Stops at the first entry equal to batId. Otherwise isAttention ends up as the result for the
     * last entry, and an empty list leaves it unchanged.
     */
    private fun updateAttentionState(list: List<String>) {
        if (batId == "-1") {
            return
        }
        for (it in list) {
            isAttention = it == batId
            if (isAttention) {
                break
            }
        }
        refreshAttentionButton()
    }

    /**
     * Runs again whenever the coupon changes, so both buttons show the discounted price from
     * getCostYuan.
     */
    private fun updatePayButtons() {
        val price2Show = SimpleUtils.formatFloatTwoDecimals(getCostYuan())
        binding.tvBuyNow.text = UiUtil.formatString(
            R.string.pay_at_once_def,
            price2Show
        )
        binding.tvBuyCoupon.text = UiUtil.formatString(
            R.string.buy_pretty_coupon_now_def,
            price2Show
        )
    }

    /**
     * Makes the invite count inside the hint 1.5 times larger and bold.
     */
    private fun updateInviteHint() {
        val context = getString(R.string.obtain_num_need_invite_def, needInviteCount)
        // Relies on the formatted text containing the count's digits. The span covers their first
        // match.
        val index = context.indexOf(needInviteCount.toString())
        val spannableString = SpannableString(context)
        spannableString.setSpan(
            RelativeSizeSpan(1.5F),
            index,
            index + needInviteCount.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            index + needInviteCount.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNotice.text = spannableString
    }

    /**
     * The sold branch hides every buy, exchange and coupon control. The for-sale branch shows
     * either the exchange layout or the buy layout, and then refreshes prices, invite statistics
     * and the balance.
     */
    private fun showSoldOrSaleState(sold: Boolean) {
        isSold = sold
        if (sold) {
            binding.textViewPrice.visibility = View.INVISIBLE
            binding.tvPrettyNumTitle2.setText(R.string.pretty_is_sold)
            binding.tvNeedInviteCount.setText(R.string.sorry_pretty_is_sold)
            val color = ContextCompat.getColor(this, R.color.color_C7C7CC)
            binding.tvPrettyNumTitle2.setTextColor(color)
            binding.tvGoodNum.setTextColor(color)
            binding.imageView1.setImageResource(R.mipmap.img_share_lianged)
            binding.imageViewPoint.setImageResource(R.mipmap.img_shareid_pointed)
            binding.tvAttention.visibility = View.VISIBLE
            binding.tvNotice.visibility = View.INVISIBLE
            binding.tvBuyNow.visibility = View.GONE
            binding.tvBuyCoupon.visibility = View.GONE
            binding.cbProtocol.visibility = View.GONE
            binding.tvProtocol.visibility = View.GONE
            binding.tvPermanentUse.visibility = View.GONE
            binding.tvChangeNow.visibility = View.GONE
            binding.groupCoupon.visibility = View.GONE
            binding.tvPrettyServiceNotice.visibility = View.GONE
        } else {
            // In the exchange layout this hint stays in tvNotice only until onInviteCostLoaded
            // replaces it with the invite counts.
            this.updateInviteHint()
            // Exchange needs an exchangeable config and an entry type other than BUY. All other
            // cases get the buy layout with the protocol checkbox.
            if (isExchangeAble && this.enterType != PrettyNumEnterType.BUY) {
                binding.tvChangeNow.visibility = View.VISIBLE
                vm.queryMyInviteStatistics()
            } else {
                binding.tvNeedInviteCount.text = getString(R.string.have_question_to_conn_servicer)
                binding.tvNotice.visibility = View.INVISIBLE
                binding.tvChangeNow.visibility = View.GONE
                binding.tvBuyNow.visibility = View.VISIBLE
                binding.tvBuyCoupon.visibility = View.VISIBLE
                binding.cbProtocol.visibility = View.VISIBLE
                binding.tvProtocol.visibility = View.VISIBLE
                binding.textView3.visibility = View.GONE
                binding.shareView.visibility = View.GONE
                binding.tvPrettyServiceNotice.visibility = View.VISIBLE
                binding.tvPermanentUse.visibility = View.VISIBLE

                // A grade of 10 or less, or no config, uses the "forever" wording. Higher grades
                // use the one-year wording.
                val useDurationStr =
                    getString(
                        if ((xchBean?.grade ?: 10) <= 10) {
                            R.string.forever_str
                        } else {
                            R.string.one_year
                        }
                    )
                val context = getString(R.string.pretty_can_user_foever, useDurationStr)

                val spannableString = SpannableString(context)

                // Takes the last match so that the bold part is the inserted duration, even if the
                // same word appears earlier in the template.
                val index = context.lastIndexOf(useDurationStr)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + useDurationStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvPermanentUse.text = spannableString
            }
            this.updatePayButtons()
            vm.queryMyInviteStatistics()
            vmBalance.loadBalance()
        }
    }


    /**
     * Used for IDs reached by search. It hides pricing and coupon controls, and tvBuyNow is
     * relabelled to contact customer service, which its click handler does for SEARCH.
     */
    private fun showSearchState() {
        binding.textViewPrice.visibility = View.GONE
        binding.tvNotice.visibility = View.GONE
        binding.tvChangeNow.visibility = View.GONE
        binding.groupCoupon.visibility = View.INVISIBLE
        binding.cbProtocol.visibility = View.GONE
        binding.tvProtocol.visibility = View.GONE
        binding.tvBuyCoupon.visibility = View.GONE
        binding.tvPrice.visibility = View.VISIBLE
        binding.tvPermanentUse.visibility = View.VISIBLE
        binding.tvPrice.setText(R.string.this_id_not_open_want_to_buy_con_service)
        binding.tvPermanentUse.setText(R.string.pretty_can_user_foever_)
        binding.tvNeedInviteCount.setText(R.string.have_question_to_conn_servicer)
        binding.tvBuyNow.setText(R.string.contact_service)
    }

    /**
     * Shows the user's current ID next to the target ID. The given block runs only when the right
     * button is pressed.
     */
    private fun showBuyNoticeDialog(block: () -> Unit) {
        TipsDialog
            .builder(this)
            .titleRes(R.string.notice_soft)
            .message(
                UiUtil.formatString(
                    R.string.buy_pretty_notice_def,
                    SpUserHelper.batIdx,
                    batId
                )
            )
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.buy_now) {
                block()
            }
            .build()
            .show()
    }

    /**
     * Confirming calls isAttentionBatId with false. The result returns through
     * ldIsAttentionPrettyNum.
     */
    private fun showCancelAttentionDialog() {
        TipsDialog
            .builder(this)
            .messageRes(R.string.wether_cancel_attention)
            .setCancelable3(true)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.sure) {
                vm.isAttentionBatId(batId, false)
            }
            .build()
            .show()
    }


    /**
     * Coupon purchase. Balance goes to buyPrettyCoupon with the truncated discounted fen. Other
     * channels create a coupon order whose result arrives in the couponOrderLiveData observer.
     */
    private fun showPaymentDialog() {
        PaymentDialog(
            this,
            SimpleUtils.formatFloatTwoDecimals(getCostYuan()),
            {
                val (payChannel, msg) = it
                if (cost <= 0) {
                    return@PaymentDialog
                }
                loadingDialog?.show()
                // Balance success arrives in ldBalanceBuyPrettyCoupon, which calls
                // closeAfterSuccess.
                if (payChannel == PayChannel.Balance) {
                    vmBalance.buyPrettyCoupon(batId, grade, getDiscountedCostFen(), selectedCoupon?.couponUser)
                } else {
                    vm.takeIdCouponOrder(
                        batId, selectedCoupon?.couponUser,
                        PaymentV235.toPaymentTerms(payChannel)
                    )
                }
            },
            !enabled,
            true,
            !enabled,
            false
        )
            .show()
    }


    /**
     * The dialog cannot be cancelled, so the user leaves only through refreshMe, which triggers a
     * re-login.
     */
    private fun showExchangeSucDialog() {
        TipsDialog
            .builder(this)
            .messageRes(R.string.exchange_pretty_num_suc)
            .titleRes(R.string.congratulation_str)
            .setCancelable3(false)
            .knowButtonRes(R.string.sure) {
                refreshMe()
            }
            .build()
            .show()
    }


    /**
     * Repeats the exchange success view for purchases, with a centred dialog that cannot be
     * cancelled.
     */
    private fun showExchangeSucDialogAndView(batId: String) {
        binding.imageView1.setImageResource(R.mipmap.img_text_activok)
        binding.tvNeedInviteCount.setText(R.string.obtained_this_good_num)
        binding.tvNotice.setText(R.string.login_again_show_new_id)
        binding.tvChangeNow.setText(R.string.sure)
        binding.titleBar.setLeftVisible(false)
        SpUserHelper.batIdx = batId
        TipsDialog
            .builder(this)
            .message(getString(R.string.exchange_pretty_num_suc))
            .gravity(Gravity.CENTER)
            .setCancelable3(false)
            .knowButtonRes(R.string.sure) {
                refreshMe()
            }
            .build()
            .show()
    }

    /**
     * Checks the invite balance before confirming. The exchange call waits 200 ms after the button
     * press and sends needInviteCount as a Long.
     */
    private fun showIsSureExchangeDialog() {
        if (!isExchangeConditionMet()) {
            showToastMessage(getString(R.string.not_condition))
            return
        }
        TipsDialog
            .builder(this)
            .title(getString(R.string.is_sure_exchange_num))
            .message(getString(R.string.exchange_num_def, SpUserHelper.batIdx, batId))
            .rightButtonRes(R.string.sure) {
                UiUtil.postDelayed(200L) {
                    loadingDialog?.show()
                    vm.exchangeBatId(batId, grade, needInviteCount.toLong())
                }
            }
            .build()
            .show()
    }

    /**
     * Shown when tvChangeNow or tvBuyNow is tapped before a login password is set.
     */
    private fun showNeedSetPwdDialog() {
        TipsDialog
            .builder(this)
            .titleRes(R.string.notice_soft)
            .messageRes(R.string.please_set_login_pwd_first)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.set) {
                navigateTo("/user/SetLoginPwdActivity")
            }
            .build()
            .show()
    }

    /**
     * Confirming opens the coupon payment dialog.
     */
    private fun showNoticeBuyPrettyCoupon() {
        TipsDialog
            .builder(this)
            .titleRes(R.string.buy_pretty_coupon)
            .messageRes(R.string.buy_pretty_coupon_can_give_friends)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.buy_now) {
                showPaymentDialog()
            }
            .build()
            .show()
    }

    /**
     * Buying the ID itself. Balance calls buyPretty directly. WeChat first reloads the item so
     * that onSquareItemLoaded, now in purchase mode, can check it is still unsold before ordering.
     */
    private fun showBuyPaymentDialog() {
        PaymentDialog(
            this,
            SimpleUtils.formatFloatTwoDecimals(getCostYuan()),
            {
                val (payChannel, msg) = it
                if (cost <= 0) {
                    return@PaymentDialog
                }
                // Set before the channel branch, so the next infoLiveData result is treated as a
                // purchase check.
                isPriceQuery = false
                when (payChannel) {
                    PayChannel.Balance -> {
                        vmBalance.buyPretty(batId, grade, getDiscountedCostFen(), selectedCoupon?.couponUser)
                    }
                    PayChannel.WeChat -> {
                        vm.loadPrettyNumByXid(batId)
                    }
                    PayChannel.ALi -> {
                    }
                    else -> {
                    }
                }
            },
            false,
            true,
            !enabled,
            false
        )
            .show()
    }

    /**
     * Shown when the WeChat payment succeeded locally but the server did not confirm it.
     */
    private fun showQueryBuyResultFailDialog() {
        TipsDialog
            .builder(this)
            .messageRes(R.string.query_pay_result_fail_notice)
            .gravity(Gravity.CENTER)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.call_service) {
                ArouterUtils.openCustomServer()
            }
            .build()
            .show()
    }

    /**
     * Posts "pretty_suc_finish" on the bus, switches the main screen to a tab and closes this
     * activity.
     */
    private fun closeAfterSuccess() {
        BusProxy.post("pretty_suc_finish")
        ArouterUtils.toMainTab(2)
        finish()
    }


    /**
     * A list whose first element is a PayCouponBean selects it. Any other list, including an empty
     * one, clears the coupon. Data that is not a list is ignored.
     */
    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "bus_select_coupon" -> {
                if (data is List<*>) {
                    if (data.firstOrNull() is PayCouponBean) {
                        selectedCoupon = data.firstOrNull() as PayCouponBean
                        binding.tvCoupon.text = selectedCoupon?.couponData?.detail?.name ?: ""
                    } else {
                        selectedCoupon = null
                        binding.tvCoupon.text = getString(R.string.not_use_coupon)
                    }
                    updatePayButtons()
                }
            }
        }
    }

    /**
     * The enterType extra must be present, because the cast to a non-null type throws on null.
     * SEARCH and ATTENTION skip loading the item. The buy/exchange path needs xchBean, a non-zero
     * grade, a real batId and a positive cost.
     */
    override fun initData() {
        batId = intent.getStringExtra("batId") ?: "-1"
        val xchsConfig = intent.getSerializableExtra("xchBean")
        enterType = (intent.getSerializableExtra("enterType") as PrettyNumEnterType)
        vm.config = intent.getParcelableExtra("configBean")
        // Guess: the old setUserInfo/setShareStyle pair maps to setShareData with the user's own
        // card (the share style attr has no counterpart).
        binding.shareView.setShareData(
            SpUserHelper.uid,
            SpUserHelper.batIdx,
            SpUserHelper.nickname,
            ShareView.QrType.USER.ordinal,
            avatarUrl = SpUserHelper.avatar ?: ""
        )
        if (enterType == PrettyNumEnterType.SEARCH) {
            showSearchState()
        } else if (enterType == PrettyNumEnterType.ATTENTION) {
            // An ATTENTION entry starts in the sold layout with the ID marked as followed.
            this.showSoldOrSaleState(true)
            isAttention = true
            this.refreshAttentionButton()
        } else {
            // Returning here, or after the check below, also skips the title bar setup and the bus
            // registration.
            if (xchsConfig == null) {
                finish()
                return
            }
            this.xchBean = xchsConfig as PrettyNumConfigBean.Xchs
            val grade = this.xchBean!!.grade
            this.grade = grade
            this.needInviteCount = this.xchBean!!.count
            this.cost = this.xchBean!!.cost
            this.isExchangeAble = this.xchBean!!.isExchangeAble
            if (grade == 0 || batId == "-1" || cost <= 0) {
                finish()
                return
            }
            vm.obtainAttentionPrettyNumList(isNeedAll = true, isNeedGrade = false)
            binding.tvGoodNum.text = SimpleUtils.formatWithGroupSpacing(batId).trimEnd()
            binding.tvPrice.text = getString(
                R.string.price_def,
                SimpleUtils.formatFloatTwoDecimals(cost / 100f)
            )
            // Hides the coupon group when cost is above 5,000,000, which is 50,000.00 after the
            // division by 100.
            binding.groupCoupon.visibility =
                if (this.cost > 500 * 100 * 100) View.GONE else View.VISIBLE

            loadingDialog?.show()
            // isPriceQuery is still true, so the result only draws the sold or for-sale layout.
            vm.loadPrettyNumByXid(batId)
            payment.addListener(this, null)
        }
        binding.titleBar.setTitleText(getString(R.string.good_num_detail))
        binding.titleBar.setRightText(getString(R.string.exchange_active))
        binding.titleBar.setRightTextColor(ContextCompat.getColor(this, R.color.color_007EFA))
        binding.titleBar.setRightDisplay(if (enterType == PrettyNumEnterType.EXCHANGE) View.VISIBLE else 2)
        binding.tvGoodNum.text = batId
        // Coupon selection from the coupon screen arrives through onEvent.
        BusProxy.register(this, "bus_select_coupon")

    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.EXCHANGE)
        }
        binding.tvChangeNow.singleClick {
            if (!SpUserHelper.isSetLoginPwd) {
                showNeedSetPwdDialog()
                return@singleClick
            }
            // Picks the action by comparing the button's current label with string resources, so
            // the labels set elsewhere decide what a tap does.
            when (binding.tvChangeNow.text) {
                getString(R.string.sure) -> {
                    refreshMe()
                }

                getString(R.string.exchange_pretty) -> {
                    showIsSureExchangeDialog()
                }

                getString(R.string.add_attention) -> {
                    vm.isAttentionBatId(batId, false)
                }

                getString(R.string.attention_cancel) -> {
                    showCancelAttentionDialog()
                }
            }
        }
        binding.tvBuyNow.singleClick {
            if (!SpUserHelper.isSetLoginPwd) {
                showNeedSetPwdDialog()
                return@singleClick
            }
            // SEARCH entries contact customer service. Other entries need the protocol checkbox
            // ticked, then the notice dialog, then the payment dialog.
            if (enterType == PrettyNumEnterType.SEARCH) {
                ArouterUtils.openCustomServer()
            } else {
                if (!binding.cbProtocol.isChecked) {
                    showToast(R.string.read_pretty_use_protocol_sure)
                    return@singleClick
                }
                showBuyNoticeDialog {
                    showBuyPaymentDialog()
                }
            }
        }
        // The label decides the action. "Add" calls isAttentionBatId with true, and "cancel" asks
        // for confirmation first.
        binding.tvAttention.singleClick {
            when (binding.tvAttention.text) {
                getString(R.string.add_attention) -> {
                    vm.isAttentionBatId(batId, true)
                }

                getString(R.string.attention_cancel) -> {
                    showCancelAttentionDialog()
                }
            }
        }
        binding.tvCoupon.singleClick {
            ArouterUtils.openPayCoupon()
        }
        binding.tvProtocol.singleClick {
            ArouterUtils.openWebPage(HttpConstant.prettyNumberAgreementUrl)
        }
        // Coupon purchase also needs the protocol checkbox ticked, but not a login password.
        binding.tvBuyCoupon.singleClick {
            if (!binding.cbProtocol.isChecked) {
                showToast(R.string.read_pretty_use_protocol_sure)
                return@singleClick
            }
            showNoticeBuyPrettyCoupon()
        }
    }

    /**
     * Every server result returns through these observers. Each handler closes the loading dialog
     * that its request opened.
     */
    override fun observeLiveData() {
        super.observeLiveData()

        vm.errorLiveData.observe(this) {
            onVmError(it)
        }

        vmBalance.errorLiveData.observeInFront {
            onBalanceVmError(it)
        }

        vm.infoLiveData.observe(this) { item ->
            onSquareItemLoaded(item)
        }

        vm.ldInviteCount.observe(this) { bean ->
            if (bean != null) onInviteCostLoaded(bean)
        }

        vm.attentionListLiveData.observe(this) { list ->
            onAttentionListLoaded(list)
        }

        vm.ldIsAttentionPrettyNum.observeInFront { exists ->
            onAttentionChanged(exists)
        }

        vm.ldExchangeXid.observeInFront { success ->
            onExchangeResult(success == true)
        }

        vm.ldWeChatOrderData.observeInFront { response ->
            if (response != null) onOrderResponse(response)
        }

        vm.ldWeChatOrderStatus.observe(this) { success ->
            onQueryBuyResult(success == true)
        }

        // The pair holds the order and its payment terms. The old payment object gets
        // attachActivity and is dropped before a new Ali or WeChat object starts the prepay step.
        // Unknown terms show a data error and start no payment.
        vm.couponOrderLiveData.observeInFront {
            dismissLoadingDialog()
            paymentV235?.attachActivity(this@PrettyNumDetailActivity)
            paymentV235 = null
            when (it.second) {
                PbPay.PaymentTerms.PT_Ali -> {
                    paymentV235 = PaymentAliV235(this@PrettyNumDetailActivity, this)
                }

                PbPay.PaymentTerms.PT_WX -> {
                    paymentV235 = PaymentWeChatV235(this@PrettyNumDetailActivity, this)
                }

                else -> {
                    showToast(R.string.data_error)
                    return@observeInFront
                }
            }
            paymentV235?.payPrepay(it.first.oid, it.second)
        }
        // A balance purchase succeeded, so the screen shows the success view and dialog.
        vmBalance.ldBalanceBuyPretty.observeInFront {
            dismissLoadingDialog()
            showExchangeSucDialogAndView(batId)
        }
        vmBalance.ldBalanceBuyPrettyCoupon.observeInFront {
            dismissLoadingDialog()
            closeAfterSuccess()
        }

    }

    /**
     * Unregisters from the bus and the WeChat payment, and drops the coupon payment object.
     */
    override fun onDestroy() {
        BusProxy.unregister(this)
        payment.unregister(this)
        paymentV235?.attachActivity(this)
        paymentV235 = null
        super.onDestroy()
    }

    override fun onError(error: ViewError) {
        showError(error)
    }

    /**
     * The second step of a coupon payment. It passes the server's prepay data to the matching
     * channel; other terms do nothing.
     */
    override fun onPrepayResult(
        body: PbPay.UnifiedOrderPrepayQueryResponse,
        payWay: PbPay.PaymentTerms,
        params: Any?
    ) {
        if (payWay == PbPay.PaymentTerms.PT_Ali) {
            paymentV235?.payByAli(body.ali.oid, body.ali.signed)
        } else if (payWay == PbPay.PaymentTerms.PT_WX) {
            paymentV235?.payByWeChat(body.wechat.oid, body.wechat.prepay)
        }
    }

    override fun onPayResult(
        body: PbPay.UnifiedpayQueryResponse,
        payWay: PbPay.PaymentTerms,
        params: Any?
    ) {

    }

    /**
     * Any check result, including a null one, ends the coupon flow through closeAfterSuccess.
     */
    override fun onCheckResult(
        response: PbPay.UnifiedOrderCheckQueryResponse?,
        payWay: PbPay.PaymentTerms,
        params: Any?
    ) {
        closeAfterSuccess()
    }

    /**
     * Uses the counts from the last onInviteCostLoaded. They stay 0 until it runs, so with a
     * positive requirement the exchange is refused.
     */
    private fun isExchangeConditionMet(): Boolean {
        return inviteCount - exchangeCost >= needInviteCount
    }

    /**
     * Asks listeners on the bus to refresh, then makes the user log in again through AppManager.
     */
    private fun refreshMe() {
        BusProxy.post("me_refresh_pretty")
        AppManager.reLogin()
    }

    override fun createBinding(): ActivityPrettyNumDetailBinding {
        return ActivityPrettyNumDetailBinding.inflate(layoutInflater)
    }

}
