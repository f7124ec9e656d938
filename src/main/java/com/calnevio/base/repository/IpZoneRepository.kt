/*
 * Asks the SMS service for the country code that matches the caller's network IP, sending an empty
 * protobuf query through the shared requestApi helper.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.AmazonSmsRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbSms

/**
 * ip地区仓库
 */
class IpZoneRepository : BaseRepository() {

    /*
   * 根据网络ip获取国家区号
    */
    suspend fun getZoneByIp(): ApiResponse<PbSms.RegionCountryCodeQueryResponse>? {
        // No fields are set, so the request body holds only an empty message.
        val query = PbSms.RegionCountryCodeQuery.newBuilder()
            .build()
        return requestApi {
            AmazonSmsRetrofitClient.instance.getService().getRegionCountryCodes(query.toRequestBody())
        }
    }

}
