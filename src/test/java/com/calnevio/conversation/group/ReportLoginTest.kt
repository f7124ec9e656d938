package com.calnevio.conversation.group

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.content.Intent
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.logOutFirst
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.view.dialog.BottomReportInfoDialog.ReportTag
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.report.ReportActivity
import com.calnevio.conversation.ui.report.model.ReportRecordViewModel
import com.calnevio.conversation.ui.report.model.ReportViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbMoment.MomentUserReportQueryResponse
import com.dorlarix.im.PbMoment.MomentUserReportType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.concurrent.thread

/**
 * Reports: a member reports the group with a chosen message and the user who wrote it with a
 * screenshot, each for a reason from the server's list; the same user cannot be reported twice. A message reported
 * from the chat's menu, and a user's avatar and name reported from the profile, are kept too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ReportLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket

    @Test
    fun aMemberReportsTheGroupAndAUserOnce() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        thread { MessageSender.sendText(SendInfo(3, gid, 0), TextExtra("Cheap coins here", null)) }
        idleUntil { LocalServer.backend.messagesFor(b.second).any { (it.mt and 0xFFFF) == 1 } }

        logIn(b, "bob-pw-22")
        val group = ReportViewModel()
        group.getReportReason(Qid(3, gid), -1)
        assertEquals(true, await(group.reportReasonLiveData)?.second)
        idleUntil { group.refreshLiveData.value.orEmpty().isNotEmpty().also { if (!it) group.refreshRecordList(Qid(3, gid)) } }
        group.mReportChatHistorys.addAll(group.refreshLiveData.value!!.map { it.message })
        // the chat-history picker lists the group's messages to choose from
        val picker = ReportRecordViewModel()
        picker.refreshFirstIn(Qid(3, gid))
        assertEquals(listOf("Cheap coins here"), await(picker.refreshLiveData)?.filter { it.message.type == 1 }?.map { it.message.textMsgContent })
        group.commitReport(Qid(3, gid), "", "Spam in the group", 1, mutableListOf(), MomentUserReportType.G_TYPE, null)
        assertEquals(true, await(group.reportLiveData, group.errorLiveData))

        val shot = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "shot.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val user = ReportViewModel()
        user.getReportReason(Qid(1, a.second), -1)
        await(user.reportReasonLiveData)
        user.commitReport(Qid(1, a.second), "", "Sells coins", 2, mutableListOf(shot.path), MomentUserReportType.U_TYPE, UserTable(uid = a.second))
        assertEquals(true, await(user.reportLiveData, user.errorLiveData))
        val twice = ReportViewModel()
        twice.commitReport(Qid(1, a.second), "", "Again", 2, mutableListOf(), MomentUserReportType.U_TYPE, UserTable(uid = a.second))
        assertEquals(409, await(twice.reportLiveData, twice.errorLiveData).let { twice.errorLiveData.value?.code })
        assertEquals(listOf(listOf(gid, 1L, 0L, 1L), listOf(a.second, 2L, 1L, 0L)), LocalServer.backend.reportsOf(b.second).map { it.toList() })

        // The chat menu's report of a message, and the report of a user's avatar and name from the profile.
        MessageSender.instance.reportText(gid, a.second, "Cheap coins here")
        ContactProxy.reportInfo(UserTable(uid = a.second, nickname = "Alice", avatar = "avatar/a.jpg"), listOf(ReportTag.AVATAR, ReportTag.NICKNAME))
        idleUntil { LocalServer.backend.reportsOf(b.second).size == 5 }
        assertEquals(setOf(listOf(gid, 0L, 0L, 0L), listOf(a.second, 0L, 1L, 0L), listOf(a.second, 0L, 0L, 0L)),
            LocalServer.backend.reportsOf(b.second).drop(2).map { it.toList() }.toSet())
    }

    @Test
    fun aReportAnsweredWith492AsksBeforeItIsSentAgain() {
        // The too-many-reports code shows the warning whose Sure goes on to the captcha; the report was resent at once, again and again.
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        PayKit.open(ReportActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ReportActivity::class.java).putExtra("conversation_qid", Qid(1, 7)))
        repeat(2) { LocalServer.answer("/moment/user/report", MomentUserReportQueryResponse.getDefaultInstance(), 492, "Too many reports") }
        ReportViewModel().reportWithSign("", emptyList(), Qid(1, 7), "", "Spam", 1, null, emptyList(), MomentUserReportType.U_TYPE)
        LocalServer.takeRequest("/moment/user/report")
        assertEquals("Too many reports. Repeated false reports can get your account banned",
            PayKit.texts(PayKit.shownDialog(TipsDialog::class.java).window!!.decorView).first { it.startsWith("Too many") })
    }

    @Test
    fun aGroupsHistoryOpenedAtAFoundTextIsInTimeOrder() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        thread { listOf("One", "Two", "Three", "Four").forEach { MessageSender.sendText(SendInfo(3, gid, 0), TextExtra(it, null)) } }
        idleUntil { LocalServer.backend.messagesFor(b.second).count { (it.mt and 0xFFFF) == 1 } == 4 }

        logIn(b, "bob-pw-22")
        val rows = { runBlocking { Dao.conversationGroupDao?.queryLatestPage(gid, 20) }.orEmpty().filter { it.type == 1 }.sortedBy { it.key } }
        idleUntil { rows().size == 4 }
        // the history opened at a search hit on the second text: the older rows up to it and the newer ones after it, oldest at the top
        val found = ReportRecordViewModel()
        found.loadRefreshBySearch(Qid(3, gid), rows()[1].key)
        assertEquals(rows().map { it.textContent }, await(found.refreshSearchLiveData)?.first?.filter { it.message.type == 1 }?.map { it.message.textMsgContent })
    }
}
