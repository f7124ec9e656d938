/*
 * Collects the ids in gidList that are missing from roleGid, logs them, and appends them to the
 * caller-owned errsList.
 */
package com.calnevio.base.proxy

import com.calnevio.logger.LogUtil

internal class QueryGroupListRolesError(
  private val gidList: ArrayList<Long>,
  private val roleGid: MutableSet<Long>,
  private val errsList: MutableList<Long>
  ) {
    fun invoke() {
        // subtract returns a set, so a repeated id in gidList is added only once.
        val error = gidList.subtract(roleGid)
        LogUtil.instance.logInfo("错误-->$error")
        errsList.addAll(error)
    }
}
