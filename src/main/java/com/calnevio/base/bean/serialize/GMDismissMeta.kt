/*
 * Records a group dismissal, serialized with Gson under the DISMISS code and shown as a notice
 * naming who dismissed which group.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

// 6-解散群
data class GMDismissMeta(
    val executor: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {

    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.DISMISS, this.serialize())
    }

    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }

    override fun formatUiContent(): String {
        // Placeholders take the executor name first and the group name second.
        return UiUtil.instance.getFormattedString(
            R.string.group_helper_dismiss,
            executor.showName,
            group.name
        )
    }
}
