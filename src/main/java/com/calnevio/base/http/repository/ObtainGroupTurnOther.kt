/*
 * Wraps transferGroupRoot on the BatRetrofitClient service. The GroupRootTransferQuery becomes the
 * request body, and the Retrofit response is returned as is.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 功能: 转让群主接口
 *
 */

suspend fun obtainGroupTurnOther(request: PbGroup.GroupRootTransferQuery):Response<PbGroup.GroupRootTransferQueryResponse>{
    return BatRetrofitClient.instance.getService().transferGroupRoot(request.toRequestBody())
}
