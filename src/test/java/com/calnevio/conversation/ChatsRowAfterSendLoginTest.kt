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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** One's own send, made with the Chats tab open, shows in the chat's row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatsRowAfterSendLoginTest {
    @Test
    fun theChatsRowShowsTheTextJustSent() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800001081")
        PayKit.signUp("13800001082")
        val send = { t: String ->
            val n = LocalServer.backend.messagesFor(bob).size
            thread { MessageSender.sendText(SendInfo(1, bob, 0), TextExtra(t, null)) }.join()
            PayKit.idleUntil { LocalServer.backend.messagesFor(bob).size > n }
        }
        send("first text")
        val list = PayKit.open(MainActivity::class.java).findViewById<RecyclerView>(R.id.historyList)
        PayKit.idleUntil(20_000) { "first text" in PayKit.texts(list) }
        send("second text")
        PayKit.idleUntil(10_000) { "second text" in PayKit.texts(list) }
        assertTrue(PayKit.texts(list).toString(), "second text" in PayKit.texts(list))
    }
}
