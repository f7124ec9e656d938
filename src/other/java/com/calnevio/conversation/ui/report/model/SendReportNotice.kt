/*
 * Records a report notice through NewsHelper for the reported qid, labelled with the reason text
 * whose pair key equals ctype.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.utils.NewsHelper
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMoment

/**
 * An unmatched ctype yields an empty description, and a null response body throws.
 */
private suspend fun sendReportNotice(
    qid: Qid,
    model: ReportViewModel,
    result: ApiResponse<PbMoment.MomentUserReportQueryResponse?>,
    ctype: Long
) =
    NewsHelper.createReportNoticeTable(
        targetQid = qid.formatQid,
        ctypeDescribe = model.reportReasonList.find { it.first == ctype }?.second ?: "",
        noticeId = result.body!!.id
    )
