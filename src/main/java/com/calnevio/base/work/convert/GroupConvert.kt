/*
 * Converts stored user rows and packed integer flags into the protobuf types used for groups.
 */
package com.calnevio.base.work.convert

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

public object GroupConvert {

    /**
     * Builds one IdName per user in input order, taking id from uid and name from nickname; an
     * empty list gives an empty list.
     */
    public fun toIdNames(users: List<UserTable>): List<PbTypes.IdName> {
        return users.map {
            PbTypes.IdName.newBuilder().apply {
                id = it.uid
                name = it.nickname
            }.build()
        }
    }

    /**
     * Reads the 4-bit join setting found at bit offset [apply] of [flags].
     */
    public fun getJoinFlags(flags: Int, apply: Int): PbGroup.GroupJoinFlags {
        // The shift happens before the mask, so flags 0x25 with apply 4 gives nibble 0x2 and thus
        // GJF_Apply, while a nibble of 0 falls through to GJF_None.
        val join = flags shr apply and 0xF
        return when {
            join == 0x00000002 -> PbGroup.GroupJoinFlags.GJF_Apply
            join == 0x00000001 -> PbGroup.GroupJoinFlags.GJF_Join
            join == 0x00100000 -> PbGroup.GroupJoinFlags.GJF_Apply
            else -> PbGroup.GroupJoinFlags.GJF_None
        }
    }
}
