package com.calnevio.conversation.group

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.calnevio.base.BatApplication2
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.dorlarix.basic.BatApplication
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.bean.MessagePayload
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.model.VoteVM
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbRepost.GroupVoteContent
import com.dorlarix.im.PbRepost.GroupVoteItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * Group votes: the owner starts a vote in the group chat; a member votes from the vote
 * message, once only; another member sees the count and who chose the option.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupVoteLoginTest {
    @Test
    fun aMemberVotesOnceAndAnotherSeesTheCountAndVoter() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val c = account("carl-pw-3")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second, c.second)
        val create = VoteVM()
        val options = listOf("Ridge", "Lake").map { GroupVoteItem.newBuilder().setOption(it).build() }
        create.createVote(gid, "Where to?", options, 1, System.currentTimeMillis() + 3_600_000, false, false)
        val vote = GroupVoteContent.parseFrom(await(create.ldCreateVote, create.errorLiveData))
        var sent: MessagePayload? = null
        thread { sent = MessageSender.sendGroupVote(SendInfo(3, gid, 0), vote) }
        idleUntil { LocalServer.backend.messagesFor(b.second).any { (it.mt and 0xFFFF) == 55 } }
        // the send's answer stores the whole row again (its server mid): the vote waits for it, as a user sees the row sent
        idleUntil { runBlocking { Dao.conversationGroupDao?.getVotes(gid) }?.singleOrNull()?.sendStatus == 0 }
        // the owner votes "Lake" on the sent vote; its stored row keeps the vote, as the reopened chat shows it
        val own = VoteVM()
        own.goVote(gid, checkNotNull(sent).apply { message.selfVote = 2 })
        assertEquals(2L or (1L shl 56), await(own.ldGoVote, own.errorLiveData).let { runBlocking { Dao.conversationGroupDao?.getVotes(gid) }?.single()?.selfVote })

        logIn(b, "bob-pw-22")
        idleUntil { runBlocking { Dao.conversationGroupDao?.getVotes(gid) }.orEmpty().isNotEmpty() }
        // B votes from the vote row of the group chat: "Ridge" ticked, then "Vote now"
        BatApplication.setPrivacyAgreed(false)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.nextStartedActivity != null) continue
        ArouterUtils.openGroupChat(gid)
        val page = Robolectric.buildActivity(GroupConversationActivity::class.java, started.nextStartedActivity).setup().get()
        val voteNow = page.getString(R.string.vote_at_once)
        idleUntil(10_000) { find(page.window.decorView) { it.text == voteNow } != null }
        (find(page.window.decorView) { it.text == "Ridge" } as CheckBox).apply { isPressed = true; isChecked = true }
        checkNotNull(find(page.window.decorView) { it.text == voteNow }).performClick()
        // the row shows B's vote once the server took it; voting again is refused
        idleUntil(10_000) { find(page.window.decorView) { it.text == voteNow } == null }
        val chat = VoteVM()
        chat.queryGroupAllVotes(Qid(3, gid))
        await(chat.ldGroupAllVotes)
        val payload = chat.allVotes.single()
        val again = VoteVM()
        again.goVote(gid, payload.apply { message.selfVote = 2 })
        assertEquals(409, await(again.ldGoVote, again.errorLiveData).let { again.errorLiveData.value?.code })

        logIn(c, "carl-pw-3")
        val details = VoteVM()
        details.obtainVoteInfoDetail(gid, vote.vid.toByteArray())
        assertEquals(2L to listOf(1, 1), await(details.ldVoteDetail).let { it?.total to it?.itemsList?.map { i -> i.nums } })
        details.voteCheckUserList(gid, vote.vid.toByteArray(), 0)
        assertEquals(listOf(b.second), await(details.voteUsersLiveData)?.map { it.uDb.uid })
    }

    /** The first shown text view under [view] that [match] picks. */
    private fun find(view: View, match: (TextView) -> Boolean): TextView? = when {
        !view.isShown -> null
        view is TextView && match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
