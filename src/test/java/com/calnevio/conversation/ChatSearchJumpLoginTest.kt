package com.calnevio.conversation

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.user.pay.PayKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** A 1:1 chat opened from a search result shows the found text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatSearchJumpLoginTest {
    @Test
    fun aSearchResultOpensTheChatAtTheFoundText() {
        agreeToTheNotice()
        val alice = PayKit.signUp("13800000993")
        val bob = PayKit.signUp("13800000994")
        LocalServer.backend.befriend(bob, alice)
        PayKit.logInAgain("13800000994")
        // Bob writes 1..25 while Alice is logged out, the third one 'kestrel'; her login pulls them.
        for (i in 1..25) {
            thread { MessageSender.sendText(SendInfo(1, alice, 0), TextExtra(if (i == 3) "kestrel" else "$i", null)) }
            PayKit.idleUntil(10_000) { LocalServer.backend.messagesFor(alice).count { (it.mt and 0xFFFF) == 1 } == i }
        }
        PayKit.logInAgain("13800000993")
        val stored = { runBlocking { Dao.getConversationSingleDao()?.queryUnburnedPage(bob, 99) }.orEmpty() }
        PayKit.idleUntil(10_000) { stored().any { it.textContent == "kestrel" } }
        // The jump a search result makes: the chat its message belongs to, at that message.
        ArouterUtils.gotoConversationRecordDetail(stored().first { it.textContent == "kestrel" }.mid)
        val app = RuntimeEnvironment.getApplication()
        PayKit.idleUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val page = PayKit.open(SingleConversationActivity::class.java, shadowOf(app).nextStartedActivity)
        val chat = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        val found = { chat.records.indexOfFirst { it.message.textMsgContent == "kestrel" } }
        PayKit.idleUntil(10_000) { found() >= 0 }
        PayKit.idleUntil(1_500) { false }
        val shown = page.findViewById<RecyclerView>(R.id.conversationList).layoutManager as LinearLayoutManager
        assertTrue("'kestrel' at ${found()} of ${chat.records.size}, shown ${shown.findFirstVisibleItemPosition()}..${shown.findLastVisibleItemPosition()}",
            found() in shown.findFirstVisibleItemPosition()..shown.findLastVisibleItemPosition())
    }
}
