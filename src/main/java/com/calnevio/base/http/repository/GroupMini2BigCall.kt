/*
 * Asks the server to convert a mini group into a normal group through convertMiniGroup.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
Description: 群聊小群转大群
 **/
internal suspend fun groupMini2BigCall(data: PbGroup.GroupConvertMiniToNormalQuery):Response<PbGroup.GroupConvertMiniToNormalQueryResponse> {
    // The conversion outcome is read from the returned response, because nothing here inspects it.
    return BatRetrofitClient.getApiMain().convertMiniGroup(data.toRequestBody())
}
