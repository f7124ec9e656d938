package com.calnevio.moment.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment

/**
 * 动态消息与标签搜索
 */
class MomentRepository : BaseRepository() {

    /**
     * 我的动态消息列表，[lastId] 为上一页最后一条的ID（Long.MAX_VALUE 为第一页）
     */
    suspend fun getMyMsgList(type: PbMoment.MomentMyMsgType, lastId: Long): ApiResponse<PbMoment.MomentMyMsgListQueryResponse> {
        val query = PbMoment.MomentMyMsgListQuery.newBuilder().setType(type).setId(lastId).build()
        return requestApi { MomentRetrofitClient.service.getMomentMsgList(query.toRequestBody()) }
    }

    /**
     * 删除一条动态消息
     */
    suspend fun delMyMsg(id: Long, type: PbMoment.MomentMyMsgType): ApiResponse<PbMoment.MomentMsgDeleteQueryResponse> {
        val query = PbMoment.MomentMsgDeleteQuery.newBuilder().setId(id).setType(type).build()
        return requestApi { MomentRetrofitClient.service.deleteMomentMsg(query.toRequestBody()) }
    }

    /**
     * 热门标签
     */
    suspend fun queryHotTags(): ApiResponse<PbMoment.MomentHotTagsListQueryResponse> {
        val query = PbMoment.MomentHotTagsListQuery.newBuilder().build()
        return requestApi { MomentRetrofitClient.service.getHotTags(query.toRequestBody()) }
    }

    /**
     * 按标签搜索，[page] 从1开始
     */
    suspend fun searchTags(page: Int, tag: String): ApiResponse<PbMoment.MomentSearchTagsListQueryResponse> {
        val query = PbMoment.MomentSearchTagsListQuery.newBuilder().setPage(page).setTag(tag).build()
        return requestApi { MomentRetrofitClient.service.searchMomentTags(query.toRequestBody()) }
    }
}
