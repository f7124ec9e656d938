package com.calnevio.conversation.circle

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.conversation.circle.vm.CircleDynamicCreateVM
import com.calnevio.conversation.circle.vm.GroupCircleDetailViewModel
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.circle.vm.UserCircleAllVM
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbGroupCircle.GroupCircleNoticeType
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The rules under a circle's posts: whose posts a user's post list shows (an anonymous post only
 * to its poster), a reply under a comment (it goes to the comment's author and nests under the
 * comment) and deleting a comment with its replies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CircleRulesLoginTest {
    @Test
    fun anonymousPostsRepliesAndDeletedComments() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        val alice = logIn(aliceXid, "alice-pw1")
        val bob = bobXid.filter { it.isDigit() }.toLong()
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = bob, nickname = "Bob")), "Hikers", false, "", 0, "", "")
        idleUntil { create.ldCreateGroup.value != null || create.errorLiveData.value != null }
        val gid = checkNotNull(create.ldCreateGroup.value) { "no group: ${create.errorLiveData.value}" }.first.group.gid
        post(gid, "Open trail", anonymous = false)
        post(gid, "Who am I", anonymous = true)
        assertEquals(listOf("Who am I", "Open trail"), postsOf(alice))

        // B sees A's plain post only, and comments on it.
        logIn(bobXid, "bob-pw-22")
        val open = postsOf(alice)
        assertEquals(listOf("Open trail"), open)
        val cid = postIdsOf(alice).single()
        val onPost = detail(gid, cid)
        onPost.createComment(null, null, "Count me in")
        idleUntil { onPost.circleCommentCreateLive.value != null || onPost.errorLiveData.value != null }

        // A answers under B's comment, as the comment's reply button does: the reply nests under it.
        logIn(aliceXid, "alice-pw1")
        val page = detail(gid, cid)
        val bComment = comments(page).single()
        page.createComment(bComment, null, "Great, 9am")
        idleUntil { page.commentCreateLive.value != null || page.errorLiveData.value != null }
        val nested = comments(detail(gid, cid)).single()
        assertEquals(1 to listOf(alice to "Great, 9am"), nested.commentCount to nested.listSecondaryComment.map { it.uid to it.content })

        // A deletes B's comment: the post counts neither it nor the reply under it.
        page.deleteComment(nested, null)
        idleUntil { page.deleteCommentLive.value != null || page.errorLiveData.value != null }
        val after = detail(gid, cid)
        assertEquals(0, after.circleDetailLive.value?.commentCount)

        // B's circle messages tell of A's reply.
        logIn(bobXid, "bob-pw-22")
        val messages = GroupCircleManagerViewModel()
        messages.loadGroupCircleMsgs(true, 1)
        idleUntil { messages.circleMsgsLiveData.value != null }
        assertEquals(listOf(Triple(GroupCircleNoticeType.ReplyComType_VALUE, alice, "Great, 9am")),
            messages.circleMsgsLiveData.value?.second?.map { Triple(it.type, it.fUdb?.uid, it.content) })
    }

    /** Posts a text in the group's circle as the post page does. */
    private fun post(gid: Long, text: String, anonymous: Boolean) {
        val post = CircleDynamicCreateVM().apply { groupId = gid }
        post.startCreateCircleWithSign(text, mutableListOf(), null, false, false, true, false, anonymous)
        idleUntil { post.ldCircleCreate.value != null || post.errorLiveData.value != null }
        assertEquals("post: ${post.errorLiveData.value}", true, post.ldCircleCreate.value)
    }

    /** A user's post list as the profile's circle tab shows it, newest first. */
    private fun postsOf(uid: Long) = userPosts(uid).map { it.text }

    private fun postIdsOf(uid: Long) = userPosts(uid).map { it.id }

    private fun userPosts(uid: Long): List<com.calnevio.base.bean.CircleDynamicBean> {
        val list = UserCircleAllVM().apply { circleId = uid }
        list.refreshList()
        idleUntil { list.contentListLive.value != null || list.errorLiveData.value != null }
        return checkNotNull(list.contentListLive.value) { "no posts: ${list.errorLiveData.value}" }.second
    }

    /** A post's detail page's view model with the post loaded. */
    private fun detail(gid: Long, cid: Long) = GroupCircleDetailViewModel().apply {
        groupId = gid
        circleId3 = cid
        obtainDetailData()
        idleUntil { circleDetailLive.value != null || errorLiveData.value != null }
    }

    /** The post's top-level comments, as the detail page loads them first. */
    private fun comments(page: GroupCircleDetailViewModel): List<com.calnevio.base.bean.CircleCommentBean> {
        page.obtainCommentList(0, Long.MAX_VALUE, null)
        idleUntil { page.commentListLive.value != null || page.errorLiveData.value != null }
        return checkNotNull(page.commentListLive.value) { "no comments: ${page.errorLiveData.value}" }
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
