package com.calnevio.conversation.group

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.R
import com.calnevio.conversation.repositories.GroupActiveRepository
import com.calnevio.conversation.ui.GroupActiveListActivity
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.activity.GroupActiveGradeActivity
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity
import com.calnevio.conversation.ui.model.GroupActiveGradeVM
import com.dorlarix.basic.BatApplication
import com.dorlarix.im.PbMoment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * Group activity: what members say in the group ranks them on the activity list and makes
 * the group's activity value, as a third member sees them on the group's activity page and on the
 * rank list the group's settings open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupActivityLoginTest {
    @Test
    fun theMembersMessagesRankThemAndMakeTheGroupsActivity() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val c = account("carl-pw-3")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second, c.second)
        say(gid, "Morning all", "Who's in for Sunday?", to = c.second, total = 2)
        logIn(b, "bob-pw-22")
        say(gid, "Me!", to = c.second, total = 3)

        logIn(c, "carl-pw-3")
        val rank = runBlocking { GroupRepository().groupActiveRankPaging(gid, 0) }
        assertEquals(listOf(a.second to "2", b.second to "1", c.second to "0"), rank.map { it.uDb.uid to it.rightStr })
        val grade = GroupActiveGradeVM()
        grade.obtainGroupActiveValue(gid)
        assertEquals(3, await(grade.ldGroupActiveValue, grade.errorLiveData))
        // the group's activity page opens with the activity settings the server's config gives
        idleUntil(10_000) { ServiceConfigProxy.groupActiveConfig != null }
        val group = checkNotNull(runBlocking { Dao.groupInfoDao!!.loadGroupInfo(gid) })
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(GroupActiveGradeActivity::class.java, Intent().putExtra("groupDb", group)).setup().get()
        assertFalse(page.isFinishing)
        // the group settings' "Active members" row opens the rank list page, which lists the
        // members; its sign-in counts once a day in the signer's activity
        val settings = Robolectric.buildActivity(ConversationGroupSettingActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        while (shadowOf(settings.application).nextStartedActivity != null) continue
        settings.findViewById<View>(R.id.tvActiveTab).performClick()
        val opened = checkNotNull(shadowOf(settings.application).nextStartedActivity) { "the row opened nothing" }
        assertEquals(GroupActiveListActivity::class.java.name to gid, opened.component?.className to opened.getLongExtra("group_detail_gid", 0))
        val rankPage = Robolectric.buildActivity(GroupActiveListActivity::class.java, opened).setup().get()
        idleUntil(10_000) { rankRows(rankPage) == 3 }
        assertEquals(3, rankRows(rankPage))
        rankPage.findViewById<View>(R.id.signView).performClick()
        idleUntil(10_000) { runBlocking { GroupRepository().groupActiveRankPaging(gid, 0) }.any { it.uDb.uid == c.second && it.rightStr == "1" } }
        assertEquals(409, runBlocking { GroupActiveRepository().groupSign(gid, PbMoment.MomentGroupSignType.MomentGroupSignType_UNKNOWN) }?.code)
    }

    /** The rows the rank page's list holds. */
    private fun rankRows(page: GroupActiveListActivity): Int {
        fun lists(view: View): List<RecyclerView> = if (view is RecyclerView) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        return lists(page.findViewById(R.id.pagingListView)).sumOf { it.adapter?.itemCount ?: 0 }
    }

    /** The logged-in user sends [texts] to the group as the chat page does, until [to] holds [total] texts. */
    private fun say(gid: Long, vararg texts: String, to: Long, total: Int) {
        thread { texts.forEach { MessageSender.sendText(SendInfo(3, gid, 0), TextExtra(it, null)) } }
        idleUntil { LocalServer.backend.messagesFor(to).count { (it.mt and 0xFFFF) == 1 } == total }
    }
}
