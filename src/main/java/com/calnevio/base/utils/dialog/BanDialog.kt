/*
 * Logs the user out and shows one of two non-cancelable dialogs on the top activity: a ban notice,
 * shown after an 800 ms delay, or a kick-out notice, retried every 600 ms until the root activity
 * is open or the retries run out. Both flows share one dialog field and hostRef, and
 * dropDeadDialog clears them once the host activity is gone. The companion flag showingBan is set
 * when a flow starts. It is cleared when the user confirms, which also opens login selection, or
 * when no usable activity exists.
 */
package com.calnevio.base.utils.dialog

import android.app.Activity
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class BanDialog private constructor() {
    private var dialog: TipsDialog? = null
    private var hostRef: WeakReference<out Activity?>? = null

    /**
     * Forgets a dialog whose host activity has been collected, is finishing or is destroyed, so
     * the next call builds a new dialog on a live activity instead of reusing a dead window.
     */
    private fun dropDeadDialog() {
        val host = hostRef?.get()
        if (dialog != null && (host == null || host.isFinishing || host.isDestroyed)) {
            dialog = null
            hostRef = null
        }
    }

    fun showDialog(timestamp: Long?, reason: String) {
        // Set before the delayed post, so the flag already reads true during the 800 ms wait.
        showingBan = true
        // needGotoLogin is false because navigation to login happens only from the dialog's
        // button.
        UserHelper.logout(needGotoLogin = false)
        UiUtil.postDelayed(800) { showBanDialog(timestamp, reason) }
    }

    /** 封禁 */
    private fun showBanDialog(timestamp: Long?, reason: String) {
        // An existing dialog is reused while its activity is alive, so a later call with another
        // reason still shows the first message.
        dropDeadDialog()
        if (dialog == null) {
            val activityRef = WeakReference(AppManager.topActivity)
            // With no usable activity the flag is reset and the ban message is dropped; unlike the
            // kick-out flow, nothing retries.
            if (activityRef.get() == null) {
                showingBan = false
                return
            }
            if (activityRef.get()!!.isFinishing) {
                showingBan = false
                return
            }
            hostRef = activityRef
            // A null timestamp becomes 0 before maskLow48Bits is applied.
            dialog =
                DialogUtils.createAccountBannedDurationDialog(
                    activity = activityRef.get()!!,
                    date = with(SpUserHelper) { (timestamp ?: 0).maskLow48Bits() },
                    reason = reason
                ) {
                    // Clearing dialog here makes the next ban or kick-out build a fresh dialog.
                    showingBan = false
                    dialog = null
                    UserHelper.gotoLoginSelect()
                }
        }
        if (dialog!!.isShowing) {
            return
        }
        dialog?.show()
    }

    /**
     * Each retry waits 600 ms and decrements the count. With the default of 5 and no root
     * activity, the calls with 5, 4, 3, 2 and 1 each re-post, and the call with 0 shows the dialog
     * after about 3000 ms.
     */
    fun showKickoutDialog(reason: String, retryCount: Int = 5) {
        dropDeadDialog()
        // A dialog already showing, from either flow, ends the call without touching showingBan.
        if (dialog?.isShowing == true) {
            return
        }
        showingBan = true
        val isRootAct = AppManager.isRootActivityOpen()
        // Logout runs only on the pass that shows the dialog, not on each retry.
        if (retryCount <= 0 || isRootAct) {
            UserHelper.logout(needGotoLogin = false)
            if (dialog == null) {
                val activityRef = WeakReference(AppManager.topActivity)
                if (activityRef.get() == null) {
                    showingBan = false
                    return
                }
                if (activityRef.get()!!.isFinishing) {
                    showingBan = false
                    return
                }
                hostRef = activityRef
                dialog =
                    TipsDialog.BUILD
                        .create(activityRef.get()!!)
                        .titleRes(R.string.notice_soft)
                        .setCancelable3(false)
                        .message(reason)
                        .rightButtonRes(R.string.sure) {
                            showingBan = false
                            dialog = null
                            UserHelper.gotoLoginSelect()
                        }
                        .build()
            }

            if (dialog!!.isShowing) {
                return
            }
            dialog?.show()
        }else{
            UiUtil.postDelayed(600) {
                retryShowKickout(reason, retryCount - 1)
            }
        }
    }

    private fun retryShowKickout(reason: String, retryCount: Int) {
        showKickoutDialog(reason, retryCount)
    }


    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BanDialog() }
        var showingBan = false
    }
}
