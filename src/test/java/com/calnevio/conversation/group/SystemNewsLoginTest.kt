package com.calnevio.conversation.group

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.group.GroupKit.openRow
import com.calnevio.conversation.group.GroupKit.row
import com.dorlarix.basic.utils.Qid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * System news and announcements (J35): what the operators push reaches the user's chat list as a
 * news sender's row and the announcements row, the sender's info is fetched, and the rows open
 * the news and the announcement pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class SystemNewsLoginTest {
    @Test
    fun pushedNewsAndAnnouncementsGetRowsThatOpenTheirPages() {
        agreeToTheNotice()
        val a = account("alice-pw1")
        logIn(a, "alice-pw1")
        val nid = LocalServer.backend.publishNews("Calnevio Team", "Welcome", "Glad you are here", listOf(a.second))
        LocalServer.backend.publishAnnouncement("Maintenance", "Sunday 2:00-3:00", listOf(a.second))
        val news = Qid.calcChecksum(6, nid); val announcements = Qid.calcChecksum(5, 15)
        assertEquals(listOf("Welcome", "Maintenance"), listOf(news, announcements).map { row(it)?.lastMsgDisplay })
        idleUntil { runBlocking { Dao.newsInfoDao?.findByNoticeIdSuspend(nid) } != null }
        assertEquals("Calnevio Team", runBlocking { Dao.newsInfoDao?.findByNoticeIdSuspend(nid) }?.name)

        val opened = listOf(news, announcements).map { openRow(it).let { i -> i.component?.shortClassName to i.getLongExtra("conversation_id", 0) } }
        assertEquals(listOf("com.calnevio.conversation.ui.system.SystemNewsActivity" to nid,
            "com.calnevio.conversation.ui.system.SystemAnnouncementActivity" to 0L), opened)
    }
}
