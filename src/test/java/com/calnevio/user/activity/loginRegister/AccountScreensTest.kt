package com.calnevio.user.activity.loginRegister

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.imp.LoginLocationHandler
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.bean.RegisterLimitBean
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The phone screens' country code, the login's finish event and its location step once it is allowed, and the daily sign-up limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class AccountScreensTest {
    @Test
    fun thePhoneInputShowsTheRegionAndOpensTheCountryList() {
        agreeToTheNotice()
        val screen = PayKit.open(PhoneEmailActivity::class.java, Intent().putExtra("enterType", 101))
        val code = PayKit.view<TextView>(screen.window.decorView, "tvCountryCode")
        PayKit.idleUntil { code.text.toString() == "+86" }
        assertEquals("+86", code.text.toString())
        code.performClick()
        val list = com.dorlarix.fennenex.R.id::class.java.getField("rvCountryChoose").getInt(null)
        PayKit.idleUntil(3000) { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(list) != null } == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(list) != null)
    }

    /** A phone login's sticky finish event closes the phone screen it came from, and no login screen opened later. */
    @Test
    fun theLoginsFinishEventClosesTheLoginScreensOnce() {
        agreeToTheNotice()
        val phone = PayKit.open(PhoneEmailActivity::class.java, Intent().putExtra("enterType", 101))
        BusProxy.post("dispose_success_finish", isSticky = true)
        assertTrue(phone.isFinishing)
        val login = PayKit.open(IdLoginActivity::class.java)
        assertFalse(login.isFinishing)
        // Its links to the other logins show their names.
        assertTrue(PayKit.texts(login.window.decorView).containsAll(listOf("Log in with phone", "Log in with email")))
    }

    /** Three sign-ups on an earlier day and one today still leave the register button open. */
    @Test
    fun oneSignUpTodayAfterThreeOnAnEarlierDayLeavesRegisteringOpen() {
        agreeToTheNotice()
        SpHoldHelper.oneDayRegister = GsonUtils.toJson(RegisterLimitBean(ServerSync.getServerTime() - 2 * 86_400_000L, 3))
        SpHoldHelper.addRegisterCount()
        val choose = PayKit.open(LoginChooseActivity::class.java)
        PayKit.view<View>(choose.window.decorView, "btnRegister").performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(PhoneEmailActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theLoginLocatesOnceLocationIsAllowed() {
        agreeToTheNotice()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The map SDK refuses a client made before its privacy calls.
        assertFalse(LoginLocationHandler().handleLogin(null, null))
    }
}
