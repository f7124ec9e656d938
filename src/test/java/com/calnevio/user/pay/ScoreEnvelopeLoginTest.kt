package com.calnevio.user.pay

import android.content.Intent
import android.app.Activity
import android.view.View
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import androidx.fragment.app.FragmentActivity
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.dialog.RewardDialog
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.calnevio.conversation.conversation.act.SingleConversationActivity
import com.calnevio.conversation.conversation.dialog.EnvelopeOpenDialog
import com.calnevio.conversation.conversation.frag.ConversationFragment
import com.calnevio.conversation.ui.envelopes.EnvelopesSendActivity
import com.calnevio.conversation.ui.envelopes.model.EnvelopeViewModel
import com.calnevio.conversation.ui.envelopes.repository.EnvelopeRepository
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.conversation.ui.welfare.model.WelfareRepository
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.view.dialog.TipsDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Score envelopes and rewards: A sends the points of a sign-in as an envelope
 * of two random shares in a group with B; B taps it in the group chat and opens one, once, and the
 * points move from A to B; the send page opened again sends nothing by itself; B rewards A a point
 * of them in their chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ScoreEnvelopeLoginTest {
    @Test
    fun aMembersEnvelopeMovesPointsToTheMemberWhoOpensIt() {
        agreeToTheNotice()
        val bob = PayKit.signUp(BOB)
        val alice = PayKit.signUp(ALICE)
        assertTrue(runBlocking { WelfareRepository().userSignIn(SimpleUtils.getTodayWeekDay()) }.successExt())
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Hikers", false, "", 0, "", "")
        val gid = checkNotNull(PayKit.await(create.ldCreateGroup, create.errorLiveData)) { "no group" }.first.group.gid

        // The send page's request from the group chat: 10 points in 2 random shares; the points
        // leave A at once, and the chat sends the envelope to the group.
        openGroupChat(gid)
        val send = VmInjector.getViewModel(EnvelopeViewModel::class.java) // the send page's, app-wide
        send.rpSend(gid, 2, "Lucky draw", 10, 2, 0)
        val packet = checkNotNull(PayKit.await(send.rpSendLiveData, send.errorLiveData)) { "not sent: ${send.errorLiveData.value}" }
        ConversationSettingBroadcaster.instance.notifyBackgroundPacketReceived(packet)
        PayKit.idleUntil { LocalServer.backend.messagesFor(bob).any { (it.mt and 0xFFFF) == 54 } }
        assertEquals(0, LocalServer.backend.points(alice))
        // The send page opened again stays open (it took this envelope's answer, sent it to the group again and closed).
        assertEquals(false, PayKit.open(EnvelopesSendActivity::class.java, Intent().putExtra("group_detail_gid", gid)).isFinishing)
        // Nothing left to send: refused.
        val broke = EnvelopeViewModel()
        broke.rpSend(gid, 1, "", 5, 1, 0)
        assertEquals(402, checkNotNull(PayKit.await(broke.errorLiveData)).code)

        // B taps it in the group chat (a tap on the row's content): the envelope dialog opens.
        assertEquals(bob, PayKit.logInAgain(BOB))
        val chat = openGroupChat(gid)
        PayKit.idleUntil { chat.records.any { it.message.type == 54 } }
        chat.onContentClick(chat.records.indexOfFirst { it.message.type == 54 })
        PayKit.shownDialog(EnvelopeOpenDialog::class.java)

        // B opens it as the envelope dialog does: open (status 1), a share, then "opened already" (3).
        val envelopes = EnvelopeRepository()
        assertEquals(1L, runBlocking { envelopes.rpStatus(packet.id) }.body!!.status)
        val share = runBlocking { envelopes.rpGet(packet.id, gid) }.body!!.score
        assertTrue("$share", share in 1L..9L)
        assertEquals(share.toInt(), LocalServer.backend.points(bob))
        assertEquals(0L, runBlocking { envelopes.rpGet(packet.id, gid) }.body!!.score)
        assertEquals(3L, runBlocking { envelopes.rpStatus(packet.id) }.body!!.status)
        val detail = runBlocking { envelopes.rpDetail(packet.id) }.body!!
        assertEquals(listOf(bob to share), detail.recoedsList.map { it.uid to it.score })
        assertEquals(10 - share, detail.lastScore)

        // B rewards A in their chat (the + menu's reward): the dialog's first option (a point of
        // the score config), confirmed; the point moves to A, who is told.
        val single = openChat(SingleConversationActivity::class.java) { ArouterUtils.jumpToSingleChat(alice, false) }
        PayKit.idleUntil { UserCache.getCached(alice) != null }
        single.onMenuClick(15)
        val reward = PayKit.shownDialog(RewardDialog::class.java).window!!.decorView
        PayKit.idleUntil { PayKit.texts(reward).any { it.endsWith("$share") } }
        PayKit.view<View>(reward, "btnReward").performClick()
        PayKit.view<View>(PayKit.shownDialog(TipsDialog::class.java).window!!.decorView, "confirm").performClick()
        PayKit.idleUntil { LocalServer.backend.points(alice) == 1 }
        assertEquals(listOf(1, share.toInt() - 1), listOf(LocalServer.backend.points(alice), LocalServer.backend.points(bob)))
        assertTrue(LocalServer.backend.messagesFor(alice).isNotEmpty())
    }

    /** Group [gid]'s chat page, opened as the chat list's row opens it. */
    private fun openGroupChat(gid: Long) = openChat(GroupConversationActivity::class.java) { ArouterUtils.openGroupChat(gid) }

    /** The chat page of [cls] that [open] starts. */
    private fun openChat(cls: Class<out Activity>, open: () -> Unit): ConversationFragment {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        open()
        val page = PayKit.open(cls, app.nextStartedActivity)
        return (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
    }

    private companion object {
        const val ALICE = "13800000104"
        const val BOB = "13800000105"
    }
}
