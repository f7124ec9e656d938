/*
 * Fetches the official group list through MomentRetrofitClient, unlike the neighbouring group
 * calls, which use BatRetrofitClient.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle
import retrofit2.Response

internal suspend fun GroupRepository.obtainRecommendGroupList(request: PbBottle.MomentOfficialGroupListQuery): Response<PbBottle.MomentOfficialGroupListQueryResponse> {
    // The response is returned as is, so callers must check its status and body.
    return MomentRetrofitClient.instance.service.listOfficialGroups(request.toRequestBody())
}
