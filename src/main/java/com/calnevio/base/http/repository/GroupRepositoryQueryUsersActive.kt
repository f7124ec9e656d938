/*
 * Sends an online-info query to getUserOnlineRoughInfos; the return type is inferred from that
 * service method.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbUserEx

suspend fun GroupRepository.queryUsersActive(msg: PbUserEx.UserOnlineRoughInfosQuery) =
    BatRetrofitClient.instance.service.getUserOnlineRoughInfos(toRequestBody(msg))
