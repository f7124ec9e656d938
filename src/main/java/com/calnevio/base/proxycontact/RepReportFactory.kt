/*
 * Supplies a factory lambda that builds a new ReportRepository each time it is invoked.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.http.repository.ReportRepository

internal val repReportFactory: () -> ReportRepository = { ReportRepository() }
