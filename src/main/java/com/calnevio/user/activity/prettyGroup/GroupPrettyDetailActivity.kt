/*
 * Shows the detail page for one group pretty number (gxid), lets the user follow or unfollow it,
 * and buys it either bound to a chosen group or as a coupon, paying by balance, Alipay or WeChat.
 * initData reads the intent extras, and initObservers branches on the enterType that initData set,
 * so initData has to run first; otherwise the default SEARCH branch is taken. For BUY and
 * EXCHANGE, the config result triggers the xid lookup and the attention list, which set sold and
 * attention before refreshViewState lays out the page. A purchase runs from a notice dialog to
 * PaymentDialog and then submitPayment. Balance payments finish through ldBalanceBuyGroupPretty;
 * Alipay and WeChat go through ldPayOrder, the PaymentV235 object and its listener callbacks, and
 * both routes end in onBuySuccess.
 */
package com.calnevio.user.activity.prettyGroup

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.pay.PaymentAliV235
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.pay.PaymentWeChatV235
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityGroupPrettyDetailBinding
import com.calnevio.user.vm.GroupPrettyVM
import com.calnevio.user.vm.PayBalanceVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbTypes

@Route(path = "/user/GroupPrettyDetailActivity")
class GroupPrettyDetailActivity : BaseMvvmActivity<ActivityGroupPrettyDetailBinding>(), BusProxy.OnBusEvent, PaymentV235.PaymentListener {

  @InjectVm
  private lateinit var vm: GroupPrettyVM

  @InjectVm
  private lateinit var vmBalance: PayBalanceVM

  /**
   * Stays SEARCH unless initData finds an enterType extra.
   */
  private var enterType: PrettyNumEnterType = PrettyNumEnterType.SEARCH
  private var attention = false
  /**
   * Set by the xid lookup, or forced true on the ATTENTION path when no config was passed; a sold
   * number hides all purchase UI.
   */
  private var sold = false
  private var gxid = ""
  /**
   * Price in hundredths of the display unit, filled from xchsConfig only by refreshViewState's
   * non-SEARCH branch; it stays 0 until then, and submitPayment rejects 0.
   */
  private var cost: Long = 0L
  /**
   * Without this config, submitPayment returns silently, because the grade it sends comes from
   * here.
   */
  private var xchsConfig: PrettyNumConfigBean.Xchs? = null
  private var payment: PaymentV235? = null
  private var coupon: PayCouponBean? = null
  /**
   * Records which flow the last submitPayment used, so onBuySuccess can pick between saving the
   * group or refreshing coupon counts.
   */
  private var couponMode = false

  private var group: GroupInfoTable? = null

  /**
   * Only ever passed negated, so PaymentDialog receives false for those flags.
   */
  private val dismissable = true
  /**
   * Must match the check in onActivityResult for the group picker result to be accepted.
   */
  private val requestCode = 456

  /**
   * Truncates toward zero; for example, a cost of 10000 with a 0.8 rate gives 8000, and with no
   * coupon the rate is 1, so the full cost is used.
   */
  private val discountedCost: Long
    get() {
      return (cost * (coupon?.discountRate ?: 1f)).toLong()
    }

  /**
   * Display amount; for example, a cost of 10000 at a rate of 0.8 gives 80.0.
   */
  private val discountedPrice: Float
    get() {
      return cost / 100f * (coupon?.discountRate ?: 1f)
    }

  /**
   * 刷新关注按钮状态
   */
  private fun onAddAttention(flag: Boolean) {
    attention = flag

    ////// 设置按钮文字
    binding.tvAttention.isVisible = flag || !sold
    binding.tvAttention.text = getString(if (flag) R.string.attention_cancel else R.string.add_attention)
    binding.tvAttention.setTextColor(if (flag) {
      UiUtil.getThemeColor(this, R.attr.small_title_color)
    } else {
      ContextCompat.getColor(this, R.color.color_007EFA)
    })

    // This fires on every false state, including when the attention list just reports that the
    // number is not followed.
    if (!flag) {
      BusProxy.post("Rem_atte_pre", gxid)
    }
  }

  /**
   * The group!! call depends on submitPayment having refused the direct flow without a group.
   */
  private fun onBuySuccess() {
    if (!couponMode) {
      vm.saveGroupPretty(group!!, gxid, Long.MAX_VALUE)
    } else {
      BusProxy.post("coupon_count_refresh")
      BusProxy.post("bus_coupon_change", 0L)
    }

    showToast(R.string.buy_success)
    finish()

  }

  /**
   * The tag is not checked; any list whose first element is a PayCouponBean replaces the coupon,
   * and an empty list is ignored.
   */
  override fun onEvent(tag: String, obj: Any?) {
    if (obj !is List<*> || obj.firstOrNull() !is PayCouponBean) {
      return
    }

    @Suppress("UNCHECKED_CAST")
    coupon = (obj as List<PayCouponBean>).first()

    val discountPriceTxt = SimpleUtils.formatFloatTwoDecimals(discountedPrice)

    // A coupon with no name shows the "not use coupon" label.
    val couponTitle = coupon?.couponData?.detail?.name ?: UiUtil.getString2(R.string.not_use_coupon)
    binding.tvCoupon.text = couponTitle

    binding.tvBuyNow.text = UiUtil.getFormattedString(R.string.buy_group_pretty_price_def, discountPriceTxt)
    binding.tvBuyCoupon.text = UiUtil.getFormattedString(R.string.buy_group_pretty_coupon_price_def, discountPriceTxt)
  }

  override fun createBinding(): ActivityGroupPrettyDetailBinding {
    return ActivityGroupPrettyDetailBinding.inflate(layoutInflater)
  }

  override fun initObservers() {
    // BUY and EXCHANGE wait for the config result before querying; ATTENTION with no passed config
    // is shown as sold; SEARCH lays out at once.
    when (enterType) {
      PrettyNumEnterType.EXCHANGE,
      PrettyNumEnterType.BUY -> {
        vm.obtainPrettyNumConfig()
      }
      PrettyNumEnterType.ATTENTION -> {
        if (xchsConfig == null) sold = true
        attention = true
        refreshViewState()
        onAddAttention(attention)
      }
      else -> refreshViewState()
    }

    vmBalance.loadBalance()
  }

  override fun initEvent() {
    initTitleBar(binding.titleBar)

    binding.tvAttention.singleClick {
      // The new state comes back through ldAttentionDispose, not from this call.
      vm.updateGroupAttention(gxid, !attention)
    }

    binding.tvGroup.singleClick {
      // The picked group returns through onActivityResult under requestCode.
      ArouterUtils.openGroupList(this, requestCode, GroupListExtra(7))
    }

    binding.tvCoupon.singleClick {
      ArouterUtils.openPayCoupon()
    }

    binding.tvBuyNow.singleClick {
      // In SEARCH mode the number is not on sale, so this button opens the service conversation
      // instead.
      if (enterType == PrettyNumEnterType.SEARCH) {
        ArouterUtils.openDefaultSingleConversation()
      } else if (group == null) {
        showToast(R.string.please_select_group)
      } else if (!binding.cbProtocol.isChecked) {
        showToast(R.string.read_pretty_use_protocol_sure)
      } else {
        showBuyNoticeDialog {
          showPaymentDialog(false)
        }
      }
    }

    binding.tvBuyCoupon.singleClick {
      // Coupon purchase does not need a group, so only the protocol checkbox is checked.
      if (enterType == PrettyNumEnterType.SEARCH) {
        ArouterUtils.openDefaultSingleConversation()
      } else if (!binding.cbProtocol.isChecked) {
        showToast(R.string.read_pretty_use_protocol_sure)
      } else {
        showBuyCouponNoticeDialog { showPaymentDialog(true) }
      }
    }

    ////// 阅读靓号使用协议
    binding.tvProtocol.singleClick {
      ArouterUtils.openWebPage(HttpConstant.prettyNumberAgreementUrl)
    }
  }

  override fun initData() {
    BusProxy.register(this, "bus_select_coupon")

    // The cast throws if the extra is absent, so callers must always pass enterType.
    enterType = intent.getSerializableExtra("enterType") as PrettyNumEnterType
    group = intent.getParcelableExtra("extra_select_group")

    if (enterType != PrettyNumEnterType.SEARCH) {
      intent.getSerializableExtra("xchsBean")?.let {
        xchsConfig = it as PrettyNumConfigBean.Xchs
      }
    }

    // A missing gxid becomes an empty string.
    gxid = intent.getStringExtra("gxid").orEmpty()

    binding.tvGoodNum.text = gxid
    updateGroupName()
  }

  override fun initViews() {
    vm.errorLiveData.observe(this) {
      dismissLoadingDialog()
      toastError(it)
    }

    vmBalance.errorLiveData.observeInFront {
      dismissLoadingDialog()
      toastError(it)
    }

    // The config payload itself is unused here; it only signals when to load the number's sale
    // state and the attention list.
    vm.configLiveData.observeInFront {
      vm.queryPrettyNumByXid(gxid)
      vm.obtainAttentionPrettyNumList(isNeedAll = true, isNeedGrade = false)
    }

    vm.ldAttentionDispose.observeInFront {
      onAddAttention(it)
    }

    vm.attentionListLiveData.observe(this) { xidList ->
      val alreadyAttention = xidList.contains(gxid)
      onAddAttention(alreadyAttention)
    }

    // 查询到已存在的靓号即视为已售出
    vm.infoLiveData.observe(this) { bean ->
      sold = bean != null && bean.info.id != 0L
      // A null bean or an id of 0 counts as unsold.
      refreshViewState()
    }

    // Pair of order and channel; the previous payment object is detached before a new one is built
    // for this channel.
    vm.ldPayOrder.observeInFront {
      dismissLoadingDialog()

      payment?.attachActivity(this)
      payment = null

      when (it.second) {
        PbPay.PaymentTerms.PT_Ali -> {
          payment = PaymentAliV235(this, this)
        }
        PbPay.PaymentTerms.PT_WX -> {
          payment = PaymentWeChatV235(this, this)
        }
        else -> return@observeInFront
      }

      // Prepay and check results come back through onPrepayResult and onCheckResult.
      payment?.payResultCheck(it.first.oid, it.second, null, null)
    }

    vmBalance.ldBalanceBuyGroupPretty.observeInFront {
      dismissLoadingDialog()

      onBuySuccess()
    }
  }

  private fun updateGroupName() {
    group?.let {
      binding.tvGroup.text = it.groupName ?: ""
    }
  }

  /**
   * The couponMode parameter is the one passed to submitPayment; the field is only updated there
   * after its guards pass.
   */
  private fun showPaymentDialog(couponMode: Boolean) {
    PaymentDialog(
      this,
      SimpleUtils.formatFloatTwoDecimals(discountedPrice),
      {
        submitPayment(couponMode, it)
      },
      !dismissable, true, !dismissable, false).show()
  }

  private fun submitPayment(couponMode: Boolean, channel: Pair<PayChannel, Any?>) {
    // These guards return without a toast and before the loading dialog is shown.
    val xchs = xchsConfig ?: return
    if (cost <= 0) return

    // 直接购买时必须已选择群组
    if (!couponMode && group == null) {
      return
    }

    loadingDialog?.show()

    this.couponMode = couponMode
    if (couponMode) {
      // Coupon mode sends no group (null, or gid 0) with pay type GXT_IDCDKEY; the direct flow
      // sends the selected group with GXT_Pay.
      if (channel.first == PayChannel.Balance) {
        vmBalance.buyGroupPretty(null, gxid, xchs.grade,
                discountedCost, coupon?.couponUser,
                PbTypes.GroupXidPayType.GXT_IDCDKEY)
      } else {
        vm.generatePayOrder(0L, gxid, coupon, PaymentV235.toPaymentTerms(channel.first),
                PbTypes.GroupXidPayType.GXT_IDCDKEY)
      }
    } else {
      if (channel.first == PayChannel.Balance) {
        vmBalance.buyGroupPretty(group!!, gxid, xchs.grade, discountedCost, coupon?.couponUser,
                PbTypes.GroupXidPayType.GXT_Pay)
      } else {
        vm.generatePayOrder(group!!.gid, gxid, coupon, PaymentV235.toPaymentTerms(channel.first),
                PbTypes.GroupXidPayType.GXT_Pay)
      }
    }
  }

  /**
   * Hands the WeChat prepay id or the Alipay signed string to the channel's SDK call.
   */
  override fun onPrepayResult(body: PbPay.UnifiedOrderPrepayQueryResponse, payWay: PbPay.PaymentTerms, obj: Any?) {
    when (payWay) {
      PbPay.PaymentTerms.PT_WX -> {
        payment?.payByWeChat(body.wechat.oid, body.wechat.prepay)
      }
      PbPay.PaymentTerms.PT_Ali -> {
        payment?.payByAli(body.ali.oid, body.ali.signed)
      }
      else -> {
      }
    }
  }

  override fun onError(error: ViewError) {
    toastError(error)
  }

  override fun onPayResult(body: PbPay.UnifiedpayQueryResponse, payWay: PbPay.PaymentTerms, obj: Any?) {

  }

  /**
   * Completion is taken as success whatever the body holds, including null.
   */
  override fun onCheckResult(body: PbPay.UnifiedOrderCheckQueryResponse?, payWay: PbPay.PaymentTerms, obj: Any?) {
    onBuySuccess()
  }

  protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Null data returns before the request code is even checked; only RESULT_OK replaces the
    // group.
    data ?: return
    if (requestCode != this.requestCode) return

    if (resultCode == Activity.RESULT_OK) {
      group = data.getParcelableExtra("request_result")
      updateGroupName()
    }
  }

  /**
   * Called again whenever sold or attention changes, so each branch sets every view it relies on.
   */
  private fun refreshViewState() {

    if (sold) {
      binding.tvPermanentUse.isVisible = false
      binding.textViewPrice.isVisible = false
      binding.groupGroup.isVisible = false
      binding.groupCoupon.isVisible = false
      binding.tvBuyNow.isVisible = false
      binding.tvBuyCoupon.isVisible = false
      binding.cbProtocol.isVisible = false
      binding.tvProtocol.isVisible = false

      binding.imageView1.setImageResource(R.mipmap.img_share_lianged)

      binding.imageViewPoint.setImageResource(R.mipmap.img_shareid_unpoint)
      val color = UiUtil.getThemeColor(this, com.dorlarix.basic.R.attr.small_title_color)
      binding.tvGoodNum.setTextColor(color)
      binding.tvPrettyNumTitle2.setTextColor(color)
      binding.textViewPrice.setTextColor(color)
      binding.textViewNotice.setTextColor(color)

      binding.textViewNotice.setText(R.string.sorry_group_pretty_is_sold)
      binding.tvPrettyNumTitle2.setText(R.string.group_pretty_is_sold)
      // A sold number keeps the attention button only if the user already follows it.
      if (!attention) {
        binding.tvAttention.isVisible = false
      }
      return
    }

    if (enterType == PrettyNumEnterType.SEARCH) {
      binding.textViewPrice.isVisible = false
      binding.tvPrice.isVisible = true
      binding.cbProtocol.isVisible = false
      binding.tvProtocol.isVisible = false
      binding.groupGroup.isVisible = false
      binding.groupCoupon.isVisible = false
      binding.tvBuyNow.isVisible = true
      binding.tvBuyCoupon.isVisible = false
      binding.textViewNotice.text = UiUtil.getString2(R.string.have_question_to_conn_servicer)
      binding.tvPrice.text = UiUtil.getString2(R.string.this_id_not_open_want_to_buy_con_service)
      binding.tvBuyNow.text = UiUtil.getString2(R.string.contact_service)
    } else {
      // This is the only place cost is assigned.
      cost = xchsConfig?.cost ?: 0L

      binding.groupGroup.isVisible = true
      binding.groupCoupon.isVisible = true

      binding.tvBuyNow.isVisible = true
      binding.tvBuyCoupon.isVisible = true

      // For example, a cost of 12345 shows as 123.45.
      val priceTxt = SimpleUtils.formatFloatTwoDecimals(cost.toFloat() / 100.0f)

      binding.tvPrice.text = getString(R.string.price_def, priceTxt)

      // 价格过高时不提供优惠券
      binding.groupCoupon.isVisible = cost <= 1000000L * 5

      // With the check above, a cost of 5,000,000 (50000.00) keeps the coupon row and 5,000,001
      // hides it; these labels start undiscounted until onEvent rewrites them.
      binding.tvBuyNow.text = getString(R.string.buy_group_pretty_price_def, priceTxt)
      binding.tvBuyCoupon.text = getString(R.string.buy_group_pretty_coupon_price_def, priceTxt)
    }

    // Uses the config cap, or 0 when there is no config.
    binding.tvPermanentUse.text = UiUtil
            .appendGroupCount(binding.tvPermanentUse.text.toString(), xchsConfig?.cap ?: 0)
  }

  private fun showBuyCouponNoticeDialog(buyListener: () -> Unit) {
    TipsDialog.create(this)
            .titleRes(R.string.buy_group_pretty_coupon)
            .message(UiUtil.getString2(R.string.buy_group_pretty_coupon_can_send))
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.buy_now) { buyListener() }
            .build()
            .show()
  }

  /**
   * The message shows the selected group's xid next to the number being bought.
   */
  private fun showBuyNoticeDialog(buyListener: () -> Unit) {
    TipsDialog.create(this)
        .titleRes(R.string.notice_soft)
            .message(UiUtil
                    .getFormattedString(R.string.buy_group_pretty_notice_def, group?.xid ?: "", gxid))
        .leftButtonRes(R.string.cancel)
        .rightButtonRes(R.string.buy_now) { buyListener() }
        .build()
        .show()
  }

  /**
   * Unregisters from the bus and detaches any pending payment before the activity is destroyed.
   */
  override fun onDestroy() {
    BusProxy.unregister(this)
    payment?.attachActivity(this)
    payment = null
    super.onDestroy()
  }
}
