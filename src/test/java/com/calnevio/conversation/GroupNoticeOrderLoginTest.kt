package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.user.pay.PayKit
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** A group notice stands in time order between the texts around it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupNoticeOrderLoginTest {
    @Test
    fun aManagerNoticeStandsBetweenTheTextsAroundIt() {
        agreeToTheNotice()
        val bob = PayKit.signUp("13800000995")
        val alice = PayKit.signUp("13800000996")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Hiking", false, "", 0, "", "")
        val gid = checkNotNull(PayKit.await(create.ldCreateGroup, create.errorLiveData)).first.group.gid
        val rows = { runBlocking { Dao.getConversationGroupDao()?.getLatestPage(gid, 20) }.orEmpty().reversed() }
        val send = { t: String ->
            thread { MessageSender.sendText(SendInfo(3, gid, 0), TextExtra(t, null)) }
            PayKit.idleUntil { rows().any { it.type == 1 && it.textContent == t } }
        }
        send("1")
        PayKit.idleUntil(1500) { false }
        val earlier = rows().map { it.key }
        val admin = GroupManagerViewModel()
        admin.groupAddManager(gid, PbTypes.IdName.newBuilder().setId(bob).setName("Bob").build())
        PayKit.idleUntil { rows().any { it.type == 50001 && it.key !in earlier } }
        PayKit.idleUntil(1500) { false }
        send("2")
        val order = rows().filter { it.key !in earlier || it.type == 1 }.map { if (it.type == 1) it.textContent else "notice" }
        assertEquals(listOf("1", "notice", "2"), order)
    }
}
