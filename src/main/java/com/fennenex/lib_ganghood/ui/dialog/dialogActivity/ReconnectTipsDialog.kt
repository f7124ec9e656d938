/*
 * Shows a network error message in a dialog that back presses and outside touches cannot close.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity

import android.widget.TextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils

/**
 * The host is whichever activity is on top when the instance is constructed.
 */
class ReconnectTipsDialog : BaseDialog(ActivityUtils.getTopActivity()) {
    override fun getLayout(): Any = R.layout.dialog_reconnect_tips

    override fun init() {
        findViewById<TextView>(R.id.content_tv)?.text = StringUtils.getString(R.string.network_error_please_check)

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
