package com.calnevio.conversation.circle

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.CircleDetailExtra
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.activity.CircleDynamicCreateActivity
import com.calnevio.conversation.circle.activity.GroupCircleDetailActivity2
import com.calnevio.conversation.circle.activity.GroupCircleMainActivity
import com.calnevio.conversation.circle.activity.GroupCircleMessageActivity
import com.calnevio.conversation.circle.adapter.GroupCircleCommentAdapter
import com.calnevio.conversation.circle.fragment.GroupCircleFragment
import com.calnevio.conversation.circle.vm.CircleDynamicCreateVM
import com.calnevio.conversation.circle.vm.CircleRecommendContentVM
import com.calnevio.conversation.circle.vm.GroupCircleDetailViewModel
import com.calnevio.conversation.circle.vm.GroupCircleListVM
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.user.pay.PayKit
import com.calnevio.user.vm.RegisterLoginVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbGroupCircle.GroupCircleNoticeType
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Group circles: one member posts in the group's circle and sees the post on the circle
 * page, another sees the post in the circle's list, likes it and comments on it, and the poster
 * finds both on the post and in the circle messages, whose comment opens the post at the comment;
 * the messages page reads a like and a reply as such; the circle tab's first page lists a post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CircleLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket

    @Test
    fun aPostOfOneMemberIsSeenLikedAndCommentedByAnother() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        val alice = logIn(aliceXid, "alice-pw1")
        val bob = bobXid.filter { it.isDigit() }.toLong()
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Hikers", false, "", 0, "", "")
        idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val gid = checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid

        // A posts a text as the post page does (comments allowed, no sharing, not anonymous), and
        // A's circle page, open before, shows it on a pull (its refresh took the ad path and ended
        // there with no ad).
        val page = PayKit.open(GroupCircleMainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), GroupCircleMainActivity::class.java).putExtra("group_detail_gid", gid))
        val all = { page.supportFragmentManager.fragments.filterIsInstance<GroupCircleFragment>().firstOrNull() }
        idleUntil { all()?.isResumed == true }
        val post = CircleDynamicCreateVM().apply { groupId = gid }
        post.startCreateCircleWithSign("Sunny ridge today", mutableListOf(), null, false, false, true, false, false)
        idleUntil { post.ldCircleCreate.value != null || post.errorLiveData.value != null }
        assertEquals("post: ${post.errorLiveData.value}", true, post.ldCircleCreate.value)
        all()!!.onRefresh()
        val rows = { all()!!.view!!.findViewById<RecyclerView>(R.id.rvCircle).let { PayKit.texts(it) } }
        idleUntil { "Sunny ridge today" in rows() }
        assertTrue(rows().toString(), "Sunny ridge today" in rows())

        // B logs in; the circle page's list loads on first show and holds A's post.
        logIn(bobXid, "bob-pw-22")
        val list = GroupCircleListVM().apply { groupId = gid }
        list.refreshList()
        idleUntil { list.tagListLive(0).value != null || list.errorLiveData.value != null }
        val seen = checkNotNull(list.tagListLive(0).value) { "no list: ${list.errorLiveData.value}" }.second.single()
        assertEquals(alice to "Sunny ridge today", seen.uid to seen.text)
        assertEquals(0, seen.likeCount)

        // B likes it from the list (the row flips its flag first) and comments on the detail page.
        seen.isLiked = true
        list.likeCircleDynamic(seen)
        idleUntil { list.likeCircleLiveData.value != null || list.errorLiveData.value != null }
        val detail = GroupCircleDetailViewModel().apply { groupId = gid; circleId3 = seen.id }
        detail.obtainDetailData()
        idleUntil { detail.circleDetailLive.value != null || detail.errorLiveData.value != null }
        detail.createComment(null, null, "Wish I was there")
        idleUntil { detail.circleCommentCreateLive.value != null || detail.errorLiveData.value != null }
        assertEquals("comment: ${detail.errorLiveData.value}", "Wish I was there", detail.circleCommentCreateLive.value?.content)

        // A logs in again: the post counts B's like and comment, its comments list B's, and A's
        // circle messages tell of both.
        logIn(aliceXid, "alice-pw1")
        val again = GroupCircleDetailViewModel().apply { groupId = gid; circleId3 = seen.id }
        again.obtainDetailData()
        again.obtainCommentList(0, Long.MAX_VALUE, null)
        idleUntil { (again.circleDetailLive.value != null && again.commentListLive.value != null) || again.errorLiveData.value != null }
        val shown = checkNotNull(again.circleDetailLive.value) { "no detail: ${again.errorLiveData.value}" }
        assertEquals(listOf(1, 1), listOf(shown.likeCount, shown.commentCount))
        assertEquals(listOf(bob to "Wish I was there"), again.commentListLive.value!!.map { it.uid to it.content })
        val messages = GroupCircleManagerViewModel()
        messages.loadGroupCircleMsgs(true, 0)
        idleUntil { messages.circleMsgsLiveData.value != null }
        assertEquals(listOf(GroupCircleNoticeType.ComCircleType_VALUE to bob, GroupCircleNoticeType.ZanCircleType_VALUE to bob),
            messages.circleMsgsLiveData.value?.second?.map { it.type to it.fUdb?.uid })
        // The comment message's row opens the post at B's comment, a second time too (the page
        // took the first opening's answer again and added its footer twice).
        val said = messages.circleMsgsLiveData.value!!.second!!.first()
        repeat(2) {
            ArouterUtils.openCircleDetail(said.gid, said.cid, CircleDetailExtra(said.pid, said.ccid, bob), null, false, "cir_msg")
            val detail = Robolectric.buildActivity(GroupCircleDetailActivity2::class.java, shadowOf(page.application).nextStartedActivity).setup()
            val comments = detail.get().findViewById<RecyclerView>(R.id.rvDetail).adapter as GroupCircleCommentAdapter
            idleUntil { comments.data.isNotEmpty() }
            assertEquals(listOf("Wish I was there"), comments.data.map { it.content })
            detail.pause().stop().destroy() // back on the messages
        }
        // The messages page reads B's like as a like; A replies under B's comment, and B's page
        // reads it as a reply (the notice types' numbers are the page's: 2 a like, 3 a reply).
        val mine = circleMessages("Wish I was there")
        assertTrue(mine, "Liked your post" in mine && "Replied to your comment" !in mine)
        again.createComment(again.commentListLive.value!!.single(), null, "Come next week")
        idleUntil { again.commentCreateLive.value != null || again.errorLiveData.value != null }
        logIn(bobXid, "bob-pw-22")
        val bobs = circleMessages("Come next week")
        assertTrue(bobs, "Replied to your comment" in bobs && "Liked your post" !in bobs)
    }

    /** The circle tab's first page, loaded as the tab loads it on first show, lists a post of the user's circle. */
    @Test
    fun theCircleTabsFirstPageListsACirclePost() {
        agreeToTheNotice()
        val bob = account("bob-pw-22").filter { it.isDigit() }.toLong()
        logIn(account("carol-pw3"), "carol-pw3")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Walkers", false, "", 0, "", "")
        idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val post = CircleDynamicCreateVM().apply { groupId = checkNotNull(create.ldCreateGroup.value).first.group.gid }
        post.startCreateCircleWithSign("Canal walk", mutableListOf(), null, false, false, true, false, false)
        idleUntil { post.ldCircleCreate.value != null || post.errorLiveData.value != null }
        val tab = CircleRecommendContentVM()
        tab.refreshList()
        idleUntil { tab.contentListLive.value != null || tab.errorLiveData.value != null }
        val texts = checkNotNull(tab.contentListLive.value) { "no page: ${tab.errorLiveData.value}" }.second.map { it.text }
        assertTrue(texts.toString(), "Canal walk" in texts)
    }

    /**
     * Two posts in a row through the post page: the second page stays open and its post
     * reaches the server (it took the first post's answer from the app-wide view model, said
     * 'Sent successfully' and closed as it opened, so nothing was posted).
     */
    @Test
    fun aSecondPostPageSendsItsOwnPost() {
        agreeToTheNotice()
        val bob = account("bob-pw-22").filter { it.isDigit() }.toLong()
        logIn(account("dana-pw-4"), "dana-pw-4")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Riders", false, "", 0, "", "")
        idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val gid = checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid
        for (text in listOf("First ride", "Second ride")) {
            // The post page as the circle page's Post opens it (ArouterUtils.openGroupCircleCreate), for its owner.
            val open = Intent(ApplicationProvider.getApplicationContext(), CircleDynamicCreateActivity::class.java)
                .putExtra("gid", gid).putExtra("userRole", 15).putExtra("enterType", 0)
            BatApplication.setPrivacyAgreed(false)
            val page = Robolectric.buildActivity(CircleDynamicCreateActivity::class.java, open).setup()
            assertFalse("the post page for '$text' closed as it opened", page.get().isFinishing)
            page.get().findViewById<EditText>(R.id.etContent).setText(text)
            page.get().findViewById<View>(R.id.tvPost).performClick()
            idleUntil { page.get().isFinishing }
            page.pause().stop().destroy() // back on the circle page
        }
        val list = GroupCircleListVM().apply { groupId = gid }
        list.refreshList()
        idleUntil { list.tagListLive(0).value != null || list.errorLiveData.value != null }
        assertEquals(listOf("Second ride", "First ride"), list.tagListLive(0).value?.second?.map { it.text })
    }

    /**
     * A circle tab left while its next page loads (the page stopped, as a post opened from it
     * stops it) lists its remaining posts when shown again and pages on to its end, none twice
     * (it dropped the answer that came while not in front and kept "Loading..." for good).
     */
    @Test
    fun aTabLeftWhileItsNextPageLoadsPagesOnWhenShownAgain() {
        agreeToTheNotice()
        val bob = account("bob-pw-22").filter { it.isDigit() }.toLong()
        logIn(account("erin-pw-5"), "erin-pw-5")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Rowers", false, "", 0, "", "")
        idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val gid = checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid
        val posts = (1..11).map { "Row $it" }
        for (text in posts) {
            val post = CircleDynamicCreateVM().apply { groupId = gid }
            post.startCreateCircleWithSign(text, mutableListOf(), null, false, false, true, false, false)
            idleUntil { post.ldCircleCreate.value != null || post.errorLiveData.value != null }
        }
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(GroupCircleMainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), GroupCircleMainActivity::class.java).putExtra("group_detail_gid", gid)).setup()
        val all = { page.get().supportFragmentManager.fragments.filterIsInstance<GroupCircleFragment>().firstOrNull() }
        val list = { all()?.view?.findViewById<RecyclerView>(R.id.rvCircle) }
        val adapter = { list()?.adapter as? BaseQuickAdapter<*, *> }
        val shown = { adapter()?.data?.map { (it as CircleDynamicBean).text } }
        idleUntil { shown()?.size == 10 }
        // The list is drawn to its end, which asks its next page, and the page is left at once.
        list()!!.scrollToPosition(adapter()!!.itemCount - 1)
        idleUntil { adapter()!!.loadMoreModule.isLoading }
        page.pause().stop()
        val vm = all()!!.getViewModel() as GroupCircleListVM
        idleUntil { vm.tagListLive(0).value?.first == false }
        page.restart().resume()
        idleUntil { !adapter()!!.loadMoreModule.isLoading }
        list()!!.scrollToPosition(adapter()!!.itemCount - 1)
        idleUntil { adapter()!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(posts.reversed(), shown())
    }

    /** A post's next comment page is kept after the comments already loaded, as the list shows them. */
    @Test
    fun aNextCommentPageFollowsTheLoadedComments() {
        agreeToTheNotice()
        val bob = account("bob-pw-22").filter { it.isDigit() }.toLong()
        logIn(account("fay-pw-66"), "fay-pw-66")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Skaters", false, "", 0, "", "")
        idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val gid = checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid
        val post = CircleDynamicCreateVM().apply { groupId = gid }
        post.startCreateCircleWithSign("Ice is good", mutableListOf(), null, false, false, true, false, false)
        idleUntil { post.ldCircleCreate.value != null || post.errorLiveData.value != null }
        val list = GroupCircleListVM().apply { groupId = gid }
        list.refreshList()
        idleUntil { list.tagListLive(0).value != null || list.errorLiveData.value != null }
        val detail = GroupCircleDetailViewModel().apply { groupId = gid; circleId3 = list.tagListLive(0).value!!.second.single().id }
        detail.obtainDetailData()
        idleUntil { detail.circleDetailLive.value != null || detail.errorLiveData.value != null }
        for (n in 1..11) {
            detail.circleCommentCreateLive.value = null
            detail.createComment(null, null, "Lap $n")
            idleUntil { detail.circleCommentCreateLive.value != null || detail.errorLiveData.value != null }
        }
        detail.obtainCommentList(0, Long.MAX_VALUE, null)
        idleUntil { detail.commentListLive.value != null || detail.errorLiveData.value != null }
        val first = detail.commentListLive.value!!.map { it.id }
        detail.commentListLive.value = null
        detail.obtainCommentList(0, first.last(), null)
        idleUntil { detail.commentListLive.value != null || detail.errorLiveData.value != null }
        assertEquals(first + detail.commentListLive.value!!.map { it.id }, detail.circleBean2!!.commentList.map { it.id })
    }

    /** The texts of the circle messages page (the Me tab's circle row opens it) once [shown] is among them. */
    private fun circleMessages(shown: String): String {
        val page = PayKit.open(GroupCircleMessageActivity::class.java)
        idleUntil { shown in PayKit.texts(page.window.decorView) }
        return PayKit.texts(page.window.decorView).joinToString(" | ").also { page.finish() }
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
