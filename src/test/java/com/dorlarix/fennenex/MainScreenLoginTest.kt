package com.dorlarix.fennenex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.viewmodel.QrCodeVM
import com.calnevio.conversation.search.GlobalSearchActivity
import com.calnevio.conversation.ui.activity.MessageGroupActivity
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.activity.web.WebLoginDisposeActivity
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.view.navigation.MainBottomNavigationView
import com.dorlarix.fennenex.act.MainActivity
import com.dorlarix.im.PbQrCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The main screen: the tab bar sits at the bottom and the tab's content fills the rest;
 * the Me tab, once tapped, shows its labelled rows, and Settings opens a page of labelled rows. The
 * chats tab: a web page logged in while the app is online shows its banner, which opens
 * the page that logs it out; the search box opens the global search, "more" the message groups; after
 * the socket drops and the app logs in again, the tab's title is "Chats" once the offline pull ends.
 * The circle tab shows the circles' recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class MainScreenLoginTest {
    @Test
    fun tabsShowTheirContentAboveTheBar() {
        agreeToTheNotice()
        PayKit.signUp("13800000616")
        val main = PayKit.open(MainActivity::class.java)
        PayKit.idleUntil(2_000) { false }
        val root = main.window.decorView
        // A web page logged in as the user while the app is online: the chats tab's banner shows it.
        val web = QrCodeVM()
        web.qrScanAllowLogin(PbQrCode.QrCode.parseFrom(LocalServer.backend.webLoginQrCode("10.0.0.9")))
        assertEquals(true, PayKit.await(web.ldWebLoginResult, web.errorLiveData))
        PayKit.idleUntil { PayKit.view<View>(root, "stateView").visibility == View.VISIBLE }
        val host = main.findViewById<View>(R.id.nav_host_fragment)
        val bar = main.findViewById<MainBottomNavigationView>(R.id.navigationView)
        assertTrue("content height ${host.height}, bar ${bar.height}", host.height > bar.height)
        assertEquals(host.bottom, bar.top)
        assertEquals(root.height, IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height)

        // The Me tab: its rows are labelled; Settings opens the settings page, whose rows are too.
        bar.findTabView(MainBottomNavigationView.TAB_ME)!!.performClick()
        PayKit.idleUntil(1_000) { false }
        val settings = PayKit.view<View>(root, "itemCommonSetting")
        assertTrue(settings.isShown && settings.height > 0)
        assertTrue(PayKit.texts(settings).contains(main.getString(R.string.itemCommonSetting)))
        // The name and the avatar stand above the rows.
        assertTrue(listOf("tvName", "ivAvatar").all { PayKit.view<View>(root, it).top < PayKit.view<View>(root, "itemAbout").top })
        settings.performClick()
        val next = checkNotNull(shadowOf(main.application).nextStartedActivity) { "Settings opened nothing" }
        val set = PayKit.open(Class.forName(next.component!!.className) as Class<Activity>, next)
        assertEquals(listOf("Account", "General", "Notifications", "Privacy", "Security"),
            listOf("itemAccount", "itemCommon", "itemNotice", "itemPrivacy", "itemPrivacySecurity")
                .map { PayKit.texts(PayKit.view(set.window.decorView, it)).first { t -> t.isNotEmpty() } })

        // The circle tab shows the recommended circles (its list of posts).
        val circleTab = bar.findTabView(MainBottomNavigationView.TAB_RECOMMEND)!!
        assertTrue(PayKit.texts(circleTab).contains(main.getString(R.string.group_circle)))
        circleTab.performClick()
        PayKit.idleUntil(1_000) { false }
        val circles = (main as FragmentActivity).supportFragmentManager.findFragmentByTag(MainBottomNavigationView.TAB_RECOMMEND)!!.requireView()
        assertTrue(circles.isShown && circles.height > 0 && PayKit.view<View>(circles, "rvCircle").isShown)

        // The chats tab: the web session's banner (shown), the search box and "more".
        bar.findTabView(MainBottomNavigationView.TAB_HISTORY)!!.performClick()
        PayKit.idleUntil(1_000) { false }
        val app = shadowOf(main.application)
        assertTrue(PayKit.view<View>(root, "stateView").isShown)
        for ((name, page) in listOf("stateView" to WebLoginDisposeActivity::class.java,
            "searchView" to GlobalSearchActivity::class.java, "categoryMore" to MessageGroupActivity::class.java)) {
            while (app.nextStartedActivity != null) continue
            PayKit.view<View>(root, name).performClick()
            assertEquals(page.name, app.nextStartedActivity?.component?.className)
        }

        // The server drops the connection; the app logs in again, and once the offline
        // pull that follows ends, the tab's title says "Chats" again, not "Receiving messages".
        val title = (main as FragmentActivity).supportFragmentManager
            .findFragmentByTag(MainBottomNavigationView.TAB_HISTORY)!!.requireView().findViewById<View>(R.id.titleBar)
        LocalServer.backend.dropConnection(ApiDelegate.getUid())
        PayKit.idleUntil(10_000) { !ApiDelegate.isLoggedIn() }
        val processor = ConversationMessageProcessor.getInstance()
        val done = { main.getString(R.string.main_chat) in shown(title) && main.getString(R.string.message_receiving) !in shown(title) }
        PayKit.idleUntil(60_000) { ApiDelegate.isLoggedIn() && processor.isInitialized() && !processor.isReady() && done() }
        assertTrue(shown(title).toString(), done())
    }

    private fun shown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }
}
