package com.calnevio.conversation.nearbychat

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.imp.ncr.NCRLocationAndLoginListener
import com.calnevio.base.imp.ncr.NCRLocationAndLoginManager
import com.calnevio.base.logOutFirst
import com.calnevio.base.utils.LocationPresenter
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.nearbychat.activity.NearbyChatRoomActivity
import com.calnevio.conversation.nearbychat.activity.NearbyChatRoomListActivity
import com.calnevio.conversation.nearbychat.model.NcManagerViewModel
import com.calnevio.conversation.nearbychat.model.NearbyChatRoomListVM
import com.calnevio.conversation.nearbychat.model.NearbyChatRoomVM
import com.calnevio.user.pay.PayKit
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Nearby chat rooms: a user logs in to the room socket the gateway names,
 * opens a room and says something in it; a second user near by finds the room, enters it from
 * the room list page, sees its members and reads the message in the room's pull.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class NearbyRoomLoginTest {
    private val here = LocationPresenter.Location(31.2304, 121.4737, "021", "", "", "Shanghai", "China", "Shanghai", "Huangpu")

    @Test
    fun aRoomMessageReachesASecondUserNearBy() {
        agreeToTheNotice()
        val aliceXid = account("alice-pw1")
        val bobXid = account("bob-pw-22")
        val alice = logIn(aliceXid, "alice-pw1")
        roomLogin()

        // A opens a room where A is, as the create page does, and says something in it from the
        // room page's view model.
        val manager = NcManagerViewModel()
        manager.nbCreate("Riverside", "Food", "Lunch talk", "")
        idleUntil { manager.nbCreateLiveData.value != null || manager.errorLiveData.value != null }
        val room = PbGroupNB.GroupNBInfo.parseFrom(checkNotNull(manager.nbCreateLiveData.value) { "no room: ${manager.errorLiveData.value}" })
        val chat = NearbyChatRoomVM().apply { targetId = room.gid; chatType = 1003 }
        chat.sendTextMessage(TextExtra("Anyone for noodles?", null))
        idleUntil { said(room).isNotEmpty() }

        // B is on another phone near by: A's room socket goes, B logs in, finds the room in the
        // list page, taps its row, the room page shows both members and the room's pull A's message.
        NCRHelper.clearState(true)
        logIn(bobXid, "bob-pw-22")
        roomLogin()
        assertEquals(emptyList<String>(), rooms("Sport").map { it.name })
        val found = rooms("Food").single()
        assertEquals("Riverside" to alice, found.name to found.owner.uid)
        BatApplication.setPrivacyAgreed(false)
        val pages = Robolectric.buildActivity(NearbyChatRoomListActivity::class.java).setup()
        fun row() = pages.get().findViewById<RecyclerView>(R.id.rvNearbyChatRoom)?.getChildAt(0)
        idleUntil { row()?.findViewById<TextView>(R.id.tvDes)?.text == "Riverside" }
        // Turned, the page shows the rooms again: the fragments it restores are not left unloaded.
        val page = pages.recreate().get()
        idleUntil { row()?.findViewById<TextView>(R.id.tvDes)?.text == "Riverside" }
        while (shadowOf(page.application).nextStartedActivity != null) continue
        row()!!.performClick()
        var opened: android.content.Intent? = null
        idleUntil { shadowOf(page.application).nextStartedActivity?.also { opened = it } != null }
        val roomPage = PayKit.open(NearbyChatRoomActivity::class.java, opened)
        val members = roomPage.findViewById<RecyclerView>(R.id.ncMemberRv)
        idleUntil { members.adapter?.itemCount == 2 }
        assertEquals(2, members.adapter?.itemCount)
        assertEquals(listOf(alice to "Anyone for noodles?"), said(room))
    }

    /** The rooms near by under a label tab of the list page (a room shows under its own label only). */
    private fun rooms(tab: String): List<PbGroupNB.GroupNBInfo> {
        val list = NearbyChatRoomListVM()
        list.obtainNearbyRoomList(tab, PbGroupNB.LocationNB.newBuilder().setLatitude(here.latitude).setLongitude(here.longitude).build())
        idleUntil { list.ncrList.value != null || list.errorLiveData.value != null }
        return checkNotNull(list.ncrList.value) { "no rooms: ${list.errorLiveData.value}" }.map { it.groupInfo }
    }

    /** The texts in the room's pull, as the room page loads it on entering: sender and text. */
    private fun said(room: PbGroupNB.GroupNBInfo): List<Pair<Long, String>> {
        val chat = NearbyChatRoomVM().apply { targetId = room.gid; chatType = 1003 }
        chat.obtainHistoryMsg(room)
        idleUntil { chat.histories.value != null }
        return chat.histories.value.orEmpty().map(MessagePayload::message)
            .filter { it.textMsgContent.isNotEmpty() }.map { it.uid to it.textMsgContent }
    }

    /**
     * The room list page's login: it asks for the location and the room socket logs in once the
     * location service reports where the phone is.
     */
    private fun roomLogin() {
        var result: String? = null
        val listener = object : NCRLocationAndLoginListener {
            override fun onLoginSuccess() { result = "ok" }
            override fun onLocationError(code: Int, errStr: String) { result = "error $code $errStr" }
            override fun onLocationTimeout() { result = "timeout" }
            override fun onLocationStopped() { result = "stopped" }
            override fun onLocationReceived(location: LocationPresenter.Location) {}
            override fun startLocation() {}
        }
        NCRLocationAndLoginManager.addLocationLoginListener(listener)
        val page = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        NCRLocationAndLoginManager.enterGroupLocation(page, PbGroupNB.GroupNBTypes.GNBT_NearBy, null)
        if (NCRLocationAndLoginManager.location == null) NCRLocationAndLoginManager.onLocationResult(here)
        idleUntil { result != null }
        NCRLocationAndLoginManager.removeLocationLoginListener(listener)
        assertEquals("ok", result)
    }

    /** An account at the server with the given login password; its xid. */
    private fun account(password: String): String {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", password)
        return LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
    }

    /** Logs in by ID and password as the ID login page does; the uid the socket login gives. */
    private fun logIn(xid: String, password: String): Long {
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        vm.pwdLoginAndConnection(xid, password)
        idleUntil { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        return checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }.user.uid
    }

    /** Runs the main looper, its delayed tasks too, until [done], for at most thirty seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
