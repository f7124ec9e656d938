/*
 * Registers an ARouter screen that shows the voice record layout through BaseMvvmActivity and
 * leaves its setup hooks empty.
 */
package com.calnevio.conversation.search.media

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R

/**
 * ARouter finds this activity only by this exact path string.
 */
@Route(path = "/conversation/VoiceRecordActivity")
class VoiceRecordActivity : BaseMvvmActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_voice_record_layout
    }

    override fun onPreInit() {

    }

    override fun initView() {
    }
}
