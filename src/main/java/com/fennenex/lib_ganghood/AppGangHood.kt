package com.fennenex.lib_ganghood

import android.app.Application
import com.calnevio.socket.direct.surface.NApiConfig
import com.calnevio.socket.direct.surface.NApiDelegate
import com.fennenex.lib_ganghood.annotation.VmInjector
import com.fennenex.lib_ganghood.net.ClientProviderImp
import com.fennenex.lib_ganghood.net.LoginLogicImp
import com.fennenex.lib_ganghood.net.NetApi
import com.fennenex.lib_ganghood.picture.LibPicture

/**
 * Entry of the jh sub-app: the host app hands over its application and its bridge before opening
 * a jh screen.
 */
object AppGangHood {

    private var application: Application? = null

    private var listener: OnFenneNexListener? = null

    /**
     * Services the host app gives the game: its game token, file upload and account binding, and
     * the start and exit of the game.
     */
    interface OnFenneNexListener {
        fun isLogEnabled(): Boolean

        fun isDebugMode(): Boolean

        fun onStart()

        /**
         * Uploads a local file and gives its remote path, or null or "" when that fails.
         */
        suspend fun uploadFile(localPath: String, extName: String): String?

        fun bindGameAccount(gameId: String, openId: String)

        /**
         * The host-signed token the game logs in with, or null when it cannot be had.
         */
        suspend fun getGameToken(gameId: String): String?

        fun onExit()
    }

    /**
     * Keeps application and listener, and sets up view-model injection, image loading and the chat
     * socket client, which connects only when asked to.
     */
    fun init(application: Application, listener: OnFenneNexListener) {
        this.application = application
        this.listener = listener
        VmInjector.init(application)
        LibPicture.configure(application)
        NApiDelegate.init(
            application,
            NApiConfig.newBuilder(NetApi.CLIENT_ID)
                .setLoginLogic(LoginLogicImp())
                .setClientProvider(ClientProviderImp())
                .setRequestSuccessCodes(longArrayOf(200L))
                .build()
        )
    }

    fun getApplication(): Application? = application

    fun getListener(): OnFenneNexListener? = listener
}
