package com.calnevio.conversation

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.user.pay.PayKit
import com.dorlarix.fennenex.act.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** A chat opened from its Chats row with unread texts pulled at login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatsRowUnreadLoginTest {
    @Test
    fun theRowOpensTheChatAtTheFirstUnreadAndLosesItsBadge() {
        agreeToTheNotice()
        val alice = PayKit.signUp("13800001131")
        val bob = PayKit.signUp("13800001132")
        LocalServer.backend.befriend(bob, alice)
        PayKit.logInAgain("13800001132")
        // Bob writes t1..t25 while Alice is logged out, under the app's send limit (2 a second); her login pulls them.
        for (i in 1..25) {
            PayKit.idleUntil(500) { false }
            thread { MessageSender.sendText(SendInfo(1, alice, 0), TextExtra("t$i", null)) }
            PayKit.idleUntil(10_000) { LocalServer.backend.messagesFor(alice).count { (it.mt and 0xFFFF) == 1 } == i }
        }
        PayKit.logInAgain("13800001131")
        val stored = { runBlocking { Dao.getConversationSingleDao()?.queryUnburnedPage(bob, 99) }.orEmpty().map { it.textContent }.reversed() }
        PayKit.idleUntil(10_000) { "t25" in stored() }
        val list = PayKit.open(MainActivity::class.java).findViewById<RecyclerView>(R.id.historyList)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "t25" in PayKit.texts(it) } }
        val badge = "${stored().size}"
        PayKit.idleUntil(20_000) { row()?.let { badge in PayKit.texts(it) } == true }
        assertTrue("Bob's row: " + row()?.let { PayKit.texts(it) } + ", $badge unread", row()?.let { badge in PayKit.texts(it) } == true)
        row()!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        PayKit.idleUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val page = PayKit.open(SingleConversationActivity::class.java, shadowOf(app).nextStartedActivity)
        val chat = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        val texts = { chat.records.filter { it.message.type == 1 }.map { it.message.textMsgContent } }
        PayKit.idleUntil(10_000) { texts().isNotEmpty() }
        assertEquals(stored(), texts())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvUnreadTip).visibility)
        assertTrue("Bob's row: " + PayKit.texts(row()!!), badge !in PayKit.texts(row()!!))
    }
}
