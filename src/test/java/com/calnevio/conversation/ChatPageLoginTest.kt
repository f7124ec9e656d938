package com.calnevio.conversation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.CameraResult
import com.calnevio.base.bean.Conversation
import com.calnevio.base.http.LocalServer
import com.calnevio.base.imp.TokenManager
import com.calnevio.base.message.BackgroundNoticeLoginTest
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.ForwardActivity
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.conversation.conversation.act.SingleSecretConversationActivity
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.ui.personal.ConversationFriendSettingActivity
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.LocationItem
import com.dorlarix.basic.bean.ShareLocation
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.calnevio.base.cache.UserCache
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.fetcher.FileTask
import com.calnevio.base.utils.FileApiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The 1:1 chat page: a sent text turns sent and can be kept as a favourite,
 * an emoji tap types the emoji, the "+" menu lists the chat's items, the title bar opens the chat's
 * settings (its secret tab the secret chat), the camera's and the location page's results are sent, the receiver's download of
 * the picture decodes, and the receiver quote-replies
 * to a text from its long-press menu; a forward screen starts with nobody picked, multi-select ticks a second text, a text
 * reaches the open page live, and a recall by either side turns the text into the recall notice there;
 * the customer service chat greets with its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class, qualifiers = "w360dp-h1800dp")
class ChatPageLoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aTextIsSentTheMenuWorksAndTheReceiverQuotesIt() {
        agreeToTheNotice()
        val bob = PayKit.signUp(BOB)
        val alice = PayKit.signUp(ALICE)
        val aliceToken = ApiDelegate.getToken()
        val (page, chat) = openChat(bob)

        // The page listens to the sender, so its own text turns from sending (1) to sent (0).
        send(page, "Hello Bob")
        PayKit.idleUntil { chat.records.any { it.message.textMsgContent == "Hello Bob" && it.message.sendStatus == 0 } }
        assertEquals(0, chat.records.last { it.message.textMsgContent == "Hello Bob" }.message.sendStatus)

        // Emoji: the first tap on the emoji button shows the panel; tapping an emoji types it.
        // (The emoji table and the sticker tabs' animations load at the app's module start, not run here.)
        com.calnevio.emotion.tgs.tgslib.LottieLoader.init(app)
        com.dorlarix.basic.emotion.EmotionData.loadDefaultsAsync()
        PayKit.idleUntil { com.dorlarix.basic.emotion.EmotionData.emotionList.isNotEmpty() }
        page.findViewById<View>(R.id.btnEmotion).performClick()
        val panel = page.findViewById<View>(R.id.inputLayout).also { layOut(it) }
        val grid = checkNotNull(all(panel).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.isShown && it.childCount > 3 && it.getChildAt(0) is com.dorlarix.basic.view.components.SquareImageView }) { "no emoji grid" }
        grid.getChildAt(0).performClick()
        assertTrue(page.findViewById<EditText>(R.id.inputView).text.toString(), page.findViewById<EditText>(R.id.inputView).text.startsWith("["))
        page.findViewById<EditText>(R.id.inputView).setText("")

        // "Favorites" on the sent text asks the favourites server to keep it.
        longPress(page, "Hello Bob")
        tap(checkNotNull(find(checkNotNull(shadowOf(app).latestPopupWindow).contentView, app.getString(R.string.collection))))
        PayKit.awaitRequest("/user/collect/message")

        // The "+" menu holds the chat's items.
        page.findViewById<View>(R.id.btnExtra).performClick()
        val menu = page.findViewById<ViewPager2>(R.id.pager).also { layOut(it) }
        for (item in listOf(R.string.photo_album, R.string.location, R.string.talking, R.string.video)) {
            assertTrue(texts(menu).toString(), app.getString(item) in texts(menu))
        }

        // The history search's way in: the title bar's right image opens the chat's settings.
        while (shadowOf(app).nextStartedActivity != null) continue
        page.findViewById<ConversationTitleBar>(R.id.titleBar).let { it.getChildAt(it.childCount - 1) }.performClick()
        assertEquals(ConversationFriendSettingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Its secret tab opens the secret chat with the friend, and the chat stays open.
        page.findViewById<ConversationTitleBar>(R.id.titleBar).onTitleBarClickListener!!.onTitleBarAction(ConversationTitleBar.ACTION_SECRET)
        assertEquals(SingleSecretConversationActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(!page.isFinishing)

        // The results as the camera and location pages build them are sent (image 2, location 5).
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(PNG) }
        chat.onActivityResult(117, Activity.RESULT_OK, Intent().putExtra("CameraResult", CameraResult(1, photo.path, 1, 1)))
        chat.onActivityResult(107, 108, Intent().putExtra("intent_to_result_location",
            ShareLocation(LocationItem("Cafe", 31.2, 121.4, "1 Road", "P", "C", "D", "000"), "")))
        PayKit.idleUntil { types(bob).containsAll(listOf(2, 5)) }
        assertTrue(types(bob).toString(), types(bob).containsAll(listOf(1, 2, 5)))

        // Quote reply: B long-presses A's text, picks Reply and answers; A gets a reply (51).
        // B opens the chat while the login's offline pull still runs: the pulled text comes into the page.
        assertEquals(bob, PayKit.logInAgain(BOB))
        val (bobPage, bobChat) = openChat(alice)
        PayKit.idleUntil { bobChat.records.any { it.message.textMsgContent == "Hello Bob" } }

        // Received: A's picture, downloaded as B's picture viewer downloads it, decodes.
        val picture = bobChat.records.first { it.message.type == 2 }.message
        val url = FileApiUtil.resolvePath(picture.mediaMeta!!.media!!.media)
        var got: File? = null
        FileFetcher.addEndListener(object : FileFetcher.FileDownloadEndListener {
            override fun onFileDownloadEnded(boolean: Boolean, task: FileTask, file: File?) { got = file }
        })
        FileFetcher.submitTask(FileTask(1, alice, url, FileApiUtil.getFullFileName(url), picture.key))
        PayKit.idleUntil { got != null }
        assertNotNull(url, javax.imageio.ImageIO.read(got))

        longPress(bobPage, "Hello Bob")
        val popup = checkNotNull(shadowOf(app).latestPopupWindow).contentView
        tap(checkNotNull(find(popup, app.getString(R.string.reply))) { "no Reply in ${texts(popup)}" })
        send(bobPage, "Yes, hello")
        PayKit.idleUntil { 51 in types(alice) }
        assertTrue(types(alice).toString(), 51 in types(alice))

        // Forward: the friend picked on one forward screen is not ticked on the next.
        fun forward(): Activity {
            longPress(bobPage, "Hello Bob")
            tap(checkNotNull(find(checkNotNull(shadowOf(app).latestPopupWindow).contentView, app.getString(R.string.forward))))
            return Robolectric.buildActivity(ForwardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
        // B's own row leads the forward list (the main screen the login opens, which this test skips, loads B's user).
        runBlocking(Dispatchers.IO) { UserCache.getUser(bob) }
        val first = forward()
        val rows = first.findViewById<View>(R.id.rvList)
        PayKit.idleUntil { layOut(rows); all(rows).any { it is TextView && it.text == app.getString(R.string.pretty) } }
        tap(checkNotNull(all(rows).firstOrNull { it is TextView && it.text == app.getString(R.string.pretty) }) { "no vanity tag in ${texts(rows)}" })
        assertTrue(first.findViewById<View>(R.id.rvSelected).visibility == View.VISIBLE)
        first.finish()
        assertFalse(forward().findViewById<View>(R.id.rvSelected).visibility == View.VISIBLE)

        // Multi-select: Multiple choice ticks that text, and a tap on another row's box ticks it too.
        longPress(bobPage, "Hello Bob")
        tap(checkNotNull(find(checkNotNull(shadowOf(app).latestPopupWindow).contentView, app.getString(R.string.multiple_choice))))
        var row: View = checkNotNull(find(bobPage.findViewById(R.id.conversationList), "Yes, hello"))
        while (row.findViewById<View>(R.id.checkbox) == null) row = row.parent as View
        row.findViewById<View>(R.id.checkbox).performClick()
        assertEquals(2, bobChat.records.count { it.isChecked })
        bobChat.closeListCheckBox()

        // Live: A's phone writes into B's open chat; the text shows there.
        val phone = BackgroundNoticeLoginTest.Phone()
        val tm = System.currentTimeMillis()
        assertEquals(200, phone.request(257, PbUser.UserLoginQuery.newBuilder().setTm(tm).setLt(PbTypes.UserLoginTypes.ULT_UidAutoCode)
            .setUac(PbUser.UserLoginUidAutoCode.newBuilder().setUid(alice).setCode(TokenManager.buildImToken(tm, aliceToken))).build()))
        assertEquals(200, phone.request(513, PbMsg.MsgMessageToQuery.newBuilder().setTid(bob).setIdtValue(1).setFlags(0x100)
            .setEncrypt(PbMsg.MsgMessageEncryption.newBuilder().setEncryptionValue(0))
            .setMsg(ConversationHelper.buildMessageContent(0, 1, "Are you there?".toByteArray()).build()).build()))
        PayKit.idleUntil { bobChat.records.any { it.message.textMsgContent == "Are you there?" } }
        assertTrue(bobChat.records.any { it.message.textMsgContent == "Are you there?" })

        // Recall: A's phone recalls that text and B's open chat shows the recall notice in its place;
        // B recalls its own text from the menu and its row turns into the notice too.
        val live = bobChat.records.last { it.message.textMsgContent == "Are you there?" }.message
        assertEquals(200, phone.request(514, PbMsg.MsgStatusReceiptQuery.newBuilder().setUid(bob).setIdtValue(1).setUfs(1).setFlags(0x0A)
            .setStatus(PbMsg.MsgReceiptStatus.MRS_Recall).setMidt(PbMsg.MsgReceiptMidTypes.MRMT_Mid).addMids(ByteString.copyFrom(live.mid)).build()))
        PayKit.idleUntil { bobChat.records.any { it.message.key == live.key && it.message.type == 50003 } }
        assertTrue(bobChat.records.any { it.message.key == live.key && it.message.type == 50003 })
        val own = bobChat.records.last { it.message.textMsgContent == "Yes, hello" }.message
        longPress(bobPage, "Yes, hello")
        tap(checkNotNull(find(checkNotNull(shadowOf(app).latestPopupWindow).contentView, app.getString(R.string.recall))))
        PayKit.idleUntil { bobChat.records.any { it.message.key == own.key && it.message.type == 50003 } }
        assertTrue(bobChat.records.any { it.message.key == own.key && it.message.type == 50003 })
        phone.socket.close()

        // The customer service chat's greeting row shows the service's greeting.
        val (service, serviceChat) = openChat(200)
        PayKit.idleUntil(10_000) { serviceChat.records.any { it.message.type == 8193 } }
        val list = service.findViewById<View>(R.id.conversationList).also { layOut(it) }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Hello, this is customer service") })
    }

    @Test
    fun aSearchJumpRefillsTheShownListOnlyOnTheMainThread() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800000703")
        PayKit.signUp("13800000704")
        val page = PayKit.open(SingleConversationActivity::class.java,
            Intent(app, SingleConversationActivity::class.java).putExtra("conversation", Conversation(1, bob)))
        val chat = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        send(page, "kestrel")
        PayKit.idleUntil { chat.records.any { it.message.textMsgContent == "kestrel" && it.message.sendStatus == 0 } }
        // The jump to a search target on the shown list; this test holds the main thread the list is read on.
        val shown = chat.records.toList()
        chat.conversation.appointRecord = shown.last { it.message.textMsgContent == "kestrel" }.message.key
        chat.onRecordsCleared()
        Thread.sleep(1_500)
        assertTrue("rows changed off the main thread", chat.records.size == shown.size && chat.records.indices.all { chat.records[it] === shown[it] })
        // Once the main thread runs, the loaded rows take their place.
        PayKit.idleUntil(5_000) { chat.records.none { row -> shown.any { it === row } } }
        assertTrue(chat.records.none { row -> shown.any { it === row } } && chat.records.any { it.message.textMsgContent == "kestrel" })
    }

    @Test
    fun theSecretChatsUnreadJumpGoesToTheLastReadMessage() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800000705")
        PayKit.signUp("13800000706")
        val page = PayKit.open(SingleSecretConversationActivity::class.java,
            Intent(app, SingleSecretConversationActivity::class.java).putExtra("conversation", Conversation(1, bob)))
        val chat = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        PayKit.idleUntil(1_000) { false }
        // 150 rows, 25 unread after the 41st, which has more than 100 rows below it: the jump goes straight there.
        chat.records.clear()
        repeat(150) { chat.records += ConversationHelper.buildSystemPayload(1, bob, true).apply { message.type = 1; message.uid = bob; message.key = 1L + it; message.textMsgContent = "t$it" } }
        chat.adapter.notifyDataSetChanged()
        chat.conversation.unreadCount = 25
        chat.conversation.lastReadRecord = chat.records[40].message.key
        chat.onRecordsDetached()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.conversationList)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1600)
        assertEquals(40, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    private fun openChat(uid: Long): Pair<Activity, ConversationFragment> {
        while (shadowOf(app).nextStartedActivity != null) continue
        BatApplication.setPrivacyAgreed(false)
        ArouterUtils.openSingleChat(uid)
        PayKit.idleUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(SingleConversationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        PayKit.idleUntil(1_000) { false }
        return page to (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
    }

    /** Long-presses the row showing [text] in the chat list; the action menu pops up. */
    private fun longPress(page: Activity, text: String) {
        val list = page.findViewById<View>(R.id.conversationList)
        PayKit.idleUntil { text in texts(list) }
        var row: View? = checkNotNull(find(list, text)) { "no row in ${texts(list)}" }
        while (row != null && !row.performLongClick()) row = row.parent as? View
        PayKit.idleUntil(1_000) { false }
    }

    private fun send(page: Activity, text: String) {
        page.findViewById<EditText>(R.id.inputView).setText(text)
        PayKit.idleUntil(900) { false }
        page.findViewById<View>(R.id.btnSend).performClick()
    }

    private fun types(uid: Long) = LocalServer.backend.messagesFor(uid).map { it.mt and 0xFFFF }

    private fun layOut(view: View) = repeat(2) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1600)
        PayKit.idleUntil(200) { false }
    }

    private fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        PayKit.idleUntil(800) { false }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private companion object {
        const val ALICE = "13800000701"
        const val BOB = "13800000702"
        /** A 1x1 PNG. */
        val PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
