/*
 * Reports the avatar of a group or user record by sending its avatar media id as a report file
 * query, tagged with the group's gid or the user's uid. The function ends in one toast: the server
 * error on failure, or the success message otherwise.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.ProtobufBuilderHelper

internal suspend fun reportAvatarRequest(db: Any, reportRepository: ReportRepository) {
    // Any other record type yields an empty id, which skips the request and goes straight to the
    // success toast.
    val mediaId = when (db) {
        is GroupInfoTable -> {
            db.groupAvatar
        }
        is UserTable -> {
            db.avatar
        }
        else -> {
            ""
        }
    }
    if (mediaId.isNotEmpty()) {
        val builder = ProtobufBuilderHelper.buildReportFileQuery(mediaId)
        if (db is GroupInfoTable) {
            builder.gid = db.gid
        } else if (db is UserTable) {
            builder.uid = db.uid
        }
        val forMoment = reportRepository.queryMomentReportFile(
            builder.build()
        )
        // Returning here keeps the success toast from also showing after a failed request.
        if (!forMoment.success()) {
            UiUtil.showToast(forMoment.error)
            return
        }
    }

    UiUtil.showToastRes(R.string.report_success)
}
