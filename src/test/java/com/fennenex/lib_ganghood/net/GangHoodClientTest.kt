package com.fennenex.lib_ganghood.net

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.JhTestHost
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.net.game.GameWebSocketManager
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.standin.JhServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Entering the game: the HTTP login gives the game server's address and token, the game socket
 * logs in with them on open, and a request then gets its reply through the same socket; a reply
 * carrying an error code reaches the caller as a failure.
 */
@RunWith(RobolectricTestRunner::class)
class GangHoodClientTest {

    @After
    fun tearDown() {
        GameWebSocketManager.getInstance().closeSocket()
    }

    /** Logs in over HTTP and on the game socket, as entering the game does. */
    private fun enterGame(): JhServerStandIn {
        JhTestHost.init()
        val server = JhTestHost.server
        val login = runBlocking { GangHoodClient.loginWithData(JhTestHost.GAME_TOKEN) }
        assertTrue(login.success())
        assertTrue(server.logins.last().contains("data=${JhTestHost.GAME_TOKEN}"))
        UserConfig.setUser(null)
        UserConfig.saveAccount(login.body)
        GameWebSocketManager.getInstance().connect()
        JhTestHost.awaitMain { UserConfig.getUser() != null }
        return server
    }

    @Test
    fun logsInOverHttpThenPlaysOneRoundOnTheGameSocket() {
        val server = enterGame()
        assertEquals(JhServerStandIn.USER_ID, UserConfig.getUser()!!.id)

        var bag: Hall.itembagRes? = null
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                bag = res.itembag
            }

            override fun requestFailed(message: String) {
                fail(message)
            }
        })
        JhTestHost.awaitMain { bag != null }
        assertEquals(JhServerStandIn.ITEM_NAME, bag!!.getItemlist(0).name)
        assertEquals(listOf("login", "itembag"), server.commands.takeLast(2))
    }

    @Test
    fun aReplyWithAnErrorCodeFailsWithItsDescription() {
        enterGame()
        var failure: String? = null
        NetApiGame.getInstance().buy(1, 1, object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                fail("a refused purchase succeeded")
            }

            override fun requestFailed(message: String) {
                failure = message
            }
        })
        JhTestHost.awaitMain { failure != null }
        assertEquals(JhServerStandIn.BUY_REFUSED, failure)
    }

    @Test
    fun aRequestTheClosedSocketCannotSendFails() {
        enterGame()
        GameWebSocketManager.getInstance().closeSocket()
        var failure: String? = null
        NetApiGame.getInstance().itemBag(object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                fail("a request sent on a closed socket succeeded")
            }

            override fun requestFailed(message: String) {
                failure = message
            }
        })
        JhTestHost.awaitMain { failure != null }
    }
}
