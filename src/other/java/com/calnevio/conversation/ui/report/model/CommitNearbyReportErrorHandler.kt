/*
 * Passes any exception thrown while committing a nearby report to the view model's handleError.
 */
package com.calnevio.conversation.ui.report.model

/** commitNearbyReport 的异常回调，交给 handleError 处理。 */
internal class CommitNearbyReportErrorHandler(private val model: ReportViewModel) {
    suspend fun run(e: Throwable) {
        model.handleError(e)
    }
}
