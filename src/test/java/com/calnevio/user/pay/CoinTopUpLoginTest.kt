package com.calnevio.user.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.repository.PayRepository
import com.calnevio.user.activity.shop.BalanceRechargeActivity
import com.dorlarix.basic.view.dialog.TipsDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Topping up coins through the store from the balance page: the store lists the balance
 * products and keeps each purchase pending (unpaid). Even when the store reports a purchase done,
 * the server credits coins only for a receipt it finds paid (here: marked by the test), once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CoinTopUpLoginTest {
    @Test
    fun coinsComeOnlyFromAReceiptTheServerFindsPaid() {
        agreeToTheNotice()
        PayKit.signUp(PHONE)
        val page = PayKit.open(BalanceRechargeActivity::class.java)
        val products = PayKit.view<RecyclerView>(page.window.decorView, "rvBalance")
        PayKit.idleUntil { (products.adapter?.itemCount ?: 0) == 4 }
        assertEquals(4, products.adapter?.itemCount)

        // The smallest product (50 coins): the limit check, the confirmation, the store's pending purchase.
        buyFirst(products)
        // The store reports it purchased, but nothing paid it: the receipt check refuses, no coins.
        checkNotNull(BillingClient.completePendingPurchase())
        PayKit.awaitRequest("/user/payment/google/inapp/receipt/check")
        PayKit.idleUntil(2_000) { false }
        assertEquals(0L, balance())

        // A purchase whose receipt the test marks paid: 50 coins (5000 cents), credited once.
        buyFirst(products)
        LocalServer.backend.markReceiptPaid(checkNotNull(BillingClient.completePendingPurchase()))
        PayKit.idleUntil { balance() == 5000L }
        assertEquals(5000L, balance())
    }

    private fun buyFirst(products: RecyclerView) {
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        products.layout(0, 0, 1080, products.measuredHeight)
        PayKit.view<View>(checkNotNull(products.findViewHolderForAdapterPosition(0)).itemView, "tvGoogleBuy").performClick()
        PayKit.view<View>(PayKit.shownDialog(TipsDialog::class.java).window!!.decorView, "confirm").performClick()
        PayKit.idleUntil(2_000) { false }
    }

    private fun balance() = runBlocking { PayRepository().getBalance() }.body?.data?.coin ?: -1

    private companion object {
        const val PHONE = "13800000102"
    }
}
