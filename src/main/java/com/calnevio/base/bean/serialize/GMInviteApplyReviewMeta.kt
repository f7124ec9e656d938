/*
 * Records the review of a join request, serialized with Gson under the INVITE_APPLY_REVIEW code.
 * formatUiContent names the processor, the decision and the executed user, substituting the "you"
 * string for whichever of them is the current user. The decision depends only on whether status
 * equals APPROVED, so NORMAL or any other value passes false.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

// 4-进群申请审核
data class GMInviteApplyReviewMeta(
    val processor: GmUser,
    val executed: GmUser,
    val group: GmGroup,
    var status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {

    //处理人 v 被处理人 : 审核意见 v。管理员通意 管理员拒绝
    override fun formatUiContent(): String {
        // Both the processor and the executed user may be the current user; each name is checked
        // on its own.
        val processorName =
            if (ConversationHelper.instance.isSelf(processor.id)) {
                UiUtil.instance.getString2(R.string.you_str)
            } else {
                processor.showName
            }

        //审核意见：同意或拒绝
        val opinion = getOpinionString(status == GmStatus.APPROVED.value)

        val executedName =
            if (ConversationHelper.instance.isSelf(executed.id)) {
                UiUtil.instance.getString2(R.string.you_str)
            } else {
                executed.showName
            }

        // Arguments go processor, opinion, executed, group, and the resource's placeholders must
        // keep that order.
        return UiUtil.instance.getFormattedString(
            R.string.group_helper_invite_apply_review,
            processorName,
            opinion,
            executedName,
            group.name
        )
    }

    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.INVITE_APPLY_REVIEW, this.serialize())
    }

    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }
}
