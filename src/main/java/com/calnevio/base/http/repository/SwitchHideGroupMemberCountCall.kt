/*
 * Posts a group admin flag on/off query to setAdminIFlags and returns the raw Retrofit Response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * The caller's builder is built here, so fields must be set beforehand.
 */
internal suspend fun switchHideGroupMemberCountCall(request: PbGroup.GroupAdminSetIFlagsOnOffQuery.Builder): Response<PbGroup.GroupAdminSetIFlagsOnOffQueryResponse> =
	BatRetrofitClient.instance.service.setAdminIFlags(request.build().toRequestBody())
