/*
 * Sends a group report query to reportGroup on the BatRetrofitClient service and returns the
 * unprocessed Response to the caller.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

internal suspend fun queryGroupRisk(request: PbGroupCircle.GroupReportQuery)
        : Response<PbGroupCircle.GroupReportQueryResponse> {
    BatRetrofitClient.instance.getService().run {
        return reportGroup(request.toRequestBody())
    }
}
