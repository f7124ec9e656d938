package com.calnevio.base.jh

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbUser
import com.fennenex.lib_ganghood.net.game.GameWebSocketManager
import com.fennenex.lib_ganghood.standin.JhServerStandIn
import com.fennenex.lib_ganghood.ui.GHConversationActivity
import com.fennenex.lib_ganghood.ui.SplashGangHoodActivity
import com.fennenex.lib_ganghood.ui.viewModel.UserInfoViewModel
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.google.protobuf.ByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The jh sub-app's start (its entrance in the floating menu): the host hands the game its server
 * settings and a token signed over the socket (260), and the game's entry screen logs in at the
 * game's servers and opens the hall; a head picture the game asks the host to upload comes back as a path
 * that resolves to the host's file server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class JhStartLoginTest {
    @Test
    fun theEntranceLogsInAtTheGameAndOpensTheHall() {
        agreeToTheNotice()
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", "jh-pass-1")
        val xid = LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
        val login = RegisterLoginVM()
        login.registerTcpListener()
        login.pwdLoginAndConnection(xid, "jh-pass-1")
        idleUntil { login.ldLoginResult.value != null || login.errorLiveData.value != null }
        val uid = checkNotNull(login.ldLoginResult.value) { "login failed: ${login.errorLiveData.value}" }.user.uid

        JhServerStandIn().use { game ->
            FloatHelper.jhBaseUrl = game.httpUrl()
            FloatHelper.jhChatPort = game.chatPort()
            val app = shadowOf(ApplicationProvider.getApplicationContext<BatApplication2>())
            FloatHelper.onJhEntranceClick(ApplicationProvider.getApplicationContext())
            idleUntil { app.peekNextStartedActivity() != null }
            val splash = app.nextStartedActivity
            assertEquals(SplashGangHoodActivity::class.java.name, splash.component?.className)
            val page = Robolectric.buildActivity(SplashGangHoodActivity::class.java, splash).setup()

            idleUntil { app.peekNextStartedActivity() != null }
            assertEquals(GHConversationActivity::class.java.name, app.nextStartedActivity?.component?.className)
            // The game logged in with the token the host signed for the user, then at its game
            // and chat servers.
            assertTrue(game.logins.toString(), game.logins.single().contains("data=$uid."))
            // The bag and the sect config go out together after the login, in either order.
            assertEquals("login", game.commands.first())
            assertTrue(game.commands.toString(), "itembag" in game.commands)
            assertTrue(game.chatRequests.toString(), 48 in game.chatRequests)
            // A head picture goes up through the host's upload, whose answer gives the game its path.
            val head = UserInfoViewModel()
            head.setUserAvatar(File(ApplicationProvider.getApplicationContext<BatApplication2>().filesDir, "head.jpg")
                .apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }.absolutePath)
            idleUntil { head.upLoadLiveData.value != null }
            // The game resolves that oss:// path to the host's file server, which hands the picture back.
            assertArrayEquals(byteArrayOf(-1, -40, -1, -39), URL(FileApiUtils.resolvePath(head.upLoadLiveData.value!!)).readBytes())
            page.destroy()
            GameWebSocketManager.getInstance().closeSocket()
        }
    }

    /** Runs the main looper, its delayed tasks too, until [done], for at most thirty seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
