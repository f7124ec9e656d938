/*
 * Bottom sheet for buying a pretty service card with an optional coupon. It shows the cost and
 * tracks the coupon chosen through the "bus_select_coupon" bus event. initViews registers for that
 * event, shows the full price and wires the buttons. onEvent stores each selection and refreshes
 * the texts. The pay button closes the sheet and passes the coupon and config to sureClick, which,
 * unlike the group cap dialog, does not receive the dialog. Dismissing the sheet unregisters it
 * from the bus.
 */
package com.calnevio.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import com.calnevio.base.bean.serialize.BuyPrettyServiceCardConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.user.databinding.DialogBuyPrettyServiceCouponBinding
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.BaseBottomDialog

class BuyPrettyServiceCouponDialog(
    context: Context,
    private val config: BuyPrettyServiceCardConfig,
    private val sureClick: (PayCouponBean?, BuyPrettyServiceCardConfig) -> Unit
) : BaseBottomDialog<DialogBuyPrettyServiceCouponBinding>(context), BusProxy.OnBusEvent {





    /**
     * Holds the last coupon delivered by onEvent, or null. This value is what sureClick receives.
     */
    private var selectedCoupon: PayCouponBean? = null

    /**
     * Called on setup with null and again on every coupon event. Null shows the select prompt with
     * the full cost. A coupon shows a count of one and the discounted price.
     */
    private fun refreshPayText(bean: PayCouponBean?) {
        if (bean == null) {
            binding.tvCoupon.text = context.getString(R.string.please_selcet_coupons)
            binding.btnPayAtOnce.text = context.getString(
                R.string.pay_at_once_def,
                SimpleUtils.formatFloatTwoDecimals(config.cost.toFloat() / 100)
            )
        } else {
            // For example, cost 500 with a discountRate of 0.5 gives 250, which is shown after
            // dividing by 100 through formatFloatTwoDecimals.
            val discountPrice = config.cost * bean.discountRate
            binding.tvCoupon.text = context.getString(R.string.user_coupon_count_for, 1)
            binding.btnPayAtOnce.text = context.getString(
                R.string.pay_at_once_def,
                SimpleUtils.formatFloatTwoDecimals(discountPrice / 100)
            )
        }
    }

    // Only the first item of the selection list counts; an empty list clears the selection
    override fun onEvent(tag: String, o: Any?) {
        if (o is List<*>) {
            // An empty list, or one starting with null, clears the choice. A first element that is
            // not a PayCouponBean is ignored, and so are payloads that are not lists. The tag is
            // not compared.
            when(val firstItem = o.firstOrNull()) {
                null -> {
                    selectedCoupon = null
                    refreshPayText(null)
                }
                is PayCouponBean -> {
                    selectedCoupon = firstItem
                    refreshPayText(firstItem)
                }
                else -> {

                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {


        // Must be undone on dismiss. The listener registered at the end of this method does that.
        BusProxy.register(this, "bus_select_coupon")

        // This label uses formatMoney on a Double, while the pay button uses
        // formatFloatTwoDecimals on a Float.
        val groupCap=SimpleUtils.formatMoney(config.cost / 100.0)

        binding.tvCardPrice.text = context.getString(R.string.balance_def, groupCap)



        // Sets the initial state: the prompt text and the undiscounted price.
        refreshPayText(null)

        binding.tvCoupon.forbidAccessibility().singleClick {
            ArouterUtils.openPayCoupon(1)
        }


        binding.ivClose.forbidAccessibility().singleClick {
            dismiss()
        }

        binding.btnPayAtOnce.forbidAccessibility().singleClick {
            dismiss()
            // Hands over whatever coupon was selected when the button was pressed, so it may be
            // null.
            sureClick.invoke(selectedCoupon, config)
        }

        setOnDismissListener { unregisterBus(this, it) }
    }


    private fun unregisterBus(dialog: BuyPrettyServiceCouponDialog, it: DialogInterface?) {
        BusProxy.unregister(dialog)
    }

    override fun createBinding(): DialogBuyPrettyServiceCouponBinding = DialogBuyPrettyServiceCouponBinding.inflate(layoutInflater)


}
