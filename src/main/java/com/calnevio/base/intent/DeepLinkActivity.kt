/*
 * Takes a deep-link intent and always ends by sending the user into the app and closing itself.
 * onCreate and onNewIntent both go through handleIntent, which reads the intent's URI when there
 * is one and then calls openAppEntry and finish. openAppEntry goes to the main screen when the
 * root activity is already open. Otherwise it finishes every tracked activity and starts the
 * splash screen.
 */
package com.calnevio.base.intent

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.constants.Router
import com.dorlarix.basic.AppManager

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            openAppEntry()
            finish()
            return
        }

        logUriParts(intent)
        openAppEntry()
        finish()
    }

    private fun logUriParts(intent: Intent) {
        val intentUri = intent.data ?: return
        intentUri.toString()
        intentUri.scheme
        intentUri.host
        intentUri.port
        intentUri.path
        intentUri.query
        intentUri.getQueryParameter("param1")
    }

    private fun openAppEntry() {
        if (AppManager.isRootActivityOpen()) {
            ARouter.getInstance()
                .build("/app/MainActivity")
                .navigation()
        } else {
            // Activities tracked by AppManager are finished before the splash screen starts, so
            // the splash screen starts from an empty stack.
            AppManager.finishAll()
            val splashActivityClazz = Router.resolveClass("/app/SplashActivity")
            startActivity(Intent(this, splashActivityClazz))
        }
    }
}
