package com.calnevio.moment.vm

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.viewmodel.DiscoverVM
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The rules moments rest on, seen by a user who is not the poster's friend: a friends-only moment
 * stays out of the feed, and any moment out of a feed filtered by another gender; one with comments
 * and greetings turned off refuses both; another's moment cannot be deleted. And Discover's api://
 * row gets its partner page signed for the user (a row that is not there is refused).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class MomentRulesLoginTest {
    @Test
    fun aStrangerSeesNoFriendsOnlyMomentAndIsRefusedWhatTheMomentTurnsOff() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        val alice = logIn(aliceXid, "alice-pw1")
        post("For friends") { visibleType = PbMoment.MomentVisibleType.FriendVisible }
        post("Quiet, please") { cannotComment = true; cannotSayHi = true }

        val bob = logIn(bobXid, "bob-pw-22")
        val feed = MomentVM().apply { momentType = 1 }
        feed.loadMoments(null)
        idleUntil { feed.momentListLiveData.value != null || feed.errorLiveData.value != null }
        val quiet = checkNotNull(feed.momentListLiveData.value) { "${feed.errorLiveData.value}" }.second.single()
        assertEquals(listOf("Quiet, please", true, true), listOf(quiet.content, quiet.isCannotComment, quiet.isCannotSayHi))
        // The feed's filter: her moment was posted with no gender, so a women-only feed leaves it out.
        val women = MomentVM().apply { momentType = 1; genderCode = 2 }
        women.loadMoments(null)
        idleUntil { women.momentListLiveData.value != null || women.errorLiveData.value != null }
        assertEquals(emptyList<String>(), women.momentListLiveData.value?.second?.map { it.content })
        val comment = MomentDetailViewModel().apply { momentId = quiet.id }
        comment.createMomentComment(quiet.id, alice, 0, "But why?", false)
        idleUntil { comment.commentResultLiveData.value != null }
        assertEquals(null, comment.commentResultLiveData.value?.comment)
        val hi = MomentVM()
        hi.retryMomSayHi(alice, "Hello", quiet.id, 0)
        idleUntil { hi.sayHiSuccessLiveData.value != null || hi.errorLiveData.value != null }
        assertEquals(403, hi.errorLiveData.value?.code)
        feed.deleteMoment(quiet)
        idleUntil { feed.accuseLiveData.value != null || feed.errorLiveData.value != null }
        assertEquals(403, feed.errorLiveData.value?.code)

        LocalServer.backend.putConfig("hideconfig.json", "{\"hide\":[{\"ids\":11,\"action\":\"api://partner.example/entry\",\"name\":\"Partner\",\"show\":true}]}")
        val discover = DiscoverVM()
        discover.getJumpWebSign(11)
        idleUntil { discover.ldSignUrl.value != null || discover.errorLiveData.value != null }
        assertTrue("${discover.ldSignUrl.value}", discover.ldSignUrl.value!!.matches(Regex("https://partner\\.example/entry\\?openid=$bob&.*&sign=[0-9a-f]{32}")))
        discover.getJumpWebSign(12)
        idleUntil { discover.errorLiveData.value != null }
        assertEquals(404, discover.errorLiveData.value?.code)
    }

    private fun post(text: String, settings: CreateMomentVM.() -> Unit) {
        val create = CreateMomentVM().apply(settings)
        create.submitMoment("Alice", text, emptyList())
        idleUntil { create.createResultLiveData.value != null || create.errorLiveData.value != null }
        assertEquals("post: ${create.errorLiveData.value}", true, create.createResultLiveData.value != null)
    }

    private fun account(password: String): String {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", password)
        return LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
    }

    private fun logIn(xid: String, password: String): Long {
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        vm.pwdLoginAndConnection(xid, password)
        idleUntil { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        return checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }.user.uid
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
