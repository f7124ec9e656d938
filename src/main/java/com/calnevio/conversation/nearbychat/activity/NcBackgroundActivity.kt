package com.calnevio.conversation.nearbychat.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.view.NcBackgroundView

/**
 * 附近聊天室封面
 */
@Route(path = "/conversation/NcBackgroundActivity")
class NcBackgroundActivity : BaseMvvmActivity() {

    private var backgroundUri: String = "nb://nearby_chat_bg_1"

    override fun onPreInit() {
    }

    override fun initEvent() {
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.mTitle))
    }

    override fun initView() {
        // Without a "common_enterData" extra, the picker starts on the default cover.
        backgroundUri = intent.getStringExtra("common_enterData") ?: "nb://nearby_chat_bg_1"
        findViewById<NcBackgroundView>(R.id.bgView).bindBackground(backgroundUri) {
            // The chosen URI goes back under "extra_data", which the caller reads in
            // onActivityResult.
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("extra_data", it) })
            finish()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_nc_background
}
