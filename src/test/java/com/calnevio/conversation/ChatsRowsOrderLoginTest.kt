package com.calnevio.conversation

import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.user.pay.PayKit
import com.dorlarix.fennenex.act.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The Chats rows a login brings stand newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatsRowsOrderLoginTest {
    @Test
    fun rowsReceivedAtALoginStandNewestFirst() {
        agreeToTheNotice()
        val alice = PayKit.signUp("13800001151")
        PayKit.signUp("13800001152")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = alice, nickname = "Alice")), "Hikers", false, "", 0, "", "")
        val gid = checkNotNull(PayKit.await(create.ldCreateGroup, create.errorLiveData)).first.group.gid
        // Bob writes to Alice, then to the group, while she is logged out.
        for ((info, t) in listOf(SendInfo(1, alice, 0) to "hello Alice", SendInfo(3, gid, 0) to "hello Hikers")) {
            val n = LocalServer.backend.messagesFor(alice).size
            thread { MessageSender.sendText(info, TextExtra(t, null)) }.join()
            PayKit.idleUntil { LocalServer.backend.messagesFor(alice).size > n }
            PayKit.idleUntil(1500) { false }
        }
        PayKit.logInAgain("13800001151")
        val list = PayKit.open(MainActivity::class.java).findViewById<RecyclerView>(R.id.historyList)
        PayKit.idleUntil(20_000) { PayKit.texts(list).containsAll(listOf("hello Alice", "hello Hikers")) }
        PayKit.idleUntil(2000) { false }
        assertEquals(listOf("hello Hikers", "hello Alice"), PayKit.texts(list).filter { it.startsWith("hello") })
    }
}
