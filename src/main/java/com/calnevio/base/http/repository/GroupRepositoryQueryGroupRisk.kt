/*
 * Sends a group report query to the shared Retrofit service's reportGroup call and returns the raw
 * response unchanged.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun GroupRepository.queryGroupRisk(request:PbGroupCircle.GroupReportQuery):Response<PbGroupCircle.GroupReportQueryResponse>{
    return  BatRetrofitClient.instance.service.reportGroup(toRequestBody(request))
}
