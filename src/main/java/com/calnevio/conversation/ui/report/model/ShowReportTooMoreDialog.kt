/*
 * Shows a confirmation dialog warning that reporting too often can ban the account, and sends the
 * user's choice back into ReportViewModel. Confirming starts a forced block-type image captcha
 * through HttpImageCaptchaHelper. A returned sign goes to reportWithSign together with every
 * original report argument, unchanged. Cancelling, or the captcha's second callback, ends in
 * sendEmptyError.
 */
package com.calnevio.conversation.ui.report.model

import android.app.Activity
import android.app.Dialog
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.conversation.R
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbImgSign
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg
import java.lang.ref.SoftReference

internal fun showReportTooMoreDialog(
    tag: String,
    model: ReportViewModel,
    localList: List<String>,
    qid: Qid,
    rbatId: String,
    content: String,
    ctype: Long,
    chatHistory: PbMsg.MsgMessageForword?,
    imgNetList: List<String>,
    uType: PbMoment.MomentUserReportType?,
    user: UserTable?
) {
    // Resets this tag's captcha attempt count to 0 before a new challenge can start.
    HttpImageCaptchaHelper.setAttemptCount(tag, 0)
    val context = AppManager.getTopActivity()
    // The activity is held only through a SoftReference. If it yields null, the run block is
    // skipped and no dialog is shown.
    val softReference = SoftReference<Activity>(context)
    softReference.get()?.run {
        // The built dialog is wrapped in a second SoftReference and shown at once by the trailing
        // ?.get()?.show(). Its dismiss listener clears the activity reference.
        SoftReference<Dialog>(
            TipsDialog.builder.create(this)
                .messageRes(R.string.report_too_more_will_ban_account)
                .leftButtonRes(R.string.cancel) {
                    // Cancelling reports back to the model through sendEmptyError, with no retry.
                    model.sendEmptyError()
                }
                .rightButtonRes(
                    R.string.sure,
                    UiUtil.getColor(R.color.color_007EFA),
                    6L,
                    UiUtil.getColor(R.color.color_7F7F7F),
                ) {
                    // Ask for a block-type captcha before retrying the report with its sign
                    HttpImageCaptchaHelper.showImageVerifyIfNeeded(
                        SpUserHelper.getUid(),
                        tag,
                        { sign ->
                            model.reportWithSign(
                                tag,
                                localList,
                                qid,
                                rbatId,
                                content,
                                ctype,
                                chatHistory,
                                imgNetList,
                                uType,
                                user,
                                sign
                            )
                        },
                        {
                            // Ends the same way as cancel, so the model hears back on either path.
                            model.sendEmptyError()
                        },
                        forceChallenge = true,
                        challengeType = PbImgSign.MachineVerifyType.MVT_Block,
                    )
                }
                .setDismissListener { softReference.clear() }
                .build()
        )
    }?.get()?.show()
}
