package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.conversation.FriendsLogin.account
import com.calnevio.conversation.FriendsLogin.logIn
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.model.UserGroupSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A group whose find style is "Group ID" (seti bit 8: not found by name or label) is found by the
 * ID its pages show, as the add page's search sends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupShownIdLoginTest {
    @Test
    fun groupFoundByIdOnlyIsFoundByItsShownId() {
        agreeToTheNotice()
        val (a, c) = listOf("alice-pw1", "carol-pw3").map { account(it) }
        LocalServer.backend.befriend(a, c)
        logIn(a, "alice-pw1")
        val create = CreateGroupVM()
        create.createGroupWithHeader(listOf(UserTable(uid = c, nickname = "Carol")), "Hikers", false, "", 0, "", "")
        val group = waitFor(create.ldCreateGroup).first.group
        // The find style page's "Group ID" (FindStyleActivity: type 1 on).
        val style = GroupManagerViewModel()
        style.setSetiOnOff(group.gid, true, 1, "", group.seti)
        assertEquals(8L, waitFor(style.groupFindStyleLiveData).seti and 8L)
        val search = UserGroupSearchViewModel()
        search.searchMainImageVerify(group.xid, false)
        assertEquals(listOf(group.gid), waitFor(search.userMainSearchLiveData)!!.mapNotNull { it.groupData?.groupDb?.gid })
    }
}
