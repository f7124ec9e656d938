package com.calnevio.user.pay

import android.view.View
import android.widget.TextView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.user.activity.coupon.merge.MergeSuccessDialog
import com.calnevio.user.activity.coupon.merge.MergeVipCouponActivity
import com.calnevio.user.activity.coupon.record.MergeRecordActivity
import com.calnevio.user.activity.pretty.PrettyNumDetailActivity
import com.calnevio.user.vm.PrettyNumVM
import com.calnevio.user.vm.SecurityPrivacyVM
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A vanity ID exchanged for invitations from its detail page; a VIP merge's success dialog leading to the record. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ExchangeMergeLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket and database

    @Test
    fun aVanityIdIsExchangedForSevenInvitations() {
        agreeToTheNotice()
        val alice = PayKit.signUp(ALICE)
        for (k in 0 until 7) {
            PayKit.signUp("1380000074$k")
            val vm = PrettyNumVM()
            vm.bindInviter(alice)
            assertEquals(true, PayKit.await(vm.ldBindInviter, vm.errorLiveData))
        }
        PayKit.logInAgain(ALICE)
        val pwd = SecurityPrivacyVM()
        pwd.setPwd("alice-secret", "status_login_pwd")
        PayKit.await(pwd.ldSetLoginUnlockDestroy, pwd.errorLiveData)
        val square = PrettyNumVM()
        square.obtainPrettyNumConfig()
        PayKit.await(square.configLiveData, square.errorLiveData)
        val config = checkNotNull(square.config)
        // The detail as the number square opens it (ArouterUtils.openPrettyNumDetail's extras).
        val detail = android.content.Intent().putExtra("batId", "1000000").putExtra("configBean", config)
            .putExtra("xchBean", config.listConfig.first { it.grade == 2 }).putExtra("enterType", PrettyNumEnterType.EXCHANGE)
        val page = PayKit.open(PrettyNumDetailActivity::class.java, detail).window.decorView
        val hint = PayKit.view<TextView>(page, "tvNeedInviteCount")
        PayKit.idleUntil { "can claim" in hint.text }
        // The Exchange button, then the confirm dialog's Sure.
        PayKit.view<View>(page, "tvChangeNow").performClick()
        PayKit.view<View>(PayKit.shownDialog(TipsDialog::class.java).window!!.decorView, "confirm").performClick()
        PayKit.idleUntil { SpUserHelper.batIdx == "1000000" }
        assertEquals("1000000" to "You own this number", SpUserHelper.batIdx to hint.text.toString())
    }

    @Test
    fun aVipMergeShowsItsSuccessAndLeadsToTheRecord() {
        agreeToTheNotice()
        val alice = PayKit.signUp(BOB)
        repeat(12) { LocalServer.backend.giveCoupon(alice, "vip_30d") }
        val page = PayKit.open(MergeVipCouponActivity::class.java).window.decorView
        val merge = PayKit.view<View>(page, "goMerge")
        PayKit.idleUntil { "12" in PayKit.view<TextView>(page, "choiceCouponCount").text }
        merge.performClick()
        PayKit.view<View>(PayKit.shownDialog(TipsDialog::class.java).window!!.decorView, "confirm").performClick()
        val success = PayKit.shownDialog(MergeSuccessDialog::class.java)
        PayKit.view<View>(success.window!!.decorView, "iKnow").performClick()
        assertEquals(MergeRecordActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    private companion object {
        const val ALICE = "13800000748"
        const val BOB = "13800000749"
    }
}
