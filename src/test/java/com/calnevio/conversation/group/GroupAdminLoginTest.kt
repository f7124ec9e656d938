package com.calnevio.conversation.group

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.ui.selected.GroupTurnActivity
import com.calnevio.conversation.ui.selected.limit.GroupSlientActivity
import com.dorlarix.basic.BatApplication
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.calnevio.user.activity.coupon.CouponFragment
import com.calnevio.user.activity.coupon.CouponRepository
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbTypes.GroupRoles
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/**
 * Group administration: the owner makes a member admin and mutes the group; the admin sees
 * their role and the mute, mutes a plain member but not the owner, finds him on the mute list and
 * spends an unmute card in the group, whose muted member then can't speak; the owner raises the group's capacity with a card (and not
 * without one), lists the group nearby and hands the group on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupAdminLoginTest {
    @Test
    fun anAdminMutesAMemberNotTheOwnerAndTheOwnerHandsTheGroupOn() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val c = account("carl-pw-3")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second, c.second)
        val admin = GroupManagerViewModel()
        admin.groupAddManager(gid, idName(b.second))
        assertEquals(true, await(admin.groupAddManagerLiveData)?.first)
        // the owner's device stores the member's new role, as the member's page and lists read it
        assertEquals(9, runBlocking { Dao.groupMemberInfoDao?.queryMember(gid, b.second) }?.admin)
        admin.setGroupIsBannedSpeak(gid, true, 0)
        await(admin.groupFindStyleLiveData, admin.errorLiveData)

        logIn(b, "bob-pw-22")
        val seen = GroupMembersViewModel()
        seen.queryMyRole(gid)
        assertEquals(GroupRoles.GR_Admin, await(seen.groupRoleLiveData))
        seen.queryGroupInfo(gid)
        // the mute is in seti bit 2, where the mute page reads it; status 2 would read as "left the group"
        assertEquals(true to 0, await(seen.gpmInfoLiveData)!!.let { it.isBanSpeak(true) to (it.status and 2) })
        val mute = GroupManagerViewModel()
        mute.setGroupMemberIsBanSpeak(idName(c.second), gid, 3_600_000L)
        assertEquals(3_600_000L, await(mute.ldGroupMemberBanSpeak, mute.errorLiveData))
        val refused = GroupManagerViewModel()
        refused.setGroupMemberIsBanSpeak(idName(a.second), gid, 3_600_000L)
        assertEquals(403, await(refused.ldGroupMemberBanSpeak, refused.errorLiveData).let { refused.errorLiveData.value?.code })
        // the mute list shows the muted member
        BatApplication.setPrivacyAgreed(false)
        val mutedPage = Robolectric.buildActivity(GroupSlientActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        val muted = mutedPage.findViewById<RecyclerView>(R.id.activeRv)
        GroupKit.idleUntil(10_000) { (muted.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, muted.adapter?.itemCount)
        // its title counts them (the count was passed to a title with no place for it)
        assertEquals(true, com.calnevio.user.pay.PayKit.texts(mutedPage.window.decorView).contains("Muted members (1)"))
        // an unmute card, used from the coupon list opened for the group and confirmed, is spent there
        val card = LocalServer.backend.giveCoupon(b.second, "undisable")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CouponFragment.create(1, 6, gid)).commitNow()
        GroupKit.idleUntil(10_000) { host.findViewById<View>(R.id.goUser) != null }
        host.findViewById<View>(R.id.goUser).performClick()
        GroupKit.idleUntil(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        GroupKit.idleUntil(10_000) { ShadowToast.getTextOfLatestToast() == host.getString(R.string.use_suc) }
        assertEquals(409, runBlocking { CouponRepository().usedRelBan(card, gid) }.code)
        // the muted member's text is refused: it stays unsent (2) on his device and reaches no one
        logIn(c, "carl-pw-3")
        thread { MessageSender.sendText(SendInfo(3, gid, 0), TextExtra("Let me speak", null)) }
        val sent = { runBlocking { Dao.getConversationGroupDao()?.getLatestPage(gid, 10) }.orEmpty().filter { it.type == 1 }.map { it.sendStatus } }
        GroupKit.idleUntil(10_000) { sent() == listOf(2) }
        assertEquals(listOf(2) to 0, sent() to LocalServer.backend.messagesFor(a.second).count { (it.mt and 0xFFFF) == 1 })

        logIn(a, "alice-pw1")
        val noCard = GroupManagerViewModel()
        noCard.upgradeGroup(gid, 500)
        assertEquals(402, await(noCard.addGroupCapLiveData, noCard.errorLiveData).let { noCard.errorLiveData.value?.code })
        LocalServer.backend.giveCoupon(a.second, "group_cap_500")
        val upgrade = GroupManagerViewModel()
        upgrade.upgradeGroup(gid, 500)
        assertEquals(true, await(upgrade.addGroupCapLiveData, upgrade.errorLiveData))
        // a capacity card used on the group from the coupon list raises it to the card's 1000, as the capacity page reads it
        val bigger = LocalServer.backend.giveCoupon(a.second, "group_cap_1000")
        assertEquals(200, runBlocking { CouponRepository().usedNormalMore(bigger, gid) }.code)
        val capacity = GroupManagerViewModel()
        capacity.getGroupCapAndMemNum(gid)
        assertEquals(1000, await(capacity.mGroupUpgradeShowLiveData)?.netCap)
        // listing the group nearby is answered with n 1, which the location page reads as listed
        val nearby = GroupManagerViewModel()
        nearby.applayNearbyGroup(gid, 116.4, 39.9, "Hiking club", "Riverside park")
        assertEquals(1, await(nearby.mApplayNearbyLiveData, nearby.errorLiveData))
        // the transfer page lists the members the group can go to
        val page = Robolectric.buildActivity(GroupTurnActivity::class.java, Intent().putExtra("group_detail_gid", gid)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.turnSrfRv)
        GroupKit.idleUntil(10_000) { (list.adapter?.itemCount ?: 0) > 1 }
        assertEquals(2, list.adapter?.itemCount)
        val turn = GroupMembersViewModel()
        turn.turnMemberToOther(gid, c.second, "u${c.second}")
        assertEquals(true, await(turn.turnSuccessLiveData, turn.errorLiveData))
        turn.queryMyRole(gid)
        assertEquals(GroupRoles.GR_Member, await(turn.groupRoleLiveData))
    }

    private fun idName(uid: Long) = PbTypes.IdName.newBuilder().setId(uid).setName("u$uid").build()
}
