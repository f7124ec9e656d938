/*
 * Acts as a pass-through for ACTION_VIEW intents: it takes the intent's data Uri and starts
 * IntentFileProcessActivity with that Uri in a one-element list, then finishes itself. Intents
 * arriving through onCreate or onNewIntent follow the same check, and any non-VIEW intent or a
 * missing Uri just closes the activity.
 */
package com.calnevio.base.intent.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnevio.base.intent.IntentFileProcessActivity
import com.calnevio.logger.LogUtil

class FileViewProcessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.logVerbose("==> intent:$intent")
        super.onCreate(savedInstanceState)
        // 判断Action
        if (!isViewAction(intent)){
            finish()
            return
        }
        // This local shadows the activity's intent property but refers to the same launching
        // intent that was checked just above.
        val intent = getIntent()
        processIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        LogUtil.logVerbose("==> intent:$intent")
        super.onNewIntent(intent)
        // 判断Action
        if(isViewAction(intent)){
            // checkNotNull cannot fail here because isViewAction returns false for null. The new
            // intent is passed directly because getIntent still returns the original launching
            // intent.
            processIntent(checkNotNull(intent))
        } else {
            finish()
            return
        }
    }

    // 处理Intent
    private fun processIntent(intent: Intent){
        val uri = intent.data
        // 获取Uri
        if (uri == null) {
            finish()
            return
        }
        launchFileProcess(uri)
    }

    // 打开目标界面
    private fun launchFileProcess(uri: Uri){
        val intent = Intent(this, IntentFileProcessActivity::class.java)
        // 传递Uri列表
        intent.putParcelableArrayListExtra("uri_extra_key", arrayListOf(uri))
        // The Uri travels as a Parcelable ArrayList, so readers of this key must use the list
        // getter. Finishing right after starting removes this activity from the back stack.
        startActivity(intent)
        finish()
    }

    /**
     * True only for a non-null intent whose action equals ACTION_VIEW; a null action gives false.
     */
    private fun isViewAction(intent: Intent?):Boolean{
        // 是否为intent.action.VIEW
        return intent != null && Intent.ACTION_VIEW == intent.action
    }
}
