/*
 * Logs the ids in gidList that are absent from roleGid and appends them to the shared errsList.
 */
package com.calnevio.base.proxy

import com.calnevio.logger.LogUtil

internal class QueryGroupRolesError(
    private val gidList: List<Long>,
    private val roleGid: MutableSet<Long>,
    private val errsList: MutableList<Long>
) {
    fun invoke() {
        // The result is a set, so duplicate ids are appended only once.
        val error = gidList.subtract(roleGid)
        LogUtil.instance.logInfo("错误-->$error")
        errsList.addAll(error)
    }
}
