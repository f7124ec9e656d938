/*
 * Fetches one page of the game center list. limit and skip are packed into a protobuf query,
 * turned into a request body and sent through the game Retrofit client inside the inherited
 * requestApi wrapper.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.GameRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGame

/**
 * @Description 获取游戏列表Repository
 */
class BatGameListRepository : BaseRepository() {

    /**
     * 获取游戏列表（GameCenter）
     * @param limit 获取数量
     * @param skip 跳过数量
     */
    suspend fun obtainGameList(limit: Long, skip: Long): ApiResponse<PbGame.GameCenterListQueryResponse> {
        val query = PbGame.GameCenterListQuery.newBuilder().setLimit(limit).setSkip(skip).build()
        return requestApi { GameRetrofitClient.instance.getService().listGameCenter(query.toRequestBody()) }
    }
}
