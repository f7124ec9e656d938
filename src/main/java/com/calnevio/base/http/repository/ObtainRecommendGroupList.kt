/*
 * Fetches official group listings via MomentRetrofitClient rather than BatRetrofitClient, encoding
 * the query with toRequestBody and returning the Response untouched.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.MomentRetrofitClient
import com.dorlarix.im.PbBottle
import retrofit2.Response

internal suspend fun obtainRecommendGroupList(request: PbBottle.MomentOfficialGroupListQuery)
        : Response<PbBottle.MomentOfficialGroupListQueryResponse> {
    MomentRetrofitClient.instance.getService().run {
        return listOfficialGroups(request.toRequestBody())
    }
}
