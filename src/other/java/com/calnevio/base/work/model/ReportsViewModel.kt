/*
 * Reports a user's or group's avatar image through ReportRepository on the IO path. It shows a
 * success toast, a failure toast, or the thrown exception's message.
 */
package com.calnevio.base.work.model

import com.calnevio.base.R
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.im.PbMoment

class ReportsViewModel : BaseViewModel() {

    private val repReport: ReportRepository by lazy { ReportRepository() }


    //举报用户头像
    fun reportUserHead(headUrl: String, id: Long, isGroup: Boolean = false) {
        // The query carries type value 5 and the avatar path. isGroup decides whether id fills the
        // gid or the uid field, so only one of them is set.
        launchOnIoTryCatchFinally(
            block = {
                val requestBuild = PbMoment.MomentReportFileQuery.newBuilder()
                    .setTypeValue(5)
                    .setPath(headUrl)
                if (isGroup) requestBuild.setGid(id) else requestBuild.setUid(id)
                val resp = repReport.reportMomentFile(requestBuild.build())
                if (resp.success()) {
                    UiUtil.showToastRes(R.string.report_success)
                } else {
                    // Any unsuccessful reply shows the same failure string, and the response's
                    // code is not shown to the user.
                    UiUtil.showToastRes(R.string.accuse_failed)
                }
            },
            error = { _, e ->
                UiUtil.showToastText("" + e.message)
            },
        )
    }
}
