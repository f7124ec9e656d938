package com.fennenex.lib_ganghood.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhMsg
import com.calnevio.jh.PbjhScene
import com.calnevio.jh.PbjhTypes
import com.calnevio.jh.PbjhUser
import com.calnevio.socket.direct.layer.NMessage
import com.fennenex.lib_ganghood.AppConfig
import com.fennenex.lib_ganghood.JhTestHost
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.standin.JhServerStandIn
import com.fennenex.lib_ganghood.ui.dialog.HintDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.info.MyInfoDialog
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu.MyKungFuDialog
import com.fennenex.lib_ganghood.utils.JhHelper
import com.fennenex.lib_ganghood.utils.RouterUtils
import com.fennenex.lib_ganghood.widget.GHQualityView
import com.fennenex.lib_ganghood.widget.guide.AtViewClickListener
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.fennenex.lib_ganghood.widget.map.ConversationMapView
import com.fennenex.lib_ganghood.widget.search.FloatingSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket

/**
 * The hall, entered from the entry screen against the stand-in servers: it enters its room and
 * counts the room's users, its top bar opens the online players and the sect page and toggles the
 * music, a text another member sends comes into the room, the role, skill and bag panels open and
 * the map shows its cell from the map asset the entry screen downloaded; the sect page's room switch
 * lists the sects under its title, a member's voice row shows, and the map lists the stand-in's NPC,
 * whose row shows what the server says of it.
 */
@RunWith(RobolectricTestRunner::class)
class GHConversationActivityTest {

    @After
    fun tearDown() {
        JhHelper.clearAll()
    }

    @Test
    fun theHallEntersItsRoomAndRunsItsTopBarChatPanelsAndMap() {
        JhTestHost.init()
        AppConfig.environment.tcpHost = "127.0.0.1"
        AppConfig.environment.tcpPort = JhTestHost.server.chatPort()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        Robolectric.buildActivity(SplashGangHoodActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup()
        JhTestHost.awaitMain { app.peekNextStartedActivity() != null }
        val hall = Robolectric.buildActivity(GHConversationActivity::class.java, app.nextStartedActivity)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

        // The room's entry succeeded, so its users were asked for and counted.
        JhTestHost.awaitMain { hall.findViewById<TextView>(R.id.roomStatus).text.startsWith("1") }
        assertEquals("Sword Sect", hall.findViewById<TextView>(R.id.roomName).text.toString())
        hall.findViewById<View>(R.id.roomName).performClick()
        assertEquals(OnlinePlayersActivity::class.java.name, app.nextStartedActivity.component?.className)
        hall.findViewById<View>(R.id.home_head_image).performClick()
        val sect = Robolectric.buildActivity(SchoolDetailsActivity::class.java, app.nextStartedActivity)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        JhTestHost.awaitMain { sect.findViewById<View>(R.id.view_change_chat_room).performClick(); app.peekNextStartedActivity() != null }
        val rooms = Robolectric.buildActivity(ChooseAChatRoomActivity::class.java, app.nextStartedActivity)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        JhTestHost.awaitMain { texts(rooms.window.decorView).containsAll(listOf(rooms.getString(R.string.choose_a_chat_room), "Hall", "Sword Sect")) }
        val music = UserConfig.music_open_or_close
        hall.findViewById<View>(R.id.home_music_image_right).performClick()
        assertNotEquals(music, UserConfig.music_open_or_close)

        // Another member enters the room and says something; the user's own text shows too.
        Socket("127.0.0.1", JhTestHost.server.chatPort()).use { member ->
            val out = DataOutputStream(member.getOutputStream())
            fun send(fid: Int, body: ByteArray) =
                out.write(NMessage.encodePacket(body, NMessage.MessagePackage(0, fid, fid, 0, body).header))
            send(64, PbjhScene.SceneEnterQuery.newBuilder().setOpt(PbjhScene.SceneEnterOpts.SEO_Enter).setId(UserConfig.roomId)
                .setRole(PbjhUser.RoleInfo.newBuilder().setUid(8).setName("other")).build().toByteArray())
            val text = PbjhMsg.MsgContentJh.newBuilder().setMt(PbjhMsg.MsgContentJhMts.MCJM_Txt).setTxt("well met")
                .setRole(PbjhMsg.MsgContentJhRole.newBuilder().setUid(8).setName("other")).build()
            send(49, PbjhMsg.MsgMessageToQuery.newBuilder().setIdt(PbjhTypes.IdTypes.IT_Live).setTid(UserConfig.roomId)
                .setMsg(PbjhMsg.MsgMessageContent.newBuilder().setMt(18).setMc(text.toByteString())).build().toByteArray())
            JhTestHost.awaitMain { texts(hall.window.decorView).any { it.endsWith("other：well met") } }
            val voice = PbjhMsg.MsgContentJh.newBuilder().setMt(PbjhMsg.MsgContentJhMts.MCJM_Voice).setRole(text.role)
                .setVoice(PbjhMsg.MsgContentJhVoice.newBuilder().setDuration(12)).build()
            send(49, PbjhMsg.MsgMessageToQuery.newBuilder().setIdt(PbjhTypes.IdTypes.IT_Live).setTid(UserConfig.roomId)
                .setMsg(PbjhMsg.MsgMessageContent.newBuilder().setMt(18).setMc(voice.toByteString())).build().toByteArray())
            // The row comes below the text row: the new-message tip scrolls to it.
            JhTestHost.awaitMain { hall.findViewById<View>(R.id.newTips).performClick(); texts(hall.window.decorView).contains("other：12″") }
        }
        hall.findViewById<EditText>(R.id.inputView).setText("my own")
        hall.findViewById<View>(R.id.btnSend).performClick()
        JhTestHost.awaitMain { texts(hall.window.decorView).any { it.endsWith("my own") } }

        hall.onMenuItemClick(0)
        assertTrue(ShadowDialog.getLatestDialog() is MyInfoDialog)
        hall.onMenuItemClick(2)
        assertTrue(ShadowDialog.getLatestDialog() is MyKungFuDialog)
        hall.onMenuItemClick(3)
        assertTrue(ShadowDialog.getLatestDialog() is BackpackDialog)

        // The stand-in's NPC (its NpcInfo.json), tapped: its row says who it is and what it says.
        hall.onMapPersonClick(ConversationMapView.MapBlockPersonModel(1, 3, "Innkeeper", 0, "1"))
        JhTestHost.awaitMain { hall.findViewById<View>(R.id.newTips).performClick()
            views(hall.window.decorView).any { it.id == R.id.tv_desc && (it.parent.parent.parent as? View)?.id == R.id.chatRv
                && (it as TextView).text.toString() == "Innkeeper：The innkeeper wipes a cup and nods at you." } }
        hall.findViewById<View>(R.id.btnMap).performClick()
        JhTestHost.awaitMain { hall.findViewById<ConversationMapView>(R.id.mapLayout)?.isShown == true }
        assertTrue(texts(hall.findViewById(R.id.mapLayout)).toString(), texts(hall.findViewById(R.id.mapLayout)).any { it.startsWith("Gate") })
        assertTrue(texts(hall.findViewById(R.id.mapLayout)).toString(), "Innkeeper" in texts(hall.findViewById(R.id.mapLayout)))
    }

    @Test
    fun theOnlinePlayersListShowsAMemberWhoseRoleHasNoExt() {
        JhTestHost.init()
        AppConfig.environment.tcpHost = "127.0.0.1"
        AppConfig.environment.tcpPort = JhTestHost.server.chatPort()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        Robolectric.buildActivity(SplashGangHoodActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup()
        JhTestHost.awaitMain { app.peekNextStartedActivity() != null }
        val hall = Robolectric.buildActivity(GHConversationActivity::class.java, app.nextStartedActivity)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        // The room's entry succeeded, so its users were counted.
        JhTestHost.awaitMain { hall.findViewById<TextView>(R.id.roomStatus).text.firstOrNull()?.isDigit() == true }
        // Another member enters the room with a role that carries no ext.
        Socket("127.0.0.1", JhTestHost.server.chatPort()).use { member ->
            val body = PbjhScene.SceneEnterQuery.newBuilder().setOpt(PbjhScene.SceneEnterOpts.SEO_Enter).setId(UserConfig.roomId)
                .setRole(PbjhUser.RoleInfo.newBuilder().setUid(8).setName("other")).build().toByteArray()
            member.getOutputStream().write(NMessage.encodePacket(body, NMessage.MessagePackage(0, 64, 64, 0, body).header))
            DataInputStream(member.getInputStream()).let { it.readFully(ByteArray(it.readInt())) }
            hall.findViewById<View>(R.id.roomName).performClick()
            val players = Robolectric.buildActivity(OnlinePlayersActivity::class.java, app.nextStartedActivity)
                .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
            JhTestHost.awaitMain { texts(players.findViewById(R.id.view_recycle_online_payers_list)).contains("other") }
        }
    }

    @Test
    fun theBagEmptiesWhenItsLastItemIsGone() {
        JhTestHost.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        UserConfig.setItemBag(Hall.itembagRes.newBuilder().setMaxcount(20)
            .addItemlist(Hall.itemdata.newBuilder().setId(1).setName(JhServerStandIn.ITEM_NAME).setCount(1)).build())
        val bag = BackpackDialog(activity).apply { show() }
        val title = bag.findViewById<TextView>(R.id.dialog_backpack_number_tv)!!
        assertEquals("我的背包(1/20)", title.text.toString())
        // The last item was used: the refreshed bag holds none.
        UserConfig.setItemBag(Hall.itembagRes.newBuilder().setMaxcount(20).build())
        assertEquals("我的背包(0/20)", title.text.toString())
        bag.dismiss()
    }

    @Test
    fun aDismissedInfoDialogNoLongerShowsTheUser() {
        JhTestHost.init()
        AppConfig.environment.tcpHost = "127.0.0.1"
        AppConfig.environment.tcpPort = JhTestHost.server.chatPort()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        Robolectric.buildActivity(SplashGangHoodActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup()
        JhTestHost.awaitMain { app.peekNextStartedActivity() != null }
        val hall = Robolectric.buildActivity(GHConversationActivity::class.java, app.nextStartedActivity)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        JhTestHost.awaitMain { hall.findViewById<TextView>(R.id.roomStatus).text.firstOrNull()?.isDigit() == true }

        val asked = JhTestHost.server.commands.count { it == "equiplist" }
        hall.onMenuItemClick(0)
        val info = ShadowDialog.getLatestDialog() as MyInfoDialog
        // The dialog's own user and equipment requests are answered before it is dismissed.
        JhTestHost.awaitMain { JhTestHost.server.commands.count { it == "equiplist" } > asked }
        val settled = System.currentTimeMillis() + 500
        JhTestHost.awaitMain { System.currentTimeMillis() > settled }
        info.dismiss()
        val user = UserConfig.getUser()!!
        UserConfig.setUser(user.toBuilder().setNickname("renamed").build())
        val shown = info.findViewById<TextView>(R.id.mid_name_tv)!!.text.toString()
        UserConfig.setUser(user)
        assertNotEquals("renamed", shown)
    }

    @Test
    fun continuingAfterADenialAsksForThePermissionAgain() {
        JhTestHost.init()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        // Storage was denied before, so the rationale shows first; the user taps continue.
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        RouterUtils.jumpToAlbumCameraActivity(activity, false, false)
        val intent = app.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val request = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        (ShadowDialog.getLatestDialog() as HintDialog).findViewById<View>(R.id.confirm_tv)!!.performClick()
        assertNotNull(shadowOf(request).lastRequestedPermission)
        assertFalse(request.isFinishing)
    }

    @Test
    fun settingTheQualityAgainKeepsTheStarCount() {
        JhTestHost.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val stars = GHQualityView(activity)
        stars.setStar(3)
        stars.setQuality(2)
        stars.setQuality(4)
        assertEquals(3, stars.childCount)
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    fun aCenteredGuideBubbleSitsOverItsTargetRightToLeft() {
        JhTestHost.init()
        // The manifest asks for no right-to-left support; given it here, the popup's layout mirrors.
        val info = ApplicationProvider.getApplicationContext<Application>().applicationInfo
        info.flags = info.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
                .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
            val target = View(activity)
            activity.setContentView(FrameLayout(activity).apply {
                addView(target, FrameLayout.LayoutParams(100, 50).apply { marginStart = 200; topMargin = 100 })
            })
            shadowOf(Looper.getMainLooper()).idle()
            // As a task's guide shows it over its target.
            val popup = GuidePopupUtils.getInstance().show(activity, target, "Tap here", object : AtViewClickListener {
                override fun onViewClick(v: View) {}
            })!!
            shadowOf(Looper.getMainLooper()).idle()
            fun centerX(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0] + view.width / 2
            val bubble = popup.getPopupContentView()
            // A bubble as wide as its target would sit centered either way.
            assertNotEquals(100, bubble.width)
            assertEquals(centerX(target).toFloat(), centerX(bubble).toFloat(), 1f)
            popup.dismiss()
        } finally {
            info.flags = info.flags and ApplicationInfo.FLAG_SUPPORTS_RTL.inv()
        }
    }

    @Test
    fun theSearchQueryComesBackFromItsParceledState() {
        JhTestHost.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val search = FloatingSearchView(activity).apply { id = R.id.view_search_floating }
        search.setQuery("sword", false)
        val saved = SparseArray<Parcelable>().also { search.saveHierarchyState(it) }
        // The process is gone: the state comes back from a parcel.
        val parcel = Parcel.obtain()
        Bundle().apply { putSparseParcelableArray("views", saved) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
        val again = FloatingSearchView(activity).apply { id = R.id.view_search_floating }
        again.restoreHierarchyState(bundle.getSparseParcelableArray<Parcelable>("views"))
        parcel.recycle()
        assertEquals("sword", again.getTextQuery().toString())
    }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
