/*
 * Holds an invite problem between an executor and a group. It is stored by Gson inside a GmMeta
 * tagged INVITE_PROBLEM and turned into localized text through UiUtil. Status starts at
 * PROBLEM_PENDING.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

data class GmAtoBProblemMeta(
        val executor: GmUser,
        val group: GmGroup,
        var problem: String = "",
        var status: Int = GmStatus.PROBLEM_PENDING.value
) : GmMeteConverter {
    /**
     * The type code must map back to this class in GMValue.obtainConverterClassFor, or
     * unSerializeConverter returns null.
     */
    override fun convertMeta(): GmMeta = GmMeta(GMValue.INVITE_PROBLEM, serialize())

    override fun serialize(): String = GsonUtils.toJson(this)

    override fun formatUiContent(): String = UiUtil.instance.getFormattedString(R.string.group_helper_invite, executor.showName, group.name)

    /**
     * Uses executor.name, while formatUiContent uses executor.showName.
     */
    fun problemContent(): String = UiUtil.instance.getFormattedString(R.string.msg_invitor_problem_name, executor.name, problem)
}
