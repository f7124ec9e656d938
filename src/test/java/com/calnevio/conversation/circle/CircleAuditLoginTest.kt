package com.calnevio.conversation.circle

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.activity.GroupCircleTotalActivity
import com.calnevio.conversation.circle.activity.TopicTagSelectListActivity
import com.calnevio.conversation.circle.fragment.CircleTotalFragment
import com.calnevio.conversation.circle.vm.CircleAuditListVM
import com.calnevio.conversation.circle.vm.CircleDynamicCreateVM
import com.calnevio.conversation.circle.vm.GroupCircleListVM
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.circle.vm.GroupCircleTotalVM
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.user.pay.PayKit
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbGroupCircle.CircleTopicType
import com.dorlarix.im.PbUser
import com.google.android.material.tabs.TabLayout
import com.google.protobuf.ByteString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Running a group's circle: the owner opens posting to all members and has posts audited; a
 * member's post waits in the owner's audit list until the owner passes it into the circle, and the
 * Circles page shows it; a topic post's topic can be chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CircleAuditLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket

    @Test
    fun aMembersPostWaitsForTheOwnersAudit() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        logIn(aliceXid, "alice-pw1")
        val bob = bobXid.filter { it.isDigit() }.toLong()
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Hikers", false, "", 0, "", "")
        idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val gid = checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid

        // The owner's circle settings: all members may post (the permission row), posts are audited
        // (the audit switch).
        settle { it.updateCircleSetting(gid, 1) }
        settle { it.setCircleInfo(gid, audit = true) }

        // B's Circles page (Discover) lists the group's circle: B's groups, stored at login, are
        // the mini groups it reads.
        logIn(bobXid, "bob-pw-22")
        idleUntil { runBlocking { Dao.groupInfoDao?.getMiniGroups() }.orEmpty().isNotEmpty() }
        val circles = GroupCircleTotalVM()
        circles.obtainOpenedCircleList(false, true, false)
        idleUntil { circles.circleListLiveData.value != null }
        assertEquals(listOf(0L, gid), circles.circleListLiveData.value?.map { it.circle.gid })
        val total = PayKit.open(GroupCircleTotalActivity::class.java) // the page draws it (its list was 0 px)
        idleUntil { "Hikers" in PayKit.texts(total.findViewById(R.id.rvCircleList)) }
        assertTrue("Hikers" in PayKit.texts(total.findViewById(R.id.rvCircleList)))

        // B posts; the post waits, and B's circle page finds it in audit.
        val post = CircleDynamicCreateVM().apply { groupId = gid }
        post.startCreateCircleWithSign("Trail is muddy", mutableListOf(), null, false, false, true, false, false)
        idleUntil { post.ldCircleCreate.value != null || post.errorLiveData.value != null }
        assertEquals("post: ${post.errorLiveData.value}", true, post.ldCircleCreate.value)
        assertEquals(listOf("Trail is muddy"), audits(gid, admin = false).map { it.text })

        // A finds it in the audit list, not yet in the circle, and passes it.
        logIn(aliceXid, "alice-pw1")
        assertEquals(emptyList<String>(), circle(gid))
        val audit = CircleAuditListVM()
        val waiting = audits(gid, admin = true, audit)
        assertEquals(listOf(bob), waiting.map { it.uid })
        audit.reviewCircles(waiting.toMutableList(), true)
        idleUntil { audit.auditLiveData.value != null || audit.errorLiveData.value != null }
        assertEquals(listOf("Trail is muddy"), circle(gid))

        // A's Circles page: its posts part has the friends' and the groups' tab, and the
        // groups' page shows the passed post as it opens, with no pull.
        val discover = PayKit.open(GroupCircleTotalActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<CircleTotalFragment>().single().requireView()
        idleUntil { discover.findViewById<ViewPager2>(R.id.viewPager2).adapter != null }
        val tabs = discover.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Friend", "Group"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        idleUntil { "Trail is muddy" in PayKit.texts(discover.findViewById(R.id.viewPager2)) }
        assertTrue("Trail is muddy" in PayKit.texts(discover.findViewById(R.id.viewPager2)))

        // A topic post's topic list (the post page's topic row opens it) offers the server's
        // topics, and a tap chooses one.
        val topics = PayKit.open(TopicTagSelectListActivity::class.java)
        val rows = topics.findViewById<RecyclerView>(R.id.rvTopic)
        idleUntil { "Hiking" in PayKit.texts(rows) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Hiking" in PayKit.texts(it) }
            .findViewById<View>(R.id.cLayoutItem).performClick()
        val chosen = shadowOf(topics).resultIntent?.getByteArrayExtra("topicTagArray")
        assertEquals("Hiking", chosen?.let { PbGroupCircle.Topic.parseFrom(it).name })
    }

    @Test
    fun theAuditListShowsTheCircleItIsLoadedFor() {
        // The audit list loaded for one circle and then for another lists the second one's posts.
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        logIn(aliceXid, "alice-pw1")
        val bob = bobXid.filter { it.isDigit() }.toLong()
        val (hikers, cyclists) = listOf("Hikers", "Cyclists").map { name ->
            val create = CreateGroupVM()
            create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), name, false, "", 0, "", "")
            idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
            checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid
        }
        settle { it.updateCircleSetting(hikers, 1) }
        settle { it.setCircleInfo(hikers, audit = true) }
        logIn(bobXid, "bob-pw-22")
        val post = CircleDynamicCreateVM().apply { groupId = hikers }
        post.startCreateCircleWithSign("Trail is muddy", mutableListOf(), null, false, false, true, false, false)
        idleUntil { post.ldCircleCreate.value != null || post.errorLiveData.value != null }
        logIn(aliceXid, "alice-pw1")
        val audit = CircleAuditListVM()
        assertEquals(listOf("Trail is muddy"), audits(hikers, admin = true, audit).map { it.text })
        audit.hasAuditLiveData.value = null
        assertEquals(emptyList<String>(), audits(cyclists, admin = true, audit).map { it.text })
    }

    /** A circle setting made as the settings pages make it; it must be taken. */
    private fun settle(change: (GroupCircleManagerViewModel) -> Unit) {
        val vm = GroupCircleManagerViewModel()
        change(vm)
        idleUntil { vm.circleInfoSettingLiveData.value != null || vm.errorLiveData.value != null }
        assertEquals("setting: ${vm.errorLiveData.value}", true, vm.circleInfoSettingLiveData.value)
    }

    /** The posts in audit as the circle page asks for them: all of the group for its admins, else the caller's. */
    private fun audits(gid: Long, admin: Boolean, vm: CircleAuditListVM = CircleAuditListVM()): List<com.calnevio.base.bean.CircleDynamicBean> {
        vm.loadCircles(mutableListOf(GroupCircleInfoTable(gid = gid)), admin)
        idleUntil { vm.hasAuditLiveData.value != null || vm.errorLiveData.value != null }
        assertEquals(CircleTopicType.CTT_Circle, vm.hasAuditLiveData.value?.first)
        return checkNotNull(vm.contentListLive.value) { "no audit list: ${vm.errorLiveData.value}" }.second
    }

    /** The texts of the group circle page's list. */
    private fun circle(gid: Long): List<String> {
        val list = GroupCircleListVM().apply { groupId = gid }
        list.refreshList()
        idleUntil { list.tagListLive(0).value != null || list.errorLiveData.value != null }
        return checkNotNull(list.tagListLive(0).value) { "no list: ${list.errorLiveData.value}" }.second.map { it.text }
    }

    /** An account at the server with the given login password; its xid. */
    private fun account(password: String): String {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", password)
        return LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
    }

    /** Logs in by ID and password as the ID login page does; the uid the socket login gives. */
    private fun logIn(xid: String, password: String): Long {
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        vm.pwdLoginAndConnection(xid, password)
        idleUntil { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        return checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }.user.uid
    }

    /** Runs the main looper, its delayed tasks too, until [done], for at most thirty seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
