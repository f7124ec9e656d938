/*
 * A payment-channel picker that shows a price and lets the user choose WeChat, Alipay or balance.
 * The choice is then passed to payClick. The constructor rounds the price, inflates the layout,
 * hides the rows turned off by the flags, fills checkBoxes with the boxes of the visible rows, and
 * installs the click handlers. Row clicks go through selectOnly, which checks that row's box and
 * unchecks the others. The pay button reads the first checked box, checks that the matching app is
 * installed, dismisses the dialog and reports the channel with the rounded price.
 */
package com.calnevio.base.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.pay.PayChannel
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.share.WeChatUtils

class PaymentDialog(context: Context, price: Float, private val payClick:Consumer<Pair<PayChannel, Float>>, private val needAliPay: Boolean = true, private val needBalance: Boolean = true) : Dialog(context, R.style.DialogStyle) {
    /**
     * Holds the boxes of the visible rows in WeChat, Alipay, balance order. Both selectOnly and
     * the pay handler read only this list, so the box of a hidden row is never consulted.
     */
    private val checkBoxes = mutableListOf<CheckBox>()

    private var price: Float

    init {
        // Only the rounded value is kept, so the price label and the amount passed to payClick are
        // the same number.
        this.price = SimpleUtils.roundTo2Decimals(price)
        setContentView(R.layout.dialog_pretty_num_pay)
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        findViewById<TextView>(R.id.tvPrice).text = "￥${this.price}"
        addCheckBoxes()
        // Each row is hidden exactly when addCheckBoxes leaves its box out of the list, so the
        // visible rows and the list stay in step.
        findViewById<ConstraintLayout>(R.id.cLayoutAli).visibility = if (needAliPay) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.cLayoutBalance).visibility = if (needBalance) View.VISIBLE else View.GONE
        initEvent()
    }

    private fun addCheckBoxes() {
        checkBoxes.add(findViewById(R.id.cbWx))
        if (needAliPay) {
            checkBoxes.add(findViewById(R.id.cbAli))
        }
        if (needBalance) {
            checkBoxes.add(findViewById(R.id.cbBalance))
        }
    }

    private fun selectOnly(checkCb: CheckBox) {
        // With both flags false, the list holds only cbWx, so row clicks change nothing and that
        // box keeps whatever state the layout gave it.
        if (checkBoxes.size <= 1) return
        checkBoxes.forEach {
            // With all three boxes listed, clicking the Alipay row sets cbAli checked and cbWx and
            // cbBalance unchecked. Boxes are matched by id.
            it.isChecked = it.id == checkCb.id
        }
    }

    private fun initEvent(){
        findViewById<ConstraintLayout>(R.id.cLayoutWx).apply {
            forbidAccessibility()
            setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // The lookup is qualified with this@PaymentDialog so it runs on the dialog,
                    // not on the row view that apply makes the receiver.
                    selectOnly(this@PaymentDialog.findViewById(R.id.cbWx))
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.cLayoutAli).apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    selectOnly(this@PaymentDialog.findViewById(R.id.cbAli))
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.cLayoutBalance).apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    selectOnly(this@PaymentDialog.findViewById(R.id.cbBalance))
                }
            }
        }

        findViewById<ImageView>(R.id.ivClose).apply {

            setOnClickListener {
                // Closing calls no callback, so payClick is not invoked.
                dismiss()
            }
        }

        findViewById<Button>(R.id.btnPay).apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // WeChat is the default, so when no listed box is checked the payment is
                    // reported as WeChat.
                    var channel = PayChannel.WeChat
                    // The loop stops at the first checked box in list order. If several boxes are
                    // checked, WeChat wins over Alipay and Alipay wins over balance.
                    for (it in checkBoxes) {
                        if (it.isChecked) {
                            when (it.id) {
                                R.id.cbWx -> {
                                    channel = PayChannel.WeChat
                                    WeChatUtils.getInstance()?.let {
                                        if (!it.isWeChatInstalled()) {
                                            UiUtil.showToast(R.string.uninstall_wx)
                                            // Returning from the listener shows the toast, leaves
                                            // the dialog open and skips payClick, so the user can
                                            // pick another channel.
                                            return@setOnClickListener
                                        }
                                    }
                                }
                                R.id.cbAli -> {
                                    channel = PayChannel.ALi
                                    if (!ArouterUtils.isAlipayInstalled()) {
                                        UiUtil.showToast(R.string.uninstall_ali_pay)
                                        return@setOnClickListener
                                    }
                                } R.id.cbBalance ->{
                                channel = PayChannel.Balance

                            }
                            }
                            break
                        }
                    }
                    // Dismissing here also clears checkBoxes, but the channel has already been
                    // read and price is a separate field.
                    dismiss()
                    payClick.accept(Pair(channel, price))
                }
            }
        }

    }

    override fun show() {
        // The list is refilled only when empty, so showing the dialog twice without a dismiss in
        // between does not add the same boxes again.
        if (checkBoxes.isEmpty()) {
            addCheckBoxes()
        }
        super.show()
    }

    override fun dismiss() {
        // The list is emptied here and filled again when the dialog is shown.
        checkBoxes.clear()
        super.dismiss()
    }
}
