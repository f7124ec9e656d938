/*
 * Shows Google Play balance products in a list and runs the purchase flow when the user picks one.
 * When the fragment starts it shows a loading dialog and queries four product ids through
 * GooglePayment; the anonymous listener receives the results and sorts them into the adapter.
 * Picking an item first asks the server how much recharge is left, then asks for confirmation,
 * then launches billing. Once the purchase is verified, the credited amount goes to the callback
 * and is posted on the bus as "refresh_balance".
 */
package com.calnevio.base.view.frag

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calnevio.base.R
import com.calnevio.base.bean.GoogleBalanceRechargeBean
import com.calnevio.base.databinding.FragmentGoogleBalanceRechargeBinding
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.ifeatures.GooglePayListener
import com.calnevio.base.pay.GooglePayment
import com.calnevio.base.view.adapter.GoogleBalanceRechargeAdapter
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.ApiUtils
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment

class GoogleBalanceRechargeFragment : BaseMvvmFragment<FragmentGoogleBalanceRechargeBinding>() {

    private val googlePay by lazy { GooglePayment() }
    private val listener = object : GooglePayListener {

        override fun onRetry() {
            getOrCreateLoadingDialog()?.show()
        }

        override fun onPayStart() {
            getOrCreateLoadingDialog()?.show()
        }

        override fun onPayCancelled() {
            dismissLoadingDialog()
            UiUtil.showToast(R.string.pay_failed)
        }

        // A silent error neither toasts nor dismisses the loading dialog.
        override fun onPayError(silent: Boolean, error: ViewError) {
            if (!silent) toastError(error)
        }

        override fun onPurchaseFinished() {
            dismissLoadingDialog()
            showToast(R.string.pay_not_finish)
        }

        override fun onPurchaseVerified(suc: PbPay.GooglePayQueryResponse, purchase: Purchase) {
            showToast(R.string.pay_success)
            // The balance is read through the first list item, with the purchased product's id
            // passed in. The result is multiplied by 100, the same scale used for the limit check
            // in initEvent.
            val bean = adapter.data.first<GoogleBalanceRechargeBean>()
            val add = bean.getProductBalance(purchase.products.first()).toLong() * 100
            callback?.invoke(add)
            BusProxy.instance.post("refresh_balance", add)
            dismissLoadingDialog()
        }

        override fun onQueryCompleted() {}

        override fun onProductsLoaded(products: List<ProductDetails>, purchase: Any?) {
            dismissLoadingDialog()
            val collect = products.asSequence().map { GoogleBalanceRechargeBean(it) }.toList()
            // Items are sorted by ascending balance, so the smallest recharge appears first
            // whatever order the products arrive in.
            adapter.setList(collect.sortedBy { it.getProductBalance() })
        }

        override fun onViewError(error: ViewError) {
            dismissLoadingDialog()
            toastError(error)
        }

    }

    private val adapter by lazy { GoogleBalanceRechargeAdapter() }

    /**
     * Set by the host. It receives the credited amount already multiplied by 100, so a balance of
     * 50 arrives as 5000.
     */
    var callback: ((add: Long) -> Unit)? = null


    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
    ): FragmentGoogleBalanceRechargeBinding {
        return FragmentGoogleBalanceRechargeBinding.inflate(inflater, parent, false)
    }

    override fun onPostInit() {
        // This stays shown until onProductsLoaded or onViewError dismisses it.
        getOrCreateLoadingDialog()?.show()
        // The listener must be attached before the query starts, because its callbacks dismiss the
        // loading dialog shown above.
        googlePay.attach(requireActivity() as BaseActivity<*>, listener)
        googlePay.startProductQuery(listOf(
            "1_balance_bc50",
            "1_balance_bc198",
            "1_balance_bc418",
            "1_balance_bc588",
        ), null)
    }

    override fun onDestroy() {
        // Detaching here stops billing callbacks from reaching this listener after the fragment is
        // destroyed.
        googlePay.detach()
        super.onDestroy()
    }

    override fun initEvent() {
        adapter.onItemSelected = {
            getOrCreateLoadingDialog()?.show()
            CoroutineTaskHelper.instance.runIoThreadTryCatch({
                val request = PbPayment.CoinRechargeLeftQuery.newBuilder().build()
                val response = ApiUtils.parseResponse(
                    BatRetrofitClient.instance.service
                        .checkCoinRechargeLimit(request.toRequestBody())
                )
                // The server call runs on an IO thread, so the dialogs and toasts must be posted
                // back to the UI thread.
                requireActivity().runOnUiThread {
                    getOrCreateLoadingDialog()?.dismiss()
                    if (!response.success()) {
                        toastError(ViewError(response.code, "${response.error}"))
                        // This return leaves only the UI lambda, so no confirmation dialog is
                        // shown after a failed query.
                        return@runOnUiThread
                    }
                    val add = it.getProductBalance() * 100
                    // The choice is refused when it would go over the server's remaining limit.
                    // For example, a balance of 50 gives 5000, and if leftCoin is 4000 the
                    // over-limit toast is shown.
                    if (add > response.body!!.leftCoin) {
                        showToast(R.string.recharge_balance_over_limit)
                        return@runOnUiThread
                    }
                    TipsDialog.create(requireContext())
                        .message(getString(R.string.sure_recharfe_bat_balance_def, "${it.getProductBalance()}"))
                        .rightButtonRes(R.string.sure, color = requireContext().getColor(R.color.color_007EFA)) {
                            getOrCreateLoadingDialog()?.show()
                            // The loading dialog shown here is dismissed later by the listener's
                            // cancel, finish, verify or error callbacks.
                            googlePay.launchPurchaseFlow(it.product)
                        }.leftButtonRes(R.string.cancel).build().show()
                }
            }, {
                // Runs when the request throws, so the server's limit check is skipped.
                showToastMessage("${it.message}")
            })
        }
    }

    override fun initListener() {
        // The adapter is attached here, and onProductsLoaded later fills it with the sorted
        // products.
        binding.rvBalance.adapter = adapter
    }

}
