/*
 * Requests the hot game list by posting an empty protobuf query to listHitNotifies.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbHitNotify

class HitNotifyRepository: BaseRepository() {

	/**
	 * 获取热门游戏列表
	 */
	suspend fun pullHotGameList(): ApiResponse<PbHitNotify.HitNotifyQueryResponse> {
		val param = PbHitNotify.HitNotifyQuery.newBuilder().build()

		// Wrapped in requestApi from BaseRepository, so the result comes back as an ApiResponse.
		return requestApi {
			MomentRetrofitClient.instance.service.listHitNotifies(param.toRequestBody())
		}
	}
}
