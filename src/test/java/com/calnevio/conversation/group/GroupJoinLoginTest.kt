package com.calnevio.conversation.group

import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.database.Dao
import com.calnevio.base.logOutFirst
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.viewmodel.GroupNotificationViewModel
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.group.GroupJoinStyleActivity
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.conversation.ui.notice.GroupApplyListActivity
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbGroup.GroupApplyStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Joining a group: with a question to answer, a stranger joins by the right answer only and
 * gets the group; with verification, another's application waits in the owner's list until the
 * owner agrees, and the applicant is then a member; the join-style page opened again saves its own style.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupJoinLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket

    @Test
    fun aStrangerJoinsByAnswerAnotherByTheOwnersConsent() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val d = account("dora-pw-4"); val e = account("emil-pw-5")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        joinStyle(UGP(gid, GroupInfoEventType.JTSTYLE, jt = 1052961, problem = "Highest peak?", answer = "Ridge"))

        logIn(d, "dora-pw-4")
        val wrong = GpApplyViewModel()
        wrong.applyJoinGroup(gid, false, 1052961, 0, "Valley")
        assertEquals(403, await(wrong.ldInviteInGroupSuc, wrong.errorLiveData).let { wrong.errorLiveData.value?.code })
        val right = GpApplyViewModel()
        right.applyJoinGroup(gid, false, 1052961, 0, "Ridge")
        assertEquals(false, await(right.ldInviteInGroupSuc, right.errorLiveData)?.first)
        assertEquals("Hiking club", runBlocking { Dao.groupInfoDao!!.loadGroupInfo(gid) }?.groupName)

        // the owner's join-style page: "verification" picked in the style group and saved
        logIn(a, "alice-pw1")
        BatApplication.setPrivacyAgreed(false)
        val style = Robolectric.buildActivity(GroupJoinStyleActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        GroupKit.idleUntil(10_000) { style.findViewById<StateView>(R.id.stateView).state == StateView.STATE_CONTENT }
        assertEquals(false, style.isFinishing) // it took the first style's answer: "Set successfully" and closed
        style.findViewById<RadioButton>(R.id.rbVef).performClick()
        assertEquals(R.id.rbVef, style.findViewById<RadioGroup>(R.id.jtRg).checkedRadioButtonId)
        style.findViewById<GeneralTitleBar>(R.id.titleBar).getRightView().performClick()
        GroupKit.idleUntil(10_000) { style.isFinishing }
        logIn(e, "emil-pw-5")
        val apply = GpApplyViewModel()
        apply.applyJoinGroup(gid, false, 4386, 0, "Let me in")
        val applied = await(apply.ldInviteInGroupSuc, apply.errorLiveData)
        assertEquals("${apply.errorLiveData.value}", true, applied?.first)

        logIn(a, "alice-pw1")
        // the application's notice gives the chat list its group notifications row, which opens that page
        assertEquals("com.calnevio.conversation.ui.notice.GroupNotificationActivity", GroupKit.openRow(Qid.calcChecksum(4, 6001)).component?.shortClassName)
        val notices = GroupNotificationViewModel()
        notices.queryAllNotifications()
        assertEquals(true, await(notices.refreshLiveData))
        assertEquals(listOf(gid), notices.dataList.map { it.db.gid })
        val review = GroupMembersViewModel()
        review.getGroupApplyList(gid, true)
        val waiting = checkNotNull(await(review.ldGroupApply)?.second) { "no applications: ${review.errorLiveData.value}" }
        assertEquals(listOf(e.second), waiting.map { it.uid })
        review.agreeGroupApply(gid, waiting[0], 0)
        await(review.ldDisposeGroupApply, review.errorLiveData)

        logIn(e, "emil-pw-5")
        val member = GroupMembersViewModel()
        member.getGroupDetailByCreate(gid)
        assertEquals(e.second to 4, await(member.groupDetailLiveData)?.myGpMDb?.memberId to member.groupDetailLiveData.value?.memDbList?.size)
    }

    @Test
    fun theApplyListsRejectAllRowRefusesTheWaitingApplication() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val e = account("emil-pw-5")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        joinStyle(UGP(gid, GroupInfoEventType.JTSTYLE, jt = 4386))
        logIn(e, "emil-pw-5")
        val apply = GpApplyViewModel()
        apply.applyJoinGroup(gid, false, 4386, 0, "Let me in")
        assertEquals("${apply.errorLiveData.value}", true, await(apply.ldInviteInGroupSuc, apply.errorLiveData)?.first)

        logIn(a, "alice-pw1")
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(GroupApplyListActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.applyListView)
        GroupKit.idleUntil { list.childCount > 0 }
        page.findViewById<GeneralTitleBar>(R.id.titleBar).getRightView().performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.dorlarix.basic.R.id.rvBottomPush)
        GroupKit.idleUntil { rows.childCount > 1 }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(com.dorlarix.basic.R.id.textView).text == page.getString(com.dorlarix.basic.R.string.all_reject) }.performClick()
        GroupKit.idleUntil { list.childCount == 0 }
        val review = GroupMembersViewModel()
        review.getGroupApplyList(gid, true)
        assertEquals(listOf(e.second to GroupApplyStatus.GAS_Ignored_VALUE.toLong()), await(review.ldGroupApply)?.second?.map { it.uid to it.status })
    }

    /** The owner's join-style page saves [style]. */
    private fun joinStyle(style: UGP) {
        val vm = VmInjector.getViewModel(GroupManagerViewModel::class.java) // app-wide, as the page's
        vm.setGroupInfoIntro(style)
        val saved = await(vm.mGroupInfoSettingLiveData, vm.errorLiveData)
        assertEquals("${vm.errorLiveData.value}", true, saved)
    }
}
