package com.calnevio.conversation.group

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.work.repository.SearchRepository
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.entity.GroupTipEntity
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Group tips: the owner adds two tips; a member opening the settings' tips sees them with the number of groups holding
 * each, and a stranger finds the group by one of them, and not by a tip it lacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupTipsLoginTest {
    @Test
    fun theOwnersTipsAreSeenByMembersAndFindTheGroup() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22"); val c = account("carl-pw-3")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        createGroup("Chess club", b.second)
        addTip(gid, emptyList(), "ridge")
        addTip(gid, listOf(GroupTipEntity("ridge", 1)), "camping")

        logIn(b, "bob-pw-22")
        // the notices of the group's making and changes reach B first
        GroupKit.idleUntil { runBlocking { Dao.groupInfoDao!!.loadGroupInfo(gid) } != null }
        val settings = GroupMembersViewModel()
        settings.getGroupDetailByCreate(gid)
        await(settings.groupDetailLiveData)
        val tips = GroupManagerViewModel()
        tips.getTipDataByLables(gid)
        assertEquals(true, await(tips.tipEtLiveData, tips.errorLiveData)?.first)
        assertEquals(listOf(GroupTipEntity("ridge", 1), GroupTipEntity("camping", 1)), tips.tipDatas)

        logIn(c, "carl-pw-3")
        val found = runBlocking { SearchRepository().searchGroupWithRefreshDb(0, "camping", true) }.second
        assertEquals(listOf(gid to listOf("ridge", "camping")), found.map { it.groupDb!!.gid to it.groupLabels })
        assertEquals(emptyList<Any>(), runBlocking { SearchRepository().searchGroupWithRefreshDb(0, "chess", true) }.second)
    }

    /** The tips page adds [tip] to [existing]. */
    private fun addTip(gid: Long, existing: List<GroupTipEntity>, tip: String) {
        val vm = GroupManagerViewModel()
        vm.setGroupLables(gid, existing, tip, true)
        assertEquals(200, await(vm.mGroupLablesLiveData)?.first?.code)
    }
}
