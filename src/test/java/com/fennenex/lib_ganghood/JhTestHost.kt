package com.fennenex.lib_ganghood

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.fennenex.lib_ganghood.standin.JhServerStandIn
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host app side of the jh tests: one stand-in server for the whole run (the jh clients keep
 * their base url once built) and a host bridge that hands out a fixed game token.
 */
object JhTestHost : AppGangHood.OnFenneNexListener {
    const val GAME_TOKEN = "host-signed-token"

    val server by lazy { JhServerStandIn() }

    /** Starts the jh sub-app the way the host app does (utils and MMKV first), against the stand-in server. */
    fun init() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        MMKV.initialize(app)
        AppConfig.environment.baseUrl = server.httpUrl()
        AppGangHood.init(app, this)
    }

    /**
     * Runs the main looper, its clock moving with real time, until done() holds, for at most thirty
     * seconds (the first run in a busy JVM needs more than ten).
     */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    override fun isLogEnabled() = false
    override fun isDebugMode() = false
    override fun onStart() {}
    override suspend fun uploadFile(localPath: String, extName: String): String? = null
    override fun bindGameAccount(gameId: String, openId: String) {}
    override suspend fun getGameToken(gameId: String): String? = GAME_TOKEN
    override fun onExit() {}
}
