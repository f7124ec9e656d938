/*
 * Adds a suspend call to ReportViewModel that picks the single or group loader for more records by
 * qid.type.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.message.Qid

internal suspend fun ReportViewModel.loadFrontRecords(qid: Qid) {
    // A qid.type other than 1 or 3 matches no branch, so nothing is loaded.
    when (qid.type) {
        1 -> loadMoreSingleRecordsFor(qid)
        3 -> loadMoreGroupRecordsFor(qid)
    }
}
