package com.fennenex.lib_ganghood

import com.calnevio.socket.direct.bean.NInternetAddress

/**
 * Addresses of the jh servers. They are settings: the host app sets them before the first jh
 * screen opens, and the game socket url is set from the login reply.
 */
class AppConfig private constructor() {

    val environment = Environment()

    fun baseUrl(): String = environment.baseUrl

    fun baseFileUrl(): String = environment.fileUrl

    class Environment {
        /** Base url of the jh HTTP api, e.g. "http://127.0.0.1:8080/". */
        var baseUrl = ""

        /** Base url of the file upload api. */
        var fileUrl = ""

        /** Host that "oss://" paths resolve to. */
        var ossHost = ""

        /** WebSocket url of the game server. */
        var url = ""

        /** Base url of the resource packs, from the game config. */
        var assetUrl = ""

        /** The game's id at the host app, used for its token and account binding. */
        var appKey = ""

        /** Host and port of the chat socket. */
        var tcpHost = ""
        var tcpPort = 0

        fun isDebug(): Boolean = AppGangHood.getListener()?.isDebugMode() == true

        /** The chat socket's address, over plain TCP (type 1). */
        fun getInternetAddress(): NInternetAddress = NInternetAddress(tcpHost, tcpPort, 1, true)
    }

    companion object {
        val instance by lazy { AppConfig() }

        val environment: Environment get() = instance.environment
    }
}
