/*
 * Logs the user out and, after 600 ms, shows a non-cancelable, title-less message on the top
 * activity. If the app is in the background, the instance registers itself as an app-status
 * listener instead. On the next foreground event it shows the stored message and unregisters. The
 * message field carries the latest text across that wait.
 */
package com.calnevio.base.utils.dialog

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.view.dialog.TipsDialog
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class TokenFailDialog private constructor() : Utils.OnAppStatusChangedListener {
    private var dialog: TipsDialog? = null
    private var message=""

    private fun showOrWaitForeground(message: String) {
        if (AppUtils.isAppForeground()) {
            createDialogAndShow(message)
        } else {
            AppUtils.registerAppStatusChangedListener(this)
        }
    }

    // App came back to the foreground: show the pending message
    override fun onForeground(activity: Activity?) {
        createDialogAndShow(message)
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    private fun createDialogAndShow(message: String) {
        // An existing dialog is reused until its button clears it, so its text stays the one it
        // was built with.
        if (dialog == null) {
            val activityRef = WeakReference(AppManager.topActivity)
            // With no usable activity the dialog stays null, the show call below does nothing, and
            // the message is not retried.
            if (activityRef.get() != null && !activityRef.get()!!.isFinishing) {
                dialog =
                    TipsDialog.BUILD
                        .create(activityRef.get()!!)
                        .hideTitle()
                        .setCancelable3(false)
                        .message(message)
                        .rightButtonRes(R.string.sure) { dialog = null }
                        .build()
            }
        }
        dialog?.show()
    }

    override fun onBackground(activity: Activity?) {
    }

    fun show(msg: String) {
        // Stored so that onForeground, which receives no message, can show the latest one.
        this.message=msg
        UserHelper.logout()

        UiUtil.postDelayed(600) {
            showOrWaitForeground(msg)
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TokenFailDialog() }
    }
}
