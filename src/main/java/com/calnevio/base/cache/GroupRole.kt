/*
 * Pairs a stored group record with a role, which defaults to UNRECOGNIZED.
 */
package com.calnevio.base.cache

import com.calnevio.base.database.entity.GroupInfoTable
import com.dorlarix.im.PbTypes

data class GroupRole(
    var role: PbTypes.GroupRoles = PbTypes.GroupRoles.UNRECOGNIZED,
    var groupInfoDb: GroupInfoTable
)
