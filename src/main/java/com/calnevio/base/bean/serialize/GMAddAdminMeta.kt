/*
 * Records a group admin-assignment event. convertMeta wraps the Gson JSON of executor, executed
 * user, group and status under the ADD_ADMIN code. formatUiContent renders a notice whose wording
 * depends on whether the current user was the one promoted.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

//  10-设置管理员
data class GMAddAdminMeta(
    val executor: GmUser,
    val executed: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {

    override fun convertMeta(): GmMeta {
        // The type tags this JSON payload as GMAddAdminMeta; keep it distinct from the other
        // metas' codes.
        return GmMeta(GMValue.ADD_ADMIN, this.serialize())
    }

    override fun serialize(): String {
        // Gson writes every field, status included, so the payload carries NORMAL unless another
        // value was passed in.
        return GsonUtils.toJson(this)
    }

    override fun formatUiContent(): String {
        //被设置管理员是我
        return if (ConversationHelper.instance.getSelfUid() == executed.id) {
            // When the current user was promoted, only the executor and group names fill the
            // string.
            UiUtil.instance.getFormattedString(
                R.string.group_helper_add_admin,
                executor.showName,
                group.name
            )
        } else {
            UiUtil.instance.getFormattedString(
                R.string.group_helper_add_other_admin,
                executor.showName,
                executed.showName,
                group.name
            )
        }

    }
}
