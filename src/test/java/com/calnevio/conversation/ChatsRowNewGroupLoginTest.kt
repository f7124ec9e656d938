package com.calnevio.conversation

import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.user.pay.PayKit
import com.dorlarix.fennenex.act.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A group made while a member is on the Chats tab shows its row there as it is made. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatsRowNewGroupLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket and database

    @Test
    fun aMemberOnlineGetsTheNewGroupsRow() {
        agreeToTheNotice()
        val alice = PayKit.signUp("13800001181")
        val bob = PayKit.signUp("13800001182")
        val list = PayKit.open(MainActivity::class.java).findViewById<RecyclerView>(R.id.historyList)
        PayKit.idleUntil(3000) { false }
        // Alice's app elsewhere makes the group with Bob.
        LocalServer.backend.createGroup(alice, "Hikers", listOf(bob))
        val row = { (0 until list.childCount).map { PayKit.texts(list.getChildAt(it)) }.firstOrNull { "Hikers" in it } }
        PayKit.idleUntil(10_000) { row() != null }
        assertTrue("Bob's Chats rows: " + PayKit.texts(list), row()?.any { "created the group" in it } == true)
    }
}
