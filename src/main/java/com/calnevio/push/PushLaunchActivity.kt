/*
 * Base activity that handles a tap on a push notification. It reads the "data" extra from the
 * launching or re-delivered intent, passes it to PushBusiness.handleClick, and then finishes on
 * every path, so it never stays on screen.
 */
package com.calnevio.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.calnevio.logger.LogUtil

abstract class PushLaunchActivity : Activity() {

    private fun handleIntent(intent: Intent) {
        val data = intent.getStringExtra("data")
        LogUtil.logInfo("==> PushLaunchActivity. data:$data")
        if (TextUtils.isEmpty(data)) {
            finish()
            return
        }
        // finish is called only after handleClick returns, so handleClick receives this activity
        // as a context that is still alive.
        PushBusiness.handleClick(data, this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) {
            finish()
            return
        }
        val intent = intent
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }
        handleIntent(intent)
    }
}
