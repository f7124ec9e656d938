package com.calnevio.conversation

import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.viewmodel.SingleRecordViewModel
import com.calnevio.socket.client.surface.ApiDelegate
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

/** A pull at a chat's top brings its older page above, each message once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatOlderPageLoginTest {
    @Test
    fun aPullAtTheTopBringsTheOlderPage() {
        agreeToTheNotice()
        val alice = PayKit.signUp("13800000995")
        val bob = PayKit.signUp("13800000996")
        LocalServer.backend.befriend(bob, alice)
        PayKit.logInAgain("13800000996")
        // Bob writes 1..25 while Alice is logged out; her login pulls them.
        for (i in 1..25) {
            thread { MessageSender.sendText(SendInfo(1, alice, 0), TextExtra("$i", null)) }
            PayKit.idleUntil(10_000) { LocalServer.backend.messagesFor(alice).count { (it.mt and 0xFFFF) == 1 } == i }
        }
        PayKit.logInAgain("13800000995")
        ArouterUtils.jumpToSingleChat(bob, false)
        val page = PayKit.open(SingleConversationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val chat = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        val texts = { chat.records.filter { it.message.type == 1 }.map { it.message.textMsgContent.toInt() } }
        PayKit.idleUntil(10_000) { texts().size == 20 }
        PayKit.idleUntil(1_500) { false }
        val stored = runBlocking { Dao.getConversationSingleDao()?.queryUnburnedPage(bob, 99) }.orEmpty()
        // The list at its top, a finger pulls down there.
        val list = page.findViewById<RecyclerView>(R.id.conversationList)
        list.scrollToPosition(0)
        PayKit.idleUntil(1_000) { false }
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val t0 = SystemClock.uptimeMillis()
        for ((k, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 20L * k, action, x, at[1] + 10f + 100f * k, 0))
        }
        PayKit.idleUntil(5_000) { texts().size > 20 }
        assertEquals(stored.filter { it.type == 1 }.map { it.textContent.toInt() }.sorted(), texts())
    }

    @Test
    fun aPullAtTheTopOfAShortChatShowsEachMessageOnce() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        thread { for (i in 1..3) MessageSender.sendText(SendInfo(1, 12, 0), TextExtra("$i", null)) }.join()
        val chat = SingleRecordViewModel().apply { chatType = 1; targetId = 12 }
        fun load(): List<MessagePayload> {
            chat.refreshLiveData.value = null
            chat.loadMoreRecords()
            PayKit.idleUntil(10_000) { chat.refreshLiveData.value != null }
            return chat.refreshLiveData.value.orEmpty()
        }
        chat.records.addAll(load())
        // The page's pull at the top, with the chat's three texts shown.
        assertEquals(listOf(1, 2, 3), load().filter { it.message.type == 1 }.map { it.message.textMsgContent.toInt() })
    }
}
