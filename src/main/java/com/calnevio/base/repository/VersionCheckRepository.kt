/*
 * Asks the server for version information about the running app. The query is built from a fixed
 * OS code, the device firm from FeatureUtil and an app type chosen from FeatureUtil's checks. It
 * is then sent through MomentRetrofitClient inside requestApi.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.im.PbMoment

class VersionCheckRepository : BaseRepository() {
    //版本检测
    suspend fun versionCheck(): ApiResponse<PbMoment.MomentVersionCheckQueryResponse> {
        val request = PbMoment.MomentVersionCheckQuery.newBuilder()
            .setOs(18)
            .setFirm(FeatureUtil.instance.getDeviceFirm())
            .setType(
                if(FeatureUtil.instance.isFenneNexApp()){
                    // FenneNex is tested first, so it wins if both checks would pass. MiYu is sent
                    // only when neither check matches.
                    PbMoment.MomentAppType.FenneNex
                }else if(FeatureUtil.instance.isFenneNex2App()){
                    PbMoment.MomentAppType.FenneNex2
                }else{
                    PbMoment.MomentAppType.MiYu
                }
            )
            .build()
        return requestApi {
                MomentRetrofitClient.instance.getService().checkMomentVersion(request.toRequestBody())

        }
    }
}
