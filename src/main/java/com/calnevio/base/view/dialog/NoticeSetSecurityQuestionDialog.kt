/*
 * Shows a dialog prompting the user to set a security question; it cannot be closed by touching
 * outside it. Cancel stores the current server time in SpHoldHelper.noticeSetQuesTime and closes
 * the dialog. Confirm closes the dialog and opens the set-security-question screen. Both buttons
 * share an 800 ms repeat-click filter that is kept per view.
 */
package com.calnevio.base.view.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.Checkable
import com.calnevio.base.databinding.DialogNoticeSecurityQuestionBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.dialog.BaseDialog

class  NoticeSetSecurityQuestionDialog(val activity: Activity) : BaseDialog<DialogNoticeSecurityQuestionBinding>(activity){


    override fun initView(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(false)
        val cancel = binding.cancelText
        cancel.forbidAccessibility()
        cancel.setOnClickListener {
            val current = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (current - cancel.getLastClickTime() > 800L ||cancel is Checkable) {
                cancel.setLastClickTime(current)
                // The timestamp comes from ServerSync instead of System.currentTimeMillis, so the
                // stored value follows the server clock, not the device clock.
                SpHoldHelper.noticeSetQuesTime = ServerSync.getServerTime()
                dismiss()
            }
        }
        val sure = binding.sureText
        sure.forbidAccessibility()
        sure.setOnClickListener {
            val current = System.currentTimeMillis()
            // This is the same 800 ms filter used by cancel, and a Checkable view skips it.
            if (current - sure.getLastClickTime() > 800L ||sure is Checkable) {
                sure.setLastClickTime(current)
                dismiss()

                // The route opens against the hosting Activity and is passed a null second
                // argument.
                ArouterUtils.openSetSecurityQuestion(activity,null)
            }
        }
    }

    /**
     * Returning 0 removes the side padding that BaseDialog applies.
     */
    override fun getHorizontalPaddingDp(): Int = 0

    override fun createBinding(): DialogNoticeSecurityQuestionBinding =
        DialogNoticeSecurityQuestionBinding.inflate(layoutInflater)


}
