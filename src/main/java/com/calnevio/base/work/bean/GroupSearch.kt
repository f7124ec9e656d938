/*
 * Holds one group search hit: the matched tag, member count, labels, stored group row, role and
 * level, with a role check.
 */
package com.calnevio.base.work.bean

import com.calnevio.base.database.entity.GroupInfoTable
import com.dorlarix.im.PbTypes

data class GroupSearch(
    val searchTag: String = "",
    var memberNum: Long = 0,
    val groupLabels: List<String>? = null,
    val groupDb: GroupInfoTable,
    val role: PbTypes.GroupRoles? = null,
    val level: Long = 0,
) {
    /**
     * True for any role other than GR_Guest, a null role included.
     */
    fun hasRole(): Boolean {
        if (role != PbTypes.GroupRoles.GR_Guest) {
            return true
        }
        return false
    }
}
