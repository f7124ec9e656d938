package com.calnevio.conversation.group

import com.calnevio.base.BatApplication2
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.database.Dao
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.GroupConversationActivity
import com.calnevio.conversation.conversation.frag.RecordFragment
import com.dorlarix.basic.utils.Qid
import com.dorlarix.fennenex.act.MainActivity
import kotlinx.coroutines.Dispatchers
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.activity.ChatBackgroundActivity
import com.calnevio.conversation.ui.activity.ManagementGroupActivity
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity
import com.calnevio.conversation.ui.group.GroupApplyDetailActivity
import com.calnevio.conversation.ui.group.GroupMembersActivity
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import kotlinx.coroutines.runBlocking
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.components.ItemViewSingle
import com.calnevio.user.activity.ColorSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Group settings: the owner renames the group and picks its name colour; a member sets their alias, sees the new name
 * and the members on the settings page, may not rename it, opens the settings page from the group
 * chat, sets the chat background from it, opens the member list from it, and leaves; the owner's
 * settings page stays open after it and the owner dismisses the group.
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
        // the owner's settings page renames the group: once saved, its name row shows the new name and its loading dialog goes,
        // and the chats tab's row the new name
        BatApplication.setPrivacyAgreed(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val chatsTab = main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<RecordFragment>().first()
        GroupKit.idleUntil(10_000) { chatsTab.getRecordPayload(Qid.create(3, gid)) != null }
        val named = Robolectric.buildActivity(ConversationGroupSettingActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        val name = named.findViewById<com.calnevio.base.view.components.ItemViewSingle>(R.id.itemGroupName)
        GroupKit.idleUntil(10_000) { named.findViewById<View>(R.id.itemMsgTop).isShown && name.getRightText() == "Hiking club" }
        name.performClick()
        val edit = checkNotNull(shadowOf(named).nextStartedActivityForResult) { "the name row opened nothing" }
        shadowOf(named).receiveResult(edit.intent, android.app.Activity.RESULT_OK, Intent().putExtra("ENTER_RESULT", "Hikers"))
        val row = { chatsTab.getRecordPayload(Qid.create(3, gid))?.group?.groupName }
        GroupKit.idleUntil(10_000) { name.getRightText() == "Hikers" && row() == "Hikers" }
        assertEquals(listOf("Hikers", false, "Hikers"), listOf(name.getRightText(), named.getLoadingDialog()?.isShowing == true, row()))
        main.pause().stop().destroy()
        // the owner's new group icon is uploaded and set
        val icon = GroupManagerViewModel()
        icon.setGroupAvatar(gid, java.io.File.createTempFile("icon", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path)
        assertEquals(true, await(icon.mGroupInfoSettingLiveData, icon.errorLiveData))
        // the owner's name colour: picked on the colour page, returned by its title bar's Finish, saved as the edit page does
        BatApplication.setPrivacyAgreed(false)
        val colours = Robolectric.buildActivity(ColorSelectActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        val rows = colours.findViewById<RecyclerView>(R.id.rvColor)
        GroupKit.idleUntil(10_000) { rows.childCount > 1 }
        rows.getChildAt(1).performClick()
        val finish = colours.findViewById<GeneralTitleBar>(R.id.titleBar).getRightView()
        assertEquals(true, finish.isShown)
        finish.performClick()
        val picked = checkNotNull(shadowOf(colours).resultIntent?.getParcelableExtra<NameColorBean>("select_color")) { "no colour returned" }
        val colour = GroupManagerViewModel()
        colour.setGroupInfoIntro(UGP(gid, GroupInfoEventType.NAME_COLOR, nameColor = picked.colorInt))
        assertEquals("${colour.errorLiveData.value}", true, await(colour.mGroupInfoSettingLiveData, colour.errorLiveData))

        logIn(b, "bob-pw-22")
        val member = GroupMembersViewModel()
        member.setGroupInfoName(gid, "Mine now", "Hikers")
        assertEquals(403, await(member.gpmInfoLiveData, member.errorLiveData).let { member.errorLiveData.value?.code })
        // the settings page shows the group (its members stored), and the alias row's result reaches it
        val alias = GroupMembersViewModel()
        alias.getGroupDetailByCreate(gid)
        await(alias.groupDetailLiveData)
        alias.setMyGroupAlias(gid, "Trail boss", "")
        assertEquals("Trail boss", await(alias.ldGroupMyRemarksInGroupLiveData, alias.errorLiveData))
        val reopened = GroupMembersViewModel()
        reopened.getGroupDetailByCreate(gid)
        val detail = checkNotNull(await(reopened.groupDetailLiveData))
        assertEquals(listOf("Hikers", "Trail boss", 3, picked.colorInt), listOf(detail.gpDb?.groupName, detail.myGpMDb?.showName, detail.memDbList?.size, detail.gpDb?.nameColor))
        // the group chat's title bar opens the settings page, whose chat background row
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
        // the group's detail page knows the member: it offers the chat, not "Apply"
        val info = Robolectric.buildActivity(GroupApplyDetailActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        GroupKit.idleUntil(10_000) { info.findViewById<View>(R.id.viewBottomStyle).isShown }
        assertEquals(true to false, info.findViewById<View>(R.id.tvSendMessage).isShown to info.findViewById<View>(R.id.btnApply).isShown)
        // leaving succeeds (null) and takes the group off the member's device
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val chats = home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<RecordFragment>().first()
        GroupKit.idleUntil(10_000) { chats.getRecordPayload(Qid.create(3, gid)) != null }
        val leave = VmInjector.getViewModel(GroupManagerViewModel::class.java) // the settings page's, app-wide
        leave.exitGroup(gid, false)
        GroupKit.idleUntil { runBlocking { Dao.groupInfoDao!!.loadGroupInfo(gid) } == null }
        assertEquals(listOf(null, null), listOf(leave.exitGroupLiveData.value, runBlocking { Dao.groupInfoDao!!.loadGroupInfo(gid) }))
        // the pages over the main screen close, not it, and its chats tab drops the group's row and records
        GroupKit.idleUntil(10_000) { chats.getRecordPayload(Qid.create(3, gid)) == null }
        assertEquals(listOf(true, false, null, null), listOf(page.isFinishing, home.get().isFinishing, chats.getRecordPayload(Qid.create(3, gid)),
            runBlocking(Dispatchers.IO) { Dao.conversationListDao?.getConversationBlocking(Qid.calcChecksum(3, gid)) }))
        home.pause().stop().destroy()

        logIn(a, "alice-pw1")
        val again = GroupMembersViewModel()
        again.getGroupDetailByCreate(gid)
        assertEquals(listOf(a.second, c.second), await(again.groupDetailLiveData)?.memDbList?.map { it.userDb?.uid })
        // the owner's settings page: the pinned-message row opens its page (the row refused the
        // owner), and the manager row the management page, which shows the group's find style
        val ownerPage = Robolectric.buildActivity(ConversationGroupSettingActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        GroupKit.idleUntil(10_000) { ownerPage.findViewById<View>(R.id.itemMsgTop).isShown }
        assertEquals(false, ownerPage.isFinishing) // it took the member's leave as its own: "Done", every page closed
        while (shadowOf(ownerPage.application).nextStartedActivity != null) continue
        ownerPage.findViewById<View>(R.id.itemMsgTop).performClick()
        assertEquals("com.calnevio.conversation.ui.group.GroupMessageTopActivity", shadowOf(ownerPage.application).nextStartedActivity?.component?.className)
        ownerPage.findViewById<View>(R.id.itemManager).performClick()
        val management = checkNotNull(shadowOf(ownerPage.application).nextStartedActivity)
        assertEquals(ManagementGroupActivity::class.java.name to 15, management.component?.className to management.getIntExtra("group_see_member_admin", 0))
        val hub = Robolectric.buildActivity(ManagementGroupActivity::class.java, management).setup().get()
        GroupKit.idleUntil(10_000) { hub.findViewById<ItemViewSingle>(R.id.tvFindGroupStyle).getRightText().isNotEmpty() }
        assertEquals(hub.getString(R.string.check_group_style_hint), hub.findViewById<ItemViewSingle>(R.id.tvFindGroupStyle).getRightText())
        val dismiss = GroupManagerViewModel()
        dismiss.exitGroup(gid, true)
        GroupKit.idleUntil { runBlocking { Dao.groupInfoDao!!.loadGroupInfo(gid) } == null }
        assertEquals(null, dismiss.exitGroupLiveData.value)
        val gone = GroupMembersViewModel()
        gone.getGroupDetailByCreate(gid)
        assertEquals(null, await(gone.groupDetailLiveData)?.gpDb)
    }
}
