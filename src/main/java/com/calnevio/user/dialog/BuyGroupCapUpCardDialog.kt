/*
 * Bottom sheet for buying a group cap card. It shows the card's cap and cost, lets the user choose
 * a coupon, and reports the choice to the caller. initViews registers the dialog on the bus under
 * "bus_select_coupon" and resets the pay text. onEvent takes each selection that arrives, stores
 * it in selectedCoupon and rewrites the coupon row and pay button. Pressing pay closes the dialog
 * and hands the dialog, the coupon (or null) and the config to sureClick. The dismiss listener
 * then unregisters the dialog from the bus.
 */
package com.calnevio.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import com.calnevio.base.bean.serialize.BuyGroupCapUpCardConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.user.databinding.DialogBuyGroupCapCardBinding
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.BaseBottomDialog

class BuyGroupCapUpCardDialog(
    context: Context,
    private val config: BuyGroupCapUpCardConfig,
    private val sureClick: (BuyGroupCapUpCardDialog, PayCouponBean?, BuyGroupCapUpCardConfig) -> Unit
) : BaseBottomDialog<DialogBuyGroupCapCardBinding>(context), BusProxy.OnBusEvent {


    override fun createBinding(): DialogBuyGroupCapCardBinding =
        DialogBuyGroupCapCardBinding.inflate(layoutInflater)

    /**
     * Coupon from the latest onEvent. It stays null until a selection arrives and is passed
     * unchanged to sureClick.
     */
    private var selectedCoupon: PayCouponBean? = null

    /**
     * Shared by initViews and onEvent. A null bean shows the select prompt and the full cost. A
     * coupon shows a count of one in the row and the discounted price on the button.
     */
    private fun refreshPayText(bean: PayCouponBean?) {
        if (bean == null) {
            binding.tvCoupon.text = context.getString(R.string.please_selcet_coupons)
            binding.btnPayAtOnce.text = context.getString(
                R.string.pay_at_once_def,
                SimpleUtils.formatFloatTwoDecimals(config.cost.toFloat() / 100)
            )
        } else {
            // For example, cost 1000 with a discountRate of 0.8 gives 800, which is divided by 100
            // and formatted by formatFloatTwoDecimals.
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
            // A list whose first element is null clears the coupon, just as an empty list does. A
            // first element of any other type leaves the current selection as it was. The tag is
            // never checked.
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


        // This registration is paired with the unregister in the dismiss listener set at the end
        // of this method.
        BusProxy.register(this, "bus_select_coupon")

        // Uses the same cost divided by 100, but as a Double formatted by formatMoney for the
        // price label, unlike the Float path in refreshPayText.
        val groupCap=SimpleUtils.formatMoney(config.cost / 100.0)

        // The card title joins the cap count string and the card name with a middle dot.
        binding.tvCard.text = context.getString(
            R.string.count_person,
            config.cap
        ) + "·" + context.getString(
            R.string.group_cap_card
        )
        binding.tvCardPrice.text = context.getString(R.string.balance_def, groupCap)



        // Starting with no coupon makes the pay button show the full cost before any bus event.
        refreshPayText(null)

        binding.tvCoupon.forbidAccessibility().singleClick {
            ArouterUtils.openPayCoupon(1)
        }


        binding.ivClose.forbidAccessibility().singleClick {
            dismiss()
        }

        binding.btnPayAtOnce.forbidAccessibility().singleClick {
            dismiss()
            // selectedCoupon is read at click time, and the dialog itself is passed along even
            // though dismiss has already been called.
            sureClick.invoke(this, selectedCoupon, config)
        }

        setOnDismissListener { unregisterBus(this, it) }
    }


    private fun unregisterBus(dialog: BuyGroupCapUpCardDialog, it: DialogInterface?) {
        BusProxy.unregister(dialog)
    }
}
