/*
 * Sends two server queries through requestApi. circleHasNew asks the circle client about activity
 * for a set of circle ids since the timestamp tm. getJumpWebSign builds a config query from the
 * stored user profile and sends it through the sticky client.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.http.StickyRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroupCircle.GroupCircleLatestQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleLatestQueryResponse
import com.dorlarix.im.PbNowTop.HideConfigQuery
import com.dorlarix.im.PbNowTop.HideConfigQueryResponse

class DiscoverRepository : BaseRepository() {
    /**
     *   判断圈子是否有新消息
     *   gids 圈子id列表
     *   tm 时间戳
     */
    suspend fun circleHasNew(gids: List<Long>, tm: Long): ApiResponse<GroupCircleLatestQueryResponse> {
        val groupCircleLatestQuery = GroupCircleLatestQuery.newBuilder().addAllGids(gids).setTm(tm).build()
        return requestApi { CircleRetrofitClient.instance.getService().getCircleLatestInfo(groupCircleLatestQuery.toRequestBody()) }
    }

    /**
     *   获取跳转网页所需的签名配置
     *   id 配置id
     */
    suspend fun getJumpWebSign(id: Long): ApiResponse<HideConfigQueryResponse> {
        // Profile fields are read from SpUserHelper at call time, and the avatar first passes
        // through FileApiUtil.resolveAvatarUrl. The time is the server time divided by 1000, so
        // 12345678 becomes 12345; this gives whole seconds if getServerTime returns milliseconds.
        val groupCircleLatestQuery = HideConfigQuery.newBuilder()
            .setOpenid("${SpUserHelper.instance.uid}")
            .setNick("${SpUserHelper.instance.nickname}")
            .setAvatar(FileApiUtil.instance.resolveAvatarUrl(SpUserHelper.instance.avatar))
            .setSex(SpUserHelper.instance.gender)
            .setPhone("")
            .setTime(ServerSync.instance.getServerTime() / 1000)
            .setChannel("14063")
            .setIds(id)
            .build()
        return requestApi { StickyRetrofitClient.instance.getService().getHideConfig(groupCircleLatestQuery.toRequestBody()) }
    }

}
