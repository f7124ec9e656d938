package com.calnevio.moment.vm

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.utils.SimpleUtils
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
 * Moments 1-4, 6 and 7: a user posts a moment with a tag and finds it under "mine"; another sees
 * it in the latest feed, likes it, comments on it, greets its poster through it and finds it by
 * its tag; the poster's detail then counts the like and the comment and lists both, the greeting
 * waits in the poster's say-hi list and is agreed to, and the comment messages tell of the comment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class MomentLoginTest {
    @Test
    fun aLikeCountOfTenThousandIsShownWithoutACrash() {
        assertTrue(SimpleUtils.formatCount(12345).startsWith("12345"))
    }

    /** A moment posted 0.01 degrees of latitude north of the viewer shows about 1.1 km away. */
    @Test
    fun aMomentsDistanceIsMeasuredFromTheViewersPlace() {
        agreeToTheNotice()
        val north = PbMoment.Moment.newBuilder().setId(7L).setUid(9L).setLatitude(22.31).setLongitude(114.17)
        LocalServer.answer("/moment/list/v3", PbMoment.MomentListV3QueryResponse.newBuilder().addData(north).build())
        val feed = MomentVM().apply { momentType = 1; latitude = 22.30; longitude = 114.17 }
        feed.loadMoments(null)
        idleUntil { feed.momentListLiveData.value != null || feed.errorLiveData.value != null }
        assertEquals(1112f, checkNotNull(feed.momentListLiveData.value) { "${feed.errorLiveData.value}" }.second.single().distance, 5f)
    }

    @Test
    fun aMomentOfOneUserIsSeenLikedCommentedAndFoundByAnother() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        val alice = logIn(aliceXid, "alice-pw1")
        val create = CreateMomentVM()
        create.submitMoment("Alice", "Sunny ridge today", listOf(MomentTagBean(0, "hiking")))
        idleUntil { create.createResultLiveData.value != null || create.errorLiveData.value != null }
        assertEquals("post: ${create.errorLiveData.value}", true, create.createResultLiveData.value != null)
        val mine = MomentVM().apply { momentType = 4 }
        mine.loadMoments(null)
        idleUntil { mine.momentListLiveData.value != null || mine.errorLiveData.value != null }
        assertEquals(listOf("Sunny ridge today"), checkNotNull(mine.momentListLiveData.value) { "${mine.errorLiveData.value}" }.second.map { it.content })

        val bob = logIn(bobXid, "bob-pw-22")
        val feed = MomentVM().apply { momentType = 1 }
        feed.loadMoments(null)
        idleUntil { feed.momentListLiveData.value != null || feed.errorLiveData.value != null }
        val seen = checkNotNull(feed.momentListLiveData.value) { "no feed: ${feed.errorLiveData.value}" }.second.single()
        assertEquals(listOf(alice, "Alice", "hiking", 2), listOf(seen.uid, seen.postName, seen.listTag.single(), seen.status))
        feed.momentIsLike(seen)
        idleUntil { feed.momentLiveData.value != null || feed.errorLiveData.value != null }
        assertEquals(true to 1, seen.isLike to seen.likeCounts)
        val detail = MomentDetailViewModel().apply { momentId = seen.id }
        detail.createMomentComment(seen.id, alice, 0, "Wish I was there", false)
        idleUntil { detail.commentResultLiveData.value != null }
        assertEquals("Wish I was there", detail.commentResultLiveData.value?.comment?.content)
        val hi = MomentVM()
        hi.retryMomSayHi(alice, "Nice view!", seen.id, 0)
        idleUntil { hi.sayHiSuccessLiveData.value != null || hi.errorLiveData.value != null }
        assertEquals("greet: ${hi.errorLiveData.value}", true, hi.sayHiSuccessLiveData.value)
        val search = MomentVM().apply { momentType = 1; tag = "hiking" }
        search.loadMoments(null)
        idleUntil { search.momentListLiveData.value != null || search.errorLiveData.value != null }
        assertEquals(listOf(seen.id), checkNotNull(search.momentListLiveData.value) { "${search.errorLiveData.value}" }.second.map { it.id })

        logIn(aliceXid, "alice-pw1")
        val again = MomentDetailViewModel().apply { momentId = seen.id }
        again.queryMomentInfo()
        idleUntil { again.momentInfoLiveData.value != null }
        val info = again.momentInfoLiveData.value!!
        assertEquals(listOf(1, 1), listOf(info.moment?.likeCounts, info.moment?.commentCounts))
        assertEquals(listOf(bob to "Wish I was there"), info.comments.map { it.userId to it.content })
        assertEquals(listOf(bob), info.likes.map { it.uid })
        val calls = MomentVM()
        calls.sayHiList(true)
        idleUntil { calls.sayHiListLiveData.value != null }
        val call = calls.sayHiListLiveData.value?.second?.single()
        assertEquals(Triple(bob, bob, "Nice view!"), Triple(call?.cid, call?.dbUser?.uid, call?.content))
        calls.sayHiDisposeAgree(call)
        idleUntil { calls.sayHiCallLiveData.value != null || calls.errorLiveData.value != null }
        assertEquals(PbMoment.MomentCallStatus.AGREE, calls.sayHiCallLiveData.value?.second)
        val told = MsgManagerViewModel()
        told.getManagerList(true, PbMoment.MomentMyMsgType.ComMsgType)
        idleUntil { told.managerListLiveData.value != null }
        assertEquals(listOf(Triple(bob, seen.id, "Wish I was there")), told.managerListLiveData.value?.second?.map { Triple(it.msg.fid, it.msg.mid, it.msg.content) })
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

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
