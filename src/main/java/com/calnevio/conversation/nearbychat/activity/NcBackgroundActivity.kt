/*
 * Lets the user pick a cover for a nearby chat room. It reads the current cover URI from the
 * launching intent and hands it to NcBackgroundView. When the view reports a choice, it returns
 * that value under "extra_data" with RESULT_OK and closes.
 */
package com.calnevio.conversation.nearbychat.activity

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.view.NcBackgroundView

/**
 * 附近聊天室封面
 */
@Route(path = "/conversation/NcBackgroundActivity")
class NcBackgroundActivity : BaseMvvmActivity<ViewBinding>() {

    private var backgroundUri: String = "nb://nearby_chat_bg_1"


    override fun initEvent() {
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.mTitle))
    }

    override fun initViews() {
        // A missing extra falls back to the same default as the field, so the view always gets a
        // non-null URI.
        backgroundUri = intent.getStringExtra("common_enterData") ?: "nb://nearby_chat_bg_1"
        findViewById<NcBackgroundView>(R.id.bgView).bindBackground(backgroundUri) {
            // The create page reads this key in onActivityResult.
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("extra_data", it) })
            finish()
        }
    }

    /**
     * Inflates the layout with no parent; views are then looked up with findViewById.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_nc_background, null) }
}
