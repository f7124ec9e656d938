/*
 * Carries a nearby-group join request, including the applicant's location, as a GmMeta tagged
 * VICINITY_APPLY.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

data class GMVicinityApplyMeta(
    val executor: GmUser, // 申请人
    val group: GmGroup, // 群组
    val location: NotificationLocation,
    val status: Int = GmStatus.PENDING.value
) : GmMeteConverter {
    override fun serialize(): String = GsonUtils.toJson(this)

    override fun convertMeta(): GmMeta = GmMeta(GMValue.VICINITY_APPLY, serialize())

    /**
     * The text names only the applicant and the group. Status and location travel in the JSON
     * payload but never reach it.
     */
    override fun formatUiContent(): String = UiUtil.instance.getFormattedString(
        R.string.group_helper_vicinity_apply, executor.showName, group.name
    )
}
