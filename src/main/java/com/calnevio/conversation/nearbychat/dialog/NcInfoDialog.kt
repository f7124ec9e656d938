package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.conversation.R

/**
 * Shows the chat room name and intro.
 */
class NcInfoDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int = R.layout.dialog_nc_info

    override fun initView(savedInstanceState: Bundle?) {}

    fun showInfo(name: CharSequence, intro: CharSequence) {
        show()
        findViewById<AppCompatTextView>(R.id.tvName).text = name
        findViewById<AppCompatTextView>(R.id.tvIntro).text = intro
    }
}
