/*
 * Sends device geolocation and mobile-info updates to the Bat service as protobuf requests,
 * blocking on Retrofit's execute() and converting the raw response with toApiResponse. Both
 * methods run synchronously, so they belong on a worker thread, and network or conversion
 * exceptions propagate to the caller.
 */
package com.calnevio.base.http.repository

import androidx.annotation.WorkerThread
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUE

class DeviceInfoRepository : BaseRepository() {

    @Throws(Exception::class)
    @WorkerThread
    fun uploadGeoLocation(
        location: PbTypes.Location,
    ) : ApiResponse<PbUE.UEGeoLocationUpdateQueryResponse> {

        val response = PbUE.UEGeoLocationUpdateQuery
            .newBuilder()
            .setLoc(location)
            .build().let{
                BatRetrofitClient.instance.getService().updateUeGeo(
                    it.toRequestBody()
                )
            }.execute()
        return response.toApiResponse()
    }

    @Throws(Exception::class)
    @WorkerThread
    fun uploadMobileInfo(
        info: PbUE.MobileInfo,
    ) : ApiResponse<PbUE.UEMobileInfoUpdateQueryResponse>{

        // Same build, send and execute sequence as uploadGeoLocation, carrying the MobileInfo
        // payload instead.
        val response = PbUE.UEMobileInfoUpdateQuery
            .newBuilder()
            .setInfo(info)
            .build().let {
                BatRetrofitClient.instance.getService().updateMobileInfo(
                    it.toRequestBody()
                )
            }.execute()
        return response.toApiResponse()
    }
}
