/*
 * Numeric statuses for group join applications and invite problems, each stored as its value.
 * asStatus maps the protobuf apply status: agreed becomes APPROVED, and every other unmatched
 * status becomes NORMAL.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbGroup

/**
 * 状态值
 * [NORMAL]->[PROBLEM_PENDING]->
 * [PROBLEM_FAIL]--[NORMAL],[HAVEBLACK]
 * [MODERATED]
 * [PENDING]->+[REJECTED] ->[APPROVED]
 */
enum class GmStatus(val value: Int) {
    /**正常判断*/
    NORMAL(0),
    /**正在申请加群中*/
    PENDING(1),
    /**已经加群了*/
    APPROVED(2),
    /**拒绝加群*/
    REJECTED(3),
    /**已经审核加群*/
    MODERATED(4),
    /**黑名单 中*/
    HAVEBLACK(5),
    /**正在在和加群者解决问题中*/
    PROBLEM_PENDING(6),
    /**加群者坚持不和执行者解决问题,所以此加群者失败了*/
    PROBLEM_FAIL(7);

    companion object {
        fun asStatus(status: PbGroup.GroupApplyStatus): GmStatus = when (status) {
            PbGroup.GroupApplyStatus.GAS_Agreed -> APPROVED
            PbGroup.GroupApplyStatus.GAS_Rejected -> REJECTED
            // An ignored application is shown as rejected, since no separate status exists for it.
            PbGroup.GroupApplyStatus.GAS_Ignored -> REJECTED
            else -> NORMAL
        }
    }
}
