/*
 * Updates the user's circle background by sending a modify-info query and returning the server's
 * response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * 更新用户 圈子 背景
 */
suspend fun GroupCircleMainRepository.updateUserCircleBg(request: PbGroupCircle.ModifyUserCircleInfoQuery):
        Response<PbGroupCircle.ModifyUserCircleInfoQueryResponse>{
    // Success is not checked here, so callers read isSuccessful and the body.
    return CircleRetrofitClient.instance.getApi().modifyUserCircleInfo(request.toRequestBody())
}
