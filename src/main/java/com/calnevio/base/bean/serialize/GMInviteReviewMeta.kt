/*
 * Records who processed an invitation, for which group, and with what status (NORMAL by default),
 * as a tagged meta holding its own Gson JSON.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

data class GMInviteReviewMeta(
    val processor: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value,
):GmMeteConverter{
    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.INVITE_REVIEW, serialize())
    }

    override fun formatUiContent(): String {
        // Only APPROVED passes true to getOpinionString; any other status, including the default,
        // passes false.
        return UiUtil.instance.getFormattedString(R.string.group_helper_invite_review,processor.showName
            , getOpinionString(status == GmStatus.APPROVED.value),group.name)
    }

    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }
}
