/*
 * Records an executor removing a user's admin role in a group, stored as a tagged meta holding its
 * own Gson JSON; the displayed text depends on who is viewing.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

data class GMRemoveAdminMeta(
    val executor: GmUser,
    val executed: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {
    override fun formatUiContent(): String {
        val selfUid = ConversationHelper.instance.getSelfUid()
        // If the current user is the one removed, the text names only the executor and the group;
        // for any other viewer it also names the removed user.
        return if (selfUid == executed.id) {
            UiUtil.instance.getFormattedString(R.string.group_helper_remove_admin, executor.showName, group.name)
        }else{
            UiUtil.instance.getFormattedString(R.string.group_helper_remove_other_admin, executor.showName,executed.showName,group.name)
        }
    }

    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.REMOVE_ADMIN, serialize())
    }

    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }
}
