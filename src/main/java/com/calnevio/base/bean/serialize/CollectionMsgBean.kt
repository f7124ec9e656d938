/*
 * Wraps a collected message with optional user, group and circle data for a multi-type list.
 * itemType is read from collect on each access, so reassigning collect changes the row type.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlarix.im.PbCollect

data class CollectionMsgBean(
    val user: UserTable?,
    var collect: PbCollect.BatCollect,
    val group: GroupInfoTable?,
    var isHideBatId: Boolean = false,
    val circle: CircleContent? = null
) : MultiItemEntity {

    override val itemType: Int get() {
        return collect.typeValue
    }

}
