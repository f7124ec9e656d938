/*
 * Fetches the current user's roles for the given group ids with one suspending obtainGroupMyRoles
 * repository call.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup

internal class QueryGroupRolesAsync(private val list: List<Long>) {
    suspend fun fetch(): ApiResponse<PbGroup.GroupMyRolesQueryResponse> {
        val repository = GroupQuerier.groupRepository
        return repository.obtainGroupMyRoles(list)
    }
}
