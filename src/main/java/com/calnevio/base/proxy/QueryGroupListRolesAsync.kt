/*
 * Suspends on one obtainGroupMyRolesByDisable call to the shared GroupQuerier repository for a
 * fixed batch of group ids.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup

internal class QueryGroupListRolesAsync(private val list: List<Long>) {
    suspend fun fetch(): ApiResponse<PbGroup.GroupMyRolesQueryResponse> {
        val repository = GroupQuerier.groupRepository
        return repository.obtainGroupMyRolesByDisable(list)
    }
}
