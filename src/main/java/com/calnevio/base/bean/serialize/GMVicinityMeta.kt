/*
 * Wraps a nearby-group notice as a GmMeta tagged VICINITY, whose payload is this object's Gson
 * JSON.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

/**
 * 群组消息系统消息
 */
data class GMVicinityMeta(
    val executor: GmUser,
    val group: GmGroup,
    val status: Int = GmStatus.NORMAL.value
) : GmMeteConverter {

    override fun serialize(): String = GsonUtils.toJson(this)

    override fun convertMeta(): GmMeta = GmMeta(GMValue.VICINITY, serialize())

    /**
     * Status is serialized but ignored here, so every status renders the same text naming the
     * executor and the group.
     */
    override fun formatUiContent(): String =
        UiUtil.instance.getFormattedString(
            R.string.group_helper_vicinity, executor.showName, group.name
        )
}
