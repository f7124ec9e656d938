/*
 * Sends a click-count report to AmazonSmsRetrofitClient and checks whether group circles have new
 * posts. The circle check reads group ids from the local database and the last-viewed time from
 * SpHoldHelper, then pushes a yes/no flag to MsgUnreadCountBroadcaster.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.http.AmazonSmsRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.repository.DiscoverRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbGroupCircle

class NewsReps : BaseRepository() {

    /**
     * 功能描述:此app点击数统计
     * @param clickList 点击的ID集合
     */
    suspend fun appClickStatic(clickList: List<Long>): ApiResponse<PbGroupCircle.AppClickStaticQueryResponse> {
        val query = PbGroupCircle.AppClickStaticQuery.newBuilder().addAllAcl2(clickList).build()
        return requestApi {
            AmazonSmsRetrofitClient.service.reportAppClick(query.toRequestBody())
        }
    }

    /**
     * 询问服务器自己所在群的圈子自上次查看后是否有新帖子，并发布红点状态
     */
    suspend fun getCircleHasNew() {
        // If groupInfoDao is null or holds no groups, gids is null or empty and the method returns
        // before any request, leaving the broadcaster's flag untouched.
        val gids = Dao.groupInfoDao?.getAllGroups()?.map { it.gid }
        if (gids.isNullOrEmpty()) return
        val response = DiscoverRepository().circleHasNew(gids, SpHoldHelper.circleLastTime)
        if (response.success()) {
            // A successful response with a null body publishes false; a failed response publishes
            // nothing, so the previous red-dot state stays.
            MsgUnreadCountBroadcaster.instance.updateHasNew(response.body?.has == true)
        }
    }
}
