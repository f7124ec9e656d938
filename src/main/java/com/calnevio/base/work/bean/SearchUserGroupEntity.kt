/*
 * One row of a multi-type search list, where itemType selects the row kind and the row holds a
 * user hit, group hit or tag.
 */
package com.calnevio.base.work.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchUserGroupEntity(
    override val itemType: Int = 0,
    val tagName: String = "",
    val moreType: Int = 0,
    val searchInput: String = "",
    val userData: UserSearch? = null,
    val groupData: GroupSearch? = null,
    val todayExp: Double = 0.0
) : MultiItemEntity {

    companion object
}
