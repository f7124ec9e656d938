package com.calnevio.moment.vm

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.view.et.InputEtView
import com.calnevio.conversation.ui.activity.EditSendActivity
import com.calnevio.user.pay.PayKit
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * People nearby and say-hi: two users show up near each other, one greets the
 * other from the nearby list (a second greeting before an answer is refused), and the other finds
 * the greeting in the say-hi list; a message left for the list is kept; once out of the nearby
 * list, a user is no longer found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class NearbySayHiLoginTest {
    @Test
    fun usersNearbyFindAndGreetEachOther() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        val alice = logIn(aliceXid, "alice-pw1")
        assertEquals(null, nearby(22.5431, 114.0579))

        val bob = logIn(bobXid, "bob-pw-22")
        assertEquals(listOf(alice), nearby(22.5450, 114.0600)?.map { it.uid })
        val hi = MomentVM()
        hi.nearbySayHiWithCaptcha(alice, "Hello neighbour", "Park", "Main st", 22.5450, 114.0600)
        idleUntil { hi.sayHiSuccessLiveData.value != null || hi.errorLiveData.value != null }
        assertEquals("say hi: ${hi.errorLiveData.value}", true, hi.sayHiSuccessLiveData.value)
        val again = MomentVM()
        again.nearbySayHiWithCaptcha(alice, "Hello again", "Park", "Main st", 22.5450, 114.0600)
        idleUntil { again.sayHiSuccessLiveData.value != null || again.errorLiveData.value != null }
        assertEquals(null, again.sayHiSuccessLiveData.value)
        // B leaves a message for the nearby list on the page the nearby menu's 'Say hi' opens.
        val edit = PayKit.open(EditSendActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), EditSendActivity::class.java)
            .putExtra("common_enterData", BigEditData(2)))
        PayKit.view<InputEtView>(edit.window.decorView, "inputView").setEtText("Fancy a walk?", false)
        PayKit.view<GeneralTitleBar>(edit.window.decorView, "mTitleBar").getRightView().performClick()
        idleUntil { edit.isFinishing }
        assertEquals("Fancy a walk?", shadowOf(edit).resultIntent?.getStringExtra("edit_send_result_data"))
        val left = NearbyViewModel().apply { getMyNearbyLeaveMsg() }
        idleUntil { left.msgLiveData.value != null }
        assertEquals("Fancy a walk?", left.msgLiveData.value)
        val exit = NearbyViewModel()
        exit.clearMyNearbyLocation()
        idleUntil { exit.successLiveData.value != null }

        logIn(aliceXid, "alice-pw1")
        val list = MsgManagerViewModel()
        list.getSayHiList(true)
        idleUntil { list.sayHiListLiveData.value != null }
        assertEquals(listOf(bob to "Hello neighbour"), list.sayHiListLiveData.value?.second?.map { it.cid to it.content })
        assertEquals(null, nearby(22.5431, 114.0579))
    }

    /** The nearby list as the nearby page loads it from [lat], [lng] (the place is saved first); null for nobody. */
    private fun nearby(lat: Double, lng: Double): List<com.dorlarix.im.PbGeo.GeoLocationInfo>? {
        val vm = NearbyViewModel()
        var answered = false
        vm.nearbyListLiveData.observeForever { answered = true }
        vm.getNearbyPeopleList(lat, lng, "Park", "Main st", 0)
        idleUntil { answered || vm.errorLiveData.value != null }
        return vm.nearbyListLiveData.value?.map { it.locationInfo!! }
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
