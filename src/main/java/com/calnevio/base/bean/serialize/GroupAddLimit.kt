/*
 * Wraps a nullable list of GroupAddLimitChild entries, null by default.
 */
package com.calnevio.base.bean.serialize

data class GroupAddLimit(
    var GroupAddLimit:List<GroupAddLimitChild>? = null
)
