package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.repository.EmotionRepository
import com.calnevio.base.http.repository.MessageGroupRepository
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.viewmodel.BatchMessageCreateViewModel
import com.calnevio.conversation.conversation.viewmodel.FavoriteEmotionViewModel
import com.calnevio.conversation.conversation.viewmodel.SecretRecordViewModel
import com.calnevio.conversation.manager.SingleCallManager
import com.calnevio.conversation.repositories.MessageStickyRepository
import com.calnevio.conversation.ui.secretchat.repository.SecretRepository
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbChatGroup
import com.dorlarix.im.PbMsg
import com.google.protobuf.ByteString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import android.widget.EditText
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import kotlin.concurrent.thread

/**
 * The chat's server jobs through the app's own senders and repositories:
 * a chat's mute is read back at the next login, call signalling, recall and two-way recall reach the other user, the bulk assistant reaches each friend
 * chosen, a group's sticky message and notes, message groups, secret chat (its password read back onto the device)
 * and favourite stickers are kept, and the customer service answers and takes a text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatServerLoginTest {
    @Test
    fun theChatsServerJobs() {
        agreeToTheNotice()
        val bob = PayKit.signUp(BOB)
        val carol = PayKit.signUp(CAROL)
        val alice = PayKit.signUp(ALICE)
        LocalServer.backend.befriend(bob, carol)

        // A mutes her chat with B from the chat list's menu, logs out as the settings page does,
        // and her next login reads the mute back.
        var quiet: Long? = null
        thread { quiet = runBlocking { MsgApi.api.setApnsQuietTarget(true, Qid(1, bob)) }.code }
        PayKit.idleUntil { quiet != null }
        assertEquals(200L, quiet)
        var out = false
        UserHelper.logout(needGotoLogin = false) { out = true }
        PayKit.idleUntil { out && ApiDelegate.getConnectState() == ConnectSate.DISCONNECTION }
        MuteConfigGetter.clearConfigs()
        assertEquals(alice, PayKit.logInAgain(ALICE))
        PayKit.idleUntil(10_000) { MuteConfigGetter.isMutedById(Qid(1, bob).checksum) }
        assertTrue(MuteConfigGetter.isMutedById(Qid(1, bob).checksum))

        // A voice call as the menu starts it (the main screen started the call manager): B gets the call (1025).
        SingleCallManager.init()
        UiUtil.instance.startP2pCall(bob, 2)
        PayKit.idleUntil { 1025 in notices(bob) }
        assertTrue(notices(bob).toString(), 1025 in notices(bob))

        // Two-way recall of the chat with B (past the VIP dialog): B gets notice 517.
        ConversationMessageProcessor.getInstance().bilateralRecall(Qid(1, bob), false)
        PayKit.idleUntil { 517 in notices(bob) }
        assertTrue(notices(bob).toString(), 517 in notices(bob))

        // The service account answers with its text and takes a text.
        assertTrue(runBlocking { MessageStickyRepository().customerServerAutoMsg() }.body!!.cs.isNotEmpty())
        thread { MessageSender.sendText(SendInfo(1, 200, 0), TextExtra("I need help", null)) }
        PayKit.idleUntil { texts(200).isNotEmpty() }
        assertEquals(1, texts(200).size)

        // B's bulk text reaches each friend chosen; a stranger is refused.
        assertEquals(bob, PayKit.logInAgain(BOB))
        val bulk = com.dorlarix.basic.annotation.VmInjector.getViewModel(BatchMessageCreateViewModel::class.java)
        bulk.addUsers(mapOf(carol to "Carol"))
        bulk.sendText(TextExtra("Party at 8", null))
        PayKit.idleUntil { texts(carol).isNotEmpty() }
        assertEquals(1, texts(carol).size)
        // A second bulk goes only to the friend picked for it (the page's view model is app-wide).
        LocalServer.backend.befriend(bob, alice)
        bulk.addUsers(mapOf(alice to "Alice"))
        bulk.sendText(TextExtra("Bring a cake", null))
        PayKit.idleUntil { texts(alice).isNotEmpty() }
        assertEquals(1, texts(carol).size)
        assertFalse(runBlocking { com.calnevio.base.http.repository.BatchMessageRepository().sendBatchMessage(listOf(200L), com.dorlarix.im.PbMsg.MsgMessageContent.getDefaultInstance()) }!!.successCode())

        // B recalls that text from its long-press menu (once his offline pull is done: a recall
        // sent during the pull is held and then dropped); C gets the recall (notice 514).
        PayKit.idleUntil { ConversationMessageProcessor.getInstance().let { it.isInitialized() && !it.isReady() } }
        ConversationMessageProcessor.getInstance().receiptMsgStatus(1, carol, PbMsg.MsgReceiptStatus.MRS_Recall, texts(carol).last().mid.toByteArray())
        PayKit.idleUntil { 514 in notices(carol) }
        assertTrue(notices(carol).toString(), 514 in notices(carol))

        // A sticky message in B's group with C is listed first; one not there is not deleted.
        val create = com.calnevio.conversation.ui.model.CreateGroupVM()
        create.createGroupWithHeader(listOf(com.calnevio.base.database.entity.UserTable(uid = carol, nickname = "Carol")), "Party", false, "", 0, "", "")
        val gid = checkNotNull(PayKit.await(create.ldCreateGroup, create.errorLiveData)) { "no group" }.first.group.gid
        val sticky = MessageStickyRepository()
        assertTrue(runBlocking { sticky.addStickyMsg(gid, bob, "Meet at 8") }.successCode())
        assertEquals(listOf("Meet at 8"), runBlocking { sticky.queryStickyMsgList(gid) }.body!!.dataList.map { it.content })
        assertEquals(404, runBlocking { sticky.deleteStickyMsg(gid, 999) }.code)
        // A group note on a quoted text, a reply to it, and its posts in order (/user/repost/*).
        val notes = com.calnevio.base.http.repository.MessageRepository()
        fun post(text: String) = com.dorlarix.im.PbRepost.HCPostInfo.newBuilder().setMt(1).setMc(ByteString.copyFromUtf8(text)).build()
        var note: com.dorlarix.im.PbRepost.HCCreateQueryResponse? = null
        thread { note = notes.queryCreatePost(gid, post("Me too"), listOf(post("Who comes?"))).body }.join()
        assertEquals(24, note!!.post.mid.size())
        thread { notes.queryGroupPost(gid, note!!.hid.toByteArray(), post("Count me in")) }.join()
        assertEquals(listOf("Who comes?", "Me too", "Count me in"), runBlocking { notes.queryGroupNoteHistories(gid, note!!.hid.toByteArray(), 0, 0, 0, 20, false) }.body!!.postsList.map { it.mc.toStringUtf8() })

        // A message group with C's chat is listed; removing a group not there is refused.
        val groups = MessageGroupRepository()
        val chat = PbChatGroup.ChatTypeDetail.newBuilder().setCid(carol).setType(PbChatGroup.ChatType.CT_Single).build()
        val id = runBlocking { groups.createMessageGroup("Friends", listOf(chat)) }.body!!.id
        assertEquals(listOf(Triple(id, "Friends", listOf(carol))), runBlocking { groups.obtainMessageGroupList() }.body!!.cgList.map { Triple(it.id, it.name, it.ctdList.map { c -> c.cid }) })
        assertEquals(404, runBlocking { groups.deleteMessageGroup(id + 100) }.code)

        // The create page refuses two different passwords as such; the password is set once,
        // C becomes a secret friend, and the status reads it back.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        com.dorlarix.basic.BatApplication.setPrivacyAgreed(false)
        com.calnevio.base.utils.ArouterUtils.openSecretPassword(true)
        PayKit.idleUntil(5_000) { app.peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(com.calnevio.conversation.ui.secretchat.SecretPasswordActivity::class.java, app.nextStartedActivity).setup().get()
        page.findViewById<View>(R.id.inputPsd).findViewById<EditText>(R.id.inputEt).setText("abc12345")
        page.findViewById<View>(R.id.inputPsdAgain).findViewById<EditText>(R.id.inputEt).setText("abc12399")
        page.findViewById<View>(R.id.btnCreate).performClick()
        assertEquals(listOf(page.getString(R.string.pwd_not_same)), texts(checkNotNull(ShadowToast.getLatestToast().view)))
        val secret = SecretRepository()
        assertTrue(runBlocking { secret.secretCreate("abc12345") }.successCode())
        assertEquals(409, runBlocking { secret.secretCreate("other123") }.code)
        assertTrue(runBlocking { secret.secretUserAdd(listOf(carol)) }.successCode())
        SpUserHelper.secretPsd = ""
        ContactProxy.querySecretStatus()
        PayKit.idleUntil(10_000) { SpUserHelper.secretPsd.isNotEmpty() }
        assertEquals("abc12345", SpUserHelper.secretPsd)
        // The secret chats list: C's chat muted from its row's menu is told to the list as a changed row, not a new one.
        com.calnevio.base.message.SecretFriends.addUids(carol) // as the secret friends' pick marks her on the device
        thread { MessageSender.sendText(SendInfo(1, carol, 0), TextExtra("Hi C", null)) }.join()
        val secretList = Robolectric.buildActivity(com.calnevio.conversation.ui.secretchat.SecretMainActivity::class.java).setup().get()
        val rows = secretList.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.historyList)
        val records = VmInjector.getViewModel(SecretRecordViewModel::class.java)
        PayKit.idleUntil(10_000) { records.indexOfQid(Qid(1, carol)) >= 0 && rows.adapter != null }
        val told = mutableListOf<String>()
        rows.adapter!!.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += "inserted" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { told += "changed" }
        })
        records.setGroupUserQuiet(true, Qid(1, carol))
        PayKit.idleUntil(10_000) { told.isNotEmpty() }
        assertEquals(listOf("changed"), told)

        // A favourite sticker is listed, and gone once removed.
        val stickers = EmotionRepository()
        assertTrue(runBlocking { stickers.addEmotion("http://127.0.0.1/s.png", 10, 10) }.successCode())
        assertEquals(listOf("http://127.0.0.1/s.png"), runBlocking { stickers.queryFavoriteList(0, 20) }.body!!.dataList.map { it.url })
        assertTrue(runBlocking { stickers.removeEmotion(listOf("http://127.0.0.1/s.png")) }.successCode())
        assertEquals(0, runBlocking { stickers.queryFavoriteList(0, 20) }.body!!.dataCount)
        // The sticker page's add: the picture is uploaded, then kept.
        val add = FavoriteEmotionViewModel()
        add.addEmotion(java.io.File(RuntimeEnvironment.getApplication().cacheDir, "s.png").apply { writeBytes(ByteArray(8)) }.path, 1, 1)
        assertEquals(200, PayKit.await(add.addLiveData)!!.first.code)
    }

    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The codes of the notices (type 36) stored for [uid]. */
    private fun notices(uid: Long) = LocalServer.backend.messagesFor(uid).filter { it.mt == 36 }.map { code(it.mm) }

    private fun code(mm: ByteString) = if (mm.size() == 4) ByteBuffer.wrap(mm.toByteArray()).int else 0

    private fun texts(uid: Long) = LocalServer.backend.messagesFor(uid).filter { (it.mt and 0xFFFF) == 1 }

    private companion object {
        const val ALICE = "13800000711"
        const val BOB = "13800000712"
        const val CAROL = "13800000713"
    }
}
