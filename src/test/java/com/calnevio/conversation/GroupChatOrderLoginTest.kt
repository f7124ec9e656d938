package com.calnevio.conversation

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.user.pay.PayKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** A group chat lists its texts oldest first, and one's own send adds only itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupChatOrderLoginTest {
    @Test
    fun theChatReadsOldestFirstAndASendAddsOneRow() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800000993")
        val alice = PayKit.signUp("13800000994")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Hiking", false, "", 0, "", "")
        val gid = checkNotNull(PayKit.await(create.ldCreateGroup, create.errorLiveData)).first.group.gid
        // Bob writes "1" and "2" while Alice is logged out; her login pulls them.
        PayKit.logInAgain("13800000993")
        for (t in listOf("1", "2")) {
            thread { MessageSender.sendText(SendInfo(3, gid, 0), TextExtra(t, null)) }
            PayKit.idleUntil { LocalServer.backend.messagesFor(alice).count { (it.mt and 0xFFFF) == 1 } == t.toInt() }
        }
        PayKit.logInAgain("13800000994")
        PayKit.idleUntil { runBlocking { Dao.getConversationGroupDao()?.getLatestPage(gid, 9) }.orEmpty().count { it.type == 1 } == 2 }
        // Alice opens the chat as her Chats row does, and sends "3" from it.
        ArouterUtils.openGroupChat(gid)
        val page = PayKit.open(GroupConversationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val chat = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        val texts = { chat.records.filter { it.message.type == 1 }.map { it.message.textMsgContent } }
        PayKit.idleUntil(10_000) { texts().size == 2 }
        val opened = texts()
        page.findViewById<EditText>(R.id.inputView).setText("3")
        PayKit.idleUntil(900) { false }
        val sent = LocalServer.backend.messagesFor(bob).size
        page.findViewById<View>(R.id.btnSend).performClick()
        PayKit.idleUntil { LocalServer.backend.messagesFor(bob).size > sent }
        PayKit.idleUntil(3000) { false }
        assertEquals(listOf(listOf("1", "2"), listOf("1", "2", "3")), listOf(opened, texts()))
    }
}
