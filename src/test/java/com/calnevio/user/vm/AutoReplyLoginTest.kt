package com.calnevio.user.vm

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.base.view.et.InputEtView
import com.calnevio.user.activity.set.AutomaticResponseSettingActivity
import com.calnevio.user.pay.PayKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** Auto-reply from its settings screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class AutoReplyLoginTest {
    /** Bob turns auto-reply on for the fixed half hour (it saved as already past before); Alice's text gets his reply. */
    @Test
    fun autoReplyForAFixedDurationAnswersAText() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800000311")
        val page = PayKit.open(AutomaticResponseSettingActivity::class.java)
        val root = page.window.decorView
        PayKit.idleUntil(2_000) { false }
        compound(PayKit.view(root, "autoSwitch"))!!.performClick()
        PayKit.view<InputEtView>(root, "inputView").setEtText("BackSoon", false)
        PayKit.view<View>(root, "btnCommit").performClick()
        PayKit.idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)

        PayKit.signUp("13800000312")
        thread { MessageSender.sendText(SendInfo(1, bob, 0), TextExtra("Hi Bob", null)) }
        PayKit.idleUntil { reply(bob) != null }
        assertEquals("BackSoon", reply(bob))
    }

    /** The auto-reply the app keeps in the chat with [from], right after the text sent. */
    private fun reply(from: Long) = runBlocking(Dispatchers.IO) { Dao.conversationSingleDao?.getLatestByOwner(from) }
        ?.takeIf { it.type == 50004 }?.textContent

    private fun compound(view: View): CompoundButton? = when (view) {
        is CompoundButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { compound(view.getChildAt(it)) }
        else -> null
    }
}
