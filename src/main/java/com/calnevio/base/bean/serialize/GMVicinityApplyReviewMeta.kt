/*
 * Carries a reviewer's decision on a nearby-group application as a GmMeta tagged
 * VICINITY_APPLY_REVIEW and renders a pass or reject message for the group.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

data class GMVicinityApplyReviewMeta(
    val processor: GmUser, // 审批人
    val group: GmGroup, // 群组
    val status: Int = GmStatus.PENDING.value
) : GmMeteConverter {
    override fun serialize(): String = GsonUtils.toJson(this)

    override fun convertMeta(): GmMeta = GmMeta(GMValue.VICINITY_APPLY_REVIEW, serialize())

    /**
     * Only APPROVED yields the pass text. Every other status, including the default PENDING, shows
     * the rejection text.
     */
    override fun formatUiContent(): String = if (GmStatus.APPROVED.value == status) {
        // 通过
        UiUtil.instance.getFormattedString(
            R.string.group_helper_vicinity_apply_pass, group.name
        )
    } else {
        // 拒绝
        UiUtil.instance.getFormattedString(
            R.string.group_helper_vicinity_apply_rejected, group.name
        )
    }
}
