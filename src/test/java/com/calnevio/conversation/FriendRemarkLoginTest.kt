package com.calnevio.conversation

import com.calnevio.base.BatApplication2
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.database.Dao
import com.calnevio.base.repository.UserSetRepository
import com.calnevio.base.work.model.FriendViewModel
import com.calnevio.conversation.FriendsLogin.account
import com.calnevio.conversation.FriendsLogin.friends
import com.calnevio.conversation.FriendsLogin.idleUntil
import com.calnevio.conversation.FriendsLogin.refetchFriends
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.conversation.frag.RecordFragment
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.viewmodel.RecordListViewModel
import com.calnevio.conversation.view.components.historylist.RecordListItemView
import com.calnevio.user.activity.set.InputSecretActivity
import com.dorlarix.basic.utils.Qid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * A remark: the name A gives friend B comes back with the friend list; one for a stranger is
 * refused. A password A gives B gates B's chat on A's device.
 */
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

        // The password A gives B keeps B's chat on A's devices closed until it is typed: its chats tab row asks for it
        assertTrue(runBlocking { UserSetRepository().userSetChatSecret(b, "1234") }.success())
        idleUntil { runBlocking { Dao.userDao!!.getUserByIdAsync(b) }?.bas == "1234" }
        thread { MessageSender.sendText(SendInfo(1, b, 0), TextExtra("Hi Bob", null)) }.join()
        var rows: List<Pair<Qid, RecordPayload?>>? = null
        RecordListViewModel().loadRecords { rows = it }
        idleUntil { rows != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        RecordFragment().onItemClicked(RecordListItemView(RuntimeEnvironment.getApplication()), rows!!.first { it.first == Qid(1, b) }.second!!)
        idleUntil { app.peekNextStartedActivity() != null }
        val opened = app.nextStartedActivity
        assertEquals(InputSecretActivity::class.java.name to "1234", opened.component!!.className to opened.getStringExtra("SECRET_STR"))
    }
}
