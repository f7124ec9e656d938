/*
 * Adds a suspend call to ReportViewModel that refreshes its record list with the single or group
 * loader, chosen by qid.type.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.message.Qid

internal suspend fun ReportViewModel.refreshRecordList(qid: Qid) {
    // Only types 1 and 3 start a refresh; any other type returns without doing anything.
    when (qid.type) {
        1 -> refreshSingleRecordListFor(qid)
        3 -> refreshGroupRecordListFor(qid)
    }
}
