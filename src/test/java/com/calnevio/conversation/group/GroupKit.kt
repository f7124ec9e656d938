package com.calnevio.conversation.group

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import androidx.lifecycle.LiveData
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.conversation.conversation.frag.RecordFragment
import com.calnevio.conversation.ui.model.CreateGroupVM
import com.calnevio.conversation.view.components.historylist.RecordListItemView
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The steps the group tests share: users with a password at the server log in by ID as the ID
 * login page does (one at a time, as on one phone), the first creates a group with the others, and
 * the main looper runs until a view model's result arrives.
 */
object GroupKit {
    /** A user at the server with [password]: their xid and uid. */
    fun account(password: String): Pair<String, Long> {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", password)
        val xid = LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
        return xid to xid.filter { it.isDigit() }.toLong()
    }

    /** Logs [user] (made with [password]) in after the user before logged out; tried again while the socket reconnects. */
    fun logIn(user: Pair<String, Long>, password: String) {
        logOutFirst()
        repeat(3) { attempt ->
            val vm = RegisterLoginVM()
            vm.registerTcpListener()
            vm.pwdLoginAndConnection(user.first, password)
            idleUntil { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
            vm.unregisterTcpListener()
            // the session's start (token, offline pull) settles before the test's first request
            if (vm.ldLoginResult.value != null) return idleUntil(1000) { false }
            check(attempt < 2 && vm.errorLiveData.value?.code == 4001) { "login failed: ${vm.errorLiveData.value}" }
            idleUntil(1500) { false }
        }
    }

    /** The logged-in user creates group [name] with [members], as the create-group page does; its gid. */
    fun createGroup(name: String, vararg members: Long): Long {
        val create = CreateGroupVM()
        create.createGroupWithHeader(members.map { UserTable(uid = it, nickname = "u$it") }, name, false, "", 0, "", "")
        return checkNotNull(await(create.ldCreateGroup, create.errorLiveData)) { "no group: ${create.errorLiveData.value}" }.first.group.gid
    }

    /** The value [data] gets, or null when [error] gets one first. */
    fun <T> await(data: LiveData<T>, error: LiveData<*>? = null): T? {
        idleUntil { data.value != null || error?.value != null }
        check(data.value != null || error?.value != null) { "no result" }
        return data.value
    }

    /** The chat list's stored row of [qid], once it is there. */
    fun row(qid: Long): ConversationListTable? {
        idleUntil { runBlocking(Dispatchers.IO) { Dao.conversationListDao?.getConversationBlocking(qid) } != null }
        return runBlocking(Dispatchers.IO) { Dao.conversationListDao?.getConversationBlocking(qid) }
    }

    /** Taps the chat list's row of [qid], as the chats tab does; the page it opens. */
    fun openRow(qid: Long): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val record = checkNotNull(row(qid)) { "no chat-list row $qid" }
        RecordFragment().onItemClicked(RecordListItemView(app), runBlocking(Dispatchers.IO) { record.toPayload(null) })
        return shadowOf(app).nextStartedActivity
    }

    /** Runs the main looper, its delayed tasks too, until [done] (30 s at most). */
    fun idleUntil(millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
