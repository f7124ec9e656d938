package com.calnevio.conversation.group

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.model.VoteVM
import com.dorlarix.im.PbRepost.GroupVoteContent
import com.dorlarix.im.PbRepost.GroupVoteItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * Group votes: the owner closes a vote while a member is away; the member's stored vote row
 * takes the closed vote, as his chat shows it when he opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupVoteClosedLoginTest {
    @Test
    fun aVoteClosedWhileAMemberIsAwayReachesHisStoredRow() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        val create = VoteVM()
        val options = listOf("Ridge", "Lake").map { GroupVoteItem.newBuilder().setOption(it).build() }
        create.createVote(gid, "Where to?", options, 1, System.currentTimeMillis() + 3_600_000, false, false)
        val vote = GroupVoteContent.parseFrom(await(create.ldCreateVote, create.errorLiveData))
        thread { MessageSender.sendGroupVote(SendInfo(3, gid, 0), vote) }
        idleUntil { LocalServer.backend.messagesFor(b.second).any { (it.mt and 0xFFFF) == 55 } }
        val close = VoteVM()
        close.closeVote(vote)
        await(close.ldCloseVote, close.errorLiveData)

        logIn(b, "bob-pw-22")
        val etm = { runBlocking { Dao.conversationGroupDao?.getVotes(gid) }?.singleOrNull()?.msgContent?.let { GroupVoteContent.parseFrom(it).etm } }
        idleUntil { (etm() ?: vote.etm) < vote.etm }
        assertTrue("B's vote row ends at ${etm()}, not before ${vote.etm}", checkNotNull(etm()) < vote.etm)
    }
}
