package com.fennenex.lib_ganghood.tools.loading

import android.app.Dialog
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils

object LoadingDialogUtil {

    /**
     * A spinner dialog over the top activity; with NONE, or with no activity, none is made.
     */
    fun createDialog(loadingType: LoadingType): Dialog? {
        if (loadingType == LoadingType.NONE) return null
        val activity = ActivityUtils.getTopActivity() ?: return null
        return Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
        }
    }

    fun isShowing(dialog: Dialog?): Boolean = dialog?.isShowing == true

    fun show(dialog: Dialog?) {
        dialog?.show()
    }

    fun dismiss(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
