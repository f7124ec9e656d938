/*
 * Pulls offline messages for a large group; it takes a builder rather than a built query and
 * builds it only when the request is sent.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMsg
import retrofit2.Response

/**
 * 大群拉离线消息
 * @param build MsgOfflineQuery.Builder
 * @return Response<MsgOfflineQueryResponse>
 */
internal suspend fun GroupRepository.pullLargeGroupOfflineMessage(
    build: PbMsg.MsgOfflineQuery.Builder
): Response<PbMsg.MsgOfflineQueryResponse> {
    return BatRetrofitClient.instance.service.getMsgOffline(
        build.build().toRequestBody()
    )
}
