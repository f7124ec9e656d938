/*
 * Builds PbUser query messages, serializes each with toRequestBody and sends it through
 * BatRetrofitClient.service inside executeCall, returning the ApiResponse; the two suspend methods
 * share no state.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.LanguageUtils
import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbUser

class PushRepository: BaseRepository() {

    suspend fun getMuteNewConfig(): ApiResponse<PbUser.UserApnsInfoAllV2QueryResponse> {
        // Built with no fields set, so the request carries only default values.
        val pub = PbUser.UserApnsInfoAllV2Query.newBuilder().build()
        val body = pub.toRequestBody()
        return executeCall { BatRetrofitClient.service.getApnsInfoAll(body) }
    }

    suspend fun postPushToken(token: String): ApiResponse<PbUser.UserApnsSetTokenQueryResponse> {
        val rom = FeatureUtil.getDeviceFirm()
        LogUtil.logWtf("==> Rom:$rom")
        // Sends the device firm read above and the current app language alongside the caller's
        // token.
        val pub = PbUser.UserApnsSetTokenQuery.newBuilder().setFirm(rom).setToken(token).setLang(LanguageUtils.getAppLanguage()).build()
        val body = pub.toRequestBody()
        return executeCall { BatRetrofitClient.service.setApnsToken(body) }
    }

}
