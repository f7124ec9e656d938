package com.calnevio.base.message

import android.app.Activity
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.imp.TokenManager
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.ScreenLayoutsTest
import com.calnevio.conversation.FriendsLogin
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.google.protobuf.MessageLite
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import java.nio.ByteBuffer

/**
 * A friend's text that comes while the app is in the background shows a notification: the
 * manifest's startup provider starts ProcessLifecycleOwner, which tells the socket's lifecycle
 * observer that the app went to the background. Its tap opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class BackgroundNoticeLoginTest {
    @Test
    fun aTextInTheBackgroundShowsANotification() {
        // Android creates the manifest's providers as the app starts; Robolectric creates one when it is first asked for.
        val app = ApplicationProvider.getApplicationContext<BatApplication2>()
        app.contentResolver.acquireContentProviderClient("com.dorlarix.fennenex.androidx-startup")!!.close()
        agreeToTheNotice()
        val (alice, bob) = FriendsLogin.account("alice-pw1") to FriendsLogin.account("bob-pw-22")
        LocalServer.backend.befriend(alice, bob)
        // B logs in and out on this device; B's phone then logs in with B's token.
        FriendsLogin.logIn(bob, "bob-pw-22")
        val bobToken = ApiDelegate.getToken()
        var loggedOut = false
        UserHelper.logout(needGotoLogin = false) { loggedOut = true }
        FriendsLogin.idleUntil { loggedOut && ApiDelegate.getConnectState() == ConnectSate.DISCONNECTION }
        FriendsLogin.logIn(alice, "alice-pw1")
        val phone = Phone()
        val tm = System.currentTimeMillis()
        assertEquals(200, phone.request(257, PbUser.UserLoginQuery.newBuilder().setTm(tm).setLt(PbTypes.UserLoginTypes.ULT_UidAutoCode)
            .setUac(PbUser.UserLoginUidAutoCode.newBuilder().setUid(bob).setCode(TokenManager.buildImToken(tm, bobToken))).build()))

        // A's only screen stops (Home), so the app goes to the background; its socket reconnects.
        Robolectric.buildActivity(ScreenLayoutsTest.Host::class.java).setup().pause().stop()
        FriendsLogin.idleUntil { AppLifecycleObserver.isInBackground && ApiDelegate.isLoggedIn() }
        assertTrue(AppLifecycleObserver.isInBackground)

        // B's phone sends A a text, as B's app sends it (513).
        val text = ConversationHelper.buildMessageContent(0, 1, "Hello Alice".toByteArray()).build()
        assertEquals(200, phone.request(513, PbMsg.MsgMessageToQuery.newBuilder().setTid(alice).setIdtValue(1).setFlags(0x100)
            .setMeta(PbMsg.MsgMessageToQueryMeta.newBuilder().setName("Bob"))
            .setEncrypt(PbMsg.MsgMessageEncryption.newBuilder().setEncryptionValue(0)).setMsg(text).build()))
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        FriendsLogin.idleUntil { notices.allNotifications.isNotEmpty() }
        assertEquals(1, notices.allNotifications.size)

        // A taps it: the app comes up (through its start screens) with B's chat, read.
        val unread = { runBlocking { Dao.conversationListDao!!.getConversation(Qid.calcChecksum(1, bob)) }?.count }
        assertEquals(1, unread())
        SpHoldHelper.isShowAppGuide = true // the guide and notice are behind A, as agreeing saved them
        SpHoldHelper.isShowProtocolNoticeDialog = true
        notices.allNotifications.single().contentIntent.send()
        val opened = mutableListOf<String>()
        FriendsLogin.idleUntil {
            shadowOf(app).nextStartedActivity?.let {
                opened += it.component!!.className
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
            }
            SingleConversationActivity::class.java.name in opened && unread() == 0
        }
        assertTrue(opened.toString(), SingleConversationActivity::class.java.name in opened)
        assertEquals(0, unread())
        phone.socket.close()
    }

    /** B's phone: the app's frames (length, header, body) on the server's socket port. */
    class Phone {
        val socket = Socket("127.0.0.1", LocalServer.backend.socketPort()).apply { soTimeout = 10_000 }
        val out = DataOutputStream(socket.getOutputStream())
        val input = DataInputStream(socket.getInputStream())
        var qid = 0

        /** Sends a request and returns the code of the frame that answers it. */
        fun request(fid: Int, body: MessageLite): Int {
            val id = ++qid
            val bytes = body.toByteArray()
            out.writeInt(18 + bytes.size); out.writeShort(0x1615); out.writeShort(1); out.writeShort(0)
            out.writeInt(id); out.writeInt(fid); out.writeInt(0); out.write(bytes); out.flush()
            while (true) {
                val frame = ByteBuffer.wrap(ByteArray(input.readInt()).also { input.readFully(it) })
                if (frame.get(4).toInt() == 1 && frame.getInt(6) == id) return frame.getInt(14)
            }
        }
    }
}
