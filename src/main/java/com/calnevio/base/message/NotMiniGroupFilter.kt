/*
 * Predicate that keeps group info entries whose mini flag is false.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbGroup

internal object NotMiniGroupFilter : (PbGroup.GroupUserGroupInfo) -> Boolean {

    override fun invoke(value: PbGroup.GroupUserGroupInfo): Boolean = !value.mini
}
