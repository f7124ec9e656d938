package com.calnevio.conversation

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.conversation.ui.model.ContactsViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contacts tab: the friends kept in the local database are listed under the header rows; other users are not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ContactsTest {
    @Test
    fun storedFriendsAreListedAfterTheHeaderRows() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        SpUserHelper.lastContactsTime = System.currentTimeMillis()
        runBlocking {
            Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 7, nickname = "Ann", isFriend = true),
                UserTable(uid = 8, nickname = "Stranger")))
        }
        val vm = ContactsViewModel()
        vm.getFriendsByCreate()

        val end = System.currentTimeMillis() + 10_000
        while (vm.contactsLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val list = vm.contactsLiveData.value!!
        assertEquals(listOf(1, 3, 6, 5, 4), list.filter { it.isTop }.map { it.type })
        assertEquals(listOf("Ann"), list.filter { !it.isTop }.map { it.userTable!!.showName })
    }

    @Test
    fun storedSecretFriendsAreListed() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking {
            Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 77, nickname = "Ann", isFriend = true, isSecret = true),
                UserTable(uid = 8, nickname = "Bea", isFriend = true)))
        }
        val vm = ContactsViewModel()
        vm.getSecretUsers()

        val end = System.currentTimeMillis() + 10_000
        while (vm.contactsLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Ann"), vm.contactsLiveData.value?.map { it.userTable!!.showName })
    }
}
