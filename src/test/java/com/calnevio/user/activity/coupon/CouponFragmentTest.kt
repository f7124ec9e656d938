package com.calnevio.user.activity.coupon

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnevio.base.BatApplication2
import com.calnevio.base.bean.serialize.ScoreActiveBean
import com.calnevio.base.http.LocalServer
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.TipsContent
import com.calnevio.user.R
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.BatApplication
import com.dorlarix.im.PbPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The coupon list: the user's unused coupons are asked of the server, their details next, and shown by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CouponFragmentTest {

    @Test
    fun unusedCouponsAreShownFromTheServersListAndDetails() {
        BatApplication.setPrivacyAgreed(false)
        val coupon = PbPayment.CouponUserCoupon.newBuilder().setId(5).setCid("c1").setEtm(Long.MAX_VALUE / 2)
            .setDetail("""{"etm":0,"src":"","xid":"","grade":0,"score":0}""")
        LocalServer.answer("/user/payment/user/coupon/list", PbPayment.CouponUserCouponListQueryResponse.newBuilder().addData(coupon).build())
        val detail = PbPayment.CouponItemDetail.newBuilder().setName("Half price").setDiscount(50)
        LocalServer.answer("/user/payment/coupon/detail", PbPayment.CouponItemInfoQueryResponse.newBuilder()
            .addData(PbPayment.CouponItemInfo.newBuilder().setCid("c1").setDetail(detail)).build())

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CouponFragment.create(1, 0, 0L)).commitNow()

        val query = PbPayment.CouponUserCouponListQuery.parseFrom(LocalServer.takeRequest("/user/payment/user/coupon/list").body.readByteArray())
        assertEquals(listOf(PbPayment.CouponGenre.CG_None), query.genreList)
        LocalServer.takeRequest("/user/payment/coupon/detail")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val end = System.currentTimeMillis() + 10_000
        while (texts(content).none { it == "Half price" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(content).contains("Half price"))
    }

    /** An unused coupon offers use and send, but no delete: the row's delete button was left showing. */
    @Test
    fun anUnusedCouponOffersNoDelete() {
        BatApplication.setPrivacyAgreed(false)
        val coupon = PbPayment.CouponUserCoupon.newBuilder().setId(6).setCid("c2").setEtm(Long.MAX_VALUE / 2)
            .setDetail("""{"etm":0,"src":"","xid":"","grade":0,"score":0}""")
        LocalServer.answer("/user/payment/user/coupon/list", PbPayment.CouponUserCouponListQueryResponse.newBuilder().addData(coupon).build())
        val detail = PbPayment.CouponItemDetail.newBuilder().setName("Free week").setDiscount(50)
        LocalServer.answer("/user/payment/coupon/detail", PbPayment.CouponItemInfoQueryResponse.newBuilder()
            .addData(PbPayment.CouponItemInfo.newBuilder().setCid("c2").setDetail(detail)).build())

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CouponFragment.create(1, 0, 0L)).commitNow()
        LocalServer.takeRequest("/user/payment/user/coupon/list")
        LocalServer.takeRequest("/user/payment/coupon/detail")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val end = System.currentTimeMillis() + 10_000
        while (shownTexts(content).none { it == "Free week" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shownTexts(content).contains("Free week"))
        assertTrue(shownTexts(content).none { it == "Delete" })
    }

    /** The purchase-code tab keeps its get button hidden when the server's config shows grade cards. */
    @Test
    fun thePurchaseCodeTabKeepsItsGetButtonHiddenWhenGradeCardsAreShown() {
        BatApplication.setPrivacyAgreed(false)
        LocalServer.server
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CouponFragment.create(1, 1, 0L)).commitNow()
        PayKit.idleUntil { ServiceConfigProxy.configFileMap[ScoreActiveBean::class.java]?.second != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnGetCoupon).visibility)
    }

    /** Using an exp coupon asks with the coupon's name and its points, which the text had dropped. */
    @Test
    fun usingAnExpCouponNamesItAndItsPoints() {
        assertEquals("Use Exp card to get 12 exp?", TipsContent.Exp("Exp card", 12.9).getMessage())
    }

    /** A plain screen in the app's theme to hold the fragment, as the coupon screens' pagers do. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppLightTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
