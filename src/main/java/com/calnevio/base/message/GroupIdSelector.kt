/*
 * Function object that maps a group info entry to its gid field.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbGroup

internal object GroupIdSelector : (PbGroup.GroupUserGroupInfo) -> Long {

    override fun invoke(value: PbGroup.GroupUserGroupInfo): Long = value.gid
}
