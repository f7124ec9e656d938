package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.database.Dao
import com.calnevio.base.work.model.FriendViewModel
import com.calnevio.conversation.FriendsLogin.account
import com.calnevio.conversation.FriendsLogin.friends
import com.calnevio.conversation.FriendsLogin.idleUntil
import com.calnevio.conversation.FriendsLogin.refetchFriends
import com.calnevio.conversation.FriendsLogin.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A remark (J28): the name A gives friend B comes back with the friend list; one for a stranger is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendRemarkLoginTest {
    @Test
    fun aRemarkIsKeptOnTheServerAndAStrangerGetsNone() {
        val (_, b) = friends()
        val vm = FriendViewModel()
        vm.applyFriendRemarksName(b, "Bobby", null)
        idleUntil { runBlocking { Dao.userDao!!.getUserByIdAsync(b) }?.alias == "Bobby" }
        refetchFriends()
        assertEquals("Bobby", runBlocking { Dao.userDao!!.getUserByIdAsync(b) }?.alias)

        vm.applyFriendRemarksName(account("carol-pw3"), "Carrie", null)
        assertEquals(404, waitFor(vm.errorLiveData).code)
    }
}
