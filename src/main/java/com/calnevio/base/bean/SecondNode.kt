/*
 * A tree-list node that wraps a group record with a level, optional roles and a checked flag. It
 * returns no children, so it is always a leaf.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.GroupInfoTable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorlarix.im.PbTypes

class SecondNode(
    val groupInfoDb: GroupInfoTable,
    val level: Int,
    var roles: PbTypes.GroupRoles? = null
) : BaseNode() {
    var isChecked = false
    override val childNode: MutableList<BaseNode>?
        get() = null
}
