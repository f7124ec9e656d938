package com.calnevio.conversation

import android.os.Looper
import androidx.lifecycle.LiveData
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.ui.entity.NotificationCenterEntity
import com.calnevio.conversation.ui.model.NotificationViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Friend requests: the notification centre shows the requests the server lists, and accepting one makes a friend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendRequestsTest {
    private val words = PbFriend.FriendApplyStatement.newBuilder().setStatement("Hi, it's Ann").build()

    /** The server's request is listed with the applicant's name (asked of the server) and words. */
    @Test
    fun requestsFromTheServerAreShownWithTheApplicant() {
        val (vm, list) = openNotificationCentre()

        assertEquals(listOf(Triple(7L, "Ann", "Hi, it's Ann")), list.map {
            Triple(it.friendDb!!.fid, it.userPb?.nickname, PbFriend.FriendApplyStatement.parseFrom(it.friendDb!!.sm).statement)
        })
        assertEquals(true, vm.mCenterLiveData.value!!.first)
    }

    /** Accepting sends FAS_Added for the applicant; the row turns accepted and the applicant is stored as a friend, with his source. */
    @Test
    fun acceptingARequestMakesTheApplicantAFriend() {
        val (vm, list) = openNotificationCentre()
        LocalServer.answer("/user/friend/add", PbFriend.FriendAddQueryResponse.getDefaultInstance())
        vm.handleAddFriend(true, list, 0, list[0].userPb, list[0].friendDb)

        val query = PbFriend.FriendAddQuery.parseFrom(LocalServer.takeRequest("/user/friend/add").body.readByteArray())
        assertEquals(listOf(7L, PbFriend.FriendApplyStatus.FAS_Added, words.statement),
            listOf(query.fid, query.status, PbFriend.FriendApplyStatement.parseFrom(query.sm).statement))
        assertEquals(0, waitFor(vm.handleFriendLiveData).first)
        assertEquals(2, list[0].friendDb!!.status)
        assertEquals(true, runBlocking { Dao.userDao!!.isFriend(7) })
        // the friend's source, as the profile reads it: accepted, with the request's words
        val source = PbFriend.FriendApplyStatementData.parseFrom(runBlocking { Dao.userDao!!.getUserByIdAsync(7) }!!.sm)
        assertEquals(listOf(PbFriend.FriendApplyStatementDataTypes.FASDT_Accept, words.statement), listOf(source.t, source.sm.statement))
    }

    /** Opens the list as the screen does on start (a refresh), with one request from user 7 on the server. */
    private fun openNotificationCentre(): Pair<NotificationViewModel, MutableList<NotificationCenterEntity>> {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        LocalServer.answer("/user/friend/applylist/v2", PbFriend.FriendApplyInfoListQueryResponse.newBuilder()
            .addData(PbFriend.FriendApplyInfo.newBuilder().setFid(7).setCtm(1000).setMtm(1000).setSm(words.toByteString())).build())
        LocalServer.answer("/user/info", PbUser.UserInfoQueryResponse.newBuilder()
            .addData(PbUser.UserInfo.newBuilder().setUid(7).setName("Ann")).build())
        val vm = NotificationViewModel()
        vm.getApplyFriendListMain(true)
        LocalServer.takeRequest("/user/friend/applylist/v2")
        return vm to waitFor(vm.mCenterLiveData).second
    }

    private fun <T> waitFor(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value!!
    }
}
