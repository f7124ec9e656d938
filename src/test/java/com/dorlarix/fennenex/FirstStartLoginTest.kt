package com.dorlarix.fennenex

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.bindClientService
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.FriendsLogin
import com.calnevio.user.activity.loginRegister.LoginChooseActivity
import com.calnevio.user.pay.PayKit
import com.dorlarix.fennenex.act.GuideActivity
import com.dorlarix.fennenex.act.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The first start: Android creates the manifest's providers before the first screen, so
 * ProcessLifecycleOwner already sees the guide in front when the notice's Agree runs the network
 * step. Agree goes on: the guide's start button opens the login choice, and a login over the
 * socket that step set up succeeds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FirstStartLoginTest {
    @Test
    fun agreeOnTheFirstStartLeadsToTheLogin() {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.contentResolver.acquireContentProviderClient("com.dorlarix.fennenex.androidx-startup")!!.close()
        LocalServer.server
        bindClientService(app)

        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val guide = Robolectric.buildActivity(GuideActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        PayKit.view<View>(PayKit.shownDialog().window!!.decorView, "confirm").performClick()
        PayKit.idleUntil(2_000) { false }

        guide.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        PayKit.view<View>(guide.window.decorView, "btnStart").performClick()
        assertEquals(LoginChooseActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        FriendsLogin.logIn(FriendsLogin.account("first-start1"), "first-start1")
    }
}
