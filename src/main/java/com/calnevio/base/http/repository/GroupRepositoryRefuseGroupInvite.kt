/*
 * Sends an apply-reject query to the service's rejectGroupApply call; the return type is inferred
 * from that method.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

suspend fun GroupRepository.refuseGroupInvite(request: PbGroup.UserGroupApplyRejectQuery)=BatRetrofitClient.instance.service.rejectGroupApply(toRequestBody(request))
