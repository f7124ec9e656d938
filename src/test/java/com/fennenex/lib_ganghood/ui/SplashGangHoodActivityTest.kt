package com.fennenex.lib_ganghood.ui

import com.fennenex.lib_ganghood.JhTestHost
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.net.game.GameWebSocketManager
import com.fennenex.lib_ganghood.standin.JhServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The entry screen takes the host's game token, fetches the game config, logs in over HTTP, opens
 * the game socket and, once the game login is back, loads the bag.
 */
@RunWith(RobolectricTestRunner::class)
class SplashGangHoodActivityTest {

    @After
    fun tearDown() {
        GameWebSocketManager.getInstance().closeSocket()
    }

    @Test
    fun entersTheGameWithTheHostToken() {
        JhTestHost.init()
        val server = JhTestHost.server
        val controller = Robolectric.buildActivity(SplashGangHoodActivity::class.java)
        // The host app's manifest gives its screens an AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()

        JhTestHost.awaitMain { UserConfig.getItemBag() != null }
        assertTrue(server.logins.last().contains("data=${JhTestHost.GAME_TOKEN}"))
        assertEquals(JhServerStandIn.NICKNAME, UserConfig.getUser()!!.nickname)
        assertEquals(JhServerStandIn.ITEM_NAME, UserConfig.getItemBag()!!.getItemlist(0).name)
        controller.destroy()
    }
}
