/*
 * Wraps each chat-group operation (query, create, modify, remove, move and reorder) as a suspend
 * call. Each call builds a protobuf request message, serializes it with toRequestBody and sends it
 * through CouponRetrofitClient.api inside requestApi from BaseRepository. The methods share no
 * state and need no call order, and each returns the ApiResponse that requestApi yields for its
 * endpoint.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbChatGroup

class MessageGroupRepository : BaseRepository() {

    suspend fun obtainMessageGroupList(): ApiResponse<PbChatGroup.ChatGroupQueryResponse> {
        // The query message is built with no fields set, so only its empty serialized form is
        // sent.
        val query = PbChatGroup.ChatGroupQuery.newBuilder().build()
        return requestApi { CouponRetrofitClient.api.queryChatGroup(query.toRequestBody()) }
    }

    suspend fun createMessageGroup(
        name: String,
        list: List<PbChatGroup.ChatTypeDetail>
    ): ApiResponse<PbChatGroup.NewChatGroupQueryResponse> {
        val query = PbChatGroup.NewChatGroupQuery.newBuilder()
            .setName(name)
            .addAllCtd(list)
            .build()
        return requestApi { CouponRetrofitClient.api.createChatGroup(query.toRequestBody()) }
    }

    suspend fun updateMessageGroup(
        id: Long,
        list: List<PbChatGroup.ChatTypeDetail>,
        name: String?
    ): ApiResponse<PbChatGroup.ModifyChatGroupQueryResponse> {
        // The builder is kept unbuilt here so the optional name can be added before build() runs
        // inside the request lambda.
        val query = PbChatGroup.ModifyChatGroupQuery.newBuilder()
            .setId(id)
            .addAllCtd(list)
        // A null name leaves the name field unset. An empty string would still be set.
        name?.let {
            query.setName(it)
        }

        return requestApi { CouponRetrofitClient.api.modifyChatGroup(query.build().toRequestBody()) }
    }

    suspend fun deleteMessageGroup(id: Long): ApiResponse<PbChatGroup.RemoveChatGroupQueryResponse> {
        val query = PbChatGroup.RemoveChatGroupQuery.newBuilder()
            .setId(id)
            .build()
        return requestApi { CouponRetrofitClient.api.removeChatGroup(query.toRequestBody()) }
    }

    suspend fun move(
        sid: Long, tid: Long, detail: PbChatGroup.ChatTypeDetail
    ): ApiResponse<PbChatGroup.MoveChatGroupQueryResponse> {
        // The single detail goes in through setCtd, while create and update add a list through
        // addAllCtd.
        val query = PbChatGroup.MoveChatGroupQuery.newBuilder()
            .setSid(sid)
            .setTid(tid)
            .setCtd(detail)
            .build()
        return requestApi { CouponRetrofitClient.api.moveChatGroup(query.toRequestBody()) }
    }

    suspend fun changeOrder(
        list: List<Long>
    ): ApiResponse<PbChatGroup.OrderChatGroupQueryResponse> {
        // Ids are added in the list's order, and an empty list sends a query with no ids.
        val query = PbChatGroup.OrderChatGroupQuery.newBuilder().addAllId(list).build()
        return requestApi { CouponRetrofitClient.api.orderChatGroup(query.toRequestBody()) }
    }
}
