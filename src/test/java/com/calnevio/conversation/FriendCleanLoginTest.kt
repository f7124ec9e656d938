package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.FriendsLogin.account
import com.calnevio.conversation.FriendsLogin.friends
import com.calnevio.conversation.FriendsLogin.refetchFriends
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.ui.model.FriendsCleanViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Clean-up: of A's friends, the one who ended the friendship is listed (once, each time the
 * page opens), the one who kept it and a stored stranger are not; the friends' online states can
 * be read from the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendCleanLoginTest {
    @Test
    fun theFriendWhoLeftIsListed() {
        val (a, b) = friends()
        LocalServer.backend.befriend(a, account("carol-pw3"))
        refetchFriends()
        runBlocking { Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 999, nickname = "Stranger"))) }
        LocalServer.backend.unfriend(a, b)
        val vm = FriendsCleanViewModel()
        repeat(2) {
            vm.mcleanUserListLiveData.value = null
            vm.obtainRemoveSelfList(1)
            assertEquals(listOf(b), waitFor(vm.mcleanUserListLiveData)!!.map { it.uDb.uid })
        }
        // Online states, as a chat opening reads them on the main thread: only A has logged in.
        assertEquals(setOf(a), runBlocking { UserCache.getOnlineInfo(listOf(a, b)) }.keys)
    }
}
