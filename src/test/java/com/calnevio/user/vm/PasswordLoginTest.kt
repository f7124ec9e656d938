package com.calnevio.user.vm

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.UserHelper
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.activity.FingerVerifyActivity
import com.calnevio.user.activity.set.LoginSetActivity
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.fennenex.act.MainActivity
import com.dorlarix.fennenex.act.OpenScreenAdActivity
import com.dorlarix.fennenex.act.SplashActivity
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Log in with ID and password, as the login screen's view model does it against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class PasswordLoginTest {
    /**
     * SRP steps 1 and 2 over HTTP give the sign and the IM address; the socket login with it stores the session's token
     * and which passwords are set (so the logout asks for none). After a logout the login screen's view model is a
     * new one with no earlier answer, and the password logs in again in the same process. With an unlock password set,
     * the app coming back from the background shows the lock page, also over the screens a start through the splash opens.
     */
    @Test
    fun passwordLoginBySrpLogsInOnTheSocketAndStoresTheToken() {
        agreeToTheNotice()
        // The record as the app makes it when a login password is set.
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", "alice-secret")
        val xid = LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
        val vm = VmInjector.getViewModel(RegisterLoginVM::class.java)
        vm.registerTcpListener()
        vm.pwdLoginAndConnection(xid, "alice-secret")

        idleUntil(30_000) { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        val login = checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }
        assertEquals(xid, login.user.xid)
        assertTrue(login.token.isNotEmpty())
        assertEquals(login.token, SpUserHelper.token)
        assertTrue(ApiDelegate.isLoggedIn())
        assertTrue(SpUserHelper.isSetLoginPwd)

        vm.unregisterTcpListener()
        UserHelper.logout()
        idleUntil(10_000) { VmInjector.getViewModel(RegisterLoginVM::class.java) !== vm }
        val again = VmInjector.getViewModel(RegisterLoginVM::class.java)
        assertNull(again.ldLoginResult.value)
        again.registerTcpListener()
        again.pwdLoginAndConnection(xid, "alice-secret")
        idleUntil(30_000) { again.ldLoginResult.value != null || again.errorLiveData.value != null }
        assertEquals(xid, checkNotNull(again.ldLoginResult.value) { "login failed: ${again.errorLiveData.value}" }.user.xid)

        // With an unlock password set, the app that comes back from the background after the lock delay shows the lock page
        val lock = SecurityPrivacyVM()
        lock.setPwd("135790", "status_unlock_pwd")
        idleUntil(10_000) { lock.ldSetLoginUnlockDestroy.value != null || lock.errorLiveData.value != null }
        BatApplication.setPrivacyAgreed(false)
        val screen = Robolectric.buildActivity(LoginSetActivity::class.java).setup()
        screen.pause().stop()
        idleUntil(100) { false } // past the lock delay (10 ms unless one is chosen)
        screen.restart().resume()
        idleUntil(500) { false }
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == FingerVerifyActivity::class.java.name })

        // At a start through the splash after the process ended: the lock comes over the ad and the main screen it launches
        screen.pause().stop().destroy()
        SpHoldHelper.isShowAppGuide = true
        SpHoldHelper.isShowProtocolNoticeDialog = true
        idleUntil(100) { false }
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val ad = Robolectric.buildActivity(OpenScreenAdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        repeat(100) { if (!splash.get().isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } // the ad ends itself
        ad.pause().stop().destroy()
        splash.pause().stop().destroy()
        assertEquals(FingerVerifyActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun idleUntil(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
