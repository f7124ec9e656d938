package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.search.viewmodel.RecordSearchViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.utils.IdUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** A chat's history search (J37): a keyword finds the stored texts of that chat that hold it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class RecordSearchTest {
    @Test
    fun aKeywordFindsTheTextsThatHoldIt() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking { Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 7, nickname = "Ann", isFriend = true))) }
        thread {
            listOf("picnic at noon", "see you later").forEachIndexed { i, text ->
                FtsHelper.insertSingleConversation(ConversationSingleTable(key = 1001L + i, mid = byteArrayOf(i.toByte()),
                    owner = 7L, fromUid = 7L, toUid = 42L, mt = 1, type = 1, textContent = text, timestamp = System.currentTimeMillis()))
            }
        }.join()
        val vm = RecordSearchViewModel().apply { anchorId = IdUtils.generateId(7L); searchPath = "picnic" }
        vm.searchRecords(1)

        assertEquals(true, waitFor(vm.searchResultLiveData))
        assertEquals(listOf("picnic at noon"), vm.searchResults.map { it.content })
    }
}
