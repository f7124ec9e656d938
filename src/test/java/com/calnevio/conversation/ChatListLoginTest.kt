package com.calnevio.conversation

import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.user.pay.PayKit
import com.dorlarix.fennenex.act.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The chats tab opened right after a login: it lists the chats the login's offline pull stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatListLoginTest {
    @Test
    fun theChatsPulledAtLoginAreListed() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800000721")
        PayKit.signUp("13800000722")
        thread { MessageSender.sendText(SendInfo(1, bob, 0), TextExtra("Hi Bob", null)) }.join()
        PayKit.idleUntil { LocalServer.backend.messagesFor(bob).isNotEmpty() }

        // Bob logs in and the main screen opens at once, as the login page opens it.
        PayKit.logInAgain("13800000721")
        val list = PayKit.open(MainActivity::class.java).findViewById<RecyclerView>(R.id.historyList)
        PayKit.idleUntil(20_000) { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)
    }
}
