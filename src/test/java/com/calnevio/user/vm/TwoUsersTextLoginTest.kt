package com.calnevio.user.vm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.cache.UserCache
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.user.repository.PhoneEmailRepository
import com.dorlarix.basic.BatApplication
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes.SmsUsageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Two users sign up by phone through the app's view models and become friends, one sends the other
 * a text over the socket from the chat page's sender, and the other gets it with its risk notice and
 * sees it in the chat page, whose input field keeps its height under the rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class TwoUsersTextLoginTest {
    /**
     * B signs up, then A (B logs out first); A's text waits at the server in B's queue. B logs in
     * again by phone, the offline pull hands B the text, and B's chat page with A shows it.
     */
    @Test
    fun twoUsersSignUpByPhoneAndOneSendsTheOtherAText() {
        agreeToTheNotice()
        // The image captcha service is not rebuilt: the server takes the captcha sign as it comes.
        val captcha = PbSign.Sign.getDefaultInstance()
        val bob = logIn { it.phoneRegisterV245(BOB, 86, false, smsSign(BOB, SmsUsageType.SUT_Register), captcha) }
        val alice = logIn { it.phoneRegisterV245(ALICE, 86, false, smsSign(ALICE, SmsUsageType.SUT_Register), captcha) }
        // They become friends; B's next login stores A as a friend, and A logs in again.
        LocalServer.backend.befriend(bob, alice)
        assertEquals(bob, logIn { it.phoneEmailLoginAndConnection(smsSign(BOB, SmsUsageType.SUT_Login), "86-$BOB", 101) })
        idleUntil(30_000) { runBlocking(Dispatchers.IO) { UserCache.getUserSync(alice)?.isFriend } == true }
        assertEquals(alice, logIn { it.phoneEmailLoginAndConnection(smsSign(ALICE, SmsUsageType.SUT_Login), "86-$ALICE", 101) })

        // A sends the text through the chat page's sender, off the main thread as the page's view
        // model does; it is stored in A's chat with B, encrypted for B with B's keys from the
        // server and sent as 513. The server holds it for B, who is not online.
        val text = "Hello Bob, find me on Telegram"
        thread { MessageSender.sendText(SendInfo(1, bob, 0), TextExtra(text, null)) }
        idleUntil(30_000) { texts(bob).isNotEmpty() }
        assertEquals(text, lastFrom(bob)?.textContent)
        assertEquals(listOf(alice), texts(bob).map { ByteBuffer.wrap(it.mid.toByteArray()).getLong(8) shr 4 })

        // B logs in again by phone, as the login page's enterType 101 does (the account as
        // "zone-phone"); the login starts the offline pull, and the pulled text is decrypted and
        // stored in B's chat with A.
        assertEquals(bob, logIn { it.phoneEmailLoginAndConnection(smsSign(BOB, SmsUsageType.SUT_Login), "86-$BOB", 101) })
        // They are friends, so the text is checked for risk words: its contact word adds
        // the contact-risk notice (type 50001) after it.
        idleUntil(30_000) { recent(alice).size == 2 }
        assertEquals(listOf(50001 to null, 1 to text), recent(alice).map { it.type to it.textContent.takeIf { _ -> it.type == 1 } })

        // B opens the chat with A as the app does (after the splash page, which clears this flag),
        // and the chat page's list shows the text.
        BatApplication.setPrivacyAgreed(false)
        ArouterUtils.openSingleChat(alice)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil(10_000) { app.peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(SingleConversationActivity::class.java, app.nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.conversationList)
        idleUntil(10_000) { text in shownTexts(list) }
        assertTrue(shownTexts(list).toString(), text in shownTexts(list))
        // Once the chat has rows, its input field keeps its height in the window.
        val input = page.findViewById<View>(R.id.inputView)
        val at = IntArray(2).also { input.getLocationInWindow(it) }
        assertTrue("input ${input.height} px at ${at[1]}", input.height > 0 && at[1] + input.height <= page.window.decorView.height)
    }

    /** The texts the views of [view] show. */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text messages stored for [uid] at the server: message type 1 in the low half of mt. */
    private fun texts(uid: Long) = LocalServer.backend.messagesFor(uid).filter { (it.mt and 0xFFFF) == 1 }

    /** The newest message of the chat with [uid] in the logged-in user's database. */
    private fun lastFrom(uid: Long) = recent(uid).firstOrNull()

    /** The newest messages of the chat with [uid] in the logged-in user's database, newest first. */
    private fun recent(uid: Long) = runBlocking { Dao.conversationSingleDao?.queryRecentMessages(uid, 5) }.orEmpty()

    /**
     * The phone verify page's steps: the SMS code (which SmsHelper requests once the image captcha
     * is passed, and the user reads from the SMS, here from the server) checked for a sign.
     */
    private fun smsSign(phone: String, usage: SmsUsageType): PbSign.Sign {
        assertTrue(runBlocking { PhoneEmailRepository().getPhoneCodeByAli(phone, 86, usage) }.successCode())
        val code = checkNotNull(LocalServer.backend.lastSmsCode(86, phone))
        val vm = PhoneEmailViewModule()
        vm.verifyPhoneGetSign(phone, 86, code, 0L, 2, usage, usage == SmsUsageType.SUT_Register)
        idleUntil(10_000) { vm.ldVerifyPhoneGetSign.value != null || vm.errorLiveData.value != null }
        return checkNotNull(vm.ldVerifyPhoneGetSign.value) { "no sign: ${vm.errorLiveData.value}" }
    }

    /**
     * Logs the last user out as the settings page does, which closes that user's socket and stops
     * its reconnects, then starts a login on a new view model, as the login page does, and returns
     * the uid the socket login gives.
     */
    private fun logIn(start: (RegisterLoginVM) -> Unit): Long {
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        start(vm)
        idleUntil(30_000) { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        return checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }.user.uid
    }

    /** Runs the main looper, its delayed tasks too (the login retries wait 400 ms there), until [done]. */
    private fun idleUntil(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private companion object {
        const val ALICE = "13800000001"
        const val BOB = "13800000002"
    }
}
