/*
 * Records that a group stopped being listed as nearby, stored under the VICINITY_CANCEL code and
 * shown as a notice naming the group.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

// 9-取消附近群
data class GMCancelVicinityMeta(
    val executor: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {

    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.VICINITY_CANCEL, this.serialize())
    }
    override fun formatUiContent(): String {
        // Only the group name is formatted; executor and status are serialized but not shown.
        return UiUtil.instance.getFormattedString(
            R.string.group_helper_vicinity_cancel,
            group.name
        )
    }
    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }
}
