/*
 * Sets a group's system notification setting by sending a PbUser quiet-mode query to setApnsQuiet.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbUser
import retrofit2.Response

/**
 *Description: 群设置系统消息通知
 */
internal suspend fun groupSystemNotificationCall(params: PbUser.UserApnsSetQuietQuery): Response<PbUser.UserApnsSetQuietQueryResponse> {
    // The request and response use the user message types even though the description refers to
    // group settings.
    return BatRetrofitClient.getApiMain().setApnsQuiet(params.toRequestBody())
}
