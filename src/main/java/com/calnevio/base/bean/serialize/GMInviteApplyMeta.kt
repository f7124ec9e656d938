package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

// 12-进群申请
data class GMInviteApplyMeta(
    val executor: GmUser,
    val executed: GmUser,
    val group: GmGroup,
    val msg: String,
    var status: Int = GmStatus.PENDING.value,
    var problem: String = "",
    var answer: String = ""
) : GmMeteConverter {

    /**
     * Status starts PENDING, unlike the other metas.
     */
    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.INVITE_APPLY, this.serialize())
    }

    /**
     * status, problem and answer are mutable, so the JSON reflects their values at call time.
     */
    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }

    /** The inviter, who reviews the invite like a join apply. */
    val eid: Long get() = executor.id

    /**
     * The invite as one join-apply row: the invited user applies, the executor invites.
     */
    fun toApplyBeans(): List<GroupApplyBean> = listOf(
        GroupApplyBean(
            gid = group.id, uid = executed.id, eid = executor.id, msg = msg,
            groupName = group.name, applyUserName = executed.name, inviterName = executor.name
        )
    )

    override fun formatUiContent(): String {
        return UiUtil.instance.getFormattedString(
            R.string.group_helper_invite_apply,
            executor.showName,
            executed.showName,
            group.name
        )
    }

}
