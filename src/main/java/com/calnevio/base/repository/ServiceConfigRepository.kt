/*
 * Fetches system configuration entries by name by copying the names into a SysConfigQuery and
 * posting it through BatRetrofitClient's service inside requestApi.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbSys

class ServiceConfigRepository : BaseRepository() {

    suspend fun obtainServiceConfig(names: List<String>): ApiResponse<PbSys.SysConfigQueryResponse> {
        // The names go in unchanged, and an empty list builds a query with no names.
        val request = PbSys.SysConfigQuery.newBuilder()
            .addAllNames(names).build()
        return requestApi {
                BatRetrofitClient.instance.getService().getSysConfig(request.toRequestBody())

        }
    }
}
