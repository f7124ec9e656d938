package com.dorlarix.fennenex

import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.agreeToTheNotice
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.fennenex.act.OpenScreenAdActivity
import com.dorlarix.fennenex.act.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash of a returning user, logged in before and no VIP: the open-screen ad comes before the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SplashAdTest {
    @Test
    fun aReturningUserWithoutVipSeesTheOpenScreenAd() {
        agreeToTheNotice()
        SpUserHelper.uid = 100001
        SpUserHelper.token = "token of the last login"
        SpHoldHelper.isShowAppGuide = true
        SpHoldHelper.isShowProtocolNoticeDialog = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
        assertEquals(OpenScreenAdActivity::class.java.name, next?.component?.className)
    }

    /** An ad that reports an event and then closes ends the ad screen once: the app opens once. */
    @Test
    fun anAdEventAndThenItsCloseOpenTheAppOnce() {
        agreeToTheNotice()
        SpUserHelper.uid = 100001
        SpUserHelper.token = "token of the last login"
        SpHoldHelper.isShowAppGuide = true
        SpHoldHelper.isShowProtocolNoticeDialog = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(ApplicationProvider.getApplicationContext<App>())
        // The splash opens the app on each finish event it receives.
        var finishEvents = 0
        val splashSide = object : BusProxy.OnBusEvent {
            override fun onEvent(tag: String, data: Any?) { finishEvents++ }
        }
        BusProxy.register(splashSide, "open_screen_ad_finish")
        val ad = Robolectric.buildActivity(OpenScreenAdActivity::class.java, app.nextStartedActivity).setup().get()
        ad.onAdEvent(0, "clicked", null)
        ad.onOpenScreenAdClosed()
        BusProxy.unregister(splashSide)
        assertEquals(1, finishEvents)
    }
}
