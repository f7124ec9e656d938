package com.calnevio.conversation.ui.driftbottle

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.driftbottle.mebottle.DriftbottleNetFragment
import com.calnevio.conversation.ui.driftbottle.model.BottleMsgViewModel
import com.calnevio.conversation.ui.driftbottle.model.BottleSetViewModel
import com.calnevio.conversation.ui.driftbottle.model.MyBottleViewModel
import com.calnevio.user.pay.PayKit
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbBottle.BottleType
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Drift bottle: a user with a bottle identity throws a bottle, which lands in the bottle
 * list; another picks it out of the sea and answers, and the thrower reads the answer. The sea is
 * then empty for the second (404: nothing picked, the counts still come), and a day's throws run out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class, qualifiers = "h800dp") // a phone's height: the page stacks all its parts
class BottleLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket

    @Test
    fun aBottleThrownIsPickedAndAnswered() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        val alice = logIn(aliceXid, "alice-pw1")
        identity("Sailor")
        val sea = BottleMsgViewModel()
        sea.createBottle(BottleType.Text, "Anyone out there?")
        idleUntil { sea.bottleCreateLiveData.value != null || sea.errorLiveData.value != null }
        assertEquals("throw: ${sea.errorLiveData.value}", true, sea.bottleCreateLiveData.value?.first)
        assertEquals(2L, sea.bottleCreateLiveData.value?.second?.bottleCreateTimes)
        val bid = runBlocking { Dao.instance.getBottleListDao()!!.getAllBottles() }.single().bid

        val bob = logIn(bobXid, "bob-pw-22")
        identity("Finder")
        val picker = BottleMsgViewModel()
        picker.getBottleByNet()
        idleUntil { picker.bottleFromNetLiveData.value != null || picker.errorLiveData.value != null }
        val picked = checkNotNull(picker.bottleFromNetLiveData.value?.first) { "pick: ${picker.errorLiveData.value}" }
        assertEquals(listOf(bid, alice, "Anyone out there?", "Sailor"), listOf(picked.id, picked.uid, picked.bottles?.content, picked.bottles?.nickName))
        val answer = MyBottleViewModel()
        answer.answerQuestion(bid, BottleType.Text, "Right here!")
        idleUntil { answer.mAnswerLiveData.value != null || answer.errorLiveData.value != null }
        assertEquals("answer: ${answer.errorLiveData.value}", true, answer.mAnswerLiveData.value?.first)
        val empty = BottleMsgViewModel()
        empty.getBottleByNet()
        idleUntil { empty.bottleFromNetLiveData.value != null || empty.errorLiveData.value != null }
        assertEquals(null to 2L, empty.bottleFromNetLiveData.value?.let { it.first to it.second?.bottleGetTimes })

        logIn(aliceXid, "alice-pw1")
        val mine = MyBottleViewModel()
        mine.getBottleMsgAnswer(false, bid)
        idleUntil { mine.mBottleMsgAnswerListLiveData.value != null }
        assertEquals(listOf(Triple(bob, "Finder", "Right here!")), mine.mBottleMsgAnswerListLiveData.value?.second?.map { Triple(it.uid, it.nickName, it.answer) })
        // A's bottle page (its notice agreed before) shows the list of A's bottles in its container.
        SpHoldHelper.setTagIsReadNotice(true)
        val page = PayKit.open(DriftbottleMainActivity::class.java)
        val list = { page.supportFragmentManager.fragments.filterIsInstance<DriftbottleNetFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvBottle) }
        idleUntil { (list()?.childCount ?: 0) > 0 }
        assertEquals(1, list()?.childCount) // its row drawn: the count badges above took the list's height
        repeat(2) {
            val more = BottleMsgViewModel()
            more.createBottle(BottleType.Text, "Bottle ${it + 2}")
            idleUntil { more.bottleCreateLiveData.value != null }
        }
        val over = BottleMsgViewModel()
        over.createBottle(BottleType.Text, "One too many")
        idleUntil { over.bottleCreateLiveData.value != null }
        assertEquals(false to 403, over.bottleCreateLiveData.value?.first to over.errorLiveData.value?.code)
    }

    @Test
    fun aBottleClearedWithNothingUnreadLeavesTheLocalList() {
        agreeToTheNotice()
        logIn(account("carol-pw3"), "carol-pw3")
        identity("Drifter")
        val sea = BottleMsgViewModel()
        sea.createBottle(BottleType.Text, "Gone soon")
        idleUntil { sea.bottleCreateLiveData.value != null || sea.errorLiveData.value != null }
        val bid = runBlocking { Dao.instance.getBottleListDao()!!.getAllBottles() }.single().bid
        sea.clearBottle(bid, 0, 0)
        idleUntil { sea.bottleClearLiveData.value != null || sea.errorLiveData.value != null }
        assertEquals("clear: ${sea.errorLiveData.value}", 0, sea.bottleClearLiveData.value)
        assertEquals(emptyList<Long>(), runBlocking { Dao.instance.getBottleListDao()!!.getAllBottles() }.map { it.bid })
    }

    /** Sets the bottle identity as the bottle settings page does (the name, no new avatar). */
    private fun identity(name: String) {
        val set = BottleSetViewModel()
        set.upIdentity(name, false, "")
        idleUntil { set.bottleIdentitySettingLiveData.value != null || set.errorLiveData.value != null }
        assertEquals("identity: ${set.errorLiveData.value}", true, set.bottleIdentitySettingLiveData.value)
    }

    private fun account(password: String): String {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", password)
        return LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
    }

    private fun logIn(xid: String, password: String): Long {
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        vm.pwdLoginAndConnection(xid, password)
        idleUntil { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        return checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }.user.uid
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
