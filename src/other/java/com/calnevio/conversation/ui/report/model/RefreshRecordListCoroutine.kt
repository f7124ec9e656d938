/*
 * Chooses the routine that refreshes the record list from qid.type. For any type other than 1 or
 * 3, run returns without calling the model.
 */
package com.calnevio.conversation.ui.report.model

import com.dorlarix.basic.utils.Qid

/** 按会话类型刷新聊天记录列表：类型 1 走单聊，类型 3 走群聊，其它类型不处理。 */
internal class RefreshRecordListCoroutine(
        private val qid: Qid,
        private val model: ReportViewModel
) {
    suspend fun run() {
        when (qid.type) {
            1 -> model.refreshSingleRecordList(qid)
            3 -> model.refreshGroupRecordList(qid)
        }
    }
}
