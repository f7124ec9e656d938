package com.calnevio.conversation

import android.os.Looper
import androidx.lifecycle.LiveData
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Accounts and logins of the friends tests against the replacement server. */
object FriendsLogin {
    /** A new account with the given login password; its uid. */
    fun account(password: String): Long {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", password)
        return LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build()).filter { it.isDigit() }.toLong()
    }

    /** Logs in by ID and password as the ID login page does. */
    fun logIn(uid: Long, password: String) {
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        vm.pwdLoginAndConnection("u$uid", password)
        idleUntil { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }
    }

    /** Alice logged in with Bob as friend: both uids. */
    fun friends(): Pair<Long, Long> {
        agreeToTheNotice()
        val (a, b) = account("alice-pw1") to account("bob-pw-22")
        LocalServer.backend.befriend(a, b)
        logIn(a, "alice-pw1")
        idleUntil { runBlocking { Dao.userDao!!.isFriend(b) } == true }
        return a to b
    }

    /** Empties the local friends and fetches them again, as the contacts tab does when they are stale. */
    fun refetchFriends() {
        val job = CoroutineScope(Dispatchers.IO).launch {
            Dao.userDao!!.clearAllSuspend()
            ContactProxy.resetFriends()
        }
        idleUntil { job.isCompleted }
    }

    fun <T> waitFor(data: LiveData<T>): T {
        idleUntil { data.value != null }
        return data.value!!
    }

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
