/*
 * Records a processor's decision on a join application for a group, with status defaulting to
 * APPROVED, as a tagged Gson meta shown as a localized line.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

data class GMJoinApplyReviewMeta(
    val processor: GmUser,
    val group: GmGroup,
    val status:Int = GmStatus.APPROVED.value
) : GmMeteConverter {
    override fun formatUiContent(): String {
        // Any status other than APPROVED passes false to getOpinionString.
        return UiUtil.instance.getFormattedString(R.string.group_helper_join_apply_review,processor.showName
            ,getOpinionString(status == GmStatus.APPROVED.value),group.name)
    }

    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.JOIN_REVIEW, serialize())
    }

    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }
}
