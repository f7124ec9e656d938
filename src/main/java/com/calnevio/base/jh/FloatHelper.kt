package com.calnevio.base.jh

import android.content.Context
import android.content.Intent
import com.calnevio.base.BatApplication
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.fennenex.lib_ganghood.AppGangHood
import com.fennenex.lib_ganghood.ui.GHConversationActivity
import com.fennenex.lib_ganghood.ui.SplashGangHoodActivity
import com.fennenex.lib_ganghood.utils.JhHelper

object FloatHelper {
    private val onJhGameInterface by lazy {
        JhGameInterface()
    }

    var isEnabled: Boolean = false

    @JvmStatic
    fun onJhEntranceClick(context: Context) {
        // NEW_TASK lets startActivity work when context is not an Activity.
        CoroutineTaskHelper.runMainThread {
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val application = BatApplication.getInstance()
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
