package com.calnevio.conversation.group

import com.calnevio.base.BatApplication2
import com.dorlarix.basic.BatApplication
import com.calnevio.base.agreeToTheNotice
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.activity.ChatBackgroundActivity
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity
import com.calnevio.conversation.ui.group.GroupMembersActivity
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Group settings (J17): the owner renames the group; a member sets their alias, sees the new name
 * and the members on the settings page, may not rename it, opens the settings page from the group
 * chat, sets the chat background from it, opens the member list from it, and leaves; the owner
 * dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupSettingsLoginTest {
    @Test
    fun theOwnerRenamesAMemberSeesItAndLeavesTheOwnerDismisses() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val c = account("carl-pw-3")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second, c.second)
        val owner = GroupMembersViewModel()
        owner.setGroupInfoName(gid, "Hikers", "Hiking club")
        assertEquals("Hikers", await(owner.gpmInfoLiveData, owner.errorLiveData)?.groupName)

        logIn(b, "bob-pw-22")
        val member = GroupMembersViewModel()
        member.setGroupInfoName(gid, "Mine now", "Hikers")
        assertEquals(403, await(member.gpmInfoLiveData, member.errorLiveData).let { member.errorLiveData.value?.code })
        val alias = GroupMembersViewModel()
        alias.setMyGroupAlias(gid, "Trail boss", "")
        assertEquals("Trail boss", await(alias.ldGroupMyRemarksLiveData, alias.errorLiveData))
        alias.getGroupDetailByCreate(gid)
        val detail = checkNotNull(await(alias.groupDetailLiveData))
        assertEquals(listOf("Hikers", "Trail boss", 3), listOf(detail.gpDb?.groupName, detail.myGpMDb?.showName, detail.memDbList?.size))
        // the group chat's title bar opens the settings page (issue 29), whose chat background row
        // opens the background page for this group (the pages opened as after the entry screen)
        BatApplication.setPrivacyAgreed(false)
        ArouterUtils.openGroupChat(gid)
        val chat = Robolectric.buildActivity(GroupConversationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        GroupKit.idleUntil(1000) { false }
        chat.findViewById<ConversationTitleBar>(R.id.titleBar).let { it.getChildAt(it.childCount - 1) }.performClick()
        val settings = checkNotNull(shadowOf(chat.application).nextStartedActivity) { "the title bar opened nothing" }
        assertEquals(ConversationGroupSettingActivity::class.java.name to gid, settings.component?.className to settings.getLongExtra("group_detail_gid", 0))
        val page = Robolectric.buildActivity(ConversationGroupSettingActivity::class.java, settings).setup().get()
        GroupKit.idleUntil(1000) { false }
        page.findViewById<View>(R.id.itemBackground).performClick()
        shadowOf(page).nextStartedActivity.let { assertEquals(ChatBackgroundActivity::class.java.name to gid, it.component?.className to it.getLongExtra("conversation_id", 0)) }
        // and its members row opens the full member list
        page.findViewById<View>(R.id.groupMembers).performClick()
        GroupKit.idleUntil(1000) { false }
        val opened = checkNotNull(shadowOf(page.application).nextStartedActivity)
        assertEquals(GroupMembersActivity::class.java.name, opened.component?.className)
        val list = Robolectric.buildActivity(GroupMembersActivity::class.java, opened).setup().get().findViewById<RecyclerView>(R.id.groupList)
        GroupKit.idleUntil(10_000) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter?.itemCount)
        val leave = GroupManagerViewModel()
        leave.exitGroup(gid, false)
        assertEquals(0, await(leave.exitGroupLiveData)?.code)

        logIn(a, "alice-pw1")
        val again = GroupMembersViewModel()
        again.getGroupDetailByCreate(gid)
        assertEquals(listOf(a.second, c.second), await(again.groupDetailLiveData)?.memDbList?.map { it.userDb?.uid })
        val dismiss = GroupManagerViewModel()
        dismiss.exitGroup(gid, true)
        assertEquals(0, await(dismiss.exitGroupLiveData)?.code)
        val gone = GroupMembersViewModel()
        gone.getGroupDetailByCreate(gid)
        assertEquals(null, await(gone.groupDetailLiveData)?.gpDb)
    }
}
