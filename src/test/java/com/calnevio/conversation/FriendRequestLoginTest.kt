package com.calnevio.conversation

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.Friends
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.work.model.FriendViewModel
import com.calnevio.conversation.FriendsLogin.account
import com.calnevio.conversation.FriendsLogin.idleUntil
import com.calnevio.conversation.FriendsLogin.logIn
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.ui.contacts.ContactFragment
import com.calnevio.conversation.ui.contacts.adapter.ContactsAdapter
import com.calnevio.conversation.ui.model.NotificationViewModel
import com.calnevio.conversation.ui.model.UserGroupSearchViewModel
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Adding a friend: B, with no friends yet, sees the contacts' header rows; C asks B, then
 * A finds B by ID and asks too; at B's next logins the requests are counted on the header row, B
 * accepts A's in the request list and declines C's with a reason (shown accepted, and declined with
 * the reply, when the list is opened again), and A's next login lists B as a friend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendRequestLoginTest {
    @Test
    fun aUserFoundByIdIsAskedAndAccepts() {
        agreeToTheNotice()
        val (a, b) = account("alice-pw1") to account("bob-pw-22")
        logIn(b, "bob-pw-22")
        assertEquals(listOf(1, 3, 6, 5, 4), contactRows().filter { it.isTop }.map { it.type })
        val requests = NotificationViewModel()
        requests.getApplyFriendListMain(true)
        assertEquals(listOf<Long>(), waitFor(requests.mCenterLiveData).second.map { it.friendDb!!.fid })

        // C asks B first; A's request counts as sent too (B has two requests then).
        val c = account("carol-pw3")
        logIn(c, "carol-pw3")
        val first = FriendViewModel()
        first.applyFriendWithCaptcha(b, "Hi, it's Carol", 257, -1)
        assertEquals(true, waitFor(first.addFriendsLiveData))
        logOut()
        logIn(a, "alice-pw1")
        val search = UserGroupSearchViewModel()
        search.searchMainImageVerify("u$b", true)
        assertEquals(listOf(b), waitFor(search.userMainSearchLiveData)!!.mapNotNull { it.userData?.userDb?.uid })
        val apply = FriendViewModel()
        apply.applyFriendWithCaptcha(b, "Hi, it's Alice", 257, -1)
        assertEquals(true, waitFor(apply.addFriendsLiveData))

        logIn(b, "bob-pw-22")
        val rows = contactRows()
        idleUntil { rows.first().unreadCount == 2 }
        assertEquals(2, rows.first().unreadCount)
        // Logged out and in again from the login page, B is told the count again.
        logOut()
        assertEquals(0, MsgUnreadCountBroadcaster.friendCount)
        logIn(b, "bob-pw-22")
        idleUntil { MsgUnreadCountBroadcaster.friendCount == 2 }
        assertEquals(2, MsgUnreadCountBroadcaster.friendCount)
        val again = NotificationViewModel()
        again.getApplyFriendListMain(true)
        val list = waitFor(again.mCenterLiveData).second
        assertEquals(listOf(a, c), list.map { it.friendDb!!.fid })
        again.handleAddFriend(true, list, 0, list[0].userPb, list[0].friendDb)
        waitFor(again.handleFriendLiveData)
        // B declines C's request with a reason, which the server keeps on the request
        val decline = NotificationViewModel()
        decline.handleAddFriend(false, list, 1, list[1].userPb, list[1].friendDb, refuseReason = "Sorry, who are you?")
        waitFor(decline.handleFriendLiveData)
        // reopened, the list takes the server's status of the accepted request: 2, the accepted row, and 4, the declined one, with its reply
        val reopened = NotificationViewModel()
        reopened.getApplyFriendListMain(true)
        val shown = waitFor(reopened.mCenterLiveData).second.associate { it.friendDb!!.fid to it.friendDb!! }
        assertEquals(2, shown.getValue(a).status)
        assertEquals(4 to listOf("Sorry, who are you?"), shown.getValue(c).let { it.status to PbFriend.FriendApplyStatement.parseFrom(it.sm).repliesList.map { r -> r.content } })
        // C, the applicant, has the refusal with its reason in their own list
        logIn(c, "carol-pw3")
        val mine = NotificationViewModel()
        mine.getApplyFriendListMain(true)
        val sent = waitFor(mine.mCenterLiveData).second.single().friendDb!!
        assertEquals(Triple(-b, 4, listOf("Sorry, who are you?")), Triple(sent.fid, sent.status, PbFriend.FriendApplyStatement.parseFrom(sent.sm).repliesList.map { it.content }))

        logIn(a, "alice-pw1")
        idleUntil { runBlocking { Dao.userDao!!.isFriend(b) } == true }
        assertEquals(true, runBlocking { Dao.userDao!!.isFriend(b) })
    }

    /** Logs the user out as the settings page does. */
    private fun logOut() {
        var out = false
        UserHelper.logout(needGotoLogin = false) { out = true }
        idleUntil { out }
    }

    /** The contacts tab's rows, once loaded. */
    private fun contactRows(): List<Friends> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ContactFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val adapter = tab.requireView().findViewById<RecyclerView>(R.id.contactRv).adapter as ContactsAdapter
        idleUntil { adapter.data.isNotEmpty() }
        return adapter.data
    }
}
