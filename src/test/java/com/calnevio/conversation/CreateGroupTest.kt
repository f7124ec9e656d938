package com.calnevio.conversation

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.ui.activity.GroupCreateActivity
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.im.PbGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Creating a group: the chosen friends and the name go to the server, and the group it made is kept and opened; the create page opened again waits for its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CreateGroupTest {
    @Test
    fun theCreatedGroupIsStoredWithItsCreationNotice() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        val group = PbGroup.GroupInfo.newBuilder().setGid(900).setName("Hiking")
        LocalServer.answer("/user/group/create", PbGroup.GroupCreateQueryResponse.newBuilder().setGroup(group).build())
        val vm = VmInjector.getViewModel(CreateGroupVM::class.java) // the create page's, app-wide
        vm.createGroupWithHeader(listOf(UserTable(uid = 7, nickname = "Ann"), UserTable(uid = 8, nickname = "Bob")),
            "Hiking", false, "", 0, "", "")

        val query = PbGroup.GroupCreateQuery.parseFrom(LocalServer.takeRequest("/user/group/create").body.readByteArray())
        assertEquals(listOf("Hiking", listOf(7L to "Ann", 8L to "Bob")), listOf(query.name, query.memsList.map { it.id to it.name }))
        val end = System.currentTimeMillis() + 60_000
        while (vm.ldCreateGroup.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val (answer, created) = vm.ldCreateGroup.value!!
        assertEquals(listOf(900L, true), listOf(answer.group.gid, created))
        assertEquals("Hiking", runBlocking { Dao.groupInfoDao!!.loadGroupInfo(900) }!!.groupName)
        assertEquals(50001, runBlocking { Dao.getConversationGroupDao()!!.getLatestMessageAsync(900) }!!.type)
        // the create page opened for a second group stays open (it opened this group's chat and closed)
        assertEquals(false, PayKit.open(GroupCreateActivity::class.java).isFinishing)
    }
}
