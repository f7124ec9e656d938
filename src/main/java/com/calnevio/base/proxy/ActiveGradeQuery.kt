/*
 * Fetches one group's active grade and pairs it with its id, so concurrent results stay matched to
 * groups.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbMoment

internal suspend fun queryActiveGrade(gid: Long): Pair<Long, ApiResponse<PbMoment.MomentGroupActiveGradeQueryResponse>> {
    return Pair(gid, GroupQuerier.groupRepository.groupActiveGrade(gid))
}
