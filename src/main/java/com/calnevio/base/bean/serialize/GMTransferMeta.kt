/*
 * Packs a group-ownership transfer into a GmMeta tagged TRANSFER, with this object's Gson JSON as
 * payload, and renders text from the viewing user's side.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

/**
 * 群组转让
 */
data class GMTransferMeta(
    val executor: GmUser,
    val executed: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {

    override fun serialize(): String = GsonUtils.toJson(this)

    override fun convertMeta(): GmMeta = GmMeta(GMValue.TRANSFER, serialize())

    /**
     * Branches are tried in order, so if executor and executed share an id, the executor wording
     * wins. A viewer who is neither party gets an empty string.
     */
    override fun formatUiContent(): String = when (ConversationHelper.instance.getSelfUid()) {
        executor.id -> {
            UiUtil.instance.getFormattedString(
                R.string.group_helper_me_transfer,
                group.name,
                executed.showName
            )
        }
        executed.id -> {
            UiUtil.instance.getFormattedString(
                R.string.group_helper_transfer_me,
                executor.showName,
                group.name
            )
        }
        else -> {
            ""
        }
    }
}
