package com.calnevio.conversation

import android.os.Looper
import androidx.lifecycle.LiveData
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupInfoManager
import com.calnevio.base.bean.serialize.AddMemberMeta
import com.calnevio.base.bean.serialize.ChangedGroupNameMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.RemoveMemberMeta
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Group settings: the group's name and my alias in it, as the settings screen changes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupSettingsTest {
    private val vm by lazy { GroupMembersViewModel() }

    @Before
    fun storeGroupHiking() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        SpUserHelper.uid = 42L
        runBlocking { Dao.groupInfoDao!!.insertSuspend(GroupInfoTable().apply { gid = 900; groupName = "Hiking" }) }
        runBlocking { Dao.groupMemberInfoDao!!.insertSuspend(GroupMemberTable(groupId = 900, memberId = 42)) }
    }

    /** The new name goes to the server; the group as the server then gives it is stored and shown. */
    @Test
    fun renamingTheGroupStoresAndShowsTheNewName() {
        LocalServer.answer("/user/group/admin/info/modify", PbGroup.GroupModifyInfoQueryResponse.newBuilder().setN(1).build())
        LocalServer.answer("/user/group/info", PbGroup.GroupInfoQueryResponse.newBuilder()
            .setGroup(PbGroup.GroupInfo.newBuilder().setGid(900).setName("Hikers")).setCount(3).build())
        vm.setGroupInfoName(900, "Hikers", "Hiking")

        val query = PbGroup.GroupModifyInfoQuery.parseFrom(LocalServer.takeRequest("/user/group/admin/info/modify").body.readByteArray())
        assertEquals(listOf(900L, listOf("Hikers")), listOf(query.gid, query.nameList))
        assertEquals("Hikers", waitFor(vm.gpmInfoLiveData).groupName)
        assertEquals("Hikers", runBlocking { Dao.groupInfoDao!!.loadGroupInfo(900) }!!.groupName)
    }

    /** My alias goes to the server for me in this group, is stored, and the screen's alias row gets it. */
    @Test
    fun settingMyAliasSendsItAndShowsIt() {
        LocalServer.answer("/user/group/admin/member/setname", PbGroup.GroupModifyMemberNameQueryResponse.newBuilder().setN(1).build())
        vm.setMyGroupAlias(900, "Trail boss", "")

        val query = PbGroup.GroupModifyMemberNameQuery.parseFrom(LocalServer.takeRequest("/user/group/admin/member/setname").body.readByteArray())
        assertEquals(listOf(900L, 42L, "Trail boss"), listOf(query.gid, query.mem.id, query.name))
        assertEquals("Trail boss", waitFor(vm.ldGroupMyRemarksInGroupLiveData))
        assertEquals("Trail boss", runBlocking { Dao.groupMemberInfoDao!!.queryMember(900, 42) }!!.alias)
    }

    /** A group fetched just now is taken from memory when the chat asks for it, not fetched again. */
    @Test
    fun aGroupFetchedJustNowIsTakenFromMemory() {
        val group = GroupInfoTable().apply { gid = 900; groupName = "Hiking" }
        GroupCache.putInMemory(900, group)
        assertSame(group, runBlocking { GroupInfoManager.getGroupInfo(900, true) })
    }

    /** The chat's notices of a rename, a new member and a removal read as sentences naming who did what. */
    @Test
    fun theGroupsNoticesSayWhoDidWhat() {
        val ann = NotificationUser(7, "Ann"); val bob = NotificationUser(8, "Bob")
        val notices = listOf(
            ChangedGroupNameMeta(900, ann, true, "Hikers").toNotificationString(),
            AddMemberMeta(900, ann, 3, listOf(bob)).toNotificationSpannable().span.toString(),
            RemoveMemberMeta(900, NotificationUser(42, "Me"), "", listOf(bob)).toNotificationSpannable().span.toString(),
        ).map { it.replace(Regex("\\s+"), " ").trim() }
        assertEquals(listOf("Group owner Ann changed the group name to Hikers", "Ann invited Bob to join the group",
            "You made Bob leave the group"), notices)
    }

    private fun <T> waitFor(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value!!
    }
}
