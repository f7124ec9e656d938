package com.calnevio.conversation

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.user.pay.PayKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A row the app adds to an open chat shows there: the friend's auto-reply to a text sent from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class AutoReplyShownLoginTest {
    @Test
    fun theAutoReplyShowsInTheOpenChat() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800000991")
        val now = System.currentTimeMillis()
        runBlocking { MsgApi.api.setAutoReply(true, "BackSoon", now - 60_000, now + 3_600_000) }
        PayKit.signUp("13800000992")
        ArouterUtils.jumpToSingleChat(bob, false)
        val page = PayKit.open(SingleConversationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val chat = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        page.findViewById<EditText>(R.id.inputView).setText("Hi Bob")
        PayKit.idleUntil(900) { false }
        page.findViewById<View>(R.id.btnSend).performClick()
        PayKit.idleUntil(10_000) { chat.records.any { it.message.type == 50004 } }
        assertEquals(listOf("BackSoon"), chat.records.filter { it.message.type == 50004 }.map { it.message.textMsgContent })
    }
}
