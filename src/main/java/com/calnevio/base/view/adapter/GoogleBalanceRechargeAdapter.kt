/*
 * Lists Google Play balance recharge products with their balance amount and formatted price. When
 * a product's buy view is tapped, that product is passed to onItemSelected.
 */
package com.calnevio.base.view.adapter

import android.view.View
import android.widget.TextView
import com.calnevio.base.R
import com.calnevio.base.bean.GoogleBalanceRechargeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.singleClick

class GoogleBalanceRechargeAdapter :
    BaseQuickAdapter<GoogleBalanceRechargeBean, BaseViewHolder>(R.layout.item_google_balance_recharge) {

    var onItemSelected: ((GoogleBalanceRechargeBean) -> Unit)? = null


    /**
     * The price comes from the product's one-time purchase offer, and a product without one shows
     * an empty price.
     */
    override fun convert(holder: BaseViewHolder, item: GoogleBalanceRechargeBean) {
        holder.getView<TextView>(R.id.tvGetCount).text =
            context.getString(R.string.bat_balance_def, item.getProductBalance().toString())
        holder.setText(
            R.id.tvBPrice,
            item.product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        )
        holder.getView<View>(R.id.tvGoogleBuy).apply {
            singleClick {
                onItemSelected?.invoke(item)
            }
        }
    }

}
