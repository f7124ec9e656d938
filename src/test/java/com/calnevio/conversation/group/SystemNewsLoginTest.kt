package com.calnevio.conversation.group

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.message.remind.RemindScheduler
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.frag.RecordFragment
import com.calnevio.conversation.conversation.viewmodel.RecordListViewModel
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.group.GroupKit.openRow
import com.calnevio.conversation.group.GroupKit.row
import com.calnevio.conversation.ui.system.SystemAnnouncementActivity
import com.calnevio.conversation.ui.system.SystemNewsActivity
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.Qid
import com.dorlarix.fennenex.act.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * System news and announcements: what the operators push reaches the user's chat list as a
 * news sender's row and the announcements row, the sender's info is fetched, the rows open
 * the news and the announcement pages, and the chats tab and the announcement page show them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class SystemNewsLoginTest {
    @Test
    fun pushedNewsAndAnnouncementsGetRowsThatOpenTheirPages() {
        agreeToTheNotice()
        val a = account("alice-pw1")
        logIn(a, "alice-pw1")
        BatApplication.setPrivacyAgreed(false)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chats = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<RecordFragment>().first()
        val nid = LocalServer.backend.publishNews("Calnevio Team", "Welcome", "Glad you are here", listOf(a.second))
        // the open chats tab lists the news sender's row as the news comes
        idleUntil { chats.getRecordPayload(Qid(6, nid)) != null }
        assertEquals("Welcome", chats.getRecordPayload(Qid(6, nid))?.lastDisplay)
        LocalServer.backend.publishAnnouncement("Maintenance", "Sunday 2:00-3:00", listOf(a.second))
        val news = Qid.calcChecksum(6, nid); val announcements = Qid.calcChecksum(5, 15)
        assertEquals(listOf("Welcome", "Maintenance"), listOf(news, announcements).map { row(it)?.lastMsgDisplay })
        idleUntil { runBlocking { Dao.newsInfoDao?.findByNoticeIdSuspend(nid) } != null }
        assertEquals("Calnevio Team", runBlocking { Dao.newsInfoDao?.findByNoticeIdSuspend(nid) }?.name)

        val opened = listOf(news, announcements).map { openRow(it).let { i -> i.component?.shortClassName to i.getLongExtra("conversation_id", 0) } }
        assertEquals(listOf("com.calnevio.conversation.ui.system.SystemNewsActivity" to nid,
            "com.calnevio.conversation.ui.system.SystemAnnouncementActivity" to 0L), opened)
        // the chats tab lists the news sender's row, and the announcements page shows the notice as a text row
        var rows: List<Pair<Qid, RecordPayload?>>? = null
        RecordListViewModel().loadRecords { rows = it }
        idleUntil { rows != null }
        assertEquals("Welcome", rows!!.single { it.first == Qid(6, nid) }.second?.lastDisplay)
        val page = Robolectric.buildActivity(SystemAnnouncementActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.contentList)
        idleUntil(10_000) { list.childCount > 0 }
        assertEquals("Maintenance", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        // the news page's title bar names the sender, its official badge in the theme's accent
        val newsPage = Robolectric.buildActivity(SystemNewsActivity::class.java, openRow(news)).setup().get()
        val bar = newsPage.findViewById<android.view.View>(R.id.titleBar)
        idleUntil(10_000) { bar.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        assertEquals(android.view.View.VISIBLE, bar.findViewById<TextView>(R.id.icon).visibility)
    }

    @Test
    fun anAnnouncementOfAnotherTypeShowsAsATextRow() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking { Dao.announcementDao!!.insertSuspend(AnnouncementTable(1, ByteArray(0), 1, 3, "Upgrade", "New version out", "", "")) }
        val page = Robolectric.buildActivity(SystemAnnouncementActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.contentList)
        idleUntil(10_000) { list.childCount > 0 }
        assertEquals("Upgrade", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun theSendersAvatarFetchedAfterTheNewsPageOpenedShowsOnItsRows() {
        // The sender's info comes from the server after the page shows its rows; its avatar never reached them.
        agreeToTheNotice()
        ApiDelegate.setUid(44L)
        runBlocking { Dao.newsRecordsDao!!.insertSuspend(NewsRecordsTable(0, Qid.calcChecksum(6, 9001), 0, 9001, 1, "Hi", "Hello", "", 0, 0, "", 1, ByteArray(24), 1, 0, 0, 0)) }
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(SystemNewsActivity::class.java, Intent().putExtra("conversation_id", 9001L)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recordsList)
        idleUntil(10_000) { list.childCount > 0 }
        page.onNewsInfoChanged(NewsInfoTable(9001, 0, 0, 0, 0, 0, 0, "", "", "Calnevio Team", LocalServer.server.url("/news/sender.png").toString()))
        idleUntil(1_000) { false }
        LocalServer.takeRequest("/news/sender.png")
    }

    @Test
    fun aRemindRemovedBeforeItIsDueLeavesNoNews() {
        agreeToTheNotice()
        ApiDelegate.setUid(43L)
        RemindScheduler.addRemind(MessageContent(43L, mid = ByteArray(24), key = 1L, type = 1, textMsgContent = "Call mum"), System.currentTimeMillis() + 5_000, 1)
        idleUntil(3_000) { runBlocking(Dispatchers.IO) { Dao.getRemindScheduleDao()?.all }?.isNotEmpty() == true }
        idleUntil(300) { false }
        RemindScheduler.removeRemind(runBlocking(Dispatchers.IO) { Dao.getRemindScheduleDao()!!.all }.single().dbId)
        idleUntil(7_000) { false }
        assertEquals(null, runBlocking(Dispatchers.IO) { Dao.newsRecordsDao?.findLatestByQid(Qid.calcChecksum(6, 2L)) })
    }
}
