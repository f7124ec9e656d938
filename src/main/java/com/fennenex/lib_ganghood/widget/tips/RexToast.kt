package com.fennenex.lib_ganghood.widget.tips

import android.content.Context
import android.widget.Toast

/**
 * Game tips, shown as a short toast.
 */
class RexToast private constructor() {
    companion object {
        /**
         * Shows msg; with no context or an empty msg nothing is shown.
         */
        fun showTip(context: Context?, msg: String?) {
            if (context == null || msg.isNullOrEmpty()) return
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
