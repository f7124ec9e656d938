package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

//申请加群申请消息
data class GMJoinApplyMeta(
    val executor: GmUser,
    val group: GmGroup,
    val msg: String,
    var status:Int = GmStatus.PENDING.value,
    var problem:String,
    var answer:String
) : GmMeteConverter {
    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.JOIN_APPLY, serialize())
    }

    override fun formatUiContent(): String {
        return UiUtil.instance.getFormattedString(R.string.group_helper_join_apply,executor.showName,group.name)
    }

    /** The applicant, who joins by himself, so he is also the executor. */
    val eid: Long get() = executor.id

    /**
     * The application as one join-apply row: the executor applies for himself.
     */
    fun toApplyBeans(): List<GroupApplyBean> = listOf(
        GroupApplyBean(
            gid = group.id, uid = executor.id, eid = executor.id, msg = msg,
            groupName = group.name, applyUserName = executor.name
        )
    )

    /**
     * The whole object is written, including the current status, problem and answer.
     */
    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }
}
