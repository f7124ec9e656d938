/*
 * Packs a group-removal notice into a GmMeta tagged REMOVE, whose payload is this object's Gson
 * JSON, and turns it into one line of UI text.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.SpUserHelper

/**
 * 踢出群聊
 */
data class GMRemoveMeta(
    val executor: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {

    override fun serialize(): String = GsonUtils.toJson(this)

    override fun convertMeta(): GmMeta = GmMeta(GMValue.REMOVE, serialize())

    /**
     * When the executor's id equals the locally stored uid, the text is the exit message filled
     * with the "you" string. For anyone else it is the removal message naming the executor and the
     * group.
     */
    override fun formatUiContent(): String = if (executor.id == SpUserHelper.instance.uid) {
        UiUtil.instance.getFormattedString(
            R.string.notify_exit_group,
            UiUtil.instance.getString(R.string.you_str)
        )
    } else {
        UiUtil.instance.getFormattedString(
            R.string.group_helper_remove,
            executor.showName,
            group.name
        )
    }
}
