/*
 * Builds PbNowTop protobuf queries for sticky messages and the customer-service auto reply, turns
 * each into a body with toRequestBody, and sends it through StickyRetrofitClient's shared service
 * inside BaseRepository's requestApi. No state is kept between calls, so these suspend methods can
 * run in any order.
 */
package com.calnevio.conversation.repositories

import com.calnevio.base.http.StickyRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbNowTop

class MessageStickyRepository : BaseRepository() {

    /**
     * 客服自动回复
     */
    suspend fun customerServerAutoMsg(
    ): ApiResponse<PbNowTop.CustomerNewServiceJsonQueryResponse> {
        // No fields are set, so the request carries an empty CustomerServiceJsonQuery.
        val convert = PbNowTop.CustomerServiceJsonQuery.newBuilder()
            .build()
        return requestApi { StickyRetrofitClient.instance.service.getCustomerService(convert.toRequestBody()) }
    }

    /**
     * 查询置顶消息
     */
    suspend fun queryStickyMsgList(
        gid : Long
    ): ApiResponse<PbNowTop.NewsTopListQueryResponse> {
        // Skip 0 with limit 1 asks for only the first entry for this gid, so a caller gets at most
        // one sticky message.
        val convert = PbNowTop.NewsTopListQuery.newBuilder()
            .setLimit(1)
            .setSkip(0)
            .setGid(gid)
            .build()
        return requestApi { StickyRetrofitClient.instance.service.listNewsTop(convert.toRequestBody()) }
    }

    suspend fun addStickyMsg(
        gid : Long,
        uid : Long,
        content : String
    ): ApiResponse<PbNowTop.NewsTopAddQueryResponse> {
        val convert = PbNowTop.NewsTopAddQuery.newBuilder()
            .setGid(gid)
            .setUid(uid)
            .setContent(content)
            .setCtm(ServerSync.instance.serverTime)
            .build()
        return requestApi { StickyRetrofitClient.instance.service.addNewsTop(convert.toRequestBody()) }
    }

    suspend fun deleteStickyMsg(
        gid : Long,
        id : Long
    ): ApiResponse<PbNowTop.NewsTopDelQueryResponse> {
        // Neither gid nor id is checked here, so a zero or unknown id goes to the server
        // unchanged.
        val convert = PbNowTop.NewsTopDelQuery.newBuilder()
            .setGid(gid)
            .setId(id)
            .build()
        return requestApi { StickyRetrofitClient.instance.service.removeNewsTop(convert.toRequestBody()) }
    }

    /**
     * 修改我的置顶信息
     */
    suspend fun updateStickyMsg(
        requestBody: PbNowTop.NewsTopUpdateQuery
    ) : ApiResponse<PbNowTop.NewsTopUpdateQueryResponse> {
        // The caller builds the NewsTopUpdateQuery, so which fields are set is decided outside
        // this class.
        return requestApi { StickyRetrofitClient.instance.service.updateNewsTop(requestBody.toRequestBody()) }
    }
}
