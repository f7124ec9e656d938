package com.calnevio.conversation

import android.widget.FrameLayout
import android.widget.TextView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.view.ScreenLayoutsTest
import com.calnevio.base.work.model.FriendViewModel
import com.calnevio.base.work.model.UserSearchViewModel
import com.calnevio.conversation.FriendsLogin.account
import com.calnevio.conversation.FriendsLogin.logIn
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.conversation.ui.model.UserGroupSearchViewModel
import com.calnevio.conversation.ui.search.adapter.SearchMainAdapter
import com.calnevio.user.vm.UserInfoSettingVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Finding people and groups: a user by the digits of the ID, a group by part of its name,
 * and as recommended people the users one has no tie to yet (not oneself, not a friend); one who
 * turned "by ID" off among the ways to be added is neither found nor asked by the ID.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendSearchLoginTest {
    @Test
    fun usersAndGroupsAreFound() {
        agreeToTheNotice()
        val (a, b, c, d) = listOf("alice-pw1", "bob-pw-22", "carol-pw3", "dora-pw-4").map { account(it) }
        // D turns "by ID" off among the ways others may add D.
        logIn(d, "dora-pw-4")
        val ways = UserInfoSettingVM()
        ways.setUserIsOpenSet(128, false)
        assertEquals(true to 128L, waitFor(ways.openUserSetLiveData))
        LocalServer.backend.befriend(a, c)
        logIn(a, "alice-pw1")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = c, nickname = "Carol")), "Hikers", false, "", 0, "", "")
        val gid = waitFor(create.ldCreateGroup).first.group.gid

        val users = UserSearchViewModel()
        users.searchUserByBid("$b")
        assertEquals(b, waitFor(users.mSearchUserByIdLiveData).second)
        val groups = UserGroupSearchViewModel()
        groups.searchMainImageVerify("hike", false)
        val found = waitFor(groups.userMainSearchLiveData)!!
        assertEquals(listOf(gid), found.mapNotNull { it.groupData?.groupDb?.gid })
        // The search page's group row (item_paging_group, with the Join it sets) shows the group.
        val host = Robolectric.buildActivity(ScreenLayoutsTest.Host::class.java).setup().get()
        val rows = SearchMainAdapter().apply { setList(found) }
        val at = found.indexOfFirst { it.groupData != null }
        val row = rows.createViewHolder(FrameLayout(host), rows.getItemViewType(at)).also { rows.bindViewHolder(it, at) }
        assertEquals(host.getString(R.string.bat_id_format2, found[at].groupData!!.groupDb.xid), row.getView<TextView>(R.id.tvId).text.toString())
        users.queryUserRecommendList()
        assertEquals(listOf(d, b), waitFor(users.mUserRecommendLiveData)!!.map { it.userData!!.userDb.uid })
        // D is not found by the ID, nor asked that way.
        val byId = UserSearchViewModel()
        byId.searchUserByBid("$d")
        assertEquals(0L, waitFor(byId.mSearchUserByIdLiveData).second)
        val ask = FriendViewModel()
        ask.applyFriendWithCaptcha(d, "Hi, it's Alice", 257, -1)
        assertEquals(403, waitFor(ask.errorLiveData).code)
    }
}
