package com.calnevio.user.vm

import android.content.Intent
import android.util.Base64
import android.view.View
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.constants.Constants
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.viewmodel.WebVM
import com.calnevio.user.activity.web.WebLoginDisposeActivity
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.WebOnlineBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web login by QR code from the scan to the allow screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class WebQrLoginTest {
    /** A web page's code scanned (signature checked with the server's key), allowed once, then logged out on the logout page. */
    @Test
    fun webLoginByQrCodeIsAllowedOnceAndLoggedOut() {
        agreeToTheNotice()
        val uid = PayKit.signUp("13800000313")
        val code = LocalServer.backend.webLoginQrCode("10.0.0.8")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        ScanUtils.disposeScanResult("https://web.example/login?sign=" + Base64.encodeToString(code, Base64.NO_WRAP or Base64.NO_PADDING))
        PayKit.idleUntil { app.peekNextStartedActivity() != null }
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(WebLoginDisposeActivity::class.java, app.nextStartedActivity).setup().get()
        PayKit.view<View>(page.window.decorView, "btnLoginAllow").performClick()
        PayKit.idleUntil { page.isFinishing }
        assertEquals(uid, LocalServer.backend.webLogin(code))
        // The app's session logs in again, and that login's answer lists the page (the chats tab's banner).
        PayKit.idleUntil { Constants.webOnline.isOnline }

        // The logout page (the chats tab's banner) stays open after that allowed login, until its button logs the page out.
        val out = Robolectric.buildActivity(WebLoginDisposeActivity::class.java, Intent().putExtra("bean", WebOnlineBean(true, "10.0.0.8"))).setup().get()
        PayKit.idleUntil(500) { out.isFinishing }
        assertFalse(out.isFinishing)
        PayKit.view<View>(out.window.decorView, "btnLoginAllow").performClick()
        PayKit.idleUntil { out.isFinishing }
        assertEquals(300, shadowOf(out).resultCode)
        assertEquals(0L, LocalServer.backend.webLogin(code))
        val again = WebVM()
        again.kickWebLogout()
        assertEquals(404, PayKit.await(again.errorLiveData)!!.code)
    }
}
