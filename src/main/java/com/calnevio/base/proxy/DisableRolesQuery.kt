/*
 * Sends a single by-disable role query for a whole list of group ids through the shared
 * repository.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup

internal suspend fun queryDisableRoles(list: List<Long>): ApiResponse<PbGroup.GroupMyRolesQueryResponse> = GroupQuerier.groupRepository.obtainGroupMyRolesByDisable(gids = list)
