package com.calnevio.conversation.group

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.dorlarix.im.PbTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Group members (J19): the owner invites a friend, who finds themself a member the owner brought
 * in; the owner removes them, they land on the restricted list and may not join again by
 * themselves; a plain member may not remove the owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupMembersLoginTest {
    @Test
    fun theOwnerInvitesThenRemovesAMember() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val c = account("carl-pw-3")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        val invite = GpApplyViewModel()
        invite.pullUserToGroup(gid, 4386, 4, mutableListOf(UserTable(uid = c.second, nickname = "Carl")))
        assertEquals(false, await(invite.pullUserLiveData, invite.errorLiveData))

        logIn(c, "carl-pw-3")
        val joined = GroupMembersViewModel()
        joined.getGroupDetailByCreate(gid)
        val detail = await(joined.groupDetailLiveData)
        assertEquals(a.second to 3, detail?.myGpMDb?.juid to detail?.memDbList?.size)

        logIn(b, "bob-pw-22")
        val refused = GroupMembersViewModel()
        refused.letMemberOut(gid, listOf(idName(a.second)))
        assertEquals(403, await(refused.ldLetMemberOut, refused.errorLiveData).let { refused.errorLiveData.value?.code })

        logIn(a, "alice-pw1")
        val remove = GroupMembersViewModel()
        remove.letMemberOut(gid, listOf(idName(c.second)))
        assertEquals(listOf(c.second), await(remove.ldLetMemberOut, remove.errorLiveData))
        remove.queryGroupBlackMember(gid)
        assertEquals(listOf(c.second), await(remove.userLiveData)?.map { it.uDb.uid })

        logIn(c, "carl-pw-3")
        val again = GpApplyViewModel()
        again.applyJoinGroup(gid, false, 4369, 0, "")
        assertEquals(403, await(again.ldInviteInGroupSuc, again.errorLiveData).let { again.errorLiveData.value?.code })
    }

    private fun idName(uid: Long) = PbTypes.IdName.newBuilder().setId(uid).setName("u$uid").build()
}
