package com.calnevio.user.pay

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.repository.PayRepository
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.user.activity.coupon.CouponViewModel
import com.calnevio.user.R
import com.calnevio.user.activity.vip.VipCenterActivity
import com.calnevio.user.activity.vip.VipMainActivity
import com.calnevio.user.adapter.VipCenterAdapter
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.im.PbPay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Buying VIP from the VIP page: the service list from the VIP product config, an order per
 * payment, and each ends unpaid at its payment step (coins: the balance, Alipay: the server's
 * order check). Only the test's own call pays an order, and only then does the check grant VIP.
 * The VIP centre's SVIP row opens the same list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class VipOrderLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket and database

    @Test
    fun vipIsOrderedFromItsPageAndStaysUnpaidUntilTheTestPaysIt() {
        agreeToTheNotice()
        val uid = PayKit.signUp(PHONE)
        val page = PayKit.open(VipMainActivity::class.java)
        PayKit.view<View>(page.window.decorView, "btnBuyVip").performClick()

        // The service list: the VIP products the store lists, priced by the config.
        val list = PayKit.shownDialog(BuyServiceListDialog::class.java)
        val services = PayKit.view<RecyclerView>(list.window!!.decorView, "rvPrettyServicePrice")
        PayKit.idleUntil { (services.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, services.adapter?.itemCount)
        PayKit.view<View>(list.window!!.decorView, "cbProtocol").performClick()

        // Coins: the order is made, and the prepay refuses it, as a new user holds no coins.
        pay("cLayoutBalance", list.window!!.decorView)
        PayKit.idleUntil { LocalServer.backend.orders(uid).size == 1 }
        val coinOrder = LocalServer.backend.orders(uid).single()
        PayKit.awaitRequest("/pay/order/prepay")

        // Alipay (installed here): the order's signed string goes to Alipay, which takes no money,
        // and the app's check of the order answers unpaid.
        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(alipay,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Cashier" } })
        pay("cLayoutAli", list.window!!.decorView)
        PayKit.awaitRequest("/pay/order/check")
        PayKit.idleUntil { LocalServer.backend.orders(uid).size == 2 }
        val aliOrder = LocalServer.backend.orders(uid).last()
        assertFalse(LocalServer.backend.isPaid(coinOrder) || LocalServer.backend.isPaid(aliOrder))
        assertEquals(0L, SpUserHelper.vipExpireTime)
        assertEquals(402, runBlocking { PayRepository().payCheck(aliOrder, PbPay.PaymentTerms.PT_Ali, null) }.code)

        // The test pays the Alipay order: its check now answers with VIP level 1 for the product's 30 days.
        LocalServer.backend.markPaid(aliOrder)
        val check = runBlocking { PayRepository().payCheck(aliOrder, PbPay.PaymentTerms.PT_Ali, null) }
        assertTrue(check.successExt())
        val vip = check.body!!.user.vip
        assertEquals(1L, vip shr 48)
        val days = ((vip and 0xFFFFFFFFFFFFL) - System.currentTimeMillis()) / (24 * 3600 * 1000.0)
        assertTrue("$days", days in 29.9..30.0)
        assertFalse(LocalServer.backend.isPaid(coinOrder))

        // Another Alipay order, paid (by the test) while the user is in Alipay: the app's own check
        // finds it paid, the app takes the 30 more days and goes on, with no crash.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        pay("cLayoutAli", list.window!!.decorView)
        PayKit.awaitRequest("/pay/order/prepay")
        LocalServer.backend.markPaid(LocalServer.backend.orders(uid).last())
        val vipDays = { ((SpUserHelper.vipExpireTime and 0xFFFFFFFFFFFFL) - System.currentTimeMillis()) / (24 * 3600 * 1000.0) }
        PayKit.idleUntil { vipDays() > 59.9 }
        PayKit.idleUntil(1_000) { false }
        assertTrue("${vipDays()}", vipDays() in 59.9..60.0)
        assertEquals(emptyList<Throwable>(), crashes)

        // The VIP centre's SVIP row opens the same VIP service list.
        val centre = PayKit.open(VipCenterActivity::class.java)
        val rows = PayKit.view<RecyclerView>(centre.window.decorView, "centerRv")
        val centreRows = rows.adapter as VipCenterAdapter
        PayKit.idleUntil { centreRows.data.isNotEmpty() }
        val svip = centreRows.headerLayoutCount + centreRows.data.indexOfFirst { it.type == 11 }
        rows.scrollToPosition(svip)
        PayKit.idleUntil { rows.findViewHolderForAdapterPosition(svip) != null }
        PayKit.view<View>(rows.findViewHolderForAdapterPosition(svip)!!.itemView, "btnBuyVip").performClick()
        val svipList = PayKit.shownDialog(BuyServiceListDialog::class.java).window!!.decorView
        assertEquals(centre.getString(R.string.bat_vip_service), PayKit.view<TextView>(svipList, "tvTitle").text.toString())
    }

    /** A VIP coupon used from the coupon list while the VIP page is open: the page shows its VIP. */
    @Test
    fun aVipCouponUsedWithTheVipPageOpenShowsOnThePage() {
        agreeToTheNotice()
        val uid = PayKit.signUp(COUPON_PHONE)
        val status = PayKit.view<TextView>(PayKit.open(VipMainActivity::class.java).window.decorView, "tvVipStatus")
        assertEquals("", status.text.toString())
        LocalServer.backend.giveCoupon(uid, "vip_30d")
        val coupons = CouponViewModel()
        coupons.initSearchState(1, 1)
        coupons.loadCouponList()
        coupons.useCoupon(checkNotNull(PayKit.await(coupons.couponListData, coupons.errorLiveData)).second.single().coupon)
        PayKit.idleUntil { status.text.isNotEmpty() || coupons.errorLiveData.value != null }
        assertEquals(null, coupons.errorLiveData.value)
        assertTrue(status.text.isNotEmpty())
    }

    /** The payment dialog from the VIP list starts with a channel it shows checked, coins, not the hidden Alipay row. */
    @Test
    fun thePaymentDialogStartsWithAShownChannelChecked() {
        agreeToTheNotice()
        PayKit.signUp(CHECKED_PHONE)
        PayKit.view<View>(PayKit.open(VipMainActivity::class.java).window.decorView, "btnBuyVip").performClick()
        val list = PayKit.shownDialog(BuyServiceListDialog::class.java).window!!.decorView
        PayKit.idleUntil { (PayKit.view<RecyclerView>(list, "rvPrettyServicePrice").adapter?.itemCount ?: 0) > 0 }
        PayKit.view<View>(list, "cbProtocol").performClick()
        PayKit.idleUntil(1_000) { false }
        PayKit.view<View>(list, "btnPayAtOnce").performClick()
        val payment = PayKit.shownDialog(PaymentDialog::class.java).window!!.decorView
        assertTrue(PayKit.view<CheckBox>(payment, "cbBalance").isChecked)
        assertFalse(PayKit.view<CheckBox>(payment, "cbAli").isChecked)
    }

    /** The list's pay button, then the payment dialog's channel [channel] and its pay button. */
    private fun pay(channel: String, list: View) {
        // The list's buttons take no second tap within 800 ms.
        PayKit.idleUntil(1_000) { false }
        PayKit.view<View>(list, "btnPayAtOnce").performClick()
        val payment = PayKit.shownDialog(PaymentDialog::class.java).window!!.decorView
        PayKit.view<View>(payment, channel).performClick()
        PayKit.view<View>(payment, "btnPay").performClick()
    }

    private companion object {
        const val PHONE = "13800000101"
        const val COUPON_PHONE = "13800000108"
        const val CHECKED_PHONE = "13800000109"
    }
}
