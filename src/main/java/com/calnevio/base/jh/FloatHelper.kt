package com.calnevio.base.jh

import android.content.Context
import android.content.Intent
import com.calnevio.base.BatApplication
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.fennenex.lib_ganghood.AppConfig
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.ui.GHConversationActivity
import com.fennenex.lib_ganghood.ui.SplashGangHoodActivity
import com.fennenex.lib_ganghood.utils.JhHelper

object FloatHelper {
    private val onJhGameInterface by lazy {
        JhGameInterface()
    }

    var isEnabled: Boolean = false

    /** The game's id at this app, which its token is signed for. */
    const val JH_APP_KEY = "jh"

    /**
     * The game's servers: its HTTP api and its chat socket. They are on this machine unless set to
     * another before the game starts.
     */
    var jhBaseUrl = "http://127.0.0.1:8090/"
    var jhChatHost = "127.0.0.1"
    var jhChatPort = 8091

    @JvmStatic
    fun onJhEntranceClick(context: Context) {
        // NEW_TASK lets startActivity work when context is not an Activity.
        CoroutineTaskHelper.runMainThread {
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val application = BatApplication.getInstance()
            // The game's server settings are handed over before it starts.
            AppConfig.environment.apply {
                baseUrl = jhBaseUrl
                appKey = JH_APP_KEY
                tcpHost = jhChatHost
                tcpPort = jhChatPort
                // The game's uploads go to the app's file server, so its oss:// paths resolve there.
                ossHost = BatRetrofitClient.fileUrl + "/guest/stores/"
            }
            // Init runs on every click, before either screen starts.
            AppGangHood.init(application, onJhGameInterface)
            // Disabled always opens the splash. Enabled opens the conversation only while the
            // channel is active; otherwise the flag is reset and the splash opens.
            if (!isEnabled) {
                isEnabled = false
                intent.setClass(context, SplashGangHoodActivity::class.java)
                context.startActivity(intent)
            } else {
                if (JhHelper.isChannelActive()) {
                    isEnabled = true
                    intent.setClass(context, GHConversationActivity::class.java)
                    context.startActivity(intent)
                } else {
                    isEnabled = false
                    intent.setClass(context, SplashGangHoodActivity::class.java)
                    context.startActivity(intent)
                }
            }

        }
    }
}
