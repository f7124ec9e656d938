/*
 * Submits a report about a user or group. When the avatar tag is selected, the avatar is first
 * reported as a file. The selected tags are then built into report info and sent through the
 * friend repository with a user or group report type. Each path ends in one toast, except when db
 * is neither type and the built info is nonempty, which returns without any message.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.dialog.BottomReportInfoDialog
import com.calnevio.base.work.repository.FriendRepository
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.ProtobufBuilderHelper
import com.dorlarix.im.PbMoment

internal suspend fun reportInfoRequest(
    tag: List<BottomReportInfoDialog.ReportTag>,
    db: Any,
    reportRepository: ReportRepository,
    friendRepository: FriendRepository
) {

    // This avatar step does the same work as reportAvatarRequest, but a failure here shows the
    // server error and stops before the info report is sent.
    if (tag.contains(BottomReportInfoDialog.ReportTag.AVATAR)) {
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
            if (!forMoment.success()) {
                UiUtil.showToast(forMoment.error)
                return
            }
        }
    }

    val buildReportInfo = SimpleUtils.buildReportInfo(tag, db)
    // With empty info no second request is made, and the outcome is shown as success.
    if (buildReportInfo.isEmpty()) {
        UiUtil.showToastRes(R.string.report_success)
        return
    }
    val reportType =
        PbMoment.MomentUserReportType.UN_USE_USER_TYPE
    val forMoment = when (db) {
        is UserTable -> {
            // Users are reported with their batId and U_TYPE, and groups with their xid and
            // G_TYPE; in both cases the target's own id is passed first.
            val bid = db.batId
            friendRepository.reportUserGroup(db.uid,
                bid, buildReportInfo, reportType =
                PbMoment.MomentUserReportType.U_TYPE
            )
        }
        is GroupInfoTable -> {
            val bid = db.xid
            friendRepository.reportUserGroup(db.gid,
                bid, buildReportInfo, reportType =
                PbMoment.MomentUserReportType.G_TYPE
            )
        }
        else -> {
            return
        }
    }
    if (forMoment.success()) {
        UiUtil.showToastRes(R.string.report_success)
    } else {
        val error = forMoment.error
        // When the server gives no error text, the toast falls back to the response code plus a
        // generic message; for example, code 500 shows "500:" followed by the operation-failed
        // string.
        UiUtil.showToast(if (error.isNullOrEmpty()) "${forMoment.code}:${UiUtil.getString2(R.string.operation_failed)}" else error)
    }
}
