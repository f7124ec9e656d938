package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.database.Dao
import com.calnevio.conversation.FriendsLogin.friends
import com.calnevio.conversation.FriendsLogin.refetchFriends
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.ui.label.FriendsLabelsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Labels (J29): a label A makes with friend B is listed with B, as the labels page loads it from the server, then renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendLabelsLoginTest {
    @Test
    fun aLabelIsListedWithItsMember() {
        val (_, b) = friends()
        val vm = FriendsLabelsViewModel()
        vm.labelsCreate("Family", listOf(runBlocking { Dao.userDao!!.getUserByIdAsync(b) }!!))
        assertEquals(true, waitFor(vm.labelsCreateLiveData))
        assertEquals(listOf("Family" to listOf(b)), pulled().map { it.labels to it.uids!!.uidList!!.map { u -> u.uid } })
        refetchFriends()
        runBlocking { Dao.friendLabelsDao!!.deleteAllLabels() }
        val listed = pulled()
        assertEquals(listOf("Family" to listOf(b)), listed.map { it.labels to it.uids!!.uidList!!.map { u -> u.uid } })

        val id = listed.single().lId
        FriendsLabelsViewModel().apply { labelsUpdate("Family", "Kin", listOf(), id); waitFor(labelsCreateLiveData) }
        assertEquals(listOf("Kin"), pulled().map { it.labels })
        FriendsLabelsViewModel().apply { delFriendGroup(id); waitFor(labelsDelLiveData) }
        assertEquals(listOf<String>(), pulled().map { it.labels })
    }

    /** The labels as the labels page loads them. */
    private fun pulled() = FriendsLabelsViewModel().run { labelsPull(null); waitFor(labelsListLiveData)!! }
}
