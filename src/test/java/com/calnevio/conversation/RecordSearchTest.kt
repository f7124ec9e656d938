package com.calnevio.conversation

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.conversation.FriendsLogin.idleUntil
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.search.RecordTimeSearchActivity
import com.calnevio.conversation.search.media.FileRecordActivity
import com.calnevio.conversation.search.multi.RecordSearchSimpleAdapter
import com.calnevio.conversation.search.task.RecordSearchTask
import com.calnevio.conversation.search.viewmodel.RecordSearchViewModel
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** A chat's history search: a keyword finds the stored texts of that chat that hold it; the date search after it lists the day's texts. */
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
        // the keyword page's search, through the app-wide view model
        val vm = VmInjector.getViewModel(RecordSearchViewModel::class.java).apply { anchorId = IdUtils.generateId(7L); searchPath = "picnic" }
        vm.searchRecords(1)

        assertEquals(true, waitFor(vm.searchResultLiveData))
        assertEquals(listOf("picnic at noon"), vm.searchResults.map { it.content })
        // the date page opened next lists the day's texts (it searched with the keyword, and no keyword found none)
        val now = System.currentTimeMillis()
        val day = PayKit.open(RecordTimeSearchActivity::class.java, Intent().putExtra("conversation_qid", vm.anchorId)
            .putExtra("conversation_record_date_start", now - 3_600_000).putExtra("conversation_record_date_end", now + 3_600_000))
        val listed = { (day.findViewById<RecyclerView>(R.id.rvRecord).adapter as RecordSearchSimpleAdapter).data.map { it.content }.toSet() }
        // (an earlier test of this JVM may have left another text with Ann in the day)
        idleUntil { listed().containsAll(setOf("picnic at noon", "see you later")) }
        assertTrue(listed().toString(), listed().containsAll(setOf("picnic at noon", "see you later")))
    }

    @Test
    fun aGroupChatsFileOpensAsAGroupChat() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        // the file search of a group chat (its results open the file's page, which looks the file up by the chat's type)
        var found = emptyList<Pair<Int, Long>>()
        thread {
            Dao.conversationGroupDao!!.insertOrIgnore(ConversationGroupTable(gid = 500L, key = 2001L, mid = byteArrayOf(1),
                fromUid = 7L, mt = 1, type = 7, textContent = "plan.pdf", timestamp = System.currentTimeMillis()))
            found = RecordSearchTask(Qid.calcChecksum(3, 500L), 3, "", 0, Long.MAX_VALUE).call().map { it.type to it.id }
        }.join()
        assertEquals(listOf(3 to 500L), found)
    }

    @Test
    fun aGroupChatsFileListChangesOnlyOnTheMainThread() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        thread {
            (0 until 300).forEach {
                Dao.conversationGroupDao!!.insertOrIgnore(ConversationGroupTable(gid = 501L, key = 3001L + it, mid = byteArrayOf(2, it.toByte()),
                    fromUid = 7L, mt = 1, type = 7, textContent = "plan$it.pdf", timestamp = System.currentTimeMillis()))
            }
        }.join()
        val page = PayKit.open(FileRecordActivity::class.java, Intent().putExtra("conversation_qid", Qid.calcChecksum(3, 501L)))
        val rows = page.findViewById<RecyclerView>(R.id.rvRecords).adapter!!
        // the main thread runs until the search's answer starts the list's rebuild, then waits
        val end = System.currentTimeMillis() + 20_000
        while (page.findViewById<View>(R.id.loadingView).visibility != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).apply { if (isIdle) Thread.sleep(5) else runOneTask() }
        }
        val shown = rows.itemCount
        Thread.sleep(3_000)
        assertEquals(shown, rows.itemCount)
        idleUntil { rows.itemCount == 301 }
        assertEquals(301, rows.itemCount)
        // the app-wide answers go, as after a logout, so the keyword test waits for its own
        VmInjector.clear()
    }
}
