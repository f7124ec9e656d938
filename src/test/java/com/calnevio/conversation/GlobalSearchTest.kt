package com.calnevio.conversation

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.conversation.search.viewmodel.GlobalSearchViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Global search: a friend in the local database is found by part of his name, in the contacts section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GlobalSearchTest {
    @Test
    fun aFriendIsFoundByPartOfHisName() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking {
            Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 7, nickname = "Annabel", isFriend = true),
                UserTable(uid = 8, nickname = "Bob", isFriend = true)))
        }
        val vm = GlobalSearchViewModel()
        vm.searchContactsByKeywords("nab")

        val end = System.currentTimeMillis() + 10_000
        while (vm.searchResultsLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, vm.searchResultsLiveData.value)
        val contacts = vm.searchResults.first { it.first == 257 }.second
        assertEquals(listOf(7L to "Annabel"), contacts.map { it.id to it.name })
    }
}
