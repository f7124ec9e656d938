/*
 * Logs the failure, then posts an empty ArrayList to loadMoreLiveData, so observers of earlier
 * records get an empty result instead of nothing.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.postLiveDataValue

/** loadFrontRecords 异常回调。日志打印后 postLiveDataValue(loadMoreLiveData, ArrayList()) 清空列表。 */
internal class LoadFrontRecordsErrorHandler(private val model: ReportViewModel) {
    suspend fun run(e: Throwable) {
        LogUtil.e(e)
        postLiveDataValue(model.loadMoreLiveData, ArrayList())
    }
}
