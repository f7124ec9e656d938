/*
 * Shows a payment-method picker for a price and hands the chosen channel together with that price
 * to payClick. initView builds the shared list of offered check boxes from the has-flags,
 * pre-checks one box, sets row visibility and then wires clicks in initEvent. The rows act as a
 * radio group through checkOnly over that list. Because isSvip is fixed to true, the WeChat and
 * Alipay rows are always hidden, yet their boxes can still be in the list.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.core.util.Consumer
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogPrettyNumPayBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.share.WeChatUtils
import com.dorlarix.im.PbPayment

/**
 * 虚拟商品支付框
 * [hasBalance] 是否有余额支付
 * [hasAli] 是否有ali支付
 * [orderOrigin] 订单来源
 */
class PaymentDialog(
    context: Context,
    private val price: String,
    private val payClick: Consumer<Pair<PayChannel, String>>,
    private val hasAli: Boolean,
    private val hasBalance: Boolean,
    private val hasWx: Boolean,
    private val hasGoogle:Boolean,
    private val orderOrigin: PbPayment.OrderOrigin? = null
) : BaseDialog<DialogPrettyNumPayBinding>(context) {
    /**
     * Holds only the boxes offered by the flags and is filled once in initView; checkOnly and the
     * pay button both read it.
     */
    private val checkBoxes = mutableListOf<CheckBox>()
	// 固定按Svip处理
	private val isSvip = true

    /**
     * Checks the listed box whose id matches box and unchecks every other one; a box that is not
     * in the list leaves all of them unchecked, so paying then does nothing.
     */
    private fun checkOnly(box: CheckBox) {
        if (checkBoxes.size < 1) return
        checkBoxes.forEach {
            it.isChecked = it.id == box.id
        }
    }

    private fun initEvent() {
        binding.cLayoutWx.forbidAccessibility().singleClick {
            checkOnly(binding.cbWx)
        }
        binding.cLayoutAli.forbidAccessibility().singleClick {
            checkOnly(binding.cbAli)
        }
        binding.cLayoutBalance.forbidAccessibility().singleClick {
            checkOnly(binding.cbBalance)
        }
        binding.cLayoutGoogle.forbidAccessibility().singleClick {
            checkOnly(binding.cbGoogle)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnPay.forbidAccessibility().singleClick {
            // With no box checked, the tap is ignored and the dialog stays open.
            val checkBox = checkBoxes.find { e -> e.isChecked } ?: return@singleClick
            val payChannel = when (checkBox.id) {
                R.id.cbWx -> {
                    // If getInstance returns null, the install check is skipped and WeChat is
                    // still chosen; a missing app shows a toast and keeps the dialog open.
                    WeChatUtils.getInstance()?.apply {
                        if (!isWeChatInstalled()) {
                            UiUtil.instance.showToastRes(R.string.uninstall_wx)
                            return@singleClick
                        }
                    }
                    PayChannel.WeChat
                }
                R.id.cbAli -> {
                    UiUtil.instance.run {
                        if (!isAlipayInstalled()) {
                            showToastRes(R.string.uninstall_ali_pay)
                            return@singleClick
                        }
                        PayChannel.ALi
                    }
                }
                R.id.cbBalance -> PayChannel.Balance
				R.id.cbGoogle -> PayChannel.Google
                else -> PayChannel.WeChat
            }
            // The dialog is closed before payClick runs, and price is passed through unchanged.
            dismiss()
            payClick.accept(Pair(payChannel, price))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if(orderOrigin == PbPayment.OrderOrigin.OO_UnBind) {
            binding.textView.setText(R.string.upgrade_svip_membership)
        }
        binding.tvPrice.text = isSvip.let { if(it) price else price }
        // Boxes are added in the order WeChat, Alipay, balance, Google, and the first one shown
        // starts checked (the first one added when none is shown).
        if (hasWx)
            checkBoxes.add(binding.cbWx)
        if (hasAli)
            checkBoxes.add(binding.cbAli)
        if (hasBalance)
            checkBoxes.add(binding.cbBalance)
		if (hasGoogle && isSvip)
			checkBoxes.add(binding.cbGoogle)
        (checkBoxes.firstOrNull { !isSvip || (it != binding.cbWx && it != binding.cbAli) } ?: checkBoxes.firstOrNull())?.isChecked = true
		binding.cLayoutWx.visibility = if(hasWx&&!isSvip) View.VISIBLE else View.GONE
		binding.cLayoutAli.visibility = if(hasAli&&!isSvip) View.VISIBLE else View.GONE
		binding.cLayoutBalance.visibility = if(hasBalance) View.VISIBLE else View.GONE
		binding.cLayoutGoogle.visibility = if(hasGoogle&&isSvip) View.VISIBLE else View.GONE
        initEvent()
    }

    override fun createBinding() = DialogPrettyNumPayBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Horizontal centering is applied to the window before the base onCreate runs.
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        super.onCreate(savedInstanceState)
    }

    override fun getHorizontalPaddingDp() = 0
}
