package com.calnevio.base.model.bean.serialize

/**
 * @Des: 靓号数据
 */
data class PrettyNumInviteAndCostBean(
    val invite: Int,//邀请 靓号数量
    val cost: Int, // 使用 靓号数量
    val surplus: Int // 剩余 靓号数量
)
