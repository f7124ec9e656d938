package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.imp.TokenManager
import com.calnevio.base.logOutFirst
import com.calnevio.base.message.BackgroundNoticeLoginTest
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.group.GroupKit
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A group text that reached a member live is counted once, also after the member's next login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupTextLiveLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket and database

    @Test
    fun aGroupTextReceivedLiveIsNotCountedAgainAtTheNextLogin() {
        agreeToTheNotice()
        val (alice, bob) = FriendsLogin.account("alice-pw1") to FriendsLogin.account("bob-pw-22")
        // B logs in on this device for a token, then A, who makes a group with B; B's phone logs in with B's token.
        FriendsLogin.logIn(bob, "bob-pw-22")
        val bobToken = ApiDelegate.getToken()
        FriendsLogin.logIn(alice, "alice-pw1")
        val gid = GroupKit.createGroup("Hikers", bob)
        val phone = BackgroundNoticeLoginTest.Phone()
        val tm = System.currentTimeMillis()
        assertEquals(200, phone.request(257, PbUser.UserLoginQuery.newBuilder().setTm(tm).setLt(PbTypes.UserLoginTypes.ULT_UidAutoCode)
            .setUac(PbUser.UserLoginUidAutoCode.newBuilder().setUid(bob).setCode(TokenManager.buildImToken(tm, bobToken))).build()))

        // B's phone writes the group a text (513); it reaches A live and her group row counts it.
        assertEquals(200, phone.request(513, PbMsg.MsgMessageToQuery.newBuilder().setTid(gid).setIdtValue(3).setFlags(0x100)
            .setEncrypt(PbMsg.MsgMessageEncryption.newBuilder().setEncryptionValue(0))
            .setMsg(ConversationHelper.buildMessageContent(0, 1, "Hello hikers".toByteArray()).build()).build()))
        val unread = { runBlocking { Dao.conversationListDao!!.getConversation(Qid.calcChecksum(3, gid)) }?.count }
        FriendsLogin.idleUntil { unread() == 1 }
        assertEquals(1, unread())
        phone.socket.close()

        // A logs in again: her login's offline pull does not hand the text out a second time.
        FriendsLogin.logIn(alice, "alice-pw1")
        PayKit.idleUntil(5000) { (unread() ?: 0) > 1 }
        assertEquals(1, unread())
    }
}
