/*
 * Fetches info for a whole list of group ids through the shared repository in one call.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup

internal suspend fun queryGroupInfos(list: List<Long>): ApiResponse<PbGroup.GroupInfosQueryResponse> = GroupQuerier.groupRepository.obtainGroupListInfo(gids = list)
