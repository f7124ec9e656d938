/*
 * Entry point for system share intents. It accepts ACTION_SEND or ACTION_SEND_MULTIPLE intents
 * that carry EXTRA_STREAM, gathers their stream URIs into a list and forwards it to
 * IntentFileProcessActivity under "uri_extra_key". Every other intent only finishes the activity.
 * onCreate and onNewIntent apply the same check, and handleSingleSend handles one URI itself while
 * passing the multiple case to handleSendMultiple.
 */
package com.calnevio.base.intent.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.calnevio.base.intent.IntentFileProcessActivity
import com.calnevio.logger.LogUtil

/**
 * 处理第三方文件分享的逻辑
 */
internal class FileShareProcessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.logVerbose("==> intent:$intent")
        super.onCreate(savedInstanceState)
        if (isShareIntent(intent) && hasStreamExtra(intent)) {
            LogUtil.logVerbose("==> intent 2222222222")
            // 单个/多个文件共享内容分享
            handleSingleSend(intent)
            return
        }
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        LogUtil.logVerbose("==> intent:$intent")
        super.onNewIntent(intent)
        // checkNotNull cannot throw here, because isShareIntent already returned false for a null
        // intent and && stops evaluating.
        if (isShareIntent(intent) && hasStreamExtra(checkNotNull(intent))) {
            // 单个/多个文件共享内容分享
            handleSingleSend(intent)
            return
        }
        finish()
    }

    private fun isShareIntent(intent: Intent?) =
        intent != null && (Intent.ACTION_SEND_MULTIPLE == intent.action || Intent.ACTION_SEND == intent.action)

    private fun handleSingleSend(intent: Intent) {
        // Every action other than ACTION_SEND is sent on, and handleSendMultiple checks the action
        // again.
        if (Intent.ACTION_SEND != intent.action) {
            handleSendMultiple(intent)
            return
        }
        // as? Uri gives null when the stream extra is missing or is not a Uri, and the activity
        // then just finishes.
        val uri = checkNotNull(intent.extras).getParcelable<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        if (uri == null) {
            finish()
            return
        }
        // A single URI is wrapped in a one-element list so both paths use forwardToFileProcess.
        val newUri = arrayListOf(uri)
        forwardToFileProcess(newUri)
    }

    private fun handleSendMultiple(intent: Intent) {
        if (Intent.ACTION_SEND_MULTIPLE != intent.action) {
            finish()
            return
        }
        val uriExtra =
            checkNotNull(intent.extras).getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
        if (uriExtra.isNullOrEmpty()) {
            finish()
            return
        }
        forwardToFileProcess(uriExtra)
    }

    private fun forwardToFileProcess(uriExtra: ArrayList<Uri>) {
        val activityIntent = Intent(this, IntentFileProcessActivity::class.java)
        activityIntent.putParcelableArrayListExtra("uri_extra_key", uriExtra)
        startActivity(activityIntent)
        finish()
    }

    /**
     * True only when the extras bundle is non-empty and contains the EXTRA_STREAM key, even if
     * that value is null, so the handlers check the value again.
     */
    private fun hasStreamExtra(intent: Intent) = intent.extras != null
            && !intent.extras!!.isEmpty && intent.extras!!.containsKey(Intent.EXTRA_STREAM)
}
