package com.calnevio.conversation.group

import com.calnevio.base.BatApplication2
import com.dorlarix.basic.BatApplication
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.ui.adapter.GroupInfoMemAdapter
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity
import com.calnevio.conversation.ui.personal.GroupSeeMemberActivity
import com.calnevio.base.view.components.ItemViewSingle
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.dorlarix.im.PbTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Group members: the owner invites a friend, who finds themself a member the owner brought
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
        // Carl's member page removes him while the owner's settings page stays open: its grid and count drop him
        BatApplication.setPrivacyAgreed(false)
        val settings = Robolectric.buildActivity(ConversationGroupSettingActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        val grid = { (settings.findViewById<RecyclerView>(R.id.ryMembers).adapter as GroupInfoMemAdapter).getAllMember().map { it.userDb?.uid } }
        idleUntil(10_000) { grid().size == 3 }
        val page = Robolectric.buildActivity(GroupSeeMemberActivity::class.java, Intent().putExtra("group_detail_gid", gid).putExtra("group_see_member_id", c.second)).setup().get()
        idleUntil(10_000) { page.findViewById<View>(R.id.btnDel).isShown }
        page.findViewById<View>(R.id.btnDel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        idleUntil(10_000) { grid().size == 2 }
        assertEquals(listOf(true, listOf(a.second, b.second), settings.getString(R.string.see_group_all_mombers_def, 2)),
            listOf(page.isFinishing, grid(), settings.findViewById<ItemViewSingle>(R.id.groupMembers).getRightText()))
        val remove = GroupMembersViewModel()
        remove.queryGroupBlackMember(gid)
        assertEquals(listOf(c.second), await(remove.userLiveData)?.map { it.uDb.uid })

        logIn(c, "carl-pw-3")
        val again = GpApplyViewModel()
        again.applyJoinGroup(gid, false, 4369, 0, "")
        assertEquals(403, await(again.ldInviteInGroupSuc, again.errorLiveData).let { again.errorLiveData.value?.code })
    }

    private fun idName(uid: Long) = PbTypes.IdName.newBuilder().setId(uid).setName("u$uid").build()
}
