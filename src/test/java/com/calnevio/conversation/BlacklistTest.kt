package com.calnevio.conversation

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.work.model.FriendViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Blacklist: blocking a friend and lifting the block, as the profile and the blacklist screen do it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class BlacklistTest {
    private val vm by lazy { FriendViewModel() }

    @Before
    fun storeFriendAnn() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking { Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 7, nickname = "Ann", isFriend = true))) }
    }

    /** Blocking sends FIS_Black for the friend; he is then kept as blocked and no longer a friend. */
    @Test
    fun blockingAFriendMarksHimBlocked() {
        LocalServer.answer("/user/friend/modify/status", PbFriend.FriendModifyInfoStatusQueryResponse.getDefaultInstance())
        vm.delOrBlackFriends(7, PbFriend.FriendInfoStatus.FIS_Black)

        assertEquals(listOf(7L, PbFriend.FriendInfoStatus.FIS_Black), sentStatus())
        idleUntil { ann().isBlack }
        assertEquals(listOf(true, false), ann().let { listOf(it.isBlack, it.isFriend) })
    }

    /** The blacklist screen lists the blocked users the server gives; lifting a block sends FIS_Friend and makes him a friend again. */
    @Test
    fun theBlacklistShowsBlockedUsersAndLiftingABlockRestoresTheFriend() {
        LocalServer.answer("/user/friend/list", PbFriend.FriendInfoListQueryResponse.newBuilder()
            .addData(PbFriend.FriendInfo.newBuilder().setFid(7).setStatus(2)).build())
        LocalServer.answer("/user/info", PbUser.UserInfoQueryResponse.newBuilder()
            .addData(PbUser.UserInfo.newBuilder().setUid(7).setName("Ann")).build())
        vm.getBlackListMain()
        assertEquals(2, PbFriend.FriendInfoListQuery.parseFrom(LocalServer.takeRequest("/user/friend/list").body.readByteArray()).status)
        idleUntil { vm.mBlackListLiveData.value != null }
        assertEquals(listOf(7L to "Ann"), vm.mBlackListLiveData.value!!.map { it.uid to it.nickname })

        LocalServer.answer("/user/friend/modify/status", PbFriend.FriendModifyInfoStatusQueryResponse.getDefaultInstance())
        vm.delOrBlackFriends(7, PbFriend.FriendInfoStatus.FIS_Friend, true)
        assertEquals(listOf(7L, PbFriend.FriendInfoStatus.FIS_Friend), sentStatus())
        idleUntil { vm.mCancelBlackLiveData.value != null }
        assertEquals(7L, vm.mCancelBlackLiveData.value)
        assertEquals(listOf(false, true), ann().let { listOf(it.isBlack, it.isFriend) })
    }

    private fun ann() = runBlocking { Dao.userDao!!.getUserByIdAsync(7)!! }

    private fun sentStatus() = PbFriend.FriendModifyInfoStatusQuery.parseFrom(
        LocalServer.takeRequest("/user/friend/modify/status").body.readByteArray()).let { listOf(it.fid, it.status) }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
