/*
 * Builds a new ReportRepository each time this no-argument factory is invoked.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.http.repository.ReportRepository

internal object ReportRepositoryInitializer : () -> ReportRepository {
    override fun invoke(): ReportRepository = ReportRepository()
}
